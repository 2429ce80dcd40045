package com.velvotro.network;

import com.velvotro.networkResponce.VersionResponse;
import com.velvotro.networkResponce.MemberListResponse;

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

    /**
     * The tag names the list: getMemberList (members to chat with or to put in a new group),
     * getMemberListGroup (a group's members), getMemberListGroupAddMember (members not yet in the group).
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<MemberListResponse> GetMemberList(@Field("tag") String tag, @Field("society_id") String societyId,
                                                 @Field("unit_id") String unitId, @Field("group_id") String groupId,
                                                 @Field("user_type") String userType, @Field("user_id") String userId,
                                                 @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<MemberListResponse> GetSecurityListChatNew(@Field("getekeeperListNew") String getekeeperListNew, @Field("society_id") String societyId,
                                                          @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                          @Field("language_id") String languageId);
}
