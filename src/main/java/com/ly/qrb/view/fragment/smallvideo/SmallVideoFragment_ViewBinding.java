/*
 * Connects SmallVideoFragment's fields to views in its layout: two ViewStub fields, mVSSmallideoAB
 * and mVSSmallideoC, and four plain views for the empty, loading, no-network and error states. The
 * constructor fills them all from the source view, checking types for the stubs. unbind drops the
 * target and nulls every field so the fragment keeps no views after teardown; calling it twice
 * throws.
 */
package com.ly.qrb.view.fragment.smallvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ly.qrb.R;

public class SmallVideoFragment_ViewBinding implements Unbinder {
    public SmallVideoFragment target;

    @UiThread
    public SmallVideoFragment_ViewBinding(SmallVideoFragment target, View source) {
        this.target = target;

        target.mVSSmallideoAB = Utils.findRequiredViewAsType(source, R.id.vs_small_video_a_b, "field 'mVSSmallideoAB'", ViewStub.class);
        target.mVSSmallideoC = Utils.findRequiredViewAsType(source, R.id.vs_small_video_c, "field 'mVSSmallideoC'", ViewStub.class);
        // These four lookups are not cast, so the fields receive plain View references.
        target.emptySmallVideo = Utils.findRequiredView(source, R.id.empty_small_video, "field 'emptySmallVideo'");
        target.loadingSmallVideo = Utils.findRequiredView(source, R.id.loading_small_video, "field 'loadingSmallVideo'");
        target.noNetworkSmallVideo = Utils.findRequiredView(source, R.id.no_network_small_video, "field 'noNetworkSmallVideo'");
        target.errorSmallVideo = Utils.findRequiredView(source, R.id.error_small_video, "field 'errorSmallVideo'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallVideoFragment target = this.target;
        // target is nulled right after this check, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVSSmallideoAB = null;
        target.mVSSmallideoC = null;
        target.emptySmallVideo = null;
        target.loadingSmallVideo = null;
        target.noNetworkSmallVideo = null;
        target.errorSmallVideo = null;
    }
}
