package qibla.direction.prayer.time.azan.quran;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "qibla.direction.prayer.time.azan.quran";
  public static final String BUILD_TYPE = "release";
  public static final String CUSTOM_ADHAN_SOUNDS_FOLDER_NAME = null;
  public static final String LONDON_UNIFIED_TIMINGS_API_KEY = null;
  public static final int VERSION_CODE = 49;
  public static final String VERSION_NAME = "1.4.9";
}
