/*
 * Bundles an int picture value, a title and an untyped type value for one share icon. The
 * constructor sets all three, and the public fields can also be changed directly or through the
 * setters.
 */
package com.ly.qrb.model.smallvideo;

/**
 * 分享 图标 实体
 *
 */
public class ShareIconEntity {

    public int pic;
    public String title;
    /**
     * Declared as Object, so callers must cast it back to whatever type they stored.
     */
    public Object type;
    public ShareIconEntity(int pic,String title,Object type){
        this.pic = pic;
        this.title = title;
        this.type = type;
    }

    public int getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public Object getType() {
        return type;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
