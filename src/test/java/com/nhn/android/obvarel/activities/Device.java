package com.nhn.android.obvarel.activities;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.navercorp.nid.login.NaverLoginSdk;
import com.navercorp.nid.preference.NidLoginPreferenceManager;
import com.nhn.android.obvarel.MbookConfig;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.stub.ApiServer;
import com.nhn.android.obvarel.stub.Collector;
import com.nhn.android.obvarel.stub.SignInServer;

import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Plays the device for the app under Robolectric: has an ANDROID_ID, a network (Wi-Fi) and a WebView provider,
 * starts the manifest's content providers with the app and registers its account authenticator, starts the
 * activities the app asks for and stacks them, hands results back, answers permission requests (granted), keeps
 * the running task's top activity known to ActivityManager, runs the main looper and waits for the app's
 * background work. With a log stream it prints each screen it reaches (activity, visible texts, open dialog).
 */
public final class Device {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Activity> callers = new ArrayList<>();
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    private final List<Class<?>> started = new ArrayList<>();
    private final PrintStream log;
    private String lastShown = "";

    public Device(PrintStream log) {
        this.log = log;
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f00d5a77e1d"); // Robolectric needs no resolver
        Context app = RuntimeEnvironment.getApplication(); // created here (tests load it lazily), after the above
        try {
            // the manifest's content providers start with the app, as on a device (androidx.startup's: WorkManager)
            PackageManager pm = app.getPackageManager();
            for (ProviderInfo p : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ContentProvider provider = Class.forName(p.name).asSubclass(ContentProvider.class)
                        .getDeclaredConstructor().newInstance();
                provider.attachInfo(app, p);
                ShadowContentResolver.registerProviderInternal(p.authority, provider);
            }
            // and its account authenticators are known to AccountManager (the simple-login accounts' type)
            for (ResolveInfo r : pm.queryIntentServices(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT),
                    PackageManager.GET_META_DATA)) {
                try (XmlResourceParser xml =
                        r.serviceInfo.loadXmlMetaData(pm, AccountManager.AUTHENTICATOR_META_DATA_NAME)) {
                    while (xml.next() != XmlPullParser.START_TAG) {
                        // to its account-authenticator element
                    }
                    shadowOf(AccountManager.get(app)).addAuthenticator(new AuthenticatorDescription(
                            xml.getAttributeValue(ANDROID, "accountType"), r.serviceInfo.packageName, 0, 0, 0, 0));
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException | XmlPullParserException
                | IOException e) {
            throw new AssertionError(e);
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // the login SDK carries an older version's login data over on a thread of its own as the app starts; on a
        // phone that ends long before a user can log in, so the device waits for the version it stamps at the end
        long deadline = System.currentTimeMillis() + 10_000;
        while (!NaverLoginSdk.isNotInitialized() && NidLoginPreferenceManager.INSTANCE.getPrefDataVersion() == 0
                && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the local servers (API, sign-in, collectors) and points the app's settings at them. The API server is
     * this test's own (its class as the test sees it), so that the test can publish notices on it.
     */
    static void startServers() throws Exception {
        System.clearProperty(MbookConfig.SERVER_PROPERTY);
        System.setProperty(MbookConfig.SERVER_PROPERTY, ApiServer.start());
        System.setProperty("obvarel.signin", SignInServer.start());
        System.setProperty("obvarel.collector", Collector.start());
    }

    /** Starts the launcher activity, as a tap on the app's icon does, and lets the app run. */
    Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        return settle();
    }

    /** Closes every screen of the app, then starts it from its launcher again (the process stays, as it often does). */
    Activity relaunch() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            c.get().finish();
        }
        popFinished();
        started.clear();
        return launch();
    }

    /** The screens started since the device began, or since the last relaunch, in order. */
    List<Class<?>> started() {
        return started;
    }

    Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the app until nothing is left to do: no screen change, no background work, and 2 s of its clock gone
     * by with the main looper idle. The clock stands still while background work runs (on a device a local
     * call takes milliseconds, far less than the app's delays).
     */
    Activity settle() {
        int quiet = 0;
        for (int round = 0; round < 3000 && quiet < 20; round++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() | backgroundWork();
            if (busy) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            busy |= grantPermissions() | startNext() | popFinished();
            quiet = busy ? 0 : quiet + 1;
            show();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return top();
    }

    Activity click(int id) {
        View v = top().findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + name(id) + " on " + top().getClass().getSimpleName());
        }
        v.performClick();
        return settle();
    }

    /** Types an id and a password into the login SDK's login screen and logs in. */
    Activity logIn(String id, String password) {
        type(R.id.idText, id);
        type(R.id.passwordText, password);
        return click(R.id.loginButton);
    }

    /**
     * Signs a new user up through the start screens: login, the financial and the service agreements, the
     * first-run SMS choice (not used); ends on the month screen.
     */
    Activity signUp(String id) {
        launch();
        logIn(id, "secret");
        click(R.id.ll_all_agree);
        click(R.id.btn_agree);
        click(R.id.mbook_terms_agree_check);
        click(R.id.mbook_terms_agree_button);
        click(R.id.disable_sms_auto_save);
        return press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Starts a screen from the one on top, as the app does. */
    Activity open(Intent intent) {
        top().startActivity(intent);
        return settle();
    }

    /**
     * Presses Home at once, before the app runs on: the screen on top pauses and stops; the app then runs on in
     * the background.
     */
    void home() {
        stack.get(stack.size() - 1).pause().stop();
        settle();
    }

    /** Brings the app back after home(): its top screen restarts and resumes. */
    Activity reopen() {
        stack.get(stack.size() - 1).restart().resume();
        return settle();
    }

    /** Picks an item of the options menu of the screen on top. */
    Activity menu(int itemId) {
        shadowOf(top()).clickMenuItem(itemId);
        return settle();
    }

    /** Clicks a view of the dialog on top. */
    Activity clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        return settle();
    }

    void type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
    }

