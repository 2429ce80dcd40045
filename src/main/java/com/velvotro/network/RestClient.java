/*
 * Builds a typed Retrofit service in which every request passes through one OkHttp interceptor.
 * The interceptor sets the "key" header and, when both credentials are given, a basic
 * Authorization header. The three-argument overload passes null credentials to the five-argument
 * one, which builds every client. Each call creates a fresh OkHttpClient and Retrofit instance, so
 * separate services share no state.
 */
package com.velvotro.network;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of a server: its base URL, the api key sent as header "key", and for a logged-in member
 * the user id and password sent as basic authentication.
 */
public class RestClient {

    public static <S> S createService(Class<S> serviceClass, String baseUrl, String apiKey) {
        return createService(serviceClass, baseUrl, apiKey, null, null);
    }

    public static <S> S createService(Class<S> serviceClass, String baseUrl, String apiKey, String userId, String password) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        httpClient.addInterceptor(chain -> {
            // A null apiKey still sends the header, with an empty value; header() replaces any
            // "key" header already on the request.
            okhttp3.Request.Builder request = chain.request().newBuilder().header("key", apiKey == null ? "" : apiKey);
            // Both values must be non-null; if only one is given, no Authorization header is added
            // at all.
            if (userId != null && password != null) {
                request.header("Authorization", Credentials.basic(userId, password));
            }
            return chain.proceed(request.build());
        });
        // Gson is lenient so it accepts loosely formed JSON, and the RxJava adapter lets service
        // methods return Observables instead of Calls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient.build())
                .build();
        return retrofit.create(serviceClass);
    }
}
