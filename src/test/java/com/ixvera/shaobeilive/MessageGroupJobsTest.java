/*
 * Drives the message tab's group screens under Robolectric through the screen helpers inherited
 * from MessageScreens, which tap, type and read views. Each test checks its outcome in up to three
 * places: the toast, the backend replacement's store through app.server.store, and the chat SDK's
 * local state through EMClient. In the seeded data, group 1000501 is managed by the signed-in user
 * 1, and group 1000503 is one the user is not in. The tests compare the role helper's results
 * against these codes: 1 for the creator, 2 for an admin, 3 for a plain member and 0 for someone
 * outside the group.
 */
package com.ixvera.shaobeilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixvera.shaobeilive.ui.EmChatActivity;
import com.ixvera.shaobeilive.ui.message.activity.AddGroupAdminActivity;
import com.ixvera.shaobeilive.ui.message.activity.CreateGroupPopupActivity;
import com.ixvera.shaobeilive.ui.message.activity.GroupChatActivity;
import com.ixvera.shaobeilive.ui.message.activity.GroupManageActivity;
import com.ixvera.shaobeilive.ui.message.activity.GroupManageListActivity;
import com.ixvera.shaobeilive.ui.message.activity.MuteDurationActivity;
import com.ixvera.shaobeilive.ui.message.activity.SearchGroupActivity;
import com.ixvera.shaobeilive.ui.message.activity.SponsorGroupChatActivity;
import com.ixvera.shaobeilive.ui.message.activity.UpdateGroupNameActivity;
import com.ixvera.shaobeilive.ui.message.fragment.ChatListFragment;
import com.ixvera.shaobeilive.ui.message.fragment.GroupListFragment;
import com.ixvera.shaobeilive.ui.message.fragment.VerifyMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The message tab's group jobs and the rule that only a group's owner and admins manage it. */
@RunWith(RobolectricTestRunner.class)
public class MessageGroupJobsTest extends MessageScreens {

    /** My groups, and the requests to join the group I own, accepted or refused. */
    @Test
    public void myGroupsAndTheirJoinRequests() {
        // The group entry opens GroupChatActivity, whose GroupListFragment lists only the user's
        // own groups, so the searchable group 1000503 must be absent.
        tap(contacts(), "群聊");
        assertTrue(app.current() instanceof GroupChatActivity);
        View groups = page(GroupListFragment.class);
        assertTrue(texts(groups).containsAll(Arrays.asList("皮肤科交流群", "医美学术群")));
        assertFalse(texts(groups).contains("口腔病例讨论群"));
        // The verify-messages page lists join requests for the user's group, and a text "2" counts
        // the two pending ones; it must be gone once both are answered.
        tap(screen(), "验证消息");
        View requests = page(VerifyMessageFragment.class);
        assertTrue(texts(requests).toString(), texts(rowOf(requests, "孙医生")).containsAll(Arrays.asList("申请加入", "皮肤科交流群", "同意", "拒绝")));
        assertTrue(texts(screen()).contains("2"));
        // Answering marks the row in place rather than removing it, so both rows are looked up
        // again by applicant name afterwards.
        tap(rowOf(requests, "孙医生"), "同意");
        assertEquals("已同意", AppDriver.toast());
        tap(rowOf(requests, "刘医生"), "拒绝");
        assertEquals("已拒绝", AppDriver.toast());
        assertTrue(texts(rowOf(requests, "孙医生")).contains("已同意"));
        assertTrue(texts(rowOf(requests, "刘医生")).contains("已拒绝"));
        assertFalse(texts(screen()).contains("2"));
        // The store must reflect both answers: the accepted applicant 504 is now a plain member
        // (3), and the refused applicant 503 stays outside (0).
        assertEquals(3, role("1000501", 504));
        assertEquals(0, role("1000501", 503));
    }

