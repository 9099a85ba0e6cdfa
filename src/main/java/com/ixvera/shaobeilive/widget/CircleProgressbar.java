/*
 * Progress is counted by one Runnable posted on the view's own message queue. reStart cancels any
 * queued run, zeroes mProgress and posts it; each run adds one, redraws, reports and reposts
 * itself until 100. onDraw reads mProgress and the colour and width fields to paint the fill, then
 * the outline, then the arc, with the text drawn last on top. stop and detaching cancel the queued
 * run but leave mProgress where it is.
 */
package com.ixvera.shaobeilive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The splash screen's skip button: a filled circle with an outline, its text in the middle, and a
 * progress ring that runs once over setTimeMillis after reStart(). Every hundredth of the time the
 * listener hears (what, progress) with progress 0..100; 100 means the time is up. stop() ends the
 * run without reaching 100.
 */
public class CircleProgressbar extends AppCompatTextView {

    public enum ProgressType {
        /** The ring grows from 0 to 100. */
        COUNT
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int mOutLineColor = Color.BLACK;
    private int mOutLineWidth = 2;
    private int mInCircleColor = Color.GRAY;
    private int mProgressColor = Color.BLUE;
    private int mProgressLineWidth = 8;
    private ProgressType mProgressType = ProgressType.COUNT;
    private long mTimeMillis = 3000;
    private int mProgress;
    private int mListenerWhat;
    private OnCountdownProgressListener mCountdownProgressListener;

    /**
     * Removing itself first keeps at most one copy queued. The step is mTimeMillis / 100 in whole
     * milliseconds: the default 3000 gives 30 ms steps, so 100 steps take about three seconds; 250
     * gives 2 ms steps.
     */
    private final Runnable mProgressChangeTask = new Runnable() {
        @Override
        public void run() {
            removeCallbacks(this);
            mProgress++;
            invalidate();
            if (mCountdownProgressListener != null) {
                mCountdownProgressListener.onProgress(mListenerWhat, mProgress);
            }
            if (mProgress < 100) {
                postDelayed(this, mTimeMillis / 100);
            }
        }
    };

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setOutLineColor(int outLineColor) {
        mOutLineColor = outLineColor;
        invalidate();
    }

    public void setInCircleColor(int inCircleColor) {
        mInCircleColor = inCircleColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
        invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        mProgressLineWidth = progressLineWidth;
        invalidate();
    }

    public void setProgressType(ProgressType progressType) {
        mProgressType = progressType;
    }

    public void setTimeMillis(long timeMillis) {
        mTimeMillis = timeMillis;
    }

    /**
     * what comes back unchanged in every onProgress call, so one listener can tell several bars
     * apart.
     */
    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        mListenerWhat = what;
        mCountdownProgressListener = listener;
    }

    /** Starts the ring from 0. */
    public void reStart() {
        // Cancelling first means the new count begins one full step after the reset, not whenever
        // an older queued run would have fired.
        stop();
        mProgress = 0;
        invalidate();
        postDelayed(mProgressChangeTask, mTimeMillis / 100);
    }

    public void stop() {
        removeCallbacks(mProgressChangeTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the queued run so a detached bar no longer steps or calls its listener.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The fill and outline sit one progress-line width inside the smaller side, so they stay
        // inside the ring.
        float radius = size / 2f - mProgressLineWidth;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mInCircleColor);
        canvas.drawCircle(cx, cy, radius, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mOutLineWidth);
        mPaint.setColor(mOutLineColor);
        canvas.drawCircle(cx, cy, radius, mPaint);

        mPaint.setStrokeWidth(mProgressLineWidth);
        mPaint.setColor(mProgressColor);
        float half = mProgressLineWidth / 2f;
        // The arc's box is inset by half the stroke so the whole ring stays inside the square: for
        // a 100 px square and width 8 the box runs from 4 to 96.
        mArcRect.set(cx - size / 2f + half, cy - size / 2f + half, cx + size / 2f - half, cy + size / 2f - half);
        // Starts at the top (-90°) and sweeps clockwise: progress 25 gives 90°, and 100 gives a
        // full circle.
        canvas.drawArc(mArcRect, -90, 360 * mProgress / 100f, false, mPaint);

        super.onDraw(canvas);
    }
}
