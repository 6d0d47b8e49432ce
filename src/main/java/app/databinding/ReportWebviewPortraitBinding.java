/*
 * Binds the portrait report chart layout, which holds a WebView for the chart and two overlay
 * layers for the loading and error states. inflate builds the tree from
 * R.layout.report_webview_portrait and hands it to bind, which resolves the three views by ID and
 * throws on the first missing one. Unlike the other bindings, the root here is a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ReportWebviewPortraitBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind throws ClassCastException if the layout's root is any other
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layerChartError;

  @NonNull
  public final RelativeLayout layerChartLoading;

  @NonNull
  public final WebView wvReportChart;

  private ReportWebviewPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layerChartError, @NonNull RelativeLayout layerChartLoading,
      @NonNull WebView wvReportChart) {
    this.rootView = rootView;
    this.layerChartError = layerChartError;
    this.layerChartLoading = layerChartLoading;
    this.wvReportChart = wvReportChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The override narrows the return type to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ReportWebviewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportWebviewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this root; when attachToParent is true, the parent
    // is required and must not be null.
    View root = inflater.inflate(R.layout.report_webview_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportWebviewPortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.wvReportChart;
      // A view with this ID that is not a WebView throws ClassCastException here instead of
      // breaking out.
      WebView wvReportChart = ViewBindings.findChildViewById(rootView, id);
      if (wvReportChart == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a missing child is reported
      // first.
      return new ReportWebviewPortraitBinding((LinearLayout) rootView, layerChartError,
          layerChartLoading, wvReportChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name and not by its integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
