/*
 * Shows a live room's chat. When the view is set up, it loads the room's chat history over HTTP
 * and rewrites each entry into the same shape as live socket messages. Only after that succeeds
 * does it open a WebSocket that joins the room's group. Incoming socket messages are sorted by
 * type in dispose, which appends chat lines, updates the host's viewer count or closes the host
 * screen. mChatBean is the one list filled by history loading and by live messages, and the send
 * button writes to whichever socket client is current.
 */
package com.ixvera.shaobeilive.ui.home.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.bean.SocketResponseBodyBean;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.ui.home.activity.LiveVideoActivity;
import com.ixvera.shaobeilive.ui.home.adapter.ChatAdapter;
import com.ixvera.shaobeilive.ui.home.bean.LiveVideoBean;
import com.ixvera.shaobeilive.utils.JWebSocketClient;
import com.ixvera.shaobeilive.utils.LoginCheckUtils;
import com.ixvera.shaobeilive.utils.SendMessageUtils;
import com.ixvera.shaobeilive.widget.CustomRecyclerView;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.java_websocket.enums.ReadyState;

public class ChatFragment extends LazyBaseFragments {

    private String TAG = "ChatFragment";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv_chat)
    CustomRecyclerView rlvChat;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.llyt_send)
    LinearLayout llytSend;

    private JWebSocketClient jWebSocketClient;
    private LiveVideoBean mVideoBean;
    private ChatAdapter mChatAdapter;
    /**
     * Only ever appended to: once by the history load, then once per accepted live chat message.
     * The adapter is refreshed with this same list each time.
     */
    private List<SocketResponseBodyBean> mChatBean = new ArrayList<>();
    private View mInflate;
    /**
     * Set in onDestroy and read in the socket close callback, so a server-side close after the
     * fragment is gone does not reconnect.
     */
    private volatile boolean mDestroyed;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mInflate = inflater.inflate(R.layout.fragment_chat, null);
        return mInflate;
    }

    @Override
    public void initView() {
        rlvChat.setLayoutManager(new LinearLayoutManager(mContext));
        // The room bean must be present under "data_key". Its id keys the history request, the
        // group join and the filter on incoming messages.
        mVideoBean = (LiveVideoBean) getArguments().getSerializable("data_key");
        mChatAdapter = new ChatAdapter(mContext);
        rlvChat.setAdapter(mChatAdapter);
        // Binds the still-empty list, so the adapter starts from the same list that is filled
        // later.
        mChatAdapter.refreshList(mChatBean);
        initSocket();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        // Set before closing, so any close callback that still arrives sees the fragment as
        // destroyed and does not call chat() again.
        mDestroyed = true;
        if (jWebSocketClient != null) {
            jWebSocketClient.close();
        }
        super.onDestroy();
    }

    private void initSocket() {
        // Socket setup goes through the history request, and chat() runs from its success
        // callback, so history lands in the list before any live message.
        getChatHistoryData();
    }

    private void chat() {
        String url = "wss://chat.example:8290";
        URI uri = URI.create(url);
        // The join message for this room's id is given to the client constructor. Each reconnect
        // builds a fresh client and replaces the field that the send button uses.
        jWebSocketClient = new JWebSocketClient(uri, SendMessageUtils.toJoinGroup(mVideoBean.getId() + ""));
        while (jWebSocketClient.getReadyState().equals(ReadyState.OPEN)) {
            jWebSocketClient.sendMsg(SendMessageUtils.toConect());
        }

        try {
            jWebSocketClient.setCallback(new JWebSocketClient.MsgCallback() {
                @Override
                public void callback(SocketResponseBodyBean bean) {
                    // Every socket message is routed by its type; dispose moves the UI work onto
                    // the main thread itself.
                    dispose(bean);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // reconnect with a new client after a server-side close while the fragment is alive
                    if (remote && !mDestroyed) {
                        chat();
                    }
                }
            });
            if (!jWebSocketClient.isOpen()) {
                // Starts the handshake in the background without blocking the calling thread. A
                // failure is reported through the client's close callback.
                jWebSocketClient.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getChatHistoryData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_LIVE_HISTORY)
                .addParam("id", mVideoBean.getId() + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        List<SocketResponseBodyBean> bean = JSONUtils.jsonString2Beans(data, SocketResponseBodyBean.class);
                        // If parsing gives null, the method ends here and no socket is opened.
                        if (null == bean) {
                            return;
                        }
                        // Entries whose text equals the fixed room-entry phrase become "join_ok"
                        // with msg set to nickname plus text. All others become "send_group_ok"
                        // with content copied from content_text, matching the types dispose
                        // accepts from the socket.
                        for (int i = 0; i < bean.size(); i++) {
                            String content_text = bean.get(i).getContent_text();
                            if ("进入直播间".equals(content_text)) {
                                bean.get(i).setMsg(bean.get(i).getNickname() + bean.get(i).getContent_text());
                                bean.get(i).setType("join_ok");
                            } else {
                                bean.get(i).setContent(bean.get(i).getContent_text());
                                bean.get(i).setType("send_group_ok");
                            }
                        }
                        mChatBean.addAll(bean);
                        mChatAdapter.refreshList(mChatBean);
                        chatScrollToBottom();
                        // The socket opens only after history is shown. onError only shows a toast
                        // and onFailure does nothing, so in those cases no client is created.
                        chat();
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

    private void dispose(SocketResponseBodyBean bean) {
        // The type string picks the branch. "ping" and unknown types are ignored, and "join_ok"
        // only posts an empty task.
        switch (bean.getType()) {
            case "join_ok":
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                break;
            case "say_ok":
            case "send_group_ok":
                // Group ids arrive as text, so the room id is turned into a string before
                // comparing. For example, room 42 accepts only group_id "42", and other rooms'
                // messages are dropped.
                if (bean.getGroup_id().equals(mVideoBean.getId() + "")) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The list change, the adapter refresh and the scroll run together on
                            // the main thread.
                            mChatBean.add(bean);
                            mChatAdapter.refreshList(mChatBean);
                            chatScrollToBottom();
                        }
                    });
                }
                break;
            case "group_num_change":
                LogUtils.e(TAG, "group_count : " + bean.getGroup_count());
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Viewer counts reach the host only when it is a LiveVideoActivity; other
                        // hosts ignore them.
                        if (mContext instanceof LiveVideoActivity) {
                            ((LiveVideoActivity) mContext).refreshPerson(bean.getGroup_count());
                        }
                    }
                });
                break;
            case "live_finish":
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(mContext, bean.getMsg());
                        // Finishes the host activity, so the whole screen closes, not just this
                        // fragment.
                        mContext.finish();
                    }
                });
                break;
            case "airing":
                LogUtils.e(TAG, "客服上线了 : " + bean.getAdmin_id());
                break;
            case "ping":
            default:
                break;
        }

    }

    @OnClick(R.id.tv_issue)
    public void onViewClicked() {
        // When check() returns true, the user is sent to log in and nothing is sent.
        if (LoginCheckUtils.check()) {
            LoginCheckUtils.showLogin(mContext);
            return;
        }
        // Logged-in users for whom isSendComments is false get a verification toast instead.
        if (LoginCheckUtils.isSendComments()) {
            try {
                //发送消息
                String content = edtComment.getText().toString();
                LogUtils.e(TAG, SendMessageUtils.toSendGroupMsg(mVideoBean.getId() + "", content));
                // If the socket was never created or is not open, the send fails and the input is
                // kept.
                jWebSocketClient.sendMsg(SendMessageUtils.toSendGroupMsg(mVideoBean.getId() + "", content));
                // The input is cleared only after sendMsg returns without throwing.
                edtComment.setText("");
            } catch (Exception e) {
                ToastUtils.show(mContext, "发送失败");
            } finally {
                // The keyboard is closed even when sending fails.
                ScreenUtils.closeKeybord(edtComment, mContext);
            }
        } else {
            ToastUtils.show(mContext, "该功能需通过身份验证");
        }
    }

    /**
     * 滚动到最底部
     */
    private void chatScrollToBottom() {
        // Scrolls to the last index; for example, five messages scroll to position 4. An empty
        // list is skipped, so the position is never -1.
        if (mChatBean != null && !mChatBean.isEmpty()) {
            Log.e("zjn", "滚动位置" + (mChatBean.size() - 1));
            rlvChat.smoothScrollToPosition(mChatBean.size() - 1);
        }
    }

}
