// Stand-in for the project-modified EaseUI kit's com.hyphenate.easeui.ui.EaseChatFragment: a text
// chat with one user or group over the in-process chat (com.hyphenate.chat.EMHub), built in code:
// title bar, the conversation's text messages (sender and text) and an input with quick replies.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    protected Bundle fragmentArgs;
    /** EaseConstant.CHATTYPE_SINGLE or CHATTYPE_GROUP, from the argument EXTRA_CHAT_TYPE. */
    protected int chatType;
    /** The user or group chatted with, from the argument EXTRA_USER_ID. */
    protected String toChatUsername;
    /** The app's kind of chat; subclasses set it. */
    protected int mType;
    protected EaseTitleBar titleBar;
    protected EaseChatInputMenu inputMenu;
    protected ListView listView;
    protected EMConversation conversation;

    private final List<EMMessage> messages = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BaseAdapter adapter;

    /** Runs on the chat hub's thread; refreshes the list on the main thread for this chat's messages. */
    private final EMMessageListener messageListener = received -> {
        for (EMMessage message : received) {
            if (message.conversationId() != null && message.conversationId().equals(toChatUsername)) {
                mainHandler.post(() -> {
                    if (getView() != null) {
                        refreshList();
                    }
                });
                return;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        titleBar = new EaseTitleBar(context);
        listView = new ListView(context);
        inputMenu = new EaseChatInputMenu(context);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputMenu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        initView();
        setUpView();
    }

    protected void initView() {
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
    }

    protected void setUpView() {
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
            titleBar.setTitle(user != null && user.getNickname() != null ? user.getNickname() : toChatUsername);
        } else {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            titleBar.setTitle(group != null && !TextUtils.isEmpty(group.getGroupName()) ? group.getGroupName() : toChatUsername);
            titleBar.setRightTxt("群详情");
        }
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        if (getView() != null) {
            refreshList();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** Sends through the chat manager and shows the message; subclasses add attributes first. */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshList();
    }

    /** Reloads the conversation's text messages and marks them read. */
    protected void refreshList() {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        messages.clear();
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                // This stub drops every message that is not text, whereas the kit's message list
                // also renders image, voice, video, location and file messages.
                if (message.getType() == EMMessage.Type.TXT) {
                    messages.add(message);
                }
            }
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    /** Called by the hosting activity before it closes: hides the keyboard. */
    public void onBackPressed() {
        if (getActivity() != null && inputMenu != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputMenu.getWindowToken(), 0);
        }
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row here is a single plain TextView holding the sender and the text, aligned to
            // the end for the user's own messages. The kit instead draws sent and received rows
            // from separate layouts with an avatar and a send status.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            EMMessage message = getItem(position);
            String from = message.getFrom();
            // The app puts the sender's nickname on each message it sends; else the profile provider's.
            EaseUser user = EaseUserUtils.getUserInfo(from);
            String sender = message.getStringAttribute("nickname",
                    user != null && user.getNickname() != null ? user.getNickname() : from);
            SpannableStringBuilder text = new SpannableStringBuilder(sender == null ? "" : sender).append('\n')
                    .append(EaseSmileUtils.getSmiledText(parent.getContext(), EaseCommonUtils.getMessageDigest(message, parent.getContext())));
            view.setText(text);
            boolean own = from != null && from.equals(EMClient.getInstance().getCurrentUser());
            view.setGravity(own ? Gravity.END : Gravity.START);
            return view;
        }
    }
}
