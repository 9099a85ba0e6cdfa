/*
 * Hospital picker popup. initPopWindow builds the list and a full-width popup, then asks the
 * server for hospitals. The asynchronous reply replaces mHosptialBean and refreshes the adapter.
 * onSearch filters that full list into mSearchHosptialBean and shows the matches. Tapping a row
 * dismisses the popup and passes the hospital to the listener. showPopWindow dims the window and
 * places the popup 80dp from the top, and the dismiss listener restores opacity.
 */
package com.ixvera.shaobeilive.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.login.adapter.HospitalAdapter;
import com.ixvera.shaobeilive.ui.login.bean.HosptialBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HospitalPopUitls {

    private Activity mContext;
    private PopupWindow mPopupWindow;
    private OnSureClickListener mOnSureClickListener;
    private HospitalAdapter mHospitalAdapter;
    /**
     * Full hospital list. It is replaced wholesale by each successful response and starts empty,
     * so a search before the response arrives matches nothing.
     */
    private List<HosptialBean> mHosptialBean = new ArrayList<>();
    /**
     * Search results. The same list object is reused and handed to the adapter on every search.
     */
    private List<HosptialBean> mSearchHosptialBean = new ArrayList<>();

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        mOnSureClickListener = onSureClickListener;
    }

    public HospitalPopUitls(Activity context) {
        mContext = context;
    }

    private static HospitalPopUitls mInstance;

    /**
     * Singleton tied to the latest Activity passed in. A different Activity gets a new instance,
     * so the earlier Activity is no longer kept.
     */
    public static synchronized HospitalPopUitls getInstance(Activity context) {
        if (mInstance == null || mInstance.mContext != context) {
            mInstance = new HospitalPopUitls(context);
        }
        return mInstance;
    }

    public void initPopWindow() {
        View menuView = mContext.getLayoutInflater().inflate(R.layout.pop_hostital, null);

        RecyclerView rlvHospital = menuView.findViewById(R.id.rlv_hospital);
        rlvHospital.setLayoutManager(new LinearLayoutManager(mContext));
        //医院列表适配
        mHospitalAdapter = new HospitalAdapter(mContext);
        rlvHospital.setAdapter(mHospitalAdapter);
        mHospitalAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HosptialBean>() {
            @Override
            public void onItemClick(View view, int position, HosptialBean hosptialBean) {
                // Without a listener, a tap does nothing and the popup stays open.
                if (mOnSureClickListener != null) {
                    dismiss();
                    mOnSureClickListener.onSureClick(hosptialBean);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, HosptialBean hosptialBean) {

            }
        });
        // 连接android上下文和弹窗
        mPopupWindow = new PopupWindow(menuView, DensityUtil.getScreenWidth(mContext),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹窗获取焦点
        mPopupWindow.setFocusable(true);
        // 允许点击外部消失
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                //弹窗关闭时，背景恢复
                params.alpha = 1f;
                mContext.getWindow().setAttributes(params);

            }
        });
        // The request goes out on every init. Rows appear only when the response arrives.
        getHospitalData();
    }

    private void getHospitalData() {
        // POST request without a loading indicator, sent through the Activity-bound client.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GAIN_HOSPITAL).post()
                .isLoading(false).json().build().enqueue(mContext,new BaseCallBack<String>() {

            // Network failures are ignored, and the list keeps whatever it showed before.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSuccess(String data, String msg) {
                // An empty result still replaces the full list but does not refresh the adapter,
                // so earlier rows stay visible while searches find nothing.
                mHosptialBean = JSONUtils.jsonString2Beans(data, HosptialBean.class);
                if (mHospitalAdapter != null && mHosptialBean.size() > 0) {
                    mHospitalAdapter.refreshList(mHosptialBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Server-reported errors are shown to the user as a toast.
                ToastUtils.show(mContext, msg);
            }
        });
    }
    /**
     * 在父控件上弹出，距顶部80dp
     */
    public void showPopWindow(View parentView) {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        //当弹出Popupwindow时，背景变暗
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);


        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.pop_animation_center);
        // With NO_GRAVITY the offsets are measured from the window's top-left corner, so the popup
        // starts at x = 0 and 80dp down.
        mPopupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, DensityUtil.dip2px(mContext, 80));
    }

    /**
     * 搜索
     */
    public void onSearch(String key) {
        // An empty key changes nothing, and the adapter keeps the rows it last showed.
        if (!StringUtils.isEmpty(key)){
            // Searches the full hospital list, not the rows an earlier search left shown.
            if (mSearchHosptialBean.size()>0){
                mSearchHosptialBean.clear();
            }
            for (HosptialBean hosptialBean : mHosptialBean) {
                // Case-sensitive substring match. For the titles "City Hospital" and "Town
                // Clinic", "Hos" keeps only the first, while "hos" matches neither and the adapter
                // shows an empty list.
                if (hosptialBean.getTitle().contains(key)) {
                    mSearchHosptialBean.add(hosptialBean);
                }
            }
            // mHospitalAdapter exists only after initPopWindow.
            mHospitalAdapter.refreshList(mSearchHosptialBean);
        }

    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Receives the tapped hospital row.
     */
    public interface OnSureClickListener {
        void onSureClick(HosptialBean hosptialBean);
    }
}
