/*
 * Lets the user check entries in the reliable-word list and delete them. onCreate builds the view
 * binding, a FilterWordHandler and a FilterWordCheckAdapter with no list yet. onResume loads the
 * current words for the user id into that adapter and wires row taps. Row taps and the toggle
 * button keep the allSelected flag and selectionLayout's gnb_menu_15/gnb_menu_16 background in
 * step with the adapter's checked rows. Deleting hands the adapter's selected ids to the handler
 * and finishes the activity.
 */
package com.nhn.android.obvarel.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import analytics.ObvarelTracker;

import app.databinding.ReliablewordDeleteBinding;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.FilterWordCheckAdapter;
import com.nhn.android.obvarel.handler.FilterWordHandler;
import com.nhn.android.obvarel.model.FilterWord;

import java.util.List;

public class ConfigSmsReliablewordDeleteActivity extends MBookBaseActivity implements View.OnClickListener {

    private ReliablewordDeleteBinding binding;
    FilterWordHandler wordHandler;
    FilterWordCheckAdapter adapter;
    ListView listView;
    /**
     * Mirrors whether every row is checked. The toggle button flips it, and the row-tap handler
     * recomputes it. selectionLayout shows gnb_menu_16 while it is true and gnb_menu_15 while it
     * is false.
     */
    boolean allSelected = false;
    RelativeLayout selectionLayout;
    List<FilterWord> filterWords;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReliablewordDeleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        selectionLayout = binding.btnSelection;

        wordHandler = new FilterWordHandler(context);
        // Built with a null list and filled only in onResume, which runs after onCreate, so
        // nothing may read the adapter's rows before the first resume.
        adapter = new FilterWordCheckAdapter(this, null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume so the rows match what the handler has stored; the adapter and
        // click listener are also set again each time.
        filterWords = wordHandler.getReliablewordList(MbookApplication.getNaverId());
        adapter.setFilterWordList(filterWords);
        listView = binding.lstReliablewordList;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.toggleChecked(position);
                // Checked count is compared with the row count after the toggle. With 3 rows,
                // checking the third gives 3 == 3 and sets allSelected. Unchecking any row then
                // gives 2 and clears it.
                if (adapter.getCount() == adapter.getSelectedFilterWordCount()) {
                    allSelected = true;
                    selectionLayout.setBackgroundResource(R.drawable.gnb_menu_16);
                } else {
                    allSelected = false;
                    selectionLayout.setBackgroundResource(R.drawable.gnb_menu_15);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_monthly_smry_page:
                ObvarelTracker.getInstance().requestNClick("scd.home", 0, 0);
                goHomeActivity();
                break;
            case R.id.layer_toggle_selection:
                // The flag is flipped first and then applied to every row. With only some rows
                // checked the flag is false, so pressing the toggle checks them all rather than
                // clearing them.
                if (allSelected) {
                    allSelected = false;
                    selectionLayout.setBackgroundResource(R.drawable.gnb_menu_15);
                } else {
                    allSelected = true;
                    selectionLayout.setBackgroundResource(R.drawable.gnb_menu_16);
                }
                adapter.selectAllFilterWord(allSelected);
                break;
            case R.id.delete_reliableword:
                // Three outcomes: with nothing checked, an information dialog shows and nothing is
                // deleted. With every row checked, the user must confirm first. A partial
                // selection is deleted at once without asking.
                int count = adapter.getSelectedFilterWordCount();
                if(count > 0) {
                    if (count == adapter.getCount()) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setMessage("모든 항목을 삭제하시겠습니까?");
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                deleteSelectedWords();
                            }
                        });
                        // A null listener only dismisses the dialog, leaving the checked rows as
                        // they were.
                        alertDialogBuilder.setNegativeButton("취소", null);
                        showDialogIfActive(alertDialogBuilder.create());
                    } else {
                        deleteSelectedWords();
                    }
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setMessage("선택된 항목이 없습니다.");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("확인", null);
                    showDialogIfActive(alertDialogBuilder.create());
                }
                break;
        }
    }

    /**
     * Shared by the confirmed and unconfirmed paths. Selected ids are read from the adapter at the
     * moment of deletion. The activity then finishes instead of redrawing this list.
     */
    private void deleteSelectedWords() {
        wordHandler.deleteReliableword(MbookApplication.getNaverId(), adapter.getSelectedIdList());
        Toast.makeText(getBaseContext(), "삭제가 완료되었습니다.", Toast.LENGTH_SHORT).show();
        finish();

    }

}
