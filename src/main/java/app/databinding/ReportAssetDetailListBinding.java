/*
 * Holds typed references to the views of the report_asset_detail_list layout, for callers that
 * fill that screen and react to it. inflate builds the tree from the layout resource and passes
 * its root to bind. bind looks up twenty-four children by id, reuses the root itself for
 * monthlySmryMain and hands everything to the private constructor. The binding does not change
 * once built, and a missing id makes bind throw rather than return a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

/**
 * Exposes twenty-five public view fields, all final and non-null once bind succeeds; the root is
 * reached through getRoot.
 */
public final class ReportAssetDetailListBinding implements ViewBinding {
    /**
     * Always the same object as monthlySmryMain, because bind passes rootView for both.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout closeNotiForTouchFaceIcon;

    @NonNull
    public final ListView curDailySmryList;

    @NonNull
    public final ImageView faceIconInNoti;

    /**
     * Typed as LinearLayout here, while the config_cat binding types the same footer id as
     * RelativeLayout; each binding matches its own layout.
     */
    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final Button goAnnualSummryPage;

    @NonNull
    public final Button goConfigPage;

    @NonNull
    public final RelativeLayout goHomeBtn;

    @NonNull
    public final Button goMonthlySmryPage;

    @NonNull
    public final Button goStatisticsPage;

    @NonNull
    public final Button goWritePageBtn;

    @NonNull
    public final RelativeLayout header2;

    @NonNull
    public final ImageView imgCardImage;

    @NonNull
    public final RelativeLayout layerEmptyAsset;

    @NonNull
    public final RelativeLayout loadingView;

    /**
     * Not looked up by id. It is the root, so getRoot() and this field return one view, and
     * changes made through either affect both.
     */
    @NonNull
    public final RelativeLayout monthlySmryMain;

    @NonNull
    public final ImageView newNoticeIcon;

    @NonNull
    public final ImageView nextBtn;

    @NonNull
    public final RelativeLayout notiForTouchFaceIcon;

    @NonNull
    public final ImageView prevBtn;

    @NonNull
    public final RelativeLayout repInText;

    @NonNull
    public final RelativeLayout reportTitle;

    @NonNull
    public final TextView txtCardTitleTop1;

    @NonNull
    public final TextView txtSelectPeriod;

    @NonNull
    public final TextView txtSelectYm;

    /**
     * A ProgressBar, unlike the RelativeLayout loadingView, so the two fields point at different
     * views with different ids.
     */
    @NonNull
    public final ProgressBar viewerLoadingAni;

