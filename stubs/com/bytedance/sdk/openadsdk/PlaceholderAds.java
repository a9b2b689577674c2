/*
 * Part of the Pangle (ByteDance openadsdk) stand-in: not the vendor's code. What the stand-in's
 * placeholder ads share: the plain view they show (a coloured box with the word "广告"), the
 * local placeholder image their TTImage urls point at, and "when shown" hooks. Callbacks run on
 * the main thread. The aggregation SDK's ad-network stand-ins draw their placeholders here too,
 * in their own colours.
 */
package com.bytedance.sdk.openadsdk;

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

public final class PlaceholderAds {
    static final String WORD = "广告";
    /** How long a placeholder video "plays", and how long a splash counts down. */
    static final long PLAY_MILLIS = 3000L;
    static final int BACKGROUND = Color.parseColor("#FFE0B2");
    static final int TEXT = Color.parseColor("#5D4037");

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final java.util.Map<String, String> imageUrls = new java.util.HashMap<>();

    private PlaceholderAds() {
    }

    static TextView view(Context context) {
        return view(context, BACKGROUND, TEXT, 120);
    }

    /** A box of the given colours and least height (dp) with the word "广告". */
    public static TextView view(Context context, int background, int text, int heightDp) {
        TextView view = new TextView(context);
        view.setText(WORD);
        view.setTextColor(text);
        view.setTextSize(18f);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        view.setMinimumHeight(Math.round(heightDp * context.getResources().getDisplayMetrics().density));
        return view;
    }

    static String imageUrl(Context context) {
        return imageUrl(context, "openadsdk_placeholder.png", BACKGROUND, TEXT);
    }

    /** The file url of a plain placeholder picture, written once into the app's cache folder. */
    public static synchronized String imageUrl(Context context, String name, int background, int text) {
        String imageUrl = imageUrls.get(name);
        if (imageUrl != null) {
            return imageUrl;
        }
        File file = new File(context.getCacheDir(), name);
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(345, 194, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(background);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(text);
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
        imageUrls.put(name, imageUrl);
        return imageUrl;
    }

    /** Runs the task once the view is shown (attached to a window), or now if it already is. */
    public static void whenShown(View view, final Runnable task) {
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
