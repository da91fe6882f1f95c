package d094.dmonster.d094;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public final static String APPLICATION_ID = "d094.dmonster.d094";
  public final static String BUILD_TYPE = "debug";
  public final static String FLAVOR = "";
  public final static int VERSION_CODE = 1;
  public final static String VERSION_NAME = "1.0";
}
