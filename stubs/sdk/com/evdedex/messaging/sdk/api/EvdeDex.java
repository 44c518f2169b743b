// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.messaging.sdk.api;

import android.app.PendingIntent;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.messaging_ui.fragment.ConversationFragment;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;
import com.evdedex.messaging.sdk.api.model.ConsumerProfile;
import com.evdedex.messaging.sdk.api.model.PushMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The SDK's entry point. It keeps, in memory: whether it is initialized and for which brand and app,
 * the consumer's profile and sign-in, the pusher registration, the conversation's messages and the
 * unread push count. Initializing needs a brand and an app id, as the real SDK does.
 */
public final class EvdeDex {
    private static String brandId;
    private static String appId;
    private static LPAuthenticationParams authParams;
    private static ConsumerProfile profile;
    private static String pusherToken;
    private static PendingIntent imageServicePendingIntent;
    private static android.app.Notification.Builder uploadNotificationBuilder;
    private static android.app.Notification.Builder downloadNotificationBuilder;
    private static final List<String> messages = new ArrayList<>();
    private static int unreadCount;

    private EvdeDex() {
    }

    public static void initialize(Context context, InitEvdeDexProperties properties) {
        if (isEmpty(properties.getBrandId()) || isEmpty(properties.getAppId())) {
            properties.getInitCallBack().onInitFailed(new IllegalArgumentException("brand id and app id are required"));
            return;
        }
        brandId = properties.getBrandId();
        appId = properties.getAppId();
        properties.getInitCallBack().onInitSucceed();
    }

    public static boolean isInitialized() {
        return brandId != null;
    }

    public static Fragment getConversationFragment(LPAuthenticationParams params, ConversationViewParams viewParams) {
        authParams = params;
        return ConversationFragment.newInstance(params, viewParams);
    }

    public static void reconnect(LPAuthenticationParams params) {
        authParams = params;
    }

    /** Sends a consumer message of the open conversation; false when the SDK is not initialized. */
    public static boolean sendMessage(String text) {
        if (!isInitialized()) {
            return false;
        }
        messages.add(text);
        return true;
    }

    public static List<String> getMessages() {
        return new ArrayList<>(messages);
    }

    public static void setUserProfile(ConsumerProfile consumerProfile) {
        profile = consumerProfile;
    }

    public static ConsumerProfile getUserProfile() {
        return profile;
    }

    public static void setImageServicePendingIntent(PendingIntent pendingIntent) {
        imageServicePendingIntent = pendingIntent;
    }

    public static void setImageServiceUploadNotificationBuilder(android.app.Notification.Builder builder) {
        uploadNotificationBuilder = builder;
    }

    public static void setImageServiceDownloadNotificationBuilder(android.app.Notification.Builder builder) {
        downloadNotificationBuilder = builder;
    }

    /** Registers the device's push token for the brand; fails when not initialized or without a token. */
    public static void registerLPPusher(String brand, String app, String token, LPAuthenticationParams params,
            ICallback<kotlin.Unit, Exception> callback) {
        if (!isInitialized() || isEmpty(token)) {
            callback.onError(new IllegalStateException("not initialized or no push token"));
            return;
        }
        pusherToken = token;
        authParams = params;
        callback.onSuccess(kotlin.Unit.INSTANCE);
    }

    /**
     * Reads a push of this SDK (one that carries a "message"); null for any other push. Each one
     * counts as unread until the conversation is logged out.
     */
    public static PushMessage handlePushMessage(Context context, Map<String, String> data, String token, boolean showNotification) {
        if (data == null || !data.containsKey("message")) {
            return null;
        }
        unreadCount++;
        return new PushMessage(data.get("from"), data.get("message"), unreadCount);
    }

    public static void logOut(Context context, String brand, String app, LogoutEvdeDexCallback callback) {
        if (brandId != null && !brandId.equals(brand)) {
            callback.onLogoutFailed();
            return;
        }
        brandId = null;
        appId = null;
        authParams = null;
        profile = null;
        pusherToken = null;
        messages.clear();
        unreadCount = 0;
        callback.onLogoutSucceed();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
