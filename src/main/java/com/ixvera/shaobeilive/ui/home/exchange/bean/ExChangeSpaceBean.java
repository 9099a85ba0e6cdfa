/*
 * Holds one exchange post: its author ids, type, title, content, file addresses, counts and flags,
 * with the author's profile in the nested DoctorBean. Only is_like has a setter, so it is the one
 * value that code outside the class can change after the object exists. Every other field is
 * read-only through its getter.
 */
package com.ixvera.shaobeilive.ui.home.exchange.bean;

import java.util.List;

public class ExChangeSpaceBean {

    private int id;
    private int doctor_id;
    private String type;
    private String title;
    private String content;
    /**
     * Null when never set, so reading an entry needs a check first.
     */
    private List<String> file_url;
    private String create_time;
    private String userNickname;
    private DoctorBean doctor;
    private int is_friend;
    private int top_status;
    /**
     * is_like and like_num are separate fields; setIs_like changes only the flag, not the count.
     */
    private int is_like;
    private int like_num;
    private int comment_size;
    private String share_url;

    public int getId() {
        return id;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getFile_url() {
        return file_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public int getTop_status() {
        return top_status;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getComment_size() {
        return comment_size;
    }

    public String getShare_url() {
        return share_url;
    }

    /**
     * A type of its own, apart from live.bean.DoctorBean: it is not Serializable and has no
     * user_id, level or select.
     */
    public static class DoctorBean {

        private String avatar;
        private String nickname;
        private int gender;
        private String hospital;
        private String division;
        private String rank;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGender() {
            return gender;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDivision() {
            return division;
        }

        public String getRank() {
            return rank;
        }
    }
}
