/*
 * An in-app browser screen that loads the URL passed in its launching Intent into a WebView, with
 * back, forward, open-externally and close keys, and that can also drive a login flow when the
 * IS_FOR_LOGIN extra is set. Every navigation goes through InAppWebViewClient, which checks the
 * URL with two plug-in objects and may finish the activity, hand the URL to another app, start an
 * async login, or load it in the same WebView. Login results come back through loginCallBack,
 * which either loads a next URL or sets a result and finishes. File-chooser requests park a
 * callback in fileCallback or fileCallbackLollipop, and onActivityResult answers and clears it;
 * any other activity result reloads the page. onCreate must run first, because it creates every
 * view, the callbacks and the clients that the other handlers use.
 */
package com.nhn.android.login.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.naver.login.core.NidActivityManager;
import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.util.ApplicationUtil;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.callback.LogoutEventCallBack;
import com.nhn.android.login.connection.NaverLoginConnection;
import com.nhn.android.login.connection.NaverLoginConnectionDefaultCallBack;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.data.NaverAccount;
import com.nhn.android.login.data.ResponseData;
import com.nhn.android.login.proguard.MessageBuilder;
import com.nhn.android.login.ui.NLoginGlobalDefaultActivity;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandler;

import java.util.Objects;
import java.util.StringTokenizer;

public class NLoginInAppBrowserActivity extends NLoginGlobalDefaultActivity implements View.OnClickListener
{
	public static final int DEFAULT_CODE = 0;
	/**
	 * Set when isLoginURL returns 1 or 2 outside login mode. onActivityResult reads it once and
	 * clears it, so a page reload can be skipped if the user is still not logged in.
	 */
	public boolean loginUrlLoaded = false;
	/**
	 * Set by onPageFinished when the plug-in reports a registering-success URL, and never reset.
	 * Once set, the close key finishes through the join-success route instead of a plain finish().
	 */
	public boolean registeringSuccess = false;
	/**
	 * Read from the IS_FOR_LOGIN extra, false by default. When true, shouldOverrideUrlLoading
	 * takes the login branch, onPageStarted skips its login URL checks, and downloads are ignored.
	 */
	public boolean forLogin = false;
	public LoginType loginType;
	public String loginId;
	
	/**
	 * Pending callback from the older openFileChooser entry points; onActivityResult answers it
	 * for FILE_CHOOSE and then sets it to null.
	 */
	public ValueCallback<Uri> fileCallback;
	/**
	 * Pending callback from onShowFileChooser; answered for FILE_CHOOSE_LOLLOPOP in
	 * onActivityResult, or with null when a newer chooser request replaces it.
	 */
	public ValueCallback<Uri[]> fileCallbackLollipop;
	
	/**
	 * Extra keys that onCreate reads from the launching Intent; the three login keys are read only
	 * when IS_FOR_LOGIN is true.
	 */
	public class InAppBrowserInIntentData {

		// 브라우저를 띄울때 보내는 Param데이터
        public static final String INAPP_URL =  "LINK_URL_STRING";
        public static final String USER_AGENT = "USER_AGENT";

		public static final String IS_FOR_LOGIN = "IS_FOR_LOGIN";
		public static final String LOGIN_TYPE = "LOGIN_TYPE";
		public static final String LOGIN_ID = "LOGIN_ID";
	}
	
	/**
	 * Extra keys of the result Intent returned with result code 500 when a login fails with a
	 * non-empty message and no next URL.
	 */
	public class InAppBrowserOutIntentData
	{
		public static final String RESULT_CODE = "RESULT_CODE";
		public static final String RESULT_TITLE = "RESULT_TITLE";
		public static final String RESULT_TEXT = "RESULT_TEXT";
	}
	
	/**
	 * Request codes that tell the two chooser paths apart in onActivityResult; any other request
	 * code takes the reload branch instead.
	 */
	public class InAppBrowserRequestCode
	{
		public static final int FILE_CHOOSE = 1100;
		public static final int FILE_CHOOSE_LOLLOPOP = 1101;
	}
	
