/*
 * Adapts Android's pinch detector to the TouchGestureDetector's listener. Each pinch step's scale
 * factor and focus point go on unchanged, unusable factors are dropped, and the start and end of a
 * gesture need nothing beyond accepting it.
 */
package com.belnorex.haile19.view.photoview;

import android.view.ScaleGestureDetector;

/**
 * Passes each pinch step of a ScaleGestureDetector on to the detector's gesture listener as a
 * scale factor around the pinch focus.
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    final TouchGestureDetector detector;

    ScaleListener(TouchGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        // The factor is the current span over the previous one, so 1.0 means no change; a span
        // growing from 200 to 220 px gives 1.1.
        float factor = scaleDetector.getScaleFactor();
        // A NaN or infinite factor (a zero span) would break the image matrix.
        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
            // Returning false marks the step as not consumed, so the detector keeps the old span
            // as the base for the next factor.
            return false;
        }
        detector.listener.onScale(factor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        // The detector delivers onScale calls for a gesture only if this returns true.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleDetector) {
    }
}
