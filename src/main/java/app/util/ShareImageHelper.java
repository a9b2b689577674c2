/*
 * Writes bitmaps to a JPEG file under the cache directory and builds a shareable image from a
 * layout that holds a QR code. createQrShareBitmap inflates the layout, draws the QR code into its
 * image view with loadQrCode, then measures and lays out the detached view and returns its drawing
 * cache.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ly.qrb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareImageHelper {
    /**
     * 保存方法
     */
    public static File saveBitmapToFile(Context context,Bitmap bitmap, String bitName) {
        // Files go into an "image" folder inside the cache directory returned by StorageUtils.
        File folderDict = new File(StorageUtils.getCacheDirectory(context).getPath()+"/image/") ;
        String folderPath = folderDict.getPath();
        File f = new File(folderPath, bitName);
        try {
            // 文件夹不存在则创建
            if (!folderDict.exists()) {
                folderDict.mkdirs();
            }
            // An existing file with the same name is removed first so the new image replaces it.
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream fOut = new FileOutputStream(f);
            // JPEG at quality 100, the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();

        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the partial file is removed and null is returned.
            f.delete();
            return null;
        }
        return f;
    }

    public static Bitmap createQrShareBitmap(final Context context, String content) {
        View share = LayoutInflater.from(context).inflate(R.layout.view_pyq_share, null);
        ImageView im = (ImageView)share.findViewById(R.id.img_ercodes);
        if (!TextUtils.isEmpty(content)) {
            // The QR code is drawn at 96.5dp, converted to pixels; empty content leaves the image
            // view blank.
            loadQrCode(content, im, ScreenSizeUtils.dp2px(context, 96.5f));
        }

        // View测量，完成初始化
        share.destroyDrawingCache();
        // With UNSPECIFIED specs the detached view takes its own preferred size.
        share.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Centres the view horizontally: a 1080px screen and an 800px view give left = 140.
        int left = (ScreenSizeUtils.getScreenWidth(context) - share.getMeasuredWidth()) / 2;
        int top = ScreenSizeUtils.dp2px(context, 75f);
        share.layout(left, top, left + share.getMeasuredWidth(), top + share.getMeasuredHeight());
        share.setDrawingCacheEnabled(true);
        // The view is never attached to a window, so the measure and layout above are needed
        // before the drawing cache holds any content.
        return share.getDrawingCache(true);
    }

    /**
     * 画二维码
     */
    public static void loadQrCode(String url, ImageView img, int size) {
        Log.i("tag",">>>>>>" + url);
        if (url != null && !"".equals(url) && url.length() >= 1) {
            try {
                // A size of 0 falls back to 300 pixels; errors while building the code are logged
                // and leave the image unchanged.
                Bitmap mBitmap = BitmapUtils.createQrCode(url, size == 0? 300: size, "utf-8", null, "0", Color.BLACK, Color.WHITE, null);
                img.setImageBitmap(mBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
