/*
 * Stand-in for the guide-view library (com.blog.www.guideview), which no registry serves: not the
 * library's code; written from this app's callers. A component is one view that a guide shows
 * beside or over its target view.
 */
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    /** Anchors (getAnchor()): the side of the target the view goes to, or over it. */
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    /** Fit positions (getFitPosition()): how the view lines up along that side. */
    int FIT_START = 16;
    int FIT_CENTER = 32;
    int FIT_END = 48;

    /** The component's view. */
    View getView(LayoutInflater inflater);

    /** The anchor, one of ANCHOR_*. */
    int getAnchor();

    /** The fit position, one of FIT_*. */
    int getFitPosition();

    /** A further shift to the right, in dp. */
    int getXOffset();

    /** A further shift down, in dp. */
    int getYOffset();
}
