/*
 * Gives each bindable property name a fixed integer id. The binding classes compare these ids in
 * setVariable, notifyPropertyChanged and onFieldChange, and _all (0) signals that every property
 * of an observed object changed.
 */
package com.sysato.remote;

public class BR {
  public static final int _all = 0;

  public static final int add = 1;

  public static final int date = 2;

  public static final int code = 3;

  public static final int endDate = 4;

  public static final int title = 5;

  public static final int content = 6;

  public static final int anti = 7;

  public static final int total = 8;

  public static final int phoneModel = 9;

  public static final int serial = 10;

  public static final int name = 11;

  public static final int deviceSize = 12;

  public static final int startTime = 13;

  public static final int time = 14;

  public static final int startDate = 15;

  public static final int ml = 16;

  public static final int info = 17;
}
