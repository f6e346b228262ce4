/*
 * Helpers that take a file extension from a name and judge free space on external storage.
 * isLowStorage reads block counts through StatFs for the mounted external storage directory, turns
 * the bytes into whole megabytes and compares them with LOW_STORAGE_MB.
 */
package dallavan.com.lib_gallery.util;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

public class StorageUtils {
    private static final long BYTES_PER_MB = 1048576;
    public static final int LOW_STORAGE_MB = 2;

    public static String getFileExtension(String fileName) {
        int lastDot = fileName.lastIndexOf('.');
        int lastUnixPos = fileName.lastIndexOf('/');
        int lastWindowsPos = fileName.lastIndexOf('\\');
        int lastSeparator = Math.max(lastUnixPos, lastWindowsPos);
        // A dot before the last / or \ belongs to a directory: "a.b/c" gives null, "dir/pic.jpg"
        // gives "jpg", and "pic." gives an empty string.
        int index = lastSeparator > lastDot ? -1 : lastDot;
        return index == -1 ? null : fileName.substring(index + 1);
    }

    public static boolean isLowStorage() {
        // Integer division truncates: 2,000,000 bytes is 1 MB, which counts as low. When storage
        // is not mounted, -1 divided by BYTES_PER_MB is 0, so storage also counts as low.
        return getAvailableBytes() / BYTES_PER_MB < LOW_STORAGE_MB;
    }

    private static long getAvailableBytes() {
        if (isSdCardMounted()) {
            StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize, availableBlocks;
            // Below API 18 only the int getters exist; from 18 on, the long getters are used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = sf.getBlockSize();
                availableBlocks = sf.getAvailableBlocks();
            } else {
                blockSize = sf.getBlockSizeLong();
                availableBlocks = sf.getAvailableBlocksLong();
            }
            return availableBlocks * blockSize;
        }
        return -1;
    }

    private static String getAvailableSpaceText() {
        if (isSdCardMounted()) {
            StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            return formatSize(availCount * blockSize);
        }
        return "ERROR";
    }

    private static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private static String formatSize(long size) {
        String suffix = null;

        // For 5,368,709,120 bytes this gives 5,242,880 KB, then 5,120 MB, and the result is
        // "5,120MB"; below 1024 no suffix is added.
        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        int commaOffset = resultBuffer.length() - 3;
        // Commas go in from the right in steps of three, so each insert sits left of those already
        // placed and does not shift their positions.
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }
}
