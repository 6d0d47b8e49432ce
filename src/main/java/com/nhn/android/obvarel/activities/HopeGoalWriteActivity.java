/*
 * Runs a form where the user creates, edits or deletes a goal made of a name, an amount, a start
 * and end date and comma-separated tags, then sends it through MbookApi with state C, U or D.
 * onCreate reads writeMode and hopeGoalNo from the intent extras and either loads the stored goal
 * or seeds a new one that starts today. Each onResume starts TagLoadTask, which fills a horizontal
 * tag list whose taps append names to the tags field. Focus moves from name to amount, then
 * through the start and end date pickers, then to tags, and the focus listener styles the active
 * row and opens or closes the soft keyboard. The goal object holds dates as yyyyMMdd strings that
 * the pickers write at once, while name, amount and tags are copied from their fields only inside
 * saveHopeGoal as its checks pass.
 */
package com.nhn.android.obvarel.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spanned;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.TagAdapter;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.HopeGoal;
import com.nhn.android.obvarel.model.Tag;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.DateUtil;
import com.nhn.android.obvarel.util.TagNameValidator;
import com.nhn.android.obvarel.view.EditNumber;
import com.nhn.android.obvarel.view.HorizontalListView;

import app.databinding.HopeGoalWriteBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.text.StringEscapeUtils;

/**
 * The activity is itself the click, focus, key, touch and editor-action listener for its own
 * views, so each callback below dispatches on the view id.
 */
public class HopeGoalWriteActivity extends MBookBaseActivity implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener, View.OnTouchListener, TextView.OnEditorActionListener {
    /**
     * Used both to clear fields and, in the tag input filter, to drop a typed space.
     */
    private static final String EMPTY = StringUtils.EMPTY;

    /**
     * Storage format of goal dates, e.g. 20240105, which saveHopeGoal also compares as an integer.
     */
    private static final String DATE_PATTERN_YMD = "yyyyMMdd";
    /**
     * Header label pattern; the day name and a fixed suffix are appended after it in onCreate.
     */
    private static final String DATE_PATTERN_MD_DOT = "MM.dd.";

    private TextView titleText;
    private TextView ymdText;
    private RelativeLayout nameLayout;
    private EditText nameEdit;
    private ImageButton nameClearButton;
    private RelativeLayout amtLayout;
    private EditNumber amtEdit;
    private ImageButton amtClearButton;
    private TextView startDateText;
    private TextView endDateText;
    private RelativeLayout tagsLayout;
    private EditText tagsEdit;
    private ImageButton tagsClearButton;
    private RelativeLayout deleteLayout;
    private RelativeLayout tagSelectorLayout;
    private HorizontalListView tagsList;
    private ImageView moveLeftImage;
    private ImageView moveRightImage;

    HopeGoalWriteBinding binding;

    private HopeGoal goal;
    /**
     * Written by TagLoadTask; it stays null until the first load finishes, and onFocusChange
     * checks that to defer showing the selector.
     */
    private List<Tag> tags;
    private TagAdapter tagAdapter;
    private Bundle extras;
    private InputMethodManager inputMethodManager;
    /**
     * Token of the last field whose focus changed, kept so onPause can close the keyboard.
     */
    private IBinder windowToken;
    /**
     * The day onCreate ran, as yyyyMMdd; it seeds a new goal's start date.
     */
    String today;

    private View contentArea;

    /**
     * Stays 0 when the intent has no hopeGoalNo, since Bundle.getInt returns 0 for a missing key.
     */
    int goalNo = 0;
    private String writeMode = "create";

    /**
     * Remembers that the tags field wants the selector, so the selector can be shown once a
     * pending tag load completes.
     */
    boolean tagSelectorVisible = false;

    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, like Date's; e.g. year 2024, month 0, day 5 gives
            // January 5, shown as 2024.01.05.
            @SuppressWarnings("deprecation") Date date = new Date(year - 1900, month, dayOfMonth);
            startDateText.setText(DateUtil.dateToString(date, "yyyy.MM.dd"));
            // The stored value has to come out as yyyyMMdd digits, because the pickers parse it
            // with that pattern and saveHopeGoal compares it with Integer.parseInt.
            goal.setGoalStartYmd(DateUtil.getPureYmd(startDateText.getText().toString()));

