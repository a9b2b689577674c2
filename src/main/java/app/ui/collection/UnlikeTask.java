/*
 * Runs 800 ms after a successful unlike. It hides the loading dialog if there is an activity, then
 * reloads the collection list.
 */
package app.ui.collection;

public class UnlikeTask implements Runnable {
	public final UnlikeCallback host;

	public UnlikeTask(UnlikeCallback host) {
		this.host = host;
	}

	@Override
	public void run() {
		if (null != host.activity) {
			host.activity.dismissLoadingDialog();
		}
		com.ly.qrb.view.fragment.my.SmallCollectionFragment.loadCollection(host.fragment);
	}
}
