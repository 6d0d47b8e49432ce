/*
 * Tracks registered WebViews in a singleton and pauses or resumes WebView timers through one of
 * them, recording a NONE, RUNNING or PAUSED state. pauseTimers and resumeTimers act on all
 * WebViews in the process, so the last registered view is used when no particular one is given.
 * register, unregister and resume keep a separate count that pause and resume return.
 */
package com.nhn.webkit;

import android.widget.Toast;

import java.util.Vector;

/**
 * Android Webkit 전체의 라이프사이클을 관장한다.
 */

public class WebViewTimers {

    public static enum TimerStatus {
        None, Controlled,
    };

    public static TimerStatus sTimerStatus = TimerStatus.None;

    static WebViewTimers instance = null;

    enum Status {
        NONE, RUNNING, PAUSED
    };

    int registeredCount = 0;

    Vector<WebView> webViews = new Vector<WebView>();

    Status status = Status.NONE;

    boolean enabled = false;

    WebView currentWebView = null;

    public static WebViewTimers getInstance() {
        if (instance == null) {
            instance = new WebViewTimers();
            instance.enabled = false;
        }

        return instance;
    }

    /**
     * Returns 1 only when the state changes: activating from NONE or PAUSED resumes, and
     * deactivating from RUNNING pauses. With no registered views, or with the state already as
     * asked, it returns 0.
     */
    public int activate(boolean bActivate) {
        int WEB_VIEW_CANNOT_ENABLE = 0;
        int result = WEB_VIEW_CANNOT_ENABLE;

        if (bActivate) {
            if (status != Status.RUNNING && webViews.size() > 0) {
                WebView target = webViews.lastElement();

                if (target != null) {
                    target.resumeTimers();
                    result = 1;
                    status = Status.RUNNING;
                }
            }
        } else {
            if (status == Status.RUNNING && webViews.size() > 0) {
                WebView last = webViews.lastElement();

                if (last != null) {
                    last.pauseTimers();
                    result = 1;
                    status = Status.PAUSED;
                }
            }
        }

        return result;
    }

    public void finish() {
        webViews.clear();
    }

    public WebView getCurrentWebView() {
        return currentWebView;
    }

    public Vector<WebView> getWebViews() {
        return webViews;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Leaves timers and state untouched; returns 0 when nothing is registered, otherwise the
     * registered count.
     */
    public int pause(WebView webView) {
        int WEB_VIEW_CANNOT_PAUSE = 0;
        int result = WEB_VIEW_CANNOT_PAUSE;

        if (webViews.size() == 0) return result;

        result = registeredCount;

        return result;
    }

    public void register(WebView webView) {
        registeredCount++;

        webViews.add(webView);
    }

    public int resume(WebView webView) {
        int WEB_VIEW_CANNOT_ENABLE = 0;
        int result = WEB_VIEW_CANNOT_ENABLE;

        // A view not yet in the list is registered first, so resume with a new view both adds it
        // and can start the timers; a repeated view is not added twice.
        if (webView != null && webViews.contains(webView) == false) {
            register(webView);
        }

        if (webViews.size() == 0) return result;

        // Example: with status PAUSED and two views registered, resume(null) resumes timers
        // through the second view, sets RUNNING and returns 2. When the status is already RUNNING
        // it only returns the count.
        if (status == Status.NONE || status == Status.PAUSED) {
            if (webView == null) {
                // 마지막 웹뷰 객체를 가져오도록 한다.
                webView = webViews.lastElement();
            }

            status = Status.RUNNING;

            webView.resumeTimers();
        }

        result = registeredCount;

        return result;
    }

    public void setCurrentWebView(WebView currentWebView) {
        this.currentWebView = currentWebView;
    }

    public void showToast(WebView webView, boolean isActivated) {
        if (isActivated) {
            Toast.makeText(webView.getContext(), "WebView is activated!!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(webView.getContext(), "WebView is deactivated!!", Toast.LENGTH_SHORT).show();
        }
    }

    public void unregister(WebView webView) {
        webViews.removeElement(webView);

        // When the last view is removed while running, the removed view itself is still used to
        // pause the timers.
        if (status == Status.RUNNING && webViews.size() == 0) {
            webView.pauseTimers();
            status = Status.PAUSED;
        }

        registeredCount--;
    }
}
