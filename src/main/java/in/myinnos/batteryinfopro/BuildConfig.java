package in.myinnos.batteryinfopro;

/** Automatically generated class. Do not modify. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "in.myinnos.batteryinfopro";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 54;
    public static final String VERSION_NAME = "1.01197";
}
