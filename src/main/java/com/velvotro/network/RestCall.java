package com.velvotro.network;

import com.velvotro.networkResponce.LocationResponse;
import com.velvotro.networkResponce.SocietyResponse;
import com.velvotro.networkResponce.VersionResponse;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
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
    @POST("location_controller.php")
    Observable<LocationResponse> getCountry(@Field("getCountries") String getCountries, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("location_controller.php")
    Observable<LocationResponse> getState(@Field("getState") String getState, @Field("country_id") String countryId,
                                          @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("location_controller.php")
    Observable<LocationResponse> getCity(@Field("getCity") String getCity, @Field("state_id") String stateId,
                                         @Field("language_id") String languageId);

    @Multipart
    @POST("society_controller.php")
    Observable<SocietyResponse> getSocietyList(@Part("getSociety") RequestBody getSociety, @Part("country_id") RequestBody countryId,
                                      @Part("state_id") RequestBody stateId, @Part("city_id") RequestBody cityId,
                                      @Part("language_id") RequestBody languageId);
}
