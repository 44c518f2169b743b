/*
 * Carries the state of one Wi-Fi connection as a JSON record. Values are collected in Builder,
 * build() passes them to the constructor, and Gson writes each field under its @SerializedName
 * key. Unlike the scan record, the frequency is held as a ChannelFrequency object rather than a
 * raw number. The TraceRecord field sits beside the built values, but neither the constructor nor
 * the builder sets it.
 */
package de.meldalio.collect.models.records.wifi;

import de.meldalio.collect.models.network.wifi.ChannelFrequency;
import de.meldalio.collect.models.records.kpi.TraceRecord;

import com.google.gson.annotations.SerializedName;

public class WifiRecord {
  @SerializedName("sid")
  private final String mSsid;

  @SerializedName("bid")
  private final String mBssid;

  @SerializedName("fcy")
  private final ChannelFrequency mFrequency;

  @SerializedName("ch")
  private final Integer mChannel;

  @SerializedName("spd")
  private final Integer mLinkSpeed;

  @SerializedName("enc")
  private final String mEncryptionType;

  @SerializedName("sec")
  private final Boolean mEncrypted;

  @SerializedName("rss")
  private final Integer mRssi;

  @SerializedName("hdn")
  private final Boolean mHidden;

  @SerializedName("vpn")
  private final Boolean mVpn;

  /**
   * Not final and not a constructor parameter, so build() never fills this field, while the other
   * ten come from the builder.
   */
  @SerializedName("trc")
  private TraceRecord mTraceRecord;

  /**
   * Package-private rather than private, so classes in this package can create a record without
   * going through the Builder; values are stored as passed.
   */
  WifiRecord(String ssid, String bssid, ChannelFrequency frequency, Integer channel,
      Integer
          linkSpeed, String encryptionType, Boolean encrypted, Integer rssi, Boolean hidden,
      Boolean vpn) {
    mSsid = ssid;
    mBssid = bssid;
    mFrequency = frequency;
    mChannel = channel;
    mLinkSpeed = linkSpeed;
    mEncryptionType = encryptionType;
    mEncrypted = encrypted;
    mRssi = rssi;
    mHidden = hidden;
    mVpn = vpn;
  }

  /**
   * The builder fields mirror the ten constructor parameters. Any field left unset reaches the
   * record as null, since no setter and no build() step validates or defaults it.
   */
  public static class Builder {

    private String mSsid;
    private String mBssid;
    private ChannelFrequency mFrequency;
    private Integer mChannel;
    private Integer mLinkSpeed;
    private String mEncryptionType;
    private Boolean mEncrypted;
    private Integer mRssi;
    private Boolean mHidden;
    private Boolean mVpn;

    public Builder setSsid(String ssid) {
      mSsid = ssid;
      return this;
    }

    public Builder setBssid(String bssid) {
      mBssid = bssid;
      return this;
    }

    public Builder setFrequency(ChannelFrequency frequency) {
      mFrequency = frequency;
      return this;
    }

    public Builder setChannel(Integer channel) {
      mChannel = channel;
      return this;
    }

    public Builder setLinkSpeed(Integer linkSpeed) {
      mLinkSpeed = linkSpeed;
      return this;
    }

    public Builder setEncryptionType(String encryptionType) {
      mEncryptionType = encryptionType;
      return this;
    }

    public Builder setEncrypted(Boolean encrypted) {
      mEncrypted = encrypted;
      return this;
    }

    public Builder setRssi(Integer rssi) {
      mRssi = rssi;
      return this;
    }

    public Builder setHidden(Boolean hidden) {
      mHidden = hidden;
      return this;
    }

    public Builder setVpn(Boolean vpn) {
      mVpn = vpn;
      return this;
    }

    /**
     * Returns a fresh record from the current builder values on each call, so changing the builder
     * afterwards does not alter records already built.
     */
    public WifiRecord build() {
      return new WifiRecord(
          mSsid,
          mBssid,
          mFrequency,
          mChannel,
          mLinkSpeed,
          mEncryptionType,
          mEncrypted,
          mRssi,
          mHidden,
          mVpn);
    }
  }
}
