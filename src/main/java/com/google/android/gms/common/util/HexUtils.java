/*
 * Converts between byte arrays and hex text, upper or lower case, plain or colon-separated. The
 * encoders mask each byte to 0–255, then look up the high nibble and the low nibble in a
 * 16-character digit table. fromHexString decodes two characters at a time, and
 * parseColonSeparatedHex strips the colons and then delegates to it.
 */
package com.google.android.gms.common.util;

public class HexUtils {
  private static final char[] UPPER_HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
  private static final char[] LOWER_HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

  public static String toHexString(byte[] input) {
    return toHexStringSkipTrailingZero(input, false);
  }

  public static String toHexStringSkipTrailingZero(byte[] input, boolean skipTrailingZero) {
    int len = input.length;
    StringBuilder sb = new StringBuilder(len << 1);

    // With skipTrailingZero set, the loop stops before the last byte only when that byte is zero.
    // {0x12,0x00} gives "12" and {0x12,0x05} gives "1205"; at most one final zero byte is dropped.
    for (int i = 0; i < len && (!skipTrailingZero || i != len - 1 || (input[i] & 255) != 0); ++i) {
      // & 240 then >>> 4 selects the high nibble, so byte 0xAB writes 'A' and then 'B'.
      sb.append(UPPER_HEX_DIGITS[(input[i] & 240) >>> 4]);
      sb.append(UPPER_HEX_DIGITS[input[i] & 15]);
    }

    return sb.toString();
  }

  public static byte[] parseColonSeparatedHex(String hex) {
    // Every colon is removed wherever it appears, so "AB:CD" and "A:BCD" both decode to {0xAB,
    // 0xCD}.
    return fromHexString(hex.replace(":", ""));
  }

  public static String toLowerHexString(byte[] input) {
    char[] buffer = new char[input.length << 1];

    int bufferIdx;
    int inputIdx;
    for(bufferIdx = 0, inputIdx = 0; inputIdx < input.length; ++inputIdx) {
      int byteValue = input[inputIdx] & 255;
      buffer[bufferIdx++] = LOWER_HEX_DIGITS[byteValue >>> 4];
      buffer[bufferIdx++] = LOWER_HEX_DIGITS[byteValue & 15];
    }

    return new String(buffer);
  }

  public static byte[] fromHexString(String hex) throws IllegalArgumentException {
    int len = hex.length();
    // Only the length is checked up front. A non-hex pair makes Integer.parseInt throw
    // NumberFormatException, which is also an IllegalArgumentException.
    if (len % 2 != 0) {
      throw new IllegalArgumentException("Hex string has odd number of characters");
    } else {
      byte[] result = new byte[len / 2];

      for (int i = 0; i < len; i += 2) {
        // The byte cast keeps the low 8 bits, so "FF" parses as 255 and is stored as -1.
        result[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
      }

      return result;
    }
  }

  public static String toColonHexString(byte[] input) {
    if (input.length == 0) {
      return new String();
    } else {
      // n bytes need 2n digits plus n-1 colons: 3 bytes give 8 characters, "01:02:03". The loop
      // writes every byte but the last with a trailing colon, and the last is written without one.
      // That is why empty input returns early, since its size would be -1.
      char[] buffer = new char[input.length * 3 - 1];

      int inputIdx;
      int bufferIdx;
      for(bufferIdx = 0, inputIdx = 0; inputIdx < input.length - 1; ++inputIdx) {
        int inputByte = input[inputIdx] & 255;
        buffer[bufferIdx++] = UPPER_HEX_DIGITS[inputByte >>> 4];
        buffer[bufferIdx++] = UPPER_HEX_DIGITS[inputByte & 15];
        buffer[bufferIdx++] = 58;
      }

      // inputIdx is reused here to hold the unsigned value of the last byte.
      inputIdx = input[input.length - 1] & 255;
      buffer[bufferIdx] = UPPER_HEX_DIGITS[inputIdx >>> 4];
      buffer[bufferIdx + 1] = UPPER_HEX_DIGITS[inputIdx & 15];
      return new String(buffer);
    }
  }

  public static String toLowerColonHexString(byte[] input) {
    if (input.length == 0) {
      return new String();
    } else {
      // Same layout as toColonHexString, but using the lowercase digit table.
      char[] buffer = new char[input.length * 3 - 1];

      int inputIdx;
      int bufferIdx;
      for(bufferIdx = 0, inputIdx = 0; inputIdx < input.length - 1; ++inputIdx) {
        int inputByte = input[inputIdx] & 255;
        buffer[bufferIdx++] = LOWER_HEX_DIGITS[inputByte >>> 4];
        buffer[bufferIdx++] = LOWER_HEX_DIGITS[inputByte & 15];
        buffer[bufferIdx++] = 58;
      }

      inputIdx = input[input.length - 1] & 255;
      buffer[bufferIdx] = LOWER_HEX_DIGITS[inputIdx >>> 4];
      buffer[bufferIdx + 1] = LOWER_HEX_DIGITS[inputIdx & 15];
      return new String(buffer);
    }
  }
}
