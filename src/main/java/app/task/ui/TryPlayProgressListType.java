/*
 * Gson TypeToken subclass. Because it is a subclass, the List<TryPlayProgressEntity> type argument
 * stays available at runtime for parsing that list.
 */
package app.task.ui;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.task.TryPlayProgressEntity;
import com.ly.qrb.view.adapter.task.TryPlayProgressAdapter;

import java.util.List;

// Gson 解析 List<TryPlayProgressEntity> 所用的类型
public class TryPlayProgressListType extends TypeToken<List<TryPlayProgressEntity>> {
    public final TryPlayProgressAdapter adapter;

    public TryPlayProgressListType(TryPlayProgressAdapter adapter) {
        this.adapter = adapter;
    }
}
