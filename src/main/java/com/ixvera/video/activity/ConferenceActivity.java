/*
 * Keeps the state of one call on the main thread: the tile map, this client's stream flags in
 * mNormalParam, mConference once the SDK has let this user in, and isHangUp, which ensures the
 * conference is left only once. The order is fixed: initData builds the tiles and registers the
 * listener; JoinCallBack.onSuccess starts the clock, publishes, and on the creator's side invites;
 * SDK events add or update tiles by chat user name. Leaving goes through hangUp, onPassiveLeave or
 * onDestroy. Each of them sets isHangUp first, so no later path calls exitConference a second
 * time.
 */
package com.ixvera.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConference;
import com.hyphenate.chat.EMConferenceManager;
import com.hyphenate.chat.EMConferenceMember;
import com.hyphenate.chat.EMConferenceStream;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMStreamParam;
import com.hyphenate.chat.EMStreamStatistics;
import com.hyphenate.media.EMCallSurfaceView;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.BaseActivity;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.clinic.consultation.activity.CallCostActivity;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

/**
 * 会诊: the multi-doctor video or voice consultation. The doctor who picked the members
 * (startConferenceCall) creates the conference, publishes his stream and invites every member
 * with a chat message carrying conferenceId, password and msg_extension (the conference name);
 * the members' chat list hands those to EaseChatHelper.goConference, which joins them here. Each
 * member has a tile that shows his stream once it arrives; mute and camera switch this client's
 * stream. After hanging up, the doctor who started the call settles its cost (CallCostActivity).
 */
public class ConferenceActivity extends BaseActivity implements EMConferenceListener {

    /** Conference names; a joining member starts with the camera on unless it is a voice call. */
    private static final String NAME_VIDEO = "视频会诊";
    private static final String NAME_VOICE = "语音会诊";
    /** Text of the invitation; ChatListFragment keeps such messages out of the chat list. */
    private static final String INVITE_TEXT = "快来加入会议";

    /**
     * Intent extras. Group id and members come only from startConferenceCall, and conference id
     * and password only from joinConference. The group id is used solely to hand on to the cost
     * screen.
     */
    private static final String KEY_GROUP_ID = "group_id";
    private static final String KEY_MEMBERS = "members";
    private static final String KEY_VIDEO = "is_video";
    private static final String KEY_CREATOR = "is_creator";
    private static final String KEY_CONFERENCE_ID = "conference_id";
    private static final String KEY_PASSWORD = "password";

    private TextView tvTitle;
    private TextView tvMute;
    private TextView tvCamera;
    private Chronometer chCallTime;
    private GridLayout glMembers;

    /**
     * Read once from the intent. isVideo sets the initial camera state; isCreator chooses between
     * creating and joining, and decides who settles the cost.
     */
    private boolean isVideo;
    private boolean isCreator;
    private String mSelf;
    /**
     * Null until JoinCallBack succeeds. hangUp and onDestroy leave the conference only when it is
     * set, so hanging up earlier leaves the exit to JoinCallBack.
     */
    private EMConference mConference;
    /**
     * Holds this client's audio and camera flags. The mute and camera buttons toggle it, and
     * showTile reads it for the user's own tile.
     */
    private final EMStreamParam mNormalParam = new EMStreamParam();
    /** Tiles by chat user name, this user's first. */
    private final Map<String, Tile> mTiles = new LinkedHashMap<>();
    /**
     * Set by every path that has already left or is leaving, so onDestroy and a late JoinCallBack
     * skip their exit.
     */
    private boolean isHangUp;

    /**
     * Starts a call with the members (chat ids) of the consultation group groupId, as video or
     * voice; the creator makes the conference and invites them.
     */
    public static void startConferenceCall(Activity context, String groupId, String[] members, boolean isVideo, boolean isCreator) {
        Intent intent = new Intent(context, ConferenceActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_MEMBERS, members);
        intent.putExtra(KEY_VIDEO, isVideo);
        intent.putExtra(KEY_CREATOR, isCreator);
        context.startActivity(intent);
    }

