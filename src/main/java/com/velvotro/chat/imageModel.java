package com.velvotro.chat;

/**
 * Holds an image path with a selection flag that starts as FALSE until setSelect changes it.
 */
public class imageModel {
    public Boolean isSelect = Boolean.FALSE;
    public String path;

    public String getPath() {
        return this.path;
    }

    public Boolean getSelect() {
        return this.isSelect;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelect(Boolean select) {
        this.isSelect = select;
    }
}
