/*
 * Identifies a test by id and mode and cancels it by reaching into its SpeedTestManager's task
 * list and subscription maps.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

import de.meldalio.collect.models.network.speedtest.SpeedTestMode;

import java.util.Iterator;

import timber.log.Timber;
import de.melvono.telekom.speedtest.SpeedTestManager;
import de.melvono.telekom.speedtest.TestHandle;

/**
 * Handle for a test identified by its id within a SpeedTestManager. Without a manager, cancel does
 * nothing.
 */
public final class SpeedTest {
    private final String mId;

    private final SpeedTestManager mScanManager;

    private final SpeedTestMode mSpeedTestMode;

    private SpeedTest(String id, SpeedTestManager scanManager, SpeedTestMode speedTestMode) {
        mId = id;
        mScanManager = scanManager;
        mSpeedTestMode = speedTestMode;
    }

    public final String getSpeedTestID() {
        return mId;
    }

    public final SpeedTestMode getSpeedTestMode() {
        return mSpeedTestMode;
    }

    /**
     * Is called to cancel a currently running speed test and release any resources.
     */
    public final void cancel() {
        SpeedTestManager scanManager = mScanManager;
        if (scanManager != null) {
          String id = mId;
          // Every task handle whose id matches is cancelled and removed through the iterator,
          // avoiding ConcurrentModificationException. If cancel throws for one handle, the failure
          // is logged, that handle stays in the list and the loop continues.
          Iterator<TestHandle> iterator = scanManager.scanTasks.iterator();
          while (iterator.hasNext()) {
            TestHandle current = iterator.next();
            // A null id matches nothing, since equals is called on the handle's id.
            if (current.id.equals(id)) {
              try {
                current.cancel();
                iterator.remove();
              } catch (Exception e) {
                Timber.e(e);
              }
            }
          }

          // The subscription entry is taken out of the shared disposables container and dropped
          // from the map.
          if (scanManager.scanSubscriptions.containsKey(id)) {
            scanManager.disposables.delete(scanManager.scanSubscriptions.get(id));
            scanManager.scanSubscriptions.remove(id);
          }
          if (scanManager.scanDisposables.containsKey(id)) {
            // Scan disposables are also disposed explicitly after leaving the container, so the
            // lookup must come before the remove below.
            scanManager.disposables.delete(scanManager.scanDisposables.get(id));
            scanManager.scanDisposables.get(id).dispose();
            scanManager.scanDisposables.remove(id);
          }

        }
    }

    public static class Builder {
        private String mId;

        private SpeedTestManager mScanManager;

        private SpeedTestMode mSpeedTestMode;

        public Builder setId(String id) {
            mId = id;
            return this;
        }

        public Builder setScanManager(SpeedTestManager scanManager) {
            mScanManager = scanManager;
            return this;
        }

        public Builder setSpeedTestMode(SpeedTestMode speedTestMode) {
            mSpeedTestMode = speedTestMode;
            return this;
        }

        /**
         * No field is checked here. A null SpeedTestManager makes cancel a no-op.
         */
        public SpeedTest build() {
            // A missing id or mode leaves the matching getter returning null.
            return new SpeedTest(mId, mScanManager, mSpeedTestMode);
        }
    }
}
