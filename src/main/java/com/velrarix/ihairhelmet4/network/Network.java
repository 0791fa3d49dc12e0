/*
 * Builds and caches the Retrofit services the program calls: two ApiService instances that differ
 * only in their timeouts, and one MallService. Each getter creates its service on the first call
 * under the class lock and returns that same instance afterwards. Every service gets its own
 * OkHttp client with the re-login interceptor, Gson conversion and RxJava2 call adapting.
 */
package com.velrarix.ihairhelmet4.network;

import com.velrarix.ihairhelmet4.api.ApiService;
import com.velrarix.ihairhelmet4.api.MallService;
import com.velrarix.ihairhelmet4.network.Interceptor.ReLoginIntercetor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The older version's Retrofit clients, on the program's base-URL setting (ihelmet.baseUrl); the
 * paths stay as the services write them.
 */
public class Network {

    private static ApiService iheimetApi;
    private static ApiService iheimetLongApi;
    private static MallService mallApi;

    private static String baseUrl() {
        // When the property is unset the default root is used; it ends with a slash, which
        // Retrofit requires of a base URL.
        return System.getProperty("ihelmet.baseUrl", "https://api.example/");
    }

    private static Retrofit retrofit(long timeoutSeconds) {
        // The one value sets the connect, read and write timeouts alike, so 15 gives each phase 15
        // seconds rather than 15 seconds in total.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ReLoginIntercetor())
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized makes the null check and the creation a single step, so two threads cannot each
     * build an instance.
     */
    public static synchronized ApiService getIheimetApi() {
        if (iheimetApi == null) iheimetApi = retrofit(15).create(ApiService.class);
        return iheimetApi;
    }

    /** for uploads that take long (the scalp photos) */
    public static synchronized ApiService getIheimetLongApi() {
        if (iheimetLongApi == null) iheimetLongApi = retrofit(120).create(ApiService.class);
        return iheimetLongApi;
    }

    public static synchronized MallService getMallApi() {
        if (mallApi == null) mallApi = retrofit(15).create(MallService.class);
        return mallApi;
    }

    /** the root the server's error notices are read under */
    public static String getAlertRootUrl() {
        String url = baseUrl();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
