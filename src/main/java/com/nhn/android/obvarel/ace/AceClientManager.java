/*
 * Keeps one shared holder for a statistics-log ACE client, plus two wall-clock timestamps used to
 * time a data load. Callers get it through getInstance(context), which builds the client only on
 * the first call; contexts passed on later calls are ignored. Call dataLoadStart before
 * dataLoadEnd, then read getDataLoadDuration to get the difference in milliseconds.
 */
package com.nhn.android.obvarel.ace;

import android.content.Context;

import com.nhn.android.obvarel.BuildConfig;
import com.nhncorp.nstatlog.StatLogClientFactory;
import com.nhncorp.nstatlog.ace.AceClient;

public class AceClientManager {

    private static AceClientManager instance;
    private AceClient aceClient;
    private final String serviceName = "mbook.android";

   private long dataLoadStartMillis;
   private long dataLoadEndMillis;

    /**
     * This public constructor leaves aceClient null and is never stored as the shared instance
     * that getInstance returns.
     */
    public AceClientManager() {
    }

    private AceClientManager(Context context) {
        this.aceClient = new StatLogClientFactory(context, serviceName).createAceClient(BuildConfig.ACE_DOMAIN);
    }

    public void dataLoadEnd() {
        setDataLoadEndMillis(System.currentTimeMillis());
    }
    public void dataLoadStart() {
        setDataLoadStartMillis(System.currentTimeMillis());
    }

    public AceClient getAceClient() {
        return this.aceClient;
    }

    /**
     * Both timestamps start at 0, so if only dataLoadStart has run, the result is negative.
     */
    public long getDataLoadDuration() {
        return getDataLoadEndMillis()-getDataLoadStartMillis();
    }

    public long getDataLoadEndMillis() {
        return dataLoadEndMillis;
    }

    public long getDataLoadStartMillis() {
        return dataLoadStartMillis;
    }

    /**
     * Only the first call's context is used to build the client; every later call returns that
     * same object.
     */
    public static AceClientManager getInstance(Context context) {
        if(instance == null) {
            instance = new AceClientManager(context);
        }
        return instance;
    }

    public void setDataLoadEndMillis(long dataLoadEndMillis) {
        this.dataLoadEndMillis = dataLoadEndMillis;
    }
    public void setDataLoadStartMillis(long dataLoadStartMillis) {
        this.dataLoadStartMillis = dataLoadStartMillis;
    }
}
