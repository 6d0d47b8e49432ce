package com.nhn.android.obvarel.activities;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start command (not part of `mvn test`: Surefire picks up *Test classes only):
 *   mvn test -Dtest=StartIT [-Dlogin=id:password] [-Dshot=target/start.png]
 * Starts the local servers (stubs/) on 127.0.0.1 and points the app at them; then, the application being
 * created lazily, starts the app from its launcher (MbookApplication, IntroActivity) and lets it run,
 * printing each screen it reaches (activity, visible texts, open dialog); writes a PNG of the last one. With
 * -Dlogin, the id and password are typed into the login screen, and the app goes on from there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceClock.class)
public class StartIT {

    @Test
    public void start() throws Exception {
        Device.startServers();
        Device device = new Device(System.out);
        Activity last = device.launch();
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            last = device.logIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        File png = new File(System.getProperty("shot", "target/screenshots/start.png"));
        Shots.save(last, Device.dialog(), png);
        System.out.println("last screen: " + last.getClass().getName() + ", picture: " + png.getAbsolutePath());
    }
}
