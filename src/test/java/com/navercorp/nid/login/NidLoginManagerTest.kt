package com.navercorp.nid.login

import android.content.Context
import android.content.pm.PackageInfo
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.SSOLoginCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndToken
import com.navercorp.nid.login.domain.usecase.LoadNidRSAKey
import com.navercorp.nid.login.domain.usecase.LoginProcessAssociatedWithCredentials
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.ext.initialize
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.nhn.android.obvarel.stub.SignInServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView

/**
 * The login SDK's jobs as the app calls them, against the sign-in stand-in (stubs/SignInServer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeletingCookieManager::class])
class NidLoginManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("obvarel.signin", SignInServer.start())
        // Robolectric has no WebView provider; with one the SDK initializes as on a device.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
        NaverLoginSdk.initialize(app, "moneybookapp", "", false)
        // Let its migration thread end, as it does on a device long before a login.
        val deadline = System.currentTimeMillis() + 10_000
        while (NidLoginPreferenceManager.prefDataVersion == 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @After
    fun tearDown() {
        SignInServer.stop()
        System.clearProperty("obvarel.signin")
    }

    /** A login by id and password through the SDK's login use case, as the login screen runs it. */
    private fun logIn(password: String): NidLoginResult = runBlocking {
        val repository = NidLoginFeatureModule.provideNidLoginRepository()
        val result = GetLoginResultAndToken(repository).byIdPassword(
            "tester", password, LoadNidRSAKey(repository)(), null, "en_US", null, false, true, NidLoginEntryPoint("normal"),
        )
        LoginProcessAssociatedWithCredentials(repository)(true, LoginType.GET_TOKEN, result.userInfo!!, result.loginInfo!!)
        result
    }

    private val nidCookie: String
        get() = NidCookieManager.getInstance().getNidCookie(false)

    @Test
    fun ssoCheckWithoutCookiesReportsNotLoggedIn() {
        val finished = CountDownLatch(1)
        var loggedIn: Boolean? = null
        NidLoginManager.nonBlockingSsoLogin(app, object : SSOLoginCallback {
            override fun onSSOLoginStarted() {}

            override fun onSSOLoginFinished(isSuccess: Boolean, result: LoginResult?) {
                loggedIn = isSuccess
                finished.countDown()
            }
        })

        assertTrue(finished.await(10, TimeUnit.SECONDS))
        assertEquals(false, loggedIn)
        assertFalse(NidLoginManager.isLoggedIn())
    }

    @Test
    fun loginByIdAndPasswordSetsTheLoginCookies() {
        assertTrue(logIn("secret").loginInfo!!.isLoginSuccess())

        assertTrue(NidLoginManager.isLoggedIn())
        assertEquals("N", NidLoginManager.getIdType())
        assertTrue(nidCookie.contains("NID_AUT=") && nidCookie.contains("NID_SES="))
    }

    @Test
    fun loginWithAnEmptyPasswordIsRefused() {
        val loginInfo = logIn("").loginInfo!!

        assertTrue(loginInfo.isLoginFail())
        assertEquals("Please enter your password.", loginInfo.text)
        assertFalse(NidLoginManager.isLoggedIn())
    }

    @Test
    fun refreshCookieKeepsTheLoginCookies() {
        logIn("secret")
        val cookie = nidCookie
        NidLoginPreferenceManager.lastReqRefreshTime = 0

        assertTrue(NidLoginManager.refreshCookie(app, 500))
        val deadline = System.currentTimeMillis() + 10_000
        while (NidLoginPreferenceManager.lastReqRefreshTime == 0L && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertTrue(NidLoginPreferenceManager.lastReqRefreshTime > 0)
        assertEquals(cookie, nidCookie)
        assertTrue(NidLoginManager.isLoggedIn())
    }

    @Test
    fun loginStoresTheLoginSuccessCode() {
        logIn("secret")

        assertEquals("SUCCESS", NidLoginPreferenceManager.loginResultInfoResultCode)
    }

    @Test
    fun refreshCookieWithTheServiceDownDoesNotCrash() {
        logIn("secret")
        SignInServer.stop()
        var crash: Throwable? = null
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            assertTrue(NidLoginManager.refreshCookie(app, 500))
            val deadline = System.currentTimeMillis() + 3_000
            while (crash == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }

        assertEquals(null, crash)
    }

    @Test
    fun initializeCarriesOverTheLoginDataAnOlderAppVersionStored() {
        // Stand where an older app version left off.
        NidLoginPreferenceManager.prefDataVersion = 0
        app.getSharedPreferences("NaverLoginPreferenceData", Context.MODE_PRIVATE).edit()
            .putString("ACCOUNT_INFO_EFFECTIVE_ID", "tester").commit()

        val finished = CountDownLatch(1)
        NaverLoginSdk.initialize(app, "moneybookapp", "", false, object : NaverLoginSdk.MigrationCallback {
            override fun onFinish() = finished.countDown()
        })

        assertTrue(finished.await(10, TimeUnit.SECONDS))
        assertEquals("tester", NidLoginManager.getEffectiveId())
        assertTrue(app.getSharedPreferences("NaverLoginPreferenceData", Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun logoutRemovesTheLoginCookiesAndCallsBack() {
        logIn("secret")
        val finished = CountDownLatch(1)
        var success = false
        NidLoginManager.nonBlockingLogout(app, false, object : LogoutEventCallback {
            override fun onLogoutStart() {}

            override fun onLogoutResult(isSuccess: Boolean) {
                success = isSuccess
                finished.countDown()
            }
        })

        assertTrue(finished.await(10, TimeUnit.SECONDS))
        assertTrue(success)
        assertEquals("", nidCookie)
        assertFalse(NidLoginManager.isLoggedIn())
    }
}
