/*
 * Generic paged result wrapper holding a code, paging counters and a list of T items.
 */
package com.ly.qrb.model.videos;

import java.util.ArrayList;

/**
 * 距离查询视频list成功之后首次反馈（只是找到了还有结果），页面保存接口的数据
 */
public class VideoBaseEntity<T> {

    public String code;
    public int total; //id的总数
    public int pageNo; //当前页
    public int pagesize; //分页的一页多少条
    public ArrayList<T> data;
    public int foundNum; //已经搜索到数据的个数
}
