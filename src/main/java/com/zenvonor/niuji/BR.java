package com.zenvonor.niuji;

/**
 * Ids of the layout variables. The binding implementations pass these values to setVariable and
 * notifyPropertyChanged as literals, so the numbers must not change.
 */
public class BR {
  public static final int _all = 0;

  public static final int course = 2;

  public static final int data = 3;

  public static final int followerBean = 4;

  public static final int presenter = 6;

  public static final int studioBean = 7;

  public static final int user = 8;
}
