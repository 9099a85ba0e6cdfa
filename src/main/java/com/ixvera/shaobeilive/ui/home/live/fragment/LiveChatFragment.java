/*
 * Runs the chat panel of a live room: it loads earlier comments over HTTP, then receives live
 * messages over a WebSocket and sends the user's actions back over the same socket. initView reads
 * the room's LiveDetailBean from the arguments first, because every later step uses it for the
 * room id and the user's role. History and live messages both go into the one list mChatBean,
 * which the ChatAdapter redraws after each change. Socket messages are moved to the UI thread and
 * handled by dispose by their type string. chat() creates jWebSocketClient, and some send paths
 * use that field without a null check, so chat() must have run before them.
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
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.pop.ApplyPasswordPopup;
import com.ixvera.shaobeilive.ui.home.adapter.ChatAdapter;
import com.ixvera.shaobeilive.ui.home.live.activity.BigImageActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveDetailActivity;
import com.ixvera.shaobeilive.ui.home.live.activity.LiveGiftActivity;
import com.ixvera.shaobeilive.ui.home.live.bean.LiveDetailBean;
import com.ixvera.shaobeilive.utils.JWebSocketClient;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.utils.PhotoSelectSingleUtile;
import com.ixvera.shaobeilive.utils.SendMessageUtils;
import com.ixvera.shaobeilive.utils.SoftKeyBoardListener;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Also the adapter's item listener: tapping an image or gift image inside a chat row opens it full
 * screen.
 */
public class LiveChatFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<SocketResponseBodyBean> {

