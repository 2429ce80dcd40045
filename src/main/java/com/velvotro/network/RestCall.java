package com.velvotro.network;

import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Multipart;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import com.velvotro.networkResponce.AddReplyCommentResponse;
import com.velvotro.networkResponce.DiscussionResponse;
import com.velvotro.networkResponce.GalleryResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.CommentResponse;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.networkResponce.DocumentResponse;
import com.velvotro.networkResponce.SeasonalGreeatingNewResponse;
import com.velvotro.networkResponce.VersionResponse;

import java.util.List;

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
    @POST("seasonal_greetings_controller.php")
    Observable<SeasonalGreeatingNewResponse> GetNewGreetings(@Field("getSeasonalGreetings") String getSeasonalGreetings,
                                                            @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("document_controller.php")
    Observable<DocumentResponse> getDoc(@Field("getDoc") String getDoc, @Field("user_id") String userId,
                                        @Field("user_type") String userType, @Field("society_id") String societyId,
                                        @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("document_controller.php")
    Observable<CommonResponse> deletDoc(@Field("deleteDoc") String deleteDoc, @Field("society_id") String societyId,
                                        @Field("user_id") String userId, @Field("document_id") String documentId,
                                        @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("document_controller.php")
    Observable<CommonResponse> readDoc(@Field("readDoc") String readDoc, @Field("society_id") String societyId,
                                       @Field("user_id") String userId, @Field("unit_id") String unitId,
                                       @Field("document_id") String documentId, @Field("language_id") String languageId);

    @Multipart
    @POST("document_controller.php")
    Observable<CommonResponse> addDoc(@Part("addDoc") RequestBody addDoc, @Part("society_id") RequestBody societyId,
                                      @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                      @Part("document_name") RequestBody documentName, @Part MultipartBody.Part docFile,
                                      @Part("document_type") RequestBody documentType, @Part("language_id") RequestBody languageId);

    @FormUrlEncoded
    @POST("gallery_controller.php")
    Observable<GalleryResponse> getGallery(@Field("getGallery") String getGallery, @Field("society_id") String societyId,
                                           @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<DiscussionResponse> getDiscussionDetails(@Field("getDiscussionDetails") String getDiscussionDetails,
                                                        @Field("society_id") String societyId, @Field("user_id") String userId,
                                                        @Field("country_id") String countryId,
                                                        @Field("discussion_forum_id") String discussionForumId,
                                                        @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<CommonResponse> addDiscussionComment(@Field("addDiscussionComment") String addDiscussionComment,
                                                    @Field("society_id") String societyId, @Field("user_id") String userId,
                                                    @Field("discussion_forum_id") String discussionForumId,
                                                    @Field("comment_messaage") String commentMessage,
                                                    @Field("parent_comment_id") String parentCommentId,
                                                    @Field("user_name") String userName, @Field("user_type") String userType,
                                                    @Field("country_code") String countryCode, @Field("user_mobile") String userMobile,
                                                    @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<AddReplyCommentResponse> addReplyComment(@Field("addReplyComment") String addReplyComment,
                                                        @Field("society_id") String societyId, @Field("user_id") String userId,
                                                        @Field("discussion_forum_id") String discussionForumId,
                                                        @Field("comment_messaage") String commentMessage,
                                                        @Field("parent_comment_id") String parentCommentId,
                                                        @Field("language_id") String languageId);

    @Multipart
    @POST("discussion_controller.php")
    Observable<CommonResponse> addDiscussion(@Part("addDiscussion") RequestBody addDiscussion,
                                             @Part("society_id") RequestBody societyId, @Part("user_id") RequestBody userId,
                                             @Part("discussion_forum_title") RequestBody title,
                                             @Part("discussion_forum_description") RequestBody description,
                                             @Part("discussion_forum_for") RequestBody discussionFor,
                                             @Part("user_name") RequestBody userName, @Part("user_type") RequestBody userType,
                                             @Part("country_code") RequestBody countryCode, @Part("user_mobile") RequestBody userMobile,
                                             @Part MultipartBody.Part discussionPhoto, @Part MultipartBody.Part discussionFile,
                                             @Part("language_id") RequestBody languageId);

    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<DiscussionResponse> getDiscussion(@Field("getDiscussion") String getDiscussion, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("start_date") String startDate, @Field("end_date") String endDate, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<CommonResponse> muteAllDiscussion(@Field("muteAllDiscussion") String muteAllDiscussion, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("mute") String mute, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<CommonResponse> muteDiscussion(@Field("muteDiscussion") String muteDiscussion, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("discussion_forum_id") String discussionForumId, @Field("mute") String mute, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<CommonResponse> deleteDiscussion(@Field("deleteDiscussion") String deleteDiscussion, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("discussion_forum_id") String discussionForumId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<CommonResponse> deleteCommentDiscussion(@Field("deleteComment") String deleteComment, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("comment_id") String commentId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<NewsFeedResponse> getNewsFeed(@Field("getFeed") String getFeed, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("limit_feed") int next, @Field("pos1") int index, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommonResponse> addFeedLike(@Field("likeFeed") String likeFeed, @Field("feed_id") String feedId, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("like_status") String likeStatus, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommonResponse> saveFeed(@Field("saveFeed") String saveFeed, @Field("feed_id") String feedId, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("save_status") String saveStatus, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommonResponse> deleteFeed(@Field("deleteFeed") String deleteFeed, @Field("feed_id") String feedId, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<NewsFeedResponse> getSavedFeed(@Field("getSavedFeed") String getSavedFeed, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("limit_feed") int next, @Field("pos1") int index, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("newsfeed_controller.php/{tag}")
    Observable<NewsFeedResponse> getMyNewsFeed(@Path("tag") String tag, @Field("society_id") String societyId,
                                               @Field("user_id") String userId, @Field("my_id") String myId,
                                               @Field("unit_id") String unitId, @Field("user_name") String userName,
                                               @Field("block_name") String blockName, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<NewsFeedResponse> getNotificationFeed(@Field("getNotificationFeed") String getNotificationFeed, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("feed_id") String feedId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommentResponse> getComments(@Field("getComments") String getComments, @Field("feed_id") String feedId, @Field("user_id") String userId, @Field("society_id") String societyId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommentResponse> addFeedComment(@Field("commentFeed") String commentFeed, @Field("feed_id") String feedId, @Field("msg") String msg, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommentResponse> replyFeedComment(@Field("commentFeed") String commentFeed, @Field("feed_id") String feedId, @Field("parent_comment_id") String parentCommentId, @Field("msg") String msg, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommonResponse> deleteComment(@Field("deleteComment") String deleteComment, @Field("feed_id") String feedId, @Field("comment_id") String commentId, @Field("society_id") String societyId, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommonResponse> deleteSubComment(@Field("deleteSubComment") String deleteSubComment, @Field("feed_id") String feedId, @Field("comment_id") String commentId, @Field("parent_comment_id") String parentCommentId, @Field("society_id") String societyId, @Field("user_id") String userId);

    @Multipart
    @POST("addFeedPost")
    Observable<CommonResponse> addFeedPost(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                           @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                           @Part("feed_type") RequestBody feedType, @Part List<MultipartBody.Part> photos,
                                           @Part List<MultipartBody.Part> videos, @Part("feed_msg") RequestBody feedMsg,
                                           @Part("user_name") RequestBody userName, @Part("block_name") RequestBody blockName,
                                           @Part("old_pic") RequestBody oldPic, @Part("feed_id") RequestBody feedId,
                                           @Part("language_id") RequestBody languageId);
}
