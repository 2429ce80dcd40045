package com.velvotro.network;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.LostFoundResponse;
import com.velvotro.networkResponce.NotesResponse;
import com.velvotro.networkResponce.ReminderResponse;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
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
    @POST("lostFoundController.php")
    Observable<LostFoundResponse> getLostFoundList(@Field("getListNew") String getListNew, @Field("society_id") String societyId,
                                                   @Field("user_id") String userId, @Field("language_id") String languageId);

    @Multipart
    @POST("lostFoundController.php")
    Observable<CommonResponse> addLostFound(@Part("addLostFound") RequestBody addLostFound, @Part("society_id") RequestBody societyId,
                                            @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                            @Part("block_id") RequestBody blockId, @Part("lost_found_title") RequestBody title,
                                            @Part("lost_found_description") RequestBody description, @Part MultipartBody.Part image,
                                            @Part("lost_found_type") RequestBody type, @Part("user_name") RequestBody userName,
                                            @Part("language_id") RequestBody languageId);

    @Multipart
    @POST("lostFoundController.php")
    Observable<CommonResponse> updateLostFound(@Part("updateLostFound") RequestBody updateLostFound,
                                               @Part("lost_found_master_id") RequestBody lostFoundId, @Part("society_id") RequestBody societyId,
                                               @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                               @Part("block_id") RequestBody blockId, @Part("lost_found_title") RequestBody title,
                                               @Part("lost_found_description") RequestBody description, @Part MultipartBody.Part image,
                                               @Part("lost_found_type") RequestBody type, @Part("user_name") RequestBody userName,
                                               @Part("language_id") RequestBody languageId);

    @FormUrlEncoded
    @POST("lostFoundController.php")
    Observable<CommonResponse> deleteLostFound(@Field("deleteLostFound") String deleteLostFound, @Field("society_id") String societyId,
                                               @Field("user_id") String userId, @Field("lost_found_master_id") String lostFoundId,
                                               @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("noteController.php")
    Observable<NotesResponse> getNotes(@Field("getNotes") String getNotes, @Field("society_id") String societyId,
                                       @Field("user_id") String userId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("noteController.php")
    Observable<CommonResponse> addNote(@Field("addNote") String addNote, @Field("society_id") String societyId,
                                       @Field("user_id") String userId, @Field("note_title") String title,
                                       @Field("note_description") String description, @Field("share_with_admin") String shareWithAdmin,
                                       @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("noteController.php")
    Observable<CommonResponse> editNote(@Field("editNote") String editNote, @Field("society_id") String societyId,
                                        @Field("user_id") String userId, @Field("note_id") String noteId, @Field("note_title") String title,
                                        @Field("note_description") String description, @Field("share_with_admin") String shareWithAdmin,
                                        @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("noteController.php")
    Observable<CommonResponse> deleteNote(@Field("deleteNote") String deleteNote, @Field("society_id") String societyId,
                                          @Field("user_id") String userId, @Field("note_id") String noteId,
                                          @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("reminderController.php")
    Observable<CommonResponse> addReminder(@Field("addReminder") String addReminder, @Field("society_id") String societyId,
                                           @Field("user_id") String userId, @Field("reminder_text") String reminderText,
                                           @Field("reminder_date") String reminderDate, @Field("reminder_time") String reminderTime,
                                           @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("reminderController.php")
    Observable<ReminderResponse> getReminder(@Field("getReminder") String getReminder, @Field("society_id") String societyId,
                                             @Field("user_id") String userId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("reminderController.php")
    Observable<ReminderResponse> getReminderDetails(@Field("getReminderDetails") String getReminderDetails, @Field("society_id") String societyId,
                                                    @Field("user_id") String userId, @Field("reminder_text") String reminderText,
                                                    @Field("reminder_date") String reminderDate, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("reminderController.php")
    Observable<CommonResponse> completeReminder(@Field("completeReminder") String completeReminder, @Field("society_id") String societyId,
                                                @Field("user_id") String userId, @Field("reminder_id") String reminderId,
                                                @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("reminderController.php")
    Observable<CommonResponse> deleteReminder(@Field("deleteReminder") String deleteReminder, @Field("society_id") String societyId,
                                              @Field("user_id") String userId, @Field("reminder_id") String reminderId,
                                              @Field("language_id") String languageId);
}
