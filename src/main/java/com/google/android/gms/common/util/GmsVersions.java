/*
 * Holds integer version-code thresholds as named constants, plus a set of isAtLeast predicates,
 * each an inclusive ver >= threshold test. Each predicate repeats its threshold as a literal
 * instead of reading the matching constant, so a changed threshold must be edited in both places.
 * Since every threshold is positive, NO_VERSION (-1) from GmsVersionParser fails every predicate.
 */
package com.google.android.gms.common.util;

public final class GmsVersions {
  public static final int VERSION_3200000 = 3200000;
  public static final int VERSION_4100000 = 4100000;
  public static final int VERSION_4200000 = 4200000;
  public static final int VERSION_4300000 = 4300000;
  public static final int VERSION_4400000 = 4400000;
  public static final int VERSION_5000000 = 5000000;
  public static final int VERSION_6000000 = 6000000;
  public static final int VERSION_6500000 = 6500000;
  public static final int VERSION_6700000 = 6700000;
  public static final int VERSION_7000000 = 7000000;
  public static final int VERSION_7200000 = 7200000;
  public static final int VERSION_7500000 = 7500000;
  public static final int VERSION_7800000 = 7800000;
  public static final int VERSION_8000000 = 8000000;
  public static final int VERSION_8200000 = 8200000;
  public static final int VERSION_8400000 = 8400000;
  /**
   * The only threshold here that is not a multiple of 100000; GmsVersionParser.toVersionSeries
   * still maps it to 86 (8600027 / 100000).
   */
  public static final int VERSION_8600027 = 8600027;
  public static final int VERSION_8800000 = 8800000;
  public static final int VERSION_9000000 = 9000000;
  public static final int VERSION_9200000 = 9200000;
  public static final int VERSION_9400000 = 9400000;
  public static final int VERSION_9600000 = 9600000;
  public static final int VERSION_9800000 = 9800000;
  public static final int VERSION_11600000 = 11600000;
  public static final int VERSION_11800000 = 11800000;

  /**
   * Private constructor: the class has only static members and is never instantiated.
   */
  private GmsVersions() {
  }

  /**
   * The bound is inclusive: 3200000 returns true, 3199999 returns false.
   */
  public static boolean isAtLeast3200000(int ver) {
    return ver >= 3200000;
  }

  public static boolean isAtLeast4100000(int ver) {
    return ver >= 4100000;
  }

  public static boolean isAtLeast4300000(int ver) {
    return ver >= 4300000;
  }

  public static boolean isAtLeast5000000(int ver) {
    return ver >= 5000000;
  }

  public static boolean isAtLeast6000000(int ver) {
    return ver >= 6000000;
  }

  public static boolean isAtLeast6500000(int ver) {
    return ver >= 6500000;
  }

  public static boolean isAtLeast6700000(int ver) {
    return ver >= 6700000;
  }

  public static boolean isAtLeast7000000(int ver) {
    return ver >= 7000000;
  }

  public static boolean isAtLeast7200000(int ver) {
    return ver >= 7200000;
  }

  public static boolean isAtLeast7500000(int ver) {
    return ver >= 7500000;
  }

  public static boolean isAtLeast7800000(int ver) {
    return ver >= 7800000;
  }

  public static boolean isAtLeast8000000(int ver) {
    return ver >= 8000000;
  }

  public static boolean isAtLeast8200000(int ver) {
    return ver >= 8200000;
  }

  public static boolean isAtLeast8400000(int ver) {
    return ver >= 8400000;
  }

  /**
   * Because the bound is 8600027, values from 8600000 through 8600026 return false here.
   */
  public static boolean isAtLeast8600027(int ver) {
    return ver >= 8600027;
  }

  public static boolean isAtLeast8800000(int ver) {
    return ver >= 8800000;
  }

  public static boolean isAtLeast9000000(int ver) {
    return ver >= 9000000;
  }

  public static boolean isAtLeast9200000(int ver) {
    return ver >= 9200000;
  }

  public static boolean isAtLeast9400000(int ver) {
    return ver >= 9400000;
  }

  public static boolean isAtLeast9600000(int ver) {
    return ver >= 9600000;
  }

  public static boolean isAtLeast9800000(int ver) {
    return ver >= 9800000;
  }

  /**
   * There is no predicate between 9800000 and 11600000, so a value such as 10000000 passes
   * isAtLeast9800000 but fails this one.
   */
  public static boolean isAtLeast11600000(int ver) {
    return ver >= 11600000;
  }

  public static boolean isAtLeast11800000(int ver) {
    return ver >= 11800000;
  }
}
