/*
 * Pairs a version string with the list of category entities; both stay null until assigned.
 */
package com.ly.qrb.model.news;

import java.util.List;

/**
 * 栏目列表
 */

public class CategoryListEntity {

    public String ver; //版本号

    public List<CategoryEntity> category;
}
