/*
 * Builds and converts Android bitmaps: layering one image on another, rendering QR codes, stamping
 * text onto an image, loading from assets or raw resources, drawing a view, and writing a JPEG to
 * the cache directory. Several methods draw onto a new bitmap through a Canvas and return null
 * when drawing or encoding throws. saveBitmapToFile and recycleAll recycle the bitmaps they
 * receive, so callers must not use those bitmaps afterwards.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

public class BitmapUtils {

    /**
     * The result takes formerLevel's size and config, so any part of topLevel beyond its edges is
     * cut off; any exception, such as one from a null bitmap, returns null.
     */
    public static Bitmap overlayBitmap(Bitmap formerLevel, Bitmap topLevel, int x, int y) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(formerLevel.getWidth(), formerLevel.getHeight(), formerLevel.getConfig());
            Canvas canvas = new Canvas(bitmap);

            canvas.drawBitmap(formerLevel, 0, 0, null);

            canvas.drawBitmap(topLevel, x, y, null);
            // store
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建二维码
     *
     * @param size    二维码图片大小
     */
    @Nullable
    public static Bitmap createQrCode(@Nullable String content, int size, @Nullable String characterSet,
                                      @Nullable String errorCorrectionLevel, @Nullable String margin, @ColorInt int black,
                                      @ColorInt int white, @Nullable Bitmap logoBitmap) {

        // 判断内容是否为空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (size <= 0) {
            return null;
        }

        try {

            // 配置参数
            Map<EncodeHintType, Object> hints = new Hashtable<>();

            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);


            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }


            // 二维矩阵
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);

            // Scaling the logo to the code's size lets each dark module take the logo pixel at the
            // same position, so the logo colors the code rather than sitting in its center.
            if (logoBitmap != null) {
                logoBitmap = Bitmap.createScaledBitmap(logoBitmap, size, size, false);
            }

            // Pixels are stored row by row, so the pixel at (x, y) sits at index y * size + x;
            // with size 200, the pixel at (3, 2) is index 403.
            int[] pixels = new int[size * size];


            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {

                    if (matrix.get(x, y)) {
                        // logo


                        if (logoBitmap != null) {
                            pixels[y * size + x] = logoBitmap.getPixel(x, y);
                        } else {
                            pixels[y * size + x] = black;
                        }
                    } else {
                        pixels[y * size + x] = white;
                    }
                }
            }

            // 生成二维码图片
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

    }

    public static File saveBitmapToFile(Context context, Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //压缩到500kb
        while (baos.toByteArray().length / 1024 > 500 && options > 0) {
            baos.reset();
            // Quality drops by 10 per pass, from 100 to 90, 80 and so on, until the JPEG is 500 KB
            // or less, or quality reaches 0.
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        // The name has one-second resolution, so two saves within the same second write to the
        // same file.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = dateFormat.format(new Date(System.currentTimeMillis()));

        File file = new File(StorageUtils.getCachePath(context), date + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the file cannot be opened there is nothing to clean up, while a failed write
            // deletes the partial file below.
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            file = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The caller's bitmap is recycled whether the save succeeded or failed.
        recycleAll(bitmap);
        // null is returned when writing failed.
        return file;
    }


    public static void recycleAll(Bitmap... AllBm) {
        if (AllBm == null) {
            return;
        }
        for (Bitmap bm : AllBm) {
            // Null and already recycled entries are skipped, so repeated calls do nothing further.
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }


    public static Bitmap loadAssetBitmap(Context context, String assetName) {
        AssetManager assetManager = context.getResources().getAssets();
        Bitmap bm = null;
        try {
            InputStream is = assetManager.open(assetName);
            // decodeStream returns null for data it cannot decode, so the result can be null even
            // without an exception.
            bm = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }

    public static Bitmap addTextWatermark(Bitmap src, String shopName) {
        if (src == null) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            //画入背景图片
            canvas.drawBitmap(src, 0, 0, null);
            // An empty name returns a plain copy of src.
            if (!TextUtils.isEmpty(shopName)) {
                //新建画笔
                TextPaint textPaint = new TextPaint();
                //文字大小
                textPaint.setTextSize(32f);
                //文字颜色
                textPaint.setARGB(0xFF, 0x01, 0x00, 0x01);
                //抗锯齿
                textPaint.setAntiAlias(true);

                SpannableStringBuilder spannable = new SpannableStringBuilder(shopName);
                // Text from the first newline to the end is drawn in the span color, and text
                // before it keeps the paint's near-black color.
                int start = shopName.indexOf("\n");
                if (start >= 0) {
                spannable.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#FFFE7710")),
                        start,

                        shopName.length(),

                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }


                // Lines wrap at 400 pixels, are centered, and use 1.3 times line spacing.
                StaticLayout sl = new StaticLayout(
                        spannable, textPaint, 400,
                        Layout.Alignment.ALIGN_CENTER, 1.3F, 0.0f, true);
                // The text block's top-left corner is fixed at (155, 984) in bitmap pixels
                // whatever the size of src, so on a smaller image the text falls outside the
                // bitmap and is not drawn.
                canvas.translate(155, 984);
                //画入文字
                sl.draw(canvas);

            }
            // store
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap loadResourceBitmap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and has no alpha channel, which halves memory compared
        // with ARGB_8888.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(
                resId);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Measures a view that has not been laid out yet, so that its measured width and height can be
     * read (TipPopupWindow reports them as its size).
     */
    public static void processView(View view) {
        // An UNSPECIFIED spec of size 0 sets no limit, so the view measures to the natural size of
        // its content.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    /**
     * Draws a laid-out view into a new bitmap of the view's size.
     */
    public static Bitmap fromView(Context context, View view) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
