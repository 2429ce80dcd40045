/*
 * Holds a sticker's path and a checked flag whose Boolean stays null until set through setChecke
 * or the public field.
 */
package com.velvotro.chat;

public class StickerModel {
    public Boolean isChecke;
    public String path;

    public Boolean getChecke() {
        return isChecke;
    }

    public String getPath() {
        return path;
    }

    public void setChecke(Boolean checke) {
        isChecke = checke;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
