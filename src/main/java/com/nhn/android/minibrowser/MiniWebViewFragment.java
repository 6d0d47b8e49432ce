/*
 * A browser fragment built on the in-app web view fragment, set up from an Intent through
 * setIntentData and driven by the view and page callbacks that read the fields it fills. The mode
 * and title pick the header and tail views. In MINI_TOOLBAR mode the tail is a toolbar wired to
 * the web view and to mCloseHandler. Page callbacks drive the progress bar and the toolbar's
 * history state. Loaded plugins see each URL before the parent does. APK downloads can go out as a
 * local broadcast, and other downloads as a view intent.
 */
package com.nhn.android.minibrowser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.inappwebview.fragment.InAppWebViewFragment;
import com.nhn.android.inappwebview.listeners.OnNaverLoginRequestHandler;
import com.nhn.android.inappwebview.listeners.OnProgessChangedListener;
import com.nhn.android.log.Logger;
import com.nhn.android.webviewcore.R;
import com.nhn.webkit.DownloadListener;
import com.nhn.webkit.WebServicePlugin;
import com.nhn.webkit.WebView;

import java.lang.reflect.Constructor;
import java.util.Vector;

public class MiniWebViewFragment extends InAppWebViewFragment implements OnProgessChangedListener, OnNaverLoginRequestHandler {

    /**
     * RESULT_CLOSE_BUTTON is the result code that mCloseHandler sets on the host activity before
     * finishing it.
     */
    public static final int RESULT_CLOSE_BUTTON = 1000;
    public static final int RESULT_BACK_BUTTON = 1001;
    public static final int RESULT_LOGOUT = 1002;


    /**
     * Sent through LocalBroadcastManager, so only receivers in the same process get it, with the
     * download URL in the "url" extra.
     */
    public final static String ACTION_REQUEST_APK_DOWNLOAD = "com.nhn.android.minibrowser.ACTION_APK_DOWNLOAD";

    public final static String EXTRA_CLOSE_OPTION = "close_option";

    /**
     * Values for mCloseOption, read from EXTRA_CLOSE_OPTION, which falls back to CLOSE_BACKKEY.
     */
    public static final int CLOSE_BACKKEY = 0;
    public static final int CLOSE_NOHISTORY = 1;
    public static final int CLOSE_LOGOUT = 2;

    ViewGroup headView = null;
    public ViewGroup mMiniToolbar = null;

    /**
     * Set from the "mode" extra. MINI_TOOLBAR builds the toolbar tail and MINI_TITLE_GREEN picks
     * the green header layout. Any other value gets the parent's tail and the common header.
     */
    public int mMode = 0;
    public static final int MINI_TOOLBAR = 0;
    public static final int FULL_SCREEN = 1;
    public static final int MINI_TITLE = 2;
    public static final int MINI_TITLE_GREEN = 3;

    public String mTitle = null;
    public String mAppID = null;

    /**
     * True once the EXTRA_SERVICE string extra is present, with any value. It sends APK downloads
     * to the local broadcast instead of a view intent.
     */
    boolean serviceFlag = false;
    int mStatus = 0;

    int mCloseOption = CLOSE_BACKKEY;

    public final static String EXTRA_URL_PLUGINS = "url_plugins";

    /**
     * Filled by setIntentData. shouldOverrideUrlLoading checks the plugins in insertion order.
     */
    protected Vector<WebServicePlugin> mPlugins = new Vector<WebServicePlugin>();

    /**
     * Needs headView to be inflated already; getHeadView calls it right after inflating.
     */
    private void updateTitle() {
        if(mTitle != null) {
            TextView titleText = (TextView)headView.findViewById(R.id.title);
            titleText.setText(mTitle);
        }
    }

    @Override
    public View getHeadView(View navTitleView){

        // A header exists only when a title was supplied; returning null leaves the view without
        // one.
        if(mTitle != null) {
            if(mMode == MINI_TITLE_GREEN){
                headView = (ViewGroup) LayoutInflater.from(navTitleView.getContext()).inflate(R.layout.naver_notice_top_green_bar, null);
            }
            else{
                headView = (ViewGroup) LayoutInflater.from(navTitleView.getContext()).inflate(R.layout.naver_notice_top_option_common, null);
            }
            updateTitle();
            return headView;
        }

        return null;
    }

