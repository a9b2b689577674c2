/*
 * Part of the stand-ins for the outside ad networks behind jhsdk's adapters (Baidu, GDT, 360,
 * Sogou and the house ads), which can't be had: not any network's code. What their placeholder
 * ads share: the plain view they show (a light blue box with the word "广告"), a local placeholder
 * picture for native ads, and "when shown" hooks. No ad server is contacted; callbacks run on the
 * main thread.
 */
package com.tortelix.jhsdk.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class PlaceholderAds {
    static final String WORD = "广告";
    /** How long a placeholder splash counts down. */
    static final long PLAY_MILLIS = 3000L;
    static final int BACKGROUND = Color.parseColor("#BBDEFB");
    static final int TEXT = Color.parseColor("#0D47A1");

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String imageUrl;

    private PlaceholderAds() {
    }

    static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText(WORD);
        view.setTextColor(TEXT);
        view.setTextSize(18f);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(BACKGROUND);
        view.setMinimumHeight(Math.round(60 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** The file url of a plain placeholder picture, written once into the app's cache folder. */
    static synchronized String imageUrl(Context context) {
        if (imageUrl != null) {
            return imageUrl;
        }
        File file = new File(context.getCacheDir(), "jhsdk_placeholder.png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(345, 194, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(BACKGROUND);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(TEXT);
            paint.setTextSize(48f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(WORD, 345 / 2f, 194 / 2f + 16f, paint);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return "";
            }
        }
        imageUrl = "file://" + file.getAbsolutePath();
        return imageUrl;
    }

    /** Runs the task once the view is shown (attached to a window), or now if it already is. */
    static void whenShown(View view, final Runnable task) {
        if (view.getWindowToken() != null) {
            MAIN.post(task);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                MAIN.post(task);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
