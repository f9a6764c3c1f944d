/*
 * Turns a Glide-loaded bitmap into a small, heavily blurred copy. transform draws the source into
 * a bitmap SAMPLING times smaller in each direction and copies its pixels into an array. It then
 * runs three pairs of boxBlur passes, each a horizontal pass into a buffer and a vertical pass
 * back. clamp and index let one pass routine serve rows and columns alike. getId names the
 * settings so Glide can tell cached results apart.
 */
package com.belnorex.haile19.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs the image heavily, for backgrounds behind a room or profile. The image is shrunk by
 * SAMPLING first, then blurred with three box-blur passes (close to a Gaussian blur).
 */
public class BlurTransformation extends BitmapTransformation {

    private static final int SAMPLING = 4;
    private static final int RADIUS = 8;

    public BlurTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // For a 1000x600 source this gives a 250x150 bitmap. The max(1, ...) keeps a source
        // smaller than SAMPLING from producing a zero-sized bitmap.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);

        // A pooled bitmap of the right size is reused when Glide has one; otherwise a new one is
        // allocated.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        // Scaling the canvas lets drawBitmap shrink the full source into the small bitmap, and the
        // filter flag smooths the downscale.
        canvas.scale(1f / SAMPLING, 1f / SAMPLING);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each horizontal pass writes to buffer and each vertical pass writes back to pixels, so
        // after every pair the current image is in pixels again.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, true);
            boxBlur(buffer, pixels, width, height, false);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, from src into dst.
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // With RADIUS 8 the window is 17 pixels. Every output pixel is the average of the 17
        // source pixels centred on it along the line.
        int window = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // The sums start out holding the first window, with positions before the line's start
            // clamped to its first pixel.
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int p = src[index(line, clamp(i, length), width, horizontal)];
                // The alpha uses an unsigned shift so that opaque pixels, whose top bit is set, do
                // not give a negative alpha.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[index(line, i, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // The window slides by one pixel: the pixel leaving on the left is subtracted and
                // the one entering on the right is added. Each output pixel therefore costs four
                // channel updates, whatever the radius.
                int out = src[index(line, clamp(i - RADIUS, length), width, horizontal)];
                int in = src[index(line, clamp(i + RADIUS + 1, length), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        // Positions past either end of the line read the edge pixel, so edges are blurred with
        // copies of themselves rather than black.
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // In a horizontal pass line is the row and i the column; in a vertical pass they swap.
        // Both index the same row-major array.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public String getId() {
        // SAMPLING and RADIUS are part of the id, so a change to either gives different cache
        // keys.
        return getClass().getName() + SAMPLING + "-" + RADIUS;
    }
}
