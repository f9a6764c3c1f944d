/*
 * Keeps the image matrix as the product of two parts. resetDisplay rebuilds baseMatrix from the
 * view and drawable sizes and clears suppMatrix. zoomBy and panBy change suppMatrix, keepInBounds
 * then corrects it, and apply pushes base followed by supp to the ImageView. A reset happens on a
 * new drawable, a changed layout and a new display type, so any zoom is lost at those points.
 */
package com.belnorex.haile19.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image through a matrix: a base matrix places the image as the
 * display type says, and a second matrix holds the user's zoom and pan on top of it. Zoom stays
 * between 1x (the base placement) and {@link #MAX_SCALE}; panning never leaves a gap at an edge
 * of an image larger than the view, and a smaller image stays centred.
 */
public class ImageViewTouchBase extends ImageView {

    public enum DisplayType {
        /** The whole image, as large as fits the view, centred. */
        FIT_TO_SCREEN
    }

    protected static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private DisplayType displayType = DisplayType.FIT_TO_SCREEN;

    public ImageViewTouchBase(Context context) {
        super(context);
        // Without the MATRIX scale type the ImageView ignores setImageMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        resetDisplay();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set a drawable before this class's fields exist.
        if (baseMatrix != null) {
            resetDisplay();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            resetDisplay();
        }
    }

    /**
     * Places the current image by the display type and drops any zoom and pan.
     */
    private void resetDisplay() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Until the view is laid out, or with a drawable of no intrinsic size, there is nothing to
        // place, and the previous matrices stay.
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        baseMatrix.reset();
        switch (displayType) {
            case FIT_TO_SCREEN:
            default:
                // Example: a 2000x1000 image in a 1080x1920 view gives scale min(0.54, 1.92) =
                // 0.54, which is a 1080x540 image moved down by 690.
                float scale = Math.min(vw / dw, vh / dh);
                baseMatrix.setScale(scale, scale);
                baseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
                break;
        }
        suppMatrix.reset();
        apply();
    }

    private void apply() {
        // Base comes first, then the user's zoom and pan, so suppMatrix works in the coordinates
        // of the already placed image.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        setImageMatrix(displayMatrix);
    }

    /**
     * The user's zoom on top of the base placement: 1 when not zoomed.
     */
    public float getScale() {
        suppMatrix.getValues(values);
        // suppMatrix only ever receives uniform scales and translations, so its x scale is the
        // whole zoom.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Where the image is drawn now, in view coordinates, or null without an image.
     */
    protected RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // Returns the shared displayRect, so a caller's rect is overwritten by the next call,
        // including the one inside keepInBounds.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        displayMatrix.mapRect(displayRect);
        return displayRect;
    }

    protected void zoomBy(float factor, float focusX, float focusY) {
        float current = getScale();
        // Example: at 2.5 a factor of 1.5 asks for 3.75, which is clamped to 3, so the step
        // applied is 3 / 2.5 = 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
        float applied = target / current;
        suppMatrix.postScale(applied, applied, focusX, focusY);
        // Runs before apply, so the image is never shown, even for a frame, with a gap or off
        // centre.
        keepInBounds();
        apply();
    }

    protected void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        keepInBounds();
        apply();
    }

    private void keepInBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        // Example: a 500 wide image in a 1080 view is centred at left 290. A 1500 wide image whose
        // left edge is at 40 is moved back by -40.
        if (rect.width() <= vw) {
            dx = (vw - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < vw) {
            dx = vw - rect.right;
        }
        if (rect.height() <= vh) {
            dy = (vh - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < vh) {
            dy = vh - rect.bottom;
        }
        suppMatrix.postTranslate(dx, dy);
    }
}
