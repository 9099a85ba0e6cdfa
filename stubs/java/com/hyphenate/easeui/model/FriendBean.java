// Stand-in for the project-modified EaseUI kit's com.hyphenate.easeui.model.FriendBean: a group of
// the friend list (JSON, filled by Gson by field name).
package com.hyphenate.easeui.model;

import java.io.Serializable;
import java.util.List;

public class FriendBean implements Serializable {
    private String key;
    private List<FriendDataBean> data;
    private MessageCountBean messageCount;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<FriendDataBean> getData() {
        return data;
    }

    public void setData(List<FriendDataBean> data) {
        this.data = data;
    }

    public MessageCountBean getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(MessageCountBean messageCount) {
        this.messageCount = messageCount;
    }

    /** One friend. select/noSelect are screen state, not server fields. */
    public static class FriendDataBean implements Serializable {
        private int id;
        private String name;
        private String nickname;
        private String avatar;
        private String echat_id;
        private String serve_money;
        private int serve_score;
        private boolean select;
        private boolean noSelect;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEchat_id() {
            return echat_id;
        }

        public String getServe_money() {
            return serve_money;
        }

        public int getServe_score() {
            return serve_score;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isNoSelect() {
            return noSelect;
        }

        public void setNoSelect(boolean noSelect) {
            this.noSelect = noSelect;
        }
    }

    /** The counts of the header row (new friend and group requests). */
    public static class MessageCountBean implements Serializable {
        private int friend_count;
        private int group_count;

        public int getFriend_count() {
            return friend_count;
        }

        public void setFriend_count(int friend_count) {
            this.friend_count = friend_count;
        }

        public int getGroup_count() {
            return group_count;
        }

        public void setGroup_count(int group_count) {
            this.group_count = group_count;
        }
    }
}
