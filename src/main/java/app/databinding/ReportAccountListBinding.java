/*
 * Wraps one inflated report-account screen layout and hands callers typed references to its root
 * RelativeLayout and thirty-five required child views. Callers get an instance either by inflating
 * the layout through one of the inflate overloads or by passing an existing view to bind. Both
 * paths end in bind, which looks up every child by resource ID and stops at the first one it
 * cannot find. The instance is immutable: every field is final and set once by the private
 * constructor, so a binding always describes the view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

/** ReportAccountList 레이아웃 바인딩 */
public final class ReportAccountListBinding implements ViewBinding {
    /** 루트 뷰 */
    @NonNull
    private final RelativeLayout rawSourceRoot;

    /** 자산현황 */
    @NonNull
    public final RelativeLayout btnReportAssetStatus;

    /** 현금/카드 */
    @NonNull
    public final RelativeLayout btnReportCardCash;

    /** 수입차트 */
    @NonNull
    public final RelativeLayout btnReportIncomeLcat;

    /** 지출차트 */
    @NonNull
    public final RelativeLayout btnReportOutgoLcat;

    /** 연간결산서 바로가기 버튼 */
    @NonNull
    public final Button goAnnualSummryPage;

    /** 설정 */
    @NonNull
    public final Button goConfigPage;
    /** 홈 버튼 */
    @NonNull
    public final RelativeLayout goHomeBtn;
    /** 월결산서 바로가기 버튼 */
    @NonNull
    public final Button goMonthlySmryPage;

    /** 통계 페이지 바로가기 */
    @NonNull
    public final ImageView goStatisticsPage;

    /** 가계부쓰기 버튼 */
    @NonNull
    public final Button goWritePageBtn;

    /** 카드 아이콘 */
    @NonNull
    public final ImageView ivCardIcon;

    /** 닫기 버튼 */
    @NonNull
    public final ImageView ivCloseBubble;

    /** 계정관리 */
    @NonNull
    public final LinearLayout ivManageAccount;

    /** 카드관리 */
    @NonNull
    public final LinearLayout ivManageCard;

    /** 계정정보 레이어 */
    @NonNull
    public final LinearLayout layerAccountList;

    /** 도움말 말풍선 */
    @NonNull
    public final RelativeLayout layerBubbleHelp;

    /** 차트 에러 */
    @NonNull
    public final RelativeLayout layerChartError;

    /** 차트 프로그레스 */
    @NonNull
    public final RelativeLayout layerChartLoading;

    /** 내용이 없을때 나타남 */
    @NonNull
    public final RelativeLayout layerReportAccountEmpty;

    /** 목록 헤더 비율 */
    @NonNull
    public final TextView listHeaderRatio;

    /** 통계 계정 리스트 */
    @NonNull
    public final ListView lstAccountList;

    /** 새소식 알림 */
    @NonNull
    public final ImageView newNoticeIcon;

    /** 다음 선택 */
    @NonNull
    public final ImageView nextBtn;

    /** 이전 선택 */
    @NonNull
    public final ImageView prevBtn;

    /** 계정 헤더 */
    @NonNull
    public final RelativeLayout repAccountHeader;

    /** 계정 메뉴 */
    @NonNull
    public final LinearLayout repAccountMenus;

    /**
     * Required like every other field: bind fails if the layout has no rep_in_text view, and it
     * must be a RelativeLayout there.
     */
    @NonNull
    public final RelativeLayout repInText;

    /** 리포트 제목 */
    @NonNull
    public final RelativeLayout reportTitle;

    /** 도움말  */
    @NonNull
    public final TextView txtHelpEx1;
    /**
     * Second help description text; bind fails if txtHelpEx2 is absent.
     */
    @NonNull
    public final TextView txtHelpEx2;
    /**
     * First help title text, filled from txtHelpTitle1.
     */
    @NonNull
    public final TextView txtHelpTitle1;
    /**
     * Second help title text, filled from txtHelpTitle2.
     */
    @NonNull
    public final TextView txtHelpTitle2;

    /** 기간  */
    @NonNull
    public final TextView txtSelectPeriod;

    /** 년월  */
    @NonNull
    public final TextView txtSelectYm;

    /** 통계 웹 차트  */
    @NonNull
    public final WebView wvReportChart;

