/*
 * Lets the user pick a start date, loads received SMS from each SmsInboxInfo source and MMS from
 * the system provider on a worker task, keeps the bodies MessageFilter accepts, and lists them
 * newest first so they can be selected and saved. onCreate posts a permission check after a short
 * delay. A grant, either from the request result (770) or on return from settings (771), opens the
 * date picker, whose listener starts LoadMessagesTask. Search runs a case-insensitive substring
 * match over the shared messages list, and cancelling a search shows the full list again. The
 * three tasks share the one progressDialog field and act on whichever adapter is currently shown.
 */
package com.nhn.android.obvarel.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony.Mms;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.contants.SmsInboxInfo;
import com.nhn.android.obvarel.contants.TelephonySurpport;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.SmsReviewAdapter;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.message.MessageFilter;
import com.nhn.android.obvarel.model.Msg;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.PermissionUtil;

import api.exception.WrappedException;

import app.databinding.CustomDialog01Binding;
import app.databinding.SmsReviewListBinding;

import analytics.ObvarelTracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Screen for reviewing received SMS/MMS messages and saving the selected ones.
 */
public class SmsReviewActivity extends MBookBaseActivity implements View.OnClickListener,
        View.OnKeyListener {
    /**
     * The two header bars: the input bar is shown by default, and the search condition bar is
     * shown after a search has run.
     */
    private View inputConditionLayout, searchConditionLayout;

    private View goMonthlySummaryButton;
    private View reviewListEmptyView, searchListEmptyView;
    private TextView searchTextView;
    private TextView searchResultCountView;
    private ImageView searchButtonView;
    private EditText searchEditText;
    private ListView reviewListView;

    private InputMethodManager inputMethodManager;

    /**
     * Held so that onDestroy and the load progress dialog's cancel button can cancel the running
     * load.
     */
    private LoadMessagesTask loadTask;

    private RelativeLayout selectionButton;

    /**
     * Tracks whether every row of the current adapter is checked and decides the selection button
     * drawable (gnb_menu_16 when all are checked, gnb_menu_15 otherwise); reset to false whenever
     * a new list is shown.
     */
    private boolean allSelected = false;
    /**
     * Rebuilt by showProgressDialog2 at the start of each task and shared so the task callbacks
     * and cancel buttons can update or dismiss it.
     */
    private ProgressDialog progressDialog = null;

    private static final String DATE_PATTERN = "yyyy.MM.dd";

    private SmsReviewListBinding binding;

    /**
     * Full loaded list, replaced at the start of each load on the worker thread; search reads it
     * and the search-cancel button shows it again.
     */
    private List<Msg> messages;
    /**
     * Matches from the latest search, rebuilt on each search and shown by
     * SearchMessagesTask.onPostExecute.
     */
    private List<Msg> searchResults;

    /**
     * Replaced each time a list is shown, so saving and select-all always act on the list
     * currently on screen.
     */
    private SmsReviewAdapter adapter;
    
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The deprecated Date constructor counts years from 1900, so the picker's full year
            // has 1900 subtracted; both use a zero-based month, so monthOfYear passes through
            // unchanged, giving local midnight of the chosen day.
            Date startDate = new Date(year - 1900, monthOfYear, dayOfMonth);
            // Stored in the field so the load can be cancelled later.
            loadTask = new LoadMessagesTask(startDate);
            loadTask.execute();
        }
    };

    /**
     * Builds the dialog but does not show it; each caller adds its own cancel button and then
     * shows it. The horizontal style gives the bar that setMax and setProgress drive, and being
     * non-cancelable leaves the negative button as the only way to stop a task.
     */
    private void showProgressDialog2(String title) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
    }

    /**
     * Its signature matches DialogInterface.OnCancelListener, so it can be passed as a method
     * reference.
     */
    private void finishOnCancel(DialogInterface dialog) {
        finish();
    }

    private void finishOnPermissionDenied() {
        finish();
    }

    private void requestSmsPermissionAndLoad() {
        // Request code 770 is matched again in onRequestPermissionsResult; if the permissions are
        // already held, the picker opens at once.
        if (!PermissionUtil.permissionCheck(this, PermissionUtil.getSmsPermissionList())) {
            PermissionUtil.permissionRequest(this, PermissionUtil.getSmsPermissionList(), 770);
        } else {
            showStartDatePicker();
        }
    }

    /**
     * Must run after the binding is inflated in onCreate, because every later handler uses these
     * fields.
     */
    private void initViews() {
        inputConditionLayout = binding.rlSmsInputCondition;
        searchConditionLayout = binding.rlSmsSearchCondition;

        searchTextView = binding.tvSearchText;
        searchResultCountView = binding.tvSearchResultCount;

        goMonthlySummaryButton = binding.goMonthlySmryPage;

        goMonthlySummaryButton.setOnClickListener(this);

        reviewListEmptyView = binding.smsReviewListEmpty;
        searchListEmptyView = binding.smsSearchListEmpty;

        searchEditText = binding.etSearchText;
        searchEditText.setOnKeyListener(this);

        searchButtonView = binding.ivSmsSearchButton;
        reviewListView = binding.lvSmsReviewList;

        selectionButton = binding.btnSelection;
    }

    /**
     * The earliest selectable day is the first of the month ten months back, and the latest is
     * now. For example, partway through a month the calendar is set to day 1 and then moved ten
     * months earlier, so any day from that first through today can be chosen.
     */
    private void showStartDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 before moving the month makes the minimum fall on the first of a
        // month and not on today's day number.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -10);
        long fromDate = calendar.getTimeInMillis();

        DatePickerDialog datePicker = new DatePickerDialog(context, dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.setTitle("\ubb38\uc790 \uac00\uc838\uc624\uae30 \uc2dc\uc791 \uc77c\uc790 \uc120\ud0dd(10\uac1c\uc6d4\uc774\ub0b4)");
        datePicker.setMessage("\ubb38\uc790 \uac00\uc838\uc624\uae30 \uc2dc\uc791 \uc77c\uc790 \uc120\ud0dd");
        datePicker.getWindow().setGravity(Gravity.CENTER);
        // fromDate is also the picker's opening date, so the dialog opens on its lower bound.
        datePicker.getDatePicker().setMinDate(fromDate);
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Back and outside touches cannot close the picker; if it is cancelled, the screen
        // finishes, because nothing is loaded without a start date.
        datePicker.setCancelable(false);
        datePicker.setOnCancelListener(this::finishOnCancel);
        showDialogIfActive(datePicker);
    }

    /**
     * Reads the addr table of one MMS and returns the first row's address, or null when there are
     * no rows.
     */
    private String getMmsAddress(String mid) {

        Cursor c = getContentResolver().query(Uri.parse("content://mms/" + mid + "/addr"), new String[] {
            "address"
        }, null, null, null);

        if (c.getCount() == 0) {
            c.close();
            return null;
        }
        // On a non-empty cursor, moveToFirst leaves isAfterLast false, so the first row's address
        // is the one read.
        c.moveToFirst();

        String address = null;

        if (!c.isAfterLast()) {
            address = c.getString(c.getColumnIndex("address"));
        }
        c.close();

        return address;
    }

    /**
     * Scans every part row and matches mid in Java. For each text/plain part of this message, the
     * body comes from the inline text column when _data is empty, and otherwise is read from the
     * part's stream. If a message has several text parts, the last one scanned is returned because
     * body is overwritten. Returns null when no rows exist or no text part matches.
     */
    private String getMmsTextBody(String mid) {

        Cursor mmsText = getContentResolver().query(TelephonySurpport.MMS_PART_URI, new String[] {
                "mid", "_id", "ct", "_data",
                "text", "chset"
        },
                null, null, null);

        if (mmsText.getCount() == 0) {
            mmsText.close();
            return null;
        }
        mmsText.moveToFirst();
        String body = null;
        while (!mmsText.isAfterLast()) {

            String targetMid = mmsText.getString(mmsText.getColumnIndex("mid"));

            if (mid.equals(targetMid)) {
                String _id = mmsText.getString(mmsText.getColumnIndex("_id"));
                final String contentType = mmsText.getString(mmsText.getColumnIndex("ct"));
                // Parts of other content types, such as images, are skipped.
                if ("text/plain".equals(contentType)) {
                    String _data = mmsText.getString(mmsText.getColumnIndex("_data"));
                    String charset = mmsText.getString(mmsText.getColumnIndex("chset"));
                    if (TextUtils.isEmpty(_data)) {
                        body = mmsText.getString(mmsText.getColumnIndex("text"));
                    } else {
                        body = readMmsPartText(_id, charset);
                    }
                }
            }
            mmsText.moveToNext();

        }
        mmsText.close();

        return body;
    }

    /**
     * Opens the part's content stream and reads it line by line with the stored charset, falling
     * back to UTF-8 when none is stored. An IOException, including an unsupported charset name, is
     * logged, and whatever was read so far (possibly an empty string) is returned.
     */
    private String readMmsPartText(String sid, String charset) {

        Uri textPartUri = Uri.parse("content://mms/part/" + sid);
        InputStream is = null;

        StringBuilder sb = new StringBuilder();
        try {
            is = getContentResolver().openInputStream(textPartUri);

            if (is != null) {
                String receiveText;
                if (TextUtils.isEmpty(charset)) {
                    charset = "UTF-8";
                }
                InputStreamReader isr = new InputStreamReader(is, charset);
                BufferedReader reader = new BufferedReader(isr);

                while ((receiveText = reader.readLine()) != null) {
                    // readLine strips the line terminators and nothing is added between lines, so
                    // a multi-line body comes back as one joined line.
                    sb.append(receiveText);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so it is released on both the success and the
            // failure path.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();
    }

    /**
     * Does nothing after a failed validation, because isSearchInputValid has already shown an
     * alert.
     */
    private void runSearch() {
        if (isSearchInputValid()) {
            inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
            inputConditionLayout.setVisibility(View.GONE);
            searchConditionLayout.setVisibility(View.VISIBLE);

            // The query is read before the field is cleared, so the task and the header label get
            // the typed text.
            String queryText = searchEditText.getText().toString();

            searchTextView.setText(queryText);
            new SearchMessagesTask().execute(queryText);
            searchEditText.setText("");
        }
    }

    /**
     * Sets up a fresh adapter and item-click handling for the full list; with a null or empty
     * list, it shows the review empty view and hides the selection button.
     */
    private void showReviewList(List<Msg> msgs) {
        allSelected = false;
        selectionButton.setBackgroundResource(R.drawable.gnb_menu_15);
        adapter = new SmsReviewAdapter(this, msgs);
        if (msgs != null && msgs.size() > 0) {
            reviewListEmptyView.setVisibility(View.GONE);
            searchListEmptyView.setVisibility(View.GONE);
            reviewListView.setAdapter(adapter);
            reviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // After each toggle, the checked count is compared with the row count, so
                    // allSelected and the button icon stay in step with manual selection; for
                    // example, checking the last of 5 unchecked rows makes 5 == 5 and switches to
                    // the "all" icon.
                    adapter.toggleChecked(position);

                    if (adapter.getCount() == adapter.getSelectedMsgCount()) {
                        allSelected = true;
                        selectionButton.setBackgroundResource(R.drawable.gnb_menu_16);
                    } else {
                        allSelected = false;
                        selectionButton.setBackgroundResource(R.drawable.gnb_menu_15);
                    }
                }
            });
            selectionButton.setVisibility(View.VISIBLE);
        } else {
            reviewListEmptyView.setVisibility(View.VISIBLE);
            selectionButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Normalises null to an empty list so the count label shows 0; the search cancel button calls
     * it with null for that reason.
     */
    private void showSearchResults(List<Msg> msgs) {
        allSelected = false;
        selectionButton.setBackgroundResource(R.drawable.gnb_menu_15);

        if (msgs == null || msgs.size() == 0) {
            msgs = new ArrayList<Msg>();
        }
        searchResultCountView.setText(String.valueOf(msgs.size()));

        adapter = new SmsReviewAdapter(this, msgs);
        if (msgs.size() > 0) {
            reviewListEmptyView.setVisibility(View.GONE);
            searchListEmptyView.setVisibility(View.GONE);
            reviewListView.setAdapter(adapter);
            // Same toggle-and-sync handling as the full list, so select-all behaves the same in
            // search mode.
            reviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    adapter.toggleChecked(position);
                    if (adapter.getCount() == adapter.getSelectedMsgCount()) {
                        allSelected = true;
                        selectionButton.setBackgroundResource(R.drawable.gnb_menu_16);
                    } else {
                        allSelected = false;
                        selectionButton.setBackgroundResource(R.drawable.gnb_menu_15);
                    }
                }

            });
            selectionButton.setVisibility(View.VISIBLE);
        } else {
            selectionButton.setVisibility(View.INVISIBLE);
            // In search mode the search-specific empty view is shown instead of the review empty
            // view.
            searchListEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rejects text that is empty after trimming, so input of only spaces counts as empty and shows
     * an alert instead of starting a search.
     */
    private boolean isSearchInputValid() {
        if (searchEditText.getText().toString().trim().length() < 1) {
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setMessage("\uac80\uc0c9\ud558\uace0\uc790 \ud558\ub294 \ub2e8\uc5b4\ub97c \uc785\ub825\ud574 \uc8fc\uc138\uc694.");
            ab.setPositiveButton("\ud655\uc778", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            showDialogIfActive(ab.create());

            return false;
        }
        return true;
    }

    /**
     * 771 is the request code passed to showAppSettingsDialog, so this runs on return from the
     * settings screen; the permission is checked again, and if it is still denied, a confirm
     * dialog finishes the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 771) {
            if (PermissionUtil.permissionCheck(this, PermissionUtil.getSmsPermissionList())) {
                showStartDatePicker();
            } else {
                PermissionUtil.showSimpleConfirmDialog(this, R.string.permission_move_back, () -> finishOnPermissionDenied());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicking anything other than the search field or its clear button removes the search field's focus
        if (v.getId() != R.id.et_search_text && v.getId() != R.id.iv_sms_search_text_clear) {
            searchEditText.clearFocus();
        }
        switch (v.getId()) {
        case R.id.rl_sms_search_input_cancel:
            finish();
            break;
        case R.id.iv_sms_search_text_clear:
            searchEditText.setText("");
            break;
        case R.id.rl_sms_search_button: {
            ObvarelTracker.getInstance().requestNClick("sbs.srh", 0, 0);
            runSearch();
            break;
        }
        // Leaves search mode and rebuilds the list from the full loaded messages, which also
        // resets the selection.
        case R.id.rl_sms_search_condition_cancel: {
            inputConditionLayout.setVisibility(View.VISIBLE);
            searchConditionLayout.setVisibility(View.GONE);
            showReviewList(messages);
            break;
        }
        case R.id.rl_save_multiple_sms: {
            ObvarelTracker.getInstance().requestNClick("sbs.save", 0, 0);
            // Saving starts only when at least one row is checked; otherwise an alert is shown
            // instead.
            if (adapter.getSelectedMsgCount() > 0) {
                new SaveSelectedMessagesTask().execute();
            } else {
                AlertDialog.Builder ab = new AlertDialog.Builder(context);
                ab.setMessage("\uc120\ud0dd\ub41c \ud56d\ubaa9\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.");
                ab.setCancelable(false);
                ab.setPositiveButton("\ud655\uc778", null);
                showDialogIfActive(ab.create());
            }
            break;
        }
        case R.id.rl_toggle_selection: {
            // Flips the select-all state and applies it to every row of the current adapter.
            if (allSelected) {
                allSelected = false;
                selectionButton.setBackgroundResource(R.drawable.gnb_menu_15);
            } else {
                allSelected = true;
                selectionButton.setBackgroundResource(R.drawable.gnb_menu_16);
            }
            adapter.selectAllMsg(allSelected);
            break;
        }
        case R.id.go_monthly_smry_page: {
            ObvarelTracker.getInstance().requestNClick("sfx.home", 0, 0);
            goHomeActivity();
            break;
        }
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SmsReviewListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Kept so runSearch can hide the soft keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();

        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search icon shows as enabled only while the field holds text.
                if (s.length() > 0) {
                    searchButtonView.setBackgroundResource(R.drawable.title_btn_icon_search2);
                } else {
                    searchButtonView.setBackgroundResource(R.drawable.title_btn_icon_search2_disable);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Keeps the display on while long loads and uploads run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The permission check and date picker are posted with a 500 ms delay, not run directly
        // inside onCreate.
        new Handler().postDelayed(this::requestSmsPermissionAndLoad, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy asks the worker to stop, so it does not go on to update this
        // screen's views after the screen is gone.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-up events are consumed and ignored, so Enter and Back act once, on the down event.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }

        switch (keyCode) {
        case KeyEvent.KEYCODE_ENTER:
            runSearch();
            break;
        case KeyEvent.KEYCODE_BACK:
            finish();
            break;
        default:
            break;
        }

        // Returning false for down events lets the EditText handle them as well.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
        case 770:
            // Request 770 from requestSmsPermissionAndLoad; on denial, the settings dialog is
            // shown with 771, which onActivityResult handles on return.
            if (PermissionUtil.permissionCheck(this, PermissionUtil.getSmsPermissionList())) {
                showStartDatePicker();
            } else {
                PermissionUtil.showAppSettingsDialog(this, R.string.permission_sms_needs_move_settings, 771, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground resets the header to input mode.
        inputConditionLayout.setVisibility(View.VISIBLE);
        searchConditionLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends the body of each selected message through MbookApi.addQuickWrite one at a time on the
     * worker, then closes the screen when done.
     */
    private class SaveSelectedMessagesTask extends BackgroundTask<Void, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog2("SMS/MMS \uc800\uc7a5\uc911");
            progressDialog.setButton(Dialog.BUTTON_NEGATIVE, "\ucde8\uc18c", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Requests cancellation of the task and closes the progress dialog.
                    cancel(true);
                    progressDialog.dismiss();
                }
            });
            showDialogIfActive(progressDialog);
        }

        @Override
        protected Void doInBackground(Void... unSmsed) {
            // The bar maximum is set on the UI thread because the dialog belongs to that thread.
            final int selectedMsgCount = adapter.getSelectedMsgCount();
            runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.setMax(selectedMsgCount);
                }
            });

            int processedCount = 0;
            for (Msg msg : adapter.getSelectedMsgList()) {
                // Progress is the 1-based position of the message being sent; with 3 selected, the
                // bar reads 1, 2, then 3.
                publishProgress(++processedCount);
                try {
                    MbookApi.addQuickWrite(msg.getMsgBody());
                } catch (WrappedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // The screen closes after the loop, whether or not each upload succeeded.
            finish();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressDialog.setProgress(values[0]);
        }

    }

    /**
     * Filters the loaded messages by keyword on the worker and shows the matches stored in
     * searchResults.
     */
    private class SearchMessagesTask extends BackgroundTask<String, Integer, List<Msg>> {

        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onPreExecute() {
            showProgressDialog2("SMS/MMS \uac80\uc0c9\uc911");
            progressDialog.setButton(Dialog.BUTTON_NEGATIVE, "\ucde8\uc18c", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // On cancel, an empty result is shown, so the count reads 0 and the search
                    // empty view appears.
                    cancel(true);
                    showSearchResults(null);
                    progressDialog.dismiss();
                }
            });
            showDialogIfActive(progressDialog);
        }

        @Override
        protected List<Msg> doInBackground(String... keywords) {

            searchResults = new ArrayList<Msg>();
            String keyword = keywords[0];

            // The bar maximum is the number of loaded messages, since every one of them is
            // checked.
            final int total = messages.size();
            runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.setMax(total);
                }
            });

            int count = 0;
            for (Msg msg : messages) {
                publishProgress(++count);

                String smsString = msg.getMsgBody();
                // Both sides are upper-cased, so the match ignores case; for example, the keyword
                // "abc" matches the body "xABCy".
                if (smsString.toUpperCase().indexOf(keyword.toUpperCase()) > -1) {
                    searchResults.add(msg);
                }
            }
            return messages;
        }

        @Override
        protected void onPostExecute(List<Msg> result) {
            progressDialog.dismiss();
            // Shows the searchResults field built in doInBackground.
            showSearchResults(searchResults);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressDialog.setProgress(values[0]);
        }

    }

    /**
     * Collects inbox SMS from each SmsInboxInfo and MMS received on or after startDate, keeps
     * only bodies that MessageFilter accepts, and returns them newest first.
     */
    private class LoadMessagesTask extends BackgroundTask<Void, Integer, List<Msg>> {
        /**
         * Lower bound for both SMS and MMS dates, taken from the picker.
         */
        private final Date startDate;

        public LoadMessagesTask(Date startDate) {
            this.startDate = startDate;
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onPreExecute() {
            showProgressDialog2("SMS/MMS \uac80\uc0c9\uc911");
            // Cancelling the load also clears loadTask and then opens a custom dialog; the
            // progress dialog stays up underneath until that dialog's button dismisses it and
            // opens the settings screen.
            progressDialog.setButton(Dialog.BUTTON_NEGATIVE, "\ucde8\uc18c", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (loadTask != null) {
                        loadTask.cancel(true);
                        loadTask = null;
                    }
                    AlertDialog dialog2 = new AlertDialog.Builder(context, R.style.CustomAlertDialog).create();
                    CustomDialog01Binding dialogBinding = CustomDialog01Binding.inflate(getLayoutInflater());
                    dialogBinding.customDialogMessage.setText("\uac80\uc0c9\uc774 \ucde8\uc18c\ub418\uc5b4\n\ud658\uacbd\uc124\uc815 \uc601\uc5ed\uc73c\ub85c \uc774\ub3d9\ud569\ub2c8\ub2e4.");
                    dialogBinding.dialogDismissButton.setText("\ud655\uc778");
                    dialogBinding.dialogDismissButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            progressDialog.dismiss();
                            goSettingActivity();
                        }
                    });
                    dialog2.setView(dialogBinding.getRoot());
                    dialog2.setCancelable(false);
                    showDialogIfActive(dialog2);
                    // Width is limited after showing, once the dialog's window exists.
                    limitDialogWidth(dialog2);
                }
            });
            showDialogIfActive(progressDialog);
        }

        @Override
        protected List<Msg> doInBackground(Void... unused) {
            // Replaced at the start of the load, so an earlier list is discarded.
            messages = new ArrayList<Msg>();

            long startTimestamp = startDate.getTime();
            // The same bound in seconds, for providers that store MMS dates in seconds.
            long startTimestampSeconds = startDate.getTime()/1000;

            // MMS dates may be stored in milliseconds or in seconds; milliseconds are tried first
            Cursor mmsCursor = getContentResolver().query(Mms.CONTENT_URI, new String[] {
                    "_id", "date"
            }, "date >= " + startTimestamp, null, null);

            // The seconds query runs only when the millisecond query returns null or no rows.
            if (mmsCursor == null || mmsCursor.getCount() == 0) {
                if (mmsCursor != null) {
                    mmsCursor.close();
                }
                mmsCursor = getContentResolver().query(Mms.CONTENT_URI, new String[]{
                        "_id", "date"
                }, "date >= " + startTimestampSeconds, null, null);

                // a millisecond value here means the seconds query matched everything, so drop it
                if (mmsCursor != null && mmsCursor.getCount() > 0) {
                    mmsCursor.moveToFirst();
                    long cursorTimestamp = mmsCursor.getLong(mmsCursor.getColumnIndex("date"));
                    // A 10-digit second count stays below 10000000000, while a millisecond count
                    // is far above it. A millisecond value here means a seconds bound was compared
                    // with millisecond dates, so every row passed; since the millisecond query had
                    // already found none, no MMS is used.
                    if (cursorTimestamp >= 10000000000L) {
                        mmsCursor.close();
                        mmsCursor = null;
                    }
                }
            }

            int processedCount = 0;
            Date transDate;
            // Each SmsInboxInfo source supplies its own URI and column names, and each is queried
            // with the same millisecond bound.
            for (SmsInboxInfo smsSource : SmsInboxInfo.values()) {
                Cursor cursor = getContentResolver().query(Uri.parse(smsSource.getUri()), null,
                        smsSource.getDateColumnName() + " >= " + startTimestamp, null,
                        smsSource.getSortOrder());
                if (cursor != null && cursor.moveToFirst()) {
                    // The maximum is reset for each source to that source's rows plus all MMS
                    // rows, while processedCount keeps counting across sources.
                    final int total = cursor.getCount() + (mmsCursor != null ? mmsCursor.getCount() : 0);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.setMax(total);
                        }
                    });
                    for (int i = 0; i < cursor.getCount(); i++) {
                        publishProgress(++processedCount);
                        boolean isSmsInboxBody = true;
                        // In a unified box, only rows whose MainType column is 0 are treated as
                        // inbox bodies; other rows are counted for progress but not added.
                        if (smsSource.isUnifiedBox()) {
                            int smsType = 0;
                            int smsTypeClassification = cursor.getColumnIndex("MainType");
                            smsType = cursor.getInt(smsTypeClassification);
                            isSmsInboxBody = (smsType == 0);
                        }
                        if (isSmsInboxBody) {
                            try {
                                String smsBody = cursor.getString(cursor.getColumnIndex(smsSource
                                        .getBodyColumnName()));
                                if (smsBody != null && smsBody.length() > 0
                                        && MessageFilter.isAcceptableMessage(smsBody).getValue() > 0) {
                                    int idIdx = cursor.getColumnIndex(smsSource.getIdColumnName());
                                    int addressIdx = cursor.getColumnIndex(smsSource
                                            .getAddressColumnName());
                                    int transDateIdx = cursor.getColumnIndex(smsSource.getDateColumnName());
                                    // A row whose columns cannot be read is skipped silently and
                                    // the loop moves on.
                                    try {
                                        messages.add(new Msg(cursor.getInt(idIdx), MbookApplication.getNaverId(), cursor.getString(addressIdx),
                                                smsBody, cursor.getLong(transDateIdx)));
                                    } catch (Exception e) {
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                        // The cursor advances whether the row was kept or skipped, so the loop
                        // visits each row exactly once.
                        cursor.moveToNext();
                    }
                    cursor.close();
                } else if (cursor != null) {
                    cursor.close();
                }
            }

            // MMS rows are handled after all SMS sources, and each still counts toward progress.
            if (mmsCursor != null && mmsCursor.moveToFirst()) {
                // receive date of the MMS message
                long iTransDate = 0L;
                for (int i = 0; i < mmsCursor.getCount(); i++) {
                    publishProgress(++processedCount);
                    iTransDate = mmsCursor.getLong(mmsCursor.getColumnIndex("date"));
                    // A 10-digit value is taken as seconds and scaled to milliseconds, so
                    // 1700000000 becomes 1700000000000; longer values are kept as milliseconds.
                    if (String.valueOf(iTransDate).length() == 10) {
                        iTransDate *= 1000;
                    }
                    transDate = new Date(iTransDate);
                    SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN, Locale.KOREA);
                    String sDate = sdf.format(transDate);
                    try {
                        // Body and address each need their own provider query, keyed by the MMS
                        // _id.
                        String mid = mmsCursor.getString(mmsCursor.getColumnIndex("_id"));
                        String smsBody = getMmsTextBody(mid);
                        String address = getMmsAddress(mid);
                        if (smsBody != null && smsBody.length() > 0
                                && MessageFilter.isAcceptableMessage(smsBody).getValue() > 0) {
                                // The id is parsed from the MMS _id text; a value that does not
                                // parse throws, and the message is skipped by the catch below.
                                messages.add(new Msg(Integer.parseInt(mid), MbookApplication.getNaverId(), address, smsBody,
                                        iTransDate));
                        }
                    } catch (Exception e) {

                    }
                    // Advances even after an exception, so one bad MMS does not stop the rest.
                    mmsCursor.moveToNext();
                }
                mmsCursor.close();
            } else if (mmsCursor != null) {
                mmsCursor.close();
            }

            // Sorts newest first across SMS and MMS. Equal timestamps compare as equal.
            Collections.sort(messages, new Comparator<Msg>() {
                @Override
                public int compare(Msg o1, Msg o2) {
                    return Long.compare(o2.getTimestampMillis(), o1.getTimestampMillis());
                }
            });
            return messages;
        }

        @Override
        protected void onPostExecute(List<Msg> result) {
            progressDialog.dismiss();
            // Shows the loaded list, which also resets the selection state and the button icon.
            showReviewList(result);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressDialog.setProgress(values[0]);
        }
    }
}
