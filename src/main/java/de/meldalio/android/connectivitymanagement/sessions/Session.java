/*
 * Measures one connection session: start() records the wall-clock time in milliseconds and the
 * device-wide transmitted and received byte totals from TrafficStats, and stop() records the same
 * three values again. stop() also switches the attached Connectivity to disconnected. Calls must
 * come in the order start() then stop(), each at most once, or an IllegalStateException is thrown.
 * Duration and upload and download volume are derived from the differences. -1 marks any value not
 * yet recorded, and the derived getters return -1 while an endpoint is missing.
 */
package de.meldalio.android.connectivitymanagement.sessions;

import android.net.TrafficStats;

import de.meldalio.android.connectivitymanagement.models.Connectivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class Session {
  /**
   * Sentinel for unrecorded values. TrafficStats itself returns -1 (UNSUPPORTED) when counters are
   * unavailable, which cannot be told apart from this sentinel.
   */
  private static final long INVALID_STATE = -1;
  private long startTime = INVALID_STATE;
  private long startTxVolume = INVALID_STATE;
  private long startRxVolume = INVALID_STATE;
  private long endTxVolume = INVALID_STATE;
  private long endRxVolume = INVALID_STATE;
  private long endTime = INVALID_STATE;
  private final Connectivity connectionEvent;

  /**
   * The session starts out unstarted, with every timestamp and counter at the sentinel until
   * start() runs.
   */
  Session(final Connectivity connectivity) {
    connectionEvent = connectivity;
  }

  /**
   * Only one call is allowed, because a second call finds startTime already set. The byte counters
   * are totals since device boot, so only their differences are meaningful.
   */
  void start() throws IllegalStateException {
    if (wasStarted()) {
      throw new IllegalStateException("Session was already started!");
    }

    this.startTime = new Date().getTime();
    this.startTxVolume = TrafficStats.getTotalTxBytes();
    this.startRxVolume = TrafficStats.getTotalRxBytes();
  }

  void stop() throws IllegalStateException {
    if (!wasStarted()) {
      throw new IllegalStateException("Session was not started!");
    }
    if (hasEnded()) {
      throw new IllegalStateException("Session already stopped!");
    }

    this.endTime = new Date().getTime();
    this.endTxVolume = TrafficStats.getTotalTxBytes();
    this.endRxVolume = TrafficStats.getTotalRxBytes();
    connectionEvent.toDisconnected();
  }

  private boolean wasStarted() {
    return startTime != INVALID_STATE;
  }

  public boolean hasEnded() {
    return endTime != INVALID_STATE;
  }

  boolean isRunning() {
    return wasStarted() && !hasEnded();
  }

  Connectivity getConnectionEvent() {
    return connectionEvent;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getStartTxVolume() {
    return startTxVolume;
  }

  public long getStartRxVolume() {
    return startRxVolume;
  }

  public long getEndTxVolume() {
    return endTxVolume;
  }

  public long getEndRxVolume() {
    return endRxVolume;
  }

  public long getEndTime() {
    return endTime;
  }

  /**
   * Milliseconds between start and stop. For example, 1 000 and 61 500 give 60 500, and the result
   * is -1 until both calls have happened.
   */
  public long getSessionTime() {
    if (wasStarted() && hasEnded()) {
      return endTime - startTime;
    }
    return INVALID_STATE;
  }

  /**
   * For example, 1 000 sent bytes at start and 1 500 at end give 500. An end count that is not
   * above the start count, such as 1 200 after 1 500, gives 0 instead of a negative volume.
   */
  public long getUploadVolume() {
    if (endTxVolume == -1 || startTxVolume == -1) {
      return INVALID_STATE;
    }
    return endTxVolume > startTxVolume ? endTxVolume - startTxVolume : 0;
  }

  public long getDownloadVolume() {
    if (endRxVolume == -1 || startRxVolume == -1) {
      return INVALID_STATE;
    }
    return endRxVolume > startRxVolume ? endRxVolume - startRxVolume : 0;
  }

  /**
   * Every recorded value and the Connectivity take part, the same set that hashCode uses, so equal
   * sessions hash alike.
   */
  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null || getClass() != other.getClass()) return false;
    Session session = (Session) other;
    return startTime == session.startTime
        && startTxVolume == session.startTxVolume
        && startRxVolume == session.startRxVolume
        && endTxVolume == session.endTxVolume
        && endRxVolume == session.endRxVolume
        && endTime == session.endTime
        && Objects.equals(connectionEvent, session.connectionEvent);
  }

  /**
   * Returns the total bytes of data, both from upload and download,
   * that have been transferred throughout the session.
   *
   * @return total data both from upload and download in bytes.
   */
  long getTotalVolumeData() {
    return getDownloadVolume() + getUploadVolume();
  }

  @Override public int hashCode() {
    return Objects.hash(connectionEvent, startTime, startTxVolume, startRxVolume, endTime, endTxVolume, endRxVolume);
  }

  /**
   * The end time prints as NOT_ENDED until stop() has run, and the counters print raw, so unset
   * ones show -1.
   */
  @Override public String toString() {
    DateFormat df = new SimpleDateFormat("dd/MM HH:mm:ss.SSS", Locale.GERMANY);

    String endDate = hasEnded() ? df.format(new Date(endTime)) : "NOT_ENDED";

    return "Session{" +
        "startTime='" + df.format(new Date(startTime)) + '\'' +
        ", endTime='" + endDate + '\'' +
        ", startTxVolume='" + startTxVolume + '\'' +
        ", startRxVolume='" + startRxVolume + '\'' +
        ", endTxVolume='" + endTxVolume + '\'' +
        ", endRxVolume='" + endRxVolume + '\'' +
        ", '" + connectionEvent + '\'' +
        '}';
  }
}
