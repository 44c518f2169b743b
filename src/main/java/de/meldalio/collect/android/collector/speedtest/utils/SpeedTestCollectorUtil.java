/*
 * Static helpers that build speed test records without running a test. One builds a network
 * classification record, flagged with an error when a fallback model produced it. The other builds
 * a single round-trip result that carries only a network-unavailable error and the interface
 * derived from the network type. When the supplied network type is UNKNOWN, the type is read from
 * the current connectivity state instead.
 */
package de.meldalio.collect.android.collector.speedtest.utils;

import android.content.Context;

import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.android.collector.speedtest.SpeedTestCollector;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfigurationHelper;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.UdpTestWrapperModel;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.WrapperErrorCodes;
import de.meldalio.collect.models.network.NetworkInterface;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.NetworkClassificationRecord;
import de.meldalio.collect.models.network.speedtest.Result;
import de.meldalio.collect.models.network.speedtest.SpeedTestConfig;
import de.meldalio.collect.models.network.speedtest.SpeedTestEnvironment;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

import java.util.Collections;

public final class SpeedTestCollectorUtil {

  private SpeedTestCollectorUtil() {
    // Throwing rather than leaving the constructor empty also stops instantiation through
    // reflection.
    throw new IllegalStateException("Utility class");
  }

  /**
   * Creates a network classification record.
   *
   * @param predictedClass The predicted class
   * @param modelVersion The version of the used model
   * @param e The speed test error
   * @return The  network classification record
   */
  public static NetworkClassificationRecord createNetworkClassificationRecord(
      int predictedClass, String modelVersion, SpeedTestError e) {
    NetworkClassificationRecord.Builder builder = new NetworkClassificationRecord.Builder();
    builder.setClassification(predictedClass);
    builder.setModelVersion(modelVersion);
    // Only these two exact model version strings count as fallback; any other version leaves the
    // error list unset. A null modelVersion throws NullPointerException here, since equals is
    // called on it.
    if (modelVersion.equals("Fallback_Android_WiFi_v1")
        || modelVersion.equals("Fallback_Android_Cell_v1")) {
      builder.setSpeedTestError(Collections.singletonList(new SpeedTestError(
          WrapperErrorCodes.STATUS_CODE_NETWORK_CLASSIFICATION_FALLBACK.getCode(),
          "Error predicting from model - fallback classification used")));
    }

    return builder.build();
  }

  /**
   * Creates an error status speedtest record.
   *
   * @param error The exception
   * @param networkType Current network type from network classification service
   * @return empty speedtestrecord containing the error/status code
   */
  public static SpeedTestRecord createEmptySpeedTestRecordFromUdp(Throwable error,
                                                                  Context context,
                                                                  NetworkType networkType) {
    // The wrapper is built with a ROUND_TRIP configuration so that getRoundTripResult below can
    // turn the recorded error into a Result.
    UdpTestWrapperModel speedTest = new UdpTestWrapperModel(
        new SpeedTestConfig(SpeedTestMode.ROUND_TRIP, SpeedTestCollector.SPEED_TEST_VERSION), 1);
    // The throwable's message, which may be null, becomes the error text under the
    // network-unavailable code.
    speedTest.recordError(new SpeedTestError(
        WrapperErrorCodes.STATUS_CODE_NETWORK_UNAVAILABLE.getCode(),
        error.getMessage()));
    // The address comes from the network classification configuration, so even this error-only
    // result carries the configured UDP address.
    speedTest.setAddress(SpeedTestConfigurationHelper
        .getSpeedTestConfigurationForNetworkClassification(context).getUdpConfig().address);
    Result result = speedTest.getRoundTripResult(System.currentTimeMillis());
    // Example: passing UNKNOWN defers to RxConnectivityManager's current reading, while passing
    // CELLULAR keeps CELLULAR.
    NetworkType observedNetworkType = observeNetworkType(context, networkType);
    NetworkInterface networkInterface =
        NetworkInterface.getNetworkInterface(observedNetworkType);
    // The same interface is written both into the result's configuration and into its environment,
    // so the two agree.
    result.getSpeedTestConfig().setConfiguredInterface(networkInterface);
    result.setSpeedTestEnvironment(getSpeedTestEnvironment(networkInterface));
    return new SpeedTestRecord.Builder().addSpeedTestResult(result).build();
  }

  private static SpeedTestEnvironment getSpeedTestEnvironment(NetworkInterface ni) {
    return new SpeedTestEnvironment.Builder().setNetworkInterface(ni).build();
  }

  /**
   * Only UNKNOWN triggers a live lookup; every other value is returned unchanged.
   */
  public static NetworkType observeNetworkType(Context context, NetworkType networkType) {
    if (networkType == NetworkType.UNKNOWN) {
      return RxConnectivityManager.getNetworkType(context);
    }
    return networkType;
  }
}
