/*
 * A named Gson TypeToken subclass for HuanqiuResponse, which HuanqiuCallback uses to decode the
 * body. It keeps the callback that created it.
 */
package app.news.source;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.newssource.huanqiu.HuanqiuResponse;

public class HuanqiuResponseTypeToken extends TypeToken<HuanqiuResponse> {
    public final HuanqiuCallback adapter;

    public HuanqiuResponseTypeToken(HuanqiuCallback adapter) {
        this.adapter = adapter;
    }
}
