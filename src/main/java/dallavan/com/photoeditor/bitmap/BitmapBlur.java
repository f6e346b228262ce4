package dallavan.com.photoeditor.bitmap;

import android.graphics.Bitmap;

/**
 * Stack blur: each pixel becomes the mean of its neighbours up to radius away, weighted by a pyramid
 * (radius + 1 - distance along each axis). A pyramid is two boxes of radius + 1 pixels one after the
 * other, so each row and then each column takes two running box sums; border pixels repeat.
 */
public class BitmapBlur {

    public static Bitmap blur(Bitmap source, int radius, boolean reuse) {
        // A radius below 1 gives null, not the source, so callers must check.
        if (radius < 1) {
            return null;
        }
        // With reuse the source itself is overwritten, so it must be mutable. Otherwise the result
        // is a new ARGB_8888 copy.
        Bitmap bitmap = reuse ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            // Two boxes, over [i, i+r] and then [i-r, i], centre the pyramid on i. With radius 2
            // the weights over offsets -2..2 are 1,2,3,2,1 out of 9.
            boxBlur(pixels, temp, y * w, 1, w, 0, radius);
            boxBlur(temp, pixels, y * w, 1, w, -radius, 0);
        }
        for (int x = 0; x < w; x++) {
            boxBlur(pixels, temp, x, w, h, 0, radius);
            boxBlur(temp, pixels, x, w, h, -radius, 0);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // out[i] = mean of in[i + from .. i + to] along one line of length pixels, step apart
    private static void boxBlur(int[] in, int[] out, int start, int step, int length, int from, int to) {
        // Always radius + 1 pixels.
        int count = to - from + 1;
        int[] sum = new int[4];
        for (int k = from; k <= to; k++) {
            add(sum, in[start + clamp(k, length) * step], 1);
        }
        for (int i = 0; i < length; i++) {
            // Channels go back in A,R,G,B order, with integer division rounding down. Each mean is
            // at most 255, so the shifts cannot spill into the next channel.
            out[start + i * step] = (sum[0] / count) << 24 | (sum[1] / count) << 16
                    | (sum[2] / count) << 8 | sum[3] / count;
            // Slides the window one pixel. Indexes are clamped, so pixels past either end repeat
            // the border pixel.
            add(sum, in[start + clamp(i + from, length) * step], -1);
            add(sum, in[start + clamp(i + to + 1, length) * step], 1);
        }
    }

    private static void add(int[] sum, int color, int sign) {
        for (int c = 0; c < 4; c++) {
            // c = 0 reads alpha (bits 24-31), and c = 3 reads blue.
            sum[c] += sign * ((color >>> (24 - 8 * c)) & 0xff);
        }
    }

    private static int clamp(int i, int length) {
        return Math.max(0, Math.min(length - 1, i));
    }
}
