/*
 * Each static call creates a new LcsThread and invokes its requestLcs.
 */
package com.nhn.android.obvarel.handler;

public class LcsHandler extends Thread {

    public static void requestLcs() {

        LcsThread lcsThread = new LcsThread();
        lcsThread.requestLcs();
    }
}
