package de.meldalio.android.seamlessconnectivity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.meldalio.android.seamlessconnectivity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "3.0.0";
  public static final String DC_VERSION = "1.8.2";
  public static final String CM_VERSION = "1.3.7";
}
