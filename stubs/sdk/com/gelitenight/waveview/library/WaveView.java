/*
 * Stand-in for gelitenight's WaveView (com.gelitenight.waveview.library.WaveView), which no
 * registry serves. Draws water filling the view up to a level, with two sine waves on top (the
 * behind wave a quarter wavelength ahead of the front one), inside an optional border, clipped to
 * a circle or a square. WaveHelper moves the waves.
 */
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private int behindWaveColor = Color.parseColor("#28FFFFFF");
    private int frontWaveColor = Color.parseColor("#3CFFFFFF");
    private ShapeType shapeType = ShapeType.CIRCLE;

    /** Water level as a share of the height, 0 (empty) to 1 (full). */
    private float waterLevelRatio = 0.5f;
    /** Wave height as a share of the view height. */
    private float amplitudeRatio = 0.05f;
    /** Horizontal shift as a share of one wavelength (the view width), 0 to 1. */
    private float waveShiftRatio = 0f;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(0);
    }

    /**
     * @param width border width in pixels; 0 draws none
     */
    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        this.behindWaveColor = behindWaveColor;
        this.frontWaveColor = frontWaveColor;
        invalidate();
    }

    /**
     * This and the two setters below are package-private here, so only WaveHelper can change them,
     * whereas the library's WaveView makes them public.
     */
    void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // Waves are drawn from the first frame in this stub, whereas the library's WaveView draws
        // them only after setShowWave(true), which its WaveHelper.start calls.
        float border = borderPaint.getStrokeWidth();
        int save = canvas.save();
        path.reset();
        if (shapeType == ShapeType.CIRCLE) {
            path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f - border, Path.Direction.CW);
        } else {
            path.addRect(border, border, width - border, height - border, Path.Direction.CW);
        }
        canvas.clipPath(path);
        wavePaint.setColor(behindWaveColor);
        canvas.drawPath(wave(width, height, waveShiftRatio + 0.25f), wavePaint);
        wavePaint.setColor(frontWaveColor);
        canvas.drawPath(wave(width, height, waveShiftRatio), wavePaint);
        canvas.restoreToCount(save);

        if (border > 0) {
            float half = border / 2f;
            if (shapeType == ShapeType.CIRCLE) {
                canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f - half, borderPaint);
            } else {
                canvas.drawRect(half, half, width - half, height - half, borderPaint);
            }
        }
    }

    private Path wave(int width, int height, float shift) {
        Path wave = new Path();
        float level = height * (1f - waterLevelRatio);
        float amplitude = height * amplitudeRatio;
        double angular = 2 * Math.PI / width;
        wave.moveTo(0, height);
        for (int x = 0; x <= width; x += 2) {
            float y = level + amplitude * (float) Math.sin(angular * x + 2 * Math.PI * shift);
            wave.lineTo(x, y);
        }
        wave.lineTo(width, height);
        wave.close();
        return wave;
    }
}