    /** ReportAccountList 생성자 설정 */
    private ReportAccountListBinding(
            @NonNull RelativeLayout rawSourceRoot,
            @NonNull RelativeLayout btnReportAssetStatus,
            @NonNull RelativeLayout btnReportCardCash,
            @NonNull RelativeLayout btnReportIncomeLcat,
            @NonNull RelativeLayout btnReportOutgoLcat,
            @NonNull Button goAnnualSummryPage,
            @NonNull Button goConfigPage,
            @NonNull RelativeLayout goHomeBtn,
            @NonNull Button goMonthlySmryPage,
            @NonNull ImageView goStatisticsPage,
            @NonNull Button goWritePageBtn,
            @NonNull ImageView ivCardIcon,
            @NonNull ImageView ivCloseBubble,
            @NonNull LinearLayout ivManageAccount,
            @NonNull LinearLayout ivManageCard,
            @NonNull LinearLayout layerAccountList,
            @NonNull RelativeLayout layerBubbleHelp,
            @NonNull RelativeLayout layerChartError,
            @NonNull RelativeLayout layerChartLoading,
            @NonNull RelativeLayout layerReportAccountEmpty,
            @NonNull TextView listHeaderRatio,
            @NonNull ListView lstAccountList,
            @NonNull ImageView newNoticeIcon,
            @NonNull ImageView nextBtn,
            @NonNull ImageView prevBtn,
            @NonNull RelativeLayout repAccountHeader,
            @NonNull LinearLayout repAccountMenus,
            @NonNull RelativeLayout repInText,
            @NonNull RelativeLayout reportTitle,
            @NonNull TextView txtHelpEx1,
            @NonNull TextView txtHelpEx2,
            @NonNull TextView txtHelpTitle1,
            @NonNull TextView txtHelpTitle2,
            @NonNull TextView txtSelectPeriod,
            @NonNull TextView txtSelectYm,
            @NonNull WebView wvReportChart
    ) {
        // The constructor only copies references and does no checks of its own. It is private, so
        // bind is the only caller, and bind calls it only after every lookup has returned a
        // non-null view.
        this.rawSourceRoot = rawSourceRoot;
        this.btnReportAssetStatus = btnReportAssetStatus;
        this.btnReportCardCash = btnReportCardCash;
        this.btnReportIncomeLcat = btnReportIncomeLcat;
        this.btnReportOutgoLcat = btnReportOutgoLcat;
        this.goAnnualSummryPage = goAnnualSummryPage;
        this.goConfigPage = goConfigPage;
        this.goHomeBtn = goHomeBtn;
        this.goMonthlySmryPage = goMonthlySmryPage;
        this.goStatisticsPage = goStatisticsPage;
        this.goWritePageBtn = goWritePageBtn;
        this.ivCardIcon = ivCardIcon;
        this.ivCloseBubble = ivCloseBubble;
        this.ivManageAccount = ivManageAccount;
        this.ivManageCard = ivManageCard;
        this.layerAccountList = layerAccountList;
        this.layerBubbleHelp = layerBubbleHelp;
        this.layerChartError = layerChartError;
        this.layerChartLoading = layerChartLoading;
        this.layerReportAccountEmpty = layerReportAccountEmpty;
        this.listHeaderRatio = listHeaderRatio;
        this.lstAccountList = lstAccountList;
        this.newNoticeIcon = newNoticeIcon;
        this.nextBtn = nextBtn;
        this.prevBtn = prevBtn;
        this.repAccountHeader = repAccountHeader;
        this.repAccountMenus = repAccountMenus;
        this.repInText = repInText;
        this.reportTitle = reportTitle;
        this.txtHelpEx1 = txtHelpEx1;
        this.txtHelpEx2 = txtHelpEx2;
        this.txtHelpTitle1 = txtHelpTitle1;
        this.txtHelpTitle2 = txtHelpTitle2;
        this.txtSelectPeriod = txtSelectPeriod;
        this.txtSelectYm = txtSelectYm;
        this.wvReportChart = wvReportChart;
    }
    /** 루트 뷰 반환 */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view object that bind received, so a caller can hand it to
        // setContentView or a parent without another lookup.
        return rawSourceRoot;
    }
    /** bind 설정: 필수 뷰가 없으면 해당 ID로 NullPointerException 발생 */
    @NonNull
    public static ReportAccountListBinding bind(@NonNull View rawSource) {
        // Holds the ID of the lookup in progress. It is set before each search, so after an early
        // exit it still names the view that was not found.
        int viewId;
        // These locals are declared outside the labeled block so they are in scope for the
        // constructor call. Java accepts reading them there because that return is reachable only
        // after each one has been assigned.
        RelativeLayout btnReportAssetStatus;
        RelativeLayout btnReportCardCash;
        RelativeLayout btnReportIncomeLcat;
        RelativeLayout btnReportOutgoLcat;
        Button goAnnualSummryPage;
        Button goConfigPage;
        RelativeLayout goHomeBtn;
        Button goMonthlySmryPage;
        ImageView goStatisticsPage;
        Button goWritePageBtn;
        ImageView ivCardIcon;
        ImageView ivCloseBubble;
        LinearLayout ivManageAccount;
        LinearLayout ivManageCard;
        RelativeLayout layerReportAccountEmpty;
        TextView listHeaderRatio;
        ListView lstAccountList;
        ImageView newNoticeIcon;
        ImageView nextBtn;
        ImageView prevBtn;
        RelativeLayout repAccountHeader;
        LinearLayout repAccountMenus;
        RelativeLayout repInText;
        RelativeLayout reportTitle;
        TextView txtHelpEx1;
        TextView txtHelpEx2;
        TextView txtHelpTitle1;
        TextView txtHelpTitle2;
        TextView txtSelectPeriod;
        TextView txtSelectYm;
        WebView wvReportChart;

        // Labeled block used as a forward jump. Any failed lookup runs break missingId, which
        // skips the return at the end of the block and falls through to the code that throws. If
        // every lookup succeeds, the method returns from inside the block.
        missingId: {
            viewId = R.id.btnReportAssetStatus;
            // 자산현황
            btnReportAssetStatus = (RelativeLayout) ViewBindings.findChildViewById(rawSource, viewId);
            // A null result means this ID is not in the tree. Lookups run in field order, so the
            // first missing ID in this sequence is the one reported.
            if (btnReportAssetStatus == null) {
                break missingId;
            }

            viewId = R.id.btnReportCardCash;
            // 현금/카드
            btnReportCardCash = (RelativeLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (btnReportCardCash == null) {
                break missingId;
            }

            viewId = R.id.btnReportIncomeLcat;
            // 수입차트
            btnReportIncomeLcat = (RelativeLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (btnReportIncomeLcat == null) {
                break missingId;
            }

            viewId = R.id.btnReportOutgoLcat;

            // 지출차트
            btnReportOutgoLcat = (RelativeLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (btnReportOutgoLcat == null) {
                break missingId;
            }

            // Resource IDs in this layout mix snake_case (go_annual_summry_page) and camelCase
            // (goWritePageBtn). The field name is the camelCase form either way, so search by the
            // R.id spelling when renaming a view in the layout.
            viewId = R.id.go_annual_summry_page;
            // 연간결산서 바로가기 버튼
            goAnnualSummryPage = (Button) ViewBindings.findChildViewById(rawSource, viewId);
            if (goAnnualSummryPage == null) {
                break missingId;
            }

            viewId = R.id.go_config_page;
            // 설정
            goConfigPage = (Button) ViewBindings.findChildViewById(rawSource, viewId);
            if (goConfigPage == null) {
                break missingId;
            }

            viewId = R.id.go_home_btn;
            // 홈 버튼
            goHomeBtn = (RelativeLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (goHomeBtn == null) {
                break missingId;
            }

            viewId = R.id.go_monthly_smry_page;
            // 월 결산서 바로가기 버튼
            goMonthlySmryPage = (Button) ViewBindings.findChildViewById(rawSource, viewId);
            if (goMonthlySmryPage == null) {
                break missingId;
            }

            viewId = R.id.go_statistics_page;
            // 통계 페이지 바로가기
            goStatisticsPage = (ImageView) ViewBindings.findChildViewById(rawSource, viewId);
            if (goStatisticsPage == null) {
                break missingId;
            }

            // goWritePageBtn is typed as Button here. Changing its element type in the layout
            // without changing this cast and field breaks bind at runtime with ClassCastException.
            viewId = R.id.goWritePageBtn;
            // 가계부쓰기 버튼
            goWritePageBtn = (Button) ViewBindings.findChildViewById(rawSource, viewId);
            if (goWritePageBtn == null) {
                break missingId;
            }

            viewId = R.id.ivCardIcon;
            // 카드 아이콘
            ivCardIcon = (ImageView) ViewBindings.findChildViewById(rawSource, viewId);
            if (ivCardIcon == null) {
                break missingId;
            }

            viewId = R.id.ivCloseBubble;
            // 닫기버튼
            ivCloseBubble = (ImageView) ViewBindings.findChildViewById(rawSource, viewId);
            if (ivCloseBubble == null) {
                break missingId;
            }

            viewId = R.id.ivManageAccount;
            // 계정관리
            ivManageAccount = (LinearLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (ivManageAccount == null) {
                break missingId;
            }

            viewId = R.id.ivManageCard;
            // 카드관리
            ivManageCard = (LinearLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (ivManageCard == null) {
                break missingId;
            }

            viewId = R.id.layerAccountList;
            // 계정정보 레이어
            LinearLayout layerAccountList = (LinearLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (layerAccountList == null) {
                break missingId;
            }

            viewId = R.id.layerBubbleHelp;
            // 도움말 말풍선
            RelativeLayout layerBubbleHelp = (RelativeLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (layerBubbleHelp == null) {
                break missingId;
            }

            viewId = R.id.layer_chart_error;
            // 차트 에러
            RelativeLayout layerChartError = (RelativeLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (layerChartError == null) {
                break missingId;
            }

            viewId = R.id.layer_chart_loading;
            // 차트 프로그레스
            RelativeLayout layerChartLoading = (RelativeLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (layerChartLoading == null) {
                break missingId;
            }

            viewId = R.id.layerReportAccountEmpty;
            // 내용이 없을때 나타남
            layerReportAccountEmpty = (RelativeLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (layerReportAccountEmpty == null) {
                break missingId;
            }

            // The header ratio text sits next to the list lookups. Like every entry here, it is
            // required, not optional.
            viewId = R.id.list_header_ratio;
            // 목록 헤더 비율
            listHeaderRatio = (TextView) ViewBindings.findChildViewById(rawSource, viewId);
            if (listHeaderRatio == null) {
                break missingId;
            }

            // The account ListView is required too; a layout variant without it cannot be bound.
            viewId = R.id.lstAccountList;
            // 계정 목록
            lstAccountList = (ListView) ViewBindings.findChildViewById(rawSource, viewId);
            if (lstAccountList == null) {
                break missingId;
            }

            viewId = R.id.new_notice_icon;
            // 새소식 알림
            newNoticeIcon = (ImageView) ViewBindings.findChildViewById(rawSource, viewId);
            if (newNoticeIcon == null) {
                break missingId;
            }

            viewId = R.id.nextBtn;
            // 다음
            nextBtn = (ImageView) ViewBindings.findChildViewById(rawSource, viewId);
            if (nextBtn == null) {
                break missingId;
            }

            viewId = R.id.prevBtn;
            // 이전
            prevBtn = (ImageView) ViewBindings.findChildViewById(rawSource, viewId);
            if (prevBtn == null) {
                break missingId;
            }

            viewId = R.id.rep_account_header;
            // 계정 헤더
            repAccountHeader = (RelativeLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (repAccountHeader == null) {
                break missingId;
            }

            viewId = R.id.rep_account_menus;
            // 계정 메뉴
            repAccountMenus = (LinearLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (repAccountMenus == null) {
                break missingId;
            }

            // rep_in_text has no descriptive comment in the layout binding, but it follows the
            // same required-lookup rule as its neighbours.
            viewId = R.id.rep_in_text;
            repInText = (RelativeLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (repInText == null) {
                break missingId;
            }

            viewId = R.id.report_title;
            // 리포트 제목
            reportTitle = (RelativeLayout) ViewBindings.findChildViewById(rawSource, viewId);
            if (reportTitle == null) {
                break missingId;
            }

            viewId = R.id.txtHelpEx1;
            // 도움말
            txtHelpEx1 = (TextView) ViewBindings.findChildViewById(rawSource, viewId);
            if (txtHelpEx1 == null) {
                break missingId;
            }

            viewId = R.id.txtHelpEx2;
            // 도움말
            txtHelpEx2 = (TextView) ViewBindings.findChildViewById(rawSource, viewId);
            if (txtHelpEx2 == null) {
                break missingId;
            }

            viewId = R.id.txtHelpTitle1;
            // 도움말
            txtHelpTitle1 = (TextView) ViewBindings.findChildViewById(rawSource, viewId);
            if (txtHelpTitle1 == null) {
                break missingId;
            }

            viewId = R.id.txtHelpTitle2;
            // 도움말
            txtHelpTitle2 = (TextView) ViewBindings.findChildViewById(rawSource, viewId);
            if (txtHelpTitle2 == null) {
                break missingId;
            }

            viewId = R.id.txtSelectPeriod;
            // 기간
            txtSelectPeriod = (TextView) ViewBindings.findChildViewById(rawSource, viewId);
            if (txtSelectPeriod == null) {
                break missingId;
            }

            viewId = R.id.txtSelectYm;
            // 년월
            txtSelectYm = (TextView) ViewBindings.findChildViewById(rawSource, viewId);
            if (txtSelectYm == null) {
                break missingId;
            }

            // The chart WebView is the last lookup. Reaching the return below means all
            // thirty-five child views were found.
            viewId = R.id.wvReportChart;
            // 통계 웹 차트
            wvReportChart = (WebView) ViewBindings.findChildViewById(rawSource, viewId);
            // When this check fails, viewId still equals R.id.wvReportChart, so the exception
            // names the chart view.
            if (wvReportChart == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind throws ClassCastException for any other
            // root type. The arguments must stay in the constructor's parameter order. Many share
            // a type (fourteen are RelativeLayout including the root, eight are TextView), so the
            // compiler would not catch two swapped same-typed arguments.
            return new ReportAccountListBinding((RelativeLayout) rawSource, btnReportAssetStatus, btnReportCardCash, btnReportIncomeLcat, btnReportOutgoLcat, goAnnualSummryPage, goConfigPage, goHomeBtn, goMonthlySmryPage, goStatisticsPage, goWritePageBtn, ivCardIcon, ivCloseBubble, ivManageAccount, ivManageCard, layerAccountList, layerBubbleHelp, layerChartError, layerChartLoading, layerReportAccountEmpty, listHeaderRatio, lstAccountList, newNoticeIcon, nextBtn, prevBtn, repAccountHeader, repAccountMenus, repInText, reportTitle, txtHelpEx1, txtHelpEx2, txtHelpTitle1, txtHelpTitle2, txtSelectPeriod, txtSelectYm, wvReportChart);
        }
        // Reached only through a break. The String local reuses the label name missingId, which
        // Java allows because labels and variables live in separate namespaces. getResourceName
        // gives the full name in package:type/entry form. For example, if go_config_page is
        // absent, the earlier lookups succeed, the break fires at the go_config_page check, and
        // the text ends in id/go_config_page.
        String missingId = rawSource.getResources().getResourceName(viewId);
        // The missing view is reported as a NullPointerException rather than a checked exception,
        // so callers of bind and inflate are not forced to catch it. Any layout that drops a
        // required view fails here at bind time, not later when the field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form with no parent and no attaching: the root is inflated standalone and the
     * caller decides where to put it.
     */
    @NonNull
    public static ReportAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no container to resolve the root's layout_
        // attributes against.
        return inflate(inflater, null, false);
    }

    /**
     * Main inflation entry point. It inflates R.layout.report_account_list and then binds the
     * resulting root through bind.
     */
    @NonNull
    public static ReportAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When a parent is given, it is used only to
        // build layout parameters for the root, and attaching is done separately below.
        @NonNull View root = inflater.inflate(R.layout.report_account_list, parent, false);
        // Attaching happens here rather than inside inflate, because inflate with attachToRoot
        // true would return the parent instead of the inflated root, and bind needs the root.
        if (attachToParent) {
            // Adds the inflated root as the last child of parent, carrying the layout parameters
            // built during inflation.
            parent.addView(root);
        }
        // Binds the freshly inflated tree, so every required view is checked once per inflation
        // before the binding reaches the caller.
        return bind(root);
    }
}
