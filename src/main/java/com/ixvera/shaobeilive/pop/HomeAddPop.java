/*
 * Builds a small drop-down menu with three actions: start a group chat, add a friend and add a
 * group. initMenuPop inflates and binds the layout, wires each row to dismiss the menu and call
 * the matching listener method, and creates the PopupWindow. showMenuPop dims the Activity window
 * and drops the menu below the anchor view. The dismiss listener restores opacity. initMenuPop
 * must run before showMenuPop, because menuPop is created only there.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.shaobeilive.R;

public class HomeAddPop {

    @BindView(R.id.tv_send_chat_groud)
    TextView tvSendChatGroud;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.tv_add_groud)
    TextView tvAddGroud;

    private Activity mContext;
    private PopupWindow menuPop;

    public HomeAddPop(Activity context) {
        mContext = context;
    }

    private OnMenuPopClickListener mOnMenuPopClickListener;

    public void setOnMenuPopClickListener(OnMenuPopClickListener onMenuPopClickListener) {
        mOnMenuPopClickListener = onMenuPopClickListener;
    }

    private static HomeAddPop mInstance;

    /**
     * Holds a single instance bound to the Activity passed in. A call with a different Activity
     * replaces it with a new instance bound to that Activity.
     */
    public static synchronized HomeAddPop getInstance(Activity context) {
        if (mInstance == null || mInstance.mContext != context) {
            mInstance = new HomeAddPop(context);
        }
        return mInstance;
    }

    public void initMenuPop() {
        // 取得菜单布局
        View menuView = mContext.getLayoutInflater().inflate(R.layout.pop_home_add_layout,
                null);

        // Assigns the three TextView fields through HomeAddPop_ViewBinding. The click listeners
        // below depend on them.
        ButterKnife.bind(this,menuView);

        //发起群聊
        tvSendChatGroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row dismisses the menu before notifying, so the window alpha is restored
                // even when no listener is set.
                menuPop.dismiss();
                if (mOnMenuPopClickListener != null) {
                    mOnMenuPopClickListener.onGroupChat();
                }
            }
        });

        //添加朋友
        tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                if (mOnMenuPopClickListener != null) {
                    mOnMenuPopClickListener.onAddFriend();
                }
            }
        });

        //添加群
        tvAddGroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                if (mOnMenuPopClickListener != null) {
                    mOnMenuPopClickListener.onAddGroup();
                }
            }
        });

        // 连接android上下文和弹窗
        menuPop = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹窗获取焦点
        menuPop.setFocusable(true);
        // 允许点击外部消失
        menuPop.setOutsideTouchable(true);

        menuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
     * 在父控件下方弹出
     */
    public void showMenuPop(View parentView) {
        // Uses menuPop, which exists only after initMenuPop.
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        //当弹出Popupwindow时，背景变暗
        params.alpha = 0.6f;
        mContext.getWindow().setAttributes(params);
        // x = -(100dp - anchor width + 10dp) and y = -10dp. At density 2 with an 80px anchor, x =
        // -(200 - 80 + 20) = -140 and y = -20. A 100dp-wide menu then ends 10dp inside the
        // anchor's right edge and overlaps the anchor by 10dp.
        menuPop.showAsDropDown(parentView, -(DensityUtil.dip2px(mContext, 100) - parentView.getWidth()+DensityUtil.dip2px(mContext,10)), -DensityUtil.dip2px(mContext,10) );
    }


    /**
     * One callback for each menu row. Each is called after the menu has been dismissed.
     */
    public interface OnMenuPopClickListener {

        void onGroupChat();

        void onAddFriend();

        void onAddGroup();
    }
}
