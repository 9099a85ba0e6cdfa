// Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout), which no registry serves: a
// horizontally scrolling strip of text tabs with an underline under the selected one. Tabs are
// added by code or taken from a ViewPager's adapter titles; a tap selects a tab and tells the
// listeners, and with a ViewPager the tab and the page follow each other.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private static final int SELECTED_COLOR = 0xFFE53935;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private int mMode = MODE_FIXED;
    private Tab mSelected;

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private OnTabSelectedListener mPagerTabListener;
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromAdapter();
        }
    };
    /**
     * Only onPageSelected is handled, so the underline jumps to the new tab once the page settles
     * and does not follow a swipe in progress. XTabLayout, like TabLayout, moves the indicator
     * with onPageScrolled while the page is dragged.
     */
    private final ViewPager.SimpleOnPageChangeListener mPageListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    Tab tab = getTabAt(position);
                    if (tab != null) {
                        selectTab(tab);
                    }
                }
            };
    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener =
            new ViewPager.OnAdapterChangeListener() {
                @Override
                public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                             @Nullable PagerAdapter newAdapter) {
                    setPagerAdapter(newAdapter);
                }
            };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the context reaches this stub's own setup, and attrs and defStyleAttr only reach
        // the superclass. No tab attributes are read from XML, so the colours, the 2dp indicator
        // and the fixed mode are set in code here. XTabLayout, by contrast, styles the strip from
        // its XML attributes.
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        mIndicatorPaint.setColor(SELECTED_COLOR);
        setWillNotDraw(false);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(@NonNull Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, tabParams());
        if (mSelected == null) {
            selectTab(tab);
        } else {
            tab.updateView(false);
        }
    }

    private void removeAllTabs() {
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public void setTabMode(int mode) {
        mMode = mode;
        for (Tab tab : mTabs) {
            tab.mView.setLayoutParams(tabParams());
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        return mMode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /** Adds a listener; the ones added before stay. */
    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Makes {@code listener} the only one, replacing the one that setupWithViewPager installed,
     * so the new listener decides which page a tap shows.
     */
    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        mListeners.clear();
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /** Moves the selection mark to {@code position} without telling the listeners. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        // The offset is rounded to one whole tab, so the mark jumps instead of sliding by the
        // fraction. For example, position 1 with offset 0.6 rounds to 1.6 and lands on tab 2.
        // XTabLayout, like TabLayout, places the indicator part way between the two tabs.
        Tab tab = getTabAt(Math.round(position + positionOffset));
        if (tab == null) {
            return;
        }
        if (mSelected != null) {
            mSelected.updateView(false);
        }
        mSelected = tab;
        tab.updateView(true);
        scrollToTab(tab);
    }

    void selectTab(Tab tab) {
        Tab previous = mSelected;
        List<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        if (previous == tab) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(tab);
            }
            return;
        }
        mSelected = tab;
        if (previous != null) {
            previous.updateView(false);
        }
        tab.updateView(true);
        scrollToTab(tab);
        if (previous != null) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabUnselected(previous);
            }
        }
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(tab);
        }
    }

    private void scrollToTab(Tab tab) {
        View view = tab.mView;
        smoothScrollTo(Math.max(0, view.getLeft() - (getWidth() - view.getWidth()) / 2), 0);
        invalidate();
    }

    /**
     * Takes the tabs from the pager adapter's page titles, selects the pager's current page and
     * keeps both in step: a page swipe selects its tab and a tab tap shows its page.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        if (mPagerTabListener != null) {
            mListeners.remove(mPagerTabListener);
            mPagerTabListener = null;
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            setPagerAdapter(null);
            return;
        }
        viewPager.addOnPageChangeListener(mPageListener);
        viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
        mPagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(mPagerTabListener);
        setPagerAdapter(viewPager.getAdapter());
    }

    private void setPagerAdapter(@Nullable PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mAdapterObserver);
        }
        populateFromAdapter();
    }

    private void populateFromAdapter() {
        removeAllTabs();
        if (mAdapter == null) {
            return;
        }
        // Tabs are added silently; the pager's current page then picks the selected tab.
        List<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        mListeners.clear();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addTab(newTab().setText(mAdapter.getPageTitle(i)));
        }
        mListeners.addAll(listeners);
        Tab current = mViewPager == null ? null : getTabAt(mViewPager.getCurrentItem());
        if (current != null) {
            setScrollPosition(current.mPosition, 0f, true);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected != null && mSelected.mView.getWidth() > 0) {
            View view = mSelected.mView;
            int bottom = getHeight() - getPaddingBottom();
            canvas.drawRect(view.getLeft(), bottom - mIndicatorHeight, view.getRight(), bottom,
                    mIndicatorPaint);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its text and its view in the strip (a FrameLayout holding a TextView). */
    public static class Tab {
        private final XTabLayout mParent;
        private final FrameLayout mView;
        private final TextView mTextView;
        private CharSequence mText;
        private int mPosition = -1;

        Tab(XTabLayout parent) {
            mParent = parent;
            Context context = parent.getContext();
            mView = new FrameLayout(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            mView.setPadding(padding, 0, padding, 0);
            mTextView = new TextView(context);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setSingleLine(true);
            mView.addView(mTextView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
            updateView(false);
        }

        public Tab setText(@Nullable CharSequence text) {
            mText = text;
            mTextView.setText(text);
            return this;
        }

        @Nullable
        public CharSequence getText() {
            return mText;
        }

        public int getPosition() {
            return mPosition;
        }

        public View getTabView() {
            return mView;
        }

        void select() {
            if (mPosition >= 0) {
                mParent.selectTab(this);
            }
        }

        void updateView(boolean selected) {
            mView.setSelected(selected);
            mTextView.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            mTextView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
