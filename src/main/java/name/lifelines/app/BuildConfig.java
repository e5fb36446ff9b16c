package name.lifelines.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "name.lifelines.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "play";
  public static final int VERSION_CODE = 160;
  public static final String VERSION_NAME = "2.12.10";
  public static final String URL = "https://play.google.com/store/apps/details?id=name.lifelines.app";
  public static final String IMG_ENDPOINT = "https://cdn.example/files/";
  public static final String METRICA_KEY = "YOUR_METRICA_API_KEY";
}
