package com.ly.qrb.widget;

import android.support.v4.content.FileProvider;

/**
 * 广点通文件提供
 */
public class GdtFileProvider extends FileProvider {
}
