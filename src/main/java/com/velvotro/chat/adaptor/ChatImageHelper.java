package com.velvotro.chat.adaptor;

import java.io.Serializable;

/**
 * Holds an image path with its message text. It is Serializable, so it can travel as an Intent or
 * Bundle extra.
 */
public class ChatImageHelper implements Serializable {
    private String imgPath;
    private String imgeMsg;

    public ChatImageHelper(String imgPath, String imgeMsg) {
        this.imgPath = imgPath;
        this.imgeMsg = imgeMsg;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgeMsg() {
        return imgeMsg;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgeMsg(String imgeMsg) {
        this.imgeMsg = imgeMsg;
    }
}
