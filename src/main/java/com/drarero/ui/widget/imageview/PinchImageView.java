/*
 * Zooms and pans the image by hand through its image matrix, with every touch going to a scale
 * detector and a gesture detector. The first pinch copies the matrix the current scale type
 * produced, remembers that type in fittedType and switches to MATRIX mode. Later pinches and drags
 * post their changes onto that same matrix. scale holds the zoom relative to the fitted picture,
 * kept within 1..MAX_SCALE. A double tap restores the remembered type, so the next pinch starts
 * again from the fitted placement.
 */
package com.drarero.ui.widget.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that two fingers zoom (1x to 4x of the fitted picture) and one finger moves while zoomed;
 * a double tap puts it back as the scale type first placed it.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private ScaleType fittedType;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                startMatrix();
                // Clamps the step so scale times factor stays in 1..MAX_SCALE: at scale 3 a
                // detector factor of 2 becomes 4/3, ending at exactly 4, and at scale 1 a factor
                // of 0.8 becomes 1.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                scale *= factor;
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At fitted size the drag is not taken, so the picture cannot be pushed off its
                // placement.
                if (scale <= 1f) return false;
                // The distances are the previous point minus the current one, so they are negated
                // to move the picture with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Only after a pinch has switched to MATRIX; restoring the scale type makes the
                // view compute its own matrix again, dropping the zoom and pan.
                if (fittedType != null) {
                    scale = 1f;
                    setScaleType(fittedType);
                    fittedType = null;
                }
                return true;
            }
        });
    }

    /** The first zoom keeps where the scale type placed the picture and goes on from there. */
    private void startMatrix() {
        // Later pinches of the same zoom must not copy the matrix again, or they would overwrite
        // the zoom built so far.
        if (fittedType != null) return;
        fittedType = getScaleType();
        // The copy is taken before switching to MATRIX, so the picture keeps its fitted place
        // instead of jumping to the identity matrix.
        matrix.set(getImageMatrix());
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consuming the event keeps the move and up events coming, which both detectors
        // need to follow a gesture.
        return true;
    }
}
