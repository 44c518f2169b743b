/*
 * Holds an ordered list of test descriptors, a shared callback and the count of descriptors
 * registered before allUiTestsAdded was called. Its Builder keeps at most one descriptor per
 * SpeedTestMode: each setter maps to a fixed mode, and a second call for the same mode replaces
 * the earlier descriptor in place. The list order therefore reflects first registration. The built
 * object receives the builder's own list rather than a copy.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

import de.meldalio.collect.models.network.speedtest.SpeedTestMode;

import java.util.ArrayList;
import java.util.List;

public final class CombinedTest {

  private final List<TestDescriptor> mTestDescriptorList;
  private final SpeedTestCallback mSpeedTestCallback;
  /**
   * Number of leading descriptors that existed when allUiTestsAdded ran; descriptors added later
   * sit after this index.
   */
  private final int mUiTestsCount;

  private CombinedTest(
      List<TestDescriptor> speedTestDefinitionList,
      SpeedTestCallback speedTestCallback,
      int uiTestsCount) {
    mTestDescriptorList = speedTestDefinitionList;
    mSpeedTestCallback = speedTestCallback;
    mUiTestsCount = uiTestsCount;
  }

  public final List<TestDescriptor> getSpeedTestDefinitionList() {
    return mTestDescriptorList;
  }

  public final SpeedTestCallback getSpeedTestCallback() {
    return mSpeedTestCallback;
  }

  public final int getUiTestsCount() {
    return mUiTestsCount;
  }

  public abstract static class TestDescriptor {
    /**
     * Package-private so Builder.addOrReplace can compare modes; each subclass constructor sets
     * it, and it is the only key used to detect duplicates.
     */
    SpeedTestMode mSpeedTestMode;
  }

  public static class TestRoundTripDescription extends TestDescriptor {

    private final SpeedTestCallback mSpeedTestCallback;

    public TestRoundTripDescription(
        SpeedTestCallback speedTestCallback) {
      mSpeedTestMode = SpeedTestMode.ROUND_TRIP;
      mSpeedTestCallback = speedTestCallback;
    }

    public SpeedTestCallback getRoundTripTestCallback() {
      return mSpeedTestCallback;
    }
  }

  public static class TestFlashDescriptor extends TestDescriptor {

    private final SpeedTestCallback mSpeedTestCallback;
    private final TransferDirection mDirection;

    TestFlashDescriptor(
        SpeedTestCallback speedTestCallback,
        TransferDirection direction) {
      // Any direction other than DOWNLOAD yields FLASH_UPLOAD.
      mSpeedTestMode = direction == TransferDirection.DOWNLOAD
          ? SpeedTestMode.FLASH_DOWNLOAD
          : SpeedTestMode.FLASH_UPLOAD;
      mSpeedTestCallback = speedTestCallback;
      mDirection = direction;
    }

    public SpeedTestCallback getTransferCallback() {
      return mSpeedTestCallback;
    }

    public TransferDirection getDirection() {
      return mDirection;
    }
  }

  public static class TestTcpDescriptor extends TestDescriptor {

    private final SpeedTestCallback mSpeedTestCallback;
    private final TransferDirection mDirection;

    TestTcpDescriptor(
      SpeedTestCallback speedTestCallback,
      TransferDirection direction){
      // Same rule as the flash descriptor: only DOWNLOAD maps to TCP_DOWNLOAD, everything else to
      // TCP_UPLOAD.
      mSpeedTestMode = direction == TransferDirection.DOWNLOAD
          ? SpeedTestMode.TCP_DOWNLOAD
          : SpeedTestMode.TCP_UPLOAD;
      mSpeedTestCallback = speedTestCallback;
      mDirection = direction;
    }

    public SpeedTestCallback getTransferCallback() {
      return mSpeedTestCallback;
    }

    public TransferDirection getDirection() {
      return mDirection;
    }
  }

  public static class TestPingDescriptor extends TestDescriptor {

    private final SpeedTestCallback mSpeedTestCallback;

    TestPingDescriptor(SpeedTestCallback callback) {
      mSpeedTestMode = SpeedTestMode.LATENCY;
      mSpeedTestCallback = callback;
    }

    public SpeedTestCallback getPingTestCallback() {
      return mSpeedTestCallback;
    }
  }

  public static class Builder {

    private final List<TestDescriptor> mTestDescriptorList;
    private SpeedTestCallback mSpeedTestCallback;
    private int mUiTestsCount;

    public Builder() {
      mTestDescriptorList = new ArrayList<>();
    }

    /**
     * A null callback still registers a descriptor; it only clears the callback for this mode.
     */
    public Builder setTcpTestDownload(SpeedTestCallback callback) {
      addOrReplace(new TestTcpDescriptor(callback, TransferDirection.DOWNLOAD));
      return this;
    }

    public Builder setTcpTestUpload(SpeedTestCallback callback) {
      addOrReplace(new TestTcpDescriptor(callback, TransferDirection.UPLOAD));
      return this;
    }

    public Builder setFlashTestDownload(SpeedTestCallback callback) {
      addOrReplace(new TestFlashDescriptor(callback, TransferDirection.DOWNLOAD));
      return this;
    }

    public Builder setFlashTestUpload(SpeedTestCallback callback) {
      addOrReplace(new TestFlashDescriptor(callback, TransferDirection.UPLOAD));
      return this;
    }

    public Builder setPingTest(SpeedTestCallback callback) {
      addOrReplace(new TestPingDescriptor(callback));
      return this;
    }

    public Builder setRoundTripTest(SpeedTestCallback callback) {
      addOrReplace(new TestRoundTripDescription(callback));
      return this;
    }

    public Builder setSpeedTestCallback(SpeedTestCallback callback) {
      mSpeedTestCallback = callback;
      return this;
    }

    /**
     * Takes a snapshot of the current list size; calls that add new modes afterwards do not raise
     * it. Example: with ping and TCP download set, this call gives 2. A later setPingTest(null)
     * replaces index 0, and a setRoundTripTest(null) appends at index 2, leaving size 3 and count
     * 2.
     */
    public Builder allUiTestsAdded() {
      mUiTestsCount = mTestDescriptorList.size();
      return this;
    }

    public CombinedTest build() {
      // If allUiTestsAdded was never called, the count stays 0. The list is handed over uncopied,
      // so further builder calls change this instance too.
      return new CombinedTest(mTestDescriptorList, mSpeedTestCallback, mUiTestsCount);
    }

    /**
     * Scans linearly by mode: the first match is overwritten at the same index, otherwise the
     * descriptor is appended. With six possible modes, the list never exceeds six entries.
     */
    private void addOrReplace(TestDescriptor testDescriptor) {
      boolean found = false;
      for (int i = 0; i < mTestDescriptorList.size(); i++) {
        if (mTestDescriptorList.get(i).mSpeedTestMode
            == testDescriptor.mSpeedTestMode) {
          mTestDescriptorList.set(i, testDescriptor);
          found = true;
          break;
        }
      }
      if (!found) {
        mTestDescriptorList.add(testDescriptor);
      }
    }
  }
}
