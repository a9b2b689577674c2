/*
 * Base type for ad-network adapters, and the factory that builds them. getAdapter looks up the
 * model's naSuffix in the AdViewAdRegistry singleton and builds the registered class through its
 * public no-argument constructor. It then calls setParamters before initAdapter, so a subclass can
 * read adModel and the manager during init. Subclasses implement handle() to load an ad and report
 * events through the on... methods. Those methods forward to the InnerCallback, passing the
 * manager taken from a soft reference, and drop the event when that reference is cleared or no
 * callback is set.
 */
package com.tortelix.jhsdk.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tortelix.jhsdk.AdViewAdRegistry;
import com.tortelix.jhsdk.interfaces.InnerCallback;
import com.tortelix.jhsdk.manager.AdViewManager;
import com.tortelix.jhsdk.model.AdModel;
import com.tortelix.jhsdk.utils.LogUtils;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class AdViewAdapter {

    public InnerCallback innerCallback;
    /**
     * Held softly so the adapter does not keep the manager reachable; once it is cleared, get()
     * returns null and every event method returns without forwarding. It is null until
     * setParamters runs, so an adapter not built through getTypeAdapter must have setParamters
     * called before any event method.
     */
    public SoftReference adViewManagerReference;
    public AdModel adModel;
    /**
     * Written by setBannerStop and read back by isBannerStoped; nothing in this class acts on it.
     */
    public boolean isStop;
    public boolean isShow = false;
    public abstract void handle();

    /**
     * No-op hook that getTypeAdapter calls after setParamters, so overrides can rely on adModel
     * and adViewManagerReference already being set.
     */
    public void initAdapter(AdViewManager adViewManager, AdModel adModel) {

    }

    public boolean isBannerStoped() {
        return this.isStop;
    }


    /**
     * Returns null when no class is registered for the suffix or when construction fails. The
     * suffix must equal the key a subclass registered, such as snssdk_banner from
     * AdTodayBannerAdapter.load.
     */
    public static AdViewAdapter getAdapter(AdViewManager adViewManager, AdModel adModel) {
        String naSuffix = adModel.getNaSuffix();
        Class<?> scalar = AdViewAdRegistry.getInstance().adapterClassForAdType(naSuffix);
        AdViewAdapter typeAdapter = null;
        if (scalar != null) {
            typeAdapter = getTypeAdapter(scalar, adViewManager, adModel);
        } else {
            typeAdapter = unknownAdType(naSuffix);
        }
        return typeAdapter;
    }

    public static AdViewAdapter unknownAdType(String naSuffix) {
        LogUtils.e("Unsupported ration type: " + naSuffix);
        return null;
    }

    /**
     * Each caught reflective failure yields null instead of propagating, including a missing
     * public no-argument constructor or an exception thrown inside it.
     */
    public static AdViewAdapter getTypeAdapter(Class<?> scalar, AdViewManager adViewManager, AdModel adModel) {
        AdViewAdapter adViewAdapter = null;
        try {
            Constructor<?> constructor = scalar.getConstructor();
            Object object = constructor.newInstance();
            adViewAdapter = (AdViewAdapter) object;
            adViewAdapter.setParamters(adViewManager, adModel);
            adViewAdapter.initAdapter(adViewManager, adModel);
        } catch (SecurityException e) {
            adViewAdapter = null;
            return adViewAdapter;
        } catch (NoSuchMethodException e) {
            adViewAdapter = null;
        } catch (InvocationTargetException e) {
            adViewAdapter = null;
        } catch (IllegalAccessException e) {
            adViewAdapter = null;
        } catch (InstantiationException e) {
            adViewAdapter = null;
        }

        return adViewAdapter;
    }

    public void setParamters(AdViewManager adViewManager, AdModel adModel) {
        this.adViewManagerReference = new SoftReference(adViewManager);
        this.adModel = adModel;
    }

    public void setAdapterCallback(InnerCallback innerCallback) {
        this.innerCallback = innerCallback;
    }
    public void setBannerStop(boolean goon) {this.isStop= goon;}

    /**
     * Only resolves the adapter and does not invoke handle(). The caller sets the callback on the
     * returned value and then calls handle(); without a callback every event is dropped.
     */
    public static AdViewAdapter handleAd(AdViewManager adViewManager, AdModel adModel) {
        AdViewAdapter adViewAdapter = getAdapter(adViewManager, adModel);
        if (adViewAdapter != null) {
            LogUtils.i("Valid adapter, calling handle()");
            return adViewAdapter;
        } else {
            LogUtils.i("adViewAdapter is null");
            return null;
        }
    }

    /**
     * Each event method below follows the same pattern. It returns if the manager has been
     * reclaimed or no callback is set; otherwise it passes the live manager, the model and the key
     * to the matching InnerCallback method.
     */
    public void onAdClick(String key, AdModel model) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdClick((AdViewManager) adViewManagerReference.get(), model , key);
    }

    public void onAdClosed(String key, AdModel model) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdClosed((AdViewManager) adViewManagerReference.get(), model , key);
    }

    public void onAdDisplyed(String key, AdModel model) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdDisplyed((AdViewManager) adViewManagerReference.get(), model , key);
    }

    public void onAdFailed(String key, AdModel model) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdFailed((AdViewManager) adViewManagerReference.get(), model , key);
    }

    public void onAdRecieved(String key, AdModel model) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdRecieved((AdViewManager) adViewManagerReference.get(), model , key);
    }

    public void onAdReady(String key, AdModel model) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdReady((AdViewManager) adViewManagerReference.get(), model , key);
    }

    public void onAdReturned(String key, AdModel model, List list) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdReturned((AdViewManager) adViewManagerReference.get(), model , key, list);
    }

    public void onAdRewardVideoCached(String key, AdModel model) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdRewardVideoCached((AdViewManager) adViewManagerReference.get(), model , key);
    }

    public void onAdRewardVideoComplete(String key, AdModel model) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdRewardVideoComplete((AdViewManager) adViewManagerReference.get(), model , key);
    }

    public void onAdRewardVideoReward(String key, AdModel model) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdRewardVideoReward((AdViewManager) adViewManagerReference.get(), model , key);
    }

    public void onAdRewardVideoStart(String key, AdModel model) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdRewardVideoStart((AdViewManager) adViewManagerReference.get(), model , key);
    }

    /**
     * Unlike the other forwarders, this one does not pass the key on.
     */
    public void onAdRotated(String key, AdModel model) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdRotated((AdViewManager) adViewManagerReference.get(), model);
    }

    public void onAdShowFailed(String key, AdModel model) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdShowFailed((AdViewManager) adViewManagerReference.get(), model , key);
    }

    public void onAdStatusChanged(String key, AdModel model , int status) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;
        innerCallback.onAdStatusChanged((AdViewManager) adViewManagerReference.get(), model , key, status);
    }

    /**
     * reportImpression and reportClick use the adapter's own adModel, so a subclass only needs the
     * key to report a display or a click.
     */
    public void reportImpression(String key) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;

        innerCallback.onAdDisplyed((AdViewManager) adViewManagerReference.get(), this.adModel , key);
    }

    public void reportClick(String key) {
        if (adViewManagerReference.get() == null || innerCallback == null)
            return;

        innerCallback.onAdClick((AdViewManager) adViewManagerReference.get(), this.adModel , key);
    }

    /**
     * Default no-op hooks for subclasses to override; getContentView returns null unless
     * overridden.
     */
    public void showAdRewardVideo(Activity activity) {

    }

    public void showInstl(Context mActivity) {
    }

    public View getContentView() {
        return null;
    }

    /**
     * Does nothing by default; AdTodayBannerAdapter overrides it to destroy the ads it has loaded.
     */
    public void clean() {

    }
}
