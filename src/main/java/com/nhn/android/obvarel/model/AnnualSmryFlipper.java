/*
 * Groups the pieces of one annual summary view: the year string, its SmryGraph and graph View, the
 * MonthlySumItemRow list, and the ListView with its MonthlySumAdapter. Each setter only stores the
 * reference it receives. Nothing here creates, binds or cross-checks them, so the caller must keep
 * the adapter, the row list and the ListView consistent.
 */
package com.nhn.android.obvarel.model;

import android.view.View;
import android.widget.ListView;

import com.nhn.android.obvarel.adapter.MonthlySumAdapter;

import java.util.List;

public class AnnualSmryFlipper {
    private View graphView;
    private MonthlySumAdapter adapter;
    private String smryYear;
    private SmryGraph smryGraph;
    
    public MonthlySumAdapter getAdapter() {
        return adapter;
    }
    public View getGraphView() {
        return graphView;
    }
    public List<MonthlySumItemRow> getMonthlySumItemRowList() {
        return monthlySumItemRowList;
    }
    public SmryGraph getSmryGraph() {
        return smryGraph;
    }
    public ListView getSmryListView() {
        return smryListView;
    }
    public String getSmryYear() {
        return smryYear;
    }
    public void setAdapter(MonthlySumAdapter adapter) {
        this.adapter = adapter;
    }
    public void setGraphView(View graphView) {
        this.graphView = graphView;
    }
    public void setMonthlySumItemRowList(
            List<MonthlySumItemRow> monthlySumItemRowList) {
        this.monthlySumItemRowList = monthlySumItemRowList;
    }
    public void setSmryGraph(SmryGraph smryGraph) {
        this.smryGraph = smryGraph;
    }
    public void setSmryListView(ListView smryListView) {
        this.smryListView = smryListView;
    }
    public void setSmryYear(String smryYear) {
        this.smryYear = smryYear;
    }
    /**
     * These two fields are declared after the accessors but behave like the others: private, and
     * null until their setters run.
     */
    private List<MonthlySumItemRow> monthlySumItemRowList;    
    private ListView smryListView;
    
}
