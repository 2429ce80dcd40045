/*
 * Declares the Retrofit service that the activities get from RestClient.createService. Each method
 * maps to one HTTP POST to a path relative to the client's base URL. Each returns an RxJava 1
 * Observable that makes the request when subscribed and emits the response body converted to the
 * named type. Form methods send String, int and boolean arguments as url-encoded fields, and
 * Retrofit leaves out any field whose value is null. Multipart methods send each RequestBody as a
 * named part and each MultipartBody.Part as a part carrying its own name. Many methods share one
 * controller path, so only the action field present in the body tells those requests apart.
 */
package com.velvotro.network;

import com.velvotro.networkResponce.FacilityFullDetailsResponse;
import com.velvotro.networkResponce.MyFacilityResponse;
import com.velvotro.networkResponce.FacilityResponse;
import com.velvotro.networkResponce.VersionResponse;
import com.velvotro.networkResponce.NotificationResponse;
import com.velvotro.networkResponce.CommonResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.networkResponce.NoticeBoardResponse;
import com.velvotro.networkResponce.EmergencyContactResponse;
import com.velvotro.networkResponce.EmergencyResponse;
import com.velvotro.networkResponce.BuildingDetailsResponse;
import retrofit2.http.Part;
import retrofit2.http.Multipart;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import com.velvotro.networkResponce.AddReplyCommentResponse;
import com.velvotro.networkResponce.DiscussionResponse;
import com.velvotro.networkResponce.GalleryResponse;
import com.velvotro.networkResponce.DocumentResponse;
import com.velvotro.networkResponce.SeasonalGreeatingNewResponse;
import com.velvotro.networkResponce.OnlineTransactionResponse;
import com.velvotro.networkResponce.BankAccResponse;
import java.util.List;
import com.velvotro.networkResponce.KhataTransactionResponse;
import com.velvotro.networkResponce.KhataCustomerListResponse;
import com.velvotro.networkResponce.LostFoundResponse;
import com.velvotro.networkResponce.NotesResponse;
import com.velvotro.networkResponce.LocationResponse;
import com.velvotro.networkResponce.SocietyResponse;
import com.velvotro.networkResponce.ChatResponse;
import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.networkResponce.GatekeeperListResponse;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.networkResponce.CardResponse;
import com.velvotro.networkResponce.CommercialListResponse;
import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.networkResponce.MemberResponse;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.networkResponce.ProfessionalDetailResponse;
import com.velvotro.networkResponce.ProfilePicResponse;
import com.velvotro.networkResponce.UserPaymentData;
import retrofit2.http.Path;
import com.velvotro.networkResponce.CommentResponse;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.networkResponce.UploadResponse;
import com.velvotro.networkResponce.EventResponse;
import com.velvotro.networkResponce.EventDetailsDataResponse;
import com.velvotro.networkResponce.MyEventResponse;
import com.velvotro.networkResponce.BlockResponse;
import com.velvotro.networkResponce.FloorUnitResponse;
import com.velvotro.networkResponce.LanguageResponse;
import com.velvotro.networkResponce.SecurityAlertAppResponse;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.networkResponce.LogoutResponse;
import com.velvotro.networkResponce.MyUnitResponse;
import com.velvotro.networkResponce.BalanceSheetCatResponse;
import com.velvotro.networkResponce.BillResponse;
import com.velvotro.networkResponce.MaintenanceDetailsResponse;
import com.velvotro.networkResponce.MaintenanceResponse;
import com.velvotro.networkResponce.PaymentGatewayResponse;
import com.velvotro.networkResponce.ComplainCategoryResponce;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.networkResponce.ClassiFiedSubcategoryResponse;
import com.velvotro.networkResponce.ClassiFiedResponse;
import com.velvotro.networkResponce.MyClassifiedItemsResponse;
import com.velvotro.networkResponce.OtherClassifiedItemsResponse;
import com.velvotro.networkResponce.ServiceProviderResponse;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;
import com.velvotro.networkResponce.NearByServiceProviderResponse;
import com.velvotro.networkResponce.SurveyListResponse;
import com.velvotro.networkResponce.PenaltyResponse;
import com.velvotro.networkResponce.ProfessionCategoryResponse;
import com.velvotro.networkResponce.VotingListResponse;
import com.velvotro.networkResponce.VotingOptionResponse;
import com.velvotro.networkResponce.ElectionResultResponse;
import com.velvotro.networkResponce.ElectionResponse;
import com.velvotro.networkResponce.HousieGameInfoResponse;
import com.velvotro.networkResponce.KBGGameListResponse;
import com.velvotro.networkResponce.HousieJoinRoomResponse;
import com.velvotro.networkResponce.HousieRulesResponse;
import com.velvotro.networkResponce.KBGGameResultHistoryResponse;
import com.velvotro.networkResponce.KBGQuestionResponse;
import com.velvotro.networkResponce.KBGSubmitResultResponse;
import com.velvotro.networkResponce.SurveyQuestionResponse;
import com.velvotro.networkResponce.SurveyResultResponse;
import com.velvotro.networkResponce.GeoTagMembersResponse;
import com.velvotro.offer.responses.CategoryListResponse;
import com.velvotro.offer.responses.CategoryOfferListResponse;
import com.velvotro.offer.responses.StoreListResponse;
import com.velvotro.offer.responses.StoreOfferResponse;
import com.velvotro.networkResponce.FincasysTeamResponse;
import com.velvotro.networkResponce.OccupationResponse;

/**
 * The society backend's calls. Each posts a form whose tag field, named as its value, names the action.
 */
public interface RestCall {

    /**
     * The action field is getVersion, passed second. No society or user id goes with it, so the
     * answer can only depend on app_type and version_type.
     */
    @FormUrlEncoded
    @POST("version_controller.php")
    Observable<VersionResponse> getVersion(@Field("app_type") String appType, @Field("getVersion") String getVersion,
                                           @Field("version_type") String versionType);
    /**
     * Shares notification_controller.php with the count and delete calls, so the getNotification
     * field is what selects this action. type narrows the list for the user and unit.
     */
    @FormUrlEncoded
    @POST("notification_controller.php")
    Observable<NotificationResponse> getNotificationList(@Field("getNotification") String getNotification, @Field("user_id") String userId,
                                                         @Field("type") String type, @Field("society_id") String societyId,
                                                         @Field("unit_id") String unitId, @Field("language_id") String languageId);

