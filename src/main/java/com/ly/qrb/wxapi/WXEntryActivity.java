/*
 * WeChat callback activity that keeps the base class handling for every response. For responses to
 * launching a mini program, it also logs the extra message that came back.
 */
package com.ly.qrb.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import app.util.Logger;

public class WXEntryActivity extends WXCallbackActivity {

    public static final String TAG = "WXEntryActivity" ;

    @Override
    public void onResp(BaseResp resp) {
        // The base handling runs first, so the logging only adds to it.
        super.onResp(resp);
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The type check above guarantees this response is a mini-program launch response.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
           Logger.log(TAG,"extraData=" + launchMiniProResp.extMsg);
        }
    }

}
