package com.cyranor.cameralibrary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyranor.cameralibrary";
  public static final String BUILD_TYPE = "release";
}