    /**
     * Emits the same NotificationResponse type as the list call, but sends no unit_id or type,
     * only user, society and language.
     */
    @FormUrlEncoded
    @POST("notification_controller.php")
    Observable<NotificationResponse> getNotificationCount(@Field("getNotificationCount") String getNotificationCount, @Field("user_id") String userId,
                                                          @Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * Bulk removal selected by the DeleteUserNotificationAll field and scoped by user_id,
     * society_id and unit_id. Unlike getDeleteNotification, no notification id is sent.
     */
    @FormUrlEncoded
    @POST("notification_controller.php")
    Observable<CommonResponse> deleteAllNotification(@Field("DeleteUserNotificationAll") String DeleteUserNotificationAll, @Field("user_id") String userId,
                                                     @Field("society_id") String societyId, @Field("unit_id") String unitId, @Field("language_id") String languageId);

    /**
     * Despite the get prefix, this posts DeleteUserNotification with one user_notification_id. No
     * user_id goes with it, so that id alone names the row.
     */
    @FormUrlEncoded
    @POST("notification_controller.php")
    Observable<CommonResponse> getDeleteNotification(@Field("DeleteUserNotification") String deleteUserNotification,
                                                     @Field("user_notification_id") String userNotificationId,
                                                     @Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * Asks for one notice by notice_board_id together with unit, block and user. It emits a
     * CommonResponse, not the NoticeBoardResponse that getNoticeBoard emits.
     */
    @FormUrlEncoded
    @POST("notice_controller.php")
    Observable<CommonResponse> getNoticeSingle(@Field("getNoticeSingle") String getNoticeSingle, @Field("unit_id") String unitId,
                                               @Field("block_id") String blockId, @Field("user_id") String userId,
                                               @Field("notice_board_id") String noticeBoardId, @Field("society_id") String societyId,
                                               @Field("language_id") String languageId);

    /**
     * The path sendFeed, with no .php, names the action, and there is no action field. name,
     * mobile, email and feedback go as given, and any passed as null is left out.
     */
    @FormUrlEncoded
    @POST("sendFeed")
    Observable<CommonResponse> sendFeed(@Field("name") String name, @Field("mobile") String mobile, @Field("email") String email,
                                        @Field("feedback") String feedback, @Field("language_id") String languageId);

    /**
     * start_limit is the only non-String field and is sent as its decimal text, so 20 posts
     * start_limit=20. floor_id and block_id go along with unit and user.
     */
    @FormUrlEncoded
    @POST("notice_controller.php")
    Observable<NoticeBoardResponse> getNoticeBoard(@Field("getNotice") String getNotice, @Field("unit_id") String unitId,
                                                   @Field("user_id") String userId, @Field("floor_id") String floorId,
                                                   @Field("block_id") String blockId, @Field("society_id") String societyId,
                                                   @Field("language_id") String languageId, @Field("start_limit") int startLimit);

    /**
     * getEmergencyNumber selects this list on emergency_controller.php. The same path also serves
     * setEmergencyContact, getEmergencyContact and deleteEmergencyContact, so the field name must
     * match exactly.
     */
    @FormUrlEncoded
    @POST("emergency_controller.php")
    Observable<EmergencyResponse> getEmergencyList(@Field("getEmergencyNumber") String getEmergencyNumber,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    /**
     * Posts setEmergencyContact with emergency_contact_id beside the person's name, mobile and
     * relation. It emits an EmergencyContactResponse rather than a bare CommonResponse.
     */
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

    /**
     * Names one contact by emergency_contact_id for the user and society. Unlike addContact and
     * getEmergencyList, unit_id is not sent here.
     */
    @FormUrlEncoded
    @POST("emergency_controller.php")
    Observable<CommonResponse> DELETE_EMERGENCY_NUMBER(@Field("deleteEmergencyContact") String deleteEmergencyContact,
            @Field("user_id") String userId,
            @Field("society_id") String societyId,
            @Field("emergency_contact_id") String emergencyContactId,
            @Field("language_id") String languageId);

    /**
     * Only society_id and language_id go with buildingDetails, so nothing in the request ties the
     * answer to a user or unit.
     */
    @FormUrlEncoded
    @POST("building_controller.php")
    Observable<BuildingDetailsResponse> getBuildingDeatils(@Field("buildingDetails") String buildingDetails, @Field("society_id") String societyId,
                                                           @Field("language_id") String languageId);
    /**
     * Sends only the user id with getSeasonalGreetings: no society or language field goes with it,
     * unlike most calls here.
     */
    @FormUrlEncoded
    @POST("seasonal_greetings_controller.php")
    Observable<SeasonalGreeatingNewResponse> GetNewGreetings(@Field("getSeasonalGreetings") String getSeasonalGreetings,
                                                            @Field("user_id") String userId);

    /**
     * user_type is sent beside user and society, so the same user id can be asked for under
     * different types; emits a DocumentResponse.
     */
    @FormUrlEncoded
    @POST("document_controller.php")
    Observable<DocumentResponse> getDoc(@Field("getDoc") String getDoc, @Field("user_id") String userId,
                                        @Field("user_type") String userType, @Field("society_id") String societyId,
                                        @Field("language_id") String languageId);

    /**
     * The Java name is spelled deletDoc, but the field sent is deleteDoc, and only the field name
     * reaches the server. document_id picks the document.
     */
    @FormUrlEncoded
    @POST("document_controller.php")
    Observable<CommonResponse> deletDoc(@Field("deleteDoc") String deleteDoc, @Field("society_id") String societyId,
                                        @Field("user_id") String userId, @Field("document_id") String documentId,
                                        @Field("language_id") String languageId);

    /**
     * Names one document_id together with the user and unit; the answer is a CommonResponse.
     */
    @FormUrlEncoded
    @POST("document_controller.php")
    Observable<CommonResponse> readDoc(@Field("readDoc") String readDoc, @Field("society_id") String societyId,
                                       @Field("user_id") String userId, @Field("unit_id") String unitId,
                                       @Field("document_id") String documentId, @Field("language_id") String languageId);

    /**
     * Each RequestBody becomes a named text part. docFile is a part that carries its own form
     * name, so the caller decides that name when building it. A null docFile is skipped, and then
     * no file part is sent.
     */
    @Multipart
    @POST("document_controller.php")
    Observable<CommonResponse> addDoc(@Part("addDoc") RequestBody addDoc, @Part("society_id") RequestBody societyId,
                                      @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                      @Part("document_name") RequestBody documentName, @Part MultipartBody.Part docFile,
                                      @Part("document_type") RequestBody documentType, @Part("language_id") RequestBody languageId);

    /**
     * Only getGallery, society_id and language_id are sent; no user or unit goes with it.
     */
    @FormUrlEncoded
    @POST("gallery_controller.php")
    Observable<GalleryResponse> getGallery(@Field("getGallery") String getGallery, @Field("society_id") String societyId,
                                           @Field("language_id") String languageId);

    /**
     * Asks for one discussion by discussion_forum_id. country_id goes with it, which no other
     * discussion_controller.php call here sends.
     */
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<DiscussionResponse> getDiscussionDetails(@Field("getDiscussionDetails") String getDiscussionDetails,
                                                        @Field("society_id") String societyId, @Field("user_id") String userId,
                                                        @Field("country_id") String countryId,
                                                        @Field("discussion_forum_id") String discussionForumId,
                                                        @Field("language_id") String languageId);

    /**
     * The message field name is spelled comment_messaage, and changing that string changes the
     * name the server receives. parent_comment_id goes with the sender's name, type, country code
     * and mobile.
     */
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

    /**
     * Same comment_messaage and parent_comment_id fields as addDiscussionComment, but under the
     * addReplyComment action and without the sender's name, type or mobile. It emits an
     * AddReplyCommentResponse.
     */
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<AddReplyCommentResponse> addReplyComment(@Field("addReplyComment") String addReplyComment,
                                                        @Field("society_id") String societyId, @Field("user_id") String userId,
                                                        @Field("discussion_forum_id") String discussionForumId,
                                                        @Field("comment_messaage") String commentMessage,
                                                        @Field("parent_comment_id") String parentCommentId,
                                                        @Field("language_id") String languageId);

    /**
     * discussionPhoto and discussionFile are separate file parts, each carrying its own name;
     * passing null for either leaves that part out. discussion_forum_for is a text part.
     */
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
    /**
     * Identifies the user both by user_id and by country_code plus user_mobile. Unlike most list
     * calls here, no language_id is sent.
     */
    @FormUrlEncoded
    @POST("transaction_controller.php")
    Observable<OnlineTransactionResponse> getOnlineTransaction(@Field("getOnlineTransaction") String getOnlineTransaction,
                                                               @Field("society_id") String societyId, @Field("user_id") String userId,
                                                               @Field("country_code") String countryCode, @Field("user_mobile") String userMobile,
                                                               @Field("unit_id") String unitId);

    /**
     * getBankList shares bank_controller.php with addBank, updateBank and deleteBank, so the
     * action field alone separates them. The list is per society and user.
     */
    @FormUrlEncoded
    @POST("bank_controller.php")
    Observable<BankAccResponse> getBankList(@Field("getBankList") String getBankList, @Field("society_id") String societyId,
                                            @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * updateBank sends this same set of account fields plus bank_id, so the two signatures must
     * change together for the forms to stay alike.
     */
    @FormUrlEncoded
    @POST("bank_controller.php")
    Observable<CommonResponse> addBank(@Field("addBank") String addBank, @Field("society_id") String societyId,
                                       @Field("user_id") String userId, @Field("account_holder") String accountHolder,
                                       @Field("account_number") String accountNumber, @Field("account_type") String accountType,
                                       @Field("ifsc_code") String ifscCode, @Field("bank_name") String bankName,
                                       @Field("bank_branch") String bankBranch, @Field("swift_code") String swiftCode,
                                       @Field("other_remark") String otherRemark, @Field("language_id") String languageId);

    /**
     * bank_id picks the account, and every other account field is sent again; a null argument
     * leaves that field out of the form entirely.
     */
    @FormUrlEncoded
    @POST("bank_controller.php")
    Observable<CommonResponse> updateBank(@Field("updateBank") String updateBank, @Field("society_id") String societyId,
                                          @Field("user_id") String userId, @Field("bank_id") String bankId,
                                          @Field("account_holder") String accountHolder, @Field("account_number") String accountNumber,
                                          @Field("account_type") String accountType, @Field("ifsc_code") String ifscCode,
                                          @Field("bank_name") String bankName, @Field("bank_branch") String bankBranch,
                                          @Field("swift_code") String swiftCode, @Field("other_remark") String otherRemark,
                                          @Field("language_id") String languageId);

    /**
     * Only bank_id and user_id identify the account here: society_id is not sent, unlike addBank
     * and updateBank.
     */
    @FormUrlEncoded
    @POST("bank_controller.php")
    Observable<CommonResponse> deleteBank(@Field("deleteBank") String deleteBank, @Field("bank_id") String bankId,
                                          @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * getCustomer on finbook_controller.php is scoped by society, user and unit. The other finbook
     * calls below name a customer by finbook_customer_id instead.
     */
    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<KhataCustomerListResponse> getKhataCustomerList(@Field("getCustomer") String getCustomer, @Field("society_id") String societyId,
                                                               @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                               @Field("language_id") String languageId);

    /**
     * Sends unit_id with the new customer's name, mobile and address. editKhataCustomer sends the
     * same details keyed by finbook_customer_id, without unit_id.
     */
    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<CommonResponse> addKhataCustomer(@Field("addCustomer") String addCustomer, @Field("society_id") String societyId,
                                                @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                @Field("customer_name") String customerName, @Field("customer_mobile") String customerMobile,
                                                @Field("customer_address") String customerAddress, @Field("language_id") String languageId);

    /**
     * finbook_customer_id selects the customer, and name, mobile and address are sent in full; a
     * null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<CommonResponse> editKhataCustomer(@Field("editCustomer") String editCustomer, @Field("society_id") String societyId,
                                                 @Field("user_id") String userId, @Field("finbook_customer_id") String customerId,
                                                 @Field("customer_name") String customerName, @Field("customer_mobile") String customerMobile,
                                                 @Field("customer_address") String customerAddress, @Field("language_id") String languageId);

    /**
     * Removes by finbook_customer_id within the society and user; no unit_id goes with it.
     */
    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<CommonResponse> deleteKhataCustomer(@Field("deleteCustomer") String deleteCustomer, @Field("society_id") String societyId,
                                                   @Field("user_id") String userId, @Field("finbook_customer_id") String customerId,
                                                   @Field("language_id") String languageId);

    /**
     * The Java name reads Kata, while the action field is getTransaction. The transactions asked
     * for are those of one finbook_customer_id.
     */
    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<KhataTransactionResponse> getKataCustomerTransaction(@Field("getTransaction") String getTransaction, @Field("society_id") String societyId,
                                                                    @Field("user_id") String userId, @Field("finbook_customer_id") String customerId,
                                                                    @Field("language_id") String languageId);

    /**
     * due_date is passed through as the caller's string, so its format is whatever the caller
     * builds; nothing here parses or checks it.
     */
    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<CommonResponse> editCustomerDueDate(@Field("editCustomerDueDate") String editCustomerDueDate, @Field("society_id") String societyId,
                                                   @Field("user_id") String userId, @Field("finbook_customer_id") String customerId,
                                                   @Field("due_date") String dueDate, @Field("language_id") String languageId);

    /**
     * billPhotos is a list of file parts, each carrying its own name and added in list order. An
     * empty list adds none, and a null list is skipped. amount and transaction_type are text
     * parts.
     */
    @Multipart
    @POST("finbook_controller.php")
    Observable<CommonResponse> addCustomerTransaction(@Part("addTransaction") RequestBody addTransaction, @Part("society_id") RequestBody societyId,
                                                      @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                                      @Part("finbook_customer_id") RequestBody customerId, @Part("amount") RequestBody amount,
                                                      @Part("transaction_type") RequestBody transactionType, @Part("remark") RequestBody remark,
                                                      @Part List<MultipartBody.Part> billPhotos, @Part("language_id") RequestBody languageId);

    /**
     * The action part is updateBillPhoto. finbook_passbook_id picks the transaction, and its
     * remark and billPhotos are sent as in addCustomerTransaction.
     */
    @Multipart
    @POST("finbook_controller.php")
    Observable<CommonResponse> customerTransactionUpdate(@Part("updateBillPhoto") RequestBody updateBillPhoto, @Part("society_id") RequestBody societyId,
                                                         @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                                         @Part("finbook_customer_id") RequestBody customerId,
                                                         @Part("finbook_passbook_id") RequestBody passbookId, @Part("remark") RequestBody remark,
                                                         @Part List<MultipartBody.Part> billPhotos, @Part("language_id") RequestBody languageId);

    /**
     * Names one photo by finbook_bill_photo_id within a customer; no user id goes with it.
     */
    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<CommonResponse> deleteKhataBillImage(@Field("deleteBillPhoto") String deleteBillPhoto, @Field("society_id") String societyId,
                                                    @Field("finbook_customer_id") String customerId,
                                                    @Field("finbook_bill_photo_id") String billPhotoId, @Field("language_id") String languageId);

    /**
     * active_status is a plain caller-chosen string sent beside finbook_passbook_id, so the same
     * action can carry different status values.
     */
    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<CommonResponse> deleteTransaction(@Field("deleteTransaction") String deleteTransaction, @Field("society_id") String societyId,
                                                 @Field("finbook_passbook_id") String passbookId, @Field("active_status") String activeStatus,
                                                 @Field("finbook_customer_id") String customerId, @Field("language_id") String languageId);
    /**
     * The action field is getListNew on lostFoundController.php, with society, user and language.
     */
    @FormUrlEncoded
    @POST("lostFoundController.php")
    Observable<LostFoundResponse> getLostFoundList(@Field("getListNew") String getListNew, @Field("society_id") String societyId,
                                                   @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * image is a single optional file part, and a null one leaves it out. lost_found_type and
     * user_name are text parts sent with block and unit.
     */
    @Multipart
    @POST("lostFoundController.php")
    Observable<CommonResponse> addLostFound(@Part("addLostFound") RequestBody addLostFound, @Part("society_id") RequestBody societyId,
                                            @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                            @Part("block_id") RequestBody blockId, @Part("lost_found_title") RequestBody title,
                                            @Part("lost_found_description") RequestBody description, @Part MultipartBody.Part image,
                                            @Part("lost_found_type") RequestBody type, @Part("user_name") RequestBody userName,
                                            @Part("language_id") RequestBody languageId);

    /**
     * Same parts as addLostFound plus lost_found_master_id, but in a different parameter order, so
     * arguments must be checked against this list rather than addLostFound's.
     */
    @Multipart
    @POST("lostFoundController.php")
    Observable<CommonResponse> updateLostFound(@Part("updateLostFound") RequestBody updateLostFound,
                                               @Part("lost_found_master_id") RequestBody lostFoundId, @Part("society_id") RequestBody societyId,
                                               @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                               @Part("block_id") RequestBody blockId, @Part("lost_found_title") RequestBody title,
                                               @Part("lost_found_description") RequestBody description, @Part MultipartBody.Part image,
                                               @Part("lost_found_type") RequestBody type, @Part("user_name") RequestBody userName,
                                               @Part("language_id") RequestBody languageId);

    /**
     * Removes by lost_found_master_id for the society and user.
     */
    @FormUrlEncoded
    @POST("lostFoundController.php")
    Observable<CommonResponse> deleteLostFound(@Field("deleteLostFound") String deleteLostFound, @Field("society_id") String societyId,
                                               @Field("user_id") String userId, @Field("lost_found_master_id") String lostFoundId,
                                               @Field("language_id") String languageId);

    /**
     * MyNotesActivity.getMyNotes calls this with "getNotes" and the stored society, user and
     * language ids. It emits a NotesResponse, the type whose NotesItem rows NotesAdapter binds.
     */
    @FormUrlEncoded
    @POST("noteController.php")
    Observable<NotesResponse> getNotes(@Field("getNotes") String getNotes, @Field("society_id") String societyId,
                                       @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * AddNoteActivity passes a trimmed, non-empty title and description, and share_with_admin as
     * "1" or "0". No note id is sent here.
     */
    @FormUrlEncoded
    @POST("noteController.php")
    Observable<CommonResponse> addNote(@Field("addNote") String addNote, @Field("society_id") String societyId,
                                       @Field("user_id") String userId, @Field("note_title") String title,
                                       @Field("note_description") String description, @Field("share_with_admin") String shareWithAdmin,
                                       @Field("language_id") String languageId);

    /**
     * Same fields as addNote plus note_id, placed between user_id and note_title. AddNoteActivity
     * takes that id from the NotesItem it was started with.
     */
    @FormUrlEncoded
    @POST("noteController.php")
    Observable<CommonResponse> editNote(@Field("editNote") String editNote, @Field("society_id") String societyId,
                                        @Field("user_id") String userId, @Field("note_id") String noteId, @Field("note_title") String title,
                                        @Field("note_description") String description, @Field("share_with_admin") String shareWithAdmin,
                                        @Field("language_id") String languageId);

    /**
     * MyNotesActivity.deleteNote sends the chosen item's note id. The CommonResponse goes to
     * MyNotesRefreshSubscriber, which reloads the list on an answer.
     */
    @FormUrlEncoded
    @POST("noteController.php")
    Observable<CommonResponse> deleteNote(@Field("deleteNote") String deleteNote, @Field("society_id") String societyId,
                                          @Field("user_id") String userId, @Field("note_id") String noteId,
                                          @Field("language_id") String languageId);

    /**
     * Only getCountries and language_id are sent, so no id is needed to start the country, state
     * and city lookups on location_controller.php.
     */
    @FormUrlEncoded
    @POST("location_controller.php")
    Observable<LocationResponse> getCountry(@Field("getCountries") String getCountries, @Field("language_id") String languageId);

    /**
     * country_id picks the country whose states come back, in the same LocationResponse type as
     * getCountry and getCity.
     */
    @FormUrlEncoded
    @POST("location_controller.php")
    Observable<LocationResponse> getState(@Field("getState") String getState, @Field("country_id") String countryId,
                                          @Field("language_id") String languageId);

    /**
     * state_id picks the state; the answer is again a LocationResponse.
     */
    @FormUrlEncoded
    @POST("location_controller.php")
    Observable<LocationResponse> getCity(@Field("getCity") String getCity, @Field("state_id") String stateId,
                                         @Field("language_id") String languageId);

    /**
     * Multipart although no file part is declared. Each id goes as a text part the caller builds
     * as a RequestBody, so the caller also sets each part's media type.
     */
    @Multipart
    @POST("society_controller.php")
    Observable<SocietyResponse> getSocietyList(@Part("getSociety") RequestBody getSociety, @Part("country_id") RequestBody countryId,
                                      @Part("state_id") RequestBody stateId, @Part("city_id") RequestBody cityId,
                                      @Part("language_id") RequestBody languageId);

    /**
     * The path deleteUnitApi names the action, with no action field and no society id: only unit,
     * user and language are sent.
     */
    @FormUrlEncoded
    @POST("deleteUnitApi")
    Observable<CommonResponse> deleteUnitApi(@Field("unit_id") String unitId, @Field("user_id") String userId,
                                             @Field("language_id") String languageId);
    /**
     * getRecentChatMember on chat_controller.php, scoped by society, user, user_type and unit.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<MemberListResponse> GetMemberListRecent(@Field("getRecentChatMember") String getRecentChatMember, @Field("society_id") String societyId,
                                                       @Field("user_id") String userId, @Field("user_type") String userType,
                                                       @Field("unit_id") String unitId, @Field("language_id") String languageId);

    /**
     * Asks for groups, but emits the same MemberListResponse type as the member lists.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<MemberListResponse> getGroupListRecent(@Field("getGroupListRecent") String getGroupListRecent, @Field("society_id") String societyId,
                                                      @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                      @Field("language_id") String languageId);

    /**
     * The action field is spelled getekeeperList and the answer is a GatekeeperListResponse.
     * GetSecurityListChatNew instead sends getekeeperListNew and emits a MemberListResponse.
     */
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

    /**
     * Sends only the getEmoji field: no user, society or language.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<EmojiResponse> getEmoji(@Field("getEmoji") String getEmoji);

    /**
     * The field here is literally named tag and its value names the action, so one method can post
     * different actions with the same fields. last_count is an int sent as decimal text.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<ChatResponse> getPrvChat(@Field("tag") String tag, @Field("user_id") String userId, @Field("other_user_id") String otherUserId,
                                        @Field("society_id") String societyId, @Field("sent_to") String sentTo,
                                        @Field("is_read") String isRead, @Field("last_count") int lastCount);

    /**
     * unread_count and last_count are ints sent as decimal text: 0 and 25 post unread_count=0 and
     * last_count=25. group_id names the group.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<ChatResponse> getPrvChatGroup(@Field("getPrvChatNewDesc") String getPrvChatNewDesc, @Field("user_id") String userId,
                                             @Field("unit_id") String unitId, @Field("society_id") String societyId,
                                             @Field("sent_to") String sentTo, @Field("group_id") String groupId,
                                             @Field("flag_read") String flagRead, @Field("unread_count") int unreadCount,
                                             @Field("last_count") int lastCount);

    /**
     * readMyMessage names the other user and sent_to; the reader's own user_id is not part of the
     * form.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> readChatMsg(@Field("readMyMessage") String readMyMessage, @Field("other_user_id") String otherUserId,
                                           @Field("sent_to") String sentTo, @Field("society_id") String societyId);

    /**
     * chat_id is one string field, so any set of chats must be encoded by the caller into that
     * single value.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> deleteChatMulti(@Field("deleteChatMulti") String deleteChatMulti, @Field("user_id") String userId,
                                               @Field("chat_id") String chatId, @Field("society_id") String societyId);

    /**
     * Sends exactly the same fields, action field included, as deleteChatMulti. The two differ
     * only in their Java names.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> deleteChatMultiGroup(@Field("deleteChatMulti") String deleteChatMulti, @Field("user_id") String userId,
                                                    @Field("chat_id") String chatId, @Field("society_id") String societyId);

    /**
     * The action field getdelChat goes with one chat_id, the society and the language; no user id
     * is sent.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> chat_delete_group(@Field("getdelChat") String getdelChat, @Field("chat_id") String chatId,
                                                 @Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * chatBlock pairs user_id with other_user_id. unBlockChatUser sends the same fields under
     * chatUnBlock.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> blockChatUser(@Field("chatBlock") String chatBlock, @Field("user_id") String userId,
                                             @Field("other_user_id") String otherUserId, @Field("society_id") String societyId,
                                             @Field("language_id") String languageId);

    /**
     * Same five fields as blockChatUser, under the chatUnBlock action.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<CommonResponse> unBlockChatUser(@Field("chatUnBlock") String chatUnBlock, @Field("user_id") String userId,
                                               @Field("other_user_id") String otherUserId, @Field("society_id") String societyId,
                                               @Field("language_id") String languageId);

    /**
     * msg_by and msg_for name the two sides of the chat, and chat_id_reply the message being
     * answered. The sender's display details go along, and no language_id is sent.
     */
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

    /**
     * Uses the same addChatNew action field as addChatMsg; only the other fields, such as
     * group_id, group_name and member_count, differ between the two forms.
     */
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

    /**
     * msg_data[] is a list of text parts all under that one name, so three entries give three
     * msg_data[] parts. files is a list of parts carrying their own names.
     */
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

    /**
     * Group form of addChatWithDoc under the same addChatWithDoc action part, adding group_id,
     * group_name, group_icon and member_count. msg_data[] and files repeat as in addChatWithDoc.
     */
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

    /**
     * user_ids and user_first_names are single text parts, so the caller packs all members into
     * one value each. groupIcon is an optional file part.
     */
    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> createGroupChat(@Part("createGroup") RequestBody createGroup, @Part("society_id") RequestBody societyId,
                                               @Part("user_id") RequestBody userId, @Part("group_name") RequestBody groupName,
                                               @Part("user_name") RequestBody userName, @Part("block_id") RequestBody blockId,
                                               @Part("user_ids") RequestBody userIds, @Part MultipartBody.Part groupIcon,
                                               @Part("user_first_names") RequestBody userFirstNames, @Part("creator_name") RequestBody creatorName,
                                               @Part("language_id") RequestBody languageId);

    /**
     * Adds members to group_id using the same packed user_ids and user_first_names parts as
     * createGroupChat; there is no icon part.
     */
    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> addMemberGroupChat(@Part("addMoreMember") RequestBody addMoreMember, @Part("society_id") RequestBody societyId,
                                                  @Part("user_id") RequestBody userId, @Part("block_id") RequestBody blockId,
                                                  @Part("group_id") RequestBody groupId, @Part("user_ids") RequestBody userIds,
                                                  @Part("creator_name") RequestBody creatorName, @Part("user_first_names") RequestBody userFirstNames,
                                                  @Part("language_id") RequestBody languageId);

    /**
     * group_by_admin travels as a text part beside the leaving user's id and name.
     */
    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> leaveGroup(@Part("leaveGroup") RequestBody leaveGroup, @Part("society_id") RequestBody societyId,
                                          @Part("group_id") RequestBody groupId, @Part("user_id") RequestBody userId,
                                          @Part("user_name") RequestBody userName, @Part("group_by_admin") RequestBody groupByAdmin,
                                          @Part("language_id") RequestBody languageId);

    /**
     * Only the group, user, society and language parts go with deleteGroup.
     */
    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> deleteGroup(@Part("deleteGroup") RequestBody deleteGroup, @Part("society_id") RequestBody societyId,
                                           @Part("group_id") RequestBody groupId, @Part("user_id") RequestBody userId,
                                           @Part("language_id") RequestBody languageId);

    /**
     * group_id selects the group; a null groupIcon sends no file part, while group_name and
     * user_name are always text parts.
     */
    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> editGroupChat(@Part("editGroup") RequestBody editGroup, @Part("society_id") RequestBody societyId,
                                             @Part("user_id") RequestBody userId, @Part("group_name") RequestBody groupName,
                                             @Part("group_id") RequestBody groupId, @Part MultipartBody.Part groupIcon,
                                             @Part("user_name") RequestBody userName, @Part("language_id") RequestBody languageId);

    /**
     * Same fields as GetSecurityList, but under the getekeeperListNew action and with a
     * MemberListResponse answer.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<MemberListResponse> GetSecurityListChatNew(@Field("getekeeperListNew") String getekeeperListNew, @Field("society_id") String societyId,
                                                          @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                          @Field("language_id") String languageId);

    /**
     * family_user_id names the member removed and user_id the account sending the request;
     * member_type goes along as a string.
     */
    @FormUrlEncoded
    @POST("family_controller.php")
    Observable<CommonResponse> DELETE_MEMBER_FAMILY(@Field("deleteFamilyMember") String deleteFamilyMember,
            @Field("family_user_id") String familyUserId,
            @Field("user_id") String userId,
            @Field("society_id") String societyId,
            @Field("member_type") String memberType,
            @Field("language_id") String languageId);

    /**
     * create_login, member_type and gender are text parts, and familyProfilePic is an optional
     * file part. updateFamilyMember sends the same parts in the same order under another action.
     */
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

    /**
     * password is an ordinary form field beside user_name, user_mobile and unit_id, encoded like
     * every other field.
     */
    @FormUrlEncoded
    @POST("commercial_controller.php")
    Observable<CommonResponse> addcommercialUser(@Field("addcommercialUser") String addcommercialUser,
            @Field("user_name") String userName,
            @Field("society_id") String societyId,
            @Field("password") String password,
            @Field("user_mobile") String userMobile,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    /**
     * new_primary_user_id names the member to become primary for unit_id; user_id and user_name go
     * along with it.
     */
    @FormUrlEncoded
    @POST("family_controller.php")
    Observable<CommonResponse> changePrimaryMember(@Field("setNewPrimaryMember") String setNewPrimaryMember,
            @Field("society_id") String societyId,
            @Field("unit_id") String unitId,
            @Field("user_id") String userId,
            @Field("user_name") String userName,
            @Field("new_primary_user_id") String newPrimaryUserId,
            @Field("language_id") String languageId);

    /**
     * Removes by commercial_user_id within the society and unit.
     */
    @FormUrlEncoded
    @POST("commercial_controller.php")
    Observable<CommonResponse> deleteCommercialUser(@Field("deleteCommercialUser") String deleteCommercialUser,
            @Field("commercial_user_id") String commercialUserId,
            @Field("society_id") String societyId,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    /**
     * getAbout on professional_controller.php, scoped by society, user and unit. saveAboutPrimary
     * and setTeamAbout post to the same path.
     */
    @FormUrlEncoded
    @POST("professional_controller.php")
    Observable<ProfessionalDetailResponse> getAbout(@Field("getAbout") String getAbout,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    /**
     * Only getCard and society_id are sent, so the answer cannot vary by user or language.
     */
    @FormUrlEncoded
    @POST("card_controller.php")
    Observable<CardResponse> getCardsResponse(@Field("getCard") String getCard,
            @Field("society_id") String societyId);

    /**
     * Lists by society and unit; no user id is sent.
     */
    @FormUrlEncoded
    @POST("commercial_controller.php")
    Observable<CommercialListResponse> getCommercialUserList(@Field("getCommercialUserList") String getCommercialUserList,
            @Field("society_id") String societyId,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    /**
     * Same society, user, unit and language fields as getEmergencyList, but under
     * getEmergencyContact and answered with an EmergencyContactResponse.
     */
    @FormUrlEncoded
    @POST("emergency_controller.php")
    Observable<EmergencyContactResponse> getEmergencyContact(@Field("getEmergencyContact") String getEmergencyContact,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    /**
     * is_society is a boolean sent as the text true or false. Unit, floor and block ids plus
     * member_type go with the user.
     */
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

    /**
     * The getMembersNew action with no filter fields; getMemberListFilter sends the same action
     * with filters added.
     */
    @FormUrlEncoded
    @POST("member_controller.php")
    Observable<MemberResponse> getMemberList(@Field("getMembersNew") String getMembersNew,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("language_id") String languageId);

    /**
     * Same getMembersNew action as getMemberList. my_team, new_member, latitude, longitude, city
     * and area are extra fields, and any passed as null is left out, which makes the form match
     * getMemberList's.
     */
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

    /**
     * The action field is spelled getOtherFamilyMmeber. family_user_id and user_type go beside the
     * asking user's id and unit.
     */
    @FormUrlEncoded
    @POST("family_controller.php")
    Observable<FamilyMemberResponse> getOtherFamilyMember(@Field("getOtherFamilyMmeber") String getOtherFamilyMmeber,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("family_user_id") String familyUserId,
            @Field("user_type") String userType,
            @Field("unit_id") String unitId,
            @Field("language_id") String languageId);

    /**
     * is_own is a string flag sent with the unit and user ids.
     */
    @FormUrlEncoded
    @POST("member_controller.php")
    Observable<NewMemberResponse> getProfileData(@Field("getMemberProfileData") String getMemberProfileData,
            @Field("unit_id") String unitId,
            @Field("is_own") String isOwn,
            @Field("user_id") String userId,
            @Field("society_id") String societyId,
            @Field("language_id") String languageId);

    /**
     * As in getFamily, is_society is a boolean sent as true or false. The user is sent both by id
     * and by country code plus mobile.
     */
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

    /**
     * Sends both user_profile_pic and old_profile_pic as strings, and emits a ProfilePicResponse
     * like setProfilePic.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<ProfilePicResponse> removeProfilePic(@Field("removeProfilePicture") String removeProfilePicture,
            @Field("user_profile_pic") String userProfilePic,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("old_profile_pic") String oldProfilePic,
            @Field("language_id") String languageId);

    /**
     * companyLogo, companyBrochure and visitingCard are three separate optional file parts, and a
     * null one sends nothing. company_logo_old and the coordinates are text parts.
     */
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

    /**
     * The action part is setProfilePictureNew. userProfilePic is the file part and old_profile_pic
     * a text part.
     */
    @Multipart
    @POST("user_controller.php")
    Observable<ProfilePicResponse> setProfilePic(@Part("setProfilePictureNew") RequestBody setProfilePictureNew,
            @Part MultipartBody.Part userProfilePic, @Part("society_id") RequestBody societyId,
            @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
            @Part("old_profile_pic") RequestBody oldProfilePic, @Part("language_id") RequestBody languageId);

    /**
     * team_about goes as one string for the user and unit.
     */
    @FormUrlEncoded
    @POST("professional_controller.php")
    Observable<CommonResponse> setTeamAbout(@Field("setTeamAbout") String setTeamAbout,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("team_about") String teamAbout,
            @Field("language_id") String languageId);

    /**
     * Same parts in the same order as addNewFamilyMember, under updateFamilyMember, so one caller
     * can build both forms.
     */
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

    /**
     * start_date and end_date are passed through as strings, so their format is set by the caller.
     */
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<DiscussionResponse> getDiscussion(@Field("getDiscussion") String getDiscussion, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("start_date") String startDate, @Field("end_date") String endDate, @Field("language_id") String languageId);

    /**
     * mute is a string flag. No discussion id is sent, unlike muteDiscussion.
     */
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<CommonResponse> muteAllDiscussion(@Field("muteAllDiscussion") String muteAllDiscussion, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("mute") String mute, @Field("language_id") String languageId);

    /**
     * Same mute flag as muteAllDiscussion, for one discussion_forum_id.
     */
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<CommonResponse> muteDiscussion(@Field("muteDiscussion") String muteDiscussion, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("discussion_forum_id") String discussionForumId, @Field("mute") String mute, @Field("language_id") String languageId);

    /**
     * Removes one discussion_forum_id for the society and user.
     */
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<CommonResponse> deleteDiscussion(@Field("deleteDiscussion") String deleteDiscussion, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("discussion_forum_id") String discussionForumId, @Field("language_id") String languageId);

    /**
     * The action field deleteComment goes to discussion_controller.php. The newsfeed deleteComment
     * posts the same field name to newsfeed_controller.php, so only the path keeps them apart.
     */
    @FormUrlEncoded
    @POST("discussion_controller.php")
    Observable<CommonResponse> deleteCommentDiscussion(@Field("deleteComment") String deleteComment, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("comment_id") String commentId, @Field("language_id") String languageId);

    /**
     * The Java parameters next and index are sent as limit_feed and pos1, as decimal text: next 10
     * and index 0 post limit_feed=10 and pos1=0.
     */
    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<NewsFeedResponse> getNewsFeed(@Field("getFeed") String getFeed, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("limit_feed") int next, @Field("pos1") int index, @Field("language_id") String languageId);

    /**
     * like_status is a caller-chosen string sent with the feed id and the user's name and block.
     */
    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommonResponse> addFeedLike(@Field("likeFeed") String likeFeed, @Field("feed_id") String feedId, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("like_status") String likeStatus, @Field("language_id") String languageId);

    /**
     * Same fields as addFeedLike, with save_status in place of like_status.
     */
    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommonResponse> saveFeed(@Field("saveFeed") String saveFeed, @Field("feed_id") String feedId, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("save_status") String saveStatus, @Field("language_id") String languageId);

    /**
     * feed_id picks the post; user name and block go with it.
     */
    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommonResponse> deleteFeed(@Field("deleteFeed") String deleteFeed, @Field("feed_id") String feedId, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("language_id") String languageId);

    /**
     * Same fields and int paging as getNewsFeed, under the getSavedFeed action.
     */
    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<NewsFeedResponse> getSavedFeed(@Field("getSavedFeed") String getSavedFeed, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("limit_feed") int next, @Field("pos1") int index, @Field("language_id") String languageId);

    /**
     * The action goes into the URL path, not the body: tag replaces {tag}, so "abc" posts to
     * newsfeed_controller.php/abc. Retrofit encodes the value, and a null tag throws instead of
     * sending.
     */
    @FormUrlEncoded
    @POST("newsfeed_controller.php/{tag}")
    Observable<NewsFeedResponse> getMyNewsFeed(@Path("tag") String tag, @Field("society_id") String societyId,
                                               @Field("user_id") String userId, @Field("my_id") String myId,
                                               @Field("unit_id") String unitId, @Field("user_name") String userName,
                                               @Field("block_name") String blockName, @Field("language_id") String languageId);

    /**
     * feed_id names one post for the user and unit.
     */
    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<NewsFeedResponse> getNotificationFeed(@Field("getNotificationFeed") String getNotificationFeed, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("feed_id") String feedId, @Field("language_id") String languageId);

    /**
     * Comments of one feed_id; the answer is a CommentResponse.
     */
    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommentResponse> getComments(@Field("getComments") String getComments, @Field("feed_id") String feedId, @Field("user_id") String userId, @Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * The text goes in the field msg, and the answer is a CommentResponse rather than a
     * CommonResponse.
     */
    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommentResponse> addFeedComment(@Field("commentFeed") String commentFeed, @Field("feed_id") String feedId, @Field("msg") String msg, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("language_id") String languageId);

    /**
     * Same commentFeed action as addFeedComment; parent_comment_id is the only extra field. A null
     * parent therefore gives exactly addFeedComment's form.
     */
    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommentResponse> replyFeedComment(@Field("commentFeed") String commentFeed, @Field("feed_id") String feedId, @Field("parent_comment_id") String parentCommentId, @Field("msg") String msg, @Field("society_id") String societyId, @Field("user_id") String userId, @Field("unit_id") String unitId, @Field("user_name") String userName, @Field("block_name") String blockName, @Field("language_id") String languageId);

    /**
     * No language_id is sent, unlike most calls here; feed_id and comment_id pick the comment.
     */
    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommonResponse> deleteComment(@Field("deleteComment") String deleteComment, @Field("feed_id") String feedId, @Field("comment_id") String commentId, @Field("society_id") String societyId, @Field("user_id") String userId);

    /**
     * Adds parent_comment_id to deleteComment's fields; no language_id is sent.
     */
    @FormUrlEncoded
    @POST("newsfeed_controller.php")
    Observable<CommonResponse> deleteSubComment(@Field("deleteSubComment") String deleteSubComment, @Field("feed_id") String feedId, @Field("comment_id") String commentId, @Field("parent_comment_id") String parentCommentId, @Field("society_id") String societyId, @Field("user_id") String userId);

    /**
     * The path addFeedPost plus a tag part carry the action. photos and videos are lists of file
     * parts, and old_pic and feed_id are text parts.
     */
    @Multipart
    @POST("addFeedPost")
    Observable<CommonResponse> addFeedPost(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                           @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                           @Part("feed_type") RequestBody feedType, @Part List<MultipartBody.Part> photos,
                                           @Part List<MultipartBody.Part> videos, @Part("feed_msg") RequestBody feedMsg,
                                           @Part("user_name") RequestBody userName, @Part("block_name") RequestBody blockName,
                                           @Part("old_pic") RequestBody oldPic, @Part("feed_id") RequestBody feedId,
                                           @Part("language_id") RequestBody languageId);

    /**
     * No language_id part is sent. paymentPhoto is an optional file part, and the maintenance,
     * bill, penalty and balancesheet ids are text parts.
     */
    @Multipart
    @POST("payment_controller.php")
    Observable<CommonResponse> addAlreadyPaidPayment(@Part("addRequest") RequestBody addRequest, @Part("society_id") RequestBody societyId,
                                                     @Part("unit_id") RequestBody unitId, @Part("user_id") RequestBody userId,
                                                     @Part("user_name") RequestBody userName, @Part("user_type") RequestBody userType,
                                                     @Part("paid_for") RequestBody paidFor, @Part("amount") RequestBody amount,
                                                     @Part("transaction_date") RequestBody transactionDate,
                                                     @Part("transaction_type") RequestBody transactionType, @Part("remark") RequestBody remark,
                                                     @Part("request_type") RequestBody requestType,
                                                     @Part("unit_maintenance_id") RequestBody unitMaintenanceId,
                                                     @Part("receive_maintenance_id") RequestBody receiveMaintenanceId,
                                                     @Part("bill_master_id") RequestBody billMasterId,
                                                     @Part("receive_bill_id") RequestBody receiveBillId, @Part("penalty_id") RequestBody penaltyId,
                                                     @Part("balancesheet_id") RequestBody balancesheetId, @Part("bank_name") RequestBody bankName,
                                                     @Part("transaction_id") RequestBody transactionId, @Part MultipartBody.Part paymentPhoto);

    /**
     * Removes by payment_request_id for the society and user.
     */
    @FormUrlEncoded
    @POST("payment_controller.php")
    Observable<CommonResponse> deletePaymentRequest(@Field("deleteRequest") String deleteRequest, @Field("society_id") String societyId,
                                                    @Field("user_id") String userId, @Field("payment_request_id") String paymentRequestId,
                                                    @Field("language_id") String languageId);

    /**
     * reminder_date and reminder_time are separate strings whose format the caller sets.
     */
    @FormUrlEncoded
    @POST("reminderController.php")
    Observable<CommonResponse> addReminder(@Field("addReminder") String addReminder, @Field("society_id") String societyId,
                                           @Field("user_id") String userId, @Field("reminder_text") String reminderText,
                                           @Field("reminder_date") String reminderDate, @Field("reminder_time") String reminderTime,
                                           @Field("language_id") String languageId);

    /**
     * Lists reminders for the society and user.
     */
    @FormUrlEncoded
    @POST("reminderController.php")
    Observable<ReminderResponse> getReminder(@Field("getReminder") String getReminder, @Field("society_id") String societyId,
                                             @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * Picks the reminder by reminder_text and reminder_date rather than by an id.
     */
    @FormUrlEncoded
    @POST("reminderController.php")
    Observable<ReminderResponse> getReminderDetails(@Field("getReminderDetails") String getReminderDetails, @Field("society_id") String societyId,
                                                    @Field("user_id") String userId, @Field("reminder_text") String reminderText,
                                                    @Field("reminder_date") String reminderDate, @Field("language_id") String languageId);

    /**
     * reminder_id picks the reminder marked by completeReminder.
     */
    @FormUrlEncoded
    @POST("reminderController.php")
    Observable<CommonResponse> completeReminder(@Field("completeReminder") String completeReminder, @Field("society_id") String societyId,
                                                @Field("user_id") String userId, @Field("reminder_id") String reminderId,
                                                @Field("language_id") String languageId);

    /**
     * reminder_id picks the reminder removed.
     */
    @FormUrlEncoded
    @POST("reminderController.php")
    Observable<CommonResponse> deleteReminder(@Field("deleteReminder") String deleteReminder, @Field("society_id") String societyId,
                                              @Field("user_id") String userId, @Field("reminder_id") String reminderId,
                                              @Field("language_id") String languageId);

    /**
     * fireChat attachments: stores the files (chat_doc[n]) and answers their addresses.
     */
    @Multipart
    @POST("chat_controller.php")
    Observable<UploadResponse> addDocToServer(@Part("addChatDoc") RequestBody addChatDoc, @Part("society_id") RequestBody societyId,
                                              @Part("user_id") RequestBody userId, @Part List<MultipartBody.Part> files);

    /**
     * file_url[] is a list of text parts, one per entry under that name: a list of two gives two
     * file_url[] parts.
     */
    @Multipart
    @POST("chat_controller.php")
    Observable<CommonResponse> deleteFileToServer(@Part("deleteDoc") RequestBody deleteDoc, @Part("society_id") RequestBody societyId,
                                                  @Part("user_id") RequestBody userId, @Part("file_url[]") List<RequestBody> fileUrls);

    /**
     * A fireChat group's picture: the tag (createGroupProfile for a new group, editGroup for a change) names the action.
     */
    @Multipart
    @POST("chat_group_controller.php")
    Observable<CommonResponse> createGroupProfile(@Part("tag") RequestBody tag, @Part("society_id") RequestBody societyId,
                                                  @Part("user_id") RequestBody userId, @Part("group_name") RequestBody groupName,
                                                  @Part MultipartBody.Part groupIcon, @Part("language_id") RequestBody languageId);

    /**
     * user_ids[] is a repeated form field, so each list entry adds its own user_ids[] pair and two
     * entries add two pairs. tag carries the action.
     */
    @FormUrlEncoded
    @POST("chat_group_controller.php")
    Observable<MemberListResponse> getMemberListGroupAdd(@Field("tag") String tag, @Field("society_id") String societyId,
                                                         @Field("unit_id") String unitId, @Field("user_ids[]") List<String> userIds,
                                                         @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * The action field is getEventListNew, scoped by society, unit and user.
     */
    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<EventResponse> getEventDetail(@Field("getEventListNew") String getEventListNew, @Field("society_id") String societyId,
                                             @Field("unit_id") String unitId, @Field("user_id") String userId,
                                             @Field("language_id") String languageId);

    /**
     * event_id picks the event; user_type and country_id go along.
     */
    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<EventDetailsDataResponse> getEventDetailSingle(@Field("getEventDetailsNew") String getEventDetailsNew,
                                                              @Field("society_id") String societyId, @Field("unit_id") String unitId,
                                                              @Field("user_id") String userId, @Field("user_type") String userType,
                                                              @Field("event_id") String eventId, @Field("country_id") String countryId,
                                                              @Field("language_id") String languageId);

    /**
     * The action field is getMyBooking, with user_type among the fields.
     */
    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<MyEventResponse> MyEvent(@Field("getMyBooking") String getMyBooking, @Field("society_id") String societyId,
                                        @Field("user_id") String userId, @Field("unit_id") String unitId,
                                        @Field("user_type") String userType, @Field("language_id") String languageId);

    /**
     * cancelAttend with event_attend_id names one booking. delAttendList posts the same action
     * without that id.
     */
    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<CommonResponse> CancelPasses(@Field("cancelAttend") String cancelAttend, @Field("society_id") String societyId,
                                            @Field("user_id") String userId, @Field("unit_id") String unitId,
                                            @Field("event_id") String eventId, @Field("event_attend_id") String eventAttendId,
                                            @Field("language_id") String languageId);

    /**
     * going_person, going_adult, going_child and going_guest are strings, not ints. The answer is
     * an EventResponse.
     */
    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<EventResponse> setAttendList(@Field("bookEventUnpaid") String bookEventUnpaid, @Field("society_id") String societyId,
                                            @Field("event_id") String eventId, @Field("events_day_id") String eventsDayId,
                                            @Field("user_id") String userId, @Field("unit_id") String unitId,
                                            @Field("going_person") String goingPerson, @Field("going_adult") String goingAdult,
                                            @Field("going_child") String goingChild, @Field("going_guest") String goingGuest,
                                            @Field("notes") String notes, @Field("user_name") String userName,
                                            @Field("language_id") String languageId);

    /**
     * Same cancelAttend action as CancelPasses, but keyed by event and unit with user_name, and
     * with no user_id or event_attend_id.
     */
    @FormUrlEncoded
    @POST("event_controller.php")
    Observable<CommonResponse> delAttendList(@Field("cancelAttend") String cancelAttend, @Field("society_id") String societyId,
                                             @Field("event_id") String eventId, @Field("unit_id") String unitId,
                                             @Field("user_name") String userName, @Field("language_id") String languageId);

    /**
     * Blocks of one society.
     */
    @FormUrlEncoded
    @POST("block_controller.php")
    Observable<BlockResponse> getBlockList(@Field("getBlocks") String getBlocks, @Field("society_id") String societyId,
                                           @Field("language_id") String languageId);

    /**
     * block_id picks the block whose floors and units come back.
     */
    @FormUrlEncoded
    @POST("block_controller.php")
    Observable<FloorUnitResponse> getFloorUnitList(@Field("getFloorandUnit") String getFloorandUnit, @Field("society_id") String societyId,
                                                   @Field("block_id") String blockId, @Field("language_id") String languageId);

    /**
     * All parts are text, so user_profile_pic goes as text rather than as a file. user_token and
     * device go with it.
     */
    @Multipart
    @POST("user_controller.php")
    Observable<CommonResponse> sentRegistrationsPrimaryMember(@Part("addPrimaryUser") RequestBody addPrimaryUser,
            @Part("society_id") RequestBody societyId, @Part("society_address") RequestBody societyAddress,
            @Part("block_id") RequestBody blockId, @Part("floor_id") RequestBody floorId, @Part("unit_id") RequestBody unitId,
            @Part("company_name") RequestBody companyName, @Part("user_first_name") RequestBody firstName,
            @Part("user_last_name") RequestBody lastName, @Part("user_full_name") RequestBody fullName,
            @Part("user_mobile") RequestBody mobile, @Part("user_email") RequestBody email,
            @Part("user_profile_pic") RequestBody profilePic, @Part("parent_id") RequestBody parentId,
            @Part("user_token") RequestBody token, @Part("device") RequestBody device, @Part("gender") RequestBody gender,
            @Part("country_code") RequestBody countryCode, @Part("company_contact_number") RequestBody companyNumber,
            @Part("language_id") RequestBody languageId);

    /**
     * parts1 and parts2 are two lists of file parts, each part named by the caller. The owner's
     * details go beside the tenant's.
     */
    @Multipart
    @POST("user_controller.php")
    Observable<CommonResponse> addTenant(@Part("addTenant") RequestBody addTenant, @Part("society_id") RequestBody societyId,
            @Part("user_profile_pic") RequestBody userProfile, @Part("user_first_name") RequestBody firstName,
            @Part("user_last_name") RequestBody lastName, @Part("user_mobile") RequestBody userMobile,
            @Part("last_address") RequestBody lastAddress, @Part("user_email") RequestBody userEmail, @Part("gender") RequestBody gender,
            @Part("owner_first_name") RequestBody ownerFName, @Part("owner_last_name") RequestBody ownerLName,
            @Part("owner_email") RequestBody ownerEmail, @Part("owner_mobile") RequestBody ownerMobile, @Part("owner_id") RequestBody ownerId,
            @Part("unit_id") RequestBody unitId, @Part("block_id") RequestBody blockId, @Part("floor_id") RequestBody floorId,
            @Part("society_name") RequestBody societyName, @Part("agreement_start_date") RequestBody agreementStartDate,
            @Part("agreement_end_date") RequestBody agreementEndDate, @Part("country_code") RequestBody countryCode,
            @Part List<MultipartBody.Part> parts1, @Part List<MultipartBody.Part> parts2, @Part("language_id") RequestBody languageId);

    /**
     * Like addTenant without the owner parts, and with block_unit_name; parts1 and parts2 work the
     * same way.
     */
    @Multipart
    @POST("user_controller.php")
    Observable<CommonResponse> addTenantOnly(@Part("addTenantOnly") RequestBody addTenantOnly, @Part("society_id") RequestBody societyId,
            @Part("user_profile_pic") RequestBody userProfile, @Part("user_first_name") RequestBody firstName,
            @Part("user_last_name") RequestBody lastName, @Part("user_mobile") RequestBody userMobile,
            @Part("last_address") RequestBody lastAddress, @Part("user_email") RequestBody userEmail, @Part("gender") RequestBody gender,
            @Part("block_unit_name") RequestBody blockUnitName, @Part("unit_id") RequestBody unitId, @Part("block_id") RequestBody blockId,
            @Part("floor_id") RequestBody floorId, @Part("agreement_start_date") RequestBody agreementStartDate,
            @Part("agreement_end_date") RequestBody agreementEndDate, @Part("country_code") RequestBody countryCode,
            @Part List<MultipartBody.Part> parts1, @Part List<MultipartBody.Part> parts2, @Part("language_id") RequestBody languageId);

    /**
     * images is a list of file parts, and every other value is a text part. old_pic and
     * rent_sale_id go with the property details.
     */
    @Multipart
    @POST("real_estate_controller.php")
    Observable<CommonResponse> addPropertyData(@Part("addPropertyData") RequestBody addPropertyData, @Part("society_id") RequestBody societyId,
            @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId, @Part("property_type") RequestBody propertyType,
            @Part List<MultipartBody.Part> images, @Part("country_id") RequestBody countryId, @Part("state_id") RequestBody stateId,
            @Part("city_id") RequestBody cityId, @Part("property_for") RequestBody propertyFor,
            @Part("property_category") RequestBody propertyCategory, @Part("society_name") RequestBody societyName,
            @Part("property_address") RequestBody propertyAddress, @Part("property_address_lat") RequestBody propertyAddressLat,
            @Part("property_address_log") RequestBody propertyAddressLog, @Part("user_name") RequestBody userName,
            @Part("country_code") RequestBody countryCode, @Part("contact_no") RequestBody contactNo, @Part("bedroom") RequestBody bedroom,
            @Part("bathroom") RequestBody bathroom, @Part("kitchen") RequestBody kitchen, @Part("balcony") RequestBody balcony,
            @Part("puja_ghar") RequestBody pujaGhar, @Part("car_parking") RequestBody carParking,
            @Part("no_of_floors") RequestBody noOfFloors, @Part("furnishing") RequestBody furnishing,
            @Part("property_area_carpet") RequestBody propertyAreaCarpet, @Part("property_area_super") RequestBody propertyAreaSuper,
            @Part("expected_price") RequestBody expectedPrice, @Part("deposit") RequestBody deposit,
            @Part("negotiable") RequestBody negotiable, @Part("other_charges") RequestBody otherCharges,
            @Part("maintence") RequestBody maintence, @Part("stam") RequestBody stam, @Part("property_status") RequestBody propertyStatus,
            @Part("avail") RequestBody avail, @Part("seat_count") RequestBody seatCount, @Part("cabin_count") RequestBody cabinCount,
            @Part("user_token") RequestBody userToken, @Part("share_with_agents") RequestBody shareWithAgents,
            @Part("old_pic") RequestBody oldPic, @Part("rent_sale_id") RequestBody rentSaleId, @Part("language_id") RequestBody languageId);

    /**
     * The action field user_login_new is the second argument, after society_id. is_firebase is a
     * boolean sent as true or false, and is_voice_otp is a string.
     */
    @FormUrlEncoded
    @POST("login_controller.php")
    Observable<CommonResponse> getLoginOTP(@Field("society_id") String societyId, @Field("user_login_new") String userLoginNew,
                                           @Field("country_code") String countryCode, @Field("is_voice_otp") String otpBy,
                                           @Field("user_mobile") String mobile, @Field("is_firebase") boolean isFirebase,
                                           @Field("language_id") String languageId);

    /**
     * The action field user_verify_new_country is again second. otp and user_token go with the
     * mobile, and the answer is a LoginResponse.
     */
    @FormUrlEncoded
    @POST("login_controller.php")
    Observable<LoginResponse> getLogin(@Field("society_id") String societyId, @Field("user_verify_new_country") String verify,
                                       @Field("user_mobile") String mobile, @Field("country_code") String countryCode,
                                       @Field("user_token") String token, @Field("device") String device, @Field("otp") String otp,
                                       @Field("is_firebase") boolean isFirebase, @Field("language_id") String languageId);

    /**
     * Only the action and language are sent.
     */
    @FormUrlEncoded
    @POST("security_controller.php")
    Observable<SecurityAlertAppResponse> getSecurityAlertApp(@Field("getSecurityAlertApp") String getSecurityAlertApp,
                                                             @Field("language_id") String languageId);

    /**
     * All values are text parts built by the caller.
     */
    @Multipart
    @POST("society_controller.php")
    Observable<CommonResponse> request_society(@Part("request_society") RequestBody requestSociety,
            @Part("contact_person_name") RequestBody name, @Part("contact_person_email") RequestBody email,
            @Part("contact_person_mobile") RequestBody mobile, @Part("country_code") RequestBody countryCode,
            @Part("society_address") RequestBody address, @Part("brand") RequestBody brand,
            @Part("section_id") RequestBody sectionId, @Part("language_id") RequestBody languageId);

    /**
     * country_id picks the languages offered; no language_id is sent.
     */
    @FormUrlEncoded
    @POST("language_controller.php")
    Observable<LanguageResponse> getLanguage(@Field("getLanguageNew") String getLanguageNew, @Field("country_id") String countryId);

    /**
     * The answer is typed as a plain Object, so its shape is not declared here and callers must
     * inspect it themselves.
     */
    @FormUrlEncoded
    @POST("language_controller.php")
    Observable<Object> getLanguageValues(@Field("getLanguageValues") String getLanguageValues, @Field("society_id") String societyId,
                                         @Field("country_id") String countryId, @Field("language_id") String languageId);

    /**
     * country, state and city ids and device go with the user and unit.
     */
    @FormUrlEncoded
    @POST("app_menu_controller.php")
    Observable<HomeMenuResponse> getHomeMenu(@Field("getAppMenu") String getAppMenu, @Field("society_id") String societyId,
                                             @Field("user_id") String userId, @Field("unit_id") String unitId,
                                             @Field("country_id") String countryId, @Field("state_id") String stateId,
                                             @Field("city_id") String cityId, @Field("device") String device,
                                             @Field("language_id") String languageId);

    /**
     * block_id narrows the sliders within the society.
     */
    @FormUrlEncoded
    @POST("slider_controller.php")
    Observable<SliderResponse> getSliderData(@Field("getSlider") String getSlider, @Field("society_id") String societyId,
                                             @Field("block_id") String blockId, @Field("language_id") String languageId);

    /**
     * Identifies the user by id and by mobile with country code; the answer is a LogoutResponse.
     */
    @FormUrlEncoded
    @POST("login_controller.php")
    Observable<LogoutResponse> user_logout(@Field("user_logout") String userLogout, @Field("user_id") String userId,
                                           @Field("user_mobile") String userMobile, @Field("country_code") String countryCode,
                                           @Field("language_id") String languageId);

    /**
     * app_version, app_version_name, phone_model and phone_brand go as strings beside user_token.
     */
    @FormUrlEncoded
    @POST("login_controller.php")
    Observable<MyUnitResponse> getMyUnits(@Field("getMultiUnitsNew") String getMultiUnitsNew, @Field("user_mobile") String userMobile,
                                          @Field("country_code") String countryCode, @Field("user_id") String userId,
                                          @Field("user_token") String userToken, @Field("society_id") String societyId,
                                          @Field("app_version") String appVersion, @Field("app_version_name") String appVersionName,
                                          @Field("phone_model") String phoneModel, @Field("phone_brand") String phoneBrand,
                                          @Field("language_id") String languageId);

    /**
     * The action field is balancesheet_pdf, sent with user_type.
     */
    @FormUrlEncoded
    @POST("balancesheet_controller.php")
    Observable<BalanceSheetCatResponse> getBalanceCategory(@Field("balancesheet_pdf") String balancesheetPdf, @Field("user_type") String userType,
                                                           @Field("user_id") String userId, @Field("society_id") String societyId,
                                                           @Field("language_id") String languageId);

    /**
     * family_user_id names the member approved, and user_id goes with it.
     */
    @FormUrlEncoded
    @POST("family_controller.php")
    Observable<CommonResponse> approveFamilyMember(@Field("approveFamilyMember") String approveFamilyMember,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("family_user_id") String familyUserId,
            @Field("language_id") String languageId);

    /**
     * Every profile field is sent again; a null one is left out of the form rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<CommonResponse> editProfile(@Field("editProfile") String editProfile,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("user_full_name") String userFullName,
            @Field("user_first_name") String userFirstName,
            @Field("user_last_name") String userLastName,
            @Field("member_date_of_birth") String memberDateOfBirth,
            @Field("gender") String gender,
            @Field("user_email") String userEmail,
            @Field("user_mobile") String userMobile,
            @Field("user_profile_pic") String userProfilePic,
            @Field("alt_mobile") String altMobile,
            @Field("blood_group") String bloodGroup,
            @Field("country_code") String countryCode,
            @Field("country_code_alt") String countryCodeAlt,
            @Field("designation") String designation,
            @Field("user_type") String userType,
            @Field("owner_mobile") String ownerMobile,
            @Field("facebook") String facebook,
            @Field("instagram") String instagram,
            @Field("linkedin") String linkedin,
            @Field("language_id") String languageId);

    /**
     * read_status is a string sent with user, society and unit.
     */
    @FormUrlEncoded
    @POST("timeline_notification_controller.php")
    Observable<NotificationResponse> getNotificationTimeline(@Field("getNotificationTimeline") String getNotificationTimeline,
                                                             @Field("user_id") String userId, @Field("read_status") String readStatus,
                                                             @Field("society_id") String societyId, @Field("unit_id") String unitId,
                                                             @Field("language_id") String languageId);

    /**
     * user_notification_id is the last parameter, after language_id, so positional arguments must
     * follow this order.
     */
    @FormUrlEncoded
    @POST("timeline_notification_controller.php")
    Observable<CommonResponse> getRequestToDeleteNotificationTimeline(@Field("requestToDeleteNotificationTimeline") String requestToDeleteNotificationTimeline,
                                                                      @Field("user_id") String userId, @Field("society_id") String societyId,
                                                                      @Field("unit_id") String unitId, @Field("language_id") String languageId,
                                                                      @Field("user_notification_id") String userNotificationId);

    /**
     * Same fields as the single-delete request without user_notification_id.
     */
    @FormUrlEncoded
    @POST("timeline_notification_controller.php")
    Observable<CommonResponse> getrequestToDeleteAllNotificationTimeline(@Field("requestToDeleteAllNotificationTimeline") String requestToDeleteAllNotificationTimeline,
                                                                         @Field("user_id") String userId, @Field("society_id") String societyId,
                                                                         @Field("unit_id") String unitId, @Field("language_id") String languageId);

    /**
     * amount goes as a string beside balancesheet_id and the user's mobile.
     */
    @FormUrlEncoded
    @POST("payment_controller.php")
    Observable<PaymentGatewayResponse> getPaymentGateway(@Field("getMerchantDetailsNew") String getMerchantDetailsNew,
                                                         @Field("balancesheet_id") String balancesheetId, @Field("amount") String amount,
                                                         @Field("society_id") String societyId, @Field("user_mobile") String userMobile,
                                                         @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * Posts setEmail with user_id, language_id and user_email but no society_id. updateMyEmail
     * posts the same action with society_id and a different parameter order.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<CommonResponse> apply(@Field("setEmail") String setEmail, @Field("user_id") String userId,
                                     @Field("language_id") String languageId, @Field("user_email") String userEmail);

    /**
     * Same setEmail action as apply, with society_id added.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<CommonResponse> updateMyEmail(@Field("setEmail") String setEmail, @Field("user_id") String userId, @Field("user_email") String userEmail,
                                             @Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * Every amount is a string; use_wallet_balance is a boolean sent as true or false. With this
     * many parameters, positional order must be checked against the list, and nulls are left out.
     */
    @FormUrlEncoded
    @POST("payment_controller.php")
    Observable<CommonResponse> paymentTransactions(
                                                  @Field("pay") String pay, @Field("society_id") String societyId,
                                                  @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                  @Field("payment_for") String paymentFor,
                                                  @Field("payment_for_name") String paymentForName,
                                                  @Field("payment_type_for") String paymentTypeFor,
                                                  @Field("txn_id") String txnId,
                                                  @Field("payment_desc") String paymentDesc,
                                                  @Field("user_name") String userName,
                                                  @Field("user_mobile") String userMobile,
                                                  @Field("user_email") String userEmail,
                                                  @Field("bank_ref_num") String bankRefNum,
                                                  @Field("bank_code") String bankCode,
                                                  @Field("card_num") String cardNum,
                                                  @Field("name_on_card") String nameOnCard,
                                                  @Field("issuing_bank") String issuingBank,
                                                  @Field("payment_status") String paymentStatus,
                                                  @Field("error_message") String errorMessage,
                                                  @Field("payment_discount") String paymentDiscount,
                                                  @Field("payment_amount") String paymentAmount,
                                                  @Field("receive_bill_id") String receiveBillId,
                                                  @Field("receive_maintenance_id") String receiveMaintenanceId,
                                                  @Field("balancesheet_id") String balancesheetId,
                                                  @Field("month") String month,
                                                  @Field("booked_date") String bookedDate,
                                                  @Field("facility_type") String facilityType,
                                                  @Field("person") String person,
                                                  @Field("facility_id") String facilityId,
                                                  @Field("block_unit_name") String blockUnitName,
                                                  @Field("penalty_id") String penaltyId,
                                                  @Field("bill_master_id") String billMasterId,
                                                  @Field("maintenance_id") String maintenanceId,
                                                  @Field("late_fee") String lateFee,
                                                  @Field("event_day_id") String eventDayId,
                                                  @Field("event_id") String eventId,
                                                  @Field("booking_start_time_days") String bookingStartTimeDays,
                                                  @Field("booking_end_time_days") String bookingEndTimeDays,
                                                  @Field("booking_selected_ids") String bookingSelectedIds,
                                                  @Field("maintenance_amount") String maintenanceAmount,
                                                  @Field("custom_amount") String customAmount,
                                                  @Field("payment_mode") String paymentMode,
                                                  @Field("transaction_charges") String transactionCharges,
                                                  @Field("discount_amount") String discountAmount,
                                                  @Field("use_wallet_balance") boolean useWalletBalance,
                                                  @Field("wallet_amount") String walletAmount,
                                                  @Field("wallet_amount_used") String walletAmountUsed,
                                                  @Field("language_id") String languageId);

    /**
     * Maintenance entries for the society, unit and user.
     */
    @FormUrlEncoded
    @POST("maintenance_controller.php")
    Observable<MaintenanceResponse> getMaintenanceList(@Field("getMaintenanceList") String getMaintenanceList, @Field("society_id") String societyId,
                                                       @Field("unit_id") String unitId, @Field("user_id") String userId,
                                                       @Field("language_id") String languageId);

    /**
     * maintenance_id and receive_maintenance_id together pick the entry.
     */
    @FormUrlEncoded
    @POST("maintenance_controller.php")
    Observable<MaintenanceDetailsResponse> getMaintenanceDetails(@Field("getMaintenanceDetailsNew") String getMaintenanceDetailsNew,
                                                                 @Field("unit_id") String unitId, @Field("society_id") String societyId,
                                                                 @Field("maintenance_id") String maintenanceId, @Field("user_id") String userId,
                                                                 @Field("receive_maintenance_id") String receiveMaintenanceId,
                                                                 @Field("language_id") String languageId);

    /**
     * Bills for the society, unit and user.
     */
    @FormUrlEncoded
    @POST("bill_controller.php")
    Observable<BillResponse> getBillList(@Field("getBillList") String getBillList, @Field("society_id") String societyId,
                                         @Field("unit_id") String unitId, @Field("user_id") String userId,
                                         @Field("language_id") String languageId);

    /**
     * receive_bill_id and bill_master_id pick the bill; country_id goes along.
     */
    @FormUrlEncoded
    @POST("bill_controller.php")
    Observable<BillResponse> getBillListDetails(@Field("getBillDetailsNew") String getBillDetailsNew, @Field("unit_id") String unitId,
                                                @Field("society_id") String societyId, @Field("user_id") String userId,
                                                @Field("receive_bill_id") String receiveBillId, @Field("bill_master_id") String billMasterId,
                                                @Field("country_id") String countryId, @Field("language_id") String languageId);

    /**
     * Society-wide; no user id is sent.
     */
    @FormUrlEncoded
    @POST("serviceProviderController.php")
    Observable<ServiceProviderResponse> getLocalServiceProviders(@Field("getLocalServiceProviders") String getLocalServiceProviders,
                                                                 @Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * The Java names categoryId and subCategoryId are sent as local_service_provider_id and
     * local_service_provider_sub_id. Coordinates go as strings.
     */
    @FormUrlEncoded
    @POST("serviceProviderController.php")
    Observable<ServiceProviderDetailsResponse> getServiceProviderUserNew(@Field("getServiceProviderUserNew") String getServiceProviderUserNew,
                                                                         @Field("society_id") String societyId, @Field("language_id") String languageId,
                                                                         @Field("company_name") String companyName, @Field("user_id") String userId,
                                                                         @Field("latitude") String latitude, @Field("longitude") String longitude,
                                                                         @Field("local_service_provider_id") String categoryId,
                                                                         @Field("local_service_provider_sub_id") String subCategoryId);

    /**
     * service_provider_users_id picks the provider.
     */
    @FormUrlEncoded
    @POST("serviceProviderController.php")
    Observable<ServiceProviderDetailsResponse> getServiceProviderDetails(@Field("getServiceProviderDetails") String getServiceProviderDetails,
                                                                         @Field("society_id") String societyId, @Field("language_id") String languageId,
                                                                         @Field("user_id") String userId,
                                                                         @Field("service_provider_users_id") String serviceProviderUsersId);

    /**
     * The Java name serviceProviderIds still maps to one service_provider_users_id field, so
     * several ids must be packed into one string.
     */
    @FormUrlEncoded
    @POST("serviceProviderController.php")
    Observable<CommonResponse> requestForCall(@Field("addCallRequest") String addCallRequest, @Field("society_id") String societyId,
                                              @Field("user_id") String userId, @Field("country_code") String countryCode,
                                              @Field("user_mobile") String mobile, @Field("user_name") String userName,
                                              @Field("service_provider_users_id") String serviceProviderIds, @Field("language_id") String languageId);

    /**
     * Same category, sub category and coordinate fields as getServiceProviderUserNew, for map
     * data.
     */
    @FormUrlEncoded
    @POST("serviceProviderController.php")
    Observable<NearByServiceProviderResponse> getServiceProviderUserMapData(@Field("getServiceProviderUserMapData") String getServiceProviderUserMapData,
                                                                            @Field("society_id") String societyId, @Field("user_id") String userId,
                                                                            @Field("local_service_provider_id") String categoryId,
                                                                            @Field("local_service_provider_sub_id") String subCategoryId,
                                                                            @Field("latitude") String latitude, @Field("longitude") String longitude,
                                                                            @Field("language_id") String languageId);

    /**
     * rating_star is a string, not a number, and rating_comment goes with it.
     */
    @FormUrlEncoded
    @POST("serviceProviderController.php")
    Observable<CommonResponse> addRatingServiceProvider(@Field("addReview") String addReview, @Field("society_id") String societyId,
                                                        @Field("service_provider_users_id") String serviceProviderUsersId,
                                                        @Field("user_id") String userId, @Field("user_name") String userName,
                                                        @Field("country_code") String countryCode, @Field("user_mobile") String mobile,
                                                        @Field("rating_star") String rating, @Field("rating_comment") String comment,
                                                        @Field("language_id") String languageId);

    /**
     * radius and type are strings, and the category ids filter the items.
     */
    @FormUrlEncoded
    @POST("classifiedController.php")
    Observable<OtherClassifiedItemsResponse> getOtherUserClassifiedItemsNew(@Field("getOtherUserClassifiedItemsNew") String getOtherUserClassifiedItemsNew,
                                                                            @Field("user_id") String userId, @Field("society_id") String societyId,
                                                                            @Field("type") String type, @Field("radius") String radius,
                                                                            @Field("classified_category_id") String categoryId,
                                                                            @Field("classified_sub_category_id") String subCategoryId,
                                                                            @Field("language_id") String languageId);

    /**
     * Only the action and language are sent.
     */
    @FormUrlEncoded
    @POST("classifiedController.php")
    Observable<ClassiFiedResponse> getClassifiedCategory(@Field("getClassifiedCategories") String getClassifiedCategories,
                                                         @Field("language_id") String languageId);

    /**
     * classified_category_id picks the parent category.
     */
    @FormUrlEncoded
    @POST("classifiedController.php")
    Observable<ClassiFiedSubcategoryResponse> getClassifiedsubCategory(@Field("getClassifiedSubCategories") String getClassifiedSubCategories,
                                                                       @Field("classified_category_id") String categoryId,
                                                                       @Field("language_id") String languageId);

    /**
     * The action field is getUserClassifiedItems.
     */
    @FormUrlEncoded
    @POST("classifiedController.php")
    Observable<MyClassifiedItemsResponse> getMyclassifiedItems(@Field("getUserClassifiedItems") String getUserClassifiedItems,
                                                               @Field("society_id") String societyId, @Field("user_id") String userId,
                                                               @Field("language_id") String languageId);

    /**
     * classified_master_id picks the item.
     */
    @FormUrlEncoded
    @POST("classifiedController.php")
    Observable<CommonResponse> deleteUserClassifiedItem(@Field("deleteUserClassifiedItem") String deleteUserClassifiedItem,
                                                        @Field("society_id") String societyId, @Field("user_id") String userId,
                                                        @Field("classified_master_id") String classifiedMasterId,
                                                        @Field("language_id") String languageId);

    /**
     * No society_id is sent; image_url_old and image go with classified_master_id.
     */
    @FormUrlEncoded
    @POST("classifiedController.php")
    Observable<CommonResponse> deleteImage(@Field("deleteImage") String deleteImage, @Field("classified_master_id") String classifiedMasterId,
                                           @Field("user_id") String userId, @Field("image_url_old") String imageUrlOld,
                                           @Field("image") String image, @Field("language_id") String languageId);

    /**
     * photos is a list of file parts, and the rest are text parts.
     */
    @Multipart
    @POST("classifiedController.php")
    Observable<CommonResponse> addClassifiedItems(@Part("addClassifiedItem") RequestBody addClassifiedItem,
                                                  @Part("classified_category_id") RequestBody categoryId,
                                                  @Part("classified_sub_category_id") RequestBody subCategoryId,
                                                  @Part("society_id") RequestBody societyId, @Part("user_id") RequestBody userId,
                                                  @Part("city_id") RequestBody cityId, @Part("classified_add_title") RequestBody title,
                                                  @Part("classified_describe_selling") RequestBody description,
                                                  @Part("classified_brand_name") RequestBody brand,
                                                  @Part("classified_manufacturing_year") RequestBody year,
                                                  @Part("classified_features") RequestBody features,
                                                  @Part("classified_expected_price") RequestBody price,
                                                  @Part List<MultipartBody.Part> photos, @Part("user_name") RequestBody userName,
                                                  @Part("country_code") RequestBody countryCode, @Part("product_type") RequestBody productType,
                                                  @Part("user_mobile") RequestBody mobile, @Part("language_id") RequestBody languageId);

    /**
     * Same parts as addClassifiedItems plus classified_master_id and image_update.
     */
    @Multipart
    @POST("classifiedController.php")
    Observable<CommonResponse> editClassifiedItem(@Part("editClassifiedItem") RequestBody editClassifiedItem,
                                                  @Part("classified_master_id") RequestBody classifiedMasterId,
                                                  @Part("image_update") RequestBody imageUpdate,
                                                  @Part("classified_category_id") RequestBody categoryId,
                                                  @Part("classified_sub_category_id") RequestBody subCategoryId,
                                                  @Part("society_id") RequestBody societyId, @Part("user_id") RequestBody userId,
                                                  @Part("city_id") RequestBody cityId, @Part("classified_add_title") RequestBody title,
                                                  @Part("classified_describe_selling") RequestBody description,
                                                  @Part("classified_brand_name") RequestBody brand,
                                                  @Part("classified_manufacturing_year") RequestBody year,
                                                  @Part("classified_features") RequestBody features,
                                                  @Part("classified_expected_price") RequestBody price,
                                                  @Part List<MultipartBody.Part> photos, @Part("user_name") RequestBody userName,
                                                  @Part("country_code") RequestBody countryCode, @Part("product_type") RequestBody productType,
                                                  @Part("user_mobile") RequestBody mobile, @Part("language_id") RequestBody languageId);

    /**
     * Complaints for the society and user.
     */
    @FormUrlEncoded
    @POST("complainController.php")
    Observable<ComplainResponse> getComplain(@Field("getComplain") String getComplain, @Field("society_id") String societyId,
                                             @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * complain_id picks the complaint.
     */
    @FormUrlEncoded
    @POST("complainController.php")
    Observable<ComplainResponse> getComplainDetails(@Field("getComplainDetails") String getComplainDetails, @Field("society_id") String societyId,
                                                    @Field("user_id") String userId, @Field("complain_id") String complainId,
                                                    @Field("language_id") String languageId);

    /**
     * Categories for the society.
     */
    @FormUrlEncoded
    @POST("complainController.php")
    Observable<ComplainCategoryResponce> getComplainCategory(@Field("getComplainCategory") String getComplainCategory,
                                                             @Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * The answer is a ComplainResponse, not a CommonResponse.
     */
    @FormUrlEncoded
    @POST("complainController.php")
    Observable<ComplainResponse> deleteComplain(@Field("deleteComplain") String deleteComplain, @Field("society_id") String societyId,
                                                @Field("user_id") String userId, @Field("complain_id") String complainId,
                                                @Field("language_id") String languageId);

    /**
     * The title part name is spelled compalain_title. photo and voice are optional file parts.
     */
    @Multipart
    @POST("complainController.php")
    Observable<ComplainResponse> addComplain(@Part("addComplainNew") RequestBody addComplainNew, @Part("society_id") RequestBody societyId,
                                             @Part("compalain_title") RequestBody title, @Part("complain_description") RequestBody description,
                                             @Part("complain_id") RequestBody complainId, @Part("complain_unit_no") RequestBody unitName,
                                             @Part("unit_id") RequestBody unitId, @Part("user_id") RequestBody userId,
                                             @Part("company_name") RequestBody companyName, @Part("complaint_category") RequestBody categoryId,
                                             @Part MultipartBody.Part photo, @Part MultipartBody.Part voice,
                                             @Part("language_id") RequestBody languageId);

    /**
     * Adds complain_status to the parts, with the same compalain_title spelling as addComplain.
     */
    @Multipart
    @POST("complainController.php")
    Observable<ComplainResponse> editComplain(@Part("editComplainNew") RequestBody editComplainNew, @Part("society_id") RequestBody societyId,
                                              @Part("complain_id") RequestBody complainId, @Part("compalain_title") RequestBody title,
                                              @Part("complain_description") RequestBody description, @Part MultipartBody.Part photo,
                                              @Part("unit_id") RequestBody unitId, @Part("user_id") RequestBody userId,
                                              @Part("company_name") RequestBody companyName, @Part("complaint_category") RequestBody categoryId,
                                              @Part("complain_status") RequestBody status, @Part MultipartBody.Part voice,
                                              @Part("language_id") RequestBody languageId);

    /**
     * Facilities for the society and user.
     */
    @FormUrlEncoded
    @POST("facilityController.php")
    Observable<FacilityResponse> getFacility(@Field("getFacility") String getFacility, @Field("society_id") String societyId,
                                             @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * The action field is getMyBookings.
     */
    @FormUrlEncoded
    @POST("facilityController.php")
    Observable<MyFacilityResponse> getMyFacility(@Field("getMyBookings") String getMyBookings, @Field("society_id") String societyId,
                                                 @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * facility_id picks the facility.
     */
    @FormUrlEncoded
    @POST("facilityController.php")
    Observable<FacilityFullDetailsResponse> getFacilityDetails(@Field("getFacilityDetails") String getFacilityDetails,
                                                               @Field("society_id") String societyId, @Field("user_id") String userId,
                                                               @Field("facility_id") String facilityId, @Field("language_id") String languageId);

    /**
     * user_type goes with the user and unit.
     */
    @FormUrlEncoded
    @POST("survey_controller.php")
    Observable<SurveyListResponse> getSurveyList(@Field("getSurvey") String getSurvey, @Field("society_id") String societyId,
                                                 @Field("user_type") String userType, @Field("user_id") String userId,
                                                 @Field("unit_id") String unitId, @Field("language_id") String languageId);

    /**
     * unpaid_only is a string flag.
     */
    @FormUrlEncoded
    @POST("penalty_controller.php")
    Observable<PenaltyResponse> getPenaltyList(@Field("getPenaltyList") String getPenaltyList, @Field("society_id") String societyId,
                                               @Field("unit_id") String unitId, @Field("user_id") String userId,
                                               @Field("unpaid_only") String unpaidOnly, @Field("language_id") String languageId);

    /**
     * The action field is spelled getCatgory.
     */
    @FormUrlEncoded
    @POST("profession_controller.php")
    Observable<ProfessionCategoryResponse> getProfessionCat(@Field("getCatgory") String getCatgory, @Field("society_id") String societyId,
                                                            @Field("language_id") String languageId);

    /**
     * business_type and its _other text go with company coordinates as strings.
     */
    @FormUrlEncoded
    @POST("profession_controller.php")
    Observable<CommonResponse> setProfileDataAndCompanyData(@Field("updateBusinessDetails") String updateBusinessDetails,
                                                            @Field("society_id") String societyId, @Field("company_latitude") String companyLatitude,
                                                            @Field("company_longitude") String companyLongitude, @Field("unit_id") String unitId,
                                                            @Field("user_id") String userId, @Field("business_type") String businessType,
                                                            @Field("business_type_other") String businessTypeOther,
                                                            @Field("designation") String designation, @Field("company_address") String companyAddress,
                                                            @Field("user_mobile") String userMobile, @Field("language_id") String languageId);

    /**
     * This call and the five privacy calls after it send the same eight fields and differ only in
     * their action field name.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<CommonResponse> updatePrivacy(@Field("changePrivacy") String changePrivacy,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("country_code") String countryCode,
            @Field("user_mobile") String userMobile,
            @Field("status") String status,
            @Field("language_id") String languageId);

    /**
     * The action field is changePrivacyVisitor, with the same fields as updatePrivacy.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<CommonResponse> changePrivacyVisitor(@Field("changePrivacyVisitor") String changePrivacyVisitor,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("country_code") String countryCode,
            @Field("user_mobile") String userMobile,
            @Field("status") String status,
            @Field("language_id") String languageId);

    /**
     * The action field is changePrivacyVisitorGroup, with the same fields as updatePrivacy.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<CommonResponse> changePrivacyVisitorGroup(@Field("changePrivacyVisitorGroup") String changePrivacyVisitorGroup,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("country_code") String countryCode,
            @Field("user_mobile") String userMobile,
            @Field("status") String status,
            @Field("language_id") String languageId);

    /**
     * The action field is changeDOBPrivacy, with the same fields as updatePrivacy.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<CommonResponse> updatePrivacyDob(@Field("changeDOBPrivacy") String changeDOBPrivacy,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("country_code") String countryCode,
            @Field("user_mobile") String userMobile,
            @Field("status") String status,
            @Field("language_id") String languageId);

    /**
     * The action field is changePrivacyTenant, with the same fields as updatePrivacy.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<CommonResponse> privaetForTenants(@Field("changePrivacyTenant") String changePrivacyTenant,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("country_code") String countryCode,
            @Field("user_mobile") String userMobile,
            @Field("status") String status,
            @Field("language_id") String languageId);

    /**
     * The action field is changeChildSecurityPrivacy, with the same fields as updatePrivacy.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<CommonResponse> changeChildSecurityPrivacy(@Field("changeChildSecurityPrivacy") String changeChildSecurityPrivacy,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("country_code") String countryCode,
            @Field("user_mobile") String userMobile,
            @Field("status") String status,
            @Field("language_id") String languageId);

    /**
     * The action field is changePrivacyGatekeeper, with the same fields as updatePrivacy.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<CommonResponse> privaetForGatekeeper(@Field("changePrivacyGatekeeper") String changePrivacyGatekeeper,
            @Field("society_id") String societyId,
            @Field("user_id") String userId,
            @Field("unit_id") String unitId,
            @Field("country_code") String countryCode,
            @Field("user_mobile") String userMobile,
            @Field("status") String status,
            @Field("language_id") String languageId);

    /**
     * switchCloseGatekeeper on unit_controller.php, with unit_status.
     */
    @FormUrlEncoded
    @POST("unit_controller.php")
    Observable<CommonResponse> getCloseApartment(@Field("switchCloseGatekeeper") String switchCloseGatekeeper,
            @Field("unit_status") String unitStatus,
            @Field("unit_id") String unitId,
            @Field("user_id") String userId,
            @Field("user_name") String userName,
            @Field("society_id") String societyId,
            @Field("language_id") String languageId);

    /**
     * Removes for the society, unit and user.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<CommonResponse> deleteTenant(@Field("deleteTenant") String deleteTenant,
            @Field("society_id") String societyId,
            @Field("unit_id") String unitId,
            @Field("user_id") String userId,
            @Field("language_id") String languageId);
    /**
     * Votings for the society, user and unit.
     */
    @FormUrlEncoded
    @POST("voting_controller.php")
    Observable<VotingListResponse> getVotingList(@Field("getVotingList") String getVotingList, @Field("society_id") String societyId,
                                                 @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                 @Field("language_id") String languageId);

    /**
     * Elections for the society, user and unit.
     */
    @FormUrlEncoded
    @POST("election_controller.php")
    Observable<ElectionResponse> getElectionList(@Field("getElectionList") String getElectionList, @Field("society_id") String societyId,
                                                 @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                 @Field("language_id") String languageId);

    /**
     * The action field is getGameNew.
     */
    @FormUrlEncoded
    @POST("housie_controller.php")
    Observable<HousieGameInfoResponse> getHousieGameInfo(@Field("getGameNew") String getGameNew, @Field("society_id") String societyId,
                                                         @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * The action field is getKbgGameList.
     */
    @FormUrlEncoded
    @POST("kbg_controller.php")
    Observable<KBGGameListResponse> getKBGGameList(@Field("getKbgGameList") String getKbgGameList, @Field("society_id") String societyId,
                                                   @Field("user_id") String userId, @Field("language_id") String languageId);

    /**
     * voting_id picks the voting.
     */
    @FormUrlEncoded
    @POST("voting_controller.php")
    Observable<VotingOptionResponse> getVotingOptions(@Field("getVotingOptions") String getVotingOptions, @Field("society_id") String societyId,
                                                      @Field("voting_id") String votingId, @Field("user_id") String userId,
                                                      @Field("language_id") String languageId);

    /**
     * No language_id is sent; voting_option_id carries the choice.
     */
    @FormUrlEncoded
    @POST("voting_controller.php")
    Observable<CommonResponse> addVote(@Field("addVote") String addVote, @Field("society_id") String societyId,
                                       @Field("voting_id") String votingId, @Field("voting_option_id") String votingOptionId,
                                       @Field("user_id") String userId, @Field("unit_id") String unitId);

    /**
     * Emits an ElectionResultResponse, the type getElectionResult also uses.
     */
    @FormUrlEncoded
    @POST("voting_controller.php")
    Observable<ElectionResultResponse> getVotingResult(@Field("getVotingResult") String getVotingResult, @Field("society_id") String societyId,
                                                       @Field("voting_id") String votingId, @Field("language_id") String languageId);

    /**
     * No language_id is sent.
     */
    @FormUrlEncoded
    @POST("election_controller.php")
    Observable<CommonResponse> getElectionStatus(@Field("getElectionStatus") String getElectionStatus, @Field("society_id") String societyId,
                                                 @Field("election_id") String electionId, @Field("user_id") String userId);

    /**
     * nomination_reason goes as text.
     */
    @FormUrlEncoded
    @POST("election_controller.php")
    Observable<CommonResponse> applyElection(@Field("applyElection") String applyElection, @Field("society_id") String societyId,
                                             @Field("election_id") String electionId, @Field("user_id") String userId,
                                             @Field("unit_id") String unitId, @Field("nomination_reason") String nominationReason);

    /**
     * Emits a VotingOptionResponse, the type getVotingOptions also uses.
     */
    @FormUrlEncoded
    @POST("election_controller.php")
    Observable<VotingOptionResponse> getElectionOptions(@Field("getElectionOptions") String getElectionOptions, @Field("society_id") String societyId,
                                                        @Field("election_id") String electionId, @Field("user_id") String userId);

    /**
     * Same field set as addVote, keyed by election_id.
     */
    @FormUrlEncoded
    @POST("election_controller.php")
    Observable<CommonResponse> addElectionVote(@Field("addElectionVote") String addElectionVote, @Field("society_id") String societyId,
                                               @Field("election_id") String electionId, @Field("voting_option_id") String votingOptionId,
                                               @Field("user_id") String userId, @Field("unit_id") String unitId);

    /**
     * Same answer type as getVotingResult.
     */
    @FormUrlEncoded
    @POST("election_controller.php")
    Observable<ElectionResultResponse> getElectionResult(@Field("getElectionResult") String getElectionResult, @Field("society_id") String societyId,
                                                         @Field("election_id") String electionId, @Field("language_id") String languageId);

    /**
     * room_id picks the room.
     */
    @FormUrlEncoded
    @POST("housie_controller.php")
    Observable<HousieJoinRoomResponse> joinRoom(@Field("joinRoom") String joinRoom, @Field("society_id") String societyId,
                                                @Field("user_id") String userId, @Field("room_id") String roomId,
                                                @Field("user_name") String userName, @Field("language_id") String languageId);

    /**
     * room_id and user_name go with it.
     */
    @FormUrlEncoded
    @POST("housie_controller.php")
    Observable<HousieRulesResponse> getRules(@Field("getRules") String getRules, @Field("society_id") String societyId,
                                             @Field("user_id") String userId, @Field("room_id") String roomId,
                                             @Field("user_name") String userName, @Field("language_id") String languageId);

    /**
     * master_rule_id names the rule claimed.
     */
    @FormUrlEncoded
    @POST("housie_controller.php")
    Observable<CommonResponse> claimTicket(@Field("claimTicket") String claimTicket, @Field("society_id") String societyId,
                                           @Field("user_id") String userId, @Field("room_id") String roomId,
                                           @Field("user_name") String userName, @Field("master_rule_id") String masterRuleId,
                                           @Field("language_id") String languageId);

    /**
     * room_id picks the room.
     */
    @FormUrlEncoded
    @POST("housie_controller.php")
    Observable<HousieJoinRoomResponse> getJoinUsers(@Field("getJoinUsers") String getJoinUsers, @Field("society_id") String societyId,
                                                    @Field("room_id") String roomId, @Field("language_id") String languageId);

    /**
     * kbg_game_id picks the game.
     */
    @FormUrlEncoded
    @POST("kbg_controller.php")
    Observable<KBGGameResultHistoryResponse> getKBGGameResult(@Field("getKbgGameResult") String getKbgGameResult, @Field("society_id") String societyId,
                                                              @Field("kbg_game_id") String kbgGameId, @Field("language_id") String languageId);

    /**
     * survey_id picks the survey.
     */
    @FormUrlEncoded
    @POST("survey_controller.php")
    Observable<SurveyQuestionResponse> getSurveyQuestion(@Field("getSurveyQuestion") String getSurveyQuestion, @Field("society_id") String societyId,
                                                         @Field("survey_id") String surveyId, @Field("user_id") String userId,
                                                         @Field("language_id") String languageId);

    /**
     * One survey_question_id and one survey_option_id go per call.
     */
    @FormUrlEncoded
    @POST("survey_controller.php")
    Observable<CommonResponse> addSurveyAnswer(@Field("addSurveyAnswer") String addSurveyAnswer, @Field("society_id") String societyId,
                                               @Field("survey_id") String surveyId, @Field("user_id") String userId,
                                               @Field("unit_id") String unitId, @Field("survey_question_id") String surveyQuestionId,
                                               @Field("survey_option_id") String surveyOptionId, @Field("language_id") String languageId);

    /**
     * survey_id picks the survey.
     */
    @FormUrlEncoded
    @POST("survey_controller.php")
    Observable<SurveyResultResponse> getSurveyResult(@Field("getSurveyResult") String getSurveyResult, @Field("society_id") String societyId,
                                                     @Field("survey_id") String surveyId, @Field("language_id") String languageId);

    /**
     * kbg_game_id picks the game.
     */
    @FormUrlEncoded
    @POST("kbg_controller.php")
    Observable<KBGQuestionResponse> getKBGQuestion(@Field("getKbgQuestion") String getKbgQuestion, @Field("society_id") String societyId,
                                                   @Field("user_id") String userId, @Field("kbg_game_id") String kbgGameId,
                                                   @Field("language_id") String languageId);

    /**
     * winning_point is a string.
     */
    @FormUrlEncoded
    @POST("kbg_controller.php")
    Observable<KBGSubmitResultResponse> submitKBGResult(@Field("submitKbgResult") String submitKbgResult, @Field("society_id") String societyId,
                                                        @Field("user_id") String userId, @Field("user_name") String userName,
                                                        @Field("kbg_game_id") String kbgGameId, @Field("winning_point") String winningPoint,
                                                        @Field("language_id") String languageId);

    /**
     * unitPhoto is the last part, after language_id, and may be null.
     */
    @Multipart
    @POST("bill_controller.php")
    Observable<CommonResponse> calculateBillUnit(@Part("calculateBillUnit") RequestBody calculateBillUnit, @Part("society_id") RequestBody societyId,
                                                 @Part("unit_id") RequestBody unitId, @Part("user_id") RequestBody userId,
                                                 @Part("receive_bill_id") RequestBody receiveBillId,
                                                 @Part("current_unit_read") RequestBody currentUnitRead,
                                                 @Part("language_id") RequestBody languageId, @Part MultipartBody.Part unitPhoto);

    /**
     * No society_id is sent; radius and coordinates are strings.
     */
    @FormUrlEncoded
    @POST("member_controller.php")
    Observable<GeoTagMembersResponse> getGeoMembersTag(@Field("getgeoTag") String getgeoTag,
                                                       @Field("latitude") String latitude, @Field("longitude") String longitude,
                                                       @Field("city_id") String cityId, @Field("area_id") String areaId,
                                                       @Field("radius") String radius, @Field("my_team") String myTeam,
                                                       @Field("new_member") String newMember, @Field("user_id") String userId,
                                                       @Field("other_user_id") String otherUserId, @Field("language_id") String languageId);

    /**
     * The path names the action, with no action field.
     */
    @FormUrlEncoded
    @POST("getOfferCategoryList")
    Observable<CategoryListResponse> getOfferCategoryList(@Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * The path names the action, with no action field.
     */
    @FormUrlEncoded
    @POST("getOfferStoreList")
    Observable<StoreListResponse> getOfferStoreList(@Field("society_id") String societyId, @Field("language_id") String languageId);

    /**
     * page is a string.
     */
    @FormUrlEncoded
    @POST("getCategoryOffers")
    Observable<CategoryOfferListResponse> getCategoryOffers(@Field("category_id") String categoryId, @Field("page") String page,
                                                            @Field("language_id") String languageId);

    /**
     * page is a string.
     */
    @FormUrlEncoded
    @POST("getStoreOffers")
    Observable<StoreOfferResponse> getStoreOffers(@Field("store_id") String storeId, @Field("page") String page,
                                                  @Field("language_id") String languageId);

    /**
     * No language_id is sent.
     */
    @FormUrlEncoded
    @POST("login_controller.php")
    Observable<MyUnitResponse> getMyUnit(@Field("getMyUnitNew") String getMyUnitNew, @Field("society_id") String societyId,
                                         @Field("user_id") String userId);

    /**
     * is_voice_otp is a string.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<CommonResponse> sendChangeMobileOtp(@Field("sendChangeMobileOtp") String sendChangeMobileOtp,
                                                   @Field("society_id") String societyId, @Field("user_id") String userId,
                                                   @Field("country_code") String countryCode, @Field("user_mobile") String userMobile,
                                                   @Field("is_voice_otp") String otpBy, @Field("language_id") String languageId);

    /**
     * otp and user_token go with the new mobile; the answer is a LoginResponse.
     */
    @FormUrlEncoded
    @POST("user_controller.php")
    Observable<LoginResponse> verifyChangeMobile(@Field("verifyChangeMobile") String verifyChangeMobile,
                                                 @Field("society_id") String societyId, @Field("user_id") String userId,
                                                 @Field("country_code") String countryCode, @Field("user_mobile") String userMobile,
                                                 @Field("user_email") String userEmail, @Field("alt_mobile") String altMobile,
                                                 @Field("otp") String otp, @Field("user_token") String userToken,
                                                 @Field("language_id") String languageId);

    /**
     * The action field is searchBusiness.
     */
    @FormUrlEncoded
    @POST("profession_controller.php")
    Observable<OccupationResponse> getOccupationList(@Field("searchBusiness") String searchBusiness, @Field("society_id") String societyId,
                                                     @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                     @Field("language_id") String languageId);

    /**
     * Only the society and language are sent.
     */
    @FormUrlEncoded
    @POST("fincasys_controller.php")
    Observable<FincasysTeamResponse> getFincasysTeam(@Field("getFincasysTeam") String getFincasysTeam, @Field("society_id") String societyId,
                                                     @Field("language_id") String languageId);

    /**
     * attachments is a list of file parts.
     */
    @Multipart
    @POST("fincasys_controller.php")
    Observable<CommonResponse> addFincasysFeedback(@Part("addFincasysFeedback") RequestBody addFincasysFeedback, @Part("society_id") RequestBody societyId,
                                                   @Part("user_id") RequestBody userId, @Part("user_name") RequestBody userName,
                                                   @Part("user_mobile") RequestBody userMobile, @Part("subject") RequestBody subject,
                                                   @Part("message") RequestBody message, @Part List<MultipartBody.Part> attachments,
                                                   @Part("language_id") RequestBody languageId);
}
