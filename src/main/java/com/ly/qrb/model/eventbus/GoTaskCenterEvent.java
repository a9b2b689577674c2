package com.ly.qrb.model.eventbus;

/**
 * Asks TaskFragment to show one of its pages; type names the page (the task center or the
 * invite page).
 */
public class GoTaskCenterEvent {
    public String type;

    public GoTaskCenterEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
