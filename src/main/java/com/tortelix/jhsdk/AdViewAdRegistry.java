/*
 * Keeps a process-wide map from adapter name strings to adapter classes, built on the first
 * getInstance call. getInstance creates the registry and then runs loadAdapters, which passes the
 * registry to each network adapter's static load method in a fixed order. registerClass is the
 * only shown method that adds entries, and adapterClassForAdType reads them back. Each load call
 * is guarded by its own catch of java.lang.Error, such as a NoClassDefFoundError, so the adapters
 * after a failing one still load.
 */
package com.tortelix.jhsdk;

import com.tortelix.jhsdk.adapters.AdViewAdapter;
import com.tortelix.jhsdk.banner.AdBaiduBannerAdapter;
import com.tortelix.jhsdk.banner.AdTodayBannerAdapter;
import com.tortelix.jhsdk.banner.AdTortelixBannerAdapter;
import com.tortelix.jhsdk.banner2.AdGdtBanner2Adapter;
import com.tortelix.jhsdk.interstitial.AdBaiduInterAdapter;
import com.tortelix.jhsdk.interstitial.AdTortelixInterAdapter;
import com.tortelix.jhsdk.interstitial2.AdGdtInter2Adapter;
import com.tortelix.jhsdk.natives.AdBaiduNativeAdapter;
import com.tortelix.jhsdk.natives.AdGdtNativeAdapter;
import com.tortelix.jhsdk.natives.AdSoGouNativeAdapter;
import com.tortelix.jhsdk.natives.AdTodayNativeAdapter;
import com.tortelix.jhsdk.natives.AdTortelixNativesAdapter;
import com.tortelix.jhsdk.natives._360NativeAdapter;
import com.tortelix.jhsdk.rewardvideo.AdBaiduRewardVideoAdapter;
import com.tortelix.jhsdk.rewardvideo.AdTodayRewardVideoAdapter;
import com.tortelix.jhsdk.rewardvideo.AdTortelixRewardVideoAdapter;
import com.tortelix.jhsdk.rewardvideo._360RewardVideoAdapter;
import com.tortelix.jhsdk.splash.AdBaiduSplashAdapter;
import com.tortelix.jhsdk.splash.AdGdtSplashAdapter;
import com.tortelix.jhsdk.splash.AdSoGouSplashAdapter;
import com.tortelix.jhsdk.splash.AdTodaySplashAdapter;
import com.tortelix.jhsdk.splash.AdTortelixSplashAdapter;
import com.tortelix.jhsdk.splash._360SplashAdapter;

import java.util.HashMap;

public class AdViewAdRegistry {
	/**
	 * Set on the first getInstance call before loadAdapters runs, so the field already points at
	 * the registry while it is still being filled.
	 */
	public static AdViewAdRegistry mInstance = null;
	
	/**
	 * Keyed by adapter name; one class per key, with a later registration under the same key
	 * replacing the earlier one.
	 */
	public HashMap<String, Class<? extends AdViewAdapter>> mAdapterMap = null;

	/**
	 * Lazy creation: loadAdapters runs only on the call that creates the instance, and every later
	 * call returns the same object without reloading.
	 */
	public static AdViewAdRegistry getInstance(){
		if (mInstance == null){
			mInstance = new AdViewAdRegistry ();
			mInstance.loadAdapters();
		}
		return mInstance;
	}
	
	/**
	 * Public, so a registry built directly has an empty map, because only getInstance calls
	 * loadAdapters.
	 */
	public AdViewAdRegistry () {
		mAdapterMap = new HashMap<String, Class<? extends AdViewAdapter>>();
	}
	
	/**
	 * Load SDK Adapters
	 * 在这里加载适配器
	 * 基本上是每家提供的banner等等
	 */
	private void loadAdapters () {
		// Baidu
		try {
			// Only Errors are caught; an Exception thrown by a load escapes getInstance, leaving
			// mInstance set with the adapters registered so far.
			AdBaiduBannerAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdBaiduInterAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdBaiduNativeAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdBaiduSplashAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdBaiduRewardVideoAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		//GDT	
		try {
			AdGdtBanner2Adapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdGdtInter2Adapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdGdtNativeAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdGdtSplashAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		//360
		try {
			_360NativeAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			_360RewardVideoAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			_360SplashAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		//sogou
		try {
			AdSoGouNativeAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdSoGouSplashAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		//today
		try {
			AdTodaySplashAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdTodayBannerAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdTodayNativeAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdTodayRewardVideoAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		//TorteLix
		try {
			AdTortelixBannerAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdTortelixInterAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdTortelixNativesAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdTortelixSplashAdapter.load(this);
		} catch (java.lang.Error e) {
		}
		try {
			AdTortelixRewardVideoAdapter.load(this);
		}catch (java.lang.Error e) {
		}
	}
	
	/**
	 * Get class with adapter class name 
	 */
	public Class<? extends AdViewAdapter> adapterClassForAdType(String className) {
		// Returns null when nothing was registered under className, for example when that
		// adapter's load threw an Error.
		return mAdapterMap.get(className);
	}
	
    /** 
     * Register the adapter class using the adapter class name
     * @param className the name of adapter class 
     * @param clazz the adapter class
     */
	public void registerClass(String className, Class<? extends AdViewAdapter> clazz) {
		// HashMap put overwrites any class already stored under className, so when two loads use
		// the same name, the one called later in loadAdapters wins.
		mAdapterMap.put(className, clazz);
	}
}
