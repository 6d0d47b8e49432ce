/*
 * Collects a search keyword and a date range, then opens SearchResultActivity with them. The range
 * comes from three radio choices: the two presets fill both date labels counting back from today,
 * while the custom choice sets customDurationSelected so that tapping either date box opens a
 * DatePickerDialog whose listener writes back into that label. Dates are held in the labels as
 * yyyy.MM.dd and are converted to yyyyMMdd only when the intent is built. Focus on the keyword
 * field drives the clear icon and the soft keyboard, and the caller's class name plus previousYmd
 * are carried along so that cancel and back can return to the monthly or annual summary.
 */
package com.nhn.android.obvarel.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.naver.nelo.sdk.android.AppLogger;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.util.DateUtil;

import app.databinding.SearchInputBinding;

import analytics.ObvarelTracker;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 검색 화면 및 기간 선택
 */
public class SearchInputActivity extends MBookBaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        View.OnKeyListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Format of the dates sent to SearchResultActivity, and the format setSearchDuration reads
     * from getSeveralMonthDate(int).
     */
    private static final String DATE_PATTERN_COMPACT = "yyyyMMdd";

    /**
     * Format shown in the date labels; validateInput, the date pickers and submitSearch all parse
     * the labels with it.
     */
    private static final String DATE_PATTERN_DOT = "yyyy.MM.dd";

    /**
     * Date text color while the custom range is selected; applyDurationStyle switches between this
     * and COLOR_TEXT_DISABLED.
     */
    private static final String COLOR_TEXT_ENABLED = "#323232";

    private static final String COLOR_TEXT_DISABLED = "#8b8a8a";

    // -- views --
    private EditText searchEditText;

    private ImageView clearButton;

    private ImageView searchButton;

    private RadioGroup durationRadioGroup;

    private View durationStartLayout;

    private View durationEndLayout;

    private TextView startDateText;

    private TextView endDateText;

    // -- members --
    private boolean customDurationSelected = false;

    private InputMethodManager inputMethodManager;

    /**
     * Window token saved on every focus change, so onPause can hide the keyboard without going
     * back to the view.
     */
    private IBinder windowToken;

    /**
     * Class name of the screen that opened this one. Its suffix decides whether cancel and back
     * lead to the monthly or the annual summary, and it is forwarded to the result screen.
     */
    private String callingActivityClassName;

    /**
     * Passed unchanged to the summary screen on return and to the result screen on search.
     */
    private String previousYmd;

    private SearchInputBinding binding;

    /**
     * Date(int,int,int) takes years since 1900 and a zero-based month, and DatePicker also reports
     * a zero-based month, so only the year needs the 1900 offset.
     */
    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Date newDate = new Date(year - 1900, monthOfYear, dayOfMonth);
            startDateText.setText(DateUtil.dateToString(newDate, "yyyy.MM.dd"));
        }
    };

    /**
     * Same conversion as startDateListener, but it writes the end label.
     */
    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Date newDate = new Date(year - 1900, monthOfYear, dayOfMonth);
            endDateText.setText(DateUtil.dateToString(newDate, "yyyy.MM.dd"));
        }
    };

    /**
     * On focus gain, shows the clear icon and forces the keyboard up; on focus loss, hides both.
     * The token is captured first in either case so onPause has one to hide with.
     */
    private void updateFocusState(ImageView clear, EditText edit, boolean isFocused) {
        windowToken = edit.getWindowToken();
        if (isFocused) {
            clear.setVisibility(View.VISIBLE);
            inputMethodManager.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
        } else {
            clear.setVisibility(View.INVISIBLE);
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * Callers whose class name ends in MonthlySmryActivity return to the monthly summary; every
     * other caller goes to the annual summary. Both paths receive previousYmd.
     */
    private void goBackToSummary() {
        if (callingActivityClassName.endsWith("MonthlySmryActivity")) {
            goMonthlySmryActivity(previousYmd);
        } else {
            goAnnualSmryActivity(previousYmd);
        }
    }

    /**
     * Must run before anything touches the view fields; onCreate calls it after inflating the
     * binding and before setSearchDuration.
     */
    private void bindViews() {
        searchEditText = binding.etSearchText;
        searchEditText.setOnFocusChangeListener(this);
        searchEditText.setOnKeyListener(this);
        clearButton = binding.ivSearchTextClear;
        searchButton = binding.ivSearchButton;

        durationRadioGroup = binding.rgSearchDuration;
        durationRadioGroup.setOnCheckedChangeListener(this);

        durationStartLayout = binding.rlSearchDurationStart;
        durationEndLayout = binding.rlSearchDurationEnd;
        startDateText = binding.tvSearchDurationStartDate;
        endDateText = binding.tvSearchDurationEndDate;
    }

    /**
     * durationMonth is negative to go back in time: -3 sets the end label to today and the start
     * label to the date three months earlier, as returned by getSeveralMonthDate. If that lookup
     * or the format conversion throws, the error is logged and the start stays equal to the end,
     * which gives a one-day range.
     */
    private void setSearchDuration(int durationMonth) {
        String endDate = DateUtil.currentDateFormat("yyyy.MM.dd");
        endDateText.setText(endDate);
        String startDate = endDate;
        try {
            startDate = DateUtil.convertDateFormat(DateUtil.getSeveralMonthDate(durationMonth), DATE_PATTERN_COMPACT,
                    DATE_PATTERN_DOT);
        } catch (Exception e) {
            AppLogger.get().e(ExceptionUtils.getMessage(e), e);
        }
        startDateText.setText(startDate);
    }

    /**
     * Only changes appearance; whether the boxes react to taps is decided separately in onClick by
     * the same flag.
     */
    private void applyDurationStyle() {
        if (customDurationSelected) {
            durationStartLayout.setBackgroundResource(R.drawable.search_box_able);
            durationEndLayout.setBackgroundResource(R.drawable.search_box_able);
            startDateText.setTextColor(Color.parseColor(COLOR_TEXT_ENABLED));
            endDateText.setTextColor(Color.parseColor(COLOR_TEXT_ENABLED));
        } else {
            durationStartLayout.setBackgroundResource(R.drawable.search_box_disable);
            durationEndLayout.setBackgroundResource(R.drawable.search_box_disable);
            startDateText.setTextColor(Color.parseColor(COLOR_TEXT_DISABLED));
            endDateText.setTextColor(Color.parseColor(COLOR_TEXT_DISABLED));
        }
    }

    /**
     * Nothing is sent unless validateInput passes. Both labels are converted from yyyy.MM.dd to
     * yyyyMMdd, and the caller name and previousYmd travel along so the result screen can navigate
     * back to the same summary.
     */
    private void submitSearch() {
        if (validateInput()) {
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("searchText", searchEditText.getText().toString());
            intent.putExtra("searchDurationStartDate",
                    DateUtil.convertDateFormat(startDateText.getText().toString(), DATE_PATTERN_DOT,
                            DATE_PATTERN_COMPACT));
            intent.putExtra("searchDurationEndDate",
                    DateUtil.convertDateFormat(endDateText.getText().toString(), DATE_PATTERN_DOT,
                            DATE_PATTERN_COMPACT));
            intent.putExtra("callingActivityClassName", callingActivityClassName);
            intent.putExtra("previousYmd", previousYmd);

            startActivity(intent);
        }
    }

    private boolean validateInput() {

        // Whitespace-only input counts as empty; an alert is shown through showDialogIfActive and
        // the search is blocked.
        if (searchEditText.getText().toString().trim().length() < 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("검색하고자 하는 단어를 입력해 주세요.");
            builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alert = builder.create();
            showDialogIfActive(alert);

            return false;
        }

        // The end date stays as text because getSeveralMonthDate shifts it directly in dot format.
        Date startDate = DateUtil.stringToDate(startDateText.getText().toString(), DATE_PATTERN_DOT);
        String endDate = endDateText.getText().toString();

        try {

            // Rejects a start earlier than the end date moved back six months. With an end on day
            // 15 of month 9, the limit is day 15 of month 3: a start on day 14 of month 3 fails,
            // while day 15 passes because before() is strict.
            if (startDate.before(DateUtil.stringToDate(DateUtil.getSeveralMonthDate(endDate, -6, DATE_PATTERN_DOT),
                    DATE_PATTERN_DOT))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("날짜 입력 범위는 최대 6개월을\n넘을 수 없습니다.\n다시 입력해 주세요.");
                builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert = builder.create();
                showDialogIfActive(alert);

                return false;
            }
        } catch (Exception e) {
            // A parse or date error is only logged; validation then falls through and returns
            // true.
            AppLogger.get().e(ExceptionUtils.getMessage(e), e);
        }

        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // The menu key is consumed here, so it never reaches the default key handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Reset first so that either preset turns the custom flag off; only the custom button sets
        // it again.
        customDurationSelected = false;

        switch (checkedId) {
            case R.id.rb_recent_six_month:
                ObvarelTracker.getInstance().requestNClick("srh.six", 0, 0);
                setSearchDuration(-6);
                break;
            case R.id.rb_recent_three_month:
                ObvarelTracker.getInstance().requestNClick("srh.three", 0, 0);
                setSearchDuration(-3);
                break;
            // The custom choice leaves the current labels untouched, so they start from the last
            // preset or picked values.
            case R.id.rb_user_input_duration:
                ObvarelTracker.getInstance().requestNClick("srh.direct", 0, 0);
                customDurationSelected = true;
                break;
        }

        // Runs for every checked id, so the box style follows the flag after each change.
        applyDurationStyle();
    }

    @Override
    public void onClick(View v) {
        // Tapping anything other than the keyword field or its clear icon drops focus, which hides
        // the clear icon and the keyboard through onFocusChange.
        if (v.getId() != R.id.et_search_text && v.getId() != R.id.iv_search_text_clear) {
            searchEditText.clearFocus();
        }

        switch (v.getId()) {
            case R.id.iv_search_text_clear:
                searchEditText.setText("");
                break;
            case R.id.rl_search_button:
                ObvarelTracker.getInstance().requestNClick("srh.exe", 0, 0);
                submitSearch();
                break;
            case R.id.rl_search_cancel:
                ObvarelTracker.getInstance().requestNClick("srh.cancel", 0, 0);
                goBackToSummary();
                break;
            case R.id.rl_search_duration_start:
                // Pickers open only in custom mode; in preset mode the tap only clears focus.
                if (customDurationSelected) {
                    // The dialog opens on the date currently in the label; getYear()+1900 and the
                    // zero-based getMonth() match the arguments DatePickerDialog expects.
                    Date date = DateUtil.stringToDate(startDateText.getText().toString(), DATE_PATTERN_DOT);

                    Context dateDialogContext;
                    // From API level 24 the dialog gets an explicit light device-default dialog
                    // theme; older versions use the activity context as is.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        dateDialogContext = new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
                    } else {
                        dateDialogContext = this;
                    }

                    @SuppressWarnings("deprecation")
                    Dialog dialog = new DatePickerDialog(dateDialogContext, startDateListener, date.getYear() + 1900,
                            date.getMonth(), date.getDate());
                    // Centers the dialog window before showDialogIfActive displays it.
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    showDialogIfActive(dialog);
                }
                break;
            case R.id.rl_search_duration_end:
                // Same flow as the start box, seeded from and writing to the end label.
                if (customDurationSelected) {
                    Date date = DateUtil.stringToDate(endDateText.getText().toString(), DATE_PATTERN_DOT);

                    Context dateDialogContext;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        dateDialogContext = new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
                    } else {
                        dateDialogContext = this;
                    }

                    @SuppressWarnings("deprecation")
                    Dialog dialog = new DatePickerDialog(dateDialogContext, endDateListener, date.getYear() + 1900, date.getMonth(),
                            date.getDate());
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    showDialogIfActive(dialog);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extra = getIntent().getExtras();

        if (extra != null) {
            // An explicit extra wins; when it is blank, the name falls back to the activity that
            // started this one for a result.
            callingActivityClassName = extra.getString("callingActivityClassName");
            if (StringUtils.isBlank(callingActivityClassName)) {
                callingActivityClassName = getCallingActivity().getClassName();
            }
            previousYmd = extra.getString("previousYmd");
        }
        bindViews();

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Swaps the search icon between its enabled and disabled drawables based on whether the
        // field holds any character, whitespace included, while validateInput trims before
        // checking.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    searchButton.setBackgroundResource(R.drawable.title_btn_icon_search);
                } else {
                    searchButton.setBackgroundResource(R.drawable.title_btn_icon_search_disable);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts with a three-month range ending today; the labels must be filled before any
        // validation or search reads them.
        setSearchDuration(-3);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the keyword field reports focus changes to this listener.
        if (view.getId() == R.id.et_search_text) {
            updateFocusState(clearButton, searchEditText, hasFocus);
        }
    }

    @Override
    public boolean onKey(View source, int keyCode, KeyEvent event) {

        // Key-up events are consumed and ignored, so each key acts once, on key-down.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBackToSummary();
                break;
            case KeyEvent.KEYCODE_ENTER:
                submitSearch();
                break;
        }

        // Returning false lets the key-down event continue to the field's default handling after
        // the action above.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Uses the token saved in updateFocusState so the keyboard does not stay open over the
        // next screen.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requesting focus triggers onFocusChange, which shows the clear icon and forces the
        // keyboard up each time the screen returns.
        searchEditText.requestFocus();
    }
}
