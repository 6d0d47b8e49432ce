package com.nhn.android.obvarel.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.ShadowDeletingCookieManager
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndToken
import com.navercorp.nid.login.domain.usecase.LoadNidRSAKey
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithCredentials
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.nhn.android.obvarel.MbookApplication
import com.nhn.android.obvarel.MbookConfig
import com.nhn.android.obvarel.R
import com.nhn.android.obvarel.contants.ChartUrl
import com.nhn.android.obvarel.handler.MbookApi
import com.nhn.android.obvarel.model.AccountInfo
import com.nhn.android.obvarel.model.AccountReport
import com.nhn.android.obvarel.model.CardInfo
import com.nhn.android.obvarel.model.MbookItem
import com.nhn.android.obvarel.model.MbookItemRow
import com.nhn.android.obvarel.stub.SignInServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView

/**
 * The report screens against the local API server (stubs/ApiServer): a user logged in through the login SDK
 * (sign-in stand-in) writes outgo and income items for March 2024 on several categories, two accounts and a
 * card; each screen shows what the server computed for that month and hands its taps on as the app does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeletingCookieManager::class])
class ReportScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("obvarel.signin", SignInServer.start())
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
        Device(null)
        runBlocking {
            val repository = NidLoginFeatureModule.provideNidLoginRepository()
            val result = GetLoginResultAndToken(repository).byIdPassword(
                "tester", "secret", LoadNidRSAKey(repository)(), null, "en_US", null, false, true, NidLoginEntryPoint("normal"),
            )
            LoginProcessAssociatedWithCredentials(repository)(true, LoginType.GET_TOKEN, result.userInfo!!, result.loginInfo!!)
        }
        MbookApi.registerMbookUser(MbookApplication.getNaverId())
        account("월급통장", "AGC01", "ATC02")
        account("적금통장", "AGC02", "ATC04")
        val accounts = MbookApi.getAccountInfoList().associate { it.accountName to it.myAccountNo }
        MbookApi.setCardInfo("C", CardInfo().apply {
            cardCorpId = "CCSH000002"; cardName = "생활카드"; myAccountNo = accounts["월급통장"]!!; useStatus = "USE"
        })
        val card = MbookApi.getCardInfoList().single().myCardNo
        outgo("20240305", "점심", "001004", 12000.0, account = accounts["월급통장"]!!)
        outgo("20240310", "커피", "001005", 4500.0, card = card)
        outgo("20240312", "택시", "007002", 8000.0)
        outgo("20240315", "적금 이체", "012002", 200000.0, account = accounts["월급통장"]!!)
        income("20240325", "월급", "101001", 3000000.0, accounts["월급통장"]!!)
        income("20240320", "이자", "102001", 500.0, accounts["적금통장"]!!)
    }

    @After
    fun tearDown() {
        SignInServer.stop()
    }

    private fun account(name: String, group: String, type: String) = MbookApi.setAccountInfo("C", AccountInfo().apply {
        accountName = name; assetGroupCode = group; assetTypeCode = type; useStatus = "USE"; startYmd = "20240101"
    })

    private fun outgo(ymd: String, desc: String, cat: String, amt: Double, account: Int = 0, card: Int = 0) = MbookApi.addOutgoItem(
        MbookItem().apply {
            itemYmd = ymd; useDesc = desc; catCode = cat; this.amt = amt; accountNo = account; cardNo = card
            amtType = if (card != 0) "card" else "cash"
        },
        false,
    )

    private fun income(ymd: String, desc: String, cat: String, amt: Double, account: Int) = MbookApi.addIncomeItem(
        MbookItem().apply { itemYmd = ymd; useDesc = desc; catCode = cat; this.amt = amt; accountNo = account },
        false,
    )

    /** Runs the main looper until the screen's condition holds (its background load has been shown). */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun open(intent: Intent): Activity {
        val a = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    private fun open(cls: Class<out Activity>, vararg extras: Pair<String, String>) =
        open(Intent(app, cls).apply { extras.forEach { putExtra(it.first, it.second) } })

    /** Taps a view of the screen; returns the screen it asks for. */
    private fun click(a: Activity, id: Int): Intent? {
        a.requireViewById<View>(id).performClick()
        return shadowOf(a).nextStartedActivity
    }

    /** Taps a list row; returns the screen it asks for. */
    private fun tap(a: Activity, list: Int, position: Int): Intent? {
        val l = a.requireViewById<ListView>(list)
        l.performItemClick(l.adapter.getView(position, null, l), position, l.adapter.getItemId(position))
        return shadowOf(a).nextStartedActivity
    }

    /** The texts of each row the list's adapter gives, joined by '|'. */
    private fun rows(a: Activity, list: Int): List<String> {
        val l = a.requireViewById<ListView>(list)
        return (0 until l.adapter.count).map { texts(l.adapter.getView(it, null, l)) }
    }

    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).map { texts(v.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString("|")
        else -> ""
    }

    private fun text(a: Activity, id: Int) = a.requireViewById<TextView>(id).text.toString()

    private fun shown(a: Activity, id: Int) = a.requireViewById<View>(id).visibility == View.VISIBLE

    private fun chart(a: Activity, id: Int = R.id.wvReportChart) = shadowOf(a.findViewById<WebView>(id)).lastLoadedUrl

    private fun assertStarts(intent: Intent?, cls: Class<*>, vararg extras: Pair<String, Any>) {
        assertEquals(cls.name, intent!!.component!!.className)
        extras.forEach { assertEquals(it.first, it.second, intent.extras!!.get(it.first)) }
    }

    @Test
    fun outgoByLargeCategory() {
        val a = open(ReportOutgoLcatActivity::class.java, "selectYm" to "202403")
        assertEquals(listOf("200,000|저축/보험|89%", "16,500|식비|7%", "8,000|교통/차량|4%"), rows(a, R.id.lstCatList))
        assertEquals(ChartUrl.REPORT_OUTGO_LCAT + "202403", chart(a))
        assertTrue(chart(a).startsWith(System.getProperty(MbookConfig.SERVER_PROPERTY)))
        assertStarts(tap(a, R.id.lstCatList, 1), ReportOutgoScatActivity::class.java, "selectYm" to "202403", "lcatCode" to "001", "lcatName" to "식비")
        assertStarts(click(a, R.id.btnReportIncomeLcat), ReportIncomeLcatActivity::class.java, "selectYm" to "202403")
        assertStarts(click(a, R.id.btnReportAssetStatus), ReportAssetBriefStatusListActivity::class.java, "selectYm" to "202403")
        assertStarts(click(a, R.id.btnShowTrend), ReportWebviewActivity::class.java, "chartUrl" to ChartUrl.REPORT_OUTGO_TREND + "202403")

        val before = open(click(a, R.id.prevBtn)!!)
        assertEquals("2024.02", text(before, R.id.txtSelectYm))
        assertEquals("02.01 ~ 02.29", text(before, R.id.txtSelectPeriod))
        assertTrue(shown(before, R.id.layer_empty))
        assertTrue(rows(before, R.id.lstCatList).isEmpty())
    }

    @Test
    fun outgoBySmallCategoryOfOneLargeCategory() {
        val a = open(ReportOutgoScatActivity::class.java, "selectYm" to "202403", "lcatCode" to "001", "lcatName" to "식비")
        assertEquals(listOf("12,000|외식", "12,000|Tue요일|점심|05", "4,500|커피/음료", "4,500|Sun요일|커피|10"), rows(a, R.id.lstCatList))
        assertEquals(ChartUrl.REPORT_OUTGO_SCAT + "202403&lcatCode=001&lcatName=" + Uri.encode("식비"), chart(a))
        val edit = tap(a, R.id.lstCatList, 3)
        assertStarts(edit, WriteOutgoItemActivity::class.java, "writeMode" to "modify")
        assertEquals("커피", (edit!!.getParcelableExtra<MbookItemRow>("mbookItem"))!!.useDesc)
        assertEquals(null, tap(a, R.id.lstCatList, 2))
        assertStarts(click(a, R.id.btnShowTrend), ReportWebviewActivity::class.java,
            "chartUrl" to ChartUrl.REPORT_OUTGO_LCAT_TREND + "202403&lcatCode=001&lcatName=" + Uri.encode("식비"))
        assertStarts(click(a, R.id.nextBtn), ReportOutgoScatActivity::class.java, "selectYm" to "202404", "lcatCode" to "001", "lcatName" to "식비")
        click(a, R.id.btnReportOutgoLcat)
        assertTrue(a.isFinishing)
    }

    @Test
    fun incomeByLargeCategory() {
        val a = open(ReportIncomeLcatActivity::class.java, "selectYm" to "202403")
        assertEquals(listOf("3,000,000|주수입|100%", "500|부수입|0%"), rows(a, R.id.lstCatList))
        assertEquals(ChartUrl.REPORT_INCOME_LCAT + "202403", chart(a))
        assertStarts(tap(a, R.id.lstCatList, 0), ReportIncomeScatActivity::class.java, "selectYm" to "202403", "lcatCode" to "101", "lcatName" to "주수입")
        assertStarts(click(a, R.id.btnReportCardCash), ReportAccountListActivity::class.java, "selectYm" to "202403")
        assertStarts(click(a, R.id.btnReportOutgoLcat), ReportOutgoLcatActivity::class.java, "selectYm" to "202403")
        assertStarts(click(a, R.id.btnShowTrend), ReportWebviewActivity::class.java, "chartUrl" to ChartUrl.REPORT_INCOME_TREND + "202403")

        val after = open(click(a, R.id.nextBtn)!!)
        assertEquals("2024.04", text(after, R.id.txtSelectYm))
        assertTrue(shown(after, R.id.layer_empty))
    }

    @Test
    fun incomeBySmallCategoryOfOneLargeCategory() {
        val a = open(ReportIncomeScatActivity::class.java, "selectYm" to "202403", "lcatCode" to "101", "lcatName" to "주수입")
        assertEquals(listOf("3,000,000|급여", "3,000,000|Mon요일|월급|25"), rows(a, R.id.lstCatList))
        assertEquals(ChartUrl.REPORT_INCOME_SCAT + "202403&lcatCode=101&lcatName=" + Uri.encode("주수입"), chart(a))
        val edit = tap(a, R.id.lstCatList, 1)
        assertStarts(edit, WriteIncomeItemActivity::class.java, "writeMode" to "modify")
        assertEquals("월급", (edit!!.getParcelableExtra<MbookItemRow>("mbookItem"))!!.useDesc)
        assertStarts(click(a, R.id.btnReportOutgoLcat), ReportOutgoLcatActivity::class.java, "selectYm" to "202403")

        val before = open(click(a, R.id.prevBtn)!!)
        assertEquals("2024.02", text(before, R.id.txtSelectYm))
        assertTrue(shown(before, R.id.layer_empty))
    }

    @Test
    fun paymentsByAccountAndCard() {
        val a = open(ReportAccountListActivity::class.java, "selectYm" to "202403")
        assertEquals(listOf("212,000|2건|[자유입출금] 월급통장|94%", "8,000|1건|[통장] 지정안됨|4%", "4,500|1건|[신한] 생활카드|2%", ""),
            rows(a, R.id.lstAccountList))
        assertEquals(ChartUrl.REPORT_ACCOUNT_RATE + "202403", chart(a))
        assertStarts(click(a, R.id.btnReportIncomeLcat), ReportIncomeLcatActivity::class.java, "selectYm" to "202403")
        assertStarts(click(a, R.id.ivManageCard), ConfigCardListActivity::class.java)

        val after = open(click(a, R.id.nextBtn)!!)
        assertEquals("2024.04", text(after, R.id.txtSelectYm))
        assertTrue(shown(after, R.id.layerReportAccountEmpty))
    }

    @Test
    fun oneAccountsAndOneCardsItemsFromTheAccountList() {
        val list = open(ReportAccountListActivity::class.java, "selectYm" to "202403")
        val account = open(tap(list, R.id.lstAccountList, 0)!!)
        assertTrue(rows(list, R.id.lstAccountList)[0].startsWith(text(account, R.id.txtAccountAmt) + "|" + text(account, R.id.txtAccountCnt) + "|"))
        assertEquals(listOf("200,000|저축/보험 > 적금|Fri요일|적금 이체|15", "12,000|식비 > 외식|Tue요일|점심|05"), rows(account, R.id.lstAccountItemList))
        val opened = tap(list, R.id.lstAccountList, 2)
        assertStarts(opened, ReportAccountDetailActivity::class.java, "selectYm" to "202403")
        val a = open(opened!!)
        assertEquals("[신한] 생활카드", text(a, R.id.txtAccountText))
        assertEquals("1건", text(a, R.id.txtAccountCnt))
        assertEquals("4,500", text(a, R.id.txtAccountAmt))
        assertEquals(listOf("4,500|식비 > 커피/음료|Sun요일|커피|10"), rows(a, R.id.lstAccountItemList))
        assertStarts(tap(a, R.id.lstAccountItemList, 0), WriteOutgoItemActivity::class.java, "writeMode" to "modify")
        val trend = click(a, R.id.btnShowTrend)!!.getStringExtra("chartUrl")
        assertTrue(trend!!.startsWith(ChartUrl.REPORT_ACCOUNT_TREND + "202403&accountNo="))

        val before = open(click(a, R.id.prevBtn)!!)
        assertEquals("2024.02", text(before, R.id.txtSelectYm))
        assertEquals("0건", text(before, R.id.txtAccountCnt))
        assertTrue(shown(before, R.id.layerReportAccountDetailEmpty))
        assertEquals("생활카드", before.intent.getParcelableExtra<AccountReport>("accountReport")!!.itemName)
    }

    @Test
    fun assetStatusByGroup() {
        val a = open(ReportAssetBriefStatusListActivity::class.java, "selectYm" to "202403")
        until { rows(a, R.id.assetStatusList).size > 1 }
        assertEquals(listOf("자산|2,780,500", "현금자산|2,780,000", "월급통장|2,788,000", "투자자산|500", "적금통장|500", "기타자산|0", "부채|0",
            "대출|0", "기타부채|0", ""), rows(a, R.id.assetStatusList))
        assertEquals(ChartUrl.REPORT_TOTAL_ASSET_STATUS_RATE + "202403", chart(a))
        assertStarts(tap(a, R.id.assetStatusList, 2), ReportAssetDetailedStatusListActivity::class.java,
            "accountName" to "월급통장", "assetGroupCode" to "AGC01", "isFirstCashAccount" to true, "selectYm" to "202403")
        assertEquals(null, tap(a, R.id.assetStatusList, 1))
        assertStarts(click(a, R.id.btnReportCardCash), ReportAccountListActivity::class.java, "selectYm" to "202403")
        assertStarts(click(a, R.id.btnShowTrend), ReportWebviewActivity::class.java, "chartUrl" to ChartUrl.REPORT_ASSET_STATUS_TREND + "202403")
        assertStarts(click(a, R.id.prevBtn), ReportAssetBriefStatusListActivity::class.java, "selectYm" to "202402")
    }

    @Test
    fun oneAccountsDetailsFromTheAssetStatus() {
        val brief = open(ReportAssetBriefStatusListActivity::class.java, "selectYm" to "202403")
        until { rows(brief, R.id.assetStatusList).size > 1 }
        val a = open(tap(brief, R.id.assetStatusList, 2)!!)
        until { rows(a, R.id.cur_daily_smry_list).size > 2 }
        val rows = rows(a, R.id.cur_daily_smry_list)
        assertEquals("월급통장", rows[0])
        assertTrue(rows[1].endsWith("|2,788,000|급여|MON|월급|3/25"))
        assertEquals(listOf("200,000|-212,000|적금|FRI|적금 이체|3/15", "12,000|-12,000|외식|TUE|점심|3/5", ""), rows.drop(2))
        assertStarts(tap(a, R.id.cur_daily_smry_list, 1), WriteIncomeItemActivity::class.java, "writeMode" to "modify")
        assertStarts(tap(a, R.id.cur_daily_smry_list, 2), WriteOutgoItemActivity::class.java, "writeMode" to "modify")

        val before = open(click(a, R.id.prevBtn)!!)
        until { shown(before, R.id.layerEmptyAsset) }
        assertEquals("2024.02", text(before, R.id.txtSelectYm))
    }

    @Test
    fun cashAccountsAreChosenAndKept() {
        val a = open(ReportCashAccountListActivity::class.java, "selectYm" to "202403")
        assertEquals(listOf("", "월급통장|자유입출금|2,788,000", ""), rows(a, R.id.lstAccountList))
        tap(a, R.id.lstAccountList, 1)
        assertStarts(click(a, R.id.save_cash_account), MonthlySmryActivity::class.java)
        val again = open(ReportCashAccountListActivity::class.java)
        val l = again.requireViewById<ListView>(R.id.lstAccountList)
        assertTrue(l.adapter.getView(1, null, l).requireViewById<android.widget.CheckBox>(R.id.chkAccountId).isChecked)
    }

    @Test
    fun totalAccumulatedAssets() {
        val a = open(ReportTotalAccumulatedAssetActivity::class.java, "selectYm" to "202403")
        until { a.requireViewById<ListView>(R.id.totalAccumulatedAssetList).adapter != null }
        assertEquals(listOf("200,000|적금"), rows(a, R.id.totalAccumulatedAssetList))
        assertEquals("200,000", text(a, R.id.txtTotalAccumulatedAmtSum))
        assertStarts(tap(a, R.id.totalAccumulatedAssetList, 0), ReportTotalAssetDetailedStatusListActivity::class.java,
            "scatCode" to "012002", "scatName" to "적금", "selectYm" to "202403")
        assertStarts(click(a, R.id.btnReportOutgoLcat), ReportOutgoLcatActivity::class.java, "selectYm" to "202403")

        val before = open(click(a, R.id.prevBtn)!!)
        until { before.requireViewById<ListView>(R.id.totalAccumulatedAssetList).adapter != null }
        assertEquals("0", text(before, R.id.txtTotalAccumulatedAmtSum))
        assertTrue(rows(before, R.id.totalAccumulatedAssetList).isEmpty())
    }

    @Test
    fun oneSubCategorysEntries() {
        val a = open(ReportTotalAssetDetailedStatusListActivity::class.java, "selectYm" to "202403", "scatCode" to "012002", "scatName" to "적금")
        until { rows(a, R.id.cur_daily_smry_list).size > 2 }
        assertEquals(listOf("적금", "200,000|200,000|적금|FRI|적금 이체|3/15", ""), rows(a, R.id.cur_daily_smry_list))
        val edit = tap(a, R.id.cur_daily_smry_list, 1)
        assertStarts(edit, WriteOutgoItemActivity::class.java, "writeMode" to "modify")
        assertEquals("적금 이체", edit!!.getParcelableExtra<MbookItemRow>("mbookItem")!!.useDesc)

        val before = open(click(a, R.id.prevBtn)!!)
        until { shown(before, R.id.layerEmptyAsset) }
        assertEquals("2024.02", text(before, R.id.txtSelectYm))
    }

    @Test
    fun trendChartLoadsItsUrl() {
        val url = ChartUrl.REPORT_OUTGO_TREND + "202403"
        val a = open(Intent(app, ReportWebviewActivity::class.java).putExtra("chartUrl", url).putExtra("title", "지출 추이"))
        assertEquals(url, chart(a, R.id.wvReportLandscapeChart))
        assertEquals("지출 추이", a.title)
        click(a, R.id.btnClose)
        assertTrue(a.isFinishing)
    }
}
