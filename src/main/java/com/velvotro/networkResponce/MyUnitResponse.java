/*
 * Gson model for the member's unit list: a status and message, a units list of nested Unit
 * records, and a reminder list reusing ReminderResponse.Reminder. It also carries top-level flags
 * such as vpn_check, the hide switches and tenant_agreement_over. Each Unit combines the unit's
 * placement (society, block, floor, unit), the member's profile and contact data, company data,
 * plot coordinates and label texts. Only getters exist, so the object is read-only after parsing.
 * The flags are primitive booleans, so a missing key reads as false, while missing strings and
 * lists read as null.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The member's units in the society (getMultiUnitsNew), with the reminders and switches sent along.
 */
public class MyUnitResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no units key; callers that take the first unit must check for null
     * and for an empty list.
     */
    @SerializedName("units")
    @Expose
    private List<Unit> units;
    /**
     * Reuses ReminderResponse.Reminder, so changes to that class change how this list parses.
     */
    @SerializedName("reminder_list")
    @Expose
    private List<ReminderResponse.Reminder> reminderList;
    @SerializedName("vpn_check")
    @Expose
    private boolean vPNCheck;
    /**
     * The three hide flags are primitives, so an omitted key reads as false.
     */
    @SerializedName("hide_timeline")
    @Expose
    private boolean hideTimeline;
    @SerializedName("hide_my_activity")
    @Expose
    private boolean hideMyActivity;
    @SerializedName("hide_chat")
    @Expose
    private boolean hideChat;
    /**
     * Outstanding amount as raw text; parse it before any arithmetic.
     */
    @SerializedName("company_outstanding")
    @Expose
    private String company_outstanding;
    /**
     * This top-level tenant_agreement_over and the one inside each Unit are separate fields;
     * nothing here combines them, so callers choose which to check.
     */
    @SerializedName("tenant_agreement_over")
    @Expose
    private boolean tenantAgreementOver;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public List<ReminderResponse.Reminder> getReminderList() {
        return reminderList;
    }

    public boolean isVPNCheck() {
        return vPNCheck;
    }

    public boolean isHideTimeline() {
        return hideTimeline;
    }

    public boolean isHideMyActivity() {
        return hideMyActivity;
    }

    public boolean isHideChat() {
        return hideChat;
    }

    public String getCompany_outstanding() {
        return company_outstanding;
    }

    public boolean isTenantAgreementOver() {
        return tenantAgreementOver;
    }

    /**
     * One unit the member belongs to, with the member's own details repeated in each entry.
     */
    public static class Unit implements Serializable {
        @SerializedName("currency")
        @Expose
        private String currency;
        @SerializedName("facebook")
        @Expose
        private String facebook;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("instagram")
        @Expose
        private String instagram;
        @SerializedName("linkedin")
        @Expose
        private String linkedin;
        /**
         * Profile progress arrives as text and must be parsed before it is used as a number.
         */
        @SerializedName("profile_progress")
        @Expose
        private String profileProgress;
        @SerializedName("unit_id")
        @Expose
        private String unitId;
        @SerializedName("unit_name")
        @Expose
        private String unitName;
        @SerializedName("unit_status")
        @Expose
        private String unitStatus;
        @SerializedName("society_id")
        @Expose
        private String societyId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("block_id")
        @Expose
        private String blockId;
        @SerializedName("block_name")
        @Expose
        private String blockName;
        @SerializedName("floor_id")
        @Expose
        private String floorId;
        @SerializedName("floor_name")
        @Expose
        private String floorName;
        @SerializedName("user_type")
        @Expose
        private String userType;
        @SerializedName("member_status")
        @Expose
        private String memberStatus;
        @SerializedName("user_first_name")
        @Expose
        private String userFirstName;
        @SerializedName("user_last_name")
        @Expose
        private String userLastName;
        @SerializedName("user_mobile")
        @Expose
        private String userMobile;
        @SerializedName("user_email")
        @Expose
        private String userEmail;
        @SerializedName("user_profile_pic")
        @Expose
        private String userProfilePic;
        @SerializedName("alt_mobile")
        @Expose
        private String altMobile;
        @SerializedName("public_mobile")
        @Expose
        private String publicMobile;
        /**
         * Country codes are kept apart from userMobile and altMobile; nothing here joins them into
         * one number.
         */
        @SerializedName("country_code")
        @Expose
        private String country_code;
        @SerializedName("country_code_alt")
        @Expose
        private String country_code_alt;
        @SerializedName("blood_group")
        @Expose
        private String bloodGroup;
        /**
         * The date of birth is an unparsed string in the server's format.
         */
        @SerializedName("member_date_of_birth")
        @Expose
        private String memberDateOfBirth;
        @SerializedName("designation")
        @Expose
        private String designation;
        @SerializedName("company_name")
        @Expose
        private String companyName;
        @SerializedName("company_address")
        @Expose
        private String companyAddress;
        /**
         * Coordinates are strings, so Double.parseDouble is needed before mapping; a blank or null
         * value makes it throw.
         */
        @SerializedName("plot_lattitude")
        @Expose
        private String plotLattitude;
        @SerializedName("plot_longitude")
        @Expose
        private String plotLongitude;
        /**
         * Label texts come from the server per unit, so each Unit may carry different wording.
         */
        @SerializedName("label_member_type")
        @Expose
        private String labelMemberType;
        @SerializedName("label_setting_apartment")
        @Expose
        private String labelSettingApartment;
        @SerializedName("label_setting_resident")
        @Expose
        private String labelSettingResident;
        @SerializedName("visitor_approved")
        @Expose
        private String visitorApproved;
        /**
         * Primitive boolean, so a reply without account_deactive reads as false.
         */
        @SerializedName("account_deactive")
        @Expose
        private boolean accountDeActive;
        @SerializedName("tenant_agreement_over")
        @Expose
        private boolean tenantAgreementOver;

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitStatus() {
            return unitStatus;
        }

        public String getSocietyId() {
            return societyId;
        }

        public String getUserId() {
            return userId;
        }

        public String getBlockId() {
            return blockId;
        }

        public String getBlockName() {
            return blockName;
        }

        public String getFloorId() {
            return floorId;
        }

        public String getFloorName() {
            return floorName;
        }

        public String getUserType() {
            return userType;
        }

        public String getMemberStatus() {
            return memberStatus;
        }

        public String getUserFirstName() {
            return userFirstName;
        }

        public String getUserLastName() {
            return userLastName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getAltMobile() {
            return altMobile;
        }

        public String getPublicMobile() {
            return publicMobile;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getCountry_code_alt() {
            return country_code_alt;
        }

        public String getBloodGroup() {
            return bloodGroup;
        }

        public String getMemberDateOfBirth() {
            return memberDateOfBirth;
        }

        public String getDesignation() {
            return designation;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getPlotLattitude() {
            return plotLattitude;
        }

        public String getPlotLongitude() {
            return plotLongitude;
        }

        public String getLabelMemberType() {
            return labelMemberType;
        }

        public String getLabelSettingApartment() {
            return labelSettingApartment;
        }

        public String getLabelSettingResident() {
            return labelSettingResident;
        }

        public String getVisitorApproved() {
            return visitorApproved;
        }

        public boolean isAccountDeActive() {
            return accountDeActive;
        }

        public boolean isTenantAgreementOver() {
            return tenantAgreementOver;
        }
    

        /**
         * Getters for the fields declared at the top of Unit; each is null when its key is absent.
         */
        public String getCurrency() {
            return currency;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getGender() {
            return gender;
        }

        public String getInstagram() {
            return instagram;
        }

        public String getLinkedin() {
            return linkedin;
        }

        public String getProfileProgress() {
            return profileProgress;
        }
    }
}
