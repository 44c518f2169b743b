/*
 * Stores every outgoing request body in a local message table, then replays all stored bodies to
 * the same URL with the same method, headers and content type, and deletes the ones the server
 * accepted. The caller always gets a synthetic empty 200 response, so delivery results show only
 * in the table. Rows left behind are retried on the next intercepted request. The instance lock
 * serialises these replays.
 */
package de.meldalio.collect.android.consumer.one.persistence;

import de.meldalio.collect.android.consumer.one.persistence.model.MessageEntity;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.text.Charsets;

import okio.Buffer;
import app.core.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CachingInterceptor implements Interceptor {
    /**
     * Custom status code, outside the HTTP range, that ends the replay loop early just as 401
     * does, leaving the remaining messages stored.
     */
    public static final int ROAMING_RESPONSE_CODE = 900;

    private static CachingInterceptor mInstance;

    private final MessageDao mMessageCache;

    public CachingInterceptor(MessageDao messageCache) {
        mMessageCache = messageCache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        synchronized (this) {
            Request request = chain.request();
            // Storing before sending keeps the new body even if every send below fails. findAll
            // also returns it, so it is sent in this same loop.
            mMessageCache.add(new MessageEntity(System.currentTimeMillis(), readBody(request)));

            String url = request.url().toString();
            String method = request.method();
            Headers headers = request.headers();

            List<MessageEntity> messages = mMessageCache.findAll();
            for (MessageEntity message : messages) {
                try {
                    Logger.log("--> sending cached message: %s, timestamp: %s", message.getBody(), message.getTimestamp());
                    Response originalResponse = chain.proceed(new Request.Builder()
                            .url(url)
                            .method(method, RequestBody.create(Objects.requireNonNull(request.body()).contentType(), message.getBody()))
                            .headers(headers)
                            .build());

                    Logger.log("<-- response: %s", originalResponse.code());
                    // A 400 also deletes the row, so a rejected body is not resent on every call.
                    // Any other failing status keeps the row for the next call.
                    if (originalResponse.isSuccessful() || originalResponse.code() == 400) {
                        mMessageCache.remove(message);
                    }
                    // Each response body is closed before the next message is sent through the
                    // same chain.
                    if (originalResponse.body() != null) {
                        originalResponse.body().close();
                    }

                    // stop sending if there has been an authentication or roaming error
                    if (originalResponse.code() == 401 || originalResponse.code() == ROAMING_RESPONSE_CODE) {
                        break;
                    }
                } catch (IOException ex) {
                    // An I/O failure skips only this message: its row stays and the loop moves on
                    // to the next one.
                    Logger.error(ex, "failed to send message");
                }
            }

            // Always answer with an empty success response; unsent messages stay in the cache.
            Response.Builder responseBuilder = new Response.Builder()
                    .request(request)
                    .code(200)
                    .protocol(Protocol.HTTP_1_1)
                    .message("")
                    .body(ResponseBody.create(null, ""));

            return responseBuilder.build();
        }
    }

    /**
     * Writes the request body into an in-memory okio buffer and reads all of it back as UTF-8
     * text. A request without a body throws NullPointerException.
     */
    private static String readBody(Request request) throws IOException {
        Request copy = request.newBuilder().build();
        Buffer buffer = new Buffer();
        Objects.requireNonNull(copy.body()).writeTo(buffer);
        return buffer.readString(buffer.size(), Charsets.UTF_8);
    }

    public static CachingInterceptor getInstance(MessageDao messageCache) {
        if (mInstance == null) {
            mInstance = new CachingInterceptor(messageCache);
        }
        return mInstance;
    }
}
