/*
 * Shows the user's cards in a list under a header row. handleOnCreate builds the views with an
 * empty adapter, and every resume fetches the cards from MbookApi, toggles the empty-state layer
 * and hands the list to the adapter. Tapping a row opens ConfigCardWriteActivity in "modify" mode
 * with that card. The add button opens it in "create" mode unless the list never loaded or already
 * holds 100 cards. cardInfoList is shared by the resume fetch and both click paths, so clicks
 * always act on the most recent successful fetch.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import analytics.ObvarelTracker;

import app.databinding.ConfigCardHeaderBinding;
import app.databinding.ConfigCardListBinding;

import api.exception.WrappedException;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.ConfigCardAdapter;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.model.CardInfo;

import java.util.Collections;
import java.util.List;

public class ConfigCardListActivity extends MBookBaseActivity implements View.OnClickListener {

    private ConfigCardListBinding binding;
    private ConfigCardHeaderBinding headerBinding;
    private ConfigCardAdapter cardListAdapter;
    private ListView cardListView;
    /**
     * Assigned only in handleOnResume; it stays null while no fetch has succeeded, and the add
     * button reads null as a communication failure.
     */
    private List<CardInfo> cardInfoList;
    private RelativeLayout emptyCardListLayer;

    @Override
    public void handleOnCreate() {
        binding = ConfigCardListBinding.inflate(getLayoutInflater());
        headerBinding = ConfigCardHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        emptyCardListLayer = binding.layerEmptyCardList;
        cardListView = binding.lstCardList;
        // Starts empty on purpose; the real list arrives in handleOnResume, which runs after
        // onCreate.
        cardListAdapter = new ConfigCardAdapter(this, Collections.<CardInfo> emptyList());

        // The header takes list position 0, so every card's position is one more than its index in
        // cardInfoList.
        cardListView.addHeaderView(headerBinding.getRoot());
        cardListView.setAdapter(cardListAdapter);
        cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 은 헤더
                if (position > 0) {
                    ObvarelTracker.getInstance().requestNClick("scd.list", position, 0);
                    Intent intent = new Intent(context, ConfigCardWriteActivity.class);
                    intent.putExtra("writeMode", "modify");
                    // position - 1 turns a list position into a list index, e.g. tapping the first
                    // card (position 1) sends cardInfoList.get(0); the cast needs the CardInfo
                    // object to be Parcelable at runtime.
                    intent.putExtra("cardInfo", (Parcelable) cardInfoList.get(position - 1));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void handleOnResume() {
        try {
            // Refetched on every resume so that changes made on the write screen appear on return.
            cardInfoList = MbookApi.getCardInfoList();
            if (cardInfoList.size() == 0) {
                emptyCardListLayer.setVisibility(View.VISIBLE);
            } else {
                emptyCardListLayer.setVisibility(View.GONE);
            }
            cardListAdapter.setCardInfoList(cardInfoList);
        } catch (WrappedException e) {
            // On failure cardInfoList keeps its previous value (null before the first success) and
            // the adapter is left unchanged.
            processRemoteDataHandlingException(e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.go_monthly_smry_page:
            ObvarelTracker.getInstance().requestNClick("scd.home", 0, 0);
            goHomeActivity();
            break;

        case R.id.add_card:
            // Null means no fetch has succeeded yet, so reload() retries instead of opening the
            // form.
            if (cardInfoList == null) {
                Toast.makeText(context, "통신 문제로 추가되지 않습니다.", Toast.LENGTH_LONG).show();
                reload();
            } else if (cardInfoList.size() >= 100) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("카드 추가");
                builder.setMessage("카드는 최대 100개까지 추가할 수 있습니다.");
                builder.setPositiveButton("확인", null);
                showDialogIfActive(builder.create());
            } else {
                ObvarelTracker.getInstance().requestNClick("scd.add", 0, 0);
                Intent intent = new Intent(this, ConfigCardWriteActivity.class);
                intent.putExtra("writeMode", "create");
                startActivity(intent);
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
        // handleOnResume uses emptyCardListLayer and cardListAdapter, which handleOnCreate set in
        // onCreate before this first runs.
        handleOnResume();
    }

}
