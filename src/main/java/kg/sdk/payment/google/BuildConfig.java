package kg.sdk.payment.google;

public final class BuildConfig {
  public static final String GCID = "49b06590e50e83e27c4e55bba2ec669ec531b5fc";

  public static final boolean DEBUG = Boolean.parseBoolean("false");


  public static final String LIBRARY_PACKAGE_NAME = "kg.sdk.payment.google";

  public static final String SDK_NAME = "sdk-payment-google";

  public static final String SDK_VERSION = "26.7.0";


  public static final String BUILD_TIME = "2026.07.23-10.30.25";
  public static final String BUILD_TYPE = "release";
}