	/**
	 * Starts as the INAPP_URL extra and is overwritten with each URL that reaches the end of
	 * onPageStarted, so the goto key opens the page currently being shown.
	 */
	public String linkUrl;
	public String userAgent;
	public LinearLayout wholeView;
	public ImageView backKey;
	public ImageView forwardKey;
	public ImageView gotoKey;
	public WebView webView;
	public LinearLayout naviBar;
	public ImageView endKey;
	public ProgressBar progressBar;
	
	/**
	 * Created in onCreate and passed to startAsyncLogin when a login-mode page reaches the
	 * auth-final URL.
	 */
	public NaverLoginConnectionDefaultCallBack loginCallBack;


	@Override
	public void onClick(View v) {
		if(v == backKey ) {
			if(webView.canGoBack()) {
				webView.goBack();
			}
		} else if (v==forwardKey) {
			if(webView.canGoForward()) {
				webView.goForward();
			}
		} else if (v==gotoKey) {
			Intent url = new Intent(Intent.ACTION_VIEW);
			url.setData(Uri.parse(linkUrl));
			startActivity(url);
		} else if (v==endKey) {
			
			// After a registration-success page has been seen, closing is handed to
			// NidActivityManager's join-success handling, and finish() is not called here.
			if(this.registeringSuccess) {
				NidActivityManager.finishActivityIDPJoinSuccess((Activity)mContext);
				return;
			}
			finish();
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mContext = this;
		mPassActivityResultCode = false;
		
		Intent intent= getIntent(); 
	    
		linkUrl = intent.getStringExtra(NLoginInAppBrowserActivity.InAppBrowserInIntentData.INAPP_URL);
		userAgent = intent.getStringExtra(InAppBrowserInIntentData.USER_AGENT);

	    //login관련 data
		forLogin = intent.getBooleanExtra(InAppBrowserInIntentData.IS_FOR_LOGIN, false);
	    if(forLogin) {
	    	
	    	String loginTypeStr = intent.getStringExtra(InAppBrowserInIntentData.LOGIN_TYPE);
	    	// If fromString throws for a missing or unknown type string, the login proceeds with
	    	// LoginType.NONE.
	    	try {
	    		loginType = LoginType.fromString(loginTypeStr);
	    	} catch (Exception e) {
	    		loginType = LoginType.NONE;
	    	}
	    	
	    	loginId = intent.getStringExtra(InAppBrowserInIntentData.LOGIN_ID);
	    	if (LoginDefine.legacyFlag) {
		    	Objects.toString(loginType);
	    	}
	    }
	    
	   
	    // Shows a progress dialog when a login starts and hides it on completion; on completion it
	    // loads nextUrl, sets a result or finishes, depending on the outcome.
	    loginCallBack = new NaverLoginConnectionDefaultCallBack(mContext) {
	    	
	    	@Override
	    	public void onLoginStart(LoginType loginType, String id) {
	    		super.onLoginStart(loginType, id);
	    		NLoginInAppBrowserActivity.this.showProgressDlg(NLoginInAppBrowserActivity.this.mContext,R.string.nloginglobal_signin_signing_in , null);
	    	}
	    	
	    	@Override
	    	public void  onLoginComplete(LoginType loginType, String id, LoginResult loginResult){
                super.onLoginComplete(loginType, id, loginResult);
	    		NLoginInAppBrowserActivity.this.hideProgressDlg();

	    		// nextUrl is read before branching because both the success and the failure paths
	    		// load it in the WebView when it is non-empty.
	    		String nextUrl = loginResult.mLoginResultInfo.nextUrl;
	    		if(loginResult.isLoginSuccess()) {
		    		try {
		    			// Callers from the id-selecting screens get the effective id under
		    			// "selected_id"; if anything here throws, the result is still RESULT_OK,
		    			// just without that extra.
		    			if (NLoginGlobalUIManager.isCalledFromSelectingIdActivities(NLoginInAppBrowserActivity.this.mContext)) {
		    				NLoginInAppBrowserActivity.this.setResult(RESULT_OK, new Intent().putExtra("selected_id", loginResult.mAccountInfo.mEffectiveId));
		    			} else {
		    				NLoginInAppBrowserActivity.this.setResult(RESULT_OK);
		    			}
		    		} catch (Exception e) {
		    			NLoginInAppBrowserActivity.this.setResult(RESULT_OK);
		    		}
		    		

		    		// 다음 이동할 Url 정보가 있는지 확인한다
		    		if(nextUrl != null && nextUrl.length() > 0) {
		    			webView.loadUrl(nextUrl);
		    		} else {
		    			
		    			// With no next URL, a global success handler that reports ready takes
		    			// over; otherwise the activity finishes with the RESULT_OK already set
		    			// above.
		    			NLoginGlobalUIHandler loginSuccessHandler = NLoginGlobalStatus.loginSuccessHandler;
		    			
		    			if(loginSuccessHandler != null && loginSuccessHandler.getReadyStatus() == true) {
                            NLoginGlobalStatus.loginSuccessHandler.run(NLoginInAppBrowserActivity.this.mContext);
		    			}else {
		    				NLoginInAppBrowserActivity.this.finish();
		    			}
		    		}
		    	} else {
		    		
		    		try {
		    			// A response that failed XML parsing but contains "html" is shown as a
		    			// page, using the current URL as base so its relative links resolve. An
		    			// exception here, such as from a null mContent, falls through to the error
		    			// handling below.
		    			if (LoginResult.LoginResultType.XML_PARSING_FAIL == loginResult.mLoginResultInfo.resultCode &&
		    					loginResult.mContent.contains("html")) {
			    			String urlData = loginResult.mContent;
			    			webView.loadDataWithBaseURL(webView.getUrl(), urlData, "text/html", null, null);
		    				return;
		    			}
		    		} catch (Exception e) {
		    			e.getMessage();
		    		}
		    		
		    		String errorMsg = loginResult.mLoginResultInfo.resultText;
		    		
		    		// With a next URL, it is loaded. Without one, a non-empty message returns code
		    		// 500 with the code, title and text extras; with neither, the activity stays
		    		// on the current page.
		    		if(nextUrl != null && nextUrl.length() > 0) {
		    			webView.loadUrl(nextUrl);
		    		} else {
		    			if(errorMsg != null && errorMsg.length() > 0) {
		    				Intent returnBrowser = new Intent();
		    				returnBrowser.putExtra(InAppBrowserOutIntentData.RESULT_CODE, loginResult.mLoginResultInfo.resultCode);
		    				returnBrowser.putExtra(InAppBrowserOutIntentData.RESULT_TITLE, loginResult.mLoginResultInfo.resultTitle);
		    				returnBrowser.putExtra(InAppBrowserOutIntentData.RESULT_TEXT, errorMsg);
		    				NLoginInAppBrowserActivity.this.setResult(500, returnBrowser);
		    				NLoginInAppBrowserActivity.this.finish();
		    			}
		    		}
		    		
		    	}
	    		
	    	}
	    };
	    
	    // Must come before setContentView, because Android rejects window features requested after
	    // content has been added.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
	    setContentView(R.layout.nloginglobal_browser_view);
	    
	    //view init
	    
	    backKey = (ImageView)findViewById(R.id.webviewBackKey);
	    backKey.setOnClickListener(this);

	    forwardKey = (ImageView)findViewById(R.id.webviewForwardKey);
	    forwardKey.setOnClickListener(this);
	    
	    gotoKey = (ImageView)findViewById(R.id.webviewGotoKey);
	    gotoKey.setOnClickListener(this);
	    
	    endKey = (ImageView)findViewById(R.id.webviewEndKey);
	    endKey.setOnClickListener(this);
	    
	    webView = (WebView)findViewById(R.id.webView);
	    
	    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    webView.getSettings().setJavaScriptEnabled(true); 
	    webView.getSettings().setDomStorageEnabled(true);
	    // Pages get JavaScript and DOM storage but no file-system access from the WebView.
	    webView.getSettings().setAllowFileAccess(false);
	    // A supplied user agent replaces the default string entirely; otherwise the app's own
	    // agent string is appended to the default after a space.
	    if (!TextUtils.isEmpty(this.userAgent)) {
	    	webView.getSettings().setUserAgentString(userAgent);
	    } else {
	    	webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + ApplicationUtil.getUserAgent(mContext));
	    }
	    
	    if (LoginDefine.legacyFlag) {
	    	webView.getSettings().getUserAgentString();
	    }
	    
	    // Overlay scrollbars are set only on API levels below 23.
	    if(Build.VERSION.SDK_INT < 23) {
	      // below Android 6.0
	      webView.setVerticalScrollbarOverlay(true); 
	      webView.setHorizontalScrollbarOverlay(true);
	    }
	    

	   // Set webview client
	    webView.setWebViewClient(new InAppWebViewClient());
	    // Set webview chrome client
	    webView.setWebChromeClient(new InAppWebChromeClient());
	    // The clients and download listener are attached before the first loadUrl, so even the
	    // initial page goes through their URL checks.
	    webView.setDownloadListener(downloadListener);
	    
	    webView.loadUrl(linkUrl);

	    progressBar = (ProgressBar)findViewById(R.id.progressBar);
	    
	    // Starts hidden; onPageStarted shows it, and onPageFinished or onReceivedError hides it
	    // again.
	    progressBar.setVisibility(View.GONE);
	    
	    backKey.setEnabled(true);
	    forwardKey.setEnabled(true);
	    gotoKey.setEnabled(true);
	    
	    
	    naviBar = (LinearLayout)findViewById(R.id.webviewNaviBar);
	    wholeView = (LinearLayout)findViewById(R.id.wholeView);
	    ViewTreeObserver observer = wholeView.getViewTreeObserver();
	    // Hides the navigation bar while the visible display frame is much shorter than the root
	    // view, as when an on-screen keyboard covers part of the window. The threshold is one
	    // seventh of a root taller than 1000 px, else 100 px. Example: root 1920 gives threshold
	    // 274; a visible frame 1000 tall gives a difference of 920, which exceeds 274, so the bar
	    // is hidden.
	    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
	        @Override
	        public void onGlobalLayout() {
	            Rect r = new Rect();
	            int heightDiff = 0;
	            
	            if(wholeView.getRootView().getHeight() > 1000)
	            	heightDiff = wholeView.getRootView().getHeight() / 7;
	            else
	            	heightDiff = 100;
	            
	            wholeView.getWindowVisibleDisplayFrame(r);

	            int heightDiff2 = wholeView.getRootView().getHeight() - (r.bottom - r.top);
	            if (heightDiff2 > heightDiff) {
	            	naviBar.setVisibility(View.GONE);
	            } else {
	            	naviBar.setVisibility(View.VISIBLE);
	            }
	        }
	    });

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}


	/**
	 * Downloads are ignored in login mode; otherwise the URL is offered to other apps with its
	 * MIME type. If that throws, it retries with setData, which clears the type, and a second
	 * failure is dropped.
	 */
	public final DownloadListener downloadListener = new DownloadListener() {
		
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(url), mimetype);
			if (!forLogin) {
				try {
					startActivity(intent);
				} catch (Throwable e) {
					e.printStackTrace();
					try {
						intent.setData(Uri.parse(url));
						startActivity(intent);
					} catch (Exception e1) {
					}
				}
			}
		}
	};
	
	/**
	 * Switches each arrow between its on and off drawable to match the WebView history; it does
	 * nothing until onCreate has assigned webView.
	 */
	public final void updateNavigationIcons() {
		if(webView != null){
			if(webView.canGoBack()){
				backKey.setImageResource(R.drawable.nloginglobal_ico_on_1);
			} 
			else {
				backKey.setImageResource(R.drawable.nloginglobal_ico_off_1);
			}
			
			if(webView.canGoForward()){
				forwardKey.setImageResource(R.drawable.nloginglobal_ico_on_2);
			}
			else {
				forwardKey.setImageResource(R.drawable.nloginglobal_ico_off_2);
			}
		}
		
	}

	/**
	 * Holds the two plug-ins that classify URLs. It is built in onCreate after mContext is
	 * assigned, because the constructor passes mContext to both plug-ins.
	 */
	public class InAppWebViewClient extends WebViewClient {

		public SimpleAndroidMarketPlugIn marketPlugIn = null;
		public NLoginGlobalWebViewPlugIn webViewPlugIn = null;
		

		public InAppWebViewClient() {
			marketPlugIn = new SimpleAndroidMarketPlugIn(NLoginInAppBrowserActivity.this.mContext);
			webViewPlugIn = new NLoginGlobalWebViewPlugIn(NLoginInAppBrowserActivity.this.mContext);		}


		@Override
		public void onFormResubmission(WebView view, Message dontResend, Message resend) {
			super.onFormResubmission(view, dontResend, resend);
		}


		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Only ever sets the flag to true; a later ordinary page does not clear it.
			if(this.webViewPlugIn.isRegisteringSuccess(url)) {
				registeringSuccess = true;
			}
			
			if(progressBar != null)
			progressBar.setVisibility(View.GONE);
			updateNavigationIcons();
		}


		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// A final URL stops loading and finishes the activity in both modes, and it is checked
			// before anything else.
			if( webViewPlugIn != null &&  
					webViewPlugIn.isFinalUrl(url) ) {
				webView.stopLoading();
				NLoginInAppBrowserActivity.this.finish();
				return;
			}
			
			// plug in이 null이 아닌경우, 그리고 로그인을 위해 들어온게 아닐 경우
			if( !NLoginInAppBrowserActivity.this.forLogin &&  
					webViewPlugIn != null ) {
				// A positive result counts as a login-related URL: 1 or 2 marks a login page as
				// loaded, and 3 also passes logoutCallBack. If processURL handles the URL, loading
				// stops and the progress bar and linkUrl are left untouched.
				int result = webViewPlugIn.isLoginURL(url);
				if(result > 0) {
					
					if(result == 1 || result == 2)
						loginUrlLoaded = true;
                    else
                        loginUrlLoaded = false;

					if( webViewPlugIn.processURL(forLogin, view, url, (result==3? logoutCallBack : null) ) ) {
						webView.stopLoading();
						return;
					}
				}
			}
			super.onPageStarted(view, url, favicon);
			if(progressBar != null)
			progressBar.setVisibility(View.VISIBLE);
			// Only pages that pass the checks above become linkUrl, which the goto key opens.
			NLoginInAppBrowserActivity.this.linkUrl = url;
			webView.resumeTimers();
		}


		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			
			if(progressBar != null)
			progressBar.setVisibility(View.GONE);
			
			super.onReceivedError(view, errorCode, description, failingUrl);
		}


		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			
			if (LoginDefine.legacyFlag) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {		
					error.getErrorCode();
					error.toString();
					Objects.toString(request.getUrl());
				}
			}
			if(progressBar != null)
			progressBar.setVisibility(View.GONE);
			super.onReceivedError(view, request, error);
		}


		@SuppressWarnings({ "null", "deprecation" })
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			if(url.contains("intent://")) {
				webView.stopLoading();
				
				Intent intent = null;
				if(!TextUtils.isEmpty(url)) {
					String n = url.substring(url.indexOf("#Intent") + 7, url.length());
					
					intent = new Intent();
					
					StringTokenizer st = new StringTokenizer(n, ";");
					while(st.hasMoreElements()){
						String temp = st.nextToken();
						int index = temp.indexOf('=');
						
						if(temp.startsWith("S.") && index != -1) {
							intent.putExtra(temp.substring(2, index), temp.substring(index+1));
						}
					}
				}
				
				setResult(RESULT_OK, intent);
				finish();
				return true;
			}
			
			// The market plug-in is consulted right after intent URLs, and its processURL result
			// is returned as the override decision.
			if ( this.marketPlugIn != null && 
				 this.marketPlugIn.isMatchedURL(url)) {
				return this.marketPlugIn.processURL(view, url, null);
			}
			
			
			// The checks run in a fixed order: update success or failure, join success, join
			// needing update, sound captcha and scheme confirm, then the mode-specific checks. The
			// first match wins.
			if( this.webViewPlugIn != null ){
				if (this.webViewPlugIn.isSnsUserUpdateSuccessUrl(url)) {
					
					webView.stopLoading();
					NidActivityManager.finishActivityIDPUpdateSuccess((Activity)mContext);
					return true;
				} 
				else if (this.webViewPlugIn.isSnsUserUpdateFailUrl(url)) {

					webView.stopLoading();
					finish();
					return true;
				} 
				else if (this.webViewPlugIn.isSnsJoinSuccessUrl(url)) {

					webView.stopLoading();
					NidActivityManager.finishActivityIDPJoinSuccess((Activity)mContext);
					return true;
				}
				else if (this.webViewPlugIn.isSnsJoinRequestUpdateUrl(url)) {
					webView.stopLoading();
					NidActivityManager.finishActivityIDPJoinAndNeedUpdate((Activity)mContext);
					return true;
				}
				else if(this.webViewPlugIn.isSoundCaptchaUrl(url)) {
					Intent webPage = new Intent(Intent.ACTION_VIEW);
                	webPage.setDataAndType(Uri.parse(url), "audio/*");
					startActivity(webPage);
					return true;
				}
				else if(this.webViewPlugIn.isSchemeLoginConfirmUrl(url)) {
					webView.stopLoading();
					NLoginInAppBrowserActivity.this.setResult(RESULT_OK);
					NLoginInAppBrowserActivity.this.finish();
					return true;
				} else if (forLogin) {
					
					if(webViewPlugIn.isFinalUrl(url)) {
						webView.stopLoading();
	                    NLoginInAppBrowserActivity.this.finish();

	                    return true;                     
					} else if (this.webViewPlugIn.isLoginURL(url) == 2) {
						Toast.makeText(mContext, R.string.nloginglobal_signin_not_support_otn, Toast.LENGTH_LONG).show();
						return true;
					} else if (this.webViewPlugIn.isAuthFinalForXML(url)) {
						String id = loginId;
						if (LoginDefine.legacyFlag) {
							Objects.toString(loginType);
						}
						LoginType loginType = NLoginInAppBrowserActivity.this.loginType;
						NaverLoginConnectionDefaultCallBack loginCallBack = NLoginInAppBrowserActivity.this.loginCallBack;
						LoginResult loginResult = new LoginResult();
						boolean isSynchronous = !loginType.isSaveResult();
						id = NaverAccount.stripNaverDomain(id);
						try {
							NaverLoginConnection.startAsyncLogin(NLoginInAppBrowserActivity.this, url, null, id, loginType, true, isSynchronous, false, false, loginCallBack);
						} catch (Exception e) {
							if(loginCallBack != null)
								loginCallBack.onLoginError(e);
							
							loginResult.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, MessageBuilder.newBuilder("exception occurs : ").append(e.getMessage()).toString());
						}
						
						
						return true;
					}
					
				} else {
		           
		            //로그인 루틴 Check
		            int result = this.webViewPlugIn.isLoginURL(url);
		            if(result > 0) {
		            	if(result == 1 || result == 2)
							loginUrlLoaded = true;
                        else
                            loginUrlLoaded = false;
		            	if( this.webViewPlugIn.processURL(forLogin, view, url, (result==3?logoutCallBack:null) ) ) {
		            		return true;
		            	}
		            }
					
				}

				//Extension 처리 부분
				if(this.webViewPlugIn.processExtensionUrl(NLoginInAppBrowserActivity.this, url)) {
					
					return true;
				}
			}

			
			view.loadUrl(url);
			return true;
		}
		
	}

	public class InAppWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if(progressBar != null) {
				progressBar.setProgress(newProgress);
		    }
		}
		
		// For Lollipop 5.0+ Devices 
		@Override
		public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// An earlier pending callback is answered with null before it is replaced. Only image
			// content is offered, whatever the page's accept types are.
			if (fileCallbackLollipop != null) {
				fileCallbackLollipop.onReceiveValue(null);
				fileCallbackLollipop = null;
			}
			fileCallbackLollipop = filePathCallback;
			
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), InAppBrowserRequestCode.FILE_CHOOSE_LOLLOPOP);
			return true;
		}
		
		/**
		 * Older chooser entry point, not an override. A previous fileCallback is replaced without
		 * being answered.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			fileCallback = uploadMsg;
			
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), InAppBrowserRequestCode.FILE_CHOOSE);
        }
	 
        /**
         * Both shorter forms delegate with null type and capture, so they also offer images only.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, null, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, null, null);
        }

		@Override
		public View getVideoLoadingProgressView() {
			return super.getVideoLoadingProgressView();
		}

		@Override
		public void onHideCustomView() {
				super.onHideCustomView();
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
		}
        
		

	}

	public class InAppBrowserJavascriptInterface {

		@JavascriptInterface
		public void closeWebView() {
			throw null;
		}
	}


@SuppressLint("NewApi")
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
	// A canceled chooser or a missing data Intent delivers null. The callback is cleared so that
	// each request is answered once.
	if(InAppBrowserRequestCode.FILE_CHOOSE == requestCode) {
		if(null == fileCallback) return;
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
        fileCallback.onReceiveValue(result);
        fileCallback = null;
    } else if(InAppBrowserRequestCode.FILE_CHOOSE_LOLLOPOP == requestCode) {
		if(null == fileCallbackLollipop) return;
	    // parseResult turns the chooser result into a Uri array, or null on cancel.
	    fileCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
	    fileCallbackLollipop = null;
	} else {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (LoginDefine.legacyFlag) {
			NLoginManager.isLoggedIn();
		}

		// After a login page was loaded, the reload happens only if the user is now logged in; the
		// flag is cleared either way, so only the next result is affected.
		if (loginUrlLoaded) {
			loginUrlLoaded = false;
			if (!NLoginManager.isLoggedIn()) {
				return;
			}
		}
		webView.reload();
	}
}



	/**
	 * Passed to processURL for logout URLs (kind 3). It shows a dialog while logging out and
	 * reloads the page afterwards, whether or not the logout succeeded.
	 */
	public LogoutEventCallBack logoutCallBack = new LogoutEventCallBack() {
		
		@Override
		public void onLogoutStart() {
			showProgressDlg(mContext, R.string.nloginglobal_signin_logging_out, null);
		}
		
		@Override
		public void onLogoutResult(boolean isSuccess) {
			
			hideProgressDlg();
			
			webView.reload();
		}
	};


	@Override
	public void onBackPressed() {
		// Back moves through WebView history first and leaves the screen only when there is none
		// left.
		if(webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}

	@Override
	public void onPause() {
		super.onPause();
		if(webView != null)
			webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Cookies are copied through NidCookieManager before the WebView resumes, and only when
		// ApplicationUtil reports the host application.
		if(ApplicationUtil.isNaverApplication(mContext))
        {
            NidCookieManager.getInstance().copyNidCookiesFromXwalkToNative();
        }

		if(webView != null) {
			webView.resumeTimers();
			webView.onResume();
			webView.getLayerType();
		}
		
		updateNavigationIcons();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		// Clears the WebView's children and cache and destroys it once the activity's window
		// detaches.
		if(webView != null) {
			webView.removeAllViews();
			webView.clearCache(true);
			webView.destroy();
		}
	}


	@Override
	public void onDestroy() {
		// Loading is stopped and the WebView is removed from wholeView before it is destroyed, all
		// before super.onDestroy().
		if(webView != null) {
			webView.stopLoading();
            if (wholeView != null) {
                wholeView.removeView(webView);
            }
			webView.removeAllViews();
			webView.clearCache(true);
			webView.destroy();
		}
		
		super.onDestroy();
	}

}
