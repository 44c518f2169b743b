/*
 * Uploads each named pipeline result to the backend as a MessageEnvelope stamped with the current
 * time, installation id and device record. start must run before consume, because it reads those
 * values from the config and builds an authenticated MessageApi. That API's HTTP client gets a
 * caching interceptor backed by a local message database. consume fires the request asynchronously
 * and ignores its outcome, and any message that is not a NamedResult is only logged. The timestamp
 * is formatted by hand as RFC 3339 with the local zone offset.
 */
package de.meldalio.collect.android.consumer.one;

import android.annotation.SuppressLint;
import android.content.Context;

import de.meldalio.collect.android.consumer.one.persistence.CachingInterceptor;
import de.meldalio.collect.android.consumer.one.persistence.MessageDao;
import de.meldalio.collect.android.consumer.one.persistence.MessageDatabase;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.oneclient.ClientConfig;
import de.meldalio.collect.oneclient.OneClient;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import app.core.Logger;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public class OneConsumer implements Pipeline.Consumer<Object, Object> {
    private static final int MINUTES_IN_HOUR = 60;
    private static final int defaultNumberCachedMessages = 500;
    public static final String MAX_NR_CACHED_MESSAGES = "maxNrCachedMessages".toString();
    private final Context mContext;

    private MessageApi mMessageApi;
    private String mAppInstallationId;
    private Object mDeviceRecord;

    public OneConsumer(Context context) {
        mContext = context;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void start(Pipeline.Config config) {
        mAppInstallationId = config.getString(CoreConfig.APP_INSTALLATION_ID);
        mDeviceRecord = config.get(ClientConfig.DEVICE_RECORD);
        // The builder hook makes every request through this API pass the caching interceptor. The
        // cast expects the config to hold a OneClient under CLIENT_INSTANCE.
        mMessageApi = ((OneClient) config.get(ClientConfig.CLIENT_INSTANCE)).buildAuthenticatedApi(
                MessageApi.class,
                this::attachCachingInterceptor,
                null
        );
    }

    private OkHttpClient.Builder attachCachingInterceptor(OkHttpClient.Builder builder) {
        MessageDao messageCache = newMessageCache(mContext);
        CachingInterceptor cachingInterceptor = getCachingInterceptor(messageCache);
        return builder.addInterceptor(cachingInterceptor);
    }

    /**
     * Package-private, like newMessageCache, so it can be overridden. By default it returns the
     * shared interceptor instance for the given DAO.
     */
    CachingInterceptor getCachingInterceptor(MessageDao messageCache) {
        return CachingInterceptor.getInstance(messageCache);
    }

    MessageDao newMessageCache(Context context) {
        MessageDatabase messageDatabase = MessageDatabase.getInstance(context);
        return messageDatabase.dao();
    }

    @Override
    public void consume(Pipeline.TriggerPayload<Object> triggerPayload, Object message) {
        if (message instanceof NamedResult) {
            Date timestamp = new Date();
            // requireNonNull throws NullPointerException right away if start has not set these
            // fields.
            String appInstallationId = Objects.requireNonNull(mAppInstallationId);
            Object deviceRecord = Objects.requireNonNull(mDeviceRecord);
            NamedResult namedResult = (NamedResult) message;
            String messageType = namedResult.getName();
            Object contextRecord = namedResult.getResult();

            // Both outcomes are ignored, so a failed upload leaves no trace in this class.
            sendMessage(timestamp, appInstallationId, deviceRecord, messageType, contextRecord).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Nothing to do here
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Nothing to do here
                }
            });
            return;
        }

        Logger.log("Discarded message %s", message);
    }

    Call<ResponseBody> sendMessage(Date timestamp, String appInstallationId, Object deviceRecord, String messageType, Object contextRecord) {
        return mMessageApi.sendMessage(new MessageEnvelope(rfc3339(timestamp), appInstallationId, deviceRecord, messageType, contextRecord));
    }

    private static String rfc3339(Date d) {
        if (d == null) {
            throw new IllegalArgumentException();
        }

        // Seconds precision with no fraction, followed by the zone suffix. For example, a local
        // time of 14:05:09 at UTC+2 gives a time part of 14:05:09+02:00.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(d) +
                getRfc3339FormattedTimeZone(d);
    }

    /**
     * Uses the device's default time zone; Locale.ROOT only fixes the calendar locale. The offset
     * is evaluated at d, so daylight saving in effect at that instant is included.
     */
    static String getRfc3339FormattedTimeZone(Date d) {
        Calendar calendar = Calendar.getInstance(Locale.ROOT);
        TimeZone tz = calendar.getTimeZone();

        // Hours truncate toward zero and minutes are taken as the absolute remainder. An offset of
        // -5:30 gives -5 and 30, printed as -05:30, and +5:45 gives +05:45.
        long currentHoursOffsetFromGMT =
                TimeUnit.MILLISECONDS.toHours(tz.getOffset(d.getTime()));
        long minutesOffsetFromGMT = Math.abs(
                TimeUnit.MILLISECONDS.toMinutes(tz.getOffset(d.getTime())) % MINUTES_IN_HOUR
        );

        NumberFormat decimalFormatter = new DecimalFormat("00");

        if (currentHoursOffsetFromGMT == 0L) {
            // ZULU or Z time
            return "Z";
        } else if (currentHoursOffsetFromGMT > 0L) {
            return "+" + decimalFormatter.format(currentHoursOffsetFromGMT) +
                    ":" + decimalFormatter.format(minutesOffsetFromGMT);
        } else {
            // No sign is prepended here because DecimalFormat already prints the minus of a
            // negative hour value.
            return decimalFormatter.format(currentHoursOffsetFromGMT) +
                    ":" + decimalFormatter.format(minutesOffsetFromGMT);
        }
    }
}
