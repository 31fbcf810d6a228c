package mars.nomad.com.m34_ParallaxLecture;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "mars.nomad.com.m34_ParallaxLecture";
  public static final String BUILD_TYPE = "release";
}
