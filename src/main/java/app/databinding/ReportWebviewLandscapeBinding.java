/*
 * Holds typed references to the four required child views of the report_webview_landscape layout,
 * with the root kept private behind getRoot. inflate builds the tree and passes it to bind. bind
 * looks up each child by id in turn, then constructs the binding; the first missing id stops the
 * lookups and is reported in the exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ReportWebviewLandscapeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final RelativeLayout layerChartError;

    @NonNull
    public final RelativeLayout layerChartLoading;

    /**
     * Typed as the platform WebView, so the view under this id must be a WebView or a subclass, or
     * the cast in bind fails.
     */
    @NonNull
    public final WebView wvReportLandscapeChart;

    /**
     * Private so instances come only from bind, after each lookup has returned non-null.
     */
    private ReportWebviewLandscapeBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageButton btnClose, @NonNull RelativeLayout layerChartError,
            @NonNull RelativeLayout layerChartLoading, @NonNull WebView wvReportLandscapeChart) {
        this.rootLayout = rootLayout;
        this.btnClose = btnClose;
        this.layerChartError = layerChartError;
        this.layerChartLoading = layerChartLoading;
        this.wvReportLandscapeChart = wvReportLandscapeChart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ReportWebviewLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; attaching is done through addView,
     * which requires parent to be non-null when attachToParent is true.
     */
    @NonNull
    public static ReportWebviewLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_webview_landscape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If btnClose and layer_chart_error are found but layer_chart_loading is not, id still holds
     * R.id.layer_chart_loading at the break. The message names that id, and the WebView lookup
     * never runs.
     */
    @NonNull
    public static ReportWebviewLandscapeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.layer_chart_error;
            RelativeLayout layerChartError = ViewBindings.findChildViewById(rootView, id);
            if (layerChartError == null) {
                break missingId;
            }

            id = R.id.layer_chart_loading;
            RelativeLayout layerChartLoading = ViewBindings.findChildViewById(rootView, id);
            if (layerChartLoading == null) {
                break missingId;
            }

            id = R.id.wvReportLandscapeChart;
            WebView wvReportLandscapeChart = ViewBindings.findChildViewById(rootView, id);
            if (wvReportLandscapeChart == null) {
                break missingId;
            }

            // rootView is cast without a check, so a root that is not a RelativeLayout throws
            // ClassCastException even after every child was found.
            return new ReportWebviewLandscapeBinding((RelativeLayout) rootView, btnClose,
                layerChartError, layerChartLoading, wvReportLandscapeChart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
