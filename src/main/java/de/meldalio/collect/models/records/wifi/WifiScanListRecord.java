package de.meldalio.collect.models.records.wifi;

import de.meldalio.collect.models.records.kpi.TraceRecord;

import java.util.List;

import o.FieldKey;

public final class WifiScanListRecord {

  @FieldKey("wsr")
  private final List<ScanResultRecord> mScanResultList;

  @FieldKey("trc")
  private TraceRecord mTrc;

  /**
   * Keeps the caller's list itself, not a copy, so later changes to that list show here.
   */
  public WifiScanListRecord(List<ScanResultRecord> scanResultList) {
    mScanResultList = scanResultList;
  }
}
