// Stand-in for Banner 1.x (com.youth.banner.Banner), which no registry serves: a carousel that
// shows its items one at a time, each in an ImageView filled by the ImageLoader, and moves to the
// next item every delay while it is attached to a window. Any banner style but 0 draws a row of
// dots under the items, the current one white.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private int mDelayTime = 2000;
    private int mBannerStyle = 1;
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrent;
    private boolean mStarted;
    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            showItem((mCurrent + 1) % getChildCount());
            schedule();
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /** 0 shows no indicator; other styles show the dots. */
    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        invalidate();
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Rebuilds the pages from the current items and shows the first one. */
    public Banner start() {
        removeCallbacks(mAdvance);
        removeAllViews();
        for (Object image : mImages) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), image, view);
            }
        }
        mStarted = true;
        showItem(0);
        schedule();
        return this;
    }

    private void showItem(int index) {
        mCurrent = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (mBannerStyle == 0 || count < 2) {
            return;
        }
        float radius = 3 * getResources().getDisplayMetrics().density;
        float gap = radius * 4;
        float x = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() - radius * 4;
        for (int i = 0; i < count; i++) {
            mDotPaint.setColor(i == mCurrent ? Color.WHITE : 0x88FFFFFF);
            canvas.drawCircle(x + gap * i, y, radius, mDotPaint);
        }
    }

    private void schedule() {
        removeCallbacks(mAdvance);
        if (mStarted && getChildCount() > 1 && mDelayTime > 0) {
            postDelayed(mAdvance, mDelayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAdvance);
        super.onDetachedFromWindow();
    }
}
