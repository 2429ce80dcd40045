/*
 * Gson model shared by several member-list replies. The three keys member, result and memberlist
 * all map to the same Member type, so one class parses whichever key a reply carries and leaves
 * the other two null. Status, message and the member list have setters, so code can also build or
 * change a reply by hand, for example to swap in a filtered list. Member mixes server fields with
 * one local field, selected, which no reply key names and which callers toggle to track selection.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Members of the society as the chat screens list them: recent chats ("member"), recent groups ("result") and a group's members ("memberlist").
 */
public class MemberListResponse implements Serializable {
    /**
     * Only member has a setter; result and memberlist are filled only by deserialization.
     */
    @SerializedName("member")
    @Expose
    private List<Member> member;
    @SerializedName("result")
    @Expose
    private List<Member> result;
    @SerializedName("memberlist")
    @Expose
    private List<Member> memberlist;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public List<Member> getMember() {
        return member;
    }

    public List<Member> getResult() {
        return result;
    }

    public List<Member> getMemberlist() {
        return memberlist;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setMember(List<Member> member) {
        this.member = member;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One row of a list; strings stay null when the reply omits their key, and the two booleans
     * stay false.
     */
    public static class Member implements Serializable {
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_first_name")
        @Expose
        private String userFirstName;
        @SerializedName("user_last_name")
        @Expose
        private String userLastName;
        @SerializedName("user_full_name")
        @Expose
        private String userFullName;
        @SerializedName("user_profile_pic")
        @Expose
        private String userProfilePic;
        @SerializedName("user_designation")
        @Expose
        private String userDesignation;
        @SerializedName("user_mobile")
        @Expose
        private String user_mobile;
        @SerializedName("public_mobile")
        @Expose
        private String publicMobile;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("block_name")
        @Expose
        private String blockName;
        @SerializedName("unit_name")
        @Expose
        private String unitName;
        @SerializedName("company_name")
        @Expose
        private String company_name;
        @SerializedName("chat_id")
        @Expose
        private String chatId;
        @SerializedName("chat_count")
        @Expose
        private String chatCount;
        @SerializedName("flag")
        @Expose
        private String flag;
        /**
         * member_size arrives as text, not as a number.
         */
        @SerializedName("member_size")
        @Expose
        private String member_size;
        /**
         * A primitive boolean, so a missing key leaves it false and callers cannot tell absent
         * from false.
         */
        @SerializedName("block_status")
        @Expose
        private boolean blockStatus;
        @SerializedName("unit_status")
        private String unitStatus;
        @SerializedName("owner_mobile")
        private String ownerMobile;
        @SerializedName("join_status")
        @Expose
        private boolean joinStatus;
        private boolean selected;

        public String getUserId() {
            return userId;
        }

        public String getUserFirstName() {
            return userFirstName;
        }

        public String getUserLastName() {
            return userLastName;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getUserDesignation() {
            return userDesignation;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getPublicMobile() {
            return publicMobile;
        }

        public String getGender() {
            return gender;
        }

        public String getBlockName() {
            return blockName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getChatId() {
            return chatId;
        }

        public String getChatCount() {
            return chatCount;
        }

        public String getFlag() {
            return flag;
        }

        public String getMember_size() {
            return member_size;
        }

        public String getUnitStatus() {
            return unitStatus;
        }

        public String getOwnerMobile() {
            return ownerMobile;
        }

        public boolean isBlockStatus() {
            return blockStatus;
        }

        public boolean isJoinStatus() {
            return joinStatus;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Sets the flag on this object itself, so every list holding the same Member instance sees
         * the change.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        // the member's push token (fireChat sends its pushes to it)
        @SerializedName("token")
        @Expose
        private String token;

        /**
         * Null when the reply has no token key.
         */
        public String getToken() {
            return token;
        }
    }
}
