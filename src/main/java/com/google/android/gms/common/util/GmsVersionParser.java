/*
 * Extracts numbers from a version string and derives coarser numbers from integer version codes.
 * Both parse methods run the same lazily compiled regex. It looks for a parenthesised part such as
 * "(12345678-abc)" with an optional "eng-" prefix: group 1 is the leading digits and group 2 the
 * text after the first dash. The major, minor and patch getters each reparse the string through
 * parseVersionCode and then slice its decimal digits. NO_VERSION (-1) is returned for null,
 * unmatched or unparsable input, and the scaling methods pass it through unchanged.
 */
package com.google.android.gms.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GmsVersionParser {
  public static final int NO_VERSION = -1;
  /**
   * Null until the first getPattern call, which compiles and stores it.
   */
  private static Pattern VERSION_PATTERN = null;

  private GmsVersionParser() {
  }

  /**
   * Example: 12345678 / 1000 = 12345. -1 is kept as -1 rather than being divided to 0.
   */
  public static int scaleDownVersionCode(int versionCode) {
    return versionCode == NO_VERSION ? NO_VERSION : (versionCode / 1000);
  }

  public static long parseVersionId(String versionString) {
    if (versionString == null) {
      return NO_VERSION;
    } else {
      Matcher vcMatcher = getPattern().matcher(versionString);
      if (vcMatcher.find()) {
        // Group 2 is matched lazily up to the first '-', ')' or '$'. For "(123-456)" it is "456";
        // for "(123-abc)" Long.parseLong fails and NO_VERSION is returned.
        String versionIdString = vcMatcher.group(2);
        try {
          return Long.parseLong(versionIdString);
        } catch (NumberFormatException ex) {
          return NO_VERSION;
        }
      } else {
        return NO_VERSION;
      }
    }
  }

  private static Pattern getPattern() {
    if (VERSION_PATTERN == null) {
      // Inside the closing brackets '$' is a literal character, not an end-of-input anchor.
      VERSION_PATTERN = Pattern.compile("\\((?:eng-)?(\\d+)-(.+?)[-)$]");
    }

    return VERSION_PATTERN;
  }

  public static int toVersionSeries(int versionCode) {
    // Example: 12345678 / 100000 = 123.
    return versionCode == NO_VERSION ? NO_VERSION : (versionCode / 100000);
  }

  public static long parseVersionCode(String versionString) {
    if (versionString == null) {
      return NO_VERSION;
    } else {
      Matcher vcMatcher = getPattern().matcher(versionString);
      if (vcMatcher.find()) {
        String versionCodeString = vcMatcher.group(1);
        try {
          return Long.parseLong(versionCodeString);
        } catch (NumberFormatException ex) {
          return NO_VERSION;
        }
      } else {
        return NO_VERSION;
      }
    }
  }

  public static int getMajorVersion(String versionString) {
    long versionCode = parseVersionCode(versionString);
    // Major is every digit above the last four, e.g. 12345678 gives 1234. The cast to int keeps
    // only the low 32 bits of a larger quotient.
    return versionCode == NO_VERSION ? NO_VERSION : (int) (versionCode / 10000);
  }

  public static int getMinorVersion(String versionString) {
    long versionCode = parseVersionCode(versionString);
    // Example: 12345678 / 100 = 123456, and 123456 % 100 = 56.
    return versionCode == NO_VERSION ? NO_VERSION : (int) ((versionCode / 100) % 100);
  }

  public static int getPatchVersion(String versionString) {
    long versionCode = parseVersionCode(versionString);
    // Example: 12345678 % 100 = 78.
    return versionCode == NO_VERSION ? NO_VERSION : (int) (versionCode % 100);
  }
}
