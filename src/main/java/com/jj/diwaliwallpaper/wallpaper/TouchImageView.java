/*
 * Passes every touch to a ScaleGestureDetector whose onScale multiplies the current image matrix
 * by the pinch's scale factor around the fingers' focus point; switching to the matrix scale type
 * makes the view draw with that matrix.
 */
package com.jj.diwaliwallpaper.wallpaper;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms its image with a pinch; a tap still goes to its click listener.
 */
public class TouchImageView extends ImageView {
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // During a pinch the event stops here; otherwise ImageView's own handling runs, which
        // fires the click listener on a tap.
        return scaleDetector.isInProgress() || super.onTouchEvent(event);
    }
}
