/*
 * Holds one Retrofit that init builds and that create uses to make API service implementations.
 * Bodies are converted with fastjson, and calls can return RxJava 3 types.
 */
package com.common.net;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/** Makes the API services: one Retrofit on the client and base URL given at start-up. */
public class RetrofitClient {
    private static Retrofit retrofit;

    public static void init(OkHttpClient.Builder builder, String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * init must have run first; otherwise retrofit is still null and this throws
     * NullPointerException.
     */
    public static <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
