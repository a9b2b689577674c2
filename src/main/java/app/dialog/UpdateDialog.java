/*
 * App update prompt. It shows the notes from an UpdateVersionEntity, hides the close button when
 * update_tip is 4, and switches between the reward and no-reward panels. Upgrading goes through
 * startUpdate, which maps the download URL to an .apk file under the SD-card path. If that file is
 * absent, startUpdate starts a DownloadManager download. Otherwise it installs the file, but only
 * after confirming that the archive's package name and signatures match the installed app. Unlike
 * the other dialogs, the views are built in onCreate, so the entity must be supplied to the
 * constructor.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ly.qrb.R;
import com.ly.qrb.model.version.UpdateVersionEntity;

import app.common.download.DownloadManager;
import app.util.DeviceUtils2;
import app.util.Logger;
import app.util.ToastUtils;

import java.io.File;
import java.util.Arrays;

public class UpdateDialog extends Dialog {
    public static final String TAG = "NewVersionDialog";
    public Activity activity;
    public TextView upgradeButton;
    public ImageView closeButton;
    public LinearLayout rewardView;
    public LinearLayout noRewardView;
    public static final String DOWNLOAD_ID = "downloadIdsdfs";
    public long downloadId;
    public final String downloadText = "下载";
    public String sourceTag;
    public KeyDownListener keyListener;
    public SharedPreferences preferences;

    /**
     * The context must be an Activity, since it is cast here and later used to read resources and
     * start the installer.
     */
    public UpdateDialog(Context context, UpdateVersionEntity versionEntity, String sourceTag) {
        super(context, R.style.MyDialog);
        this.activity = (Activity) context;
        this.sourceTag = sourceTag;
        this.versionEntity = versionEntity;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public UpdateVersionEntity getVersionEntity() {
        return versionEntity;
    }

    public Activity getActivity() {
        return activity;
    }


    /**
     * Read only in initView on first creation; a null entity leaves the upgrade and close buttons
     * without listeners.
     */
    public UpdateVersionEntity versionEntity;


    /**
     * Expects an absolute file path. A missing file and an archive that fails the signature check
     * give the same failure toast. The failing archive is deleted, so the next startUpdate
     * downloads it again.
     */
    private void installApk(String downloadUrl) {


        File file = new File(downloadUrl);

        if (!file.exists()) {

            Toast.makeText(activity, "趣日报更新失败", Toast.LENGTH_SHORT).show();

            return;
        }

        if (!isSignedLikeInstalledApp(file)) {

            file.delete();

            Toast.makeText(activity, "趣日报更新失败", Toast.LENGTH_SHORT).show();

            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri = null;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            uri = FileProvider.getUriForFile(activity, "com.ly.qrb.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            Logger.debug(UpdateDialog.class.getName(), "sdfadfafdasdf===========" + file.getName());
            uri = Uri.fromFile(file);

        }

        // The APK MIME type routes the intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");


        activity.startActivity(intent);
    }

    /**
     * Accepts the archive only if it parses, carries at least one signature, has this app's
     * package name and has a signature array equal, element by element in order, to the installed
     * app's. A failed lookup of the installed package returns false.
     */
    private boolean isSignedLikeInstalledApp(File file) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns null, after a toast, when external storage is not mounted. Otherwise it returns the
     * path under DeviceUtils2's SD-card directory, whether or not the file exists yet.
     */
    public File getApkFile(String url) {

        File file = null;

        if (isSdCardMounted()) {

            String cachePath = DeviceUtils2.getSdCardPath(activity);

            file = new File(cachePath + File.separator + getApkName(url));

        } else {

            ToastUtils.showShortText(activity, "请先安装sd存储卡");

            return file;
        }

        return file;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The key listener only observes key presses; default handling still runs afterwards, so back
     * still cancels a cancelable dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyListener != null) {
            keyListener.onDialogKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        View mContentView;
        mContentView = LayoutInflater.from(activity).inflate(R.layout.dialog_new_version_layout, null);
        setContentView(mContentView);

        TextView tvNewVersionMsg = (TextView) mContentView.findViewById(R.id.tv_new_version_msg);
        upgradeButton = mContentView.findViewById(R.id.btn_upgrade);
        closeButton = mContentView.findViewById(R.id.btn_close_update);
        rewardView = mContentView.findViewById(R.id.ll_reward_view);
        noRewardView = mContentView.findViewById(R.id.ll_no_reward_view);

        // Without an entity the views stay at their layout defaults, with no click listeners and
        // the default window width.
        if (versionEntity == null) return;

        tvNewVersionMsg.setText(versionEntity.content);


        // Only update_tip 4 hides the close button; any other value shows it.
        if (4 == versionEntity.update_tip) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }

        // is_reward 1 shows the reward panel and any other value shows the no-reward panel, so
        // exactly one of the two is visible.
        if (versionEntity.is_reward == 1) {
            rewardView.setVisibility(View.VISIBLE);
            noRewardView.setVisibility(View.GONE);
        } else {
            rewardView.setVisibility(View.GONE);
            noRewardView.setVisibility(View.VISIBLE);
        }

        upgradeButton.setText("立即升级");
        upgradeButton.setEnabled(true);
        upgradeButton.setOnClickListener(upgradeClickListener);

        closeButton.setOnClickListener(new UpdateCloseClickListener(this));

        setCanceledOnTouchOutside(false);
        Window win = this.getWindow();
        WindowManager.LayoutParams wmParams = win.getAttributes();

        float pxWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Same 80% rule as the other dialogs: a 1080-pixel screen gives an 864-pixel window.
        wmParams.width = (int) (0.8 * pxWidth);
        win.setAttributes(wmParams);
    }

    public void setKeyListener(KeyDownListener keyListener) {
        this.keyListener = keyListener;
    }


    public interface KeyDownListener {
        void onDialogKeyDown(int keyCode, KeyEvent event);

        void onCancel();
    }

    /**
     * Field initialisers run during construction, before onCreate, so this listener already exists
     * when initView attaches it.
     */
    public View.OnClickListener upgradeClickListener = new UpdateDownloadClickListener(this);

    /**
     * Example: a URL ending in /dl/app-v2.apk maps to app-v2.apk in the SD-card directory. If that
     * file exists it is installed; otherwise a download to that path starts. A null file, meaning
     * no SD card, stops here.
     */
    public void startUpdate(String downloadUrl) {

        File file = getApkFile(downloadUrl);
        if (file == null) return;

        if (!file.exists()) {

            ToastUtils.showShortText(activity, "正在下载");

            DownloadManager.getInstance().download(downloadUrl, getApkFile(downloadUrl).getPath()).start();

        } else {
            installApk(file.getAbsolutePath());
        }

    }


    public boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public String getApkName(String url) {

        // Takes the text between the last slash and the last dot, so a URL ending in
        // /dl/app-v2.apk gives app-v2 and then app-v2.apk. The URL needs a dot after its last
        // slash; otherwise the start index passes the end index and substring throws
        // StringIndexOutOfBoundsException.
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));

        return fileName + ".apk";
    }

}
