/*
 * Holds one card template choice: a display name, an integer layout type, an int image value, an
 * optional image URL and a logo flag. The four-argument constructor leaves imgUrl null, while the
 * five-argument one also fills it; every field can be changed afterwards through its setter.
 */
package com.velvotro.NewProfile.businessCard.model;

public class CardTemplate {

    private String name;
    private int layoutType, img;
    private String imgUrl;
    /**
     * The initializer is overwritten by both constructors, since each takes hasLogo explicitly.
     */
    private boolean hasLogo = false;

    public CardTemplate(String name, int layoutType, int img, boolean hasLogo) {
        this.name = name;
        this.layoutType = layoutType;
        this.img = img;
        this.hasLogo = hasLogo;
    }

    public int getImg() {
        return img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public String getName() {
        return name;
    }

    public boolean isHasLogo() {
        return hasLogo;
    }

    public void setHasLogo(boolean hasLogo) {
        this.hasLogo = hasLogo;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same as the four-argument constructor, but imgUrl is set here instead of staying null until
     * setImgUrl is called.
     */
    public CardTemplate(String name, int layoutType, int img, String imgUrl, boolean hasLogo) {
        this.name = name;
        this.layoutType = layoutType;
        this.img = img;
        this.imgUrl = imgUrl;
        this.hasLogo = hasLogo;
    }
}
