/*
 * Carries the home-screen reply: a list of Appmenu entries, splash background settings, festival
 * and advertisement fields, several video links and a list of AppPackName entries. Appmenu objects
 * are either filled by Gson from JSON or built through the constructor. Only the constructor sets
 * isLocal and menuIconRes. An entry can nest more entries under appmenu_sub, so the menu can form
 * a tree.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The home screen's menu grid, with the society's festival pop-up, tutorial videos and splash branding.
 */
public class HomeMenuResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("appmenu")
    @Expose
    private List<Appmenu> appmenu;
    /**
     * The splash background reference and the colour code beside it are kept as text; nothing here
     * parses or checks them.
     */
    @SerializedName("sp_bg_url")
    @Expose
    private String sp_bg_url;
    @SerializedName("sp_bg_colour_code")
    @Expose
    private String sp_bg_colour_code;
    /**
     * active_status and view_status are strings, so tests on them compare text rather than
     * booleans. A missing key gives null.
     */
    @SerializedName("active_status")
    @Expose
    private String activeStatus;
    @SerializedName("view_status")
    @Expose
    private String viewStatus;
    @SerializedName("advertisement_url")
    @Expose
    private String advertisementUrl;
    @SerializedName("festival_number")
    @Expose
    private String festivalNumber;
    @SerializedName("festival_url")
    @Expose
    private String festivalUrl;
    @SerializedName("festival_video")
    @Expose
    private String festivalVideo;
    @SerializedName("festival_date")
    @Expose
    private String festivalDate;
    /**
     * The four *_video fields here are separate from each Appmenu's own tutorial_video; both kinds
     * stay plain strings.
     */
    @SerializedName("homepage_video")
    @Expose
    private String homepageVideo;
    @SerializedName("chat_video")
    @Expose
    private String chatVideo;
    @SerializedName("timeline_video")
    @Expose
    private String timelineVideo;
    @SerializedName("setting_video")
    @Expose
    private String settingVideo;
    @SerializedName("upi_list")
    @Expose
    private List<AppPackName> upiList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Appmenu> getAppmenu() {
        return appmenu;
    }

    public String getSp_bg_url() {
        return sp_bg_url;
    }

    public String getSp_bg_colour_code() {
        return sp_bg_colour_code;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public String getAdvertisementUrl() {
        return advertisementUrl;
    }

    public String getFestivalNumber() {
        return festivalNumber;
    }

    public String getFestivalUrl() {
        return festivalUrl;
    }

    public String getFestivalVideo() {
        return festivalVideo;
    }

    public String getFestivalDate() {
        return festivalDate;
    }

    public String getHomepageVideo() {
        return homepageVideo;
    }

    public String getChatVideo() {
        return chatVideo;
    }

    public String getTimelineVideo() {
        return timelineVideo;
    }

    public String getSettingVideo() {
        return settingVideo;
    }

    public List<AppPackName> getUpiList() {
        return upiList;
    }

    /**
     * Returns status, exactly as getStatus does.
     */
    public String getResponse() {
        return status;
    }

    /**
     * This class has no no-argument constructor, so Gson creates server entries without running
     * the constructor below. For those entries, isLocal and setNewNotification stay false and
     * menuIconRes stays 0.
     */
    public static class Appmenu implements Serializable {
        @SerializedName("app_menu_id")
        @Expose
        private String appMenuId;
        @SerializedName("menu_title")
        @Expose
        private String menuTitle;
        @SerializedName("menu_title_search")
        @Expose
        private String menuTitleSearch;
        @SerializedName("menu_click")
        @Expose
        private String menuClick;
        @SerializedName("menu_icon")
        @Expose
        private String menuIcon;
        @SerializedName("tutorial_video")
        @Expose
        private String tutorialVideo;

        public String getAppMenuId() {
            return appMenuId;
        }

        public String getMenuTitle() {
            return menuTitle;
        }

        public String getMenuTitleSearch() {
            return menuTitleSearch;
        }

        public String getMenuClick() {
            return menuClick;
        }

        public String getMenuIcon() {
            return menuIcon;
        }

        public String getTutorialVideo() {
            return tutorialVideo;
        }
    

        private boolean setNewNotification;
        // the entries the app adds itself (timeline, chat, settings...) carry their icon as a drawable
        private boolean isLocal;
        /**
         * Set only by the constructor; Gson-built entries keep 0.
         */
        private int menuIconRes;

        /**
         * Builds an entry in code. It leaves menuSequence, isNew and appmenuSub at null, false and
         * null, so getAppmenuSub returns null for entries made this way.
         */
        public Appmenu(String appMenuId, String menuTitle, String menuClick, String menuIcon, String menuCount,
                       boolean setNewNotification, String tutorialVideo, boolean isLocal, int menuIconRes, String menuTitleSearch) {
            this.appMenuId = appMenuId;
            this.menuTitle = menuTitle;
            this.menuClick = menuClick;
            this.menuIcon = menuIcon;
            this.setNewNotification = setNewNotification;
            this.tutorialVideo = tutorialVideo;
            this.isLocal = isLocal;
            this.menuIconRes = menuIconRes;
            this.menuTitleSearch = menuTitleSearch;
        }

        public boolean isLocal() {
            return isLocal;
        }

        public int getMenuIconRes() {
            return menuIconRes;
        }

        public boolean isSetNewNotification() {
            return setNewNotification;
        }

        /**
         * This is the only setter in the file, so the new-notification flag is the one value that
         * changes after an entry exists.
         */
        public void setSetNewNotification(boolean setNewNotification) {
            this.setNewNotification = setNewNotification;
        }

        // the games menu (EntertainmentFragment) lists a parent entry's sub-menu
        @SerializedName("menu_sequence")
        @Expose
        private String menuSequence;
        /**
         * A primitive, so a missing is_new key reads as false.
         */
        @SerializedName("is_new")
        @Expose
        private boolean isNew;
        /**
         * Appmenu nests itself here, which lets Gson build a sub-menu tree of any depth. It is
         * null when the key is absent.
         */
        @SerializedName("appmenu_sub")
        @Expose
        private List<Appmenu> appmenuSub;

        /**
         * menu_sequence stays a string, so sorting by it as text puts "10" before "2"; parse it to
         * order numerically.
         */
        public String getMenuSequence() {
            return menuSequence;
        }

        public boolean isNew() {
            return isNew;
        }

        public List<Appmenu> getAppmenuSub() {
            return appmenuSub;
        }
    }

    /**
     * A UPI app the society accepts, by package name (the checkout offers only these).
     */
    public static class AppPackName implements Serializable {
        @SerializedName("app_package_name")
        @Expose
        private String appPackageName;

        public String getAppPackageName() {
            return appPackageName;
        }
    }
}
