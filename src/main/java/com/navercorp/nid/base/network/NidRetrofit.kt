/*
 * Builds Retrofit service implementations and their OkHttp clients for a handful of fixed base
 * URLs. Every client gets 10-second read and connect timeouts and a UserAgentInterceptor as a
 * network interceptor. Every Retrofit gets a Moshi converter built with KotlinJsonAdapterFactory.
 * buildApi and getRetrofit take their client from buildHttpClient and their converter from
 * buildConverterFactory. The create and create*Api overloads instead assemble a client inline and
 * pass it to create(service, client, baseUrl). Only buildApi adds the cookie interceptors by
 * default; the other builders add only what the caller passes.
 */
package com.navercorp.nid.base.network

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import androidx.annotation.Keep
import com.navercorp.nid.core.network.interceptor.NidBaseInterceptor
import com.navercorp.nid.core.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.core.network.interceptor.NidResponseCookieInterceptor
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A class for retrofit service api
 */
@Keep
object NidRetrofit {
  const val NID_BASE_URL = "https://id.service.example/"
  const val EKYC_BASE_URL = "https://ekyc.service.example/"
  const val NELO_BASE_URL = "https://log-collector.service.example/"
  /**
   * Unlike the other URLs this is a var, and createNLogApi reads it at call time. Reassigning it
   * changes only services built afterwards; already created services keep the URL they were built
   * with.
   */
  var NLOG_BASE_URL = "https://tracker-collector.service.example/"

  /**
   * The list is created once when the object is initialised. Every client built with this default
   * therefore shares the same two interceptor instances.
   */
  val defaultInterceptorList = listOf<NidBaseInterceptor>(
    NidRequestCookieInterceptor(),
    NidResponseCookieInterceptor(),
  )

  /**
   * Being inline and reified lets API::class.java resolve to the caller's interface type. The call
   * includeCommon is simply forwarded to buildHttpClient.
   */
  inline fun <reified API> buildApi(
    baseUrl: String,
    interceptorList: List<Interceptor> = defaultInterceptorList,
    socketFactory: SocketFactory? = null,
    includeCommon: Boolean = true,
  ): API {
    // Retrofit's baseUrl rejects a URL whose path does not end in "/", which is why each constant
    // above ends with one.
    return Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(buildHttpClient(interceptorList, socketFactory, includeCommon))
      .addConverterFactory(buildConverterFactory())
      .build()
      .create(API::class.java)
  }

  /**
   * A new Moshi instance with the KotlinJsonAdapterFactory adapter is built on every call.
   */
  fun buildConverterFactory(): MoshiConverterFactory {
    // Because each Retrofit gets its own Moshi, reflective adapters are built again for each one
    // rather than cached across them.
    val moshiBuilder = Moshi.Builder()
      .add(KotlinJsonAdapterFactory())

    return MoshiConverterFactory.create(moshiBuilder.build())
  }

  fun buildHttpClient(
    interceptorList: List<Interceptor>,
    socketFactory: SocketFactory? = null,
    includeCommon: Boolean = true,
  ): OkHttpClient {
    // newBuilder on a brand-new OkHttpClient means each built client gets its own connection pool
    // and dispatcher. No connections are reused between services.
    return OkHttpClient()
      .newBuilder()
      .apply {
        // With null, OkHttp's default socket factory is kept.
        if (socketFactory != null) {
          this.socketFactory(socketFactory)
        }
      }
      .readTimeout(10000, TimeUnit.MILLISECONDS)
      .connectTimeout(10000, TimeUnit.MILLISECONDS)
      .addNetworkInterceptor(UserAgentInterceptor())
      .apply {
        // These are application interceptors, added in list order. OkHttp runs them before the
        // network-level UserAgentInterceptor, whatever order the builder calls come in.
        interceptorList.forEach {
          this.addInterceptor(it)
        }
      }
      .build()
  }

