/*
 * Event payload holding only a channel position, set through its single constructor.
 */
package com.ly.qrb.model.eventbus;

public class NewsJumpEvent {
    //当前进入详情的Channel的position
    public int position;

    public NewsJumpEvent(int position) {
        this.position = position;
    }
}
