/*
 * Extends ListView with pinch zoom between 1x and 3x and dragging of the zoomed content. onMeasure
 * records the view size, and ScaleListener uses it to update the scale factor and the most
 * negative allowed offsets. onTouchEvent passes each event to the list and the scale detector,
 * then turns drags of one active pointer into the offsets mPosX and mPosY, clamped between those
 * limits and 0. dispatchDraw translates and scales the canvas by this state before the children
 * are drawn. songLines is only stored and returned.
 */
package elmetra.sqlite.sth.latine;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ZoomListView extends ListView {
    /**
     * Only stored and returned through the getter and setter; nothing in this class reads it.
     */
    private List<String> songLines = new ArrayList<String>();

    // przesunięcie X
    private float mPosX;

    // przesunięcie Y
    private float mPosY;

    /**
     * Position of the active pointer at the previous event, so each move adds only the distance
     * travelled since then.
     */
    private float mLastTouchX;
    private float mLastTouchY;
    private static final int INVALID_POINTER_ID = -1;

    // The ‘active pointer’ is the one currently moving our object.
    private int mActivePointerId = INVALID_POINTER_ID;

    private ScaleGestureDetector mScaleDetector;
    /**
     * Current zoom, kept between 1 and 3 by ScaleListener.
     */
    private float mScaleFactor = 1.f;

    /**
     * Most negative offsets allowed, the view size minus the scaled size; both stay 0 until a
     * pinch changes them, so at scale 1 no panning is possible.
     */
    private float maxWidth = 0;
    private float maxHeight = 0;

    /**
     * View size from the last measure pass, read by ScaleListener to work out the pan limits.
     */
    private float width;
    private float height;

    public ZoomListView(Context context) {
        super(context);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    public ZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    public ZoomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The ListView handles each event first, so normal scrolling and item taps still work; the
        // method then always returns true.
        super.onTouchEvent(ev);

        final int action = ev.getAction();
        mScaleDetector.onTouchEvent(ev);

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                final float y = ev.getY();
                mLastTouchX = x;
                mLastTouchY = y;
                mActivePointerId = ev.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // znajdz indeks aktywnego wskaźnika i pobierz jego pozycję
                final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                final float x = ev.getX(pointerIndex);
                final float y = ev.getY(pointerIndex);

                final float dx = x - mLastTouchX;
                final float dy = y - mLastTouchY;

                mPosX += dx;
                mPosY += dy;

                // Offsets stay between the limit and 0: with maxWidth -400, a drag to -450 is held
                // at -400 and a drag to 30 is held at 0.
                if(mPosX > 0){
                    mPosX=0;
                } else if(mPosX < maxWidth){
                    mPosX=maxWidth;
                }

                if(mPosY > 0){
                    mPosY=0;
                } else if(mPosY < maxHeight){
                    mPosY=maxHeight;
                }

                mLastTouchX = x;
                mLastTouchY = y;
                invalidate();
                break;
            }

            case MotionEvent.ACTION_UP: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Takes the index of the lifting pointer from the action bits, using the mask and
                // then the shift.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);

                // When the active pointer lifts, only indexes 0 and 1 are considered: index 1
                // takes over if index 0 lifted, otherwise index 0 does.
                if (pointerId == mActivePointerId) {
                    // ten pointer opuściony, więc wybierz jeden z pozostałych jako nowy aktywny
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mLastTouchX = ev.getX(newPointerIndex);
                    mLastTouchY = ev.getY(newPointerIndex);
                    mActivePointerId = ev.getPointerId(newPointerIndex);
                }
                break;
            }
        }
        return true;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(mPosX, mPosY);
        canvas.scale(mScaleFactor, mScaleFactor);
        canvas.restore();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();

        // At scale 1 the offsets reset to 0, so zooming fully out also puts the content back at
        // its origin.
        if(mScaleFactor == 1.0f){
            mPosX = 0;
            mPosY = 0;
        }

        canvas.translate(mPosX, mPosY);
        canvas.scale(mScaleFactor, mScaleFactor);
        super.dispatchDraw(canvas);

        canvas.restore();
        // Calling invalidate while drawing schedules another draw, so the view keeps redrawing
        // while it is visible.
        invalidate();
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Multiplies in the change of this gesture step, so zooming builds up across steps:
            // 1.5 then 1.5 gives 2.25, while a result of 3.5 is clamped to 3.
            mScaleFactor *= detector.getScaleFactor();

            // ogranicz skalę do zakresu 1–3
            mScaleFactor = Math.max(1.0f, Math.min(mScaleFactor, 3.0f));

            // maksymalna szerokość
            maxWidth = width - width * mScaleFactor;

            // maksymalna wysokość
            maxHeight = height - height * mScaleFactor;

            invalidate();
            return true;
        }
    }

    public List<String> getSongLines() {
        return songLines;
    }

    public void setSongLines(List<String> songLines) {
        this.songLines = songLines;
    }
}
