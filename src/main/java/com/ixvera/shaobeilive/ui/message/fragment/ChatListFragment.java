package com.ixvera.shaobeilive.ui.message.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.shaobeilive.MainActivity;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.base.LazyBaseFragments;
import com.ixvera.shaobeilive.http.BaseCallBack;
import com.ixvera.shaobeilive.http.BaseOkHttpClient;
import com.ixvera.shaobeilive.http.StringCallBack;
import com.ixvera.shaobeilive.ui.EmChatActivity;
import com.ixvera.shaobeilive.ui.login.bean.BasicMessageBean;
import com.ixvera.shaobeilive.ui.message.activity.FriendDetailActivity;
import com.ixvera.shaobeilive.ui.message.adapter.ChatMessageListAdapter;
import com.ixvera.shaobeilive.ui.message.bean.ChatMessageListBean;
import com.ixvera.shaobeilive.ui.message.bean.GroupInfoBean;
import com.ixvera.shaobeilive.utils.EaseMobHelper;
import com.ixvera.video.EaseChatHelper;
import com.ixvera.video.db.InviteMessgeDao;
import com.ixvera.video.model.ReferHealthBean;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.model.FriendBean;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.PreferenceProvider;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ChatListFragment extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener<ChatMessageListBean> {


    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    private ChatMessageListAdapter mChatMessageListAdapter;

    private final static int MSG_REFRESH_1 = 1;
    private final static int MSG_REFRESH = 2;

    private List<ChatMessageListBean> mListBeans = new ArrayList<>();
    private List<ChatMessageListBean> mGroupListBeans = new ArrayList<>();
    private List<ChatMessageListBean> mFriendListBeans = new ArrayList<>();

    private boolean isFriendFinish = false;
    private boolean isGroupFinish = false;
    private EMMessageListener msgListener;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_recyclerview_1, null);
    }

    @Override
    public void initView() {
        llytNoData.setVisibility(View.VISIBLE);
        initRecyclerView();
        initRefreshLayout();
        setEMMessageListener();
    }

    @Override
    public void initData() {
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        getMessageList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    private void initRecyclerView() {
        rlvLayout.setLayoutManager(new LinearLayoutManager(mContext));
        mChatMessageListAdapter = new ChatMessageListAdapter(mContext);
        rlvLayout.setAdapter(mChatMessageListAdapter);
        mChatMessageListAdapter.setOnItemClickListener(this);
    }

    private void initRefreshLayout() {
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMessageList();
            }
        });

        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srfLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onItemClick(View v, final int position, final ChatMessageListBean model) {
        if (v.getId() == R.id.tv_delete) {
            EMClient.getInstance().chatManager().deleteConversation(model.getId(), true);
            if (model.getChat_type() == 1) {
                EaseDingMessageHelper.get().delete(model.getId());
            } else {
                InviteMessgeDao dao = new InviteMessgeDao(getActivity());
                dao.deleteMessage(model.getId());
            }
            mChatMessageListAdapter.getList().remove(position);
            mChatMessageListAdapter.notifyDataSetChanged();

            if (mChatMessageListAdapter.getList().size() == 0) {
                llytNoData.setVisibility(View.VISIBLE);
            }
        } else {
            //判断是否为好友
            String userId = model.getId().substring(7, model.getId().length());
            boolean canChat = model.getChat_type() != 1; // a group chat needs no friendship
            List<FriendBean> friendBeans = EaseConstant.friendBeans;
            for (int i = 0; i < friendBeans.size(); i++) {
                List<FriendBean.FriendDataBean> data = friendBeans.get(i).getData();
                for (int j = 0; j < data.size(); j++) {
                    if (userId.equals(data.get(j).getId() + ""))
                        canChat = true;
                }
            }

            if (canChat) {
                ReferHealthBean bean = new ReferHealthBean();
                bean.setAvatar(NetUrlUtils.createPhotoUrl(model.getAvatar()));
                bean.setEchat_id(model.getId());
                bean.setId(userId);
                bean.setRealname(model.getName());
                bean.setNickname(model.getName());
                PreferenceProvider instance = new PreferenceProvider(mContext);
                instance.setChatType(1);    //个人聊天
                Intent intent = new Intent(mContext, EmChatActivity.class);
                intent.putExtra("data_key", bean);
                if (model.getChat_type() == 1) {
                    intent.putExtra("type", 3);
                } else {
                    intent.putExtra("type", 4);
                }
                startActivity(intent);
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(bean.getEchat_id());
                if (conversation != null) {
                    conversation.markAllMessagesAsRead();
                }
            } else {
                MessageDialog.show((AppCompatActivity) mContext, "提示", "你们还不是好友，请添加好友？", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                FriendDetailActivity.toActivity(mContext, Integer.valueOf(userId), 3);
                                return false;
                            }
                        })
                        .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                //删除会话
                                EMClient.getInstance().chatManager().deleteConversation(model.getId(), true);
                                if (model.getChat_type() == 1) {
                                    EaseDingMessageHelper.get().delete(model.getId());
                                } else {
                                    InviteMessgeDao dao = new InviteMessgeDao(getActivity());
                                    dao.deleteMessage(model.getId());
                                }
                                mChatMessageListAdapter.getList().remove(position);
                                mChatMessageListAdapter.notifyDataSetChanged();

                                if (mChatMessageListAdapter.getList().size() == 0) {
                                    llytNoData.setVisibility(View.VISIBLE);
                                }
                                return false;
                            }
                        });
            }

        }
    }

    @Override
    public void onItemLongClick(View v, int position, ChatMessageListBean model) {
    }

    /**
     * 获取会话列表
     */
    private void getMessageList() {
        if (mListBeans.size() > 0) {
            mListBeans.clear();
        }

        if (mGroupListBeans.size() > 0) {
            mGroupListBeans.clear();
        }

        if (mFriendListBeans.size() > 0) {
            mFriendListBeans.clear();
        }
        //获取所有会话，包括陌生人
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                //去除关于直播系统消息
                EMMessage lastMessage = conversation.getLastMessage();
                if (lastMessage == null) {
                    continue;
                }
                //如果收到直播会议消息，在会话列表中不作显示，只在对应群显示
                if (lastMessage.getChatType() == EMMessage.ChatType.Chat) {
                    if (lastMessage.getBody().toString().contains("快来加入会议")) {
                        conversation.removeMessage(lastMessage.getMsgId());
                        EaseDingMessageHelper.get().delete(lastMessage);
                        continue;
                    }
                } else if (lastMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(lastMessage.conversationId());
                    if (group != null) {
                        if (StringUtils.isEmpty(group.getGroupName())) {
                            continue;
                        }
                    }
                }

                sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
            }
        }
        try {
            // 按最后消息时间倒序排列
            Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
                @Override
                public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
                    if (con1.first.equals(con2.first)) {
                        return 0;
                    } else if (con2.first.longValue() > con1.first.longValue()) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        //遍历筛选出视频聊天窗
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLastMessage().getIntAttribute("type", 0) == 3) {
                //进入聊天页面需要的数据存入
                String conversationId = list.get(i).conversationId();
                ChatMessageListBean bean = new ChatMessageListBean();
                EMMessage message = list.get(i).getLastMessage();             //最后一条消息陈述
                int unreadMsgCount = list.get(i).getUnreadMsgCount();       //未读消息个数
                bean.setMessage_num(unreadMsgCount);

                EMMessage.Type messageType = message.getType();
                bean.setMessage_type(messageType);
                if (messageType == EMMessage.Type.TXT) {
                    String digest = EaseCommonUtils.getMessageDigest(message, mContext);           //获取最后消息内容
                    bean.setContent(digest);
                }

                String fromUserId = message.getUserName();                  //获取对方Id
                long msgTime = message.getMsgTime();                        //最后发一条信息时间
                bean.setId(conversationId);                                 //对方id
                bean.setTime(msgTime);                                      //最后通信时间
                //获取消息类型
                if (message.getChatType() == EMMessage.ChatType.Chat) {           //个人消息
                    bean.setChat_type(1);
                    bean.setName(fromUserId);
                } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {     //群聊消息
                    bean.setChat_type(2);
                    bean.setName(fromUserId);
                }
                mListBeans.add(bean);
            }
        }
        mChatMessageListAdapter.clear();

        for (int i = 0; i < mListBeans.size(); i++) {
            if (mListBeans.get(i).getChat_type() == 1) {
                mFriendListBeans.add(mListBeans.get(i));
            } else {
                mGroupListBeans.add(mListBeans.get(i));
            }
        }

        if (mFriendListBeans.size() > 0) {
            for (int i = 0; i < mFriendListBeans.size(); i++) {
                getInfoData(mFriendListBeans.get(i).getId(), i, mFriendListBeans.get(i));
            }
        } else {
            isFriendFinish = true;
        }

        if (mGroupListBeans.size() > 0) {
            for (int i = 0; i < mGroupListBeans.size(); i++) {
                getGroupInfoData(mGroupListBeans.get(i).getId(), i, mGroupListBeans.get(i));
            }
        } else {
            isGroupFinish = true;
        }

        srfLayout.finishRefresh();
    }

    /**
     * 群列表数据接口
     *
     * @param groupId
     * @param position
     * @param listBean
     */
    private void getGroupInfoData(String groupId, int position, ChatMessageListBean listBean) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GROUP_INFO)
                .addParam("group_id", groupId)
                .form()
                .post()
                .build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String code, String result, String msg) {
                        GroupInfoBean groupInfoBean = JSONUtils.jsonString2Bean(result, GroupInfoBean.class);
                        if (groupInfoBean != null) {
                            listBean.setAvatar(groupInfoBean.getAvatar());
                            listBean.setName(groupInfoBean.getGroup_name());
                            mChatMessageListAdapter.notifyDataSetChanged();
                        }
                        // A group the server no longer knows (code 0, no data) counts as answered too.
                        if (position == (mGroupListBeans.size() - 1)) {
                            isGroupFinish = true;
                            handler.sendEmptyMessage(MSG_REFRESH_1);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        onFailure(null, null);
                    }

                    // A failed request still counts as answered, so the list shows that row under its chat id.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (position == (mGroupListBeans.size() - 1)) {
                            isGroupFinish = true;
                            handler.sendEmptyMessage(MSG_REFRESH_1);
                        }
                    }
                });
    }

    /**
     * 获取个人消息列表
     *
     * @param conversationId
     * @param position
     * @param model
     */
    private void getInfoData(String conversationId, int position, ChatMessageListBean model) {
        String userId = conversationId.substring(7, conversationId.length());
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DOCTOR_INFO)
                .addParam("id", userId)
                .form()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        BasicMessageBean doctorMessage = JSONUtils.jsonString2Bean(result, BasicMessageBean.class);
                        if (doctorMessage != null) {
                            model.setAvatar(doctorMessage.getAvatar());
                            model.setName(doctorMessage.getNickname());
                            mChatMessageListAdapter.notifyDataSetChanged();
                            if (position == (mFriendListBeans.size() - 1)) {
                                isFriendFinish = true;
                                handler.sendEmptyMessage(MSG_REFRESH_1);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        onFailure(null, null);
                    }

                    // A failed request still counts as answered, so the list shows that row under its chat id.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (position == (mFriendListBeans.size() - 1)) {
                            isFriendFinish = true;
                            handler.sendEmptyMessage(MSG_REFRESH_1);
                        }
                    }
                });
    }

    //获取通信信息
    private void setEMMessageListener() {
        msgListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    String id = message.getStringAttribute("conferenceId", "");
                    if (!"".equals(id)) {
                        String password = message.getStringAttribute("password", "");
                        String confrName = message.getStringAttribute("msg_extension", "");
                        EaseChatHelper.getInstance().goConference(id, password, confrName);
                        continue;
                    }
                    List<ChatMessageListBean> list = mChatMessageListAdapter.getList();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId().equals(message.conversationId())) {                 //与某一个聊天消息相同
                            String digest = EaseCommonUtils.getMessageDigest(message, mContext);
                            list.get(i).setContent(digest);
                            int message_num = list.get(i).getMessage_num();
                            list.get(i).setMessage_num(message_num + 1);
                            Message msg = handler.obtainMessage();
                            msg.obj = i;
                            msg.what = MSG_REFRESH;
                            handler.sendMessage(msg);
                        }
                    }
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                //message为透传消息
                LogUtils.e("TAG", "onCmdMessageReceived----" + messages.get(messages.size() - 1).getBody().toString());
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                //message已读回执
                LogUtils.e("TAG", "onMessageRead----" + messages.get(messages.size() - 1).getBody().toString());
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
                //message已送达回执
                LogUtils.e("TAG", "onMessageDelivered----" + messages.get(messages.size() - 1).getBody().toString());
            }

            @Override
            public void onMessageRecalled(List<EMMessage> message) {
                //消息被撤回
                LogUtils.e("TAG", "onMessageRecalled----" + message.get(message.size() - 1).getBody().toString());
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                //消息状态变动
                LogUtils.e("TAG", "onMessageChanged----" + message.getBody().toString());
            }

        };
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    private int messageCount;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(int errorCode) {
            // 这些断开错误码时重新登录
            if (errorCode == 206 || errorCode == 201 || errorCode == 2) {
                EaseMobHelper.login();
            }
        }
    };

    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_1:
                    if (isFriendFinish && isGroupFinish) {
                        if (mListBeans.size() > 0){
                            llytNoData.setVisibility(View.GONE);
                        } else {
                            llytNoData.setVisibility(View.VISIBLE);
                        }
                        mChatMessageListAdapter.refreshList(mListBeans);
                        isFriendFinish = false;
                        isGroupFinish = false;
                        int msgCount = 0;
                        List<ChatMessageListBean> list = mChatMessageListAdapter.getList();
                        for (int i = 0; i < list.size(); i++) {
                            msgCount += list.get(i).getMessage_num();
                        }
                        ((MainActivity) mContext).setMessageNumShow(msgCount);
                        ((MainActivity) mContext).setMessageBarNum(0, msgCount);
                        setMessageCount(msgCount);
                    }
                    break;
                case MSG_REFRESH:
                    int position = (int) msg.obj;
                    mChatMessageListAdapter.notifyItemChanged(position);
                    int count = 0;
                    List<ChatMessageListBean> itemList = mChatMessageListAdapter.getList();
                    for (int i = 0; i < itemList.size(); i++) {
                        count += itemList.get(i).getMessage_num();
                    }
                    ((MainActivity) mContext).setMessageNumShow(count);
                    break;
            }
        }
    };

}
