package com.nhn.android.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends every line, time-stamped, to the file "name.log" in the folder path; dispose closes it.
 */
public class LoggerStrategyFS implements ILoggerStrategy {

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private PrintWriter writer;

    public LoggerStrategyFS(String path, String name) throws IOException {
        writer = new PrintWriter(new FileWriter(new File(path, name + ".log"), true));
    }

    @Override
    public synchronized void write(int logLevel, String tag, String msg) {
        if (writer != null) {
            writer.println(timeFormat.format(new Date()) + " " + logLevel + " " + tag + ": " + msg);
            writer.flush();
        }
    }

    public synchronized void dispose() {
        if (writer != null) {
            writer.close();
            writer = null;
        }
    }
}
