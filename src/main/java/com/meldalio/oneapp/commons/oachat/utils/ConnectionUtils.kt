package com.meldalio.oneapp.commons.oachat.utils

import android.content.Context
import com.google.gson.Gson
import com.meldalio.oneapp.commons.oachat.core.Preferences
import okhttp3.OkHttpClient
import org.cometd.client.transport.ClientTransport
import org.cometd.client.transport.LongPollingTransport
import org.cometd.websocket.client.WebSocketTransport
import org.eclipse.jetty.client.HttpClient
import org.eclipse.jetty.client.api.Request
import org.eclipse.jetty.util.ssl.SslContextFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.websocket.ContainerProvider

/** Builds the chat library's connections: the Jetty HTTP client, the CometD transports and the REST client. */
object ConnectionUtils {

    /** A started Jetty client for https and http, with the given connect and idle timeout in milliseconds. */
    @JvmStatic
    fun createSecureJettyApiClient(timeout: Long): HttpClient {
        val client = HttpClient(SslContextFactory.Client())
        client.connectTimeout = timeout
        client.idleTimeout = timeout
        client.start()
        return client
    }

    /** The WebSocket transport, on the platform's javax.websocket container. */
    @JvmStatic
    fun prepareWebSocketTransport(): ClientTransport =
            WebSocketTransport(HashMap<String, Any>(), null, ContainerProvider.getWebSocketContainer())

    /**
     * The long-polling transport on the given client; for the Avaya chat each request carries the
     * chat-service cookies stored at initialization ("MT_COOKIES").
     */
    @JvmStatic
    fun prepareHttpTransport(preferences: Preferences, httpClient: HttpClient, chatType: String?): ClientTransport =
            object : LongPollingTransport(HashMap<String, Any>(), httpClient) {
                override fun customize(request: Request) {
                    super.customize(request)
                    if (chatType == "avaya") {
                        val cookies = preferences.getStringSet("MT_COOKIES")
                        if (!cookies.isNullOrEmpty()) request.header("Cookie", cookies.joinToString("; "))
                    }
                }
            }

    /** The REST client of the chat API at the given base URL (ending in '/'), JSON and RxJava 2. */
    @JvmStatic
    fun prepareRetrofit(baseUrl: String, context: Context, debug: Boolean, timeout: Long): Retrofit {
        val preferences = Preferences.getInstance(context)
        val client = OkHttpClient.Builder()
                // The chat user's session cookie of the login (AIC_SESSIONID), which the CometD
                // connection of the Avaya chat sends ("AIC_COOKIES").
                .addInterceptor { chain ->
                    val response = chain.proceed(chain.request())
                    val aicCookies = response.headers("Set-Cookie").filter { it.startsWith("AIC_SESSIONID=") }
                    if (aicCookies.isNotEmpty()) preferences.putStringSet("AIC_COOKIES", aicCookies.toSet())
                    response
                }
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }
}
