/*
 * Shows today's counts of subscriptions, live sessions and meetings, each in a row that opens the
 * matching list screen. getnumber posts a JSON request and writes the three counts into their text
 * views, hiding any that reads "0". Each row starts its screen for a result with request code 333.
 * When that code returns with RESULT_OK, getnumber runs again, so the counts reflect what was
 * handled on that screen.
 */
package com.ixvera.shaobeilive.ui.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.bean.NoThingBean;

import java.io.IOException;

import okhttp3.Call;

public class NoThingActivity extends BaseActivity {

    @BindView(R.id.tv_subscribe_number)
    TextView tvSubscribeNumber;
    @BindView(R.id.rllyt_today_subscribe)
    RelativeLayout rllytTodaySubscribe;
    @BindView(R.id.tv_live_number)
    TextView tvLiveNumber;
    @BindView(R.id.rllyt_today_live)
    RelativeLayout rllytTodayLive;
    @BindView(R.id.tv_meeting_number)
    TextView tvMeetingNumber;
    @BindView(R.id.rllyt_today_meeting)
    RelativeLayout rllytTodayMeeting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_thing;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("待办事项");
        // Counts are fetched once at start and fetched again only after a child screen returns
        // RESULT_OK.
        getnumber();
    }

    private void getnumber() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CLINIC_NO_THING).post().json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String ret, String msg) {
                // The loading dialog is dismissed on every outcome; on an error or a failure the
                // views keep their previous text.
                StyledDialogUtils.getInstance().dismissLoading();
                NoThingBean nothingBean = JSONUtils.jsonString2Bean(ret, NoThingBean.class);
                // Appending "" turns each count into text whatever its type; for example, a count
                // of 0 becomes "0", and that view is then hidden below.
                tvSubscribeNumber.setText(nothingBean.getSubscribe() + "");
                tvLiveNumber.setText(nothingBean.getLive() + "");
                tvMeetingNumber.setText(nothingBean.getMeeting() + "");
                // Compares the rendered text, so only an exact "0" hides the badge; any other
                // count shows it again on a later reload.
                String subscribeCount = tvSubscribeNumber.getText().toString();
                String liveCount = tvLiveNumber.getText().toString();
                String meetingCount = tvMeetingNumber.getText().toString();
                // INVISIBLE rather than GONE keeps the space of a hidden count, so the row layout
                // does not shift.
                tvSubscribeNumber.setVisibility("0".equals(subscribeCount) ? View.INVISIBLE : View.VISIBLE);
                tvLiveNumber.setVisibility("0".equals(liveCount) ? View.INVISIBLE : View.VISIBLE);
                tvMeetingNumber.setVisibility("0".equals(meetingCount) ? View.INVISIBLE : View.VISIBLE);


            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    @OnClick({R.id.rllyt_today_subscribe, R.id.rllyt_today_live, R.id.rllyt_today_meeting})
    public void onViewClicked(View view) {
        // All three rows use request code 333, so onActivityResult cannot tell which one returned
        // and always reloads all three counts.
        switch (view.getId()) {
            case R.id.rllyt_today_subscribe:
                MyApplication.openActivityForResult(mContext, ToDaySubscribeActivity.class, 333);
                break;
            case R.id.rllyt_today_live:
                MyApplication.openActivityForResult(mContext, TodayLiveActivity.class, 333);
                break;
            case R.id.rllyt_today_meeting:
                MyApplication.openActivityForResult(mContext, ToDayMeetingActivity.class, 333);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a return without RESULT_OK, leaves the counts as they are.
        if (requestCode == 333 && resultCode == RESULT_OK) {
            getnumber();
        }
    }
}
