/*
 * Gson TypeToken subclass that captures the List<MeItemEntity> type for parsing; it also holds the
 * profile fragment it was made for.
 */
package app.ui.callback;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.MeItemEntity;
import com.ly.qrb.view.fragment.MeFragmentRecycle;

import java.util.List;

public class MeItemListType extends TypeToken<List<MeItemEntity>> {
    public final MeFragmentRecycle recycleFragment;

    public MeItemListType(MeFragmentRecycle recycleFragment) {
        this.recycleFragment = recycleFragment;
    }
}
