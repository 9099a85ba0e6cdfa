/*
 * Read-only record of a comment notification: who commented, the text, the time and the
 * interflow_id it belongs to, plus nested replies.
 */
package com.ixvera.shaobeilive.ui.message.bean;

import java.util.List;

public class CommentMessageListBean {

    private int interflow_id;
    private String avatar;
    private String nickname;
    private String comment;
    private String create_time;
    /**
     * The reply thread under this comment. It may be null, since nothing here gives it a default.
     */
    private List<CommentLevelBean> comment_level;

    public int getInterflow_id() {
        return interflow_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getComment() {
        return comment;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<CommentLevelBean> getComment_level() {
        return comment_level;
    }

    /**
     * A static nested type, so a reply can be created without an outer comment instance.
     */
    public static class CommentLevelBean {

        private String nickname;
        private String comment;
        private String reply_user_nickname;

        public String getNickname() {
            return nickname;
        }

        public String getComment() {
            return comment;
        }

        public String getReply_user_nickname() {
            return reply_user_nickname;
        }
    }
}
