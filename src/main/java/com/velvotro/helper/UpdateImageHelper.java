package com.velvotro.helper;

import java.io.Serializable;

/**
 * Carries an image location string and an isUri flag about that string, plus an optional id and
 * coverPhoto. Each constructor sets fewer fields, and the three-argument and two-argument ones
 * leave the rest null until their setters are called. It is Serializable and no field is
 * transient, so all four fields are written when it is serialized.
 */
public class UpdateImageHelper implements Serializable {
    private String url;
    private boolean isUri;
    private String id;

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUri() {
        return isUri;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUri(boolean uri) {
        isUri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * This is an ordinary field despite being declared after the accessors; only the four-argument
     * constructor sets it.
     */
    private String coverPhoto;

    public UpdateImageHelper(String url, boolean isUri, String id, String coverPhoto) {
        this.url = url;
        this.isUri = isUri;
        this.id = id;
        this.coverPhoto = coverPhoto;
    }

    public UpdateImageHelper(String url, boolean isUri, String id) {
        this.url = url;
        this.isUri = isUri;
        this.id = id;
    }

    /**
     * Leaves id and coverPhoto null.
     */
    public UpdateImageHelper(String url, boolean isUri) {
        this.url = url;
        this.isUri = isUri;
    }
}
