/*
 * Stand-in for the guide-view library (com.blog.www.guideview), which no registry serves: not the
 * library's code; written from this app's callers. A component is one view that a guide shows
 * beside or over its target view. The members keep the short names the app's components implement.
 */
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    /** Anchors (a()): the side of the target the view goes to, or over it. */
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    /** Fit positions (b()): how the view lines up along that side. */
    int FIT_START = 16;
    int FIT_CENTER = 32;
    int FIT_END = 48;

    /** The component's view. */
    View a(LayoutInflater inflater);

    /** The anchor, one of ANCHOR_*. */
    int a();

    /** The fit position, one of FIT_*. */
    int b();

    /** A further shift to the right, in dp. */
    int c();

    /** A further shift down, in dp. */
    int d();
}
