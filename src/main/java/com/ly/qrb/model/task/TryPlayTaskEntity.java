/*
 * Holds an app's package name, display name, download link, intro and logo.
 */
package com.ly.qrb.model.task;

public class TryPlayTaskEntity {

    public String packageName;
    public String name;
    public String downloadUrl;
    public String intro;
    public String logo;
     
}
