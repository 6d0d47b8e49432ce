package com.navercorp.nelo2.android;

import java.util.HashMap;
import java.util.Map;

/**
 * One log event: the fields every event has, the SDK's system fields and the app's custom fields.
 */
public class NeloEvent {
    private String projectName;
    private String projectVersion;
    private String body;
    private String host;
    private String logType;
    private String logSource;
    private long sendTime;
    private String instanceName = "NELO_Default";
    private byte[] ndkDump;
    private final Map<String, String> systemMessage = new HashMap<>();
    private final Map<String, String> customMessage = new HashMap<>();

    public String getProjectName() { return projectName; }
    public void setProjectName(String projectName) { this.projectName = projectName; }
    public String getProjectVersion() { return projectVersion; }
    public void setProjectVersion(String projectVersion) { this.projectVersion = projectVersion; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public String getLogType() { return logType; }
    public void setLogType(String logType) { this.logType = logType; }
    public String getLogSource() { return logSource; }
    public void setLogSource(String logSource) { this.logSource = logSource; }
    public long getSendTime() { return sendTime; }
    public void setSendTime(long sendTime) { this.sendTime = sendTime; }
    public String getInstanceName() { return instanceName; }
    public void setInstanceName(String instanceName) { this.instanceName = instanceName; }
    public byte[] getNdkDump() { return ndkDump; }
    public void setNdkDump(byte[] ndkDump) { this.ndkDump = ndkDump; }
    public Map<String, String> getSystemMessage() { return systemMessage; }
    public Map<String, String> getCustomMessage() { return customMessage; }

    public void putSystemMessage(String key, String value) {
        systemMessage.put(key, value);
    }

    public void putCustomMessage(String key, String value) {
        customMessage.put(key, value);
    }

    @Override
    public String toString() {
        return "NeloEvent{project=" + projectName + "/" + projectVersion + ", instance=" + instanceName
                + ", body=" + body + ", system=" + systemMessage + ", custom=" + customMessage + '}';
    }
}
