/*
 * Builds Retrofit instances that convert responses as plain scalars such as String. They are
 * backed by an OkHttpClient with 30-second connect, read and write timeouts and TLS using the
 * platform's default trust store. Each retrofit call creates a fresh client through httpclient, so
 * no client is shared between calls. socketFactory builds a similar TLS socket factory from the
 * same default trust managers, but httpclient does not use it.
 */
package com.elbevio.lib.framework.net

import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/*
* retrofit管理类，这里做了网络相关设置
* */

object RetrofitManager{
    /**
     * Retrofit's baseUrl throws IllegalArgumentException if a URL with path segments does not end
     * in '/'.
     */
    fun retrofit(url:String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(httpclient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
    }

    /*
* 获取OkHttpClient实例
* */
    fun httpclient(): OkHttpClient {
        val builder=OkHttpClient().newBuilder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)

        val factory: TrustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init(null as KeyStore?)
        val trustManagers: Array<TrustManager> = factory.trustManagers
        // OkHttp's sslSocketFactory overload needs exactly one X509TrustManager, so check throws
        // IllegalStateException when the platform returns anything else.
        check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
            "Unexpected default trust managers:" + Arrays.toString(
                trustManagers
            )
        }
        val trustManager = trustManagers[0] as X509TrustManager

        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
        builder.sslSocketFactory(sslSocketFactory, trustManager)

        return  builder.build()

    }

    fun socketFactory(): SSLSocketFactory {
        // Use the platform's default trust managers
        val factory: TrustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        factory.init(null as KeyStore?)
        val trustManagers: Array<TrustManager> = factory.trustManagers

        val sslContext = SSLContext.getInstance("TLS")
        // Unlike httpclient, this passes every default trust manager and an explicit SecureRandom.
        sslContext.init(null, trustManagers, SecureRandom())
        return sslContext.socketFactory
    }
}
