/*
 * Crops an image to a circle for Glide. transform takes the largest centred square of the source
 * and paints it through a BitmapShader inside a circle of the same size. getInstance shares one
 * instance built on the application context, and getId gives all instances the same cache
 * identity.
 */
package com.belnorex.haile19.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Crops the image to the largest centred circle, for avatars.
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * This field is set only by getInstance, and it is never cleared.
     */
    private static GlideCircleTransform instance;

    public GlideCircleTransform(Context context) {
        super(context);
    }

    /** one shared transformation for the whole app */
    public static synchronized GlideCircleTransform getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the shared instance from holding on to an activity.
            instance = new GlideCircleTransform(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // For a 300x200 source, size is 200, x is 50 and y is 0.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP only matters for pixels outside the source, which the circle never reaches.
        BitmapShader shader = new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            // Shifting the shader by (-50, 0) in that example puts the middle 200x200 square under
            // the circle.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        // The circle fills the whole square result. The corners outside it stay transparent
        // because the bitmap is ARGB_8888.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
