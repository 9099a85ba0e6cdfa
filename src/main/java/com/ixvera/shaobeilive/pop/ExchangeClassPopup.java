/*
 * Shows a full-width popup at the bottom of the screen that lists exchange types and reports the
 * one the user picked. initPopWindow inflates the layout, binds the views, fills the adapter with
 * the given beans and builds the PopupWindow. showPopWindow dims the Activity window and opens the
 * popup at the bottom. The confirm button reads the adapter's list back, dismisses the popup and
 * passes the first selected bean to the listener. The dismiss listener restores full window
 * opacity, so dimming and restoring stay paired whether the popup closes by the button or by an
 * outside touch.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.pop.adapter.ExchangeClassAdapter;
import com.ixvera.shaobeilive.ui.home.bean.ExChangeTypeBean;

import java.util.List;

public class ExchangeClassPopup {

    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.clv_layout)
    RecyclerView clvLayout;

    private Activity mContext;
    private PopupWindow mPopupWindow;

    private OnSureClickListener mOnSureClickListener;

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        mOnSureClickListener = onSureClickListener;
    }

    public ExchangeClassPopup(Activity context) {
        mContext = context;
    }


    /**
     * Shared instance. getInstance creates it only while this is null, so later calls get the
     * first Activity back until onDestroy clears it.
     */
    private static ExchangeClassPopup mInstance;

    /**
     * Synchronized so two threads calling at once cannot each build their own popup. The context
     * argument is ignored once an instance exists.
     */
    public static synchronized ExchangeClassPopup getInstance(Activity context) {
        if (mInstance == null) {
            mInstance = new ExchangeClassPopup(context);
        }
        return mInstance;
    }

    public void initPopWindow(List<ExChangeTypeBean> typeBeans) {
        View menuView = mContext.getLayoutInflater().inflate(R.layout.pop_exchange_class,
                null);
        // Fills tvSure and clvLayout through the generated ExchangeClassPopup_ViewBinding. It must
        // run before those fields are used below, or they are still null.
        ButterKnife.bind(this, menuView);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        clvLayout.setLayoutManager(manager);
        ExchangeClassAdapter adapter = new ExchangeClassAdapter(mContext);
        clvLayout.setAdapter(adapter);

        // The adapter now holds the list that the confirm click reads back through getList.
        adapter.refreshList(typeBeans);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list when the button is clicked, not when the popup is built, so
                // selection changes made in the list are seen.
                List<ExChangeTypeBean> typeBeans = adapter.getList();
                ExChangeTypeBean typeBean = null;

                // The first selected item wins. For [A off, B on, C on], B is passed on. If
                // nothing is selected, typeBean stays null and the listener receives null.
                for (int i = 0; i < typeBeans.size(); i++) {
                    if (typeBeans.get(i).isSelect()) {
                        typeBean = typeBeans.get(i);
                        break;
                    }
                }

                // Dismissing first fires the dismiss listener, which restores the window alpha
                // before the callback runs.
                dismiss();
                if (mOnSureClickListener != null) {
                    mOnSureClickListener.onSureClick(typeBean);
                }

            }
        });


        // 连接android上下文和弹窗
        mPopupWindow = new PopupWindow(menuView, DensityUtil.getScreenWidth(mContext),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹窗获取焦点
        mPopupWindow.setFocusable(true);
        // 允许点击外部消失
        mPopupWindow.setOutsideTouchable(true);

        // Every dismiss path ends here: the confirm button, dismiss(), an outside touch and
        // onDestroy.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                //弹窗关闭时，背景恢复
                params.alpha = 1f;
                mContext.getWindow().setAttributes(params);

            }
        });

    }

    /**
     * 在父控件底部弹出
     */
    public void showPopWindow(View parentView) {
        // Nothing is shown if initPopWindow has not run yet.
        if (mPopupWindow == null)
            return;

        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        //当弹出Popupwindow时，背景变暗
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);
        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.BottomDialog);
        // Gravity.BOTTOM with a zero offset places the popup against the bottom edge of the
        // parent's window.
        mPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Needs initPopWindow to have run first, because mPopupWindow is assigned only there.
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Dismisses a showing popup and clears the static reference, so the next getInstance builds
     * a new popup for the Activity it is given.
     */
    public void onDestroy() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mInstance = null;
    }

    /**
     * Receives the selected type, or null when no item was selected.
     */
    public interface OnSureClickListener {
        void onSureClick(ExChangeTypeBean typeBean);
    }
}
