// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
// no registry serves: a container around one content view (the list) that starts a refresh when the
// content is pulled down at its top and a load-more when it is pulled up at its end, or when
// autoRefresh()/autoLoadMore() is called. It has no animations; a plain text header and footer show
// the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private View mContent;
    private TextView mHeader;
    private TextView mFooter;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    // 1 while the content is pulled down, -1 while it is pulled up, 0 otherwise.
    private int mPull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildCount() > 0 ? getChildAt(0) : null;
        mHeader = addStateView(Gravity.TOP);
        mFooter = addStateView(Gravity.BOTTOM);
    }

    private TextView addStateView(int gravity) {
        TextView view = new TextView(getContext());
        int padding = mTriggerDistance / 4;
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(0xFFEEEEEE);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private View content() {
        if (mContent == null && getChildCount() > 0 && getChildAt(0) != mHeader) {
            mContent = getChildAt(0);
        }
        return mContent;
    }

    private void showState(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(text == null ? GONE : VISIBLE);
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        showState(mHeader, "正在刷新...");
        if (mRefreshListener != null) {
            // The listener runs at once, inside autoRefresh and before it returns true;
            // SmartRefreshLayout itself starts the header animation first and calls onRefresh
            // later, so here any code after an autoRefresh() call runs after onRefresh.
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        showState(mFooter, "正在加载...");
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        showState(mHeader, null);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        showState(mFooter, null);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // The footer is hidden, as after finishLoadMore; the library's classic footer instead
        // stays shown with a no-more-data text. This stub shows that text only while a later
        // pull-up is under way.
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    // Pull gesture: taken over from the content only when it cannot scroll further that way.

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (content == null || Math.abs(dy) < mTouchSlop || mRefreshing || mLoading) {
                    break;
                }
                if (dy > 0 && mEnableRefresh && !content.canScrollVertically(-1)) {
                    mPull = 1;
                } else if (dy < 0 && mEnableLoadMore && !content.canScrollVertically(1)) {
                    mPull = -1;
                }
                break;
            default:
                break;
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0 && Math.abs(dy) >= mTouchSlop) {
                    onInterceptTouchEvent(ev);
                }
                if (mPull > 0) {
                    showState(mHeader, dy >= mTriggerDistance ? "释放立即刷新" : "下拉可以刷新");
                } else if (mPull < 0) {
                    showState(mFooter, mNoMoreData ? "没有更多数据了"
                            : -dy >= mTriggerDistance ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = mPull;
                mPull = 0;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (pull > 0 && !(released && dy >= mTriggerDistance && autoRefresh())) {
                    showState(mHeader, null);
                } else if (pull < 0 && !(released && -dy >= mTriggerDistance && autoLoadMore())) {
                    showState(mFooter, null);
                }
                return true;
            default:
                return true;
        }
    }
}
