// Stand-in for MVPArms (com.jess.arms, not served by any registry): the settings a ConfigModule
// gives in applyOptions: the API base URL, the OkHttp and Retrofit configurations and the level of
// the request log.
package com.jess.arms.di.module;

import com.jess.arms.http.log.RequestInterceptor;

import okhttp3.HttpUrl;

public final class GlobalConfigModule {
    private final HttpUrl mApiUrl;
    private final ClientModule.OkHttpConfiguration mOkHttpConfiguration;
    private final ClientModule.RetrofitConfiguration mRetrofitConfiguration;
    private final RequestInterceptor.Level mPrintHttpLogLevel;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mOkHttpConfiguration = builder.okHttpConfiguration;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    public HttpUrl baseUrl() {
        // Unlike the library, which falls back to a default API URL when none is set, this stub
        // throws.
        if (mApiUrl == null) {
            throw new IllegalStateException("baseUrl is required: set it in ConfigModule.applyOptions");
        }
        return mApiUrl;
    }

    public ClientModule.OkHttpConfiguration okHttpConfiguration() {
        return mOkHttpConfiguration;
    }

    public ClientModule.RetrofitConfiguration retrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    public RequestInterceptor.Level printHttpLogLevel() {
        return mPrintHttpLogLevel;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private ClientModule.OkHttpConfiguration okHttpConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.ALL;

        private Builder() {
        }

        public Builder baseUrl(HttpUrl baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("BaseUrl can not be null");
            }
            this.apiUrl = baseUrl;
            return this;
        }

        public Builder okHttpConfiguration(ClientModule.OkHttpConfiguration okHttpConfiguration) {
            this.okHttpConfiguration = okHttpConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            if (printHttpLogLevel == null) {
                throw new NullPointerException("printHttpLogLevel == null. Use RequestInterceptor.Level.NONE instead.");
            }
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