  /**
   * A Retrofit on [baseUrl] with [interceptorList]; without [cookieEnable] the cookie interceptors
   * are left out, so no cookie is sent or stored.
   */
  fun getRetrofit(baseUrl: String, interceptorList: List<Interceptor>, cookieEnable: Boolean): Retrofit {
    // The cookie interceptors are matched with `is`, so subclasses are dropped too. For example,
    // [NidRequestCookieInterceptor, X] with cookieEnable false becomes [X]; with true the list is
    // kept whole.
    val interceptors = interceptorList.filter {
      cookieEnable || (it !is NidRequestCookieInterceptor && it !is NidResponseCookieInterceptor)
    }
    return Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(buildHttpClient(interceptors))
      .addConverterFactory(buildConverterFactory())
      .build()
  }

  /**
   * The log senders' Retrofit: no cookies, only the User-Agent.
   */
  fun getLogRetrofit(baseUrl: String): Retrofit = getRetrofit(baseUrl, emptyList(), false)

  /**
   * Create an implementation of the API endpoints defined by the `service` interface.
   *
   * @param T A class for retrofit service api
   * @return An instance of [T] with retrofit calls play through [client].
   */
  fun <T> create(service: Class<T>, client: OkHttpClient, baseUrl: String): T {
    // Builds the same Moshi setup as buildConverterFactory, inline, so each service again gets a
    // fresh Moshi instance.
    val converterFactory = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
    return Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(client)
      .addConverterFactory(converterFactory)
      .build()
      .create(service)
  }

  /**
   * A blank or empty baseUrl throws IllegalArgumentException before any client is built. The
   * resulting client has no cookie or caller interceptors, only the User-Agent one.
   */
  inline fun <reified T> create(baseUrl: String): T {
    require(baseUrl.isNotBlank()) { "baseUrl is must be not null." }
    val client = OkHttpClient()
      .newBuilder()
      .readTimeout(10000, TimeUnit.MILLISECONDS)
      .connectTimeout(10000, TimeUnit.MILLISECONDS)
      .addNetworkInterceptor(UserAgentInterceptor())
      .build()

    return create(T::class.java, client, baseUrl)
  }

  /**
   * Same as the baseUrl-only overload, except that sockets come from the given socketFactory.
   */
  inline fun <reified T> create(socketFactory : SocketFactory, baseUrl: String): T {
    require(baseUrl.isNotBlank()) { "baseUrl is must be not null." }
    val client = OkHttpClient()
      .newBuilder()
      .socketFactory(socketFactory)
      .readTimeout(10000, TimeUnit.MILLISECONDS)
      .connectTimeout(10000, TimeUnit.MILLISECONDS)
      .addNetworkInterceptor(UserAgentInterceptor())
      .build()

    return create(T::class.java, client, baseUrl)
  }

  /**
   * The caller's interceptors run as application interceptors in list order. No cookie
   * interceptors are added unless they are in the list.
   */
  inline fun <reified T> create(interceptorList : List<Interceptor>, baseUrl: String): T {
    require(baseUrl.isNotBlank()) { "baseUrl is must be not null." }
    val client = OkHttpClient().newBuilder()
      .readTimeout(10000, TimeUnit.MILLISECONDS)
      .connectTimeout(10000, TimeUnit.MILLISECONDS)
      .addNetworkInterceptor(UserAgentInterceptor())
      .apply {
        interceptorList.forEach { interceptor ->
          addInterceptor(interceptor)
        }
      }
      .build()

    return create(T::class.java, client, baseUrl)
  }

  /**
   * Targets NID_BASE_URL with only the User-Agent interceptor, so unlike buildApi's default it
   * sends and stores no cookies.
   */
  inline fun <reified T> createNidApi(): T {
    require(NID_BASE_URL.isNotBlank()) { "baseUrl is must be not null." }
    val client = OkHttpClient()
      .newBuilder()
      .readTimeout(10000, TimeUnit.MILLISECONDS)
      .connectTimeout(10000, TimeUnit.MILLISECONDS)
      .addNetworkInterceptor(UserAgentInterceptor())
      .build()

    return create(T::class.java, client, NID_BASE_URL)
  }

