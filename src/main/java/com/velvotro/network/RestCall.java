package com.velvotro.network;

import com.velvotro.networkResponce.VersionResponse;

import com.velvotro.networkResponce.CardResponse;
import com.velvotro.networkResponce.CommercialListResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.EmergencyContactResponse;
import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.networkResponce.MemberResponse;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.networkResponce.ProfessionalDetailResponse;
import com.velvotro.networkResponce.ProfilePicResponse;
import com.velvotro.networkResponce.UserPaymentData;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The society backend's calls. Each posts a form whose tag field, named as its value, names the action.
 */
public interface RestCall {

    @FormUrlEncoded
    @POST("version_controller.php")
    Observable<VersionResponse> getVersion(@Field("app_type") String appType, @Field("getVersion") String getVersion,
                                           @Field("version_type") String versionType);

    @FormUrlEncoded
    @POST("family_controller.php")
    Observable<FamilyMemberResponse> getFamily(@Field("getFamilymember") String getFamilymember,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("floor_id") String floorId,
            @Field("block_id") String blockId,
            @Field("member_type") String memberType,
            @Field("is_society") boolean isSociety,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("family_controller.php")
    Observable<CommonResponse> DELETE_MEMBER_FAMILY(@Field("deleteFamilyMember") String deleteFamilyMember,
            @Field("family_user_id") String familyUserId,
            @Field("user_id") String userId,
            @Field("society_id") String societyId,
            @Field("member_type") String memberType,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("emergency_controller.php")
    Observable<EmergencyContactResponse> getEmergencyContact(@Field("getEmergencyContact") String getEmergencyContact,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("emergency_controller.php")
    Observable<EmergencyContactResponse> addContact(@Field("setEmergencyContact") String setEmergencyContact,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("emergency_contact_id") String emergencyContactId,
            @Field("person_name") String personName,
            @Field("person_mobile") String personMobile,
            @Field("relation") String relation,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("emergency_controller.php")
    Observable<CommonResponse> DELETE_EMERGENCY_NUMBER(@Field("deleteEmergencyContact") String deleteEmergencyContact,
            @Field("user_id") String userId,
            @Field("society_id") String societyId,
            @Field("emergency_contact_id") String emergencyContactId,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("commercial_controller.php")
    Observable<CommercialListResponse> getCommercialUserList(@Field("getCommercialUserList") String getCommercialUserList,
            @Field("society_id") String societyId,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("commercial_controller.php")
    Observable<CommonResponse> addcommercialUser(@Field("addcommercialUser") String addcommercialUser,
            @Field("user_name") String userName,
            @Field("society_id") String societyId,
            @Field("password") String password,
            @Field("user_mobile") String userMobile,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("commercial_controller.php")
    Observable<CommonResponse> deleteCommercialUser(@Field("deleteCommercialUser") String deleteCommercialUser,
            @Field("commercial_user_id") String commercialUserId,
            @Field("society_id") String societyId,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<UserPaymentData> paymentData(@Field("userDetail") String userDetail,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("country_code") String countryCode,
            @Field("user_mobile") String userMobile,
            @Field("is_society") boolean isSociety,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<ProfilePicResponse> removeProfilePic(@Field("removeProfilePicture") String removeProfilePicture,
            @Field("user_profile_pic") String userProfilePic,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("old_profile_pic") String oldProfilePic,
            @Field("language_id") String languageId);

    @Multipart
    @POST("user_controller.php")
    Observable<ProfilePicResponse> setProfilePic(@Part("setProfilePictureNew") RequestBody setProfilePictureNew,
            @Part MultipartBody.Part userProfilePic, @Part("society_id") RequestBody societyId,
            @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
            @Part("old_profile_pic") RequestBody oldProfilePic, @Part("language_id") RequestBody languageId);

    @Multipart
    @POST("family_controller.php")
    Observable<CommonResponse> addNewFamilyMember(@Part("addFamilyMember") RequestBody addFamilyMember, @Part("society_id") RequestBody societyId,
            @Part("unit_id") RequestBody unitId, @Part("floor_id") RequestBody floorId, @Part("block_id") RequestBody blockId,
            @Part("user_id") RequestBody userId, @Part("user_first_name") RequestBody userFirstName,
            @Part("user_last_name") RequestBody userLastName, @Part("member_date_of_birth") RequestBody memberDateOfBirth,
            @Part("member_relation_name") RequestBody memberRelationName, @Part("create_login") RequestBody createLogin,
            @Part("user_mobile") RequestBody userMobile, @Part("parent_id") RequestBody parentId,
            @Part("country_code") RequestBody countryCode, @Part("member_type") RequestBody memberType,
            @Part("gender") RequestBody gender, @Part MultipartBody.Part familyProfilePic,
            @Part("language_id") RequestBody languageId);

    @Multipart
    @POST("family_controller.php")
    Observable<CommonResponse> updateFamilyMember(@Part("updateFamilyMember") RequestBody updateFamilyMember, @Part("society_id") RequestBody societyId,
            @Part("unit_id") RequestBody unitId, @Part("floor_id") RequestBody floorId, @Part("block_id") RequestBody blockId,
            @Part("user_id") RequestBody userId, @Part("user_first_name") RequestBody userFirstName,
            @Part("user_last_name") RequestBody userLastName, @Part("member_date_of_birth") RequestBody memberDateOfBirth,
            @Part("member_relation_name") RequestBody memberRelationName, @Part("create_login") RequestBody createLogin,
            @Part("user_mobile") RequestBody userMobile, @Part("parent_id") RequestBody parentId,
            @Part("country_code") RequestBody countryCode, @Part("member_type") RequestBody memberType,
            @Part("gender") RequestBody gender, @Part MultipartBody.Part familyProfilePic,
            @Part("language_id") RequestBody languageId);

    @FormUrlEncoded
    @POST("family_controller.php")
    Observable<FamilyMemberResponse> getOtherFamilyMember(@Field("getOtherFamilyMmeber") String getOtherFamilyMmeber,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("family_user_id") String familyUserId,
            @Field("user_type") String userType,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("family_controller.php")
    Observable<CommonResponse> changePrimaryMember(@Field("setNewPrimaryMember") String setNewPrimaryMember,
            @Field("society_id") String societyId,
            @Field("unit_id") String unitId,
            @Field("user_id") String userId,
            @Field("user_name") String userName,
            @Field("new_primary_user_id") String newPrimaryUserId,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("professional_controller.php")
    Observable<ProfessionalDetailResponse> getAbout(@Field("getAbout") String getAbout,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("professional_controller.php")
    Observable<CommonResponse> setTeamAbout(@Field("setTeamAbout") String setTeamAbout,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("team_about") String teamAbout,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("card_controller.php")
    Observable<CardResponse> getCardsResponse(@Field("getCard") String getCard,
            @Field("society_id") String societyId);

    @Multipart
    @POST("professional_controller.php")
    Observable<CommonResponse> saveAboutPrimary(@Part("addAbout") RequestBody addAbout,
            @Part("society_id") RequestBody societyId,
            @Part("user_id") RequestBody userId,
            @Part("unit_id") RequestBody unitId,
            @Part("user_full_name") RequestBody userFullName,
            @Part("user_mobile") RequestBody userMobile,
            @Part("company_email") RequestBody companyEmail,
            @Part("company_name") RequestBody companyName,
            @Part("about_self") RequestBody aboutSelf,
            @Part("designation") RequestBody designation,
            @Part("company_address") RequestBody companyAddress,
            @Part("company_contact_number") RequestBody companyContactNumber,
            @Part("business_categories") RequestBody businessCategories,
            @Part("business_categories_other") RequestBody businessCategoriesOther,
            @Part("company_website") RequestBody companyWebsite,
            @Part("search_keyword") RequestBody searchKeyword,
            @Part MultipartBody.Part companyLogo, @Part MultipartBody.Part companyBrochure,
            @Part MultipartBody.Part visitingCard, @Part("company_logo_old") RequestBody companyLogoOld,
            @Part("company_latitude") RequestBody companyLatitude, @Part("company_longitude") RequestBody companyLongitude,
            @Part("language_id") RequestBody languageId);

    @FormUrlEncoded
    @POST("member_controller.php")
    Observable<MemberResponse> getMemberList(@Field("getMembersNew") String getMembersNew,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("member_controller.php")
    Observable<MemberResponse> getMemberListFilter(@Field("getMembersNew") String getMembersNew,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("my_team") String myTeam,
            @Field("new_member") String newMember,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("city") String city,
            @Field("area") String area,
            @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("member_controller.php")
    Observable<NewMemberResponse> getProfileData(@Field("getMemberProfileData") String getMemberProfileData,
            @Field("unit_id") String unitId,
            @Field("is_own") String isOwn,
            @Field("user_id") String userId,
            @Field("society_id") String societyId,
            @Field("language_id") String languageId);
}
