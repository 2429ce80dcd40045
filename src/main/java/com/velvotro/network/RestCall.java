package com.velvotro.network;

import retrofit2.http.Part;
import retrofit2.http.Multipart;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import java.util.List;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ChatResponse;
import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.networkResponce.GatekeeperListResponse;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.networkResponce.VersionResponse;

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
    @POST("chat_controller.php")
    Observable<MemberListResponse> GetMemberListRecent(@Field("getRecentChatMember") String getRecentChatMember, @Field("society_id") String societyId,
                                                       @Field("user_id") String userId, @Field("user_type") String userType,
                                                       @Field("unit_id") String unitId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<MemberListResponse> getGroupListRecent(@Field("getGroupListRecent") String getGroupListRecent, @Field("society_id") String societyId,
                                                      @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                      @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<GatekeeperListResponse> GetSecurityList(@Field("getekeeperList") String getekeeperList, @Field("society_id") String societyId,
                                                       @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                       @Field("language_id") String languageId);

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
    Observable<EmojiResponse> getEmoji(@Field("getEmoji") String getEmoji);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<ChatResponse> getPrvChat(@Field("tag") String tag, @Field("user_id") String userId, @Field("other_user_id") String otherUserId,
                                        @Field("society_id") String societyId, @Field("sent_to") String sentTo,
                                        @Field("is_read") String isRead, @Field("last_count") int lastCount);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<ChatResponse> getPrvChatGroup(@Field("getPrvChatNewDesc") String getPrvChatNewDesc, @Field("user_id") String userId,
                                             @Field("unit_id") String unitId, @Field("society_id") String societyId,
                                             @Field("sent_to") String sentTo, @Field("group_id") String groupId,
                                             @Field("flag_read") String flagRead, @Field("unread_count") int unreadCount,
                                             @Field("last_count") int lastCount);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> readChatMsg(@Field("readMyMessage") String readMyMessage, @Field("other_user_id") String otherUserId,
                                           @Field("sent_to") String sentTo, @Field("society_id") String societyId);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> deleteChatMulti(@Field("deleteChatMulti") String deleteChatMulti, @Field("user_id") String userId,
                                               @Field("chat_id") String chatId, @Field("society_id") String societyId);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> deleteChatMultiGroup(@Field("deleteChatMulti") String deleteChatMulti, @Field("user_id") String userId,
                                                    @Field("chat_id") String chatId, @Field("society_id") String societyId);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> chat_delete_group(@Field("getdelChat") String getdelChat, @Field("chat_id") String chatId,
                                                 @Field("society_id") String societyId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> blockChatUser(@Field("chatBlock") String chatBlock, @Field("user_id") String userId,
                                             @Field("other_user_id") String otherUserId, @Field("society_id") String societyId,
                                             @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> unBlockChatUser(@Field("chatUnBlock") String chatUnBlock, @Field("user_id") String userId,
                                               @Field("other_user_id") String otherUserId, @Field("society_id") String societyId,
                                               @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> addChatMsg(@Field("addChatNew") String addChatNew, @Field("society_id") String societyId,
                                          @Field("chat_id_reply") String chatIdReply, @Field("msg_by") String msgBy,
                                          @Field("msg_for") String msgFor, @Field("msg_data") String msgData,
                                          @Field("sent_to") String sentTo, @Field("user_name") String userName,
                                          @Field("user_profile") String userProfile, @Field("resident_name") String residentName,
                                          @Field("block_name") String blockName, @Field("user_mobile") String userMobile,
                                          @Field("msg_type") String msgType, @Field("location_lat_long") String locationLatLong,
                                          @Field("public_mobile") String publicMobile);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> addChatMsgGroup(@Field("addChatNew") String addChatNew, @Field("society_id") String societyId,
                                               @Field("chat_id_reply") String chatIdReply, @Field("msg_by") String msgBy,
                                               @Field("user_name") String userName, @Field("msg_data") String msgData,
                                               @Field("sent_to") String sentTo, @Field("unit_id") String unitId,
                                               @Field("group_id") String groupId, @Field("group_name") String groupName,
                                               @Field("group_icon") String groupIcon, @Field("member_count") String memberCount,
                                               @Field("msg_type") String msgType, @Field("location_lat_long") String locationLatLong,
                                               @Field("public_mobile") String publicMobile, @Field("resident_name") String residentName);

    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> addChatWithDoc(@Part("addChatWithDoc") RequestBody addChatWithDoc, @Part("society_id") RequestBody societyId,
                                              @Part("msg_by") RequestBody msgBy, @Part("msg_for") RequestBody msgFor,
                                              @Part("msg_data[]") List<RequestBody> msgData, @Part List<MultipartBody.Part> files,
                                              @Part("sent_to") RequestBody sentTo, @Part("unit_name") RequestBody unitName,
                                              @Part("user_profile") RequestBody userProfile, @Part("user_name") RequestBody userName,
                                              @Part("block_name") RequestBody blockName, @Part("user_mobile") RequestBody userMobile,
                                              @Part("msg_type") RequestBody msgType, @Part("location_lat_long") RequestBody locationLatLong,
                                              @Part("duration") RequestBody duration, @Part("public_mobile") RequestBody publicMobile);

    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> addChatMsgGroupWithDoc(@Part("addChatWithDoc") RequestBody addChatWithDoc, @Part("society_id") RequestBody societyId,
                                                      @Part("chat_id_reply") RequestBody chatIdReply, @Part("msg_by") RequestBody msgBy,
                                                      @Part("msg_for") RequestBody msgFor, @Part("sent_to") RequestBody sentTo,
                                                      @Part("unit_id") RequestBody unitId, @Part("group_id") RequestBody groupId,
                                                      @Part("group_name") RequestBody groupName, @Part("unit_name") RequestBody unitName,
                                                      @Part("group_icon") RequestBody groupIcon, @Part("member_count") RequestBody memberCount,
                                                      @Part("msg_data[]") List<RequestBody> msgData, @Part List<MultipartBody.Part> files,
                                                      @Part("user_profile") RequestBody userProfile, @Part("user_name") RequestBody userName,
                                                      @Part("block_name") RequestBody blockName, @Part("user_mobile") RequestBody userMobile,
                                                      @Part("msg_type") RequestBody msgType, @Part("location_lat_long") RequestBody locationLatLong,
                                                      @Part("duration") RequestBody duration, @Part("public_mobile") RequestBody publicMobile);

    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> createGroupChat(@Part("createGroup") RequestBody createGroup, @Part("society_id") RequestBody societyId,
                                               @Part("user_id") RequestBody userId, @Part("group_name") RequestBody groupName,
                                               @Part("user_name") RequestBody userName, @Part("block_id") RequestBody blockId,
                                               @Part("user_ids") RequestBody userIds, @Part MultipartBody.Part groupIcon,
                                               @Part("user_first_names") RequestBody userFirstNames, @Part("creator_name") RequestBody creatorName,
                                               @Part("language_id") RequestBody languageId);

    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> addMemberGroupChat(@Part("addMoreMember") RequestBody addMoreMember, @Part("society_id") RequestBody societyId,
                                                  @Part("user_id") RequestBody userId, @Part("block_id") RequestBody blockId,
                                                  @Part("group_id") RequestBody groupId, @Part("user_ids") RequestBody userIds,
                                                  @Part("creator_name") RequestBody creatorName, @Part("user_first_names") RequestBody userFirstNames,
                                                  @Part("language_id") RequestBody languageId);

    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> leaveGroup(@Part("leaveGroup") RequestBody leaveGroup, @Part("society_id") RequestBody societyId,
                                          @Part("group_id") RequestBody groupId, @Part("user_id") RequestBody userId,
                                          @Part("user_name") RequestBody userName, @Part("group_by_admin") RequestBody groupByAdmin,
                                          @Part("language_id") RequestBody languageId);

    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> deleteGroup(@Part("deleteGroup") RequestBody deleteGroup, @Part("society_id") RequestBody societyId,
                                           @Part("group_id") RequestBody groupId, @Part("user_id") RequestBody userId,
                                           @Part("language_id") RequestBody languageId);

    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> editGroupChat(@Part("editGroup") RequestBody editGroup, @Part("society_id") RequestBody societyId,
                                             @Part("user_id") RequestBody userId, @Part("group_name") RequestBody groupName,
                                             @Part("group_id") RequestBody groupId, @Part MultipartBody.Part groupIcon,
                                             @Part("user_name") RequestBody userName, @Part("language_id") RequestBody languageId);
}