  /**
   * Like createNidApi(), with connections opened through the given socketFactory.
   */
  inline fun <reified T> createNidApi(socketFactory: SocketFactory): T {
    require(NID_BASE_URL.isNotBlank()) { "baseUrl is must be not null." }
    val client = OkHttpClient()
      .newBuilder()
      .socketFactory(socketFactory)
      .readTimeout(10000, TimeUnit.MILLISECONDS)
      .connectTimeout(10000, TimeUnit.MILLISECONDS)
      .addNetworkInterceptor(UserAgentInterceptor())
      .build()

    return create(T::class.java, client, NID_BASE_URL)
  }

  /**
   * Cookie handling on the NID host happens here only if the caller includes the cookie
   * interceptors in interceptorList.
   */
  inline fun <reified T> createNidApi(interceptorList: List<Interceptor>): T {
    require(NID_BASE_URL.isNotBlank()) { "baseUrl is must be not null." }
    val client = OkHttpClient().newBuilder()
      .readTimeout(10000, TimeUnit.MILLISECONDS)
      .connectTimeout(10000, TimeUnit.MILLISECONDS)
      .addNetworkInterceptor(UserAgentInterceptor())
      .apply {
        interceptorList.forEach { interceptor ->
          addInterceptor(interceptor)
        }
      }
      .build()

    return create(T::class.java, client, NID_BASE_URL)
  }

  /**
   * Same client setup as createNidApi(), pointed at EKYC_BASE_URL.
   */
  inline fun <reified T> createEkycApi(): T {
    require(EKYC_BASE_URL.isNotBlank()) { "baseUrl is must be not null." }
    val client = OkHttpClient()
      .newBuilder()
      .readTimeout(10000, TimeUnit.MILLISECONDS)
      .connectTimeout(10000, TimeUnit.MILLISECONDS)
      .addNetworkInterceptor(UserAgentInterceptor())
      .build()

    return create(T::class.java, client, EKYC_BASE_URL)
  }

  /**
   * Caller interceptors are added as application interceptors, in order, on the EKYC host.
   */
  inline fun <reified T> createEkycApi(interceptorList: List<Interceptor>): T {
    require(EKYC_BASE_URL.isNotBlank()) { "baseUrl is must be not null." }
    val client = OkHttpClient().newBuilder()
      .readTimeout(10000, TimeUnit.MILLISECONDS)
      .connectTimeout(10000, TimeUnit.MILLISECONDS)
      .addNetworkInterceptor(UserAgentInterceptor())
      .apply {
        interceptorList.forEach { interceptor ->
          addInterceptor(interceptor)
        }
      }
      .build()
    return create(T::class.java, client, EKYC_BASE_URL)
  }

  /**
   * Only the User-Agent interceptor is added, with no cookies, the same setup getLogRetrofit
   * produces through getRetrofit.
   */
  inline fun <reified T> createNeloApi(): T {
    require(NELO_BASE_URL.isNotBlank()) { "baseUrl is must be not null." }
    val client = OkHttpClient()
      .newBuilder()
      .readTimeout(10000, TimeUnit.MILLISECONDS)
      .connectTimeout(10000, TimeUnit.MILLISECONDS)
      .addNetworkInterceptor(UserAgentInterceptor())
      .build()

    return create(T::class.java, client, NELO_BASE_URL)
  }

  inline fun <reified T> createNLogApi(): T {
    // NLOG_BASE_URL is read once into a local, so the blank check and the Retrofit base URL use
    // the same value even if the var is reassigned in between.
    val baseUrl = NLOG_BASE_URL
    require(baseUrl.isNotBlank()) { "baseUrl is must be not null." }
    val client = OkHttpClient()
      .newBuilder()
      .readTimeout(10000, TimeUnit.MILLISECONDS)
      .connectTimeout(10000, TimeUnit.MILLISECONDS)
      .addNetworkInterceptor(UserAgentInterceptor())
      .build()

    return create(T::class.java, client, baseUrl)
  }
}
