/*
 * Reports a chosen hot-word entity, or a click on the search entry.
 */
package app.callback;

import com.ly.qrb.model.HotWordEntity;

public interface HotWordCallback {
    void onHotWord(HotWordEntity hot);
    void onSearchClick();
}