    /** A public group found by name is asked to join; the popup tells the request was sent. */
    @Test
    public void aGroupFoundByNameIsAskedToJoin() {
        addMenu("加群");
        assertTrue(app.current() instanceof SearchGroupActivity);
        // A partial name is enough for the search to find the group.
        app.type("edt_search", "口腔");
        click("tv_search");
        idle();
        View row = rowOf(screen(), "口腔病例讨论群");
        // The result row shows the member count in brackets and the group's ID.
        assertTrue(texts(row).containsAll(Arrays.asList("[1]", "ID:1000503")));
        tap(row, "加群");
        assertEquals("申请已发送", AppDriver.toast());
        // After the toast, a dialog asks the user to wait for the owner's review, and confirming
        // it closes the search screen.
        app.clickTextIn("请等待群主审核", "确定");
        idle();
        assertFalse(app.current() instanceof SearchGroupActivity);
        // Exactly one pending request (status 0) from user 1 must be stored, so a repeated insert
        // would make the size 2.
        assertEquals(1, app.server.store.select("group_applies", where("group_id", "1000503", "user_id", "1", "status", "0")).size());
    }

    /** A group chat made of chosen friends, named and with a cover, opens; its messages list under its name. */
    @Test
    public void aGroupChatIsCreatedWithChosenFriends() throws Exception {
        addMenu("发起群聊");
        assertTrue(app.current() instanceof SponsorGroupChatActivity);
        // Submitting with nobody chosen is rejected before anything else, and then two friends are
        // ticked.
        click("tv_submit");
        assertEquals("请选择群成员", AppDriver.toast());
        tap(screen(), "李医生");
        tap(screen(), "王医生");
        click("tv_submit");
        Activity create = app.current();
        assertTrue(create instanceof CreateGroupPopupActivity);
        // With neither a name nor a cover given, OK is rejected with the name prompt.
        click("tv_ok");
        assertEquals("请输入群名称", AppDriver.toast());
        click("niv_add_cover");
        // The cover comes through ClinicJobsTest's pick helper, with the create popup as the
        // receiving activity.
        ClinicJobsTest.pick(app, create, 7920, 1);
        app.type("edt_group_name", "疑难病例小组");
        click("tv_ok");
        idle();
        assertEquals("创建成功", AppDriver.toast());
        Activity chat = app.current();
        assertTrue(chat instanceof EmChatActivity);
        // Creating goes straight into the chat, opened with type 4. The group's chat ID is then
        // read from the ReferHealthBean passed as data_key.
        assertEquals(4, chat.getIntent().getIntExtra("type", 0));
        String groupId = ((com.ixvera.video.model.ReferHealthBean) chat.getIntent().getSerializableExtra("data_key")).getEchat_id();
        // The store must hold the new group under that chat ID, with its uploaded cover under
        // /uploads/.
        com.google.gson.JsonObject group = app.server.store.find("groups", "group_id", groupId);
        assertEquals("疑难病例小组", group.get("group_name").getAsString());
        assertTrue(group.get("avatar").getAsString().startsWith("/uploads/"));
        // The creator (user 1) has role 1, and the two chosen friends, users 2 and 3, join as
        // plain members (3).
        assertEquals(Arrays.asList(1, 3, 3), Arrays.asList(role(groupId, 1), role(groupId, 2), role(groupId, 3)));
        assertTrue(texts(screen()).contains("疑难病例小组"));
    }

    /** Chatting in a group: messages go to the group, the members' replies show, and the chat list names the group. */
    @Test
    public void groupChatSendsAndReceives() {
        groupChat("皮肤科交流群");
        assertTrue(texts(screen()).containsAll(Arrays.asList("皮肤科交流群", "群详情")));
        say("今晚八点病例讨论");
        // The sent text must end up in the conversation keyed by the group ID, typed as a
        // group-chat message.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("1000501").getLastMessage();
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        // The last argument of receive is true for group targets and false for one-to-one ones,
        // throughout both files.
        receive("shaobei2", "1000501", "收到", true);
        // Incoming messages arrive asynchronously, so the test polls until the sender's name and
        // the text show together.
        app.await("the reply shows", () -> texts(screen()).contains("李医生\n收到"));
        app.back();
        back();
        // The chat list must show the group's row under the group's name, with the latest reply as
        // its preview.
        assertTrue(texts(page(ChatListFragment.class)).toString(), texts(rowOf(page(ChatListFragment.class), "皮肤科交流群")).contains("收到"));
        tap(page(ChatListFragment.class), "皮肤科交流群"); // the group's conversation opens its chat
        assertTrue(app.current() instanceof EmChatActivity);
        assertTrue(texts(screen()).contains("李医生\n收到"));
    }

