/*
 * initData sets up a horizontal RecyclerView for the level bar and shows the level stored in
 * preferences, if there is one. It then posts a request for current member data. When that request
 * succeeds, setLevel redraws the label and the bar from the server's level, and the free-call line
 * is filled if the server sent a duration. An error only shows a toast.
 */
package com.ixvera.shaobeilive.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.mine.adapter.LevelAdapter;
import com.ixvera.shaobeilive.ui.mine.bean.UserZxBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * VIP会员: the member level on the six-step level bar (LevelAdapter) and the remaining free call
 * time. Shows the stored level until the server sends the current one.
 */
public class VIPActivity extends BaseActivity {

    /**
     * The number of steps on the bar; setLevel adds this many images of each kind, 12 in all.
     */
    private static final int LEVELS = 6;

    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;
    @BindView(R.id.rlv_level)
    RecyclerView rlvLevel;
    private LevelAdapter mLevelAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("VIP会员");
        rlvLevel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mLevelAdapter = new LevelAdapter(mContext);
        rlvLevel.setAdapter(mLevelAdapter);
        // An empty stored level leaves the label as the layout defines it until the request
        // returns.
        String level = MyApplication.mPreferenceProvider.getLevel();
        if (!StringUtils.isEmpty(level)) {
            tvLevel.setText("VIP" + level);
        }
        getLevel();
    }

    /**
     * LevelAdapter takes the reached-level images first and the not-reached ones after them.
     */
    private void setLevel(int level) {
        // A level of 3 reads "VIP3". The level is only shown and is never written back to
        // preferences here, so the next visit starts from the stored value again.
        tvLevel.setText("VIP" + level);
        List<Integer> images = new ArrayList<>();
        for (int i = 0; i < LEVELS; i++) {
            images.add(R.mipmap.ic_pitch_on);
        }
        for (int i = 0; i < LEVELS; i++) {
            images.add(R.mipmap.ic_no_pith_on);
        }
        // The level is handed to the adapter before the image list, so the adapter already holds
        // it when the list is replaced.
        mLevelAdapter.setVip(level);
        mLevelAdapter.refreshList(images);
    }

    private void getLevel() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_ZX)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        UserZxBean bean = JSONUtils.jsonString2Bean(data, UserZxBean.class);
                        // An unparsable body leaves both the stored level and the remaining-time
                        // text as they were.
                        if (bean == null) {
                            return;
                        }
                        setLevel(bean.getLevel());
                        // When com_duration is null or empty, the remaining-time view keeps its
                        // layout text.
                        if (!StringUtils.isEmpty(bean.getCom_duration())) {
                            tvRemainingTime.setText("剩余免费通话时长：" + bean.getCom_duration());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