    /** Joins a conference this user was invited to. */
    public static void joinConference(Context context, String conferenceId, String password, String name) {
        Intent intent = new Intent(context, ConferenceActivity.class);
        intent.putExtra(KEY_CONFERENCE_ID, conferenceId);
        intent.putExtra(KEY_PASSWORD, password);
        // Anything but the exact voice name counts as a video call, a null name included, so an
        // invitation without msg_extension opens with the camera on.
        intent.putExtra(KEY_VIDEO, !NAME_VOICE.equals(name));
        if (!(context instanceof Activity)) {
            // EaseChatHelper passes the application context. Starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conference;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_1a1a1a;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults to false for both extras, so a joiner is never the creator.
        isVideo = intent.getBooleanExtra(KEY_VIDEO, false);
        isCreator = intent.getBooleanExtra(KEY_CREATOR, false);
        // The current chat user name is the key of the user's own tile. addTile and showTile
        // compare against it.
        mSelf = EMClient.getInstance().getCurrentUser();

        tvTitle = findViewById(R.id.tv_conference_title);
        tvMute = findViewById(R.id.tv_mute);
        tvCamera = findViewById(R.id.tv_camera);
        chCallTime = findViewById(R.id.ch_call_time);
        glMembers = findViewById(R.id.gl_members);
        tvTitle.setText(isVideo ? NAME_VIDEO : NAME_VOICE);
        tvCamera.setText(isVideo ? "关闭摄像头" : "打开摄像头");
        tvMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchVoice();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchVideo();
            }
        });
        findViewById(R.id.tv_hang_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
            }
        });

        // The own tile is added first so that it heads the ordered map and the grid. A joiner gets
        // no member list, so the other tiles appear only through onMemberJoined and onStreamAdded.
        addTile(mSelf, "我");
        String[] members = intent.getStringArrayExtra(KEY_MEMBERS);
        if (members != null) {
            for (String member : members) {
                addTile(member, member);
            }
        }

        mNormalParam.setStreamType(EMConferenceStream.StreamType.NORMAL);
        mNormalParam.setAudioOff(false);
        // A voice call publishes with the camera off. The camera button then offers to open it,
        // matching the text set above.
        mNormalParam.setVideoOff(!isVideo);
        EMClient.getInstance().conferenceManager().addConferenceListener(this);
        if (isCreator) {
            // The listener is registered before creating or joining, so no member or stream event
            // of this conference is missed.
            createConference();
        } else {
            EMClient.getInstance().conferenceManager().joinConference(intent.getStringExtra(KEY_CONFERENCE_ID),
                    intent.getStringExtra(KEY_PASSWORD), new JoinCallBack(null));
        }
    }

    private void createConference() {
        // Six-digit password from 100000 to 999999. For example, nextInt returning 0 gives
        // "100000" and returning 899999 gives "999999". Only the creator knows it until it travels
        // in the invitations.
        final String password = String.valueOf(100000 + new Random().nextInt(900000));
        EMClient.getInstance().conferenceManager().createAndJoinConference(
                EMConferenceManager.EMConferenceType.SmallCommunication, password, false, false,
                new JoinCallBack(password));
    }

    /** Entering the conference; the creator (password given) then invites the members. */
    private class JoinCallBack implements EMValueCallBack<EMConference> {
        /**
         * Null for a joiner, which is how onSuccess tells the creator, who must send invitations,
         * from an invited member.
         */
        private final String mPassword;

        JoinCallBack(String password) {
            mPassword = password;
        }

        @Override
        public void onSuccess(final EMConference conference) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mConference = conference;
                    if (isFinishing() || isDestroyed()) {
                        // Hung up while entering: leave the conference at once, inviting no one.
                        isHangUp = true;
                        EMClient.getInstance().conferenceManager().exitConference(new EMValueCallBack<Object>() {
                            @Override
                            public void onSuccess(Object value) {
                            }

                            @Override
                            public void onError(int error, String errorMsg) {
                            }
                        });
                        return;
                    }
                    // The chronometer base marks the moment of entering. hangUp measures the call
                    // length from it.
                    chCallTime.setBase(SystemClock.elapsedRealtime());
                    chCallTime.start();
                    // Publishing comes before inviting, so the creator's stream already exists
                    // when members arrive.
                    publish();
                    if (mPassword != null) {
                        invite(conference.getConferenceId(), mPassword);
                    }
                }
            });
        }

        @Override
        public void onError(int error, final String errorMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast("进入会议失败：" + errorMsg);
                    // A failed entry closes the screen. mConference stays null, so hangUp and
                    // onDestroy call no exit.
                    finish();
                }
            });
        }
    }

    private void publish() {
        EMClient.getInstance().conferenceManager().publish(mNormalParam, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(final String streamId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Records this client's stream id in the conference object the SDK handed
                        // over.
                        mConference.setPubStreamId(streamId, EMConferenceStream.StreamType.NORMAL);
                        Tile tile = mTiles.get(mSelf);
                        // The local camera preview renders into the user's own tile. The tile
                        // always exists because initData adds it before any join.
                        EMClient.getInstance().conferenceManager().setLocalSurfaceView(tile.surface);
                        tile.state = "已加入";
                        showTile(tile);
                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                LogUtils.e("TAG", "publish failed: " + error + " " + errorMsg);
            }
        });
    }

    /** One chat message per member; it carries what EaseChatHelper.goConference needs. */
    private void invite(String conferenceId, String password) {
        // Walks every tile except the user's own. At this point that is the member list from the
        // intent, since duplicates were merged by addTile.
        for (String member : mTiles.keySet()) {
            if (member.equals(mSelf)) {
                continue;
            }
            EMMessage message = EMMessage.createTxtSendMessage(INVITE_TEXT, member);
            message.setAttribute("conferenceId", conferenceId);
            message.setAttribute("password", password);
            // The title holds NAME_VIDEO or NAME_VOICE, which joinConference compares to decide
            // the joiner's camera state.
            message.setAttribute("msg_extension", tvTitle.getText().toString());
            EMClient.getInstance().chatManager().sendMessage(message);
        }
    }

    private void switchVoice() {
        // Flips the stored flag first, so the button text and showTile both see the new state.
        boolean off = !mNormalParam.isAudioOff();
        mNormalParam.setAudioOff(off);
        if (off) {
            EMClient.getInstance().conferenceManager().closeVoiceTransfer();
        } else {
            EMClient.getInstance().conferenceManager().openVoiceTransfer();
        }
        tvMute.setText(off ? "取消静音" : "静音");
        showTile(mTiles.get(mSelf));
    }

    private void switchVideo() {
        boolean off = !mNormalParam.isVideoOff();
        mNormalParam.setVideoOff(off);
        if (off) {
            EMClient.getInstance().conferenceManager().closeVideoTransfer();
        } else {
            EMClient.getInstance().conferenceManager().openVideoTransfer();
        }
        tvCamera.setText(off ? "打开摄像头" : "关闭摄像头");
        showTile(mTiles.get(mSelf));
    }

    /** Leaves the conference; the doctor who started it goes on to the cost of the call. */
    private void hangUp() {
        if (isHangUp) {
            return;
        }
        isHangUp = true;
        chCallTime.stop();
        if (mConference != null) {
            // Seconds are taken before leaving, from the same base the chronometer shows. For
            // example, 125 s becomes "02:05" below.
            long seconds = (SystemClock.elapsedRealtime() - chCallTime.getBase()) / 1000;
            EMClient.getInstance().conferenceManager().exitConference(new EMValueCallBack<Object>() {
                @Override
                public void onSuccess(Object value) {
                }

                @Override
                public void onError(int error, String errorMsg) {
                    LogUtils.e("TAG", "exit failed: " + error + " " + errorMsg);
                }
            });
            // Only the creator gets the cost screen, and only if the conference was actually
            // entered.
            if (isCreator) {
                Intent intent = new Intent(mContext, CallCostActivity.class);
                intent.putExtra("group_id", getIntent().getStringExtra(KEY_GROUP_ID));
                intent.putExtra("call_time", String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
                startActivity(intent);
            }
        }
        // Runs on every first hang-up, entered or not. If the join completes afterwards,
        // JoinCallBack sees isFinishing and exits there.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the hang-up button, so the user cannot leave the screen without
        // leaving the call.
        hangUp();
    }

    @Override
    protected void onDestroy() {
        // Removed first, so no further SDK events touch the tiles of a destroyed activity.
        EMClient.getInstance().conferenceManager().removeConferenceListener(this);
        // Covers a screen closed any other way after entering. For example, when the system
        // finishes it, the conference is still left.
        if (!isHangUp && mConference != null) {
            isHangUp = true;
            EMClient.getInstance().conferenceManager().exitConference(new EMValueCallBack<Object>() {
                @Override
                public void onSuccess(Object value) {
                }

                @Override
                public void onError(int error, String errorMsg) {
                }
            });
        }
        super.onDestroy();
    }

    /** A member's place on screen: his video and a line with his name and state. */
    private static class Tile {
        final FrameLayout root;
        final EMCallSurfaceView surface;
        final TextView label;
        /**
         * Starts as the chat user name and is replaced by the nickname once loadName answers.
         */
        String name;
        String state = "等待加入";
        /**
         * Null until this member's stream arrives, and again after it is removed or the member
         * leaves. showTile then shows neither mute nor camera-off.
         */
        EMConferenceStream stream;

        Tile(FrameLayout root, EMCallSurfaceView surface, TextView label, String name) {
            this.root = root;
            this.surface = surface;
            this.label = label;
            this.name = name;
        }
    }

    private Tile addTile(String username, String name) {
        // Idempotent per user name. A duplicate in the member list, or a join or stream event for
        // a known user, reuses the existing tile instead of adding a second one.
        Tile tile = mTiles.get(username);
        if (tile != null) {
            return tile;
        }
        FrameLayout root = new FrameLayout(this);
        EMCallSurfaceView surface = new EMCallSurfaceView(this);
        root.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(this);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0x80000000);
        int padding = DensityUtil.dip2px(this, 4);
        label.setPadding(padding, padding, padding, padding);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Weight 1 on both specs with width 0 shares the columns' width equally, while the height
        // stays fixed at 160 dp.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = DensityUtil.dip2px(this, 160);
        params.setMargins(padding, padding, padding, padding);
        glMembers.addView(root, params);

        tile = new Tile(root, surface, label, name);
        mTiles.put(username, tile);
        showTile(tile);
        // Only other users get a nickname lookup; the own tile keeps the name it was given.
        if (!username.equals(mSelf)) {
            loadName(username);
        }
        return tile;
    }

    private void showTile(Tile tile) {
        boolean audioOff;
        boolean videoOff;
        // The own tile reads the local flags, because this client's stream never comes back
        // through onStreamAdded. A label reads, for example, "我  已加入  静音".
        if (tile == mTiles.get(mSelf)) {
            audioOff = mNormalParam.isAudioOff();
            videoOff = mNormalParam.isVideoOff();
        } else if (tile.stream != null) {
            audioOff = tile.stream.isAudioOff();
            videoOff = tile.stream.isVideoOff();
        } else {
            audioOff = false;
            videoOff = false;
        }
        tile.label.setText(tile.name + "  " + tile.state + (audioOff ? "  静音" : "") + (videoOff ? "  摄像头已关" : ""));
    }

    /** The nickname of a chat user, as MainActivity asks for it. */
    private void loadName(final String username) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_CHAT_USER)
                .addParam("chat_id", username)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                String nickname = JSONUtils.getNoteJson(result, "nickname");
                // Looks the tile up again by name rather than keeping a reference from the request
                // time.
                Tile tile = mTiles.get(username);
                // An empty or missing nickname keeps the chat id as the name.
                if (tile != null && !StringUtils.isEmpty(nickname)) {
                    tile.name = nickname;
                    showTile(tile);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    // Conference events may come from the SDK's threads; the tiles change on the main thread.

    @Override
    public void onMemberJoined(final EMConferenceMember member) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A member not in the invited list, such as one seen by a joiner, gets a tile
                // here.
                Tile tile = addTile(member.userName, member.userName);
                tile.state = "已加入";
                showTile(tile);
            }
        });
    }

    @Override
    public void onMemberExited(final EMConferenceMember member) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tile tile = mTiles.get(member.userName);
                if (tile != null) {
                    tile.state = "已离开";
                    // Clearing the stream makes showTile drop the member's mute and camera flags.
                    tile.stream = null;
                    showTile(tile);
                }
            }
        });
    }

    @Override
    public void onStreamAdded(final EMConferenceStream stream) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tile tile = addTile(stream.getUsername(), stream.getUsername());
                tile.stream = stream;
                tile.state = "已加入";
                showTile(tile);
                // The remote video renders into the member's own tile surface. A failed
                // subscription is only logged and leaves the tile marked as joined.
                EMClient.getInstance().conferenceManager().subscribe(stream, tile.surface, new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String value) {
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        LogUtils.e("TAG", "subscribe failed: " + error + " " + errorMsg);
                    }
                });
            }
        });
    }

    @Override
    public void onStreamRemoved(final EMConferenceStream stream) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tile tile = mTiles.get(stream.getUsername());
                if (tile != null) {
                    tile.stream = null;
                    tile.state = "已离开";
                    showTile(tile);
                }
            }
        });
    }

    @Override
    public void onStreamUpdate(final EMConferenceStream stream) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tile tile = mTiles.get(stream.getUsername());
                if (tile != null) {
                    // Replacing the stored stream lets showTile pick up the member's new mute or
                    // camera state.
                    tile.stream = stream;
                    showTile(tile);
                }
            }
        });
    }

    @Override
    public void onPassiveLeave(int error, String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast("会议已结束");
                // The conference is already gone, so onDestroy must not exit again. No cost screen
                // is opened on this path.
                isHangUp = true;
                finish();
            }
        });
    }

    /**
     * The remaining listener events are not used; invitations arrive as chat messages rather than
     * through onReceiveInvite.
     */
    @Override
    public void onConferenceState(ConferenceState state) {
    }

    @Override
    public void onStreamStatistics(EMStreamStatistics statistics) {
    }

    @Override
    public void onStreamSetup(String streamId) {
    }

    @Override
    public void onSpeakers(List<String> speakers) {
    }

    @Override
    public void onReceiveInvite(String confId, String password, String extension) {
    }

    @Override
    public void onRoleChanged(EMConferenceManager.EMConferenceRole role) {
    }

    @Override
    public void onPubDesktopStreamFailed(int error, String message) {
    }
}
