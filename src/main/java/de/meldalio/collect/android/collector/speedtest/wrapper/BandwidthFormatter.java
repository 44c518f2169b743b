package de.meldalio.collect.android.collector.speedtest.wrapper;

/**
 * Formats a bytes-per-second value as bit/s or B/s using decimal prefixes (steps of 1000, not
 * 1024). Instances hold mutable state, and humanReadableResult overwrites both the value and the
 * prefix.
 */
public class BandwidthFormatter {
  /**
   * 1 k = 1000, 1 M = 10^6 and 1 G = 10^9.
   */
  private static final double KILO_UNIT = 1000.0;

  private static final double MEGA_UNIT = KILO_UNIT * KILO_UNIT;

  private static final double GIGA_UNIT = KILO_UNIT * MEGA_UNIT;

  private static final double BITS_PER_BYTE = 8.0;

  private static final String SPACE = " ";

  private double mBytesPerSecond;

  private BandwidthUnit mOutputUnit = BandwidthUnit.BIT;

  private BandwidthPrefix mOutputPrefix = BandwidthPrefix.KILO;

  private int mFractionDigits = 1;

  /**
   * Inits the formatter with a specific value and initializes the units with the
   * predefined defaults.
   *
   * @param bytesPerSecond The bytes per second value
   * @return The formatter instance
   */
  public BandwidthFormatter init(final double bytesPerSecond) {
    // Only the value changes here. Unit, prefix and fraction digits keep whatever was set before.
    mBytesPerSecond = bytesPerSecond;
    return this;
  }

  /**
   * Inits the formatter with a specific value and initializes the units with the given
   * in/output units.
   *
   * @param bytesPerSecond The bytes per second value
   * @param outputUnit The requested output unit
   * @param prefix The bandwidth prefix
   * @return The formatter instance
   */
  public BandwidthFormatter init(
      final double bytesPerSecond,
      final BandwidthUnit outputUnit,
      final BandwidthPrefix prefix) {
    mBytesPerSecond = bytesPerSecond;
    mOutputUnit = outputUnit;
    mOutputPrefix = prefix;
    return this;
  }

  private double getBitsPerSecond() {
    return mBytesPerSecond * BITS_PER_BYTE;
  }

  public double getBytesPerSecond() {
    return mBytesPerSecond;
  }

  public void setBytesPerSecond(double value) {
    mBytesPerSecond = value;
  }

  public BandwidthUnit getOutputUnit() {
    return mOutputUnit;
  }

  public void setOutputUnit(BandwidthUnit value) {
    mOutputUnit = value;
  }

  public BandwidthPrefix getOutputPrefix() {
    return mOutputPrefix;
  }

  public void setOutputPrefix(BandwidthPrefix value) {
    mOutputPrefix = value;
  }

  public int getFractionDigits() {
    return mFractionDigits;
  }

  public void setFractionDigits(int value) {
    mFractionDigits = value;
  }

  /**
   * Gets the bandwidth value converted to the configured output unit and prefix.
   *
   * @return The bandwidth value
   */
  public double getBandwidthValue() {
    // Example: 125000 B/s is 1000000 bit/s. With MEGA this gives 1.0 for BIT and 0.125 for BYTE.
    double bitsPerSecond = getBitsPerSecond();
    switch (mOutputPrefix) {
      case ONE:
        return getBitOrByteValue(bitsPerSecond);

      case KILO:
        return getBitOrByteValue(bitsPerSecond) / KILO_UNIT;

      case MEGA:
        return getBitOrByteValue(bitsPerSecond) / MEGA_UNIT;

      case GIGA:
        return getBitOrByteValue(bitsPerSecond) / GIGA_UNIT;

      default:
        return 0.0;
    }
  }

  /**
   * The value is stored in bytes, so BYTE output divides the bit value back down by 8.
   */
  private double getBitOrByteValue(double bitsPerSecond) {
    if (mOutputUnit == BandwidthUnit.BYTE) {
      return bitsPerSecond / BITS_PER_BYTE;
    } else {
      return bitsPerSecond;
    }
  }

  /**
   * Gets the bandwidth string.
   *
   * @return The bandwidth string
   */
  public String getBandwidthString() {
    String bandwidthString;
    switch (mOutputPrefix) {
      case ONE:
        bandwidthString = getFormattedDecimalValue(1) + getUnit();
        break;
      case KILO:
        bandwidthString = getFormattedDecimalValue(KILO_UNIT) + getUnit();
        break;
      case MEGA:
        bandwidthString = getFormattedDecimalValue(MEGA_UNIT) + getUnit();
        break;

      case GIGA:
        bandwidthString = getFormattedDecimalValue(GIGA_UNIT) + getUnit();
        break;
      default:
        bandwidthString = "";
        break;
    }
    return bandwidthString;
  }

  private String getFormattedDecimalValue(double unit) {
    // String.format uses the default locale, so the decimal separator may be a comma.
    String format = "%." + mFractionDigits + "f";
    // Example: 187500 B/s with KILO, BIT and 1 digit gives "1500.0".
    return String.format(format, (getBitOrByteValue(getBitsPerSecond())) / unit);
  }

  private String getUnit() {
    // Gives for example " Mbit/s". With ONE the result is " bit/s".
    return SPACE + mOutputPrefix.toString() + mOutputUnit.toString();
  }

  /**
   * Converts the incoming bytes per second values in a human readable string in the unit the majority would understand.
   *
   * @param bytesPerSecond The incoming bytes per second value
   * @return The human readable significant value string
   */
  public String humanReadableResult(double bytesPerSecond) {
    // The prefix is chosen from bits per second even when the unit is BYTE. Unit and fraction
    // digits are kept. Example: 200000 B/s = 1600000 bit/s, which gives MEGA and "1.6 Mbit/s".
    // Anything below 1000 bit/s, including zero and negative values, gets no prefix.
    mBytesPerSecond = bytesPerSecond;
    double bitsPerSecond = getBitsPerSecond();
    mOutputPrefix = BandwidthPrefix.ONE;

    if (bitsPerSecond >= KILO_UNIT && bitsPerSecond < MEGA_UNIT) {
      mOutputPrefix = BandwidthPrefix.KILO;
    } else if (bitsPerSecond >= MEGA_UNIT && bitsPerSecond < GIGA_UNIT) {
      mOutputPrefix = BandwidthPrefix.MEGA;
    } else if (bitsPerSecond >= GIGA_UNIT) {
      mOutputPrefix = BandwidthPrefix.GIGA;
    }

    return getBandwidthString();
  }
}
