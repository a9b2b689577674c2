/*
 * Positive-button handler for the clear-cache confirmation in settings. It clears the cache
 * through MemoryHelper, empties the cache-size label and shows a success toast.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.widget.Toast;

import app.util.MemoryHelper;
import com.ly.qrb.view.fragment.SettingFragment;

public class ClearCacheClickListener implements DialogInterface.OnClickListener {
  public final SettingFragment fragment;

  public ClearCacheClickListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MemoryHelper.getInstance().clearCache(fragment.activity);
    // The label is blanked rather than recomputed after clearing.
    fragment.tvCache.setText("");
    Toast.makeText(fragment.activity,"清理缓存成功",Toast.LENGTH_SHORT).show();
  }
}
