/*
 * Runs the chat and control panel of a live room. initView reads the room bean from the arguments
 * and sets up the panel for the user's role: host, guest or viewer. initData then loads the chat
 * history over HTTP. chat() opens the WebSocket; each incoming message is posted to the UI thread
 * and handled by type in dispose. The room list mChatBean is shared by history, live messages and
 * the adapter, and the ban, quiz and mic-link flags are shared by dispose and onViewClicked.
 * Camera, audio and screen actions are sent to the host activity, cast to HXLiveDetailsActivity.
 */
package com.ixvera.shaobeilive.ui.home.live.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.MyApplication;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.bean.SocketResponseBodyBean;
import com.ixvera.shaobeilive.config.Constants;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.ApplyPasswordPopup;
import com.ixvera.shaobeilive.ui.home.adapter.ChatAdapter;
import com.ixvera.shaobeilive.ui.home.live.activity.BigImageActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.HXLiveDetailsActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveGiftActivity;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDetailBean;
import com.ixvera.shaobeilive.utils.JWebSocketClient;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.ixvera.shaobeilive.utils.SendMessageUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HXLiveChatFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<SocketResponseBodyBean> {
    @BindView(R.id.tv_live_gift)
    ImageView tvLiveGift;//礼物
    @BindView(R.id.iv_img)
    ImageView ivImg;//图片
    @BindView(R.id.iv_strt_questions)
    ImageView ivStrtQuestions;//开启提问图标
    /**
     * Stays null until chat() runs. closeSocket, close, refuseWheat, agreeWheat and uploadImg
     * check for null first. The Enter handler, the quiz popup and onViewClicked call it directly.
     */
    private JWebSocketClient jWebSocketClient;
    @BindView(R.id.llyt_live)
    public LinearLayout llytLive;
    @BindView(R.id.rllt_bottom)
    RelativeLayout rlltBottom;
    /**
     * Set once in initView from the "data_key" argument. Every outgoing message and request uses
     * its id as a string.
     */
    private LiveDetailBean mVideoBean;
    @BindView(R.id.rlv_chat)
    RecyclerView rlvChat;
    @BindView(R.id.edt_comment)
    EditText edtComment;//输入框
    /**
     * The single list shown by the adapter. History and live messages are both appended to it, and
     * refreshList is called with it after each change.
     */
    private List<SocketResponseBodyBean> mChatBean = new ArrayList<>();
    private ChatAdapter mChatAdapter;
    @BindView(R.id.tv_banned)
    TextView tvBanned;//禁言
    @BindView(R.id.tv_down_sowing)
    TextView tvDownSowing;
    /**
     * Mirrors the host's ban toggle. initViewShow sets it from is_banned, so the initial true is
     * always replaced. Each tv_banned click flips it and sends the matching message.
     */
    private boolean isBanned = true;
    /**
     * Starts false, so the first tv_start_questions click sends start-quiz.
     */
    private boolean isStrtQuestions = false;
    /**
     * Passed to the activity by showVideo and then inverted, so successive calls alternate.
     */
    public boolean isStartCamera = true;
    @BindView(R.id.tv_start_camera)
    TextView tvStartCamera;//开启摄像头
    /**
     * Flipped on each tv_mute click, and the new value is passed to the activity.
     */
    private boolean isMute = true;
    @BindView(R.id.tv_mute)
    TextView tvMute;//关闭麦克风
    /**
     * Passed to the activity by screenShare and then inverted, the same way as isStartCamera.
     */
    public boolean isSharedScreen = true;
    @BindView(R.id.tv_shared_screen)
    TextView tvSharedScreen;//共享屏幕
    private ApplyPasswordPopup mApplyPopup;
    @BindView(R.id.tv_all_banned)
    TextView tvAllBanned;
    @BindView(R.id.tv_start_questions)
    TextView tvStartQuestions;
    /**
     * 1 marks a guest. It is seeded from the bean and set by an "honored" message. Together with
     * is_compere != 1, it decides whether agree and refuse link replies are acted on.
     */
    private int mHonored = 0;
    public boolean isWheat = false;//是否已上麦
    public boolean isSendWheat = false;//是否发送上麦请求
    @BindView(R.id.tv_switch_camera)
    TextView tvSwitchCamera;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_live_chat, null);
    }

    /**
     * mVideoBean must be read before initViewShow and initPutQuestion, since both use it. The
     * adapter gets mChatBean here, and later refreshList calls pass the same list.
     */
    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvChat.setLayoutManager(layoutManager);
        // The arguments must carry a LiveDetailBean under "data_key", because later methods use
        // mVideoBean without a null check.
        mVideoBean = (LiveDetailBean) getArguments().getSerializable("data_key");
        mChatAdapter = new ChatAdapter(mContext);
        rlvChat.setAdapter(mChatAdapter);
        mChatAdapter.refreshList(mChatBean);
        mChatAdapter.setOnItemClickListener(this);
        initViewShow();
        initEdiText();
        initPutQuestion();
    }

    /**
     * Chooses the controls by role. A host (is_compere 1) sees ban and start-questions. Otherwise
     * a guest (is_honored 1) sees the mic-down button. Anyone else has the whole control row
     * hidden. The ban state is then applied separately for every role.
     */
    private void initViewShow() {
        int is_compere = mVideoBean.getIs_compere();
        mHonored = mVideoBean.getIs_honored();
        if (is_compere == 1) { //主播显示直播间
            llytLive.setVisibility(View.VISIBLE);
            tvBanned.setVisibility(View.VISIBLE);//禁言
            tvStartQuestions.setVisibility(View.VISIBLE);//开启提问
            tvDownSowing.setVisibility(View.GONE);//下麦
        } else if (mHonored == 1) { //嘉宾显示直播间
            llytLive.setVisibility(View.VISIBLE);
            tvBanned.setVisibility(View.GONE);//禁言
            tvStartQuestions.setVisibility(View.GONE);//开启提问
            tvDownSowing.setVisibility(View.VISIBLE);//下麦
        } else {
            llytLive.setVisibility(View.GONE);
        }
        // Example: is_banned 1 sets isBanned to true, shows the ic_banned icon and the banner, and
        // disables text and image input. Any other value reverses all four.
        if (1 == mVideoBean.getIs_banned()) {
            isBanned = true;
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_banned);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvBanned.setCompoundDrawables(null, drawable, null, null);
            tvAllBanned.setVisibility(View.VISIBLE);
            edtComment.setEnabled(false);//禁言后 不允许发送信息
            ivImg.setEnabled(false);//禁言后 不允许发送图片
        } else {
            isBanned = false;
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_no_banned);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvBanned.setCompoundDrawables(null, drawable, null, null);
            tvAllBanned.setVisibility(View.GONE);
            edtComment.setEnabled(true);
            ivImg.setEnabled(true);
        }
    }

    /**
     * The popup's submit sends the entered text as a quiz question; the parameter named question
     * carries that text.
     */
    private void initPutQuestion() {
        mApplyPopup = new ApplyPasswordPopup(mContext, new ApplyPasswordPopup.OnTollCallback() {
            @Override
            public void submit(String question) {
                // The client is read when submit fires, not when the popup is built, so chat() can
                // run after initView as long as it runs before a question is submitted.
                jWebSocketClient.sendMsg(SendMessageUtils.toQuiz(mVideoBean.getId() + "", question));
            }

            @Override
            public void cancel() {
                mApplyPopup.dismiss();
            }
        });
        mApplyPopup.setContent("提问", "请输入您要提问的问题");
    }

    private void initEdiText() {
        edtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // onEditorAction passes a null event when an IME action button, not the Enter key,
                // triggers it. Those cases, and other keys, return false and send nothing.
                if (event != null) {
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                        // The DOWN event is consumed without sending, so one Enter press sends
                        // exactly once, on UP.
                        if (event.getAction() != KeyEvent.ACTION_UP) {
                            return true;
                        }
                        // When check() returns true, the login screen opens and nothing is sent.
                        if (LoginCheckUtils.check()) {
                            LoginCheckUtils.showLogin(mContext);
                            return false;
                        }
                        // Sending also needs isSendComments(). Otherwise only a verification toast
                        // appears and the text stays in the box.
                        if (LoginCheckUtils.isSendComments()) {
                            try {
                                String msg = edtComment.getText().toString();
                                LogUtils.e("TAG", SendMessageUtils.toSendGroupMsg(mVideoBean.getId() + "", msg));
                                jWebSocketClient.sendMsg(SendMessageUtils.toSendGroupMsg(mVideoBean.getId() + "", msg));
                                edtComment.setText("");
                            } catch (Exception e) {
                                ToastUtils.show(mContext, "发送失败，请重试");
                            } finally {
                                // Runs even when building or sending throws, so the keyboard
                                // always closes. The input clears only after a successful send.
                                ScreenUtils.closeKeybord(edtComment, mContext);
                            }
                        } else {
                            ToastUtils.show(mContext, "该功能需通过身份验证");
                        }
                        // Enter is consumed even when sending was refused or failed.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        getChatHistoryData();
    }

    /**
     * Posts the room id as a form field to LIVE_COMMENT. Records are rewritten into the type
     * strings that dispose and the adapter use for live messages, so history renders the same way.
     */
    private void getChatHistoryData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_COMMENT)
                .addParam("id", mVideoBean.getId() + "")
                .isLoading(true)
                .form()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        List<SocketResponseBodyBean> socketResponseBodyBeans = JSONUtils.jsonString2Beans(result, SocketResponseBodyBean.class);
                        // A null parse result leaves the list and the screen as they were.
                        if (null != socketResponseBodyBeans) {
                            // Example: a record whose content_text is "进入直播间" and whose nickname
                            // is "A" gets msg "A进入直播间" and type "join_ok". A record of type "0"
                            // has content_text copied into content and becomes "send_group_ok".
                            // Other records pass through unchanged.
                            for (int i = 0; i < socketResponseBodyBeans.size(); i++) {
                                if ("进入直播间".equals(socketResponseBodyBeans.get(i).getContent_text())) {
                                    socketResponseBodyBeans.get(i).setMsg(socketResponseBodyBeans.get(i).getNickname() + socketResponseBodyBeans.get(i).getContent_text());
                                    socketResponseBodyBeans.get(i).setType("join_ok");
                                } else if ("0".equals(socketResponseBodyBeans.get(i).getType())) {
                                    socketResponseBodyBeans.get(i).setContent(socketResponseBodyBeans.get(i).getContent_text());
                                    socketResponseBodyBeans.get(i).setType("send_group_ok");
                                }
                            }
                            // appended after whatever is already listed, so live messages that
                            // arrived before the response stay above the history.
                            mChatBean.addAll(socketResponseBodyBeans);
                            mChatAdapter.refreshList(mChatBean);
                            //当内容超出屏幕时，主动滚到最底部
                            chatScrollToBottom();

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", "LIVE_COMMENT- " + msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * The empty check matters because the target index size-1 would be -1 for an empty list.
     */
    private void chatScrollToBottom() {
        if (null != mChatBean && !mChatBean.isEmpty()) {
            rlvChat.smoothScrollToPosition(mChatBean.size() - 1);
        }
    }

    /**
     * Creates a new client each call and blocks the calling thread until the connection is made.
     * The join-group message is handed to the client with the URI. Failures are printed and shown
     * to the user, but can leave jWebSocketClient unconnected.
     */
    public void chat() {
        URI uri;
        try {
            uri = URI.create("wss://chat.example:8290");
            //加入组播房间
            jWebSocketClient = new JWebSocketClient(uri, SendMessageUtils.toJoinGroup(mVideoBean.getId() + ""));
            jWebSocketClient.setCallback(new JWebSocketClient.MsgCallback() {
                @Override
                public void callback(final SocketResponseBodyBean bean) {
                    // The callback arrives on the socket's thread. Views may only be changed on
                    // the UI thread, so dispose is posted through the activity.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dispose(bean);
                        }
                    });
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {

                }
            });
            // A freshly built client is never open, so this always connects; connectBlocking
            // returns false when the connection fails.
            if (!jWebSocketClient.isOpen() && !jWebSocketClient.connectBlocking()) {
                ToastUtils.show(mContext, "聊天连接失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Restores the interrupt flag that connectBlocking cleared when it threw, so code
            // higher up the thread can still see it.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            ToastUtils.show(mContext, "聊天连接失败");
        }

    }

    /**
     * Message types that appear in the chat are appended to mChatBean and scrolled into view. Ban
     * types enable or disable input. Quiz types show or hide the question icon. Link types update
     * isWheat and isSendWheat and may start camera or screen sharing. Types that are listed but
     * have no effect, and unknown types, are ignored.
     */
    private void dispose(SocketResponseBodyBean bean) {
        LogUtils.e("TAG", "bean = " + bean.getType() + "---" + bean.getContent_type());
        switch (bean.getType()) {
            case "airing":
                LogUtils.e("TAG", "客服上线了 : " + bean.getAdmin_id());
                break;
            // These four types all go into the list as they are, and ChatAdapter decides how each
            // is drawn.
            case "quiz_success":
            case "group_gift":
            case "image_success":
            case "send_group_ok"://发送消息
                mChatBean.add(bean);
                mChatAdapter.refreshList(mChatBean);
                //当内容超出屏幕时，主动滚到最底部
                chatScrollToBottom();
                break;
            case "error":
                LogUtils.e("TAG", "聊天信息--error---" + bean.getMsg());
                break;
            // The head count is forwarded only when the host is HXLiveDetailsActivity. Other hosts
            // just log it.
            case "group_num_change":
                //人数：
                LogUtils.e("TAG", "group_count : " + bean.getGroup_count());
                if (mContext instanceof HXLiveDetailsActivity) {
                    ((HXLiveDetailsActivity) mContext).refreshPerson(bean.getGroup_count());
                }
                break;
            case "live_finish":
                ToastUtils.show(mContext, bean.getMsg());
                // close() sends leave-group and close while the socket is open, then closes the
                // socket.
                close();
                break;
            case "ping":
                break;
            case "start_quiz": //接收开启提问状态
                ivStrtQuestions.setVisibility(View.VISIBLE);
                break;
            case "stop_quiz": //接收关闭提问状态
                ivStrtQuestions.setVisibility(View.GONE);
                break;
            // Whole-room and single-user bans disable input the same way and differ only in the
            // banner text. isBanned, the host's toggle, is not changed by these messages.
            case "whole_success"://接收全员禁言消息
            case "group_whole_banned"://同步全员禁言状态
                tvAllBanned.setVisibility(View.VISIBLE);
                tvAllBanned.setText("全员禁言中");
                edtComment.setEnabled(false);//禁言后 不允许发送信息
                ivImg.setEnabled(false);//禁言后 不允许发送图片
                break;
            case "group_cacel_banned":
            case "cacel_whole_success"://接收全员关闭禁言状态
                tvAllBanned.setVisibility(View.GONE);
                edtComment.setEnabled(true);//解除禁言后 允许发送信息
                ivImg.setEnabled(true);//解除禁言后 允许发送图片
                break;
            case "banned_success"://接收单人禁言消息
                tvAllBanned.setVisibility(View.VISIBLE);
                tvAllBanned.setText("禁言中");
                edtComment.setEnabled(false);//禁言后 不允许发送信息
                ivImg.setEnabled(false);//禁言后 不允许发送图片
                break;
            case "cancel_banned"://接收单人关闭禁言消息
                tvAllBanned.setVisibility(View.GONE);
                edtComment.setEnabled(true);//解除禁言后 允许发送信息
                ivImg.setEnabled(true);//解除禁言后 允许发送图片
                break;
            case "even_wheat":
                break;
            // Switches to the same guest layout as initViewShow. Setting mHonored to 1 makes the
            // agree and refuse handlers below act for this user.
            case "honored":
                toast("" + bean.getMsg());
                llytLive.setVisibility(View.VISIBLE);
                tvBanned.setVisibility(View.GONE);//禁言
                tvStartQuestions.setVisibility(View.GONE);//开启提问
                tvDownSowing.setVisibility(View.VISIBLE);//下麦
                mHonored = 1;
                tvDownSowing.setText("上播");
                break;
            case "quit_live":
                toast("您被主持人踢出了直播间");
                // getActivity() is null once the fragment is detached, so the finish call is
                // skipped then.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case "online":
                break;
            case "apply_wheat_success": //申请连麦给主播
                // Only the host is asked to accept or reject, using the applicant's nickname and
                // id.
                if (mVideoBean.getIs_compere() == 1) {//主持人
                    ((HXLiveDetailsActivity) mContext).isEvenTheWheat("" + bean.getData().getNickname(), bean.getData().getId() + "");
                }
                break;
            // Example for a guest: status 1 sets isStartCamera to false, then showVideo sets the
            // label "开启镜头", calls showVideo(false) and leaves the flag true. Status 2 sets
            // isSharedScreen to true, then screenShare sets "关闭共享", calls screenShare(true) and
            // leaves the flag false. Any other status only relabels the button "下播".
            case "agree_wheat_success": //主播同意观众连麦
                isWheat = true;
                isSendWheat = false;
                LogUtils.e("TAG", "agree_wheat_success --- ");
                int status = bean.getStatus(); //1视频2屏幕
                //不是主播并且是嘉宾
                if (mVideoBean.getIs_compere() != 1 && mHonored == 1) {
                    if (status == 1) {
                        isStartCamera = false;
                        showVideo();
                    } else if (status == 2) {
                        isSharedScreen = true;
                        screenShare();
                    } else {
                        tvDownSowing.setText("下播");
                    }
                }
                break;
            case "refuse_wheat_success": //主播拒绝观众连麦
                // The pending flag is cleared for everyone, but only a guest who is not the host
                // sees the refusal text.
                isSendWheat = false;
                if (mVideoBean.getIs_compere() != 1 && mHonored == 1) {
                    toast(bean.getMsg());
                }
                break;
            // Stores the id in the static Constants.MAIN_USER_ID as well as telling the activity.
            // clear_home resets it to "".
            case "set_home":
                String user_id = bean.getUser_id();
                ((HXLiveDetailsActivity) mContext).setHome(user_id);
                Constants.MAIN_USER_ID = user_id;
                break;
            case "clear_home":
                ((HXLiveDetailsActivity) mContext).setClearHome();
                Constants.MAIN_USER_ID = "";
                break;
            case "sensitive":
                toast(bean.getMsg());
                break;
            case "sowing_home":
                break;
            case "honored_success":
                break;
            default:
                break;
        }
    }

    //拒绝连麦
    public void refuseWheat(String id) {
        if (null != jWebSocketClient) {
            jWebSocketClient.sendMsg(SendMessageUtils.toRefuseWheat(mVideoBean.getId() + "", id));
            isSendWheat = false;
        }
    }

    //同意连麦
    public void agreeWheat(String id) {
        if (null != jWebSocketClient) {
            jWebSocketClient.sendMsg(SendMessageUtils.toAgreeWheatSuccess(mVideoBean.getId() + "", id));
        }

    }

    /**
     * Only closes the client. The field keeps the closed instance, so uploadImg will not reconnect
     * after this.
     */
    public void closeSocket() {
        if (jWebSocketClient == null) {
            return;
        }
        jWebSocketClient.close();
    }

    /**
     * One handler serves all ten views, switching on the clicked view's id.
     */
    @OnClick({R.id.tv_banned, R.id.tv_live_gift, R.id.tv_mute, R.id.tv_start_camera, R.id.iv_img, R.id.tv_down_sowing, R.id.iv_strt_questions,
            R.id.tv_switch_camera, R.id.tv_shared_screen, R.id.tv_start_questions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img://图片
                PhotoSelectSingleUtile.selectPhoto(mContext, 0X0BC);
                break;
            case R.id.iv_strt_questions://提问
                // Shown centred over the fragment's root view. Submitting sends the question
                // through the popup callback set up in initPutQuestion.
                mApplyPopup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_banned: //禁言
                // The icon is changed before the message is sent, and it shows the new state.
                // Example: isBanned true becomes false, shows ic_no_banned and sends
                // cancel-banned.
                if (isBanned) {
                    isBanned = false;
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_no_banned);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvBanned.setCompoundDrawables(null, drawable, null, null);
                    jWebSocketClient.sendMsg(SendMessageUtils.toCacelBanned(mVideoBean.getId() + ""));
                } else {
                    isBanned = true;
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_banned);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvBanned.setCompoundDrawables(null, drawable, null, null);
                    jWebSocketClient.sendMsg(SendMessageUtils.toBanned(mVideoBean.getId() + ""));
                }
                break;
            case R.id.tv_live_gift://礼物
                Bundle bundle = new Bundle();
                bundle.putInt("live_id", mVideoBean.getId());
                MyApplication.openActivity(mContext, LiveGiftActivity.class, bundle);
                break;
            case R.id.tv_mute://关闭麦克风
                // isMute starts true, so the first click sets it to false, shows ic_mute and
                // passes false to the activity.
                if (isMute) {
                    isMute = false;
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_mute);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMute.setCompoundDrawables(null, drawable, null, null);

                } else {
                    isMute = true;
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_no_mute);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMute.setCompoundDrawables(null, drawable, null, null);
                }
                ((HXLiveDetailsActivity) mContext).isMute(isMute);

                break;
            case R.id.tv_start_camera://摄像头
                // A host, or a viewer already linked, toggles the camera at once. An unlinked
                // viewer sends one link request with status 1, and further clicks only toast until
                // a reply clears isSendWheat.
                if (mVideoBean.getIs_compere() == 1) {//主持人
                    showVideo();
                } else {//观众
                    if (isWheat) { //已连麦
                        showVideo();
                    } else {
                        if (!isSendWheat) {
                            isSendWheat = true;
                            jWebSocketClient.sendMsg(SendMessageUtils.toApplyWheat(mVideoBean.getId() + "", 1));
                        } else {
                            toast("连麦中，等待主持人同意");
                        }
                    }
                }
                break;
            case R.id.tv_switch_camera://转换摄像头
                ((HXLiveDetailsActivity) mContext).switchCamera();
                break;
            case R.id.tv_shared_screen://共享屏幕
                // Same flow as the camera button, but the link request carries status 2, so an
                // agreement starts screen sharing.
                if (mVideoBean.getIs_compere() == 1) {//主持人
                    screenShare();
                } else {//观众
                    if (isWheat) { //已连麦
                        screenShare();
                    } else {
                        if (!isSendWheat) {
                            isSendWheat = true;
                            jWebSocketClient.sendMsg(SendMessageUtils.toApplyWheat(mVideoBean.getId() + "", 2));
                        } else {
                            toast("连麦中，等待主持人同意");
                        }
                    }
                }
                break;
            case R.id.tv_down_sowing: //上麦下麦
                // When not linked, a click requests the mic with status 1, guarded by isSendWheat.
                // When linked, leaving is handed to the activity.
                if (!isWheat) { //未连麦
                    if (!isSendWheat) {
                        isSendWheat = true;
                        //申请上麦
                        jWebSocketClient.sendMsg(SendMessageUtils.toApplyWheat(mVideoBean.getId() + "", 1));
                    } else {
                        toast("连麦中，等待主持人同意");
                    }
                } else { //已连麦
                    ((HXLiveDetailsActivity) mContext).onDownWheat();
                }
                break;
            case R.id.tv_start_questions://开启提问功能
                // The label always names what the next click will do, so after sending start-quiz
                // it reads "关闭提问".
                if (!isStrtQuestions) {
                    isStrtQuestions = true;
                    jWebSocketClient.sendMsg(SendMessageUtils.toStartQuiz(mVideoBean.getId() + ""));
                    tvStartQuestions.setText("关闭提问");
                } else {
                    isStrtQuestions = false;
                    jWebSocketClient.sendMsg(SendMessageUtils.toStopQuiz(mVideoBean.getId() + ""));
                    tvStartQuestions.setText("开启提问");
                }
                break;
        }
    }

    /**
     * Sets isWheat and the button label together. isSendWheat is not changed here.
     */
    public void setTvDownSowing(boolean wheat) {
        if (wheat) {
            tvDownSowing.setText("下播");
        } else {
            tvDownSowing.setText("上麦");
        }
        this.isWheat = wheat;
    }

    /**
     * The label and the activity call both use the current flag, and the flag is flipped only
     * afterwards. Example: true shows "关闭镜头", calls showVideo(true) and leaves false, so the next
     * call passes false.
     */
    public void showVideo() {
        if (isStartCamera) {
            tvStartCamera.setText("关闭镜头");
        } else {
            tvStartCamera.setText("开启镜头");
        }
        ((HXLiveDetailsActivity) mContext).showVideo(isStartCamera);
        isStartCamera = !isStartCamera;
    }

    /**
     * Works like showVideo: true shows "关闭共享", calls screenShare(true), then flips the flag to
     * false.
     */
    public void screenShare() {
        if (isSharedScreen) {
            tvSharedScreen.setText("关闭共享");
        } else {
            tvSharedScreen.setText("共享屏幕");
        }
        ((HXLiveDetailsActivity) mContext).screenShare(isSharedScreen);
        isSharedScreen = !isSharedScreen;
    }

    //图片上传后发送图片消息
    public void uploadImg(List<LocalMedia> result) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_PHOTO);
        builder.addFile("file", "" + new File(MyApplication.selectPhotoShow(mContext, result.get(0))).getName(), new File(MyApplication.selectPhotoShow(mContext, result.get(0))));
        builder.post().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                String url = JSONUtils.getNoteJson(result, "url");
                if (null != jWebSocketClient) {
                    jWebSocketClient.sendMsg(SendMessageUtils.toImage(mVideoBean.getId() + "", url));
                } else {
                    // With no client yet, chat() builds one and blocks until the connection
                    // attempt ends, then the message is sent on the new client.
                    chat();
                    jWebSocketClient.sendMsg(SendMessageUtils.toImage(mVideoBean.getId() + "", url));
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

    @Override
    public void onItemClick(View view, int position, SocketResponseBodyBean bean) {
        // Both the gift icon and the image view open the viewer with bean.getGift_image() as
        // img_url.
        if (view.getId() == R.id.iv_gift_img || view.getId() == R.id.iv_img) {
            Bundle bundle = new Bundle();
            bundle.putString("img_url", bean.getGift_image());
            MyApplication.openActivity(mContext, BigImageActivity.class, bundle);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, SocketResponseBodyBean data) {

    }

    public void close() {
        if (null != jWebSocketClient) {
            // The leave and close messages are sent only on an open socket, but closeSocket runs
            // whenever a client exists.
            if (jWebSocketClient.isOpen()) {
                jWebSocketClient.sendMsg(SendMessageUtils.toLeaveGroup(mVideoBean.getId() + ""));
                jWebSocketClient.sendMsg(SendMessageUtils.toClose(mVideoBean.getId() + ""));
            }
            closeSocket();
        }
    }
}
