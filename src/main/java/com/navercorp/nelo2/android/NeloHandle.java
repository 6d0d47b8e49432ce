package com.navercorp.nelo2.android;

import android.content.Context;

import java.util.HashMap;

/**
 * What a Transport knows about its project, user and session.
 */
public class NeloHandle {
    public String projectName;
    public String projectVersion;
    public String reportServer;
    public String userId;
    public String sessionID;
    public String neloInstallId;
    public String logType;
    public String logSource;
    public NeloSendMode neloSendMode;
    public int timeOut = 10000;
    public Context androidContext;
    public HashMap<String, String> customMessage;

    @Override
    public String toString() {
        return "NeloHandle{projectName='" + projectName + "', projectVersion='" + projectVersion
                + "', reportServer='" + reportServer + "', userId='" + userId + "', sessionID='" + sessionID + "'}";
    }
}
