/*
 * Holds one comment with its author's id, avatar and nickname, plus comment_level, a list of
 * CommentLevel entries. Each entry has the same shape and also carries reply_user_nickname. Fields
 * are private with getters only, so values can come in only through reflection or code inside the
 * class.
 */
package com.ixvera.shaobeilive.ui.home.exchange.bean;

import java.util.List;

public class CommentListBean {

    private int id;
    private int user_id;
    private String avatar;
    private String nickname;
    private String comment;
    /**
     * Null when never set, so code that loops over it must check first.
     */
    private List<CommentLevel> comment_level;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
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

    public List<CommentLevel> getComment_level() {
        return comment_level;
    }

    public static class CommentLevel {

        private int id;
        private int user_id;
        private String avatar;
        private String nickname;
        private String comment;
        private String reply_user_nickname;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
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

        public String getReply_user_nickname() {
            return reply_user_nickname;
        }
    }
}
