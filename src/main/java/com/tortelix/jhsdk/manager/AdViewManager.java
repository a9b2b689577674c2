/*
 * Shared base for the per-type ad managers: it loads each slot's ad configuration, picks one
 * network entry by weight, places ad views, and sends adapter events on to app listeners and
 * report requests. init first applies any configuration cached in SharedPreferences and then
 * requests a fresh one. Both paths go through handleData into the static AdRationList, keyed by
 * slot key plus type suffix. LoadAdRunnable reads that map, stores a weighted pick as the active
 * ad and posts RequestPlatformAd to the main thread, which calls the subclass's handle. Adapters
 * report back through AdInnerCallBack, which calls listener methods by reflection through
 * notifyInterface and queues ReportRunnable jobs on the HttpRequest scheduler.
 */
package com.tortelix.jhsdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tortelix.jhsdk.SDKConfiguration;
import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.interfaces.AdViewBannerListener;
import com.tortelix.jhsdk.interfaces.AdViewInterListener;
import com.tortelix.jhsdk.interfaces.AdViewNativeListener;
import com.tortelix.jhsdk.interfaces.AdViewRewardVideoListener;
import com.tortelix.jhsdk.interfaces.AdViewSplashListener;
import com.tortelix.jhsdk.interfaces.InnerCallback;
import com.tortelix.jhsdk.interfaces.RequestListener;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.model.AdModels;
import com.tortelix.jhsdk.model.AdRation;
import com.tortelix.jhsdk.utils.AdRequestUtil;
import com.tortelix.jhsdk.utils.Base64;
import com.tortelix.jhsdk.utils.DeviceUtils;
import com.tortelix.jhsdk.utils.HttpRequest;
import com.tortelix.jhsdk.utils.JSONUtils;
import com.tortelix.jhsdk.utils.LogUtils;
import com.tortelix.jhsdk.utils.MD5Utils;
import com.tortelix.jhsdk.utils.ScreenUtils;
import com.tortelix.jhsdk.utils.SharedPreferencesUtil;
import com.tortelix.jhsdk.view.AdViewLayout;

import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

public abstract class AdViewManager {
    /**
     * Static, so the most recent init call sets it for every manager. getView, addSubView and
     * pushSubView read it without a null check, so init must run before any view is built.
     */
    public static SDKConfiguration configuration;
    public Context mContext;
    /**
     * Bound to the main looper, so every runnable posted here, such as RequestPlatformAd or the
     * failure notice in LoadAdRunnable, runs on the UI thread.
     */
    public Handler handler = null;
    /**
     * Keyed by slot key plus type suffix, for example "abc" + "_banner". Each value holds the
     * weighted entry list, the active ad and a context reference. Only handleData adds entries.
     */
    public static HashMap<String, AdRation> AdRationList;
    /**
     * Maps an adapter name to a SoftReference, so a stored adapter can disappear under memory
     * pressure and later lookups return null.
     */
    public static HashMap adAdapterList = new HashMap();
    /**
     * Maps a slot key with type to a SoftReference to its AdViewLayout. getView rebuilds the
     * layout when the reference has been cleared.
     */
    public static HashMap adLayoutList = new HashMap();

    /**
     * All five listener maps use the same keys as AdRationList. Their values are whatever objects
     * setAdListener received, and they are only ever called by reflection through the interface
     * that getClassType returns.
     */
    public static HashMap bannerListenerList;//banner接口回调列表
    public static HashMap instlListenerList;//插屏接口回调列表
    public static HashMap nativeListenerList;//原生接口回调列表
    public static HashMap splashListenerList;//开屏接口回调列表
    public static HashMap rewardVideoListenerList;//激励视频接口回调列表


    /**
     * Keeps only the application context. The static maps are created here on the first
     * construction, and later managers reuse them because each one is only replaced when null.
     */
    public AdViewManager(Context context) {
        this.mContext = context.getApplicationContext();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (adAdapterList == null)
            adAdapterList = new HashMap();
        if (AdRationList == null)
            AdRationList = new HashMap();
        if (adLayoutList == null)
            adLayoutList = new HashMap();
        if (bannerListenerList == null)
            bannerListenerList = new HashMap();
        if (instlListenerList == null)
            instlListenerList = new HashMap();
        if (nativeListenerList == null) {
            nativeListenerList = new HashMap();
        }
        if (splashListenerList == null) {
            splashListenerList = new HashMap();
        }
        if (rewardVideoListenerList == null) {
            rewardVideoListenerList = new HashMap();
        }
    }

    /**
     * Called on the main thread by RequestPlatformAd, with a key whose active ad LoadAdRunnable
     * has just set.
     */
    public abstract void handle(String key);

