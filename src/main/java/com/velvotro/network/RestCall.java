package com.velvotro.network;

import com.velvotro.networkResponce.OnlineTransactionResponse;
import com.velvotro.networkResponce.BankAccResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.VersionResponse;
import retrofit2.http.Part;
import retrofit2.http.Multipart;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import java.util.List;
import com.velvotro.networkResponce.KhataTransactionResponse;
import com.velvotro.networkResponce.KhataCustomerListResponse;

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
    @POST("transaction_controller.php")
    Observable<OnlineTransactionResponse> getOnlineTransaction(@Field("getOnlineTransaction") String getOnlineTransaction,
                                                               @Field("society_id") String societyId, @Field("user_id") String userId,
                                                               @Field("country_code") String countryCode, @Field("user_mobile") String userMobile,
                                                               @Field("unit_id") String unitId);

    @FormUrlEncoded
    @POST("bank_controller.php")
    Observable<BankAccResponse> getBankList(@Field("getBankList") String getBankList, @Field("society_id") String societyId,
                                            @Field("user_id") String userId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("bank_controller.php")
    Observable<CommonResponse> addBank(@Field("addBank") String addBank, @Field("society_id") String societyId,
                                       @Field("user_id") String userId, @Field("account_holder") String accountHolder,
                                       @Field("account_number") String accountNumber, @Field("account_type") String accountType,
                                       @Field("ifsc_code") String ifscCode, @Field("bank_name") String bankName,
                                       @Field("bank_branch") String bankBranch, @Field("swift_code") String swiftCode,
                                       @Field("other_remark") String otherRemark, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("bank_controller.php")
    Observable<CommonResponse> updateBank(@Field("updateBank") String updateBank, @Field("society_id") String societyId,
                                          @Field("user_id") String userId, @Field("bank_id") String bankId,
                                          @Field("account_holder") String accountHolder, @Field("account_number") String accountNumber,
                                          @Field("account_type") String accountType, @Field("ifsc_code") String ifscCode,
                                          @Field("bank_name") String bankName, @Field("bank_branch") String bankBranch,
                                          @Field("swift_code") String swiftCode, @Field("other_remark") String otherRemark,
                                          @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("bank_controller.php")
    Observable<CommonResponse> deleteBank(@Field("deleteBank") String deleteBank, @Field("bank_id") String bankId,
                                          @Field("user_id") String userId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<KhataCustomerListResponse> getKhataCustomerList(@Field("getCustomer") String getCustomer, @Field("society_id") String societyId,
                                                               @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                               @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<CommonResponse> addKhataCustomer(@Field("addCustomer") String addCustomer, @Field("society_id") String societyId,
                                                @Field("user_id") String userId, @Field("unit_id") String unitId,
                                                @Field("customer_name") String customerName, @Field("customer_mobile") String customerMobile,
                                                @Field("customer_address") String customerAddress, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<CommonResponse> editKhataCustomer(@Field("editCustomer") String editCustomer, @Field("society_id") String societyId,
                                                 @Field("user_id") String userId, @Field("finbook_customer_id") String customerId,
                                                 @Field("customer_name") String customerName, @Field("customer_mobile") String customerMobile,
                                                 @Field("customer_address") String customerAddress, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<CommonResponse> deleteKhataCustomer(@Field("deleteCustomer") String deleteCustomer, @Field("society_id") String societyId,
                                                   @Field("user_id") String userId, @Field("finbook_customer_id") String customerId,
                                                   @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<KhataTransactionResponse> getKataCustomerTransaction(@Field("getTransaction") String getTransaction, @Field("society_id") String societyId,
                                                                    @Field("user_id") String userId, @Field("finbook_customer_id") String customerId,
                                                                    @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<CommonResponse> editCustomerDueDate(@Field("editCustomerDueDate") String editCustomerDueDate, @Field("society_id") String societyId,
                                                   @Field("user_id") String userId, @Field("finbook_customer_id") String customerId,
                                                   @Field("due_date") String dueDate, @Field("language_id") String languageId);

    @Multipart
    @POST("finbook_controller.php")
    Observable<CommonResponse> addCustomerTransaction(@Part("addTransaction") RequestBody addTransaction, @Part("society_id") RequestBody societyId,
                                                      @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                                      @Part("finbook_customer_id") RequestBody customerId, @Part("amount") RequestBody amount,
                                                      @Part("transaction_type") RequestBody transactionType, @Part("remark") RequestBody remark,
                                                      @Part List<MultipartBody.Part> billPhotos, @Part("language_id") RequestBody languageId);

    @Multipart
    @POST("finbook_controller.php")
    Observable<CommonResponse> customerTransactionUpdate(@Part("updateBillPhoto") RequestBody updateBillPhoto, @Part("society_id") RequestBody societyId,
                                                         @Part("user_id") RequestBody userId, @Part("unit_id") RequestBody unitId,
                                                         @Part("finbook_customer_id") RequestBody customerId,
                                                         @Part("finbook_passbook_id") RequestBody passbookId, @Part("remark") RequestBody remark,
                                                         @Part List<MultipartBody.Part> billPhotos, @Part("language_id") RequestBody languageId);

    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<CommonResponse> deleteKhataBillImage(@Field("deleteBillPhoto") String deleteBillPhoto, @Field("society_id") String societyId,
                                                    @Field("finbook_customer_id") String customerId,
                                                    @Field("finbook_bill_photo_id") String billPhotoId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("finbook_controller.php")
    Observable<CommonResponse> deleteTransaction(@Field("deleteTransaction") String deleteTransaction, @Field("society_id") String societyId,
                                                 @Field("finbook_passbook_id") String passbookId, @Field("active_status") String activeStatus,
                                                 @Field("finbook_customer_id") String customerId, @Field("language_id") String languageId);
}
