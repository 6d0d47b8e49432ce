package com.nhn.android.obvarel.activities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Draws a screen (its activity, and the dialog open over it) into a PNG; needs @GraphicsMode(NATIVE). */
final class Shots {
    private Shots() {
    }

    static void save(Activity activity, Dialog dialog, File png) throws IOException {
        View screen = activity.getWindow().getDecorView();
        layout(screen, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            layout(d, screen.getWidth() * 9 / 10, 0);
            canvas.translate((screen.getWidth() - d.getWidth()) / 2f, (screen.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lays a view out at the given size (height 0: as tall as it needs) unless it already has one. */
    private static void layout(View view, int width, int height) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }
}
