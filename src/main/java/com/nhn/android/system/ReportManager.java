package com.nhn.android.system;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.nhn.android.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Customer-support report mode: while mIsReportMode is on, the base activity saves screenshots
 * and the device log into the app's "report" folder.
 */
public class ReportManager {

    public static boolean mIsReportMode = false;

    private static File reportDir(Context context) {
        File dir = new File(context.getFilesDir(), "report");
        dir.mkdirs();
        return dir;
    }

    public static void finish(Context context) {
        mIsReportMode = false;
    }

    /** Saves what the view shows as a PNG; false when the view has no size or the file fails. */
    public static boolean captureScreenToFile(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(reportDir(view.getContext()), "screen_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }

    /** Appends the device log to report/log.txt. */
    public static void reportLog(Context context) {
        Logger.writeADBLogs(new File(reportDir(context), "log.txt").getAbsolutePath());
    }
}
