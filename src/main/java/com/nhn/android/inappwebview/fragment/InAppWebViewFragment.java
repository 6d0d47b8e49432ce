/*
 * Hosts a web view inside a fragment and ties it to the fragment lifecycle: onCreateView builds it
 * through WebViewFactory, wires the clients and lays it out with DefaultLayoutCreater. onPause,
 * onResume and onDestroy then pause, resume and destroy both the view and its JavaScript timers.
 * Every load goes through loadURL, which gives the registered WebServicePlugins the first chance,
 * hands URIs the web view cannot load to UriActionRunner, and otherwise loads with an optional
 * one-shot Referer. A static stack of fragments keeps only the top fragment's web view attached,
 * and a screenshot image stands in for any view taken off screen. Network errors show a retry
 * dialog, and renderer crashes reload the page at once or on the next resume.
 */
package com.nhn.android.inappwebview.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.nhn.android.inappwebview.InAppBaseWebView;
import com.nhn.android.inappwebview.listeners.OnPageLoadingListener;
import com.nhn.android.inappwebview.listeners.OnRendererCrashListener;
import com.nhn.android.inappwebview.listeners.OnUserClickListener;
import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.android.inappwebview.plugins.InAppFileUploader;
import com.nhn.android.inappwebview.plugins.UriActionRunner;
import com.nhn.android.inappwebview.ui.DefaultLayoutCreater;
import com.nhn.android.inappwebview.ui.DialogManager;
import com.nhn.android.inappwebview.ui.InAppWebViewProgressTitleBar;
import com.nhn.android.log.Logger;
import com.nhn.android.system.AppActiveChecker;
import com.nhn.android.system.SystemInfo;
import com.nhn.webkit.CookieSyncManager;
import com.nhn.webkit.SslErrorHandler;
import com.nhn.webkit.WebChromeClient;
import com.nhn.webkit.WebEngineDataManager;
import com.nhn.webkit.WebResourceResponseEx;
import com.nhn.webkit.WebServicePlugin;
import com.nhn.webkit.WebView;
import com.nhn.webkit.WebViewClient;
import com.nhn.webkit.WebViewFactory;
import com.nhn.webkit.WebViewTimers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

