/*
 * Holds one immutable Wi-Fi scan entry for JSON output. A caller fills a Builder field by field,
 * then build() passes the twelve values to the private constructor. Gson writes each field under
 * the short key in its @SerializedName. The record has no accessors, so its values are read only
 * by reflection, such as Gson serialization. Any value the caller never set stays null.
 */
package de.meldalio.collect.models.records.wifi;

import com.google.gson.annotations.SerializedName;

public final class ScanResultRecord {
  /**
   * The JSON key is the annotation value, not the field name, so renaming a field leaves the
   * output unchanged while editing a key changes the JSON produced.
   */
  @SerializedName("sid")
  private final String mSsid;

  @SerializedName("bid")
  private final String mBssid;

  @SerializedName("cap")
  private final String mCapabilites;

  /**
   * Numeric fields are boxed Integer, so a value the builder never received stays null instead of
   * defaulting to 0.
   */
  @SerializedName("cf0")
  private final Integer mCenterFreq0;

  @SerializedName("cf1")
  private final Integer mCenterFreq1;

  @SerializedName("chw")
  private final Integer mChannelWidth;

  @SerializedName("cha")
  private final Integer mChannel;

  @SerializedName("fre")
  private final Integer mFrequency;

  @SerializedName("lvl")
  private final Integer mLevel;

  @SerializedName("ofn")
  private final String mOperatorFriendlyName;

  /**
   * The timestamp is kept as the String the caller passed; nothing here parses or checks its
   * format.
   */
  @SerializedName("ts")
  private final String mTimestamp;

  @SerializedName("vna")
  private final String mVenueName;

  /**
   * Private, so code outside this class creates instances through Builder.build(); each value is
   * stored exactly as given, with no checks or defaults.
   */
  private ScanResultRecord(
      String ssid,
      String bssid,
      String capabilities,
      Integer centerFreq0,
      Integer centerFreq1,
      Integer channelWidth,
      Integer channel,
      Integer frequency,
      Integer level,
      String operatorFriendlyName,
      String timestamp,
      String venueName) {

    mSsid = ssid;
    mBssid = bssid;
    mCapabilites = capabilities;
    mCenterFreq0 = centerFreq0;
    mCenterFreq1 = centerFreq1;
    mChannelWidth = channelWidth;
    mChannel = channel;
    mFrequency = frequency;
    mLevel = level;
    mOperatorFriendlyName = operatorFriendlyName;
    mTimestamp = timestamp;
    mVenueName = venueName;
  }

  /**
   * Mutable and unsynchronized; each setter returns the builder for chaining, and calling the same
   * setter again overwrites the earlier value.
   */
  public static class Builder {

    private String mSsid;
    private String mBssid;
    private String mCapabilities;
    private Integer mCenterFreq0;
    private Integer mCenterFreq1;
    private Integer mChannelWidth;
    private Integer mChannel;
    private Integer mFrequency;
    private Integer mLevel;
    private String mOperatorFriendlyName;
    private String mTimestamp;
    private String mVenueName;

    public Builder setSsid(String ssid) {
      mSsid = ssid;
      return this;
    }

    public Builder setBssid(String bssid) {
      mBssid = bssid;
      return this;
    }

    public Builder setCapabilities(String capabilities) {
      mCapabilities = capabilities;
      return this;
    }

    public Builder setCenterFreq0(Integer centerFreq0) {
      mCenterFreq0 = centerFreq0;
      return this;
    }

    public Builder setCenterFreq1(Integer centerFreq1) {
      mCenterFreq1 = centerFreq1;
      return this;
    }

    public Builder setChannelWidth(Integer channelWidth) {
      mChannelWidth = channelWidth;
      return this;
    }

    public Builder setChannel(Integer channel) {
      mChannel = channel;
      return this;
    }

    public Builder setFrequency(Integer frequency) {
      mFrequency = frequency;
      return this;
    }

    public Builder setLevel(Integer level) {
      mLevel = level;
      return this;
    }

    public Builder setOperatorFriendlyName(String operatorFriendlyName) {
      mOperatorFriendlyName = operatorFriendlyName;
      return this;
    }

    public Builder setTimestamp(String timestamp) {
      mTimestamp = timestamp;
      return this;
    }

    public Builder setVenueName(String venueName) {
      mVenueName = venueName;
      return this;
    }

    /**
     * Each call makes a new record from the builder's current values, so one builder can produce
     * several records. The arguments are positional and several neighbouring parameters share a
     * type, such as the six Integer values. A swapped pair would still compile, so the order must
     * match the constructor.
     */
    public ScanResultRecord build() {

      return new ScanResultRecord(
          mSsid,
          mBssid,
          mCapabilities,
          mCenterFreq0,
          mCenterFreq1,
          mChannelWidth,
          mChannel,
          mFrequency,
          mLevel,
          mOperatorFriendlyName,
          mTimestamp,
          mVenueName);
    }
  }
}
