// Stand-in for MVPArms (com.jess.arms, not served by any registry): builds the OkHttp client and
// the Retrofit of the application from the GlobalConfigModule, letting the ConfigModule's
// configurations change each builder last.
package com.jess.arms.di.module;


import com.google.gson.Gson;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {
    private static final int TIME_OUT = 10;

    private ClientModule() {
    }

    public static OkHttpClient provideClient(GlobalConfigModule config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(new RequestInterceptor(config.printHttpLogLevel()));
        if (config.okHttpConfiguration() != null) {
            config.okHttpConfiguration().configure(builder);
        }
        return builder.build();
    }

    public static Retrofit provideRetrofit(GlobalConfigModule config, OkHttpClient client, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(config.baseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfiguration() != null) {
            config.retrofitConfiguration().configure(builder);
        }
        return builder.build();
    }

    /** Changes the OkHttp client builder before the client is built. */
    public interface OkHttpConfiguration {
        void configure(OkHttpClient.Builder builder);
    }

    /** Changes the Retrofit builder before Retrofit is built. */
    public interface RetrofitConfiguration {
        void configure(Retrofit.Builder builder);
    }
}