    /** The income and outgo totals a month or year screen shows. */
    static String totals(Activity screen) {
        return ((TextView) screen.findViewById(R.id.income_total_amt)).getText() + " / "
                + ((TextView) screen.findViewById(R.id.outgo_total_amt)).getText();
    }

    /** The position of the month list's row of the item with this description. */
    static int row(ListView list, String desc) {
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof MbookItemRow && desc.equals(((MbookItemRow) row).getUseDesc())) {
                return i;
            }
        }
        throw new AssertionError("no row " + desc);
    }

    /** The dialog on top, or null. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the dialog on top. */
    Activity press(int which) {
        Dialog d = dialog();
        View b = d instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) d).getButton(which) : ((AlertDialog) d).getButton(which);
        b.performClick();
        return settle();
    }

    /** Every text the dialog on top shows, joined by '|', or "" when none is open. */
    static String dialogText() {
        Dialog d = dialog();
        StringBuilder out = new StringBuilder();
        if (d != null) {
            texts(d.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /** Every visible text of a view tree, joined by '|' (an empty field shows its hint, in brackets). */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        texts(v, out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().length() > 0 ? t.getText().toString()
                    : t.getHint() != null ? "[" + t.getHint() + "]" : "";
            if (!s.isEmpty()) {
                out.append(out.length() > 0 ? "|" : "").append(s.replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }

    private void show() {
        Activity a = top();
        if (log == null || a == null) {
            return;
        }
        String screen = a.getClass().getName() + "\n  " + texts(a.getWindow().getDecorView())
                + (dialog() != null ? "\n  dialog: " + dialogText() : "");
        if (!screen.equals(lastShown)) {
            log.println("screen: " + screen);
            lastShown = screen;
        }
    }

    private void start(Intent intent, Activity caller) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            return; // the system's permission dialog: answered by grantPermissions
        }
        if (intent.getComponent() == null) {
            if (log != null) {
                log.println("leaves the app: " + intent);
            }
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == cls) {
                    while (stack.size() > i + 1) {
                        stack.get(stack.size() - 1).get().finish();
                        popFinished();
                    }
                    stack.get(i).newIntent(intent);
                    return;
                }
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        started.add(cls);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        callers.add(caller);
        c.setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
        runningTask();
    }

    private boolean startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return false;
        }
        start(next, top());
        return true;
    }

    private boolean popFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            Activity a = c.get();
            if (!a.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) {
                c.pause();
            }
            stack.remove(i);
            Activity caller = callers.remove(i);
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> under = stack.get(stack.size() - 1);
                under.restart();
                if (caller == under.get()) {
                    ShadowActivity s = shadowOf(a);
                    try {
                        shadowOf(caller).receiveResult(a.getIntent(), s.getResultCode(), s.getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started with startActivity: no result to hand back
                    }
                }
                under.resume();
            }
            c.stop().destroy();
            changed = true;
        }
        if (changed) {
            runningTask();
        }
        return changed;
    }

    private boolean grantPermissions() {
        Activity a = top();
        ShadowActivity.PermissionsRequest r = a == null ? null : shadowOf(a).getLastRequestedPermission();
        if (r == null || answered.contains(r)) {
            return false;
        }
        answered.add(r);
        if (log != null) {
            log.println("permissions asked for and granted: " + String.join(", ", r.requestedPermissions));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        int[] granted = new int[r.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
        return true;
    }

    /** The app's top activity as ActivityManager.getRunningTasks reports it (the app reads it by class name). */
    private void runningTask() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (!stack.isEmpty()) {
            ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
            t.topActivity = top().getComponentName();
            t.numActivities = stack.size();
            tasks.add(t);
        }
        shadowOf(am).setTasks(tasks);
    }

    /**
     * True while a thread other than this one runs or waits in the app's own code (a task, a timed wait), or runs
     * a library's (an HTTP call); a library thread that sleeps or waits (a polling loop, an idle pool) does no work.
     */
    private static boolean backgroundWork() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = e.getKey().getState();
            if (e.getKey() == Thread.currentThread() || state == Thread.State.WAITING
                    || state == Thread.State.TERMINATED) {
                continue;
            }
            boolean app = false, lib = false, sleeping = false;
            for (StackTraceElement f : e.getValue()) {
                String c = f.getClassName();
                if (c.contains(".stub.")) {
                    app = lib = false;
                    break;
                }
                sleeping |= f.getMethodName().equals("sleep") || f.getMethodName().equals("wait");
                app |= (c.startsWith("com.nhn.android.obvarel.") || c.startsWith("api."))
                        && !c.equals(ShadowDeviceClock.class.getName());
                lib |= c.startsWith("com.naver") || c.startsWith("okhttp3.") || c.startsWith("analytics.");
            }
            if (app || (lib && !sleeping && state == Thread.State.RUNNABLE)) {
                return true;
            }
        }
        return false;
    }

    private static String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