            // Choosing a start date opens the end picker at once, so both dates are set in one
            // pass.
            showEndDatePicker();
        }
    };

    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            @SuppressWarnings("deprecation") Date date = new Date(year - 1900, month, dayOfMonth);
            endDateText.setText(DateUtil.dateToString(date, "yyyy.MM.dd"));
            goal.setGoalEndYmd(DateUtil.getPureYmd(endDateText.getText().toString()));

            // With tags already entered, focus goes to the content area so no keyboard opens;
            // otherwise the tags field takes focus, which through onFocusChange shows the tag
            // selector.
            if (tagsEdit.getText().length() > 0) {
                contentArea.requestFocus();
            }
            else {
                tagsEdit.requestFocus();
            }
        }
    };

    /**
     * Fetches the tag list and then rebuilds the selector; a failed fetch is logged as a warning
     * and leaves an empty list, so initTagList never receives null from here.
     */
    private class TagLoadTask extends BackgroundTask<Void, Void, Map<String, Object>> {
        @Override
        protected Map<String, Object> doInBackground(Void... voids) {
            Map<String, Object> result = new HashMap<String, Object>();

            try {
                tags = MbookApi.getTagList();
            } catch (WrappedException e) {
                tags = new ArrayList<Tag>();
                AppLogger.get().w(ExceptionUtils.getMessage(e), e);
            }

            return result;
        }

        @Override
        protected void onPostExecute(Map<String, Object> stringObjectMap) {
            // Cleared here, so later focus on the tags field shows the selector directly instead
            // of deferring it.
            tagsLoading = false;

            initTagList();

            // Shows the selector that the tags field requested while the list was still loading;
            // the flag is false if that field has lost focus in the meantime.
            if (tagSelectorVisible) {
                tagSelectorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts true, so focusing the tags field before the first load only records
     * tagSelectorVisible.
     */
    private volatile boolean tagsLoading = true;

    /**
     * Builds a new adapter around the current tags after every load, so each resume refreshes the
     * list.
     */
    private void initTagList() {
        tagAdapter = new TagAdapter(context, tags);
        tagsList.setAdapter(tagAdapter);
        tagsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tag tag = tagAdapter.getItem(position);
                String tagNames = tagsEdit.getText().toString();

                // Ignores the tap when the field already holds exactly that tag name, ignoring
                // case.
                if (StringUtils.equalsIgnoreCase(tagNames, tag.getTagName())) {
                    return;
                }

                // Adds a separator first when typed text lacks one; e.g. with "food" typed,
                // tapping "travel" gives "food," and then "food,travel,".
                if (!StringUtils.isBlank(tagNames) && !StringUtils.endsWith(tagNames, ",")) {
                    tagsEdit.setText(tagsEdit.getText().toString() + ",");
                }

                tagsEdit.setText(tagsEdit.getText().toString() + tag.getTagName() + ",");
                // Moves the cursor to the end so further typing continues after the last comma.
                tagsEdit.setSelection(tagsEdit.getText().length());
            }
        });
    }

    private void bindViews() {
        titleText = binding.tvHopeGoalTitle;
        contentArea = binding.contentArea;

        ymdText = binding.tvHopeGoalItemYmd;

        nameLayout = binding.rlHopeGoalName;
        nameEdit = binding.etHopeGoalName;

        nameClearButton = binding.ibHopeGoalNameClear;

        amtLayout = binding.rlHopeGoalAmt;
        amtEdit = binding.enHopeGoalAmt;
        amtClearButton = binding.ibHopeGoalAmtClear;

        startDateText = binding.tvHopeGoalStart;
        endDateText = binding.tvHopeGoalEnd;

        tagsLayout = binding.rlHopeGoalTags;
        tagsEdit = binding.etHopeGoalTags;
        tagsClearButton = binding.ibHopeGoalTagsClear;

        deleteLayout = binding.rlHopeGoalDelete;

        tagSelectorLayout = binding.rlTagSelector;
        tagsList = binding.hlvHopeGoalTags;
        moveLeftImage = binding.ivTagsMoveLeft;
        moveRightImage = binding.ivTagsMoveRight;

        // Drops a typed single space by returning the empty string; returning null keeps the input
        // unchanged, so only input that is exactly one space is removed.
        tagsEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (StringUtils.equals(source.toString(), " ")) {
                    return EMPTY;
                }
                return null;
            }
        }});
    }

    @SuppressWarnings("deprecation")
    private void showEndDatePicker() {
        // The deprecated getters yield year minus 1900 and a zero-based month, so the year gets
        // 1900 added back before it is passed to DatePickerDialog.
        Date date = DateUtil.stringToDate(goal.getGoalEndYmd(), DATE_PATTERN_YMD);

        // Use the device default light dialog theme on Android 7.0 and above
        Context appliedContext = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appliedContext = new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
        }

        DatePickerDialog d = new DatePickerDialog(appliedContext, endDateListener, date.getYear() + 1900, date.getMonth(), date.getDate());
        d.setTitle("희망목표 실천기간 종료일");
        d.getWindow().setGravity(Gravity.CENTER);
        showDialogIfActive((Dialog) d);
    }

    @SuppressWarnings("deprecation")
    private void showStartDatePicker() {
        // Same setup as the end picker, but the listener chains into showEndDatePicker after a
        // date is set.
        Date date = DateUtil.stringToDate(goal.getGoalStartYmd(), DATE_PATTERN_YMD);

        // Use the device default light dialog theme on Android 7.0 and above
        Context appliedContext = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appliedContext = new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
        }

        DatePickerDialog d = new DatePickerDialog(appliedContext, startDateListener, date.getYear() + 1900, date.getMonth(), date.getDate());
        d.setTitle("희망목표 실천기간 시작일");
        d.getWindow().setGravity(Gravity.CENTER);
        showDialogIfActive((Dialog) d);
    }

    private void fillForm(HopeGoal goal) {
        // Decodes HTML entities in the stored name; e.g. "A &amp; B" is shown as "A & B".
        nameEdit.setText(StringEscapeUtils.unescapeHtml4(goal.getGoal()));
        startDateText.setText(DateUtil.convertDateFormat(goal.getGoalStartYmd(), "yyyyMMdd", "yyyy.MM.dd"));
        endDateText.setText(DateUtil.convertDateFormat(goal.getGoalEndYmd(), "yyyyMMdd", "yyyy.MM.dd"));
        // Formats the amount with or without decimals according to the same preference that sets
        // the amount field's input type in onCreate.
        amtEdit.setText(AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(context).isDecimalEnable(), goal.getGoalAmt()));

        // Existing tags get a trailing comma, so the field ends with a separator just as tap-added
        // tags do.
        if (goal.getTagNames().length() > 0) {
            tagsEdit.setText(goal.getTagNames() + ",");
        }
        else {
            tagsEdit.setText(goal.getTagNames());
        }
    }

    /**
     * Shared by all three text fields: a focused row turns white and shows its clear button and a
     * forced keyboard, while an unfocused row turns transparent and hides both, with INVISIBLE
     * keeping the button's space in the layout.
     */
    private void setFieldFocused(View layout, ImageView clearButton, EditText editText, boolean focused) {
        // Recorded before either branch so onPause can close the keyboard of the last field whose
        // focus changed.
        windowToken = editText.getWindowToken();

        if (focused) {
            layout.setBackgroundColor(Color.WHITE);
            clearButton.setVisibility(View.VISIBLE);

            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            layout.setBackgroundColor(Color.TRANSPARENT);
            clearButton.setVisibility(View.INVISIBLE);

            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    private void showDeleteConfirm() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

        alertBuilder.setMessage("이 목표를 삭제하시겠습니까?");
        // Not cancelable, so only the two buttons can close it.
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // State D deletes the loaded goal, and the activity closes only if the call
                    // returns without an exception.
                    MbookApi.setHopeGoal("D", goal);
                    finish();
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                }
            }
        });

        alertBuilder.setNegativeButton("취소", null);

        showDialogIfActive(alertBuilder.create());
    }

    @Override
    public void onClick(View view) {
        // common
        if (view.getId() != R.id.et_hope_goal_name && view.getId() != R.id.ib_hope_goal_name_clear) {
            // Clearing focus from every field that is unrelated to the clicked view lets
            // onFocusChange reset that row and close the keyboard; a field's own clear button
            // leaves the field focused.
            nameEdit.clearFocus();
        }

        if (view.getId() != R.id.en_hope_goal_amt && view.getId() != R.id.ib_hope_goal_amt_clear) {
            amtEdit.clearFocus();
        }

        if (view.getId() != R.id.et_hope_goal_tags && view.getId() != R.id.ib_hope_goal_tags_clear) {
            tagsEdit.clearFocus();
        }

        // view dispatch
        switch (view.getId()) {
            case R.id.go_monthly_smry_page:
                ObvarelTracker.getInstance().requestNClick("wih.hom", 0, 0);
                goHomeActivity();
                break;
            case R.id.ib_hope_goal_name_clear:
                nameEdit.setText(EMPTY);
                break;
            case R.id.ib_hope_goal_amt_clear:
                amtEdit.setText(EMPTY);
                break;
            case R.id.tv_hope_goal_start:
                showStartDatePicker();
                break;
            case R.id.tv_hope_goal_end:
                showEndDatePicker();
                break;
            case R.id.ib_hope_goal_tags_clear:
                tagsEdit.setText(EMPTY);
                break;
            case R.id.rl_hope_goal_delete_btn:
                showDeleteConfirm();
                break;
            case R.id.rl_hope_goal_save:
                // The tracker event is sent before validation runs, so it is recorded whether or
                // not the save goes through.
                ObvarelTracker.getInstance().requestNClick("wih.save", 0, 0);
                saveHopeGoal();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = HopeGoalWriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        bindViews();

        extras = getIntent().getExtras();
        // Defaults to create mode; only "modify", in any letter case, loads an existing goal.
        writeMode = extras.getString("writeMode", "create");
        goalNo = extras.getInt("hopeGoalNo");

        nameEdit.setOnFocusChangeListener(this);
        nameEdit.setOnKeyListener(this);
        amtEdit.setOnFocusChangeListener(this);
        amtEdit.setOnKeyListener(this);
        // Routes the keyboard's next action on the amount field to onEditorAction.
        amtEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        amtEdit.setOnEditorActionListener(this);

        int inputType;
        // Signed input in both cases; the decimal flag is added only when the decimal preference
        // is on.
        if (MbookPreferences.getInstance(context).isDecimalEnable()) {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        else {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
        }
        // Changes only the content type, leaving the rest of the field's input state as it is.
        amtEdit.setRawInputType(inputType);

        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        tagsEdit.setOnFocusChangeListener(this);
        tagsEdit.setOnKeyListener(this);

        moveLeftImage.setOnTouchListener(this);
        moveRightImage.setOnTouchListener(this);

        today = DateUtil.getToday(DATE_PATTERN_YMD);
        // e.g. today 20240105 becomes 01.05. followed by the short day name and a fixed suffix.
        String todayLabel = DateUtil.convertDateFormat(today, DATE_PATTERN_YMD, DATE_PATTERN_MD_DOT)
                + DateUtil.getDayOfWeekShortName(today) + "요일";
        ymdText.setText(todayLabel);

        if (writeMode.equalsIgnoreCase("modify")) {
            titleText.setText("희망목표 수정");

            try {
                // The goal is fetched directly in onCreate; a failure goes to
                // processRemoteDataHandlingException and the form stays unfilled.
                goal = MbookApi.getHopeGoal(goalNo);
                fillForm(goal);
            } catch (WrappedException e) {
                processRemoteDataHandlingException(e);
            }

            // The delete row is visible only in modify mode, since a new goal has nothing to
            // delete yet.
            deleteLayout.setVisibility(View.VISIBLE);
        }
        else {
            titleText.setText("희망목표 만들기");

            goal = new HopeGoal();

            // A new goal starts at amount 0 with today as its start, but the form fields stay
            // empty, so a save still needs a typed name, amount and tags and both dates picked.
            goal.setGoalAmt(0D);
            goal.setGoalStartYmd(today);

            try {
                // The end date defaults to one month after today as DateUtil computes it; if that
                // fails, the error is only logged and the end date stays unset.
                goal.setGoalEndYmd(DateUtil.addMonthDate(today, 1, "yyyyMMdd"));
            } catch (Exception e) {
                AppLogger.get().e(ExceptionUtils.getMessage(e), e);
            }

            deleteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_NEXT) {
            return false;
        }

        int id = v.getId();

        if (id == R.id.en_hope_goal_amt) {
            // With a start date already shown, focus skips to tags; otherwise the field drops
            // focus, which closes the keyboard, and the start picker opens, and its listener then
            // opens the end picker.
            if (startDateText.getText().length() > 0) {
                tagsEdit.requestFocus();
            } else {
                amtEdit.clearFocus();
                showStartDatePicker();
            }
            return true;
        }

        return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_hope_goal_name:
                setFieldFocused(nameLayout, nameClearButton, nameEdit, hasFocus);
                break;
            case R.id.en_hope_goal_amt:
                setFieldFocused(amtLayout, amtClearButton, amtEdit, hasFocus);
                break;
            case R.id.et_hope_goal_tags:
                // Before the first load returns, only the request is remembered and
                // TagLoadTask.onPostExecute later shows the selector; row styling and the keyboard
                // are left untouched in this case.
                if (hasFocus && tags == null && tagsLoading) {
                    tagSelectorVisible = true;
                    return;
                }

                if (hasFocus) {
                    tagSelectorVisible = true;
                    tagSelectorLayout.setVisibility(View.VISIBLE);
                    // Puts the cursor at the end so the next tag is added after the existing ones.
                    Selection.setSelection(tagsEdit.getEditableText(), tagsEdit.getText().toString().length());
                }
                else {
                    tagSelectorVisible = false;
                    tagSelectorLayout.setVisibility(View.GONE);
                }
                setFieldFocused(tagsLayout, tagsClearButton, tagsEdit, hasFocus);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Consumes every key-up on these fields, so the handling below runs on key-down only.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }

        // Enter moves from name to amount, from amount to tags or the start picker by the same
        // rule as onEditorAction, and from tags to the content area.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            switch (view.getId()) {
                case R.id.et_hope_goal_name:
                    amtEdit.requestFocus();
                    return true;
                case R.id.en_hope_goal_amt:
                    if (startDateText.getText().length() > 0) {
                        tagsEdit.requestFocus();
                    } else {
                        amtEdit.clearFocus();
                        showStartDatePicker();
                    }
                    return true;
                case R.id.et_hope_goal_tags:
                    contentArea.requestFocus();
                    return true;
                default:
                    break;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (view.getId()) {
                case R.id.et_hope_goal_name:
                    nameEdit.clearFocus();
                    return true;
                case R.id.en_hope_goal_amt:
                    amtEdit.clearFocus();
                    return true;
                case R.id.et_hope_goal_tags:
                    tagsEdit.clearFocus();
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Uses the token saved by setFieldFocused.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the screen reloads the tags and rebuilds the
        // adapter.
        new TagLoadTask().execute();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.iv_tags_move_left:
                // Scrolls by a fixed step on each touch event the arrow receives, down and up
                // alike; returning false leaves the event unconsumed.
                tagsList.scrollRelativeTo(-100);
                break;
            case R.id.iv_tags_move_right:
                tagsList.scrollRelativeTo(100);
                break;
            default:
                break;
        }

        return false;
    }

    public void saveHopeGoal() {
        // The checks run in a fixed order and stop at the first failure with a dialog; name and
        // amount are copied into goal as each of them passes.
        if (StringUtils.isBlank(nameEdit.getText().toString())) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

            alertBuilder.setMessage("목표이름을 입력해주세요.");

            alertBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clears whitespace-only input before focusing the field again.
                    nameEdit.setText(EMPTY);
                    nameEdit.requestFocus();
                    dialog.dismiss();
                }
            });

            showDialogIfActive(alertBuilder.create());
            return;
        } else {
            goal.setGoal(nameEdit.getText().toString());
        }

        if (StringUtils.isBlank(amtEdit.getText().toString())) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setMessage("목표금액을 입력해주세요.");
            alertBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    amtEdit.requestFocus();
                    dialog.dismiss();
                }
            });
            showDialogIfActive(alertBuilder.create());
            return;
        } else {
            goal.setGoalAmt(amtEdit.getDoubleValue());
        }

        // The date checks read the displayed text, while the order check below reads the yyyyMMdd
        // values that the pickers stored on goal.
        if (StringUtils.isBlank(startDateText.getText().toString())) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

            alertBuilder.setMessage("실천기간 시작일을 입력해주세요.");
            alertBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            showDialogIfActive(alertBuilder.create());
            return;
        }

        if (StringUtils.isBlank(endDateText.getText().toString())) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

            alertBuilder.setMessage("실천기간 종료일을 입력해주세요.");
            alertBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            showDialogIfActive(alertBuilder.create());
            return;
        }

        // Eight-digit dates compare as integers in calendar order and fit in an int; e.g. 20240105
        // against 20240205 passes, while equal dates are rejected, so the end has to fall at least
        // a day after the start.
        if (Integer.parseInt(goal.getGoalStartYmd()) >= Integer.parseInt(goal.getGoalEndYmd())) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

            alertBuilder.setMessage("실천기간 시작일은 종료일보다 빨라야 합니다.");
            alertBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            showDialogIfActive(alertBuilder.create());
            return;
        }

        if (StringUtils.isBlank(tagsEdit.getText().toString())) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

            alertBuilder.setMessage("태그를 입력해주세요.");
            alertBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tagsEdit.setText(EMPTY);
                    tagsEdit.requestFocus();
                    dialog.dismiss();
                }
            });
            showDialogIfActive(alertBuilder.create());
            return;
        }

        // tag validation
        TagNameValidator.TagNameVerificationResult verifyResult = TagNameValidator.tagNamesVerification(tagsEdit.getText().toString());

        // Any result other than SUCCESS shows that result's own message in a dialog that only its
        // button can close.
        if (verifyResult != TagNameValidator.TagNameVerificationResult.SUCCESS) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

            alertBuilder.setMessage(verifyResult.getMessage());
            alertBuilder.setCancelable(false);
            alertBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tagsEdit.requestFocus();
                    dialog.dismiss();
                }
            });
            showDialogIfActive(alertBuilder.create());
            return;
        }

        // Tags are stored as typed, with any trailing comma kept.
        goal.setTagNames(tagsEdit.getText().toString());

        // C creates and U updates, alongside the D used by showDeleteConfirm.
        String state = writeMode.equalsIgnoreCase("modify") ? "U" : "C";

        try {
            MbookApi.setHopeGoal(state, goal);
            // The activity closes only after the call returns; on failure the form stays open with
            // its input intact.
            finish();
        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
        }
    }
}
