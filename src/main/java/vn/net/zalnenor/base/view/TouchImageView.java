/*
 * Keeps one Matrix that maps the image onto the view. fitImage rebuilds that matrix from scratch
 * whenever the drawable, the view size or the zoom changes. Pinches and drags add onto the matrix,
 * so any gesture is undone at the next refit. Touches go to the ScaleGestureDetector first, and a
 * move counts as a drag only while no pinch is in progress.
 */
package vn.net.zalnenor.base.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that shows its image fitted and scaled by the zoom about its centre; a pinch zooms
 * and a drag moves the image.
 */
public class TouchImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Multiplies the fitted scale: 1 shows the whole image fitted, and 2 shows it twice that size.
     * Pinches do not change it.
     */
    private float zoom = 1f;
    /**
     * The previous touch position, used to turn each move into a drag offset.
     */
    private float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * The image is centred, fitted into the view, then scaled by the zoom about the view's centre.
     * It waits until both the image and the view's size are known.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth(), height = drawable.getIntrinsicHeight();
        // Example: a 100 by 50 image in a 400 by 400 view at zoom 1 gives min(4, 8) = 4. The
        // translate puts it at (150, 175), and scaling by 4 about (200, 200) maps it onto 0..400
        // across and 100..300 down, full width and centred.
        float scale = zoom * Math.min(getWidth() / width, getHeight() / height);
        matrix.setTranslate((getWidth() - width) / 2f, (getHeight() - height) / 2f);
        matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // Stored on every event, including the touch-down, so the first move of a drag is measured
        // from where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
