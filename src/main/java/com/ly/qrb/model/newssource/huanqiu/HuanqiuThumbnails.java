/*
 * Thumbnail with int width and height, plus url and type strings.
 */
package com.ly.qrb.model.newssource.huanqiu;

public class HuanqiuThumbnails {
  public int width;
  public int height;
  public String url;
  public String type;
}
