package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The member's session as the server answers a login: the member, the unit, the society and its server, the family and
 * emergency contacts.
 */
public class LoginResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("alt_mobile")
    @Expose
    private String altMobile;
    @SerializedName("base_url")
    @Expose
    private String baseUrl;
    @SerializedName("block_id")
    @Expose
    private String blockId;
    @SerializedName("block_name")
    @Expose
    private String blockName;
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("company_address")
    @Expose
    private String companyAddress;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("country_code_alt")
    @Expose
    private String countryCodeAlt;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("floor_id")
    @Expose
    private String floorId;
    @SerializedName("floor_name")
    @Expose
    private String floorName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("instagram")
    @Expose
    private String instagram;
    @SerializedName("label_member_type")
    @Expose
    private String labelMemberType;
    @SerializedName("label_setting_apartment")
    @Expose
    private String labelSettingApartment;
    @SerializedName("label_setting_resident")
    @Expose
    private String labelSettingResident;
    @SerializedName("linkedin")
    @Expose
    private String linkedin;
    @SerializedName("member_date_of_birth")
    @Expose
    private String memberDateOfBirth;
    @SerializedName("member_status")
    @Expose
    private String memberStatus;
    @SerializedName("plot_lattitude")
    @Expose
    private String plotLattitude;
    @SerializedName("plot_longitude")
    @Expose
    private String plotLongitude;
    @SerializedName("public_mobile")
    @Expose
    private String publicMobile;
    @SerializedName("society_address")
    @Expose
    private String societyAddress;
    @SerializedName("society_id")
    @Expose
    private String societyId;
    @SerializedName("society_latitude")
    @Expose
    private String societyLatitude;
    @SerializedName("society_longitude")
    @Expose
    private String societyLongitude;
    @SerializedName("society_name")
    @Expose
    private String societyName;
    @SerializedName("unit_id")
    @Expose
    private String unitId;
    @SerializedName("unit_name")
    @Expose
    private String unitName;
    @SerializedName("unit_status")
    @Expose
    private String unitStatus;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("user_first_name")
    @Expose
    private String userFirstName;
    @SerializedName("user_full_name")
    @Expose
    private String userFullName;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_last_name")
    @Expose
    private String userLastName;
    @SerializedName("user_mobile")
    @Expose
    private String userMobile;
    @SerializedName("user_profile_pic")
    @Expose
    private String userProfilePic;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("visitor_approved")
    @Expose
    private String visitorApproved;
    @SerializedName("get_business_data")
    @Expose
    private Boolean getBusinessData;
    @SerializedName("member")
    @Expose
    private List<Member> member;
    @SerializedName("emergency")
    @Expose
    private List<Emergency> emergency;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAltMobile() {
        return altMobile;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryCodeAlt() {
        return countryCodeAlt;
    }

    public String getDesignation() {
        return designation;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getGender() {
        return gender;
    }

    public String getInstagram() {
        return instagram;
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

    public String getLinkedin() {
        return linkedin;
    }

    public String getMemberDateOfBirth() {
        return memberDateOfBirth;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getPlotLattitude() {
        return plotLattitude;
    }

    public String getPlotLongitude() {
        return plotLongitude;
    }

    public String getPublicMobile() {
        return publicMobile;
    }

    public String getSocietyAddress() {
        return societyAddress;
    }

    public String getSocietyId() {
        return societyId;
    }

    public String getSocietyLatitude() {
        return societyLatitude;
    }

    public String getSocietyLongitude() {
        return societyLongitude;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitStatus() {
        return unitStatus;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public String getUserType() {
        return userType;
    }

    public String getVisitorApproved() {
        return visitorApproved;
    }

    public Boolean getGetBusinessData() {
        return getBusinessData;
    }

    public List<Member> getMember() {
        return member;
    }

    public List<Emergency> getEmergency() {
        return emergency;
    }

    public static class Emergency implements Serializable {
        @SerializedName("emergency_contact_id")
        @Expose
        private String emergencyContactId;
        @SerializedName("person_name")
        @Expose
        private String personName;
        @SerializedName("person_mobile")
        @Expose
        private String personMobile;
        @SerializedName("relation")
        @Expose
        private String relation;

        public String getEmergencyContactId() {
            return emergencyContactId;
        }

        public String getPersonName() {
            return personName;
        }

        public String getPersonMobile() {
            return personMobile;
        }

        public String getRelation() {
            return relation;
        }
    }

    /**
     * A family member of the unit.
     */
    public static class Member implements Serializable {
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_full_name")
        @Expose
        private String userFullName;
        @SerializedName("member_relation_name")
        @Expose
        private String memberRelationName;

        public String getUserId() {
            return userId;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public String getMemberRelationName() {
            return memberRelationName;
        }
    }

    // the society's own server key and its place, read by the dashboard when it switches society
    @SerializedName("api_key")
    private String apiKey;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("state_id")
    private String stateId;
    @SerializedName("city_id")
    private String cityId;

    public String getApiKey() {
        return apiKey;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getCityId() {
        return cityId;
    }
}