    /** The owner sees the members and renames the group; do-not-disturb stops its messages here. */
    @Test
    public void theOwnerRenamesTheGroupAndSilencesIt() {
        // groupSettings opens the manage screen, which for this group shows member avatars, the
        // invite cell, the group's name and its ID.
        groupSettings("皮肤科交流群");
        assertTrue(texts(screen()).toString(), texts(screen()).containsAll(Arrays.asList("张医生", "李医生", "赵医生", "邀请", "皮肤科交流群", "1000501", "共1人")));
        tap(screen(), "修改群名称");
        assertTrue(app.current() instanceof UpdateGroupNameActivity);
        // A name made only of a space counts as empty and gets the same prompt as a missing name.
        app.type("edt_group_name", " ");
        click("right_title");
        assertEquals("请输入群名称", AppDriver.toast());
        app.type("edt_group_name", "皮肤科病例交流群");
        click("right_title");
        assertEquals("修改成功", AppDriver.toast());
        assertTrue(app.current() instanceof GroupManageActivity);
        assertTrue(texts(screen()).contains("皮肤科病例交流群"));
        // The rename must reach the backend store at once, and the chat SDK's group
        // asynchronously, hence the await.
        assertEquals("皮肤科病例交流群", app.server.store.find("groups", "group_id", "1000501").get("group_name").getAsString());
        app.await("the chat group is renamed", () -> "皮肤科病例交流群".equals(EMClient.getInstance().groupManager().getGroup("1000501").getGroupName()));
        // st_message turns on do-not-disturb. After that, incoming group messages must not become
        // the conversation's last message.
        in(screen(), "st_message").performClick();
        idle();
        // Each poll injects a fresh message. It passes once the conversation is gone or the
        // message is not its last one, so the switch may take effect late.
        app.await("the group's messages stop", () -> {
            EMMessage message = receive("shaobei2", "1000501", "还在吗", true);
            return EMClient.getInstance().chatManager().getConversation("1000501") == null
                    || EMClient.getInstance().chatManager().getConversation("1000501").getLastMessage() != message;
        });
    }

    /** The owner names a member admin and removes an admin. */
    @Test
    public void theOwnerNamesAndRemovesAdmins() {
        groupSettings("皮肤科交流群");
        tap(screen(), "群管理员");
        assertTrue(app.current() instanceof GroupManageListActivity);
        // The admin list counts admins against a limit of 7, and it starts with one admin.
        assertTrue(texts(screen()).containsAll(Arrays.asList("张医生", "管理员（1/7)", "李医生")));
        tap(screen(), "添加管理员");
        assertTrue(app.current() instanceof AddGroupAdminActivity);
        // The add screen offers only members who are not admins already.
        assertFalse(texts(screen()).contains("李医生"));
        click("right_title");
        assertEquals("请选择群成员", AppDriver.toast());
        tap(screen(), "赵医生");
        click("right_title");
        assertEquals("设置成功", AppDriver.toast());
        assertTrue(texts(screen()).containsAll(Arrays.asList("管理员（2/7)", "赵医生")));
        // Pressing the title button again lets admin rows be deleted, and then the existing
        // admin's row is used.
        click("right_title");
        tap(rowOf(screen(), "李医生"), "删除");
        app.clickTextIn("是否确定删除？", "确定");
        idle();
        assertEquals("删除成功", AppDriver.toast());
        assertFalse(texts(screen()).contains("李医生"));
        // The removed admin, user 2, is back to plain member (3), and the new admin, 501, holds
        // role 2.
        assertEquals(Arrays.asList(3, 2), Arrays.asList(role("1000501", 2), role("1000501", 501)));
    }

