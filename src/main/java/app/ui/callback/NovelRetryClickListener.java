/*
 * Retry handler for the novel fragment. It shows the loading state of the multi-state view and
 * reruns initView to load the content again.
 */
package app.ui.callback;

import android.view.View;

import com.ly.qrb.view.fragment.NovelFragment;

public class NovelRetryClickListener implements View.OnClickListener {

  public final NovelFragment fragment;


  public NovelRetryClickListener(NovelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.multipleStatusView.showLoading();
    fragment.initView();
  }
}
