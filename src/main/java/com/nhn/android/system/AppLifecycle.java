package com.nhn.android.system;

/**
 * The app's foreground state under the name the base activities use; it is AppActiveChecker's
 * (start, pause, resume, destroy).
 */
public class AppLifecycle extends AppActiveChecker {
}
