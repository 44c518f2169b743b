/*
 * Static helpers for KPI payloads. payloadBuilder seeds a NetworkChangePayload.Builder from an
 * existing payload, so a caller can set one more field and rebuild. convertToErrorMessagePayload
 * maps an ErrorMessage onto an ErrorMessagePayload.
 */
package de.meldalio.android.connectivitymanagement.kpi;

import de.meldalio.android.connectivitymanagement.models.ErrorMessage;
import de.meldalio.collect.models.triggers.ErrorMessagePayload;
import de.meldalio.collect.models.triggers.NetworkChangePayload;

import timber.log.Timber;

/**
 * Helper class for composing KPI payloads.
 */
public final class KpiPayloadHelper {
    /**
     * Throws even if reached by reflection, so the class is never instantiated.
     */
    private KpiPayloadHelper() {
        throw new AssertionError("No instances.");
    }

    /**
     * A null src yields an empty builder rather than an exception. Otherwise eighteen fields are
     * copied one by one, and crtConnect is not among them. A field added to NetworkChangePayload
     * must also be copied here, or it is lost when KpiTrigger rebuilds a connect payload.
     */
    static NetworkChangePayload.Builder payloadBuilder(final NetworkChangePayload src) {

        final NetworkChangePayload.Builder builder = new NetworkChangePayload.Builder();
        if (null == src) {
            return builder;
        }
        return builder
                    .setPredictionValue(src.getPredictionValue())
                    .setResult(src.getResult())
                    .setConnectionPreference(src.getConnectionPreference())
                    .setWifiAvailable(src.getWifiAvailable())
                    .setCoexistence(src.getCoexistence())
                    .setConnectionMethod(src.getConnectionMethod())
                    .setAppState(src.getAppState())
                    .setConnectivityAction(src.getConnectivityAction())
                    .setCurrentCellularRecord(src.getCurrentCellularRecord())
                    .setCurrentConnectionType(src.getCurrentConnectionType())
                    .setCurrentConnectivityReason(src.getCurrentConnectivityReason())
                    .setCurrentWifiRecord(src.getCurrentWifiRecord())
                    .setPreviousCellularRecord(src.getPreviousCellularRecord())
                    .setPreviousConnectionType(src.getPreviousConnectionType())
                    .setPreviousConnectivityReason(src.getPreviousConnectivityReason())
                    .setPreviousWifiRecord(src.getPreviousWifiRecord())
                    .setSessionDuration(src.getSessionDuration())
                    .setSessionVolume(src.getSessionVolume());

    }

    /**
     * A null errorMessage still yields a payload, built from an untouched builder, rather than an
     * exception. The built payload is logged in full, including the user name.
     */
    public static ErrorMessagePayload convertToErrorMessagePayload(final ErrorMessage errorMessage) {

        final ErrorMessagePayload.Builder builder = new ErrorMessagePayload.Builder();
        if (errorMessage != null) {
            builder.setErrCase(errorMessage.errorCase())
                    .setErrId(errorMessage.errorId())
                        .setErrCode(errorMessage.errorCode())
                            .setErrMessage(errorMessage.errorMessage())
                                .setErrDescription(errorMessage.errorDescription())
                                    .setUserName(errorMessage.username());
        }
        final ErrorMessagePayload payload = builder.build();
        Timber.tag("DevDebug").d("convertToErrorMessagePayload: errorMessage - %s", payload.toString());

        return payload;
    }
}
