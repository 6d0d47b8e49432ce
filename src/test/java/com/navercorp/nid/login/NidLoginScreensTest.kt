package com.navercorp.nid.login

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.ext.initialize
import com.navercorp.nid.login.info.NidLoginInfoActivity
import com.navercorp.nid.login.normal.NidLoginActivity
import com.navercorp.nid.login.simple.NidSimpleLoginActivity
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.nhn.android.obvarel.activities.Device
import com.nhn.android.obvarel.stub.SignInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowWebView

/**
 * The login SDK's screens, started as the app starts them, against the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeletingCookieManager::class])
class NidLoginScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("obvarel.signin", SignInServer.start())
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
        NaverLoginSdk.initialize(app, "moneybookapp", "", false)
        waitFor { NidLoginPreferenceManager.prefDataVersion != 0 } // its migration thread, long done before a login
        Device(null) // the phone, with the manifest's account authenticator
    }

    @After
    fun tearDown() {
        SignInServer.stop()
        System.clearProperty("obvarel.signin")
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What a call of the app, made from one of its screens, starts. */
    private fun started(call: (Activity) -> Unit): ShadowActivity.IntentForResult {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        call(host)
        return shadowOf(host).nextStartedActivityForResult
    }

    /** The first row of a screen's id list, laid out. */
    private fun firstRow(screen: Activity): View {
        val list = screen.requireViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return list.getChildAt(0)
    }

    /** The login screen as the app opens it (request 100), with an id and a password typed and the button pressed. */
    private fun logIn(password: String): NidLoginActivity {
        val request = started { NidLoginManager.startLoginActivityForResult(it, 100) }
        assertEquals(NidLoginActivity::class.java.name, request.intent.component?.className)
        val screen = Robolectric.buildActivity(NidLoginActivity::class.java, request.intent).setup().get()
        screen.binding.loginForm.setId("tester")
        screen.binding.loginForm.setPassword(password)
        screen.binding.loginButton.performClick()
        waitFor { screen.isFinishing || screen.binding.textErrorMessage.visibility == View.VISIBLE }
        return screen
    }

    @Test
    fun loginScreenLogsInAndReturnsLoggedIn() {
        val screen = logIn("secret")

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(NidLoginManager.isLoggedIn())
        assertEquals("tester", NidLoginManager.getEffectiveId())
    }

    @Test
    fun refusedLoginShowsTheMessageAndStays() {
        val screen = logIn("")

        assertEquals("Login failed\nPlease enter your password.", screen.binding.textErrorMessage.text.toString())
        assertFalse(screen.isFinishing)
        assertFalse(NidLoginManager.isLoggedIn())
    }

    @Test
    fun showPasswordButtonShowsThePassword() {
        val request = started { NidLoginManager.startLoginActivityForResult(it, 100) }
        val screen = Robolectric.buildActivity(NidLoginActivity::class.java, request.intent).setup().get()
        val password = screen.requireViewById<EditText>(R.id.passwordText)

        screen.requireViewById<View>(R.id.visiblePassword).performClick()

        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType and InputType.TYPE_MASK_VARIATION)
    }

    @Test
    fun loginInfoShowsTheIdAndLogsOut() {
        logIn("secret")
        val request = started { NidLoginManager.startLoginInfoActivityForResult(it, 101) }
        val info = Robolectric.buildActivity(NidLoginInfoActivity::class.java, request.intent).setup().get()
        val row = firstRow(info)
        assertEquals("tester", row.requireViewById<TextView>(R.id.idText).text.toString())

        // The row's menu, its logout, then the logout popup's confirmation.
        row.requireViewById<View>(R.id.buttonLayout).performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView
        assertEquals("Account information|Delete|Log out", Device.texts(menu))
        menu.requireViewById<View>(R.id.logout).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.positive)!!.performClick()
        waitFor { !NidLoginManager.isLoggedIn() }

        assertFalse(NidLoginManager.isLoggedIn())
        assertEquals("", NidCookieManager.getInstance().getNidCookie(false))
    }

    @Test
    fun deleteAsksAndTakesTheIdOffTheList() {
        logIn("secret")
        val request = started { NidLoginManager.startLoginInfoActivityForResult(it, 101) }
        val info = Robolectric.buildActivity(NidLoginInfoActivity::class.java, request.intent).setup().get()
        firstRow(info).requireViewById<View>(R.id.buttonLayout).performClick()
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(R.id.delete).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val question = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Delete this ID from the list?|Cancel|Delete", Device.texts(question.window!!.decorView))
        question.findViewById<View>(R.id.positive)!!.performClick()
        waitFor { info.isFinishing }

        assertTrue(NidAccountManager.getAccountList().isEmpty())
    }

    @Test
    fun simpleLoginListLogsInWithTheSavedId() {
        logIn("secret")
        NidLoginManager.logout(app, null) // the session ends; the saved id keeps its token
        val request = started { NidLoginManager.startLoginActivityForResult(it, 100) }
        assertEquals(NidSimpleLoginActivity::class.java.name, request.intent.component?.className)
        val screen = Robolectric.buildActivity(NidSimpleLoginActivity::class.java, request.intent).setup().get()
        val row = firstRow(screen)
        assertEquals("tester", row.requireViewById<TextView>(R.id.idText).text.toString())

        row.performClick()
        waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(NidLoginManager.isLoggedIn())
    }
}
