/*
 * Lists fixed-amount items under a header row, fetched once in handleOnCreate and refetched in
 * onResume only when needsReload was set by a row tap or an add. Both load paths blank an item's
 * date when it equals the previous item's date, so each run of same-date items shows the date
 * once. Adds are capped at MAX_COUNT, counted from the adapter, and a null adapter means the first
 * load failed, which triggers reload(). Rows open ConfigFixedItemWriteActivity in "modify" mode
 * with the tapped item, and the add button opens it in "create" mode.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import analytics.ObvarelTracker;

import app.databinding.ConfigFixedItemListBinding;
import app.databinding.ConfigFixedItemListHeaderBinding;

import api.exception.WrappedException;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.FixedItemAdapter;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.model.FixedItem;

import java.util.List;

public class ConfigFixedItemListActivity extends MBookBaseActivity implements View.OnClickListener {

    /**
     * Cap on adapter items; with 100 already loaded, the add button shows a dialog instead.
     */
    private static final int MAX_COUNT = 100;

    private ConfigFixedItemListBinding binding;
    private ConfigFixedItemListHeaderBinding headerBinding;
    private View goMonthlySmryPageButton;
    private View addFixedItemButton;
    private View fixedItemEmptyView;
    private ListView listView;

    private FixedItemAdapter adapter;
    private boolean decimalEnabled;
    /**
     * Set just before the write screen launches so the following onResume refetches; it is cleared
     * only after a successful refetch, so a failed one is retried on the next resume.
     */
    private boolean needsReload;

    @Override
    public void handleOnCreate() {
        binding = ConfigFixedItemListBinding.inflate(getLayoutInflater());
        headerBinding = ConfigFixedItemListHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        decimalEnabled = MbookPreferences.getInstance(this).isDecimalEnable();
        needsReload = false;

        bindViews();

        try {
            loadFixedItemList();
        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
        }
    }

    private void bindViews() {
        goMonthlySmryPageButton = binding.goMonthlySmryPage;
        addFixedItemButton = binding.addFixedItem;
        fixedItemEmptyView = binding.fixedItemListEmpty;
        listView = binding.fixedItemList;
        goMonthlySmryPageButton.setOnClickListener(this);
        addFixedItemButton.setOnClickListener(this);
    }

    /**
     * If the fetch throws, nothing below runs and adapter stays null, which checkAndAddFixedItem
     * relies on.
     */
    private void loadFixedItemList() throws WrappedException {
        List<FixedItem> fixedItemList = MbookApi.getFixedItemList();

        // 같은 날짜가 이어지면 첫 항목에만 날짜를 남긴다
        String prevItemYmd = "";
        // Only adjacent repeats are blanked, compared ignoring case: dates A, A, B, A become A,
        // "", B, A. The items of the fetched list are changed in place.
        for (int i = 0; i < fixedItemList.size(); i++) {
            if (!prevItemYmd.equalsIgnoreCase(fixedItemList.get(i).getItemYmd())) {
                prevItemYmd = fixedItemList.get(i).getItemYmd();
            } else {
                fixedItemList.get(i).setItemYmd("");
            }
        }

        listView.addHeaderView(headerBinding.getRoot());

        adapter = new FixedItemAdapter(context, decimalEnabled, fixedItemList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0)
                    return;

                // Header offset: position 1 maps to adapter item 0.
                FixedItem fixedItem = adapter.getItem(position - 1);
                needsReload = true;

                ObvarelTracker.getInstance().requestNClick("sfx.list", position, 0);
                goWriteFixedItemActivity(fixedItem);
            }
        });

        if (fixedItemList.size() > 0) {
            fixedItemEmptyView.setVisibility(View.GONE);
        } else {
            fixedItemEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public void goWriteFixedItemActivity(FixedItem fixedItem) {
        Intent intent = new Intent(this, ConfigFixedItemWriteActivity.class);
        intent.putExtra("writeMode", "modify");
        intent.putExtra("fixedItem", fixedItem);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.go_monthly_smry_page:
            ObvarelTracker.getInstance().requestNClick("sfx.home", 0, 0);
            goHomeActivity();
            break;
        case R.id.add_fixed_item:
            checkAndAddFixedItem();
            break;
        }
    }

    private void checkAndAddFixedItem() {
        // Null only when the fetch in handleOnCreate threw before the adapter was built.
        if (adapter == null) {
            Toast.makeText(context, "통신 문제로 추가되지 않습니다.", Toast.LENGTH_LONG).show();
            reload();
            return;
        }

        // Counts what the adapter last received, so the cap reflects the most recent successful
        // load.
        if (adapter.getCount() < MAX_COUNT) {
            needsReload = true;
            goCreateFixedItemActivity();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("고정금액 내역 추가");
            builder.setMessage("최대 " + MAX_COUNT + "개까지 추가할 수 있습니다.");
            builder.setCancelable(false);
            builder.setPositiveButton("확인", null);
            showDialogIfActive(builder.create());
        }
    }

    private void goCreateFixedItemActivity() {
        ObvarelTracker.getInstance().requestNClick("sfx.add", 0, 0);
        Intent intent = new Intent(this, ConfigFixedItemWriteActivity.class);
        intent.putExtra("writeMode", "create");
        startActivity(intent);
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

        // Skips the network call on resumes that did not follow a tap or an add, including the
        // first resume right after handleOnCreate loaded the list.
        if (needsReload == false)
            return;

        try {
            List<FixedItem> list = MbookApi.getFixedItemList();
            String prevItemYmd = "";

            // Same adjacent-date blanking as in loadFixedItemList, so both paths show dates the
            // same way.
            for (int i = 0; i < list.size(); ++i) {
                if (!prevItemYmd.equalsIgnoreCase(list.get(i).getItemYmd()))
                    prevItemYmd = list.get(i).getItemYmd();
                else
                    list.get(i).setItemYmd("");
            }

            // Reuses the adapter, header and click listener set up in loadFixedItemList; only the
            // data is swapped.
            adapter.setFixedItemList(list);
            adapter.notifyDataSetChanged();

            if (adapter.getCount() > 0) {
                fixedItemEmptyView.setVisibility(View.GONE);
            } else {
                fixedItemEmptyView.setVisibility(View.VISIBLE);
            }
            needsReload = false;
        } catch (WrappedException we) {
            processRemoteDataHandlingException(we);
        }
    }

}
