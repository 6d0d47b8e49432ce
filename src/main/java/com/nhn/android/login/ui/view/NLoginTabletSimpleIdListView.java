/*
 * Custom layout that lists the account ids stored by NidAccountManager, with login and delete
 * actions on each row. Callers configure it with setConfig or setConfigForMyInfo and refresh it
 * with onResume; each of these paths ends in updateList. updateList rebuilds the adapter, sizes
 * the list to its content and sets the description and margin visibility. Row clicks are decoded
 * from the view tags and forwarded as Messages to the handlers from setListViewClickHandler. A
 * delete click first opens a confirmation dialog, whose listener removes the account.
 */
package com.nhn.android.login.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.nclicks.NidNClicks;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.connection.CheckConfidentIdCallback;
import com.nhn.android.login.connection.NaverNidConnection;
import com.nhn.android.login.data.ResponseData;
import com.nhn.android.login.data.SimpleIdAdapter;
import com.nhn.android.login.data.SimpleIdData;
import com.nhn.android.login.ui.dialog.NLoginTabletDialog;
import com.nhn.android.login.ui.handler.NLoginTabletListViewClickHandler;

import java.util.ArrayList;
import java.util.Objects;

public class NLoginTabletSimpleIdListView extends LinearLayout {
    public static final String TAG = NLoginTabletSimpleIdListView.class.getSimpleName();
    /**
     * Set by setConfig. The removal runnable passes it to NidAccountManager.removeAccount.
     */
    public Activity activity;
    public LinearLayout listContainer;
    public ListView listView;
    public TextView descriptionView;
    public View marginView;
    public SimpleIdAdapter adapter;
    /**
     * In updateList a non-empty description takes precedence over defaultDescription. The
     * CharSequence setConfig overloads set description to null, so defaultDescription is the text
     * shown.
     */
    public String description;
    public CharSequence defaultDescription;
    /**
     * Both handlers are optional. When one is null, the matching click sends no Message.
     */
    public NLoginTabletListViewClickHandler loginClickHandler;
    public NLoginTabletListViewClickHandler deleteClickHandler;
    /**
     * Account id left out of the list through getAccountListWithoutTarget. It is null in my-info
     * mode.
     */
    public String hintId;
    public boolean isCheckStyle;
    public boolean isLoginButton = false;
    /**
     * When true, updateList ignores the stored accounts and shows only the logged-in id, or no
     * rows. Only setConfigForMyInfo sets it, and no shown code clears it.
     */
    public boolean isMyInfo = false;
    /**
     * In updateList this only toggles the visibility of marginView.
     */
    public boolean isDeletable = false;

