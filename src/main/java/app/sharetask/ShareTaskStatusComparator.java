/*
 * Orders share tasks by their numeric status field in ascending order.
 */
package app.sharetask;

import com.ly.qrb.model.task.ShareTaskEntity;
import com.ly.qrb.view.adapter.sharetask.ShareTaskAdapter;

import java.util.Comparator;

public class ShareTaskStatusComparator implements Comparator<ShareTaskEntity> {
    public final ShareTaskAdapter adapter;

    public ShareTaskStatusComparator(ShareTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(ShareTaskEntity o1, ShareTaskEntity o2) {
        // Lower status sorts first. For example, status 1 compared with 2 returns -1, 2 with 2
        // returns 0, and 3 with 2 returns 1.
        return o1.status > o2.status ? 1 : (o1.status == o2.status ? 0 : -1);
    }
}
