/*
 * Stand-in for the guide-view library (com.blog.www.guideview), which no registry serves: not the
 * library's code; written from this app's callers. A component whose view has a size of its own
 * and rounded corners, such as a box drawn behind the target.
 */
package com.blog.www.guideview;

public abstract class SizedComponent implements Component {

    /** The view's width, in pixels. */
    public abstract int g();

    /** The view's height, in pixels. */
    public abstract int f();

    /** The radius of the view's corners, in pixels. */
    public abstract int e();
}
