package de.meldalio.collect.android.collector.speedtest.utils;

import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helper class for abstraction of creating CombinedTests.
 */
public final class FullSpeedTestHelper {
  private FullSpeedTestHelper() {
  }

  /**
   * This helper method generates the appropriate "CombinedTest" object based on the test
   * setup.
   *
   * @param callback     The callback used for the tests
   * @param speedTestModes The different ui test modes.
   * @return The CombinedTest object
   */
  public static CombinedTest createCombinedTest(
      SpeedTestCallback callback,
      SpeedTestMode... speedTestModes) {
    // Descriptors keep the order in which modes first appear. A repeated mode replaces its earlier
    // entry in place, so duplicates count once, and modes this loop does not handle, such as the
    // flash modes, are ignored.
    CombinedTest.Builder builder = new CombinedTest.Builder();
    for (SpeedTestMode speedTestMode : speedTestModes) {
      if (speedTestMode == SpeedTestMode.TCP_DOWNLOAD) {
        builder.setTcpTestDownload(callback);
      }
      if (speedTestMode == SpeedTestMode.TCP_UPLOAD) {
        builder.setTcpTestUpload(callback);
      }
      if (speedTestMode == SpeedTestMode.LATENCY) {
        builder.setPingTest(callback);
      }
      if (speedTestMode == SpeedTestMode.ROUND_TRIP) {
        builder.setRoundTripTest(callback);
      }
    }
    // The UI test count is fixed here, before the null-callback entries below are added, so it
    // counts only the requested modes. With no modes it is zero.
    builder.allUiTestsAdded();
    List<SpeedTestMode> testList = new ArrayList<>(Arrays.asList(speedTestModes));
    // Each of the four handled modes that was not requested still gets a descriptor with a null
    // callback. The list therefore always ends up with four entries. Example: only LATENCY gives a
    // count of 1 and the entries ping(callback), tcpDown(null), tcpUp(null), roundTrip(null).
    if (!testList.contains(SpeedTestMode.TCP_DOWNLOAD)) {
      builder.setTcpTestDownload(null);
    }
    if (!testList.contains(SpeedTestMode.TCP_UPLOAD)) {
      builder.setTcpTestUpload(null);
    }
    if (!testList.contains(SpeedTestMode.LATENCY)) {
      builder.setPingTest(null);
    }
    if (!testList.contains(SpeedTestMode.ROUND_TRIP)) {
      builder.setRoundTripTest(null);
    }
    builder.setSpeedTestCallback(callback);
    return builder.build();
  }
}
