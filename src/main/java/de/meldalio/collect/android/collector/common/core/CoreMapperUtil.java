/*
 * Converts platform and Play services objects (locations, Wi-Fi scan results, detected activities
 * and trigger payloads) into the collector's record models, using static helpers that hold no
 * state. Wi-Fi scans flow through toScanResultRecord, which relies on convertFrequencyToChannel
 * for the channel number and on getOneDateFormat for the timestamp string. The band and security
 * helpers are standalone lookups. The two from overloads check required payload fields before
 * copying them into record builders, and throw IllegalStateException when one is missing. No state
 * is shared between calls, so the methods can be called in any order.
 */
package de.meldalio.collect.android.collector.common.core;

import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.SystemClock;

import com.google.android.gms.location.DetectedActivity;

import de.meldalio.collect.models.location.GeoPoint;
import de.meldalio.collect.models.location.GeoPointRecord;
import de.meldalio.collect.models.location.Location;
import de.meldalio.collect.models.network.wifi.ChannelFrequency;
import de.meldalio.collect.models.records.kpi.NetworkChangeRecord;
import de.meldalio.collect.models.records.kpi.WifiErrorLogRecord;
import de.meldalio.collect.models.records.wifi.ScanResultRecord;
import de.meldalio.collect.models.triggers.ErrorMessagePayload;
import de.meldalio.collect.models.triggers.NetworkChangePayload;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.RandomAccess;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

public final class CoreMapperUtil {

    /**
     * Inclusive MHz ranges used by getChannelFrequency. A frequency between the two ranges, such
     * as 3000, matches neither.
     */
    private static final int LOWER_BOUND_2_4_GHZ = 2401;
    private static final int UPPER_BOUND_2_4_GHZ = 2495;
    private static final int LOWER_BOUND_5_GHZ = 5180;
    private static final int UPPER_BOUND_5_GHZ = 5825;
    /**
     * Channel 14 sits 12 MHz above channel 13 rather than 5, so convertFrequencyToChannel handles
     * its frequency as a special case instead of using the 5 MHz step formula.
     */
    private static final int WIFI_CHANNEL_14_FREQUENCY = 2484;
    private static final int WIFI_CHANNEL_14 = 14;
    /**
     * Reference for the 2.4 GHz formula: channel n lies at 2407 + 5n MHz, so 2412 gives channel 1.
     */
    private static final int CHANNEL_OVERLAP_START = 2407;
    private static final int DISTANCE_TO_NEXT_CHANNEL = 5;
    /**
     * 5 GHz channels follow 5000 + 5n MHz, so frequency / 5 - 1000 gives n. For example, 5180 / 5
     * - 1000 = 36.
     */
    private static final int CHANNEL_OFFSET_5_GHZ = 1000;

    /**
     * Matched as substrings of the capabilities string in getCapabilities. Because WPA2-EAP
     * contains WPA2, which contains WPA, the order of the checks decides the result.
     */
    private static final String SECURITY_WPA2_ENTERPRISE = "WPA2-EAP";
    private static final String SECURITY_WPA2 = "WPA2";
    private static final String SECURITY_WPA = "WPA";
    private static final String SECURITY_WEP = "WEP";

    /**
     * All members are static, and the private constructor keeps the class from being instantiated.
     */
    private CoreMapperUtil() {
        //Intentionally empty
    }

    /**
     * Returns null for a null location. Otherwise it copies latitude and longitude into a GeoPoint
     * and carries accuracy and source over unchanged.
     */
    public static GeoPointRecord toCoreLocation(Location location) {
        GeoPointRecord geoPointRecord = null;
        if (location != null) {
            GeoPoint geoPoint = new GeoPoint(location.getLatitude(), location.getLongitude());
            geoPointRecord = new GeoPointRecord.Builder()
                    .setGeoPoint(geoPoint)
                    .setAccuracy(location.getAccuracy())
                    .setSource(location.getSource())
                    .build();
        }
        return geoPointRecord;
    }

