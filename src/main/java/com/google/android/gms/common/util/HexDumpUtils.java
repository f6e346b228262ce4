/*
 * Formats a byte range as hex-dump text and parses whitespace-separated hex back into bytes.
 * hexDump writes 16 bytes per line. Each line starts with the absolute index of its first byte,
 * puts " -" after the eighth byte and optionally ends with a printable-ASCII column. parseHexBytes
 * tokenizes its input and keeps the low 8 bits of each token.
 */
package com.google.android.gms.common.util;

import java.io.ByteArrayOutputStream;
import java.util.StringTokenizer;

public final class HexDumpUtils {
  public static String hexDump(byte[] data, int offset, int len, boolean printAscii) {
    // Returns null instead of throwing when data is null or empty, offset is negative, len is not
    // positive, or the range runs past the end of data.
    if (data != null && data.length != 0 && offset >= 0 && len > 0 && offset + len <= data.length) {
      int bytesPerLine = 16;
      int numLines = (len + bytesPerLine - 1) / bytesPerLine;
      // Capacity hint only: 57 characters per line without ASCII and 75 with it.
      int numChars = numLines * (printAscii ? 75 : 57);
      StringBuilder sb = new StringBuilder(numChars);
      int remainingBytes = len;
      int lineStart = 0;
      int lineOffset = 0;
      int position = offset;

      while (remainingBytes > 0) {
        int currentOffset;
        if (lineOffset == 0) {
          // Uses a 4-digit offset when len < 65536, otherwise 8 digits. The value printed is the
          // index into data, not into the range, so a dump starting at offset 16 shows "0010:".
          sb.append(len < 65536 ? String.format("%04X:", new Object[]{Integer.valueOf(position)}) : String.format("%08X:", new Object[]{Integer.valueOf(position)}));
          currentOffset = position;
        } else {
          // lineStart carries the index of the current line's first byte between iterations, so
          // the ASCII column can reread the line.
          currentOffset = lineStart;
          if (lineOffset == bytesPerLine / 2) {
            sb.append(" -");
          }
        }

        sb.append(String.format(" %02X", new Object[]{Integer.valueOf(data[position] & 255)}));
        ++position;
        --remainingBytes;
        ++lineOffset;
        lineStart = currentOffset;
        if (printAscii && (lineOffset == bytesPerLine || remainingBytes == 0)) {
          lineStart = currentOffset;
          // Pads a short last line so its ASCII column lines up. Example: 5 bytes give 15 hex
          // characters, plus 11 × 3 spaces, plus 2 for the missing " -" (padding >= 8), which
          // totals 50, the width of a full line.
          int padding = bytesPerLine - lineOffset;
          if (padding > 0) {
            for (lineStart = 0; lineStart < padding; ++lineStart) {
              sb.append("   ");
            }
          }

          if (padding >= bytesPerLine / 2) {
            sb.append("  ");
          }

          sb.append("  ");

          for (lineStart = 0; lineStart < lineOffset; ++lineStart) {
            char ch = (char) data[currentOffset + lineStart];
            char printable = ch;
            // The byte-to-char cast sign-extends, so bytes 0x80–0xFF become chars above 126 and
            // print as '.' like control characters.
            if (ch < 32 || ch > 126) {
              printable = 46;
            }

            sb.append(printable);
          }

          // Restores lineStart to the line's first index after it was used as a loop counter.
          lineStart = currentOffset;
        }

        if (lineOffset == bytesPerLine || remainingBytes == 0) {
          sb.append('\n');
          lineOffset = 0;
        }
      }

      return sb.toString();
    } else {
      return null;
    }
  }

  public static byte[] parseHexBytes(String hexStr) {
    StringTokenizer tok = new StringTokenizer(hexStr, " \t\n");
    ByteArrayOutputStream bos = new ByteArrayOutputStream();

    while (tok.hasMoreTokens()) {
      String part = tok.nextToken();

      try {
        // & 255 keeps the low byte, so "1FF" writes 0xFF. A single non-hex token makes the whole
        // result null, and input with no tokens gives an empty array.
        bos.write(Integer.parseInt(part, 16) & 255);
      } catch (NumberFormatException e) {
        return null;
      }
    }

    return bos.toByteArray();
  }
}