    // Item views carry a tag of the form "action|position".
    public OnClickListener loginClickListener = new OnClickListener() {
        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            // A tag such as "login|3" splits into "login" and "3". A tag without exactly one
            // separator gives a different length and the click is dropped.
            String[] value = ((String) v.getTag()).split("\\|");
            if (value == null || value.length != 2) {
                String str = NLoginTabletSimpleIdListView.TAG;
                Objects.toString(value == null ? "null" : Integer.valueOf(value.length));
                return;
            }
            // The position indexes the adapter built by the latest updateList, so tags must come
            // from that same item list.
            int position = Integer.valueOf(value[1]).intValue();
            SimpleIdData item = (SimpleIdData) NLoginTabletSimpleIdListView.this.adapter.getItem(position);
            String str2 = value[0];
            if ("login".equals(str2)) {
                if(NLoginManager.isLoggedIn()) {
                    NidNClicks.getInstance().send("sso.acclist");
                } else {
                    NidNClicks.getInstance().send("ssi.acclist");
                }

                if (LoginDefine.legacyFlag) {
                    String str3 = NLoginTabletSimpleIdListView.TAG;
                }
                // While NLoginManager reports busy, the click is ignored. The toast appears only
                // when legacyFlag is set.
                if (NLoginManager.isBusy()) {
                    if (LoginDefine.legacyFlag) {
                        Toast.makeText(NLoginTabletSimpleIdListView.this.getContext(), "이미 로그인 진행 중 (개발버젼만나오는메시지)", 0).show();
                    }
                } else if (NLoginTabletSimpleIdListView.this.loginClickHandler != null) {
                    // The login handler receives what 0 with the row's account id as obj.
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = item.id;
                    NLoginTabletSimpleIdListView.this.loginClickHandler.sendMessage(msg);
                }
            } else {
                String str4 = NLoginTabletSimpleIdListView.TAG;
                String str22 = value[0];
            }
        }
    };

    public OnClickListener deleteClickListener = new OnClickListener() {
        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            String[] value = ((String) v.getTag()).split("\\|");
            // The decoding is the same as in the login listener, but here only the "del" action
            // does anything.
            if (value != null && value.length == 2) {
                int position = Integer.valueOf(value[1]).intValue();
                SimpleIdData item = (SimpleIdData) NLoginTabletSimpleIdListView.this.adapter.getItem(position);
                String str = value[0];
                if ("del".equals(str)) {
                    if(NLoginManager.isLoggedIn()) {
                        NidNClicks.getInstance().send("sso.acclistdel");
                    } else {
                        NidNClicks.getInstance().send("ssi.acclistdel");
                    }

                    // The row's confidentFlag goes with the id, so a confident account is also
                    // logged out after its removal.
                    NLoginTabletSimpleIdListView.this.showDiglogForListViewElement(item.id, item.confidentFlag);
                    return;
                }
                String str2 = NLoginTabletSimpleIdListView.TAG;
                String str22 = value[0];
            } else {
                String str3 = NLoginTabletSimpleIdListView.TAG;
                Objects.toString(value == null ? "null" : Integer.valueOf(value.length));
            }
        }
    };

    /**
     * Does nothing when no accounts are stored. Otherwise the server check's callback rebuilds the
     * list with rows not selectable.
     */
    public final void checkConfidentIds(Context context) {
        if (NidAccountManager.getAccountCount() > 0) {
            new NaverNidConnection().requestCheckConfidentId(context, false, NidAccountManager.getAccountList(), new CheckConfidentIdCallback() {
                @Override
                public final void onResult(ResponseData data) {
                    super.onResult(data);
                    NLoginTabletSimpleIdListView.this.updateList(false);
                }
            });
        }
    }

    public NLoginTabletSimpleIdListView(Context context) {
        super(context);
        checkConfidentIds(context);
        initViews();
    }

    public final void initViews() {
        // The layout is inflated without attaching and then added as a child of this view. The
        // findViewById lookups below rely on that.
        addView(((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.nloginresource_commonlayout_simple_id_list, this, false));
        this.listContainer = (LinearLayout) findViewById(R.id.nloginglobal_simple_id_managing_list_ok);
        this.listView = (ListView) findViewById(R.id.nloginglobal_simple_id_managing_list);
        // updateList gives the list its full content height, so the list is not treated as a
        // scroll container.
        this.listView.setScrollContainer(false);
        this.marginView = findViewById(R.id.nloginresource_simple_signin_margin_view);
        this.descriptionView = (TextView) findViewById(R.id.nloginglobal_simple_signin_tv_signin_desc);
    }

    public NLoginTabletSimpleIdListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkConfidentIds(context);
        initViews();
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    public void onFinishInflate() {
        setClickable(true);
    }

    public void onResume(String pHintId) {
        onResume(pHintId, false);
    }

    /**
     * pIsMyInfo goes to updateList as pIsSelectable and is not stored in isMyInfo.
     */
    public void onResume(String pHintId, boolean pIsMyInfo) {
        this.hintId = pHintId;
        updateList(pIsMyInfo);
    }

    public void setConfig(Activity pMainActivity, CharSequence pDescription, String pHintId, boolean pIsCheckStyle, boolean pIsDeletable) {
        setConfig(pMainActivity, pDescription, pHintId, pIsCheckStyle, false, pIsDeletable);
    }

    /**
     * Stores the CharSequence as defaultDescription and passes a null description, so updateList
     * shows the default text.
     */
    public void setConfig(Activity pMainActivity, CharSequence pDefaultDescription, String pHintId, boolean pIsCheckStyle, boolean pIsLoginButton, boolean pIsDeletable) {
        this.defaultDescription = pDefaultDescription;
        setConfig(pMainActivity, (String) null, pHintId, pIsCheckStyle, pIsLoginButton, pIsDeletable);
    }

    public void setConfig(Activity pMainActivity, String pDescription, String pHintId, boolean pIsCheckStyle, boolean pIsDeletable) {
        setConfig(pMainActivity, pDescription, pHintId, pIsCheckStyle, false, pIsDeletable);
    }

    /**
     * Every setConfig overload ends here. The list is rebuilt right away, which needs the views
     * from initViews to exist.
     */
    public void setConfig(Activity pMainActivity, String pDescription, String pHintId, boolean pIsCheckStyle, boolean pIsLoginButton, boolean pIsDeletable) {
        this.activity = pMainActivity;
        this.hintId = pHintId;
        this.isCheckStyle = pIsCheckStyle;
        this.isLoginButton = pIsLoginButton;
        this.isDeletable = pIsDeletable;
        this.description = pDescription;
        updateList(false);
    }

    public final void updateList(boolean pIsSelectable) {
        boolean isLoggedIn;
        ArrayList<String> list;
        try {
            // An exception from the account lookup is treated like an empty list, which hides the
            // list container.
            list = NidAccountManager.getAccountListWithoutTarget(this.hintId);
        } catch (Exception e) {
            list = null;
        }

        // The replacement list holds at most one entry, the logged-in id. An empty effective id
        // leaves it empty.
        if (this.isMyInfo == true) {
            String loggedInId = NLoginManager.getEffectiveId();
            list = new ArrayList<>();
            if (NLoginManager.isLoggedIn() && !TextUtils.isEmpty(loggedInId)) {
                list.add(loggedInId);
            }
        }
        if (list == null || list.size() <= 0) {
            this.listContainer.setVisibility(View.GONE);
        } else {
            this.listContainer.setVisibility(View.VISIBLE);
            ArrayList<SimpleIdData> ll = new ArrayList<>();
            for (String str : list) {
                // A row is marked as logged in only when a user is logged in and the effective id
                // equals this account id.
                if (NLoginManager.isLoggedIn() && NLoginManager.getEffectiveId().equals(str)) {
                    isLoggedIn = true;
                } else {
                    isLoggedIn = false;
                }
                getContext();
                // The confident status is looked up separately for each account.
                ll.add(new SimpleIdData(str, NidAccountManager.hasConfidentId(str), isLoggedIn));
            }
            // A new adapter is created on every call. Positions read from row tags therefore refer
            // to this newest item list.
            this.adapter = new SimpleIdAdapter(getContext(), ll, this.isCheckStyle, this.isLoginButton, pIsSelectable, this.loginClickListener, this.deleteClickListener);
            this.listView.setAdapter(this.adapter);
            // Size the list to the full height of its items so it does not scroll by itself.
            try {
                ListView listView = this.listView;
                Adapter listAdapter = listView.getAdapter();
                if (listAdapter != null) {
                    int count = listAdapter.getCount();
                    int i = 0;
                    for (int index = 0; index < count; index++) {
                        View childView = listAdapter.getView(index, (View) null, listView);
                        // measure(0, 0) passes MeasureSpec UNSPECIFIED for both width and height,
                        // so each row reports its natural height.
                        childView.measure(0, 0);
                        i += childView.getMeasuredHeight();
                    }
                    ViewGroup.LayoutParams params = listView.getLayoutParams();
                    // For example, three rows of 100 px with a 2 px divider give 300 + 2 × (3 − 1)
                    // = 304 px. If any step throws, the previous height stays.
                    params.height = i + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
                    listView.setLayoutParams(params);
                }
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
        // When both texts are empty, the description view is hidden.
        if (TextUtils.isEmpty(this.description)) {
            if (TextUtils.isEmpty(this.defaultDescription)) {
                this.descriptionView.setVisibility(View.GONE);
            } else {
                this.descriptionView.setVisibility(View.VISIBLE);
                this.descriptionView.setText(this.defaultDescription);
            }
        } else {
            this.descriptionView.setVisibility(View.VISIBLE);
            this.descriptionView.setText(this.description);
        }
        if (this.isDeletable) {
            this.marginView.setVisibility(View.VISIBLE);
        } else {
            this.marginView.setVisibility(View.GONE);
        }
    }

    public void showDiglogForListViewElement(String targetId, boolean hasConfidentId) {
        // The positive button uses the $4 listener with the id and confident flag. The negative
        // button only logs the cancel.
        NLoginTabletDialog.showConfirmDlgNoTitle2Btn(getContext(), R.string.nloginglobal_simple_delete_id_str_desc_logout, R.string.nloginglobal_common_delete,
                new NLoginTabletSimpleIdListView$4(this, targetId, hasConfidentId), new NLoginTabletSimpleIdListView$5());
    }

    public void setListViewClickHandler(NLoginTabletListViewClickHandler loginClickHandler, NLoginTabletListViewClickHandler deleteClickHandler) {
        this.loginClickHandler = loginClickHandler;
        this.deleteClickHandler = deleteClickHandler;
    }

    /**
     * isMyInfo is set before setConfig, so the updateList run by setConfig already shows only the
     * logged-in id. This mode excludes no hint id, uses check style, has no login button and is
     * not deletable.
     */
    public void setConfigForMyInfo(Activity pMainActivity, String pDescription) {
        this.isMyInfo = true;
        setConfig(pMainActivity, pDescription, (String) null, true, false, false);
    }

    /**
     * An empty pDescription keeps the previous default. Unlike updateList, this ignores
     * description and only ever shows defaultDescription.
     */
    public void updateListDescription(Spanned pDescription) {
        if (!TextUtils.isEmpty(pDescription)) {
            this.defaultDescription = pDescription;
        }
        if (TextUtils.isEmpty(this.defaultDescription)) {
            this.descriptionView.setVisibility(View.GONE);
        } else {
            this.descriptionView.setVisibility(View.VISIBLE);
            this.descriptionView.setText(this.defaultDescription);
        }
    }
}
