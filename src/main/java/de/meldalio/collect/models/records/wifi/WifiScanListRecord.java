/*
 * Wraps a list of scan results under one JSON key. The caller's list is stored as passed, so later
 * changes to that list show in the record.
 */
package de.meldalio.collect.models.records.wifi;

import de.meldalio.collect.models.records.kpi.TraceRecord;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class WifiScanListRecord {

  @SerializedName("wsr")
  private final List<ScanResultRecord> mScanResultList;

  @SerializedName("trc")
  private TraceRecord mTrc;

  public WifiScanListRecord(List<ScanResultRecord> scanResultList) {
    mScanResultList = scanResultList;
  }
}
