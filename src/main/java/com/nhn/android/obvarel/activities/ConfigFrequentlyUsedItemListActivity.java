/*
 * Lists frequently used entries under a header row, read through FrequentlyUsedItemHandler with
 * the id MbookApplication returns. onCreate first opens the database once, guarded by a preference
 * flag. It then loads the items together with outgo and income category lists, and all of these go
 * to the adapter. A row tap opens the outgo or income write screen in "modify" mode, chosen by the
 * row's item type. The add button opens the outgo screen in "create" mode when the handler allows
 * another item. Both paths set needsReload so the next onResume re-reads the items into the same
 * adapter.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import analytics.ObvarelTracker;

import app.databinding.FrequentlyUsedItemListBinding;
import app.databinding.FrequentlyUsedItemListHeaderBinding;

import api.exception.WrappedException;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.FrequentlyUsedItemAdapter;
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.CategoryHandler;
import com.nhn.android.obvarel.handler.FrequentlyUsedItemHandler;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.Lcat;
import com.nhn.android.obvarel.model.MbookItemRow;

import obvarel.database.FrequentlyUsedItemDbHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ConfigFrequentlyUsedItemListActivity extends MBookBaseActivity implements View.OnClickListener {

    /**
     * Rows whose type equals this go to the outgo screen; any other type, including null since
     * StringUtils.equals is null-safe, goes to the income screen.
     */
    private static final String ITEM_TYPE_OUTGO = "outgo";

    private FrequentlyUsedItemListBinding binding;
    private FrequentlyUsedItemHandler frequentlyUsedItemHandler;
    private AccountCardInfoManager accountInfoHandler;
    private CategoryHandler categoryHandler;

    private View goMonthlySmryPageButton;
    private View addFrequentlyUsedItemButton;
    private View emptyView;
    private FrequentlyUsedItemListHeaderBinding headerBinding;
    private ListView listView;
    private FrequentlyUsedItemAdapter adapter;
    /**
     * Set before any write screen opens; onResume re-reads the items and clears it.
     */
    private boolean needsReload;
    private boolean decimalEnabled;
    /**
     * Accounts in use, fetched during loading and used to build the outgo category list with asset
     * group names.
     */
    private List<AccountInfo> usedAccountInfoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FrequentlyUsedItemListBinding.inflate(getLayoutInflater());
        headerBinding = FrequentlyUsedItemListHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        decimalEnabled = MbookPreferences.getInstance(this).isDecimalEnable();
        needsReload = false;
        frequentlyUsedItemHandler = new FrequentlyUsedItemHandler(context);
        bindViews();

        try {
            // The flag is written only after the open and close succeed, so if opening throws, the
            // step runs again on the next create.
            if (!MbookPreferences.getInstance(context).isMigrateFrequentryUsedItem()) {
                // db 를 한 번 열어 생성/업그레이드를 유도합니다.
                FrequentlyUsedItemDbHelper helper = new FrequentlyUsedItemDbHelper(context);
                helper.getReadableDatabase().close();
                MbookPreferences.getInstance(context).setMigrateFrequentryUsedItem(true);
            }

            // A WrappedException here leaves adapter null, which makes onResume return early for
            // the life of this screen.
            loadFrequentlyUsedItems();
        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Null when loading in onCreate threw, so there is no adapter to refresh.
        if (adapter == null)
            return;

        if (needsReload) {
            // Only the item rows are re-read; the category lists stay as passed to the adapter in
            // onCreate.
            List<MbookItemRow> mbookItemRowList = frequentlyUsedItemHandler
                    .getFrequentlyUsedMbookItemList(MbookApplication.getNaverId());
            adapter.setMbookItemRowList(mbookItemRowList);
            adapter.notifyDataSetChanged();
            if (adapter.getCount() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            needsReload = false;
        }
    }

    private void bindViews() {
        goMonthlySmryPageButton = binding.goMonthlySmryPage;
        addFrequentlyUsedItemButton = binding.addFrequentlyUsedItem;
        emptyView = binding.frequentlyUsedItemListEmpty;
        listView = binding.frequentlyUsedItemList;
        goMonthlySmryPageButton.setOnClickListener(this);
        addFrequentlyUsedItemButton.setOnClickListener(this);
    }

    /**
     * Builds the handlers and both category lists the adapter needs, then attaches the header,
     * adapter and click listener once.
     */
    private void loadFrequentlyUsedItems() throws WrappedException {
        List<MbookItemRow> frequentlyUsedList = frequentlyUsedItemHandler
                .getFrequentlyUsedMbookItemList(MbookApplication.getNaverId());
        accountInfoHandler = new AccountCardInfoManager();
        categoryHandler = new CategoryHandler();
        usedAccountInfoList = accountInfoHandler.getUsedAccountInfoList();
        List<Lcat> listOutgoLcatWithAssetAndGroup = categoryHandler.getOutgoCatListWithAssetGroupName(usedAccountInfoList);
        List<Lcat> incomeCatList = categoryHandler.getIncomeCatList();

        // Provisional; the count check at the end of this method sets the final visibility.
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.addHeaderView(headerBinding.getRoot());
        adapter = new FrequentlyUsedItemAdapter(context, decimalEnabled, frequentlyUsedList,
                listOutgoLcatWithAssetAndGroup, incomeCatList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0)
                    return;

                // Header offset: position 1 maps to adapter item 0.
                MbookItemRow mbookItemRow = adapter.getItem(position - 1);
                needsReload = true;
                ObvarelTracker.getInstance().requestNClick("sof.list", position, 0);
                if (StringUtils.equals(mbookItemRow.getItemType(), ITEM_TYPE_OUTGO)) {
                    goWriteFrequentlyUsedOutgoItemActivity(mbookItemRow);
                } else {
                    goWriteFrequentlyUsedIncomeItemActivity(mbookItemRow);
                }
            }
        });

        if (adapter.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both modify launchers send the same extras and differ only in the target screen.
     */
    public void goWriteFrequentlyUsedIncomeItemActivity(MbookItemRow mbookItemRow) {
        Intent intent = new Intent(this, ConfigWriteFrequentlyUsedIncomeItemActivity.class);
        intent.putExtra("writeMode", "modify");
        intent.putExtra("mbookItem", mbookItemRow);
        startActivity(intent);
    }

    public void goWriteFrequentlyUsedOutgoItemActivity(MbookItemRow mbookItemRow) {
        Intent intent = new Intent(this, ConfigWriteFrequentlyUsedOutgoItemActivity.class);
        intent.putExtra("writeMode", "modify");
        intent.putExtra("mbookItem", mbookItemRow);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.go_monthly_smry_page:
            ObvarelTracker.getInstance().requestNClick("sof.home", 0, 0);
            goHomeActivity();
            break;
        case R.id.add_frequently_used_item:
            checkAndAddFrequentlyUsedItem();
            break;
        }
    }

    private void checkAndAddFrequentlyUsedItem() {
        // The cap is decided by the handler, not counted here; the dialog text states the limit as
        // 30.
        if (frequentlyUsedItemHandler.isAbleToAddFrequentlyUsedMbookItem(MbookApplication.getNaverId()) == false) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("자주쓰는 내역 추가");
            builder.setMessage("최대 30개까지 추가할 수 있습니다.");
            builder.setCancelable(false);
            builder.setPositiveButton("확인", null);
            showDialogIfActive(builder.create());
        } else {
            needsReload = true;
            // The no-argument overload opens a blank outgo form; from this screen the income form
            // is reached only by tapping an existing income row.
            goWriteFrequentlyUsedOutgoItemActivity();
        }
    }

    private void goWriteFrequentlyUsedOutgoItemActivity() {
        ObvarelTracker.getInstance().requestNClick("sof.add", 0, 0);
        Intent intent = new Intent(this, ConfigWriteFrequentlyUsedOutgoItemActivity.class);
        intent.putExtra("writeMode", "create");
        startActivity(intent);
    }

}
