/*
 * Maps the family member response into two lists of the same Member record, "member" and
 * "member_pending". Both lists and most Member fields have setters, so code can edit parsed rows
 * in place, and since everything is Serializable those edits travel with the object. Fields and
 * accessors are interleaved, and each field's JSON key comes from its annotation, not from where
 * it sits.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The family members of the logged-in member's unit (getFamilymember).
 */
public class FamilyMemberResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The list is null, not empty, when the key is missing; setMember swaps the reference, so the
     * list passed in is stored as given.
     */
    @SerializedName("member")
    @Expose
    private List<Member> member;

    public List<Member> getMember() {
        return member;
    }

    public void setMember(List<Member> member) {
        this.member = member;
    }

    /**
     * Pending rows use the full Member type, and nothing marks them as pending except the list
     * that holds them.
     */
    @SerializedName("member_pending")
    @Expose
    private List<Member> memberPending;

    public List<Member> getMemberPending() {
        return memberPending;
    }

    public void setMemberPending(List<Member> memberPending) {
        this.memberPending = memberPending;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One person in the unit; every value is a string as sent, including the date of birth and the
     * status.
     */
    public static class Member implements Serializable {
        /**
         * This is the only Member field with a getter but no setter, so it changes only through
         * parsing or deserialization.
         */
        @SerializedName("user_status_msg")
        @Expose
        private String user_status_msg;

        public String getUser_status_msg() {
            return user_status_msg;
        }

        /**
         * The country code is kept apart from userMobile, and nothing here joins them into one
         * number.
         */
        @SerializedName("country_code")
        @Expose
        private String countryCode;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        @SerializedName("designation")
        @Expose
        private String designation;

        public String getDesignation() {
            return designation;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        @SerializedName("gender")
        @Expose
        private String gender;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * Holds the QR code value exactly as received; nothing here builds or checks it.
         */
        @SerializedName("icard_qr_code")
        @Expose
        private String icardQrCode;

        public String getIcardQrCode() {
            return icardQrCode;
        }

        public void setIcardQrCode(String icardQrCode) {
            this.icardQrCode = icardQrCode;
        }

        /**
         * The date of birth stays text with no format enforced, so setMemberDateOfBirth accepts
         * any string.
         */
        @SerializedName("member_date_of_birth")
        @Expose
        private String memberDateOfBirth;

        public String getMemberDateOfBirth() {
            return memberDateOfBirth;
        }

        public void setMemberDateOfBirth(String memberDateOfBirth) {
            this.memberDateOfBirth = memberDateOfBirth;
        }

        @SerializedName("member_relation_name")
        @Expose
        private String memberRelationName;

        public String getMemberRelationName() {
            return memberRelationName;
        }

        public void setMemberRelationName(String memberRelationName) {
            this.memberRelationName = memberRelationName;
        }

        /**
         * Sits beside memberRelationName with its own setter, and the class never copies one into
         * the other, so updating one leaves the other unchanged.
         */
        @SerializedName("new_selected_relation")
        @Expose
        private String newSelectedRelation;

        public String getNewSelectedRelation() {
            return newSelectedRelation;
        }

        public void setNewSelectedRelation(String newSelectedRelation) {
            this.newSelectedRelation = newSelectedRelation;
        }

        @SerializedName("user_first_name")
        @Expose
        private String userFirstName;

        public String getUserFirstName() {
            return userFirstName;
        }

        public void setUserFirstName(String userFirstName) {
            this.userFirstName = userFirstName;
        }

        @SerializedName("user_id")
        @Expose
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @SerializedName("user_last_name")
        @Expose
        private String userLastName;

        public String getUserLastName() {
            return userLastName;
        }

        public void setUserLastName(String userLastName) {
            this.userLastName = userLastName;
        }

        @SerializedName("user_mobile")
        @Expose
        private String userMobile;

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        @SerializedName("user_profile")
        @Expose
        private String userProfile;

        public String getUserProfile() {
            return userProfile;
        }

        public void setUserProfile(String userProfile) {
            this.userProfile = userProfile;
        }

        /**
         * userStatus and user_status_msg are kept separately, so setting userStatus does not
         * update the message.
         */
        @SerializedName("user_status")
        @Expose
        private String userStatus;

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

    }
}
