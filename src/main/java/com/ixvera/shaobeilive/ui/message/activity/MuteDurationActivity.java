/*
 * Shows a fixed list of mute durations. On confirm, it mutes one group member through the
 * Hyphenate EMClient for the selected time, returns the chosen label to the caller, and sends a
 * text message to the group announcing the mute. Callers start it with toActivity, which stores
 * the friend id, group IM id and display name as extras that the private getters read back. The
 * confirm work runs on a plain new thread and reads the adapter's selection there.
 */
package com.ixvera.shaobeilive.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.ui.message.adapter.MuteDurationAdapter;
import com.ixvera.shaobeilive.ui.message.bean.MuteDurationBean;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 选择禁言时长页面
 */
public class MuteDurationActivity extends BaseActivity {

    @BindView(R.id.rlv_layout)
    CustomRecyclerView rlvLayout;

    private MuteDurationAdapter mMuteDurationAdapter;

    /**
     * A synchronized list, because it is cleared and filled in updateGroup and iterated in
     * isInMuteList. Iterating a synchronizedList requires holding its lock.
     */
    private List<String> muteList = Collections.synchronizedList(new ArrayList<String>());


    private String getGroupImId() {
        return getIntent().getStringExtra("group_im_id");
    }

    private int getFriendId() {
        // Defaults to 0 when the extra is absent, which would make the member id "shaobei0".
        return getIntent().getIntExtra("friend_id", 0);
    }

    private String getName() {
        return getIntent().getStringExtra("name");
    }

    /**
     * The caller receives the result under request code code, with the chosen label in the extra
     * "time".
     */
    public static void toActivity(Activity context,int friendId,String groupImId,String name, int code) {
        Intent intent = new Intent(context, MuteDurationActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("friend_id", friendId);
        intent.putExtra("group_im_id", groupImId);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mute_duration;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("禁言时长");

        initRecyclerView();

        initMuteData();
    }

    private void updateGroup(){
        try {
            // The list is cleared first, so a failed fetch leaves it empty rather than stale.
            muteList.clear();
            // Fetches muted members from page 0, with at most 200 per page. Only the map's keys,
            // the member ids, are kept.
            Map<String , Long> mutedMembers = EMClient.getInstance().groupManager().fetchGroupMuteList(getGroupImId(), 0, 200);
            muteList.addAll(mutedMembers.keySet());
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    private boolean isInMuteList(String imId) {
        synchronized (muteList) {
            // A null or empty id is never treated as muted.
            if (imId != null && !imId.isEmpty()) {
                for (String s : muteList) {
                    if (imId.equals(s)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }


    private void initMuteData() {
        // Each row pairs a label with a duration in milliseconds. For example, "3天" is 3 * 24 *
        // 3600000 = 259,200,000. The L suffix keeps the products in long: 30 * 24 * 3600000 =
        // 2,592,000,000, which is more than Integer.MAX_VALUE (2,147,483,647).
        Object[][] times = new Object[][]{
                new Object[]{"10分钟", 600000L},
                new Object[]{"1小时", 3600000L},
                new Object[]{"12小时", 3600000L * 12},
                new Object[]{"1天", 24 * 3600000L},
                new Object[]{"3天", 3 * 24 * 3600000L},
                new Object[]{"7天", 7 * 24 * 3600000L},
                new Object[]{"15天", 15 * 24 * 3600000L},
                new Object[]{"30天", 30 * 24 * 3600000L},
        };
        List<MuteDurationBean> muteDurationList = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            MuteDurationBean muteDurationBean = new MuteDurationBean();
            muteDurationBean.setName((String) times[i][0]);
            // The entry is stored as an Object, so this cast unboxes the Long.
            muteDurationBean.setTime((long) times[i][1]);
            muteDurationList.add(muteDurationBean);
        }
        mMuteDurationAdapter.refreshList(muteDurationList);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // Always reports vertical scrolling as allowed.
                return true;
            }
        };
        rlvLayout.setLayoutManager(layoutManager);
        mMuteDurationAdapter = new MuteDurationAdapter(mContext);
        rlvLayout.setAdapter(mMuteDurationAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 禁言
     */
    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first selected row wins. If none is selected, the duration stays 0 and
                    // the label stays empty, and the mute request is still sent.
                    List<MuteDurationBean> muteDurationList = mMuteDurationAdapter.getList();
                    long muteDuration = 0L;
                    String muteTime = "";
                    for (int i = 0; i < muteDurationList.size(); i++) {
                        if (muteDurationList.get(i).isSelect()) {
                            muteDuration = muteDurationList.get(i).getTime();
                            muteTime = muteDurationList.get(i).getName();
                            break;
                        }
                    }
                    List<String> data = new ArrayList<>();
                    // The member's IM id is "shaobei" followed by the friend id; for example, friend
                    // 42 becomes "shaobei42".
                    data.add("shaobei" + getFriendId());
                    // If this call throws, the catch below skips setResult, the group message and
                    // finish.
                    EMClient.getInstance().groupManager().muteGroupMembers(getGroupImId(), data, muteDuration);

                    Intent intent = new Intent();
                    intent.putExtra("time", muteTime);
                    // The result is set before finish so the caller receives the "time" label.
                    setResult(RESULT_OK, intent);
                    EMMessage muteMsg = EMMessage.createTxtSendMessage("禁言", getGroupImId());
                    // The em_banned attribute carries the name, "被禁言" and the label, for example
                    // the name followed by "被禁言1小时".
                    muteMsg.setAttribute("em_banned", getName()+"被禁言"+muteTime);
                    EMClient.getInstance().chatManager().sendMessage(muteMsg);

                    finish();
                } catch (HyphenateException e) {
                    // Errors from muting or sending are only printed, and the screen stays open.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
