/*
 * Runs 800 ms after a successful clear. It hides the loading dialog if an activity was captured,
 * then reloads the collection list.
 */
package app.ui.collection;

public class ClearCollectionTask implements Runnable {
	public final ClearCollectionCallback host;

	public ClearCollectionTask(ClearCollectionCallback host) {
		this.host = host;
	}

	@Override
	public void run() {
		if (null != host.activity) {
			host.activity.dismissLoadingDialog();
		}
		// The fragment is reached through the callback, then the dialog listener, then the click
		// handler.
		com.ly.qrb.view.fragment.my.SmallCollectionFragment.loadCollection(host.owner.owner.fragment);
	}
}
