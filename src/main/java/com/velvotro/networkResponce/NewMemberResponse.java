/*
 * Holds the parsed JSON reply for a member profile. The top level carries one member's details as
 * flat string fields with getters and setters. It also holds a list of Member entries with a
 * smaller set of the same contact and company fields, and a DataBean holding ids, boolean privacy
 * flags and a UnitDetailBean. Gson fills every field from the key in its @SerializedName, so an
 * omitted key leaves a String or object null and a boolean false. All classes implement
 * Serializable, so the parsed tree can be passed on as one object.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A member's profile as the directory shows it (getMemberProfileData).
 */
public class NewMemberResponse implements Serializable {
    /**
     * Status and message have getters but no setters, so unlike the profile fields below they are
     * set only by deserialization.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Kept as the raw string the server sends, with no conversion here, so any comparison against
     * expected values happens in the caller.
     */
    @SerializedName("alt_mobile_view")
    @Expose
    private String altMobileView;

    public String getAltMobileView() {
        return altMobileView;
    }

    /**
     * Setters on the profile fields change the parsed object in place; nothing re-validates the
     * new value or sends it anywhere.
     */
    public void setAltMobileView(String altMobileView) {
        this.altMobileView = altMobileView;
    }

    /**
     * Block, floor and unit names come as separate strings alongside unit_id, which is also a
     * String, so comparing ids means comparing text.
     */
    @SerializedName("block_name")
    @Expose
    private String blockName;

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    /**
     * Held as a single string rather than a list, so any structure inside it is left to the caller
     * to parse.
     */
    @SerializedName("business_categories")
    @Expose
    private String business_categories;

    public String getBusiness_categories() {
        return business_categories;
    }

    public void setBusiness_categories(String business_categories) {
        this.business_categories = business_categories;
    }

    @SerializedName("business_categories_sub")
    @Expose
    private String business_categories_sub;

    public String getBusiness_categories_sub() {
        return business_categories_sub;
    }

    public void setBusiness_categories_sub(String business_categories_sub) {
        this.business_categories_sub = business_categories_sub;
    }

    /**
     * Company address, contact number, brochure, logo and website are plain strings, and turning
     * any of them into an image or file is up to the caller.
     */
    @SerializedName("company_address")
    @Expose
    private String companyAddress;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    @SerializedName("company_brochure")
    @Expose
    private String companyBrochure;

    public String getCompanyBrochure() {
        return companyBrochure;
    }

    public void setCompanyBrochure(String companyBrochure) {
        this.companyBrochure = companyBrochure;
    }

    @SerializedName("company_contact_number")
    @Expose
    private String companyContactNumber;

    public String getCompanyContactNumber() {
        return companyContactNumber;
    }

    public void setCompanyContactNumber(String companyContactNumber) {
        this.companyContactNumber = companyContactNumber;
    }

    @SerializedName("company_logo")
    @Expose
    private String companyLogo;

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    @SerializedName("company_name")
    @Expose
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @SerializedName("company_website")
    @Expose
    private String companyWebsite;

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    /**
     * The field keeps the key's underscore spelling and its accessors follow it as
     * getCompany_email and setCompany_email; Member has the same pair.
     */
    @SerializedName("company_email")
    @Expose
    private String company_email;

    public String getCompany_email() {
        return company_email;
    }

    public void setCompany_email(String company_email) {
        this.company_email = company_email;
    }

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

    @SerializedName("employment_description")
    @Expose
    private String employmentDescription;

    public String getEmploymentDescription() {
        return employmentDescription;
    }

    public void setEmploymentDescription(String employmentDescription) {
        this.employmentDescription = employmentDescription;
    }

    @SerializedName("facebook")
    @Expose
    private String facebook;

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    @SerializedName("floor_name")
    @Expose
    private String floorName;

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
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

    @SerializedName("instagram")
    @Expose
    private String instagram;

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    @SerializedName("linkedin")
    @Expose
    private String linkedin;

    public String getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    /**
     * Null when the key is missing and empty for an empty array. Each Member's fields overlap the
     * top-level profile but are filled independently from the JSON, so the two copies can
     * disagree.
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
     * Stays a string in whatever format the server sends; no date parsing happens here, so a
     * malformed value surfaces only where a caller parses it.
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

    /**
     * The same "public_mobile" key is also bound on Member and, under the field name
     * publishMobile, on UnitDetailBean, so the key can appear at three levels of the reply.
     */
    @SerializedName("public_mobile")
    @Expose
    private String publicMobile;

    public String getPublicMobile() {
        return publicMobile;
    }

    public void setPublicMobile(String publicMobile) {
        this.publicMobile = publicMobile;
    }

    @SerializedName("unit_id")
    @Expose
    private String unitId;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    @SerializedName("unit_name")
    @Expose
    private String unitName;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Personal email, separate from company_email; each is null when its key is absent.
     */
    @SerializedName("user_email")
    @Expose
    private String userEmail;

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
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

    /**
     * Full name is its own key, not built from first and last name, so it can differ from their
     * concatenation.
     */
    @SerializedName("user_full_name")
    @Expose
    private String userFullName;

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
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

    @SerializedName("user_profile_pic")
    @Expose
    private String userProfilePic;

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public void setUserProfilePic(String userProfilePic) {
        this.userProfilePic = userProfilePic;
    }