    @BindView(R.id.rlv_chat)
    RecyclerView rlvChat;
    @BindView(R.id.iv_strt_questions)
    ImageView ivStrtQuestions;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rllt_bottom)
    RelativeLayout rlltBottom;
    @BindView(R.id.tv_banned)
    TextView tvBanned;
    @BindView(R.id.tv_start_questions)
    TextView tvStartQuestions;
    @BindView(R.id.tv_live_gift)
    ImageView tvLiveGift;
    @BindView(R.id.tv_switch_camera)
    TextView tvSwitchCamera;
    @BindView(R.id.tv_start_camera)
    TextView tvStartCamera;
    @BindView(R.id.tv_mute)
    TextView tvMute;
    @BindView(R.id.tv_down_sowing)
    TextView tvDownSowing;
    @BindView(R.id.tv_shared_screen)
    TextView tvSharedScreen;
    @BindView(R.id.tv_all_banned)
    TextView tvAllBanned;
    private ChatAdapter mChatAdapter;
    /**
     * The history and live messages in the order they arrived. The adapter is refreshed with this
     * same list after each addition, and its size gives the scroll target.
     */
    private List<SocketResponseBodyBean> mChatBean = new ArrayList<>();
    private LiveDetailBean mVideoBean;
    /**
     * Ban state behind the tvBanned icon. initViewShow replaces this starting value from
     * is_banned, and each tap on tvBanned flips it and sends the matching ban or unban message.
     */
    private boolean isBanned = true;
    /**
     * Whether this user has opened questions. It picks the start or stop message for the next tap
     * on tvStartQuestions.
     */
    private boolean isStrtQuestions = false;
    private boolean isStartCamera = true;
    private boolean isMute = true;
    /**
     * Gate for sending the apply-to-speak message from tv_shared_screen. Every assignment in
     * dispose sets it to true.
     */
    private boolean isAgreeWheatSuccess = true;
    private boolean isSharedScreen = true;
    /**
     * Null until chat() runs. closeSocket, close, refuseWheat, agreeWheat and uploadImg check for
     * null; the other send paths do not.
     */
    private JWebSocketClient jWebSocketClient;
    private ApplyPasswordPopup mApplyPopup;
    /**
     * Starts as is_honored and becomes 1 when an "honored" message arrives. Value 1 enables the
     * honored layout and the apply-to-speak send.
     */
    private int mHonored = 0;
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // No parent is passed, so the root is inflated without being attached to a container.
        return inflater.inflate(R.layout.frag_live_chat, null);
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlvChat.setLayoutManager(manager);
        // The bundle must hold a LiveDetailBean under "data_key". A missing bundle or entry fails
        // at the first mVideoBean use in initViewShow.
        mVideoBean= (LiveDetailBean) getArguments().getSerializable("data_key");

        mChatAdapter = new ChatAdapter(mContext);
        rlvChat.setAdapter(mChatAdapter);
        // The adapter gets the shared list while it is still empty; getChatHistoryData fills it
        // later.
        mChatAdapter.refreshList(mChatBean);
        mChatAdapter.setOnItemClickListener(this);
        // Order matters: initViewShow and initPutQuestion read mVideoBean, which was set just
        // above.
        initViewShow();
        initEdiText();
        initPutQuestion();
        setSoftKeyBoardListener();
    }

    /**
     * On keyboard hide the input bar's bottom margin is reset to zero; on show the existing params
     * are applied again unchanged and the height is logged.
     */
    private void setSoftKeyBoardListener() {
        // 初始化SoftKeyBoardListener
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(mContext);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.e("TAG", "height == " + height);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlltBottom.getLayoutParams();
                rlltBottom.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.e("TAG", "keyBoardHide == " + height);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlltBottom.getLayoutParams();
                layoutParams.bottomMargin = 0;
                rlltBottom.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * A compere (is_compere 1) gets the ban and questions buttons; otherwise an honored user gets
     * the down button. When neither is 1, visibility stays as the layout defines it. The ban
     * branch then sets the icon, banner and input enabling.
     */
    private void initViewShow() {
        int is_compere=mVideoBean.getIs_compere();
         mHonored=mVideoBean.getIs_honored();
        if (is_compere==1){
            tvBanned.setVisibility(View.VISIBLE);
            tvStartQuestions.setVisibility(View.VISIBLE);
            tvDownSowing.setVisibility(View.GONE);
        }else  if (mHonored==1){
            tvBanned.setVisibility(View.GONE);
            tvStartQuestions.setVisibility(View.GONE);
            tvDownSowing.setVisibility(View.VISIBLE);
        }
        if (mVideoBean.getIs_banned()==1){
            isBanned = true;
             Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_banned);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvBanned.setCompoundDrawables(null, drawable, null, null);
            tvAllBanned.setVisibility(View.VISIBLE);
            edtComment.setEnabled(false);
            ivImg.setEnabled(false);
        }else {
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
     * The question popup is built once. Submit sends the typed text as a quiz message for this
     * room over the socket; cancel dismisses it.
     */
    private void initPutQuestion() {
        mApplyPopup = new ApplyPasswordPopup(mContext, new ApplyPasswordPopup.OnTollCallback() {
            @Override
            public void submit(String data) {
                // The int room id is turned into a string by concatenation, e.g. 42 becomes "42".
                jWebSocketClient.sendMsg(SendMessageUtils.toQuiz(mVideoBean.getId()+"", data));
            }

            @Override
            public void cancel() {
                mApplyPopup.dismiss();
            }
        });
        mApplyPopup.setContent("提问", "请输入您要提问的问题");
    }

    private void initEdiText() {
        // Only Enter key events are handled. A null event, such as an IME action with no key
        // event, returns false and sends nothing.
        edtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    // The ACTION_DOWN is consumed so that the send runs once, on the ACTION_UP of
                    // the same key press.
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // When this check is true the login screen is shown, and false leaves the
                    // event unconsumed.
                    if (LoginCheckUtils.check()){
                        LoginCheckUtils.showLogin(mContext);
                        return false;
                    }
                    // Without comment permission only a toast is shown, and the typed text stays.
                    if (!LoginCheckUtils.isSendComments()) {
                        ToastUtils.show(mContext, "该功能需通过身份验证");
                    } else {
                        // The input clears only after a successful send; a failed send is shown
                        // and keeps the typed text. The finally block hides the keyboard either way.
                        try {
                            String msg = edtComment.getText().toString();

                            // Logs the same payload that the next line sends.
                            LogUtils.e("TAG",SendMessageUtils.toSendGroupMsg(mVideoBean.getId()+"", msg));
                            jWebSocketClient.sendMsg(SendMessageUtils.toSendGroupMsg(mVideoBean.getId() + "", msg));
                            edtComment.setText("");
                        } catch (Exception e) {
                            ToastUtils.show(mContext, "发送失败，请重试");
                        } finally {
                            ScreenUtils.closeKeybord(edtComment, mContext);
                        }

                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        getChatHistoryData();
    }

    private void getChatHistoryData() {
        // Form POST of the room id to the comment endpoint, with a loading indicator. Results are
        // appended after anything already in mChatBean.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_COMMENT).addParam("id", mVideoBean.getId()+"").isLoading(true).form().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // A null parse result skips the whole update. Network failures reach onFailure,
                // which does nothing.
                List<SocketResponseBodyBean> dataBeans = JSONUtils.jsonString2Beans(result, SocketResponseBodyBean.class);
                if (dataBeans != null) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        // History rows are rewritten into the live message types so the adapter
                        // draws them like socket messages. A join row with nickname "A" gets msg
                        // "A进入直播间" and type join_ok. This test runs first, so a join row with type
                        // "0" still becomes join_ok.
                        if ("进入直播间".equals(dataBeans.get(i).getContent_text())) {
                            dataBeans.get(i).setMsg(dataBeans.get(i).getNickname() + dataBeans.get(i).getContent_text());
                            dataBeans.get(i).setType("join_ok");
                        }else if ("0".equals(dataBeans.get(i).getType())){
                            dataBeans.get(i).setContent(dataBeans.get(i).getContent_text());
                            dataBeans.get(i).setType("send_group_ok");
                        }

                    }
                    mChatBean.addAll(dataBeans);
                    mChatAdapter.refreshList(mChatBean);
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

    private void chatScrollToBottom() {
        // Guard against an empty list, where size() - 1 would be -1.
        if (mChatBean == null || mChatBean.isEmpty()) {
            return;
        }
        rlvChat.smoothScrollToPosition(mChatBean.size() - 1);
    }

    /**
     * 初始化WebSocket
     */
    public void chat() {

        try {
            URI uri = URI.create("wss://chat.example:8290");
            // Each call builds a new client for this room and passes the join-group payload to its
            // constructor.
            jWebSocketClient = new JWebSocketClient(uri, SendMessageUtils.toJoinGroup(mVideoBean.getId()+""));  // 成员变量，发送数据由这个对象负责
            jWebSocketClient.setCallback(new JWebSocketClient.MsgCallback() {
                @Override
                public void callback(SocketResponseBodyBean msg) {
                    // Socket callbacks reach dispose on the UI thread, because dispose changes
                    // views and the list the adapter draws.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dispose(msg);
                        }
                    });
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {

                }
            });
            // connectBlocking waits until the handshake finishes, so a sendMsg right after chat()
            // returns can reach an open socket; it returns false when the connection fails. A
            // failure is printed and shown, and jWebSocketClient may stay unconnected.
            if (!jWebSocketClient.isOpen() && !jWebSocketClient.connectBlocking()) {
                ToastUtils.show(mContext, "聊天连接失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            ToastUtils.show(mContext, "聊天连接失败");
        }
    }

    /**
     * Routes each socket message by type. Message types not listed here are ignored. A null type
     * throws NullPointerException, because a String switch calls hashCode on it.
     */
    private void dispose(SocketResponseBodyBean socketResponseBodyBean) {
        switch (socketResponseBodyBean.getType()) {
            // These four types are chat rows: append, redraw, scroll.
            case "send_group_ok":  //msg  content
            case "image_success":  //msg
            case "group_gift":
            case "quiz_success":
                //收到群消息
                mChatBean.add(socketResponseBodyBean);
                mChatAdapter.refreshList(mChatBean);
                chatScrollToBottom();
                break;

            case "group_num_change":   //group_count
                LogUtils.e("TAG", "group_count : " + socketResponseBodyBean.getGroup_count());
                // The member count reaches the screen only when the host activity is
                // LiveDetailActivity.
                if (mContext instanceof LiveDetailActivity) {
                    ((LiveDetailActivity) mContext).refreshPerson(socketResponseBodyBean.getGroup_count());
                }
                break;
            case "airing"://客服上线
                LogUtils.e("TAG", "客服上线了 : " + socketResponseBodyBean.getAdmin_id());
                break;
            case "live_finish":
                ToastUtils.show(mContext, socketResponseBodyBean.getMsg());
                // close runs before finish so the leave and close messages go out while the socket
                // may still be open.
                close();
                mContext.finish();
                break;
            case "start_quiz":
                ivStrtQuestions.setVisibility(View.VISIBLE);
                //开启提问
                break;
            case "stop_quiz":
                ivStrtQuestions.setVisibility(View.GONE);
                //关闭提问
                break;
            // Room-wide ban: shows "全员禁言中" and disables text and image input.
            case "group_whole_banned":
            case "whole_success":
                //全员禁言
                tvAllBanned.setVisibility(View.VISIBLE);
                tvAllBanned.setText("全员禁言中");
                edtComment.setEnabled(false);
                ivImg.setEnabled(false);
                break;
            // Personal ban: same disabling, with the text "禁言中".
            case "banned_success":
                //禁言中
                tvAllBanned.setVisibility(View.VISIBLE);
                tvAllBanned.setText("禁言中");
                edtComment.setEnabled(false);
                ivImg.setEnabled(false);
                break;
            // All three cancel types hide the banner and re-enable input. They do not change
            // isBanned or the tvBanned icon.
            case "group_cacel_banned":
            case "cacel_whole_success":
            case "cancel_banned":
                //取消禁言
                tvAllBanned.setVisibility(View.GONE);
                edtComment.setEnabled(true);
                ivImg.setEnabled(true);
                break;
            // Like live_finish: the message is shown, then the socket is closed and the activity
            // finished.
            case "quit_live":
                toast(socketResponseBodyBean.getMsg()+"");
                close();
                mContext.finish();
                break;
            case "apply_wheat_success":
                //申请上麦成功
                break;
            case "agree_wheat_success":
                //同意上麦成功
                break;
            case "refuse_wheat_success":
                //拒绝上麦成功
                isAgreeWheatSuccess=true;
                if (mVideoBean.getIs_compere()!=1){
                    if (mHonored==1&&isAgreeWheatSuccess){
                        toast(socketResponseBodyBean.getMsg());
                    }
                }
                break;
            // Switches to the same honored layout that initViewShow uses. Setting mHonored to 1
            // lets tv_shared_screen send the apply-to-speak message.
            case "honored":
                toast(""+socketResponseBodyBean.getMsg());
                tvBanned.setVisibility(View.GONE);
                tvStartQuestions.setVisibility(View.GONE);
                tvDownSowing.setVisibility(View.VISIBLE);
                mHonored=1;
                isAgreeWheatSuccess=true;
                break;
            case "honored_success":
                //同意上麦
                toast(""+socketResponseBodyBean.getMsg());
                break;
            case "even_wheat":
                //下麦
                toast(""+socketResponseBodyBean.getMsg());
                break;
            case "ping":
                //心跳
                break;
            case "error":
                // Only this exact error text applies the personal-ban UI. Every error is toasted
                // and logged either way.
                if ("您已经被禁言".equals(socketResponseBodyBean.getMsg())) {
                    tvAllBanned.setVisibility(View.VISIBLE);
                    tvAllBanned.setText("禁言中");
                    edtComment.setEnabled(false);
                    ivImg.setEnabled(false);
                }
                //错误信息
                toast(socketResponseBodyBean.getMsg());
                LogUtils.e("TAG", "聊天信息" + "--error---" + socketResponseBodyBean.getMsg());
                if (mHonored==1){
                    isAgreeWheatSuccess=true;
                }
                break;
            case "online":
                //鉴权成功
                break;
            default:
                break;
        }
    }
    /**
     * Closes the socket without sending leave messages; close() sends them first.
     */
    public void closeSocket(){
        if (jWebSocketClient==null)return;
        jWebSocketClient.close();
    }

    @Override
    public void onItemClick(View view, int position, SocketResponseBodyBean data) {
        Bundle bundle = new Bundle();
        // The clicked child picks the URL. Any other id leaves img_url out of the bundle, and
        // BigImageActivity still opens.
        if (view.getId() == R.id.iv_gift_img) {
            bundle.putString("img_url", data.getGift_image());
        } else if (view.getId() == R.id.iv_img) {
            bundle.putString("img_url", data.getImage());
        }
        MyApplication.openActivity(mContext, BigImageActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position, SocketResponseBodyBean data) {

    }

    /**
     * ButterKnife sends clicks from the listed ids here. tv_switch_camera, tv_start_camera,
     * tv_mute and tv_down_sowing reach the default branch and do nothing in this method.
     */
    @OnClick({R.id.iv_img, R.id.iv_strt_questions, R.id.tv_banned, R.id.tv_start_questions, R.id.tv_live_gift
            , R.id.tv_switch_camera, R.id.tv_start_camera, R.id.tv_mute, R.id.tv_down_sowing, R.id.tv_shared_screen})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_img://图片
                // CHOOSE_REQUEST is the request code the photo selection result comes back with.
                PhotoSelectSingleUtile.selectPhoto(mContext, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_strt_questions://开始提问
                // The popup is centred over the fragment's root view.
                mApplyPopup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_banned://禁言
                // The flag and icon change before the send. While banned, a tap sends cancel-ban;
                // otherwise it sends ban.
                if (isBanned) {
                    isBanned = false;
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_no_banned);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvBanned.setCompoundDrawables(null, drawable, null, null);

                    jWebSocketClient.sendMsg(SendMessageUtils.toCacelBanned(mVideoBean.getId()+""));
                } else {
                    isBanned = true;
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_banned);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvBanned.setCompoundDrawables(null, drawable, null, null);

                    jWebSocketClient.sendMsg(SendMessageUtils.toBanned(mVideoBean.getId()+""));
                }
                break;
            case R.id.tv_live_gift://礼物
                Bundle bundle = new Bundle();
                // The room id is passed as an int under "live_id".
                bundle.putInt("live_id", mVideoBean.getId());
                MyApplication.openActivity(mContext, LiveGiftActivity.class, bundle);
                break;
            case R.id.tv_start_questions://开启提问
                try {
                    // isStrtQuestions starts false, so the first tap sends start-quiz and relabels
                    // the button to close; the next tap reverses it. A failed send is shown and
                    // leaves the flag and label as they were.
                    if (!isStrtQuestions) {
                        jWebSocketClient.sendMsg(SendMessageUtils.toStartQuiz(mVideoBean.getId()+""));
                        isStrtQuestions = true;
                        tvStartQuestions.setText("关闭提问");
                    } else {
                        jWebSocketClient.sendMsg(SendMessageUtils.toStopQuiz(mVideoBean.getId()+""));
                        isStrtQuestions = false;
                        tvStartQuestions.setText("开启提问");
                    }
                } catch (Exception e) {
                    ToastUtils.show(mContext, "发送失败，请重试");
                }
                break;

            case R.id.tv_shared_screen://申请上麦
                // Sent only by a non-compere honored user while isAgreeWheatSuccess is true. The
                // second argument is 1.
                if (mVideoBean.getIs_compere()!=1){
                    if (mHonored==1){
                        if (isAgreeWheatSuccess){
                            jWebSocketClient.sendMsg(SendMessageUtils.toApplyWheat(mVideoBean.getId()+"",1));
                        }
                    }
                }


                break;
            default:
                break;
        }
    }

    /**
     * Only the first selected item is uploaded, so an empty list throws IndexOutOfBoundsException.
     * The file name comes from the resolved path.
     */
    public void uploadImg(List<LocalMedia> localMedia) {
        BaseOkHttpClient.Builder paramBuilder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_PHOTO);
        paramBuilder.addFile("file", new File(MyApplication.selectPhotoShow(mContext, localMedia.get(0))).getName() + "",
                new File(MyApplication.selectPhotoShow(mContext, localMedia.get(0))));
        paramBuilder.post().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The "url" field of the upload response becomes the image message sent to the
                // room.
                String url = JSONUtils.getNoteJson(result, "url");

                if (null != jWebSocketClient) {
                    jWebSocketClient.sendMsg(SendMessageUtils.toImage(mVideoBean.getId()+"",url));
                }else{
                    // With no client yet, chat() creates one and connects before the send.
                    chat();
                    jWebSocketClient.sendMsg(SendMessageUtils.toImage(mVideoBean.getId()+"",url));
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

    public void selectLiveType(int i) {
    }

    /**
     * The leave-group and close messages are sent only while the socket is open. closeSocket then
     * runs whenever a client exists, open or not.
     */
    public void close() {
        if (null != jWebSocketClient){
            if (jWebSocketClient.isOpen()){
                jWebSocketClient.sendMsg(SendMessageUtils.toLeaveGroup(mVideoBean.getId()+""));
                jWebSocketClient.sendMsg(SendMessageUtils.toClose(mVideoBean.getId()+""));}

            closeSocket();
        }
    }

    /**
     * Sends a refusal for the given user id; with no client nothing is sent.
     */
    public void refuseWheat(String toUid) {
        if (null != jWebSocketClient) {
            jWebSocketClient.sendMsg(SendMessageUtils.toRefuseWheat(mVideoBean.getId()+"",toUid));
        }
    }

    /**
     * Sends an approval for the given user id; with no client nothing is sent.
     */
    public void agreeWheat(String toUid) {
        if (null != jWebSocketClient) {
            jWebSocketClient.sendMsg(SendMessageUtils.toAgreeWheatSuccess(mVideoBean.getId()+"",toUid));
        }

    }
}