    public static SDKConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Applies the cached configuration synchronously, when there is one, and then always starts a
     * network request. A successful response replaces the entry list of the same AdRationList
     * entry. Failures with a message are reported with status 2.
     */
    public void init(SDKConfiguration configuration, String suffix, String type) {
        this.configuration = configuration;
        // This join string is attached only to the cached model. A model from the network carries
        // its own request_str, which replaces it in onSuccess.
        String joinParam = AdRequestUtil.createJoinParamString(mContext, configuration.appKey, suffix);
        // The server base comes from the "qrb.server" system property and falls back to the local
        // default given here.
        final String requestUrl = System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/adsdk/sdk2?" + joinParam;
        // The cache key is suffix + type, the same key AdRationList uses. String.valueOf turns a
        // stored non-string value into text before the empty check.
        String string = String.valueOf(SharedPreferencesUtil.getData(mContext, suffix + type, ""));
        if (!TextUtils.isEmpty(string)) {
            LogUtils.i(AdViewManager.class.getName(), "======key==" + suffix + "=============save_data==" + string);
            AdModels model = JSONUtils.getModelByJson(string, suffix, type);
            if (model != null) {
                model.setJoinParam(joinParam);
                // Applying the cache first gives the slot a configuration before the network reply
                // arrives.
                handleData(suffix, type, model);
            } else {
                LogUtils.e("onError request error");
            }
        } else {
            LogUtils.i(AdViewManager.class.getName(), "=====================key==" + suffix);
        }
        HttpRequest.getHttpRequest(mContext).doGetRequest(suffix, type, requestUrl, new RequestListener() {
            @Override
            public void onError(String msg, String key) {
                // An empty error message produces no report at all.
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                // Uses the failure constructor of ReportRunnable, which sets ss to 2 and sends the
                // message itself as jparam.
                getScheduler().execute(new ReportRunnable(mContext, 2, "http://r.r.adserver.example/", suffix, msg, type));
            }

            @Override
            public void onSuccess(String key, String type, AdModels ra) {
                if (ra != null) {
                    ra.setJoinParam(ra.getRequest_str());
                    handleData(key, type, ra);
                }
            }
        });
    }

    /**
     * Applies a parsed configuration to AdRationList. Input with a non-zero error code only logs
     * the message and leaves the existing entry untouched.
     */
    private void handleData(String key, String type, AdModels ra) {
        if (ra == null) {
            LogUtils.e("onError request error");
            return;
        }
        if (ra.getError_code() == 0) {
            // The map key is always the slot key plus the type, for example "abc" and "_instl"
            // give "abc_instl".
            key = key + type;
            AdRation adRation = null;
            // An existing AdRation is reused, so fields not set below, such as its context
            // reference and active ad, survive a refresh. Only the suffix, the entry list and the
            // key are overwritten.
            if (AdViewManager.this.hasConfig(key)) {
                adRation = AdViewManager.this.getAdRation(key);
            }
            if (adRation == null)
                adRation = new AdRation();
            adRation.setSuffix(type);
            adRation.setRationList(ra.getWeight_data());
            adRation.setKey(key);
            AdRationList.put(adRation.getKey(), adRation);
        } else {
            LogUtils.e("onError " + ra.getMessage());
        }
    }

    /**
     * Every manager shares the single scheduler of the HttpRequest instance. All report jobs run
     * there.
     */
    public ScheduledExecutorService getScheduler() {
        return HttpRequest.getHttpRequest(getContext()).getScheduler();
    }


    /**
     * Maps a type suffix to the listener interface used for reflective calls. An unknown suffix
     * returns null, and notifyInterface then does nothing.
     */
    public Class getClassType(String type) {
        if (type.equals("_banner")) {
            Class cs = AdViewBannerListener.class;
            return cs;
        }
        if (type.equals("_instl")) {
            Class cs = AdViewInterListener.class;
            return cs;
        }
        if (type.equals("_native")) {
            return AdViewNativeListener.class;
        }

        if (type.equals("_spread")) {
            return AdViewSplashListener.class;
        }

        if (type.equals("_rewardvideo")) {
            return AdViewRewardVideoListener.class;
        }

        return null;

    }

    /**
     * Looks up the listener stored for key and type on the given manager and calls the named
     * method on it. It stays silent when the type is unknown or no listener is registered.
     */
    public void notifyInterface(AdViewManager adViewManager, String key, String type, String name, Object[] param) {
        Class cls = getClassType(type);
        if (cls != null) {
            invokeInterface(cls, name, adViewManager.getAdInteface(key, type), param);
        }
    }

    /**
     * Does nothing when the slot has no configuration, so a context supplied before the
     * configuration arrives is dropped.
     */
    private void setAdRationContext(String suffixWithAdSuffix, Context context) {
        if (AdRationList.size() == 0)
            return;
        if (AdRationList.get(suffixWithAdSuffix) == null) {
            return;
        }
        AdRationList.get(suffixWithAdSuffix).setContextReference(context);
    }

