/*
 * Supplies app-wide network setup to the jess.arms framework. applyOptions checks
 * AppUrls.BASE_URL, sets it as the base URL, picks response-level request logging and registers
 * the nested configurators for the OkHttp and Retrofit builders. The OkHttp configurator sets
 * 20-second read, write and connect timeouts, then adds a header interceptor followed by a logging
 * interceptor; the Retrofit one adds Gson conversion.
 */
package com.dalsalor.compat_component.app

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentManager

import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common_component.network.intercept.LoggerInterceptor

import com.jess.arms.http.log.RequestInterceptor

import com.jess.arms.base.delegate.AppLifecycles as AppLifecycle

import com.jess.arms.di.module.GlobalConfigModule as ConfigModule
import com.jess.arms.di.module.ClientModule.OkHttpConfiguration
import com.jess.arms.di.module.ClientModule.RetrofitConfiguration

import com.jess.arms.integration.ConfigModule as AppConfiguration

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import interceptor.HeaderInterceptor
import config.AppUrls

import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

open class GlobalConfiguration: AppConfiguration {
    
    override fun applyOptions(context: Context?, builder: ConfigModule.Builder) {
        // TextUtils.isEmpty treats null and an empty string alike, so either throws here before
        // any builder option is set.
        if (TextUtils.isEmpty(AppUrls.BASE_URL)) {
            throw NullPointerException("BaseUrl can not be empty")
        }
        // toHttpUrlOrNull returns null for a non-empty string that is not a valid http or https
        // URL, so such a value gets past the check above and null is passed on.
        builder.baseUrl(AppUrls.BASE_URL.toHttpUrlOrNull())
        builder.okHttpConfiguration(OkHttpConfigurator())
        builder.retrofitConfiguration(RetrofitConfigurator())
        builder.printHttpLogLevel(RequestInterceptor.Level.RESPONSE)
    }
    
    /**
     * This hook and the two after it leave their lists untouched, so this class registers no
     * lifecycle callbacks.
     */
    override fun injectAppLifecycle(context: Context?, lifecycles: MutableList<AppLifecycle>) {
    }
    
    override fun injectActivityLifecycle(
        context: Context?,
        lifecycles: MutableList<Application.ActivityLifecycleCallbacks>
    ) {
    }
    
    override fun injectFragmentLifecycle(
        context: Context?,
        lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>
    ) {
    }
    
    internal class OkHttpConfigurator : OkHttpConfiguration {
        
        override fun configure(builder: OkHttpClient.Builder) {
            // OkHttp runs application interceptors in the order added, so the logger added below
            // sees requests after HeaderInterceptor has changed them.
            val provider = builder.readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor())
            
            // When LogUtils.isIsDebug() is false, level, logLevel and logger keep whatever
            // defaults LoggerInterceptor has, since only this branch sets them.
            val interceptor = LoggerInterceptor().apply {
                if (LogUtils.isIsDebug()) {
                    level = LoggerInterceptor.Level.BODY
                    logLevel = Level.WARNING
                    logger = Logger.getLogger("BuffHttp")
                }
            }
            
            provider.addInterceptor(interceptor).build()
            
        }
    }
    
    internal class RetrofitConfigurator : RetrofitConfiguration {
        
        override fun configure(builder: Retrofit.Builder) {
            // Gson conversion lets Retrofit service methods map JSON bodies to and from Kotlin
            // types.
            builder.addConverterFactory(GsonConverterFactory.create())
        }
    }
}
