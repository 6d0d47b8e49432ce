/*
 * Lists the user's hope goals with a count header, an empty-state view and ways to create or edit
 * a goal. handleOnCreate inflates the layouts and sets the selected year-month, from the intent or
 * from today and the user's month start day. Each onResume reloads the list from MbookApi. The
 * first successful load attaches the header and adapter, and later loads swap the data into the
 * same adapter. Back returns to the monthly summary for selectedYm when that screen started this
 * one for a result, and otherwise just finishes.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.HopeGoalAdapter;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.HopeGoal;
import com.nhn.android.obvarel.util.DateUtil;

import app.databinding.HopeGoalListBinding;
import app.databinding.HopeGoalListHeaderBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HopeGoalListActivity extends MBookBaseActivity implements View.OnClickListener {
    /**
     * Pattern for today's date, which DateUtil.getThisYm turns into the default year-month.
     */
    private static final String DATE_FORMAT = "yyyyMMdd";
    /**
     * Null until the first successful load in onResume, and onClick treats null as a failed load.
     * A failed reload keeps the previous list.
     */
    List<HopeGoal> hopeGoals;
    ListView hopeGoalList;
    private HopeGoalAdapter hopeGoalAdapter;
    Bundle intentExtras;
    TextView countText;
    String selectedYm = "";
    RelativeLayout emptyLayout;
    private HopeGoalListBinding binding;
    private HopeGoalListHeaderBinding headerBinding;

    @Override
    public void handleOnCreate() {
        this.binding = HopeGoalListBinding.inflate(getLayoutInflater());
        // The header is inflated here but only added to the list on the first successful onResume.
        this.headerBinding = HopeGoalListHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intentExtras = getIntent().getExtras();

        // If the intent has no extras, getString throws; without a month, it falls back to the current
        // one, computed with the user's month start day.
        try {
            selectedYm = intentExtras.getString("selectYm", "");
        } catch (Exception e) {
            // selectedYm keeps its empty default.
        }
        if (selectedYm.equalsIgnoreCase("")) {
            selectedYm = DateUtil.getThisYm(DateUtil.currentDateFormat(DATE_FORMAT), MbookPreferences.getInstance(this).getMonthStartDay());
        }

        emptyLayout = binding.hopeGoalListEmpty;
    }

    @Override
    public void onBackPressed() {
        // getCallingActivity is non-null only when this activity was started for a result, so
        // other launches fall through to finish().
        if (getCallingActivity() != null
                && StringUtils.endsWith(getCallingActivity().getClassName(), "MonthlySmryActivity")) {

            // Passes the first element of the month range that DateUtil computes for selectedYm
            // with the user's month start day.
            goMonthlySmryActivity(DateUtil.getRangeOfMonthByMonthStartDay(MbookPreferences.getInstance(this).getMonthStartDay(), selectedYm).get(0));
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_monthly_smry_page:
                ObvarelTracker.getInstance().requestNClick("wis.hom", 0, 0);
                goHomeActivity();
                break;
            case R.id.rl_make_hope_goal:
                ObvarelTracker.getInstance().requestNClick("wis.add", 0, 0);
                // With no list loaded, the user gets a message and reload() runs instead of
                // opening the editor.
                if (hopeGoals == null) {
                    Toast.makeText(context, "통신 문제로 추가되지 않습니다.", Toast.LENGTH_LONG).show();
                    reload();
                } else {
                    // At 99 goals a dialog refuses, and at 98 the editor opens in create mode.
                    if (hopeGoals.size() >= 99) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("희망목표 추가");
                        builder.setMessage("희망목표는 최대 99개까지 추가할 수 있습니다.");
                        builder.setPositiveButton("확인", null);
                        AlertDialog dialog = builder.create();
                        showDialogIfActive(dialog);
                    } else {
                        Intent intent = new Intent(this, HopeGoalWriteActivity.class);
                        intent.putExtra("writeMode", "create");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOnCreate();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            hopeGoals = MbookApi.getHopeGoalList();

            if (hopeGoals.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }

            // hopeGoalList doubles as the first-time flag, so the header, adapter and item
            // listener are attached only once.
            if (hopeGoalList == null) {
                hopeGoalList = binding.hopeGoalList;

                getLayoutInflater();
                countText = headerBinding.tvHopeGoalCnt;

                hopeGoalAdapter = new HopeGoalAdapter(this, hopeGoals);

                hopeGoalList.addHeaderView(headerBinding.getRoot());
                hopeGoalList.setAdapter(hopeGoalAdapter);
                hopeGoalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the header row, so goal rows are shifted by one: position
                        // 1 opens hopeGoals.get(0) in modify mode.
                        if (position > 0) {
                            ObvarelTracker.getInstance().requestNClick(
                                    "wis.list", position, 0
                            );
                            Intent intent = new Intent(context, HopeGoalWriteActivity.class);
                            intent.putExtra("writeMode", "modify");
                            intent.putExtra("hopeGoalNo", hopeGoals.get(position - 1).getHopeGoalNo());
                            startActivity(intent);
                        }
                    }
                });
            } else {
                hopeGoalAdapter.setHopeGoalList(hopeGoals);
            }
            // Runs on both paths so the count follows each reload; for example, three goals show
            // "(3)".
            countText.setText("(" + String.valueOf(hopeGoals.size()) + ")");
        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
        }
    }
}