    /**
     * Builds the listener-map key and reads it from the map that matches type. The type is
     * appended only when the suffix does not already end with a known type. For example, "abc"
     * with "_banner" looks up "abc_banner", while "abc_banner" is used unchanged. Unknown types
     * log and return null.
     */
    public Object getAdInteface(String suffixc, String type) {
        LogUtils.i(suffixc + "  :  " + type);
        if (!TextUtils.isEmpty(type) && !suffixc.endsWith("_banner") && !suffixc.endsWith("_instl") && !suffixc.endsWith("_native") && !suffixc.endsWith("_spread") && !suffixc.endsWith("_rewardvideo")) {
            suffixc = suffixc + type;
        }
        if (type.equals("_banner")) {
            if (bannerListenerList != null) {
                return bannerListenerList.get(suffixc);
            }
        }
        if (type.equals("_instl")) {
            if (instlListenerList != null) {
                return instlListenerList.get(suffixc);
            }
        }
        if (type.equals("_native")) {
            if (nativeListenerList != null) {
                return nativeListenerList.get(suffixc);
            }
        }

        if (type.equals("_spread")) {
            if (splashListenerList != null) {
                return splashListenerList.get(suffixc);
            }
        }

        if (type.equals("_rewardvideo")) {
            if (rewardVideoListenerList != null) {
                return rewardVideoListenerList.get(suffixc);
            }
        }
        LogUtils.i("error suffix");
        return null;
    }


    /**
     * The getters below that read or pick from AdRationList synchronize on this manager instance.
     */
    public synchronized AdRation getAdRation(String suffixWithType) {
        return AdRationList.get(suffixWithType);
    }

    /**
     * Returns null when the slot has no configuration. Otherwise it returns the ad LoadAdRunnable
     * last stored, which can still be null before the first load.
     */
    public synchronized AdModel getAcitveAd(String suffixWithAdType) {
        if (!hasConfig(suffixWithAdType))
            return null;
        else
            return AdRationList.get(suffixWithAdType).getActiveAd();
    }