    /**
     * A fresh SimpleDateFormat is built on each call because that class is not thread-safe, and a
     * shared instance would need locking. Locale.ROOT keeps the output independent of the device
     * language. A null date throws IllegalArgumentException with no message.
     */
    public static String getOneDateFormat(Date date) {
        if (date == null) {
            throw new IllegalArgumentException();
        }
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ROOT).format(date);
    }

    /**
     * Returns null for any frequency outside both ranges. For example, 2437 lies in 2401–2495 and
     * gives TWO_POINT_FOUR, 5500 gives FIVE, and 5900 gives null.
     */
    public static ChannelFrequency getChannelFrequency(int frequency) {
        ChannelFrequency channelFrequency = null;
        if (frequency >= LOWER_BOUND_2_4_GHZ && frequency <= UPPER_BOUND_2_4_GHZ) {
            channelFrequency = ChannelFrequency.TWO_POINT_FOUR;
        } else if (frequency >= LOWER_BOUND_5_GHZ && frequency <= UPPER_BOUND_5_GHZ) {
            channelFrequency = ChannelFrequency.FIVE;
        }
        return channelFrequency;
    }

    /**
     * The comparison with 2484 picks the formula: below it, 2437 gives (2437 - 2407) / 5 = 6, and
     * above it the 5 GHz rule applies, so 5745 / 5 - 1000 = 149. Integer division truncates
     * off-grid values, so 2414 gives (2414 - 2407) / 5 = 1.
     */
    public static int convertFrequencyToChannel(int frequency) {
        if (frequency == WIFI_CHANNEL_14_FREQUENCY) {
            return WIFI_CHANNEL_14;
        }

        if (frequency < WIFI_CHANNEL_14_FREQUENCY) {
            return (frequency - CHANNEL_OVERLAP_START) / DISTANCE_TO_NEXT_CHANNEL;
        }

        return frequency / DISTANCE_TO_NEXT_CHANNEL - CHANNEL_OFFSET_5_GHZ;
    }

    /**
     * Ranks security by the strongest scheme named in the string, from 4 for WPA2-EAP down to 0
     * when none of the four markers appears. For example, "[WPA2-PSK-CCMP][ESS]" matches WPA2
     * before WPA and yields 3. A null string throws NullPointerException from contains.
     */
    public static int getCapabilities(String capabilities) {
        int cap;
        if (capabilities.contains(SECURITY_WPA2_ENTERPRISE)) {
            cap = 4;
        } else if (capabilities.contains(SECURITY_WPA2)) {
            cap = 3;
        } else if (capabilities.contains(SECURITY_WPA)) {
            cap = 2;
        } else if (capabilities.contains(SECURITY_WEP)) {
            cap = 1;
        } else {
            cap = 0; // for ClearText networks
        }
        return cap;
    }

    /**
     * Copies the raw scan fields, derives the channel from the frequency, and renders the
     * timestamp through getOneDateFormat.
     */
    public static ScanResultRecord toScanResultRecord(ScanResult scanResult) {
        ScanResultRecord.Builder scanResultRecord = new ScanResultRecord.Builder();
        // scanResult.timestamp counts microseconds since boot. Current wall-clock time minus
        // elapsed time since boot gives the boot instant, and adding the scan offset yields
        // wall-clock time. For example, now 1,000,000 ms, booted 400,000 ms ago, timestamp
        // 300,000,000 µs gives 600,000 + 300,000 = 900,000 ms.
        Date timestamp = new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime()
                + TimeUnit.MICROSECONDS.toMillis(scanResult.timestamp));
        scanResultRecord.setSsid(scanResult.SSID);
        scanResultRecord.setBssid(scanResult.BSSID);
        scanResultRecord.setLevel(scanResult.level);
        scanResultRecord.setFrequency(scanResult.frequency);
        scanResultRecord.setChannel(CoreMapperUtil.convertFrequencyToChannel(scanResult.frequency));
        scanResultRecord.setCapabilities(scanResult.capabilities);
        scanResultRecord.setTimestamp(CoreMapperUtil.getOneDateFormat(timestamp));
        // These fields are read only on versions newer than M. On M and older they are never set
        // on the builder.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            scanResultRecord.setCenterFreq0(scanResult.centerFreq0);
            scanResultRecord.setCenterFreq1(scanResult.centerFreq1);
            // A null name stays null before it is passed on.
            scanResultRecord.setOperatorFriendlyName(Strings.emptyToNull(scanResult.operatorFriendlyName == null ? null : scanResult.operatorFriendlyName.toString()));
            // Strings.emptyToNull also turns an empty name into null, so absent and blank venue
            // names both arrive as null.
            scanResultRecord.setVenueName(Strings.emptyToNull(scanResult.venueName == null ? null : scanResult.venueName.toString()));
            scanResultRecord.setChannelWidth(scanResult.channelWidth);
        }
        return scanResultRecord.build();
    }

    /**
     * mapActivityType runs again on each element read, and later changes to gmsActivities show
     * through the returned list. A null list throws NullPointerException from Lists.transform.
     */
    public static List<de.meldalio.collect.models.activity.DetectedActivity>
            transformListOfActivityTypes(List<DetectedActivity> gmsActivities) {
        // lazily transformed view of the given list
        if (gmsActivities instanceof RandomAccess) {
            return Lists.transform(gmsActivities, CoreMapperUtil::mapActivityType);
        }
        return Lists.transform(gmsActivities, CoreMapperUtil::mapActivityType);
    }

    /**
     * Any activity type without a case in the switch keeps the UNKNOWN default. A null activity
     * throws NullPointerException at getType.
     */
    private static de.meldalio.collect.models.activity.DetectedActivity
            mapActivityType(DetectedActivity activity) {
        de.meldalio.collect.models.activity.DetectedActivity detectedActivity =
                de.meldalio.collect.models.activity.DetectedActivity.UNKNOWN;
        switch (activity.getType()) {
            case com.google.android.gms.location.DetectedActivity.IN_VEHICLE:
                detectedActivity = de.meldalio.collect.models.activity.DetectedActivity.IN_VEHICLE;
                break;
            case com.google.android.gms.location.DetectedActivity.ON_BICYCLE:
                detectedActivity = de.meldalio.collect.models.activity.DetectedActivity.ON_BICYCLE;
                break;
            case com.google.android.gms.location.DetectedActivity.ON_FOOT:
                detectedActivity = de.meldalio.collect.models.activity.DetectedActivity.ON_FOOT;
                break;
            case com.google.android.gms.location.DetectedActivity.RUNNING:
                detectedActivity = de.meldalio.collect.models.activity.DetectedActivity.RUNNING;
                break;
            case com.google.android.gms.location.DetectedActivity.STILL:
                detectedActivity = de.meldalio.collect.models.activity.DetectedActivity.STILL;
                break;
            case com.google.android.gms.location.DetectedActivity.TILTING:
                detectedActivity = de.meldalio.collect.models.activity.DetectedActivity.TILTING;
                break;
            case com.google.android.gms.location.DetectedActivity.WALKING:
                detectedActivity = de.meldalio.collect.models.activity.DetectedActivity.WALKING;
                break;
        }
        return detectedActivity;
    }

    /**
     * Only the connectivity action is required, and every other field is copied as-is, nulls
     * included. A missing action throws IllegalStateException before any builder is created.
     */
    public static NetworkChangeRecord from(NetworkChangePayload networkChangePayload) {
        if (networkChangePayload.getConnectivityAction() == null) {
            throw new IllegalStateException("Not all required fields are set!");
        }
        return new NetworkChangeRecord.Builder()
                .setCrtConnect(networkChangePayload.getCrtConnect())
                .setConnectivityAction(networkChangePayload.getConnectivityAction())
                .setConnectionReason(networkChangePayload.getCurrentConnectivityReason())
                .setConnectionMethod(networkChangePayload.getConnectionMethod())
                .setCoexistence(networkChangePayload.getCoexistence())
                .setAppState(networkChangePayload.getAppState())
                .setConnectionPreference(networkChangePayload.getConnectionPreference())
                .setConnectionType(networkChangePayload.getCurrentConnectionType())
                .setPredictionValue(networkChangePayload.getPredictionValue())
                .setPreviousConnection(networkChangePayload.getPreviousConnectionType())
                .setResult(networkChangePayload.getResult())
                .setSessionDuration(networkChangePayload.getSessionDuration())
                .setSessionVolume(networkChangePayload.getSessionVolume())
                .setWifiAvailable(networkChangePayload.getWifiAvailable())
                .setSteeringDecisionValues(networkChangePayload.getSteeringDecisionValues())
                .build();
    }

    /**
     * Error case, id, message and description must be non-null. Error code and username are copied
     * without a check and may be null.
     */
    public static WifiErrorLogRecord from(ErrorMessagePayload errorMessagePayload) {
        if ((errorMessagePayload.getErrCase() == null) ||
                (errorMessagePayload.getErrId() == null) ||
                (errorMessagePayload.getErrMessage() == null) ||
                (errorMessagePayload.getErrDescription() == null)
        )   {
            throw new IllegalStateException("Not all required fields are set");
        }
        return new WifiErrorLogRecord.Builder()
                .setErrorCase(errorMessagePayload.getErrCase())
                .setErrorId(errorMessagePayload.getErrId())
                .setErrorCode(errorMessagePayload.getErrCode())
                .setErrorMessage(errorMessagePayload.getErrMessage())
                .setErrorDescription(errorMessagePayload.getErrDescription())
                .setUsername(errorMessagePayload.getUserName())
                .build();
    }
}
