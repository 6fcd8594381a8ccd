package com.fenvonix.student;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvonix.student";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30216;
  public static final String VERSION_NAME = "5.6.0";
  public static final String appCxglUrl = "https://portal.school.example/";
  public static final String app3wUrl = "https://www.school.example/";
  public static final String ebookSkipUrl = "https://ebook.school.example/pageforward";
  public static final String webSocketUrl = "wss://portal.school.example:2347";
  public static final boolean LOG_DEBUG = true;
}
