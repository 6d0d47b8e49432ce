/*
 * Stores NeloEvent objects as encrypted JSON files in a per-instance directory, one file per slot
 * of a ring of 1025 indices, and replays them later. A FileMeta object holds the low (oldest)
 * slot, the high (next free) slot and the total bytes on disk, and rewrites a small ".meta" file
 * after each change. saveNeloEvent writes at the high slot. pollNeloEvent reads, deletes and
 * advances the low slot. checkExistingLog drains a snapshot of the count and can push each event
 * onto the shared send queue, collect it into a list, or both. After construction, meta is read
 * and changed only under the handler's monitor.
 */
package com.navercorp.nelo2.android;

import com.navercorp.nelo2.android.util.JSONUtil;
import com.navercorp.nelo2.android.util.LogUtil;
import com.navercorp.nelo2.android.util.Nelo2Security;
import com.navercorp.nelo2.android.util.StringUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JSONLogFilesHandler {
    private static final String META_SUFFIX = ".meta";
    private static final String INDEX_SEPARATOR = ".";
    private final boolean debug;
    private String basePath;
    private String logBasePath;
    private String hashedId;
    private String logDirPath;
    /**
     * Largest slot index. The index setters reduce values modulo maxIndexSpan + 1, so slots run
     * from 0 to 1024. At most 1024 events are kept, because one slot stays empty to tell a full
     * ring from an empty one.
     */
    private static final int maxIndexSpan = 1024;
    private static final String LOG_TAG = "[NELO2]";
    private static final String logPrefix = "[" + JSONLogFilesHandler.class.getSimpleName() + "] ";
    /**
     * Set to true only by the (instanceName, debug) constructor, once both logBasePath and meta
     * exist. pollNeloEvent, saveNeloEvent and checkExistingLog return without effect while it is
     * false.
     */
    private boolean initialized;
    /**
     * Null until prepareLogPath completes. The size getters and setMaxFileSize fall back or only
     * log when it is null.
     */
    private FileMeta meta;

    /**
     * basePath and logBasePath are resolved only once, but meta is rebuilt and reread from disk on
     * every call. Returns null, leaving meta null, when no log directory is known for the
     * instance. Example: instance "a" with no project name gives "<basePath>/alronia/a_nelo2/1_0".
     */
    private String prepareLogPath(String instanceName) throws Exception {
        if (basePath == null) {
            basePath = AlroNia.getLogDirectoryOf(instanceName);
        }
        if (logBasePath == null) {
            String logDirName = instanceName + "_" + StringUtils.defaultIsNull(AlroNia.getProjectNameOf(instanceName), "nelo2");
            if (basePath == null){
                return null;
            }
            // Replacing separators keeps the instance and project name as a single directory
            // level, so "a/b_nelo2" becomes "a_b_nelo2".
            hashedId = logDirName.replace(File.separator, "_");
            this.logDirPath = basePath + File.separator + "alronia" + File.separator + hashedId;
            File logPathDir = new File(logDirPath);
            // mkdirs creates any missing parent directories and does nothing if the directory
            // already exists.
            logPathDir.mkdirs();
            this.logBasePath = logDirPath + File.separator + "1_0";
        }
        // FileMeta reads the saved indices here, so a malformed number in the meta file surfaces
        // as this method's exception.
        meta = new FileMeta(logBasePath + META_SUFFIX, debug);

        return logBasePath;
    }

    /**
     * Returns everything after the first "alronia<separator>", or null when that is absent. The
     * (.+) is greedy, so for "x/alronia/a_nelo2/" the result keeps the trailing separator:
     * "a_nelo2/".
     */
    static String getHashedIdFromPath(String logPath) {
        // The pattern looks for "nelolog" followed by the platform separator and captures the
        // rest. find() uses the first occurrence, so "/data/nelolog/x_nelo2" yields "x_nelo2".
        Pattern pattern = Pattern.compile(String.format("nelolog\\%s(.+)(\\%s)?", File.separator, File.separator));
        Matcher matcher = pattern.matcher(logPath);
        if (matcher.find()) {
            return matcher.group(1);
        }

        return null;
    }

    /**
     * Builds a handler over an existing directory path. logBasePath is set before
     * prepareLogPath(null) runs, so that call only resolves basePath and loads meta. initialized
     * stays false, so only the size getters and setMaxFileSize act on this handler. When the path
     * does not exist, meta stays null, getTotalLogSize returns 0 and getMaxFileSize returns -1.
     */
    JSONLogFilesHandler(String logPath) {
        this.debug = false ;
        this.hashedId = getHashedIdFromPath(logPath);
        File logFile = new File(logPath);
        if (logFile.exists()) {
            logDirPath = logPath;
            this.logBasePath =  logDirPath + File.separator + "1_0";
            try {
                prepareLogPath(null);
            } catch (Exception e) {
                // init failure leaves the meta file unread
            }
        }
    }

    /**
     * The handler becomes usable only when AlroNia reports the instance as initialized and
     * prepareLogPath resolves a directory. Otherwise every queue operation returns without effect.
     */
    JSONLogFilesHandler(String instanceName, boolean debug) {
        this.debug = debug;
        if (AlroNia.isInit(instanceName)) {
            try {
                prepareLogPath(instanceName);
                if (logBasePath != null && meta != null) {
                    initialized = true;
                }
            } catch (Exception e) {
                // init failure leaves the handler uninitialized
            }
        }
    }

    /**
     * The result is always true, so the Future from sendExistingLogAsync signals completion, not
     * success. Failures on individual entries are swallowed inside checkExistingLog.
     */
    private Boolean checkAndSendExistingLog() throws Exception {
        checkExistingLog(true, null);
        return true;
    }

    void checkExistingLog(boolean shouldSendLog, List<NeloEvent> outEventList) {
        LogUtil.printDebugLog(this.debug, LOG_TAG, logPrefix + "checkExistingLog start check, " + (shouldSendLog ? "send, " : "no send, ") + (outEventList != null ? "read to buffer" : "no read to buffer"));
        if (!initialized) {
            return;
        }
        int size = 0;
        // The count is taken under the lock, but each poll locks on its own. Events saved during
        // the loop are left for a later pass. A concurrent poll can make some iterations find the
        // ring empty and get null.
        synchronized (this) {
            // indices wrap around after maxIndexSpan
            if (meta.getHighIndex() >= meta.getLowIndex()) {
                size = meta.getHighIndex() - meta.getLowIndex();
            } else {
                // With low 1020 and high 3 this gives 3 + 1025 - 1020 = 8 entries: slots 1020
                // through 1024 and 0 through 2.
                size = (meta.getHighIndex() + maxIndexSpan + 1) - meta.getLowIndex();
            }
        }

        for (int i = 0; i < size; i++) {
            try {
                // pollNeloEvent advances the low index in its finally block. An entry whose
                // decryption or parsing fails is therefore dropped, not retried on the next
                // iteration.
                NeloEvent logEvent = pollNeloEvent();
                if (logEvent != null) {
                    if (shouldSendLog){
                        AlroNia.getLogQueue().put(logEvent);
                    }
                    if (outEventList != null) {
                        outEventList.add(logEvent);
                    }
                }
            } catch (Exception e) {
                // skip the unreadable entry
            }
        }
        LogUtil.printDebugLog(this.debug, LOG_TAG, logPrefix + "checkExistingLog end");
    }

    public Future<Boolean> sendExistingLogAsync() {
        // Each call gets a fresh single-thread executor. Calling shutdown right after submit lets
        // the queued task finish and then ends the thread, so no executor outlives the task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Boolean> future = executor.submit(this::checkAndSendExistingLog);
        executor.shutdown();
        return future;
    }

    void checkExistingLogOnly() {
        checkExistingLog(false, null);
    }

    List<NeloEvent> readExistingLogs() {
        List<NeloEvent> ret = new ArrayList<>();
        checkExistingLog(false, ret);
        return ret;
    }

    synchronized int getTotalLogSize() {
        if (meta != null) {
            return meta.getTotalLogSize();
        }
        return 0;
    }

    String getHashedId() {
        return hashedId;
    }

    synchronized int getMaxFileSize() {
        if (meta != null) {
            return meta.getMaxFileSize();
        }
        return -1;
    }

    synchronized NeloEvent pollNeloEvent()  throws Exception {
        NeloEvent retEvent = null;
        if (!initialized) {
            return retEvent;
        }

        // An empty ring means the low index equals the high index. Any leftover byte count is
        // zeroed and saved, so the stored total matches a ring with no files.
        if (meta.isEmpty()) {
            if (meta.getTotalLogSize() > 0) {
                meta.setTotalLogSize(0);
                meta.writeMetaToFile();
            }
            return retEvent;
        }

        int size = 0;
        try {
            // Slot files are named from the base path, a dot and the index, for example
            // ".../1_0.5" for slot 5.
            File inputFile = new File(logBasePath + INDEX_SEPARATOR + meta.getLowIndex());
            if (inputFile.exists()) {
                // size is taken before decryption. The finally block therefore subtracts the
                // on-disk length even when decryption or parsing throws.
                size = (int) inputFile.length();
                LogUtil.printDebugLog(this.debug, LOG_TAG, logPrefix + "pollNeloEventFromDevice at / index: " + meta.getLowIndex() + " / size: " + size);
                if (size > 0) {
                    byte[] buffer = Nelo2Security.decryptFromFile(inputFile);
                    retEvent = JSONUtil.json2NeloEvent(buffer);
                }
                // A zero-length file is deleted without producing an event. The method then
                // returns null while still using up the slot.
                inputFile.delete();
            }
            return retEvent;
        } finally {
            // This runs on every non-empty path, including a missing file. The low index always
            // moves forward by one and the meta file is rewritten; setLowIndex wraps 1025 back to
            // 0.
            meta.setLowIndex(meta.getLowIndex() + 1);
            meta.setTotalLogSize(meta.getTotalLogSize() - size);
            meta.writeMetaToFile();
        }
    }

    synchronized void saveNeloEvent(NeloEvent neloEvent) throws Exception {
        if (!initialized) {
            return;
        }
        if (neloEvent == null) {
            return;
        }
        int size = 0;
        // The target file is chosen from the high index before any poll. Polling only moves the
        // low index, so the slot to write stays the same.
        File inputFile = new File(logBasePath + INDEX_SEPARATOR + meta.getHighIndex());
        // The ring is full when the slot after high equals low. For example, with low 0 and high
        // 1024: (1024 + 1) % 1025 = 0. The oldest event is then polled to free a slot.
        if (meta.isFull()) {
            pollNeloEvent();
        }
        if (inputFile.exists()) {
            // A file left in this slot from an earlier lap of the ring is removed before writing.
            inputFile.delete();
        }

        String neloEventJson = JSONUtil.neloEvent2Json(neloEvent);
        byte[] buffer = neloEventJson.getBytes("UTF-8");
        int jsonLength = buffer.length;
        // The limit is checked against the plain UTF-8 JSON length, which defaults to 1048576
        // bytes. Larger events are logged and not stored.
        if (jsonLength > meta.getMaxFileSize()) {
            LogUtil.printDebugLog(this.debug, LOG_TAG, "saveNeloEventToDevice fail because log exceed max log file size, / size : " + jsonLength + ", / log : " + neloEventJson);
            return;
        }
        LogUtil.printDebugLog(this.debug, LOG_TAG, logPrefix + "saveNeloEventToDevice  / file : " + inputFile.getName() + " / length : " + neloEventJson.length());
        Nelo2Security.encryptToFile(buffer, inputFile);
        // The total grows by the encrypted file's length, which is what pollNeloEvent later
        // subtracts.
        size = (int) inputFile.length();
        meta.setTotalLogSize(meta.getTotalLogSize() + size);
        meta.setHighIndex(meta.getHighIndex() + 1);
        meta.writeMetaToFile();
    }

    synchronized void setMaxFileSize(int maxSize){
        if (meta != null) {
            LogUtil.printDebugLog(this.debug, LOG_TAG, logPrefix + "setMaxFileSize / size : " + maxSize);
            // Only the in-memory value changes. The meta file stores just the two indices and the
            // total, so a rebuilt FileMeta starts again from 1048576.
            meta.setMaxFileSize(maxSize);
        } else {
            LogUtil.printDebugLog(this.debug, LOG_TAG, logPrefix + "setMaxFileSize fileMeta is null, can't set max file size");
        }
    }

    /**
     * Ring bookkeeping persisted as one line "low,high,total", for example "3,10,4096".
     * maxFileSize and debug are not written.
     */
    private static class FileMeta {
        private boolean debug;
        private File metaFile;
        private int lowIndex;
        private int highIndex;
        private int totalLogSize;
        private int maxFileSize = 1048576;

        FileMeta(String metaFilePath, boolean debug) throws IOException {
            this.debug = debug;
            this.metaFile = new File(metaFilePath);
            // A missing file, an empty file, or a line without exactly three comma-separated parts
            // leaves all counters at zero. A non-numeric part throws NumberFormatException out of
            // the constructor.
            if (this.metaFile.exists()) {
                Scanner scanner = null;
                try {
                    scanner = new Scanner(this.metaFile);
                    if (scanner.hasNext()) {
                        // next() reads only up to the first whitespace, which matches the
                        // space-free line that writeMetaToFile writes.
                        String line = scanner.next();
                        String [] tokens = line.split(",");
                        if (3 == tokens.length) {
                            this.lowIndex = Integer.parseInt(tokens[0].trim());
                            this.highIndex = Integer.parseInt(tokens[1].trim());
                            this.totalLogSize = Integer.parseInt(tokens[2].trim());
                        }
                    }
                } finally {
                    if (scanner != null) {
                        scanner.close();
                    }
                }
            }
        }

        boolean isEmpty() {
            return getLowIndex() == getHighIndex();
        }

        int getHighIndex() {
            return highIndex;
        }

        int getLowIndex() {
            return lowIndex;
        }

        int getMaxFileSize() {
            return maxFileSize;
        }

        int getTotalLogSize() {
            return totalLogSize;
        }

        boolean isFull() {
            return ((getHighIndex() + 1) % (maxIndexSpan + 1)) == getLowIndex();
        }

        void setHighIndex(int highIndex) {
            // Wrapping here keeps callers' "index + 1" correct at the end of the ring:
            // setHighIndex(1025) stores 0.
            this.highIndex = highIndex % (maxIndexSpan + 1);
        }

        void setLowIndex(int lowIndex) {
            this.lowIndex = lowIndex % (maxIndexSpan + 1);
        }

        void setMaxFileSize(int maxFileSize){
            this.maxFileSize = maxFileSize;
        }

        void setTotalLogSize(int totalLogSize) {
            this.totalLogSize = totalLogSize;
        }

        void writeMetaToFile() {
            FileWriter writer = null;
            try {
                // FileWriter opened without append truncates the file, so it always holds just the
                // latest line.
                writer = new FileWriter(metaFile);
                LogUtil.printDebugLog(this.debug, LOG_TAG, logPrefix + "writeMetaToFile / lowIndex : " + lowIndex + " / highIndex : " + highIndex + "  / totalLogSize : " + totalLogSize);
                writer.write(lowIndex + "," + highIndex + "," + totalLogSize);
                writer.flush();
            } catch (Exception ignored) {
                // a failed write keeps the previous meta file
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                        // nothing more to do when closing fails
                    }
                }
            }
        }
    }
}