    /**
     * Private so every instance passes the lookups in bind first; it only copies the arguments
     * into the final fields.
     */
    private ReportAssetDetailListBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout closeNotiForTouchFaceIcon, @NonNull ListView curDailySmryList,
            @NonNull ImageView faceIconInNoti, @NonNull LinearLayout footer,
            @NonNull Button goAnnualSummryPage, @NonNull Button goConfigPage,
            @NonNull RelativeLayout goHomeBtn, @NonNull Button goMonthlySmryPage,
            @NonNull Button goStatisticsPage, @NonNull Button goWritePageBtn,
            @NonNull RelativeLayout header2, @NonNull ImageView imgCardImage,
            @NonNull RelativeLayout layerEmptyAsset, @NonNull RelativeLayout loadingView,
            @NonNull RelativeLayout monthlySmryMain, @NonNull ImageView newNoticeIcon,
            @NonNull ImageView nextBtn, @NonNull RelativeLayout notiForTouchFaceIcon,
            @NonNull ImageView prevBtn, @NonNull RelativeLayout repInText,
            @NonNull RelativeLayout reportTitle, @NonNull TextView txtCardTitleTop1,
            @NonNull TextView txtSelectPeriod, @NonNull TextView txtSelectYm,
            @NonNull ProgressBar viewerLoadingAni) {
        this.rootLayout = rootLayout;
        this.closeNotiForTouchFaceIcon = closeNotiForTouchFaceIcon;
        this.curDailySmryList = curDailySmryList;
        this.faceIconInNoti = faceIconInNoti;
        this.footer = footer;
        this.goAnnualSummryPage = goAnnualSummryPage;
        this.goConfigPage = goConfigPage;
        this.goHomeBtn = goHomeBtn;
        this.goMonthlySmryPage = goMonthlySmryPage;
        this.goStatisticsPage = goStatisticsPage;
        this.goWritePageBtn = goWritePageBtn;
        this.header2 = header2;
        this.imgCardImage = imgCardImage;
        this.layerEmptyAsset = layerEmptyAsset;
        this.loadingView = loadingView;
        this.monthlySmryMain = monthlySmryMain;
        this.newNoticeIcon = newNoticeIcon;
        this.nextBtn = nextBtn;
        this.notiForTouchFaceIcon = notiForTouchFaceIcon;
        this.prevBtn = prevBtn;
        this.repInText = repInText;
        this.reportTitle = reportTitle;
        this.txtCardTitleTop1 = txtCardTitleTop1;
        this.txtSelectPeriod = txtSelectPeriod;
        this.txtSelectYm = txtSelectYm;
        this.viewerLoadingAni = viewerLoadingAni;
    }

    /**
     * Returns the stored root, which is the same instance as monthlySmryMain.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params by a
     * container.
     */
    @NonNull
    public static ReportAssetDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params while false stops the inflater from attaching, so root is
     * the layout's own root. Attaching happens through addView, which requires a non-null parent
     * whenever attachToParent is true.
     */
    @NonNull
    public static ReportAssetDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_asset_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries each id in a fixed order, recording it in id before the lookup. The first null result
     * breaks out of the labeled block past the return, and the exception reports that id. Example:
     * every view through goHomeBtn is found but go_monthly_smry_page is missing. id then holds
     * R.id.go_monthly_smry_page, the message names that resource, and go_statistics_page and the
     * later ids are never looked up.
     */
    @NonNull
    public static ReportAssetDetailListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is only a jump target: success returns from inside it, and any break
        // falls through to the error path below.
        missingId: {
            id = R.id.close_noti_for_touch_face_icon;
            // The lookup's generic result is cast to the variable's type, so a view of another
            // class under this id throws ClassCastException instead of returning null.
            RelativeLayout closeNotiForTouchFaceIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeNotiForTouchFaceIcon == null) {
                break missingId;
            }

            id = R.id.cur_daily_smry_list;
            ListView curDailySmryList = ViewBindings.findChildViewById(rootView, id);
            if (curDailySmryList == null) {
                break missingId;
            }

            id = R.id.face_icon_in_noti;
            ImageView faceIconInNoti = ViewBindings.findChildViewById(rootView, id);
            if (faceIconInNoti == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.go_annual_summry_page;
            Button goAnnualSummryPage = ViewBindings.findChildViewById(rootView, id);
            if (goAnnualSummryPage == null) {
                break missingId;
            }

            id = R.id.go_config_page;
            Button goConfigPage = ViewBindings.findChildViewById(rootView, id);
            if (goConfigPage == null) {
                break missingId;
            }

            id = R.id.go_home_btn;
            RelativeLayout goHomeBtn = ViewBindings.findChildViewById(rootView, id);
            if (goHomeBtn == null) {
                break missingId;
            }

            id = R.id.go_monthly_smry_page;
            Button goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
            if (goMonthlySmryPage == null) {
                break missingId;
            }

            id = R.id.go_statistics_page;
            Button goStatisticsPage = ViewBindings.findChildViewById(rootView, id);
            if (goStatisticsPage == null) {
                break missingId;
            }

            // This id is written in camel case, unlike the snake_case ids around it; the field
            // name comes out the same either way.
            id = R.id.goWritePageBtn;
            Button goWritePageBtn = ViewBindings.findChildViewById(rootView, id);
            if (goWritePageBtn == null) {
                break missingId;
            }

            id = R.id.header2;
            RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
            if (header2 == null) {
                break missingId;
            }

            id = R.id.imgCardImage;
            ImageView imgCardImage = ViewBindings.findChildViewById(rootView, id);
            if (imgCardImage == null) {
                break missingId;
            }

            id = R.id.layerEmptyAsset;
            RelativeLayout layerEmptyAsset = ViewBindings.findChildViewById(rootView, id);
            if (layerEmptyAsset == null) {
                break missingId;
            }

            // Up to this step a missing view is reported by its id. From the next step on, a root
            // that is not a RelativeLayout throws ClassCastException before the remaining ids are
            // checked.
            id = R.id.loadingView;
            RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root view itself is the monthly summary container
            RelativeLayout monthlySmryMain = (RelativeLayout) rootView;

            // Lookups resume after the root reuse; their order decides which id is reported when
            // several are missing.
            id = R.id.new_notice_icon;
            ImageView newNoticeIcon = ViewBindings.findChildViewById(rootView, id);
            if (newNoticeIcon == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.noti_for_touch_face_icon;
            RelativeLayout notiForTouchFaceIcon = ViewBindings.findChildViewById(rootView, id);
            if (notiForTouchFaceIcon == null) {
                break missingId;
            }

            id = R.id.prevBtn;
            ImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
            if (prevBtn == null) {
                break missingId;
            }

            id = R.id.rep_in_text;
            RelativeLayout repInText = ViewBindings.findChildViewById(rootView, id);
            if (repInText == null) {
                break missingId;
            }

            id = R.id.report_title;
            RelativeLayout reportTitle = ViewBindings.findChildViewById(rootView, id);
            if (reportTitle == null) {
                break missingId;
            }

            id = R.id.txtCardTitleTop1;
            TextView txtCardTitleTop1 = ViewBindings.findChildViewById(rootView, id);
            if (txtCardTitleTop1 == null) {
                break missingId;
            }

            id = R.id.txtSelectPeriod;
            TextView txtSelectPeriod = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectPeriod == null) {
                break missingId;
            }

            id = R.id.txtSelectYm;
            TextView txtSelectYm = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectYm == null) {
                break missingId;
            }

            id = R.id.viewerLoadingAni;
            ProgressBar viewerLoadingAni = ViewBindings.findChildViewById(rootView, id);
            if (viewerLoadingAni == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups succeed; rootView is passed twice, once
            // as the private root and once as monthlySmryMain.
            return new ReportAssetDetailListBinding((RelativeLayout) rootView,
                closeNotiForTouchFaceIcon, curDailySmryList, faceIconInNoti, footer,
                goAnnualSummryPage, goConfigPage, goHomeBtn, goMonthlySmryPage, goStatisticsPage,
                goWritePageBtn, header2, imgCardImage, layerEmptyAsset, loadingView,
                monthlySmryMain, newNoticeIcon, nextBtn, notiForTouchFaceIcon, prevBtn, repInText,
                reportTitle, txtCardTitleTop1, txtSelectPeriod, txtSelectYm, viewerLoadingAni);
        }
        // getResourceName gives the full package:type/entry name of the last id tried, which is
        // the first one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
