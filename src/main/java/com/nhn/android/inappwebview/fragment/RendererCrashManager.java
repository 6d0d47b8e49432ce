/*
 * Collects renderer crash dump files from the app's files directory and hands the newest one to a
 * listener on a background thread, as Base64 text of a zip archive, then deletes all dumps.
 * sendDumpFile starts one worker at a time. The worker calls searchDumpFile, which lists dumps
 * with getDumpFileList, writes a temporary encoded file with createZippedBase64File, reads it back
 * with getDumpFile and removes files with deleteAll. Separately, the singleton keeps one pending
 * crash action. Pages set it, clearRendererCrashAction blocks it, and startRendererCrashAction
 * carries it out once and resets it.
 */
package com.nhn.android.inappwebview.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.nhn.webkit.WebView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class RendererCrashManager {
    /**
     * Chooses what startRendererCrashAction does after a crash: MAIN reloads the current page,
     * NOT_MAIN returns to the home activity, and STOP does nothing.
     */
    public enum PAGE_TYPE {
        MAIN,
        NOT_MAIN,
        STOP;
    }
    
    static public interface OnSendDumpListener {
        /**
         * tooBig is true when the dumps were discarded without encoding, so dump is then always
         * null; dump is also null when no dump was found or encoding failed.
         */
        void onCrashDump(EncodedDump dump, boolean tooBig);
    }
    
    static public class EncodedDump {
        /**
         * log holds the Base64 text of the zipped dump, and filename holds the dump's name without
         * its extension.
         */
        public EncodedDump(String log, String filename) {
            this.log = log;
            this.filename = filename;
        }

        public String log;
        public String filename;
    }
    
    /**
     * Extension of the intermediate encoded file; "TMP" does not start with the dump extension, so
     * getDumpFileList never lists these files.
     */
    private static final String SUFFIX_TEMP_FILE = "TMP";
    private static final String DUMP_FILE_EXT = "dmp";
    /**
     * Name of the single entry inside the zip archive, whatever the source dump was called.
     */
    private static final String DUMP_FILE_NAME = "higgs_webview_crash.dmp";
    
    /**
     * Fallback directory, used when getFilesDir returns null.
     */
    private static final String STR_FILE = "/data/data/com.nhn.android.search/files/";
    
    /** 크래시 리포터 싱글톤 */
    private static RendererCrashManager instance;
    
    /**
     * Set while a report worker runs; sendDumpFile returns early while it is set, so no second
     * worker starts.
     */
    public static Thread mReportThread;
    
    /** 크래시 발생시 동작 */
    private PAGE_TYPE crashAction = null;
    
    /** 크래시 리포터 생성 */
    public static RendererCrashManager getInstance() {
        // Creates the instance lazily under the class lock, so concurrent first calls share one
        // object.
        synchronized(RendererCrashManager.class) {
            if (instance == null)
                instance = new RendererCrashManager();
        }
        
        return instance;
    }
    
    public static synchronized void sendDumpFile(final Context context, final OnSendDumpListener dumpListener) {
        if (mReportThread != null) {
            return;
        }
        mReportThread = new Thread(new Runnable() {
            public void run() {
                boolean tooBig = false;
                // Samples reports by clock: the dump is sent only when the millisecond time mod
                // 100 is below 10, about one run in ten. For example, a time ending in 07 sends;
                // one ending in 42 sets tooBig, and the dumps are only deleted.
                if ((System.currentTimeMillis() % 100) >= 10) {
                    tooBig = true;
                }
                EncodedDump dump = searchDumpFile(context, tooBig);
                if (dumpListener != null) {
                    dumpListener.onCrashDump(dump, tooBig);
                }
                
                // Cleared after the listener returns, so the next sendDumpFile call can start a
                // new worker.
                mReportThread = null;
            }
        });
        mReportThread.start();
    }

    public static EncodedDump searchDumpFile(Context context
            , boolean tooBig) {
        File dir = context.getFilesDir();
        if (dir == null) {
            dir = new File(STR_FILE);
        }
        
        File[] dumps = getDumpFileList(context);
        
        // A sampled-out run still deletes every dump, so old dumps are not left for a later run.
        if(tooBig == true) {
            deleteAll(dumps);
            return null;
        }
        
        File targetFile = null;
        // Picks the most recently modified dump; the older ones are deleted along with it below.
        if(dumps.length > 1) {
            targetFile = dumps[0];
            for(File f : dumps) {
                if(f.lastModified() > targetFile.lastModified()) {
                    targetFile = f;
                }
            }
        } else if(dumps.length == 1) {
            targetFile = dumps[0];
        }
        
        if(targetFile != null) {
            // Strips only the last extension for the reported name, e.g. "renderer.123.dmp"
            // becomes "renderer.123".
            String tmpName = targetFile.getName().replaceFirst("[.][^.]+$", "");

            String tmpFileName = dir.getAbsolutePath() + System.currentTimeMillis() + "." + SUFFIX_TEMP_FILE;
            
            // On encoding failure the dumps are kept, so a later run can try again.
            if (!createZippedBase64File(targetFile.getAbsolutePath(), tmpFileName)) {
                return null;
            }

            String file = getDumpFile(context, tmpFileName);
            // Deletes every listed dump, not only the sent one, but only after the text is already
            // in memory.
            deleteAll(dumps);
            new File(tmpFileName).delete();
            return new EncodedDump(file, tmpName);
        }
        return null;
    }
    
    /**
     * Lists non-empty files whose text after the last dot starts with "dmp", e.g. "a.dmp" or
     * "a.dmp2", but not "a.TMP" or a name without a dot.
     */
    public static File[] getDumpFileList(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            filesDir = new File(STR_FILE);
        }
        
        File[] files = filesDir.listFiles(new FilenameFilter() {
            
            @Override
            public boolean accept(File dir, String filename) {
                int pos = filename.lastIndexOf('.');
                if (pos != -1 && filename.substring(pos + 1).startsWith(DUMP_FILE_EXT) && new File(dir, filename).length() > 0) {
                    return true;
                }
                return false;
            }
        });
        return files;
    }
    
    /**
     * zip 파일로 덤프파일을 압축하고 인코딩한다
     */
    public static boolean createZippedBase64File(String srcFileName, String destFileName) {
        FileInputStream input = null;
        FileOutputStream fos = null;
        try {
            /** 1. 원본 덤프 파일을 연다 */
            input = new FileInputStream(srcFileName);
            fos = new FileOutputStream(destFileName);
            
            /** 2. base64 인코딩 */
            Base64OutputStream base64 = new Base64OutputStream(fos, Base64.DEFAULT);

            /** 3. zip 압축 */
            ZipOutputStream out = new ZipOutputStream(base64);
            out.putNextEntry(new ZipEntry(DUMP_FILE_NAME));

            // Data flows from input through buffer, zip and Base64 into the file, so the result is
            // Base64 text of a zip with one entry.
            OutputStream buff = new BufferedOutputStream(out);
            byte[] buf = new byte[2048];
            int nLen = 0;
            while( (nLen = input.read(buf, 0, buf.length)) > 0) {
                buff.write(buf, 0, nLen);
            }
            
            buff.flush();
            // Closing the outermost stream finishes the zip entry and archive and flushes the last
            // Base64 block; without it the encoded text would be cut short.
            buff.close();
            
            input.close();
            input = null;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure on the way returns false; the finally block still closes both files.
            return false;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
    
    /** 덤프 파일 내용을 문자열로 읽는다 */
    public static String getDumpFile(Context context, String fileName) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileName);
                    
            byte[] buf = new byte[1024];
            int nRead;
            StringBuilder sb = new StringBuilder();

            // Reads the whole file into one string with the platform charset; the content is
            // Base64 ASCII, so 1024-byte chunks cannot split a character.
            while((nRead = fis.read(buf)) != -1) {
                String stringRead = new String(buf, 0, nRead);
                sb.append(stringRead);
            }
            fis.close();
            
            return sb.toString();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        // Reached only after an exception, so a read failure gives null rather than partial text.
        return null;
    }
    
    /**
     * Returns how many regular files were actually removed; null or empty input gives 0.
     */
    public static int deleteAll(File[] dumps) {
        if (dumps == null || dumps.length == 0) {
            return 0;
        }
        
        int count = 0;
        for(File f : dumps) {
            if(f.isFile() && f.delete()) count++;
        }
        return count;
    }

    /**
     * Only an unset or MAIN action is replaced: MAIN then NOT_MAIN gives NOT_MAIN, but NOT_MAIN
     * then MAIN keeps NOT_MAIN, and STOP stays until reset.
     */
    public synchronized void setRendererCrashAction(PAGE_TYPE currentPage) {
        /** 아무 설정 값이 없을 때 : 설정 값이 NOT_MAIN 일 때는 메인으로 가야하므로 덮어씌우지 않는다 */
        if (crashAction != null) {
            /** 설정값이 MAIN 일 때는 NOT_MAIN 로 변경 시 덮어씌어준다 */
            
            if (crashAction == PAGE_TYPE.MAIN) {
                crashAction = currentPage;
            }
        } else {
            crashAction = currentPage;
        }
    }
    
    public synchronized void clearRendererCrashAction() {
        // STOP makes later setRendererCrashAction calls no-ops until startRendererCrashAction
        // resets the action.
        crashAction = PAGE_TYPE.STOP;
    }
    
    /**
     * Carries out the pending action once; every path ends with the action reset to null, so the
     * next crash needs a new set call.
     */
    public synchronized void startRendererCrashAction(final Activity ctx, final WebView webview) {
        if (crashAction != null) {
            if (crashAction == PAGE_TYPE.MAIN) {
                // Reloads by loading the WebView's current URL again.
                webview.loadUrl(webview.getUrl());
            } else if (crashAction == PAGE_TYPE.NOT_MAIN) {
                Intent intent = new Intent();
                // Returns to the main activity by class name, with CLEAR_TOP and the go2home
                // extra, after finishing the current activity.
                intent.setClassName(ctx, "com.nhn.android.search.proto.MainActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("go2home", true);
                ctx.finish();
                ctx.startActivity(intent);
            } else {
                crashAction = null;
            }
        }
        crashAction = null;
    }
}
