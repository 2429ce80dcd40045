/*
 * A bean for a push request aimed at one device: to holds the recipient and data holds the
 * payload, and both stay null until their setters run. The nested Data class has only String
 * fields. Structured content, as in the two jsonData fields, must be turned into text before it is
 * set and parsed back by whoever reads the push.
 */
package com.velvotro.fireChat.network;

/**
 * A push to one device (FCM's legacy send body: to + data).
 */
public class Sender {
    /**
     * Exactly one recipient fits here; SenderReg takes an array for several.
     */
    private String to;
    private Data data;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The push's data, as FirebaseDataReceiver reads it (title, message, menuClick, the chat's JSON...).
     */
    public static class Data {
        /**
         * Every Data field starts null and stays null until its setter runs; nothing here supplies
         * defaults.
         */
        private String title;
        private String message;
        private String image;
        private String msg_id;
        /**
         * Holds a whole object as text; nothing here checks that it parses.
         */
        private String jsonDataRecent;
        private String jsonDataMyUser;
        private String msgType;
        private String by;
        private String click_action;
        private String menuClick;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public String getJsonDataRecent() {
            return jsonDataRecent;
        }

        public void setJsonDataRecent(String jsonDataRecent) {
            this.jsonDataRecent = jsonDataRecent;
        }

        public String getJsonDataMyUser() {
            return jsonDataMyUser;
        }

        public void setJsonDataMyUser(String jsonDataMyUser) {
            this.jsonDataMyUser = jsonDataMyUser;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getBy() {
            return by;
        }

        public void setBy(String by) {
            this.by = by;
        }

        public String getClick_action() {
            return click_action;
        }

        public void setClick_action(String click_action) {
            this.click_action = click_action;
        }

        public String getMenuClick() {
            return menuClick;
        }

        public void setMenuClick(String menuClick) {
            this.menuClick = menuClick;
        }
    }
}
