/*
 * Describes one task threshold entry: a target value, current progress, a text and a status, each
 * with a plain getter and setter.
 */
package com.ly.qrb.model.cashout;

public class TaskStandardEntity {
    /**
     * Nothing requires progress to stay between 0 and standard. For example, progress 7 with
     * standard 5 is stored unchanged.
     */
    public int standard;
    public int progress;
    public String text;
    public int status;

    public int getProgress() {
        return progress;
    }

    public int getStandard() {
        return standard;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

}