@SuppressLint("NewApi")
public class InAppWebViewFragment extends Fragment implements OnPageLoadingListener, DefaultLayoutCreater.ViewAdapter,
        WebServicePlugin.IWebServicePlugin {

    static final String LOG_TAG = "InAppWebViewFragment";
    public static final int ACTIVITY_REQUEST_CODE_LOGIN = 10;
    static final int ACTIVITY_REQUEST_CODE_FILE_CHOOSER = 11;

    public static final int MENU_TYPE_NONE = 0;
    public static final int MENU_TYPE_NORMAL = 1;

    /**
     * Fragments in creation order, shared by all instances; the last entry is the one whose web
     * view is attached. Entries are only added when isSlideWindowOrBrowser() is true in onCreate.
     */
    public static ArrayList<InAppWebViewFragment> webviewFragments = new ArrayList<InAppWebViewFragment>();

  
    Bundle savedState = null;
    /**
     * Consulted in order by processPluginUrl and onActivityResult; each plugin is finished in
     * onDestroy.
     */
    protected Vector<WebServicePlugin> plugins = new Vector<WebServicePlugin>();

    protected View rootView = null;
    protected WebView webView = null;

    protected WebViewClient webViewClient = null;

    protected WebChromeClient webChromeClient = null;

    boolean webViewEnabled = true;

    /**
     * Set by setPendingPage and loaded 500 ms after loadPendingPage is called.
     */
    String pendingPage;

    String lastUrl = null;

    /**
     * The most recently scheduled delayed load; it is stopped before being replaced and in
     * onDestroy, so an older post that fires late loads nothing.
     */
    UrlLoadingRunnable urlLoadingRunnable;

    /**
     * Static, so one setting covers every fragment; once the timer status is Controlled,
     * enableWebViewTimerControl can no longer turn it off.
     */
    protected static boolean timerControlEnabled = true;
    /**
     * Whether this fragment last resumed the timers, so repeated pause or resume calls are not
     * sent twice.
     */
    boolean timersResumed = false;

    /**
     * When true, the pause and resume helpers return early and onDestroy skips stopLoading.
     */
    protected boolean webViewTimerManual = false;

    /**
     * True between onPause and onResume; it decides whether a crash reload waits and whether
     * detachWebView really removes the view.
     */
    protected boolean paused = false;

    /**
     * When true, a non-forced pause leaves the timers running.
     */
    boolean keepTimers = false;

    String pendingReferer = null;

    public String mRefererUrl = null;

    InAppFileUploader fileUploader = null;

    /**
     * -1 matches neither MENU_TYPE_NONE nor MENU_TYPE_NORMAL, so it marks a menu type that has not
     * been chosen.
     */
    protected int menuType = -1;

    /**
     * Set whenever a plugin matches a URL; the next onResume reloads the page once and clears it.
     */
    boolean reloadOnResume = false;
    boolean clearCacheOnDestroy = false;

    private InAppWebViewProgressTitleBar progressTitleBar = null;

    private String titleText = null;

    protected DefaultLayoutCreater layoutCreater = null;
    /**
     * Records a crash that arrived while paused, so onResume can reload the page later.
     */
    private boolean rendererCrashed = false;

    /**
     * When false, the web view's own onPause and onResume are not called, but the timers are still
     * handled.
     */
    protected boolean pauseResumeEnabled = true;


    protected OnUserClickListener userClickListener;

    /**
     * Error Dialog
     */
    protected DialogInterface.OnClickListener networkErrorRetryListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Any exception is swallowed so a click on the dialog after teardown cannot crash the
            // app.
            try {
                if (getActivity() == null || isDetached() || isRemoving()) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    Logger.d("InappWebView", "Activity is already finished.");
                    return;
                }
                // WebViewClient에 onReceivedError 가 등록이 됐다면 현재 URL을 재호출한다.
                if (WebEngineDataManager.hasCustomErrorPage()) {
                    webView.reload();
                } else if (webView != null && webView.canGoBack()) { // 에러 페이지이기 때문에 뒤로가기 한번 해줘야함.
                    // Without a custom error page, onReceivedError put about:blank on top of the
                    // history, so one step back returns to the page before the failure.
                    webView.goBack();
                    if (userClickListener != null) {
                        // The dialog button id and the tag "network.retry" let the listener tell
                        // this click apart from others.
                        userClickListener.onClick(webView.getThis(), which, "network.retry");
                    }
                } else {
                    getActivity().finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Set by setStartTick and read by printLoadingTime; it stays 0 if setStartTick is never
     * called.
     */
    protected long startTick = 0L;

    /**
     * A fragment already in the list is ignored. Before a new one is pushed, the current top's web
     * view is detached, so only the newest fragment keeps a live view.
     */
    public static void addWebViewFragment(InAppWebViewFragment webviewFragment) {
        if (!webviewFragments.contains(webviewFragment)) {
            detachWebViewInFragment();
            webviewFragments.add(webviewFragment);
        }
    }

    /**
     * Re-attaches the web view of whichever fragment is now on top; it is used after a removal to
     * bring back the one underneath.
     */
    public static void attachWebViewInFragment() {
        int count = webviewFragments.size();
        if (count > 0) {
            InAppWebViewFragment inAppWebViewFragment = webviewFragments.get(count - 1);
            if (inAppWebViewFragment != null) {
                inAppWebViewFragment.attachWebView();
            }
        }
    }

    /**
     * Matches by simple class name only, so any class with that name counts.
     */
    private boolean isSearchMainActivity(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        return "SearchMainActivity".equals(activityName);
    }

    /**
     * Removing a fragment re-attaches the new top; a fragment that is not in the list changes
     * nothing.
     */
    public static void deleteWebViewFragment(InAppWebViewFragment webviewFragment) {
        if (webviewFragments.contains(webviewFragment)) {
            webviewFragments.remove(webviewFragment);
            attachWebViewInFragment();
        }
    }

    /**
     * Only empties the list; no web view is attached or detached.
     */
    public static void deleteWebViewFragmentList() {
        if (webviewFragments != null && webviewFragments.size() > 0) {
            webviewFragments.clear();
        }
    }

    public static void detachWebViewInFragment() {
        int count = webviewFragments.size();
        if (count > 0) {
            InAppWebViewFragment inAppWebViewFragment = webviewFragments.get(count - 1);
            if (inAppWebViewFragment != null) {
                inAppWebViewFragment.detachWebView();
            }
        }
    }

    /**
     * True only when SystemInfo.isFixInKK() holds, isNaverWebView() does not, and the hosting
     * activity has one of the two simple names. It returns false while the fragment has no
     * activity.
     */
    private boolean isSlideWindowOrBrowser() {
        if (SystemInfo.isFixInKK() && !SystemInfo.isNaverWebView()) {
            Activity activity = getActivity();
            if (activity != null) {
                if ("SlideWindowActivity".equals(activity.getClass().getSimpleName()) || "InAppBrowserActivity".equals(activity.getClass().getSimpleName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A request to disable is ignored once the timers are Controlled, while enabling always
     * applies. Each pause or resume that acts sets Controlled again.
     */
    public static void enableWebViewTimerControl(boolean enable) {
        if ((!enable) && WebViewTimers.sTimerStatus == WebViewTimers.TimerStatus.Controlled) {
            // Timers are already under control; control stays enabled.
        } else {
            InAppWebViewFragment.timerControlEnabled = enable;
        }
    }

    /**
     * webChromeClient is kept in a field because onActivityResult forwards results to it; this
     * fragment itself receives the page-loading events.
     */
    protected void initWebViewClients() {
        webView.setWebViewClient(WebViewFactory.createWebViewClient(webView, this));
        webChromeClient = WebViewFactory.createWebChromeClient(getActivity(), webView, this);
        webChromeClient.initChooseListener(this);
        webView.setWebChromeClient(webChromeClient);
        webView.setOnPageLoadingListener(this);

        if (SystemInfo.isNaverWebView()) {
            // The crash listener is only registered when SystemInfo.isNaverWebView() is true, so
            // crashes are only handled there.
            webView.setOnRendererCrashListener(rendererCrashListener);
        }
    }

    protected void attachClients(WebViewClient webViewClient, WebServicePlugin.IWebServicePlugin plugin) {

    }

    private void redirectToMain(Activity activity) {
        if (!isSearchMainActivity(activity)) {
            Intent intent = new Intent();
            intent.setClassName(activity, "com.nhn.android.search.proto.MainActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("go2home", true);
            activity.finish();
            activity.startActivity(intent);
        } else {
            String url = webView.getUrl();
            if (TextUtils.isEmpty(url)) {
                url = "http://m.portal.example?app_page=main";
            }
            loadURL(url);
        }
    }

    /**
     * Reloads at once while visible, or sets rendererCrashed so onResume reloads. In the
     * background the crash dump files are deleted and the onRendererCrashed hook is skipped.
     */
    private OnRendererCrashListener rendererCrashListener = new OnRendererCrashListener() {

        @Override
        public void onRendererCrash(boolean isPrimary) {
            Activity activity = getActivity();
            if (webView != null && activity != null) {
                if (!paused) {
                    reloadWebView(webView);

                } else {
                    rendererCrashed = true;
                }
                if (AppActiveChecker.isBackground(activity)) {
                    Logger.d(LOG_TAG, "background : true");

                    RendererCrashManager.deleteAll(RendererCrashManager.getDumpFileList(getActivity()));
                } else {
                    onRendererCrashed(isPrimary);
                }
            }
        }
    };

    /**
     * Hook for subclasses, called only for a crash while the app is in the foreground; it does
     * nothing by default.
     */
    protected void onRendererCrashed(boolean isPrimary) {
    }

    /**
     * Clearing the flag after reloading keeps onResume from reloading a second time.
     */
    private void reloadWebView(WebView webView) {
        if (webView != null) {
            webView.reload();
            rendererCrashed = false;
        }
    }

    /**
     * Reverses detachWebView. If the placeholder image still has a parent, the web view is added
     * there (unless it already has a parent) and the image is removed. If the image is orphaned or
     * there is none, the view goes back into layoutCreater.bodyView. Exceptions are ignored.
     */
    public void attachWebView() {
        if (webView != null && isSlideWindowOrBrowser()) {
            try {
                if (dummyWebViewImage != null) {
                    ViewGroup groupWebView = (ViewGroup) dummyWebViewImage.getParent();
                    if (groupWebView != null) {
                        if (webView.getParent() == null) {
                            groupWebView.addView(webView.getThis());
                        }
                        groupWebView.removeView(dummyWebViewImage);
                        dummyWebViewImage = null;
                        groupWebView.invalidate();
                    } else {
                        dummyWebViewImage = null;
                        if (layoutCreater != null) {
                            if (webView.getParent() == null) {
                                layoutCreater.bodyView.addView(webView.getThis());
                                layoutCreater.bodyView.invalidate();
                            }
                        }
                    }
                } else {
                    if (layoutCreater != null) {
                        if (webView.getParent() == null) {
                            layoutCreater.bodyView.addView(webView.getThis());
                            layoutCreater.bodyView.invalidate();
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Draws the parent into a placeholder image laid over the web view. The view is only removed
     * from its parent if the fragment is paused; otherwise it stays underneath the image.
     */
    public void detachWebView() {
        if (webView != null && isSlideWindowOrBrowser()) {
            ViewGroup groupWebView = (ViewGroup) webView.getParent();
            if (groupWebView != null) {
                webViewCaptureForKitkat(groupWebView, webView);
                if (paused) {
                    if (webView != null) {
                        groupWebView.removeView(webView.getThis());
                    }
                }
            }
        }
    }

    @Override
    public Activity getParentActivity() {
        return this.getActivity();
    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * Builds a new Bundle on each call, holding the web view state plus the IS_FROM_ADDVIEW flag;
     * webView must already exist, so call it only after onCreateView.
     */
    public Bundle getSavedStateBundle() {
        Bundle savedState = new Bundle();
        this.webView.saveStateEx(savedState);
        savedState.putBoolean("IS_FROM_ADDVIEW", this.webView.isFromAddView());

        return savedState;
    }

    public WebView getWebView() {
        return this.webView;
    }

    /**
     * Walks the plugins in order and stops at the first one that handles the URL. Any match sets
     * reloadOnResume, even if nothing is handled. Example: plugin A does not match and plugin B
     * matches with code 1006, so reloadOnResume becomes true, the search stops and false is
     * returned, and loadURL loads the URL normally.
     */
    protected boolean processPluginUrl(StringBuffer urlBuffer) {
        String url = urlBuffer.toString();
        boolean processed = false;
        for (WebServicePlugin wsPlugin : plugins) {
            if (!wsPlugin.isMatchedURL(url)) {
                continue;
            }
            reloadOnResume = true;

            if (wsPlugin.getPlugInCode() == 1006) {
                break;
            }

            // When processURL returns false, the search moves on to the next plugin that matches.
            if (wsPlugin.processURL(webView, url, null)) {
                processed = true;
                break;
            }
        }

        return processed;
    }


    /**
     * Returns false when no listener has been set.
     */
    public boolean isVideoCustomViewShowing() {
        if (videoCustomViewListener != null) {
            return videoCustomViewListener.isShowing();
        }
        return false;
    }

    /**
     * pendingPage is not cleared here, so every call schedules another load; the earlier runnable
     * is stopped so only the latest one loads.
     */
    public void loadPendingPage() {
        if (pendingPage != null) {
            if (urlLoadingRunnable != null) {
                urlLoadingRunnable.stop();
            }

            urlLoadingRunnable = new UrlLoadingRunnable(pendingPage);
            new Handler().postDelayed(urlLoadingRunnable, 500);
        }
    }

    /**
     * Stops the current load first. If no plugin handles the URL, URIs the web view cannot load go
     * to UriActionRunner, and the web view only loads them itself when both launch attempts fail.
     */
    public void loadURL(String url) {
        webView.stopLoading();

        StringBuffer urlBuffer = new StringBuffer(url);
        if (!processPluginUrl(urlBuffer)) {
            if (!UriActionRunner.isLoadableUriByWebView(url)) {
                if (UriActionRunner.launchByDefaultUri(getActivity(), url)) {
                    return;
                }
                if (UriActionRunner.launchByUnknownUri(getActivity(), url)) {
                    return;
                }
            }
            // The Referer header goes with one load only and is then cleared, so later loads send
            // none.
            if (mRefererUrl == null) {
                webView.loadUrl(urlBuffer.toString());
            } else {
                Map<String, String> extra = new HashMap<String, String>();
                extra.put("Referer", mRefererUrl);
                webView.loadUrl(urlBuffer.toString(), extra);
                mRefererUrl = null;
            }
        }

    }

    /**
     * The chrome client gets the result first; then the plugins are asked in order until one
     * returns true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        webChromeClient.activityResult(requestCode, resultCode, data);
        for (WebServicePlugin wsPlugin : plugins) {
            if (wsPlugin.fireActivityResult(webView, requestCode, resultCode, data)) {
                break;
            }
        }
    }

    /**
     * Closes fullscreen video first, then steps back in history; false means the caller must
     * handle the key itself.
     */
    public boolean onBackKeyPressed() {
        if (videoCustomViewListener != null && videoCustomViewListener.isShowing()) {
            videoCustomViewListener.onHideCustomView();
            return true;
        } else if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedState) {
        // Registration happens before super.onCreate, so the previous top fragment's view is
        // already detached when this one starts.
        if (isSlideWindowOrBrowser()) {
            addWebViewFragment(this);
        }
        super.onCreate(savedState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // Without a container, the activity is used as the context.
        Context ctx = container == null ? getActivity() : container.getContext();
        this.webView = WebViewFactory.create(ctx);
        // The new view is registered with WebViewTimers before the clients and layout are set up;
        // onDestroy clears this again.
        WebViewTimers.getInstance().setCurrentWebView(this.webView);
        initWebViewClients();

        this.layoutCreater = new DefaultLayoutCreater();

        this.rootView = layoutCreater.createView(ctx, this.webView, this);

        onCreatedWebViewLayout((ViewGroup) rootView, this.webView);

        return rootView;
    }

    /**
     * Hook for subclasses, called with the root layout right after it is built; it does nothing by
     * default.
     */
    public void onCreatedWebViewLayout(ViewGroup groupCreatedWebView, WebView webView) {

    }

    @Override
    public View getHeadView(View view) {
        return null;
    }

    @Override
    public View getBodyView(View view, WebView webView) {
        return null;
    }

    @Override
    public View getTailView(View view) {
        return null;
    }

    @Override
    public View getOverayHeadView(View view) {
        return view;
    }

    @Override
    public View getOverayTailView(View view) {
        return view;
    }

    @Override
    public View getLeftButton(View view) {
        return null;
    }

    @Override
    public View getRightButton(View view) {
        return null;
    }

    /**
     * Teardown order: cancel any pending delayed load, take the view out of its parent, release
     * the timers, optionally clear the cache, and destroy the view.
     */
    @Override
    public void onDestroy() {
        if (urlLoadingRunnable != null) {
            urlLoadingRunnable.stop();
        }
        if (this.webView != null) {
            if (!webViewTimerManual) {
                this.webView.stopLoading();
            }
            this.webView.removeFromParent();
            // If WebViewTimers is not enabled, a forced pause runs even when the fragment was
            // never paused.
            if (WebViewTimers.getInstance().isEnabled()) {
                WebViewTimers.getInstance().unregister(this.webView);
            } else {
                pauseWebViewTimersIfResumed(true);
            }
            if (clearCacheOnDestroy) {
                this.webView.clearCache(false);
            }
            this.webView.destroy();
            // Clears the current view in WebViewTimers so the destroyed view is not kept as
            // current.
            WebViewTimers.getInstance().setCurrentWebView(null);
        }
        if (dummyWebViewImage != null) {
            ViewGroup groupWebView = (ViewGroup) dummyWebViewImage.getParent();
            if (groupWebView != null) {
                groupWebView.removeView(dummyWebViewImage);
                dummyWebViewImage = null;
            } else {
                dummyWebViewImage = null;
            }
        }
        // Removing this fragment from the stack also re-attaches the fragment below it.
        if (isSlideWindowOrBrowser()) {
            deleteWebViewFragment(this);
        }
        for (WebServicePlugin wsPlugin : plugins) {
            wsPlugin.finish();
        }

        super.onDestroy();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onLowMemory() {
        // Memory is only freed while the fragment is resumed.
        if (this.webView != null && isResumed()) {
            this.webView.freeMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Cookies are synced after each page finishes, only when SystemInfo.isNaverWebView() is
        // true.
        if (SystemInfo.isNaverWebView()) {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPause() {
        // Fullscreen video is closed before pausing.
        this.webView.onHideCustomView();
        // paused must be set before pauseWebViewTimersIfResumed(false), whose non-forced check
        // needs it to be true.
        this.paused = true;
        if (WebViewTimers.getInstance().isEnabled()) {
            WebViewTimers.getInstance().pause(this.webView);
        } else {
            pauseWebViewTimersIfResumed(false);
        }
        if (pauseResumeEnabled) {
            this.webView.onPause();
        }
        super.onPause();
    }

    /**
     * Hook that returns false by default.
     */
    public boolean onShowLoginActivity() {
        return false;
    }

    public void onUpdateHistory() {
    }

    /**
     * Does nothing while the activity is finishing, while the fragment is detached or being
     * removed, or when SystemInfo.isNaverWebView() is true. Error codes outside isNetworkError
     * show nothing.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (getActivity().isFinishing()) {
            Logger.d("InappWebView", "Activity is already finished.");
            return;
        }
        if (isDetached() || isRemoving()) {
            return;
        }
        if (SystemInfo.isNaverWebView()) {
            return;
        }


        if (isNetworkError(errorCode)) {

            if (!WebEngineDataManager.hasCustomErrorPage()) {
                // about:blank replaces the failed page unless a custom error page exists; error
                // code -2 adds the ?nerror query.
                view.loadUrl("about:blank" + (errorCode == -2 ? "?nerror" : ""));
            }

            AlertDialog.Builder networkErrorDialog = DialogManager.createNetworkErrorDialog(this.getActivity(), networkErrorRetryListener, errorCode,
                                                                                description, failingUrl);
            if (networkErrorDialog != null) {
                networkErrorDialog.show();
            }
        }
    }

    /**
     * Exactly six codes count as network errors; onReceivedError ignores every other code.
     */
    public static boolean isNetworkError(int errorCode) {
        return errorCode == -6 || errorCode == -12
                || errorCode == -14 || errorCode == -10
                || errorCode == -8 || errorCode == -2;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        // Every SSL error cancels the request, so the page never loads with a bad certificate.
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public void onResume() {
        // super.onResume runs first; then the view resumes, the paused flag clears, the timers
        // resume, and any reload requested by a plugin or by a crash is done.
        super.onResume();

        if (pauseResumeEnabled) {
            this.webView.onResume();
        }

        this.paused = false;
        if (WebViewTimers.getInstance().isEnabled()) {
            WebViewTimers.getInstance().resume(this.webView);
        } else {
            resumeWebViewTimersIfPaused();
        }

        if (reloadOnResume) {
            webView.reload();
            reloadOnResume = false;
        }
        if (SystemInfo.isNaverWebView() && rendererCrashed) {
            reloadWebView(webView);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Acts only if this fragment resumed the timers and neither manual mode nor disabled control
     * applies. A forced call ignores keepTimers: with keepTimers true and paused true, onPause
     * leaves the timers running but onDestroy pauses them.
     */
    public void pauseWebViewTimersIfResumed(boolean foreceOrder) {
        if (webViewTimerManual) {
            return;
        }

        if (!timerControlEnabled) {
            return;
        }

        if (timersResumed) {
            if (foreceOrder || (!keepTimers && paused)) {
                timersResumed = false;
                // Marking the timers Controlled also keeps enableWebViewTimerControl from turning
                // control off afterwards.
                WebViewTimers.sTimerStatus = WebViewTimers.TimerStatus.Controlled;
                timerControlEnabled = true;
                this.webView.pauseTimers();

            }
        }
    }


    public void printLoadingTime() {
        // Milliseconds since setStartTick; without that call it is the full current time in
        // milliseconds.
        long endTick = System.currentTimeMillis() - startTick;
        Logger.e("FILECACHE", String.format("Tick = %d", endTick));
        Logger.e("FILECACHE", String.format("FileCache Size = %d",  InAppBaseWebView.getFileCacheSize(getActivity())));
    }


    /**
     * Mirror of pauseWebViewTimersIfResumed: it resumes the timers only if they are not already
     * marked resumed by this fragment.
     */
    public void resumeWebViewTimersIfPaused() {
        if (webViewTimerManual) {
            return;
        }

        if (!timerControlEnabled) {
            return;
        }

        if (!timersResumed) {
            timersResumed = true;
            WebViewTimers.sTimerStatus = WebViewTimers.TimerStatus.Controlled;
            timerControlEnabled = true;
            this.webView.resumeTimers();

        }
    }

    public void setCacheClear(boolean clear) {
        clearCacheOnDestroy = clear;
    }

    public void setOnUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    /**
     * null is always accepted and clears the page. A URL containing any of the three host names
     * anywhere in its text, query included, is refused with false, and the previous pending page
     * stays in place.
     */
    public boolean setPendingPage(String pendingPage) {
        if (pendingPage == null) {
            this.pendingPage = pendingPage;
            return true;
        }

        // Pages on these hosts are not kept as the pending page.
        if (pendingPage.indexOf("nid.portal.example") == -1 && pendingPage.indexOf("cc.portal.example") == -1
                && pendingPage.indexOf("cr.portal.example") == -1) {
            this.pendingPage = pendingPage;
            return true;
        }

        return false;
    }

    public void setReferer(String url) {
        this.mRefererUrl = url;
    }


    public void setStartTick() {
        this.startTick = System.currentTimeMillis();
    }

    OnVideoCustomViewListener videoCustomViewListener = null;

    /**
     * The listener is kept for back-key handling; it is passed to the web view only if the view
     * already exists.
     */
    public void setVideoCustomViewListener(OnVideoCustomViewListener customViewListener) {
        videoCustomViewListener = customViewListener;
        if (this.webView != null) {
          
            this.webView.setOnVideoCustomViewListener(customViewListener);
        }
    }

    /**
     * set the webview timer mode.
     * <p/>
     * default mode is auto control.
     *
     * @param bEnable
     */
    public void setWebViewTimerManually(boolean bEnable) {
        // Manual mode makes both timer helpers return early and makes onDestroy skip stopLoading.
        webViewTimerManual = bEnable;
    }

    /**
     * Runs one delayed loadURL. stop() only sets a flag, so the post stays queued but does nothing
     * when it runs.
     */
    public class UrlLoadingRunnable implements Runnable {
        String url;
        boolean running = true;

        public UrlLoadingRunnable(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            if (running) {
                InAppWebViewFragment.this.loadURL(url);
            }
        }

        public void stop() {
            running = false;
        }
    }

    @Override
    public WebResourceResponseEx shouldInterceptRequest(WebView wv, String url) {
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void startActivityForResultOnFr(Intent intent, int request_code) {
        // Starting the activity from the fragment sends the result back to this fragment's
        // onActivityResult.
        Fragment fragment = this;
        fragment.startActivityForResult(intent, request_code);
    }

    /**
     * Screenshot laid over the web view while it is detached; attachWebView and onDestroy remove
     * it.
     */
    public ImageView dummyWebViewImage = null;

    public void webViewCaptureForKitkat(ViewGroup groupWebView, WebView webView) {
        try {
            // The bitmap matches the parent's size in RGB_565. A parent of zero width or height
            // makes createBitmap throw, which is caught, so no image is added.
            Bitmap screenShot = Bitmap.createBitmap(groupWebView.getWidth(), groupWebView.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(screenShot);
            groupWebView.draw(canvas);
            dummyWebViewImage = new ImageView(getActivity());
            dummyWebViewImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            dummyWebViewImage.setImageBitmap(screenShot);
            // Added last, so it is drawn over the web view in the same parent.
            groupWebView.addView(dummyWebViewImage);
        } catch (Exception e) {

        }
    }
}
