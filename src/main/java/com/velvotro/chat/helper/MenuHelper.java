/*
 * Holds a mutable pair of a menu name string and an int image value, set together by the
 * constructor and readable or replaceable one at a time.
 */
package com.velvotro.chat.helper;

public class MenuHelper {
    private String menuName;
    private int menuImg;

    public MenuHelper(String menuName, int menuImg) {
        this.menuName = menuName;
        this.menuImg = menuImg;
    }

    public int getMenuImg() {
        return menuImg;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuImg(int menuImg) {
        this.menuImg = menuImg;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
