/*
 * Callback contract for scroll state changes and vertical offsets.
 */
package com.ly.qrb.widget;

public interface ScrollStateChangedListener {

  void onScrollStateChanged(ScrollState state);

  void onScrolled(int y);

  enum ScrollState {

    IDLE, DRAGGING, SETTLING, FLING
  }
}
