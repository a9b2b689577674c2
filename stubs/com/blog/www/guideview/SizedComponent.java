/*
 * Stand-in for the guide-view library (com.blog.www.guideview), which no registry serves: not the
 * library's code; written from this app's callers. A component whose view has a size of its own
 * and rounded corners, such as a box drawn behind the target.
 */
package com.blog.www.guideview;

public abstract class SizedComponent implements Component {

    /** The view's width, in pixels. */
    public abstract int getWidth();

    /** The view's height, in pixels. */
    public abstract int getHeight();

    /** The radius of the view's corners, in pixels. */
    public abstract int getCornerRadius();
}