    public ProgressBar mProgressBar = null;
    public MiniVideoCustomView mVideoCustomView = null;
    @Override
    public View getTailView(View view) {
        // The toolbar gets the parent's web view and the close handler, and its history state is
        // refreshed once before the first page loads.
        if(mMode == MINI_TOOLBAR) {
            mMiniToolbar = new MiniWebBrowserToolBar(view.getContext());
            ((MiniWebBrowserToolBar)mMiniToolbar).mWebView = webView;
            ((MiniWebBrowserToolBar)mMiniToolbar).mCanOpenBrowser = true;
            ((MiniWebBrowserToolBar)mMiniToolbar).updateHistory();
            ((MiniWebBrowserToolBar)mMiniToolbar).mHandler = mCloseHandler;
            return mMiniToolbar;
        }
        else {
            return super.getTailView(view);
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
    }

    @Override
    public void onCreatedWebViewLayout(ViewGroup viewHolder, WebView webView){
        super.onCreatedWebViewLayout(viewHolder, webView);

        if(mAppID != null) {
           webView.setDefaultUserAgent(mAppID);
        }

        // Picks between two download paths based on the MIME type and serviceFlag.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) { 
                // indexOf matches the APK type anywhere in the string, so a MIME value with
                // parameters after it still counts.
                if(mimetype != null && mimetype.indexOf("application/vnd.android.package-archive") >= 0 && serviceFlag)  {
                    Intent intent = new Intent();
                    intent.setAction(ACTION_REQUEST_APK_DOWNLOAD);
                    intent.putExtra("url", url);
                    try {
                        if(!LocalBroadcastManager.getInstance(MiniWebViewFragment.this.getActivity()).sendBroadcast(intent))
                            Logger.d("MiniWeb", "failed to download");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The first attempt sends both URL and type. If starting it throws, setData
                    // clears the type and the URL alone is tried. A failure there is ignored.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), mimetype);
                    try {
                        startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        try {
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception ee) {

                        }
                    }
                }
            }
        });

        // Both login callbacks below return false without using their arguments.
        webView.setOnProgressChangedListener(this);
        webView.setOnNaverLoginRequestHandler(this);
        mVideoCustomView = new MiniVideoCustomView(webView, this);
        setVideoCustomViewListener(mVideoCustomView);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The cast relies on getTailView having built mMiniToolbar, which happens only in
        // MINI_TOOLBAR mode.
        if (mMode == MINI_TOOLBAR) {
            ((MiniWebBrowserToolBar)mMiniToolbar).updateHistory();
        }
        // Hidden when loading finishes and shown again in onPageStarted; onProgressChanged updates
        // the value in between.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mMode == MINI_TOOLBAR) {
            ((MiniWebBrowserToolBar)mMiniToolbar).updateHistory();
        }
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        mProgressBar.setProgress(progress);
    }

    public void setIntentData(Intent intent) {
        mMode = intent.getIntExtra("mode", MINI_TOOLBAR);

        if(intent.getStringExtra("EXTRA_SERVICE") != null)
            serviceFlag = true;

        mTitle = intent.getStringExtra("title");
        mAppID = intent.getStringExtra("appID");

        // Each name is loaded with Class.forName and built through its constructor that takes an
        // IWebServicePlugin, with this fragment as the argument. An exception on any name stops
        // the loop, but plugins already added stay.
        String []urlPlugins = intent.getStringArrayExtra(EXTRA_URL_PLUGINS);
        Constructor<?> c;
        if(urlPlugins != null) {
            try{
                for(String urlPluginName : urlPlugins) {
                    c = Class.forName(urlPluginName).getConstructor(new Class[]{WebServicePlugin.IWebServicePlugin.class});
                    WebServicePlugin plugin = (WebServicePlugin)c.newInstance(this);
                    mPlugins.add(plugin);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mCloseOption = intent.getIntExtra(EXTRA_CLOSE_OPTION, CLOSE_BACKKEY);
    }

    @Override
    public boolean shouldOverrideUrlLoading (WebView view, String url){
        // The first plugin that matches handles the URL, and returning true stops the web view
        // loading it. With no match, the parent decides.
        for(int idx = 0;idx < mPlugins.size(); idx++ ) {
            if(mPlugins.get(idx).isMatchedURL(url)) {
                mPlugins.get(idx).processURL(view, url, null);
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Given to the toolbar. Any message, whatever its content, sets RESULT_CLOSE_BUTTON and
     * finishes the host activity. Returning true marks the message as handled.
     */
    final Handler mCloseHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            MiniWebViewFragment.this.getActivity().setResult(RESULT_CLOSE_BUTTON);
            MiniWebViewFragment.this.getActivity().finish();
            return true;
        }
    });

    @Override
    public boolean onRequestLogin(String tokenCookie, boolean sync, boolean deviceOnly) {

        return false;
    }

    @Override
    public boolean onRequestLogout(String tokenCookie) {


        return false;
    }
}
