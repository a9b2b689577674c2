/*
 * Holds one page of share tasks together with its page number.
 */
package com.ly.qrb.model.task;

import java.util.List;

public class ShareTaskListEntity {

    public List<ShareTaskEntity> list;
    public int page;

}
