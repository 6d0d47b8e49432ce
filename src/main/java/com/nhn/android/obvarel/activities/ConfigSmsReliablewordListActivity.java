/*
 * Shows the user's reliable words and lets them add one through a dialog or open the delete
 * screen. onResume reloads the list each time the screen returns and switches between the
 * empty-state layout and the delete button. It builds the adapter only on the first pass. The add
 * dialog uppercases the input and rejects blank, one-character and already stored words. It
 * inserts anything else and calls onResume to refresh. Rejections for length or duplicates reopen
 * the add dialog with the typed word, carried in the pendingWord field.
 */
package com.nhn.android.obvarel.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import analytics.ObvarelTracker;

import app.databinding.ReliablewordListBinding;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.FilterWordAdapter;
import com.nhn.android.obvarel.handler.FilterWordHandler;
import com.nhn.android.obvarel.model.FilterWord;
import com.nhn.android.obvarel.view.WhitespaceFilter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ConfigSmsReliablewordListActivity extends MBookBaseActivity implements View.OnClickListener {

    /**
     * Grey hint colour for the add dialog's input, parsed with Color.parseColor.
     */
    private static final String hintColor = "#999999";
    private ReliablewordListBinding binding;
    FilterWordHandler wordHandler;
    FilterWordAdapter adapter;
    ListView listView;
    /**
     * Last uppercased input from the add dialog. It is kept in a field because the error dialogs'
     * retry listeners reopen the add dialog prefilled with it.
     */
    String pendingWord = "";
    List<FilterWord> filterWords;
    RelativeLayout emptyLayout;
    RelativeLayout deleteButtonLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReliablewordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        emptyLayout = binding.layerEmptyReliablewordList;
        deleteButtonLayout = binding.deleteReliablewordBtn;
        wordHandler = new FilterWordHandler(context);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        filterWords = wordHandler.getReliablewordList(MbookApplication.getNaverId());
        // An empty list shows the empty layout and hides the delete button, so the delete screen
        // cannot be opened with nothing to remove.
        if (filterWords.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            deleteButtonLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            deleteButtonLayout.setVisibility(View.VISIBLE);
        }

        // listView doubles as a first-run marker. The adapter is created once, and every later
        // resume only swaps in the new list. That includes the resume called directly after an
        // insert.
        if (listView == null) {
            listView = binding.lstReliablewordList;
            adapter = new FilterWordAdapter(context, filterWords);
            listView.setAdapter(adapter);
        } else {
            adapter.setFilterWordList(filterWords);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_monthly_smry_page:
                ObvarelTracker.getInstance().requestNClick("scd.home", 0, 0);
                goHomeActivity();
                break;
            case R.id.add_reliableword:
                ObvarelTracker.getInstance().requestNClick("sma.add", 0, 0);
                openAddDialog();
                break;
            case R.id.delete_reliableword:
                ObvarelTracker.getInstance().requestNClick("sma.del", 0, 0);
                Intent intent = new Intent(this, ConfigSmsReliablewordDeleteActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void openAddDialog() {
        showAddDialog("");
    }

    private void showAddDialog(String word) {
        // The limit is checked against the list loaded by the last onResume. At 100 words or more,
        // no input dialog opens at all.
        if (filterWords.size() >= 100) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("안내");
            alertDialogBuilder.setMessage("최대 100개까지 등록됩니다.");
            alertDialogBuilder.setPositiveButton("확인", null);
            showDialogIfActive(alertDialogBuilder.create());
        } else {
            final EditText input = new EditText(context);
            // Typed text is capped at 15 characters and passed through WhitespaceFilter; the
            // two-character minimum is enforced only when the user confirms.
            input.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(15), new WhitespaceFilter() });
            input.setHint("허용할 문구를 등록해주세요.");
            input.setHintTextColor(Color.parseColor(hintColor));

            // When the dialog is reopened after a rejected entry, the text is prefilled and the
            // cursor placed at its end. An empty word leaves the hint showing.
            if (word.length() > 0) {
                input.setText(word);
                input.setSelection(word.length());
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("문구추가");
            alertDialogBuilder.setView(input);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int id) {
                    // Uppercased before every check, so both the duplicate lookup and the stored
                    // word use the uppercase form. 'abc' and 'ABC' therefore count as the same
                    // word.
                    pendingWord = input.getText().toString().toUpperCase();
                    // Blank input only shows a notice; unlike the later checks, it does not reopen
                    // the add dialog.
                    if (StringUtils.isBlank(pendingWord)) {
                        AlertDialog.Builder bld = new AlertDialog.Builder(context);
                        bld.setMessage("문구를 입력하세요");
                        bld.setCancelable(false);
                        bld.setPositiveButton("확인", null);
                        showDialogIfActive(bld.create());
                        return;
                    }
                    // One-character words are rejected. For example, 'a' becomes 'A' with length
                    // 1, and the notice's OK button reopens the dialog with 'A' prefilled.
                    if (pendingWord.length() < 2) {
                        AlertDialog.Builder bld = new AlertDialog.Builder(context);
                        bld.setMessage("단어는 최소2자리 이상으로 입력해주세요");
                        bld.setCancelable(false);
                        bld.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showAddDialog(pendingWord);
                            }
                        });
                        showDialogIfActive(bld.create());
                        return;
                    }

                    // A count above zero means the handler already holds this word for the user
                    // id, so it is not inserted a second time.
                    int count = wordHandler.getReliablewordCount(MbookApplication.getNaverId(), pendingWord);
                    if (count > 0) {
                        AlertDialog.Builder bld = new AlertDialog.Builder(context);
                        bld.setMessage("이미 등록된 문구입니다");
                        bld.setCancelable(false);
                        bld.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showAddDialog(pendingWord);
                            }
                        });
                        showDialogIfActive(bld.create());
                        return;
                    }

                    wordHandler.insertReliableword(MbookApplication.getNaverId(), pendingWord);
                    Toast.makeText(getBaseContext(), "'"+pendingWord+"'가 포함된\n 카드/은행 문자내역이 등록됩니다", Toast.LENGTH_SHORT).show();
                    // Calling onResume directly reloads the list, updates the empty-state and
                    // delete-button layouts and pushes the new list into the adapter, because the
                    // activity itself never paused.
                    onResume();
                }
            });
            alertDialogBuilder.setNegativeButton("취소", null);
            Dialog alertDialog = alertDialogBuilder.create();
            // Asks the dialog's window to show the soft keyboard as soon as it appears, so the
            // user can type straight away; this is set on the created dialog before it is shown.
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            showDialogIfActive(alertDialog);
        }
    }

}
