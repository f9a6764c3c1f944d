/*
 * Rounds an image's corners for Glide without changing its size. The constructors turn a dp radius
 * into pixels once. transform paints the source through a BitmapShader into a rounded rectangle
 * over the whole result. getInstance shares a single 4 dp instance, and getId carries the pixel
 * radius so each radius is cached apart.
 */
package com.belnorex.haile19.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the image's corners; the radius is given in dp (4 dp unless told).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static GlideRoundTransform instance;

    /**
     * This value is in pixels: 4 dp at a density of 3 gives 12.
     */
    private final float radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // The density is read from the given context, so a shared instance uses that context's
        // display.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    /** one shared 4 dp transformation for the whole app */
    public static synchronized GlideRoundTransform getInstance(Context context) {
        if (instance == null) {
            instance = new GlideRoundTransform(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A pooled bitmap of the source's size is reused when Glide has one.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The rectangle covers the result exactly, so only the four corners are left transparent.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Including the radius keeps a 4 dp and an 8 dp rounding of the same image from sharing a
        // cache entry.
        return getClass().getName() + radius;
    }
}
