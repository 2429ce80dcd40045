/*
 * Holds one image path with its message text and can be passed between components either as
 * Serializable or as Parcelable.
 */
package com.velvotro.chat.adaptor;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ChatImageHelper implements Serializable, Parcelable {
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

    /**
     * Leaves both fields null until the setters are called.
     */
    public ChatImageHelper() {
    }

    // Parcelable too, so a list of them can travel as a parcelable array list extra.
    public static final Creator<ChatImageHelper> CREATOR = new Creator<ChatImageHelper>() {
        @Override
        public ChatImageHelper createFromParcel(Parcel in) {
            // Reads the path first and the message second, which must match the write order in
            // writeToParcel or the two values swap.
            return new ChatImageHelper(in.readString(), in.readString());
        }

        @Override
        public ChatImageHelper[] newArray(int size) {
            return new ChatImageHelper[size];
        }
    };

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgPath);
        dest.writeString(imgeMsg);
    }
}
