/*
 * Holds one Gson-decoded reply that carries two lists of Notification entries, a read-status
 * string and a set of feature switches. Each JSON key is bound by @SerializedName, so Java field
 * names can differ from the keys without effect. The switches come in two kinds. Three are
 * primitive booleans, which read false when their key is missing. The rest are strings, which read
 * null when missing and are returned unparsed. The same Notification type backs both lists.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The member's notification list, with the unread count and the society's feature switches sent along with it.
 */
public class NotificationResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Public with no getter, so callers read and may overwrite it directly; Gson still fills it
     * from the "code" key like the private fields.
     */
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("notification")
    @Expose
    private List<Notification> notification;
    /**
     * Public and without a getter, unlike notification. Both lists hold the same Notification
     * type, so either can feed code that takes that type.
     */
    @SerializedName("alltimelinenotifications")
    @Expose
    public List<Notification> alltimelinenotifications;
    @SerializedName("read_status")
    @Expose
    private String readStatus;
    /**
     * Primitive boolean: an absent key leaves the default false, so isProfessional_on_off() cannot
     * tell "off" from "not sent". The next two flags behave the same way.
     */
    @SerializedName("professional_on_off")
    @Expose
    private boolean professional_on_off;
    @SerializedName("hide_member_parking")
    @Expose
    private boolean hide_member_parking;
    @SerializedName("virtual_wallet")
    @Expose
    private boolean virtual_wallet;
    /**
     * The string switches from here down are returned as sent, so each caller decides which text
     * means on. A missing key gives null.
     */
    @SerializedName("visitor_on_off")
    @Expose
    private String visitorOnOff;
    @SerializedName("entry_all_visitor_group")
    @Expose
    private String entryAllVisitorGroup;
    @SerializedName("screen_sort_capture_in_timeline")
    @Expose
    private String screen_sort_capture_in_timeline;
    @SerializedName("create_group")
    @Expose
    private String create_group;
    @SerializedName("tenant_registration")
    @Expose
    private String tenant_registration;
    @SerializedName("chat_status")
    @Expose
    private String chat_status;
    @SerializedName("group_chat_status")
    @Expose
    private String group_chat_status;
    /**
     * Kept as a string, so any comparison with a feed id is a string comparison unless the caller
     * parses it first.
     */
    @SerializedName("last_feed_id")
    @Expose
    private String last_feed_id;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Notification> getNotification() {
        return notification;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public boolean isProfessional_on_off() {
        return professional_on_off;
    }

    public boolean isHide_member_parking() {
        return hide_member_parking;
    }

    public boolean isVirtual_wallet() {
        return virtual_wallet;
    }

    public String getVisitorOnOff() {
        return visitorOnOff;
    }

    public String getEntryAllVisitorGroup() {
        return entryAllVisitorGroup;
    }

    public String getScreen_sort_capture_in_timeline() {
        return screen_sort_capture_in_timeline;
    }

    public String getCreate_group() {
        return create_group;
    }

    public String getTenant_registration() {
        return tenant_registration;
    }

    public String getChat_status() {
        return chat_status;
    }

    public String getGroup_chat_status() {
        return group_chat_status;
    }

    public String getLast_feed_id() {
        return last_feed_id;
    }

    /**
     * Also Serializable, since Java serialization of the response walks both lists and needs every
     * element to be serializable.
     */
    public static class Notification implements Serializable {
        @SerializedName("user_notification_id")
        @Expose
        private String userNotificationId;
        @SerializedName("notification_title")
        @Expose
        private String notificationTitle;
        @SerializedName("notification_desc")
        @Expose
        private String notificationDesc;
        @SerializedName("notification_date")
        @Expose
        private String notificationDate;
        @SerializedName("notification_action")
        @Expose
        private String notificationAction;
        @SerializedName("notification_logo")
        @Expose
        private String notificationLogo;
        @SerializedName("feed_id")
        @Expose
        private String feedId;

        public String getUserNotificationId() {
            return userNotificationId;
        }

        public String getNotificationTitle() {
            return notificationTitle;
        }

        public String getNotificationDesc() {
            return notificationDesc;
        }

        public String getNotificationDate() {
            return notificationDate;
        }

        public String getNotificationAction() {
            return notificationAction;
        }

        public String getNotificationLogo() {
            return notificationLogo;
        }

        public String getFeedId() {
            return feedId;
        }
    }
}