    /**
     * User status is a string, and nothing here maps it to a fixed set of values.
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

    /**
     * usermobile_view, alt_mobile_view and public_mobile are independent strings; this class does
     * not relate them, so any rule combining them lives in the caller.
     */
    @SerializedName("usermobile_view")
    @Expose
    private String usermobileView;

    public String getUsermobileView() {
        return usermobileView;
    }

    public void setUsermobileView(String usermobileView) {
        this.usermobileView = usermobileView;
    }

    /**
     * Like company_email, this field and its accessors keep the snake-case key spelling.
     */
    @SerializedName("visiting_card")
    @Expose
    private String visiting_card;

    public String getVisiting_card() {
        return visiting_card;
    }

    public void setVisiting_card(String visiting_card) {
        this.visiting_card = visiting_card;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One entry of the "member" array. It is a static nested class, so Gson can build it through
     * its implicit no-argument constructor without an outer instance. Every field has a getter and
     * setter, and the fields are a subset of the top-level ones plus icard_qr_code.
     */
    public static class Member implements Serializable {
        @SerializedName("company_address")
        @Expose
        private String companyAddress;

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        @SerializedName("company_contact_number")
        @Expose
        private String companyContactNumber;

        public String getCompanyContactNumber() {
            return companyContactNumber;
        }

        public void setCompanyContactNumber(String companyContactNumber) {
            this.companyContactNumber = companyContactNumber;
        }

        @SerializedName("company_name")
        @Expose
        private String companyName;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        @SerializedName("company_website")
        @Expose
        private String companyWebsite;

        public String getCompanyWebsite() {
            return companyWebsite;
        }

        public void setCompanyWebsite(String companyWebsite) {
            this.companyWebsite = companyWebsite;
        }

        @SerializedName("company_email")
        @Expose
        private String company_email;

        public String getCompany_email() {
            return company_email;
        }

        public void setCompany_email(String company_email) {
            this.company_email = company_email;
        }

        @SerializedName("company_logo")
        @Expose
        private String companyLogo;

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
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

        /**
         * Only Member carries this key and the top-level profile has no QR code field, so code
         * that needs it must read an entry of getMember().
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

        @SerializedName("public_mobile")
        @Expose
        private String publicMobile;

        public String getPublicMobile() {
            return publicMobile;
        }

        public void setPublicMobile(String publicMobile) {
            this.publicMobile = publicMobile;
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

        @SerializedName("user_profile_pic")
        @Expose
        private String userProfilePic;

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public void setUserProfilePic(String userProfilePic) {
            this.userProfilePic = userProfilePic;
        }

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

    /** The signed-in member's own profile and privacy flags (getProfileData, the settings screen). */
    @SerializedName("data")
    @Expose
    private DataBean data;

    /**
     * Null when the reply has no "data" object, so callers should check before reading the flags
     * or unit detail.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("society_id")
        private String societyId;
        @SerializedName("user_id")
        private String userId;
        /**
         * Each boolean flag defaults to false when its key is absent, so a missing flag cannot be
         * told apart from an explicit false. Gson expects JSON true or false here, and a JSON
         * number in this position fails the parse.
         */
        @SerializedName("privecy")
        private boolean privecy;
        @SerializedName("visitor_approved")
        private boolean visitor_approved;
        @SerializedName("changePrivacyVisitor_all")
        private boolean changePrivacyVisitor_all;
        @SerializedName("changePrivacyTenant")
        private boolean changePrivacyTenant;
        @SerializedName("changePrivacyTenantGate")
        private boolean changePrivacyTenantGate;
        @SerializedName("is_child_security")
        private boolean is_child_security;
        @SerializedName("is_dob_hide")
        private boolean is_dob_hide;
        /**
         * Nested object read from "unit_detail", null when the key is absent, and independent of
         * the flags above.
         */
        @SerializedName("unit_detail")
        private UnitDetailBean unitDetail;

        public String getSocietyId() {
            return societyId;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isPrivecy() {
            return privecy;
        }

        public boolean isVisitor_approved() {
            return visitor_approved;
        }

        public boolean isChangePrivacyVisitor_all() {
            return changePrivacyVisitor_all;
        }

        public boolean isChangePrivacyTenant() {
            return changePrivacyTenant;
        }

        public boolean isChangePrivacyTenantGate() {
            return changePrivacyTenantGate;
        }

        public boolean isIs_child_security() {
            return is_child_security;
        }

        public boolean isIs_dob_hide() {
            return is_dob_hide;
        }

        public UnitDetailBean getUnitDetail() {
            return unitDetail;
        }

        /**
         * Holds unit id, user type and public mobile. unit_id and public_mobile are also read
         * separately at the top level of the reply, so those values can diverge.
         */
        public static class UnitDetailBean implements Serializable {
            @SerializedName("unit_id")
            private String unitId;
            @SerializedName("user_type")
            private String user_type;
            /**
             * Bound to "public_mobile" although the field and getter say publishMobile, so a
             * rename must keep the annotation value to keep reading that key.
             */
            @SerializedName("public_mobile")
            private String publishMobile;

            public String getUnitId() {
                return unitId;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getPublishMobile() {
                return publishMobile;
            }
        }
    }
}
