/*
 * Read-only group record: id, name, avatar, owner id, member_group, admin_count and the member
 * list, exposed through getters only.
 */
package com.ixvera.shaobeilive.ui.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so an instance can be passed whole in an Intent or Bundle; for that to work, its
 * MembersDataBean list must be serializable too.
 */
public class GroupInfoBean implements Serializable {

    private String group_id;
    private String group_name;
    private String avatar;
    private int owner_id;
    private int member_group;
    private int admin_count;
    private List<MembersDataBean> members_data;

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public int getMember_group() {
        return member_group;
    }

    public int getAdmin_count() {
        return admin_count;
    }

    public List<MembersDataBean> getMembers_data() {
        return members_data;
    }
}