    public boolean hasConfig(String suffixWithAdType) {
        if (AdRationList == null || AdRationList.size() == 0) {
            return false;
        }
        if (AdRationList.get(suffixWithAdType) == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns the context stored by setAdRationContext, or null when the slot has no
     * configuration.
     */
    public Context getAdRationContext(String suffixWithAdType) {
        LogUtils.i("key=============getAdRationContext" + suffixWithAdType);
        if (!hasConfig(suffixWithAdType)) {
            return null;
        } else {
            return AdRationList.get(suffixWithAdType).getContextReference();
        }
    }

    /**
     * Picks one entry from the slot's list with probability proportional to its pr value. It
     * returns null for an empty or missing list, or when the total weight is 0.
     */
    public synchronized AdModel getAdModel(AdRation adRation) {

        if (adRation == null || adRation.getRationList() == null || adRation.getRationList().size() == 0) {
            LogUtils.i("getAdModel is null");
            return null;
        }
        // A single entry needs no draw; it is used unless its pr is 0.
        if (adRation.getRationList().size() == 1) {
            AdModel activeAd = adRation.getRationList().get(0);
            if (activeAd.getPr() == 0)
                return null;
            return activeAd;
        }


        int sumpr = 0;
        for (AdModel ad : adRation.getRationList()) {
            sumpr += ad.getPr();
        }
        if (sumpr == 0)
            return null;
        int r = 0;
        if (sumpr > 0) {
            // r is uniform in 1..sumpr. The positivity check keeps nextInt from receiving 0 or a
            // negative bound.
            r = new Random().nextInt(sumpr) + 1;
        }
        // weighted random pick by priority
        int s = 0;
        AdModel activeAd = null;
        // Returns the first entry whose running sum reaches r. With pr values 3, 5 and 2 (sum 10)
        // and r = 4, the sum is 3 after the first entry, and the second entry, at 8 >= 4, is
        // chosen. Entries with pr 0 can never be chosen first.
        for (AdModel ad : adRation.getRationList()) {
            activeAd = ad;
            s += activeAd.getPr();
            if (s >= r) {
                break;
            }
        }
        LogUtils.i(activeAd.getNa() + ";pr" + activeAd.getPr());
        return activeAd;
    }


    /**
     * Subclasses supply the rotation steps. In the shown code, rotatePriAd is called when no entry
     * can be picked or after a failure that still allows a retry, and rotateThreadedDelayed is
     * called from onAdRotated.
     */
    public abstract void rotateAd(String suffixWithAdType);

    public abstract void rotateThreadedPri(String suffixWithAdType, int pri);

    public abstract void rotateThreadedDelayed(String suffixWithAdType);

    public abstract void rotatePriAd(String suffixWithAdType);


    /**
     * Recovers the type suffix by removing the slot key from keySuffix. For example, keySuffix
     * "abc_banner" with key "abc" gives "_banner". A null model gives null.
     */
    public static String getSuffix(AdModel adNetworkConfig) {
        if (adNetworkConfig == null)
            return null;
        return adNetworkConfig.getKeySuffix().replace(adNetworkConfig.getKey(), "");
    }

    /**
     * Posted to the main thread to run the subclass's handle for one key. The SoftReference lets
     * the manager be collected, and the runnable then does nothing.
     */
    public static class RequestPlatformAd implements Runnable {
        public String key;
        public SoftReference<AdViewManager> adViewManagerSoftReference;

        public RequestPlatformAd(AdViewManager adViewManager, String suffixWithAdType) {
            this.key = suffixWithAdType;
            adViewManagerSoftReference = new SoftReference<AdViewManager>(adViewManager);
        }

        public final void run() {
            AdViewManager adViewManager = adViewManagerSoftReference.get();
            if (null == adViewManager) {
                return;
            }
            adViewManager.handle(key);
        }
    }

    /**
     * 异步请求广告
     */
    public class LoadAdRunnable implements Runnable {
        /**
         * keySuffix is built in run from key + suffix. count is set only by the five-argument
         * constructor, otherwise it stays 0, and it is only copied onto native ads.
         */
        public String keySuffix;
        public int count;
        public Context context;
        public String key, suffix;
        public WeakReference<AdViewManager> adViewManagerWeakReference;

        public LoadAdRunnable(Context ctx, AdViewManager adManagers, String key, String suffix, int count) {
            adViewManagerWeakReference = new WeakReference<AdViewManager>(adManagers);
            this.context = ctx;
            this.key = key;
            this.suffix = suffix;
            this.count = count;
        }

        public LoadAdRunnable(Context ctx, AdViewManager adManagers, String key, String suffix) {
            adViewManagerWeakReference = new WeakReference<AdViewManager>(adManagers);
            this.context = ctx;
            this.key = key;
            this.suffix = suffix;
        }

        /**
         * Checks that the slot has a configuration, records the caller's context, picks an entry
         * by weight, stores it as the active ad, and posts RequestPlatformAd so that handle runs
         * on the main thread.
         */
        public synchronized void run() {
            try {
                keySuffix = key + suffix;
                LogUtils.i("InitRunnable: " + key);
                // Without a configuration, onAdFailed is posted to the main thread and nothing
                // else happens.
                if (!adViewManagerWeakReference.get().hasConfig(keySuffix)) {
                    LogUtils.i("Can not find the config with " + "key" + ", plz check later");
                    adViewManagerWeakReference.get().handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adViewManagerWeakReference.get().notifyInterface(adViewManagerWeakReference.get(), key, suffix, "onAdFailed", new String[]{"Can not find the config with key, plz check later"});
                        }
                    });
                    return;
                }
                if (context != null) {
                    adViewManagerWeakReference.get().setAdRationContext(keySuffix, context);
                }
                AdModel adModel = adViewManagerWeakReference.get().getAdModel(adViewManagerWeakReference.get().getAdRation(keySuffix));
                if (adModel == null) {
                    // No entry can be picked, for example when every weight is 0, so the
                    // subclass's rotatePriAd takes over.
                    adViewManagerWeakReference.get().rotatePriAd(keySuffix);
                    return;
                }
                if ("_native".equals(suffix)) {
                    adModel.setCount(count);
                }
                // The active ad is stored before the post so that handle, through getAcitveAd,
                // sees this pick.
                AdRationList.get(keySuffix).setActiveAd(adModel);
                adViewManagerWeakReference.get().handler.post(new RequestPlatformAd(adViewManagerWeakReference.get(), keySuffix));
            } catch (Exception e) {
                adViewManagerWeakReference.get().notifyInterface(adViewManagerWeakReference.get(), key, suffix, "onAdFailed", new String[]{e.getMessage()});
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the first public method of wantToCall whose name and parameter count match. Because
     * getMethods returns methods in no fixed order, which of several same-count overloads runs is
     * not fixed. The types array only feeds the log. Exceptions, including ones thrown inside the
     * listener, are printed and swallowed.
     */
    public void invokeInterface(Class wantToCall, String methodName, Object innerObject, Object[] param) {
        try {
            if (innerObject == null) {
                LogUtils.i("interface is null");
                return;
            }
            Class[] types = new Class[param.length];
            for (int i = 0; i < param.length; i++) {
                types[i] = param[i] == null ? null : param[i].getClass();
            }
            LogUtils.i("  Class Name  " + wantToCall.getName() + "     methodName== " + methodName + "====class===" + types);
            // Matched by name and argument count: the arguments are boxed (Integer for int) or
            // subclasses (RelativeLayout for ViewGroup), which getMethod(name, types) never finds.
            for (Method method : wantToCall.getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == param.length) {
                    method.invoke(innerObject, param);
                    return;
                }
            }
            LogUtils.i("no method " + methodName + " in " + wantToCall.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Storing under an existing key replaces the previous adapter reference.
     */
    public void storeAdapter(String key, AdViewAdapter adViewAdapter) {
        LogUtils.i("adapter add key=" + key + " adapter =" + adViewAdapter);
        adAdapterList.put(key, new SoftReference<AdViewAdapter>(adViewAdapter));
        LogUtils.i("adapter size is : " + adAdapterList.size());
    }

    public AdViewAdapter getAdViewAdapter(String adapterName) {
        SoftReference<AdViewAdapter> adViewAdapterSoftReference = (SoftReference<AdViewAdapter>) adAdapterList.get(adapterName);
        if (adViewAdapterSoftReference == null) {
            return null;
        }
        return adViewAdapterSoftReference.get();
    }

    public synchronized AdViewLayout getView(AdViewManager adViewManager, String suffWithType) {
        return getView(getAdRationContext(suffWithType), adViewManager, suffWithType);
    }

    /**
     * Returns the cached layout for the key or builds a new one. It then refreshes the layout with
     * the active ad when there is one. Exceptions are printed, and whatever layout was reached,
     * possibly null, is returned.
     */
    public synchronized AdViewLayout getView(Context context, AdViewManager adViewManager, String suffWithType) {

        AdViewLayout layout = null;
        try {
            if (adLayoutList == null) {
                adLayoutList = new HashMap();
            }
            if (adLayoutList.get(suffWithType) != null) {
                SoftReference sl = ((SoftReference<AdViewLayout>) adLayoutList.get(suffWithType));
                layout = (AdViewLayout) sl.get();
            }
            if (layout == null) {
                layout = new AdViewLayout(context, adViewManager);
                // The close button is shown only when the configured bannerSwitcher is CANCLOSED.
                if (configuration.bannerSwitcher == SDKConfiguration.BannerSwitcher.CANCLOSED) {
                    layout.setCloceBtn(true);
                } else {
                    layout.setCloceBtn(false);
                }
                // The cached layout is replaced by a fresh one only after the previous
                // SoftReference has been cleared.
                adLayoutList.put(suffWithType, new SoftReference(layout));
            }
            AdModel adModel = getAcitveAd(suffWithType);
            if (adModel != null) {
                layout.updateRation(adModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return layout;
    }

    /**
     * Replaces the banner layout's content with subView, looking up the active ad under the key
     * forced to end in "_banner".
     */
    public void addSubView(AdViewLayout parent, View subView, String key) {
        if (parent == null || subView == null) {
            return;
        }
        // Old views are removed before the active ad is checked, so with no active ad the parent
        // ends up empty.
        parent.removeAllViews();
        if (!key.endsWith("_banner"))
            key += "_banner";
        AdModel adModel = getAcitveAd(key);
        if (adModel == null) {
            LogUtils.i("activaAd is null");
            return;
        }
        RelativeLayout.LayoutParams params;
        if ("gdt".equals(adModel.getNa())) {
            // For the one network name checked above, an adGdtSize ordinal of 1 gives a fixed 50dp
            // height. At density 3.0 that is 150 px. Every other case wraps the content height.
            if (AdViewManager.getConfiguration().adGdtSize.ordinal() != 1) {

                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            } else {
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (50.0 * ScreenUtils.getScreenDensity(getContext())));
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            }
        } else {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        }
        parent.addView(subView, 0, params);
        parent.updateRation(adModel);
    }

    /**
     * Replaces the parent's content with subView at a size chosen by configuration.adSize.
     * Exceptions are printed and swallowed.
     */
    public void pushSubView(AdViewLayout parent, View subView, AdModel model) {
        if (parent == null || subView == null || model == null) {
            return;
        }
        try {
            int width = RelativeLayout.LayoutParams.MATCH_PARENT;
            int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            // Ordinal 1 keeps a 6.4:1 width-to-height ratio, so a 1080 px screen gives 1080 x 168.
            // Ordinals 2 and 3 scale fixed dp sizes, for example 960 x 150 px at density 2.0 for
            // ordinal 2. Any other ordinal gives MATCH_PARENT by WRAP_CONTENT.
            switch (configuration.adSize.ordinal()) {
                case 1:
                    width = ScreenUtils.getScreenWidth(getContext());
                    height = (int) (width / 6.4);
                    break;
                case 2:
                    width = (int) (ScreenUtils.getScreenDensity(getContext()) * 480.0);
                    height = (int) (ScreenUtils.getScreenDensity(getContext()) * 75.0);
                    break;
                case 3:
                    width = (int) (ScreenUtils.getScreenDensity(getContext()) * 729.0);
                    height = (int) (ScreenUtils.getScreenDensity(getContext()) * 90.0);
                    break;
                default:
                    break;
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            parent.removeAllViews();
            parent.removeAllViewsInLayout();
            parent.addView(subView, 0, params);
            parent.updateRation(model);
            parent.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void removeSubView(AdViewLayout parent) {
        if (parent == null) {
            return;
        }
        try {
            parent.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * status
     * 1：广告接收
     * 2:广告请求失败
     * 3：广告曝光上报
     * 4：广告点击上报
     * 5:视频广告缓存上报
     * 6:视频广告开始播放上报
     * 7:视瀕广告播放完成上报
     * 8:视频广告失败上报
     */
    public static class ReportRunnable implements Runnable {

        /**
         * These substrings are what getBt matches against the suffix to choose the bt value.
         */
        public static final String INSTL_SUFFIX = "instl";
        public static final String BANNER_SUFFIX = "banner";
        public static final String NATIVE_SUFFIX = "native";
        public static final String SPREAD_SUFFIX = "spread";
        public static final String REWARD_VIDEO_SUFFIX = "rewardvideo";

        public String appid;
        public WeakReference<Context> mContext;
        public String urlStr;
        public String key;
        /**
         * 如果广告填充失败，这个值肯定是设为0的
         */
        public String sid, title;
        public String aid;
        // 1：广告接收
        // 2:广告请求失败
        // 3：广告曝光上报
        // 4：广告点击上报
        // 5:视频广告缓存上报
        // 6:视频广告开始播放上报
        // 7:视瀕广告播放完成上报
        // 8:视频广告失败上报
        public int action;
        //1:广告聚合 2:广告请求
        public int ss;
        /**
         * 在广告聚合的时候，这是jparam是平台广告的jparam
         */
        public String jparam;

        public String suffix;

        /**
         * @param context  context
         * @param status   广告状态
         * @param url      上报url
         * @param adModel  广告位
         * @param aid      聚合id
         * @param adTitle  标题
         */
        public ReportRunnable(Context context, int status, String url, AdModel adModel, String aid, String adTitle) {
            // Used for events from a chosen network entry: ss is 1, and the identifiers, jparam
            // and type suffix all come from the model.
            this.mContext = new WeakReference<>(context);
            ss = 1;
            this.action = status;
            this.urlStr = url;
            this.key = adModel.getKey();
            this.sid = adModel.getSid();
            jparam = adModel.getJparam();
            suffix = getSuffix(adModel);
            this.aid = aid;
            this.title = adTitle;
        }

        /**
         * @param context context
         * @param status  广告状态
         * @param url     上报url
         * @param msg     失败信息
         * @param type    banner、instl,spread or native
         */
        public ReportRunnable(Context context, int status, String url, String key, String msg, String type) {
            // Used for a failed configuration request: ss is 2, sid, aid and title are "0", and
            // the failure message takes the place of jparam.
            this.mContext = new WeakReference<>(context);
            ss = 2;
            this.action = status;
            this.urlStr = url;
            this.key = key;
            this.sid = "0";
            this.jparam = msg;
            suffix = type;
            this.aid = "0";
            title = "0";
        }

        /**
         * Returns the code for the first substring found, checked in the order banner, instl,
         * spread, native, rewardvideo. A suffix that matches none gives an empty string.
         */
        private String getBt(String key) {
            if (key.contains(BANNER_SUFFIX))
                return "1104";
            if (key.contains(INSTL_SUFFIX))
                return "1103";
            if (key.contains(SPREAD_SUFFIX))
                return "1102";
            if (key.contains(NATIVE_SUFFIX))
                return "1101";
            if (key.contains(REWARD_VIDEO_SUFFIX))
                return "1105";
            return "";
        }

        @Override
        public void run() {
            // The report is skipped once the context has been collected.
            if (null == mContext.get())
                return;

            try {
                String uuid = UUID.randomUUID().toString();
                uuid = uuid.replaceAll("-", "");
                // The unique report id is the MD5 of "SDK", the key, the current nanoTime and a
                // random UUID without dashes.
                String uqi = "SDK" + key + System.nanoTime() + uuid;
                uqi = MD5Utils.GetMD5Code(uqi);
                String report = String.format("uqi=%s&ui=%s&ak=%s&usi=%s&bt=%s", uqi, aid, sid, sid, getBt(suffix));
                // Only statuses 1 and 2 add these fields. With ss 2, us and na are 3 and uc is
                // "-1". With ss 1 they are 1 and "0" for status 1, and 2 and "200000" for status
                // 2.
                if (action < 3) {
                    report += String.format(Locale.US, "&ss=%d&us=%s&na=%s&uc=%s", ss, ss == 2 ? 3 : (action == 1 ? 1 : 2), ss == 2 ? 3 : (action == 1 ? 1 : 2), ss == 2 ? "-1" : (action == 1 ? "0" : "200000"));
                }
                String adTitle = TextUtils.isEmpty(title) ? "0" : title;
                report += String.format("&ad_title=%s&version=%s", adTitle, DeviceUtils.getVersionName(mContext.get()));
                // jparam may be Base64-encoded; fall back to the raw value
                byte[] decodes = Base64.decode(jparam);
                String decodedParam = null == decodes ? jparam : new String(decodes, "UTF-8");
                // The decoded parameter is appended as more query pairs before the whole report is
                // encoded.
                report += "&" + decodedParam;
                String param = String.format("&adslot_id=%s&ak=%s", key, sid);
                // The report is Base64-encoded and then URL-encoded into s. adslot_id and ak are
                // appended unencoded after it.
                String query = "?s=" + URLEncoder.encode(Base64.encode(report.getBytes("UTF-8")), "UTF-8") + param;
                // The leading lowercase host label of the given URL becomes a path segment under
                // the configured server's "/adsdk/report/" path. For example, a host label "c"
                // yields ".../adsdk/report/c/". A URL that does not match is kept unchanged.
                String url = urlStr.replaceFirst("^http://([a-z]+)\\.r\\.adserver\\.example/", System.getProperty("qrb.server", "http://127.0.0.1:8080") + "/adsdk/report/$1/") + query;
                HttpRequest.getHttpRequest(mContext.get()).doGet(url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 一级轮询
     */
    public static class RotatePriAd implements Runnable {

        /**
         * Runs the manager's rotatePriAd for key. The manager is held through a SoftReference, so
         * once it is collected, run does nothing.
         */
        public String key;
        public SoftReference adViewManagerReference;

        public RotatePriAd(AdViewManager manager, String type) {
            this.key = type;
            adViewManagerReference = new SoftReference<AdViewManager>(manager);
        }

        public final void run() {
            AdViewManager manager = (AdViewManager) this.adViewManagerReference.get();
            if (manager != null) {
                manager.rotatePriAd(this.key);
            }
        }
    }

    /**
     * 去掉尾巴
     */
    public String removeSuffix(String suffixWithAdType) {
        // Removes every occurrence of each type suffix. For example, "abc_banner" becomes "abc",
        // the form passed to listener methods.
        return suffixWithAdType.replace("_banner", "").replace("_instl", "").replace("_native", "").replace("_spread", "").replace("_rewardvideo", "");
    }


    /**
     * Reloads the cached configuration into AdRationList only when the slot has no active ad or
     * that ad's pr has dropped to 0. A pr of 1 becomes 0 after a single onAdFailed, which triggers
     * this reload.
     */
    public void resetAdModel(String suffxi, String type) {
        AdModel adModel = getAcitveAd(suffxi + type);
        if (adModel == null || adModel.getPr() == 0) {
            String json = String.valueOf(SharedPreferencesUtil.getData(mContext, suffxi + type, ""));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            AdModels ra = JSONUtils.getModelByJson(json, suffxi, type);
            if (ra != null) {
                ra.setJoinParam(ra.getRequest_str());
                handleData(suffxi, type, ra);
            } else {
                LogUtils.e("onError request error");
            }
            return;
        }
    }


    /**
     * A null listener is ignored. A second listener for the same key and type replaces the first,
     * and an unknown type is only logged.
     */
    public void setAdListener(String suffxi, String type, Object object) {
        if (object == null) {
            return;
        }
        try {
            String key = suffxi + type;
            if (type.equals("_banner")) {
                bannerListenerList.put(key, object);
            } else if (type.equals("_instl")) {
                instlListenerList.put(key, object);
            } else if (type.equals("_native")) {
                nativeListenerList.put(key, object);
            } else if (type.equals("_spread")) {
                splashListenerList.put(key, object);
            } else if (type.equals("_rewardvideo")) {
                rewardVideoListenerList.put(key, object);
            } else {
                LogUtils.i("error suffix");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 广告适配器的监听接口回调
     */
    public static class AdInnerCallBack implements InnerCallback {
        /**
         * Turns adapter events into reflective listener calls, passing the key with its type
         * suffix removed. Most events also queue a report with a status number, except for ads
         * whose network name equals the literal compared with TextUtils.equals below.
         */
        @Override
        public void onAdClosed(AdViewManager manager, final AdModel adModel, String key) {
            // Interstitial managers report a close as onAdDismiss, and all other managers as
            // onAdClose.
            if (manager instanceof AdViewInterManager) {
                manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdDismiss", new String[]{manager.removeSuffix(key)});
            } else {
                manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdClose", new String[]{manager.removeSuffix(key)});
            }
        }

        @Override
        public void onAdClick(AdViewManager manager, final AdModel adModel, String key) {
            manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdClick", new String[]{manager.removeSuffix(key)});
            if (!TextUtils.equals(adModel.getNa(), "tortelix")) {
                manager.getScheduler().execute(new ReportRunnable(manager.getAdRationContext(key), 4, "http://c.r.adserver.example/", adModel, String.valueOf(adModel.getUnion_id()), ""));
            }
        }

        @Override
        public void onAdDisplyed(AdViewManager manager, final AdModel adModel, String key) {
            manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdDisplay", new String[]{manager.removeSuffix(key)});
            if (!TextUtils.equals(adModel.getNa(), "tortelix")) {
                manager.getScheduler().execute(new ReportRunnable(manager.getAdRationContext(key), 3, "http://i.r.adserver.example/", adModel, String.valueOf(adModel.getUnion_id()), ""));
            }
        }

        @Override
        public void onAdFailed(AdViewManager manager, AdModel adModel, String msg) {
            // Each failure cuts pr to 30% of its value, truncated toward zero. For example, 20
            // becomes 6, 10 becomes 3 and 1 becomes 0.
            double priority = adModel.getPr() - adModel.getPr() * 0.7;
            adModel.setPr((int) priority);
            if (!TextUtils.equals(adModel.getNa(), "tortelix")) {
                manager.getScheduler().execute(new ReportRunnable(manager.getAdRationContext(msg), 2, "http://r.r.adserver.example/", adModel, String.valueOf(adModel.getUnion_id()), ""));
            }
            if (!TextUtils.equals(adModel.getNa(), "tortelix")) {
                // Reward video managers also send the status 8 report, on top of the status 2
                // report.
                if (manager instanceof AdViewRewardVideoManager) {
                    manager.getScheduler().execute(new ReportRunnable(manager.getAdRationContext(msg), 8, "http://ve.r.adserver.example/", adModel, String.valueOf(adModel.getUnion_id()), ""));
                }
            }
            // Rotation is retried only while cnt is below 5 and the reduced pr is still above 5.
            // Otherwise the app listener gets onAdFailed. So an entry starting at 20 can retry
            // once, but one starting at 10 fails straight away.
            if (adModel.getCnt() < 5 && adModel.getPr() > 5) {
                manager.rotatePriAd(adModel.getKeySuffix());
            } else {
                manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdFailed", new String[]{manager.removeSuffix(msg)});
            }
        }

        @Override
        public void onAdReady(AdViewManager manager, final AdModel adModel, String key) {
            manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdReady", new String[]{manager.removeSuffix(key)});
        }

        @Override
        public void onAdRecieved(AdViewManager manager, final AdModel adModel, String key) {
            // Banner and native managers are not notified through onAdRecieved here, but the
            // status 1 report is still queued.
            if (!(manager instanceof AdViewBannerManager) && !(manager instanceof AdViewNativeManager)) {
                manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdRecieved", new String[]{manager.removeSuffix(key)});
            }
            if (!TextUtils.equals(adModel.getNa(), "tortelix")) {
                manager.getScheduler().execute(new ReportRunnable(manager.getAdRationContext(key), 1, "http://r.r.adserver.example/", adModel, String.valueOf(adModel.getUnion_id()), ""));
            }
        }

        @Override
        public void onAdReturned(AdViewManager manager, AdModel adModel, String key, List list) {
            // Two arguments are passed, so the listener's two-parameter onAdRecieved is the one
            // matched by invokeInterface.
            manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdRecieved", new Object[]{manager.removeSuffix(key), list});
        }

        @Override
        public void onAdShowFailed(AdViewManager manager, AdModel adModel, String key) {
            manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdFailed", new String[]{manager.removeSuffix(key)});
        }

        @Override
        public void onAdSplashNotifyCallback(AdViewManager manager, AdModel adModel, String key, ViewGroup viewGroup, int type, int status) {
            manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdSplashNotifyCallback", new Object[]{manager.removeSuffix(key), viewGroup, type, status});
        }

        @Override
        public void onAdStatusChanged(AdViewManager manager, AdModel adModel, String key, int status) {
            manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdStatusChanged", new Object[]{manager.removeSuffix(key), status});
        }

        @Override
        public void onAdRewardVideoCached(AdViewManager manager, AdModel adModel, String key) {
            manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdRewardVideoCached", new String[]{manager.removeSuffix(key)});
            if (!TextUtils.equals(adModel.getNa(), "tortelix")) {
                manager.getScheduler().execute(new ReportRunnable(manager.getAdRationContext(key), 5, "http://vl.r.adserver.example/", adModel, String.valueOf(adModel.getUnion_id()), ""));
            }
        }

        @Override
        public void onAdRewardVideoStart(AdViewManager manager, AdModel adModel, String key) {
            // The start of playback is only reported; no listener method is called.
            if (!TextUtils.equals(adModel.getNa(), "tortelix")) {
                manager.getScheduler().execute(new ReportRunnable(manager.getAdRationContext(key), 6, "http://vp.r.adserver.example/", adModel, String.valueOf(adModel.getUnion_id()), ""));
            }
        }

        @Override
        public void onAdRewardVideoComplete(AdViewManager manager, AdModel adModel, String key) {
            manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdRewardVideoComplete", new String[]{manager.removeSuffix(key)});
            if (!TextUtils.equals(adModel.getNa(), "tortelix")) {
                manager.getScheduler().execute(new ReportRunnable(manager.getAdRationContext(key), 7, "http://vcp.r.adserver.example/", adModel, String.valueOf(adModel.getUnion_id()), ""));
            }
        }

        @Override
        public void onAdRewardVideoReward(AdViewManager manager, AdModel adModel, String key) {
            manager.notifyInterface(manager, adModel.getKey(), getSuffix(adModel), "onAdRewardVideoReward", new String[]{manager.removeSuffix(key)});
        }

        @Override
        public void onAdRotated(AdViewManager manager, AdModel adModel) {
            // A rotation request is passed to the subclass's delayed rotation for the entry's full
            // keySuffix.
            manager.rotateThreadedDelayed(adModel.getKeySuffix());
        }

        public static void AdInnerCallBack(AdViewManager manager, AdModel adModel) {
        }
    }
}
