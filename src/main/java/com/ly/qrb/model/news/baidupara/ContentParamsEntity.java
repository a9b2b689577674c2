/*
 * Content query: a list of category ids, paging values and int type codes.
 */
package com.ly.qrb.model.news.baidupara;

import java.util.List;

public class ContentParamsEntity {
    public List<Integer> catIds;
    public int pageIndex;
    public int pageSize;
    public int contentType;
    public int listScene;

}