    /** The owner invites a friend, then removes a member from the member's profile. */
    @Test
    public void theOwnerInvitesAFriendAndRemovesAMember() {
        groupSettings("皮肤科交流群");
        View grid = in(screen(), "rlv_group_manage");
        // The click goes to the cell's niv_avatar view, not to the row itself.
        rowOf(grid, "邀请").findViewById(R.id.niv_avatar).performClick();
        idle();
        assertTrue(app.current() instanceof SponsorGroupChatActivity);
        tap(screen(), "李医生");
        tap(screen(), "王医生");
        click("tv_submit");
        assertEquals("邀请成功", AppDriver.toast());
        idle();
        // Inviting makes user 3 a plain member of the group.
        assertEquals(3, role("1000501", 3));
        rowOf(in(screen(), "rlv_group_manage"), "王医生").findViewById(R.id.niv_avatar).performClick();
        idle();
        // A member's avatar opens the profile with type 5, where the remove-from-group action is
        // tapped.
        assertEquals(5, app.current().getIntent().getIntExtra("type", 0));
        tap(screen(), "移除群组");
        app.clickTextIn("是否确定移除群组？", "确定");
        idle();
        assertEquals("已移出群组", AppDriver.toast());
        // Removal takes the member's role to 0 and returns to the manage screen.
        assertEquals(0, role("1000501", 3));
        assertTrue(app.current() instanceof GroupManageActivity);
    }

    /** A member is muted for the chosen time, the group is told, and the member's messages stop. */
    @Test
    public void aMemberIsMutedForTheChosenTime() {
        // The mute screen is started directly with the extras it reads: the member's name, user ID
        // 501 and the group's chat ID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MuteDurationActivity.class)
                .putExtra("name", "赵医生").putExtra("friend_id", 501).putExtra("group_im_id", "1000501");
        Activity mute = app.start(MuteDurationActivity.class, intent);
        tap(screen(), "1小时");
        click("tv_confirm");
        // Confirming finishes the screen and hands the chosen duration back as the result's time
        // extra.
        app.await("the screen closes", mute::isFinishing);
        assertEquals("1小时", org.robolectric.Shadows.shadowOf(mute).getResultIntent().getStringExtra("time"));
        // The screen also posts a notice into the group, carrying the mute text in the em_banned
        // attribute.
        EMMessage notice = EMClient.getInstance().chatManager().getConversation("1000501").getLastMessage();
        assertEquals("赵医生被禁言1小时", notice.getStringAttribute("em_banned", ""));
        // A message from the muted user 501 must not displace the notice. A later one from user 2
        // must displace it, which shows the conversation still takes messages.
        receive("shaobei501", "1000501", "我被禁言了吗", true);
        assertEquals(notice, EMClient.getInstance().chatManager().getConversation("1000501").getLastMessage());
        receive("shaobei2", "1000501", "是的", true);
        app.await("others still talk", () -> EMClient.getInstance().chatManager().getConversation("1000501").getLastMessage() != notice);
    }

    /** Rule: without the group's info (the group was dissolved meanwhile) the manage row does nothing. */
    @Test
    public void theManageRowDoesNothingWithoutTheGroupsInfo() {
        groupChat("皮肤科交流群");
        // Deleting the group's store record after the chat is open leaves the detail screen
        // without the group's info.
        app.server.store.remove("groups", app.server.store.find("groups", "group_id", "1000501"));
        tap(screen(), "群详情");
        // The manage row must then start nothing, so GroupManageActivity stays current.
        click("rllt_group_manage");
        assertTrue(app.current() instanceof GroupManageActivity);
    }

    /** Rule: a plain member gets no management entries. */
    @Test
    public void onlyTheOwnerAndAdminsManageAGroup() {
        // In this group the user is a plain member, so invite and rename are hidden and the admin
        // entry opens nothing new.
        groupSettings("医美学术群");
        assertFalse(texts(screen()).contains("邀请"));
        assertFalse(texts(screen()).contains("修改群名称"));
        tap(screen(), "群管理员");
        assertTrue(app.current() instanceof GroupManageActivity);
    }
}
