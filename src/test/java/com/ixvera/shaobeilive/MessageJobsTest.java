/*
 * Exercises the message tab's other screens: the chat list, one-to-one chats, contacts and friend
 * requests, and the four notification lists. The receive helper injects messages into the chat
 * SDK's local conversations. Users, friends and notices live in the backend replacement's store,
 * which some tests edit directly to build edge cases. Chat accounts are named "shaobei" followed
 * by the user ID. friendRows counts friend rows between two users with a given status, and the
 * tests expect 0 for a pending request, 1 for an accepted one and 2 for a refused one.
 */
package com.ixvera.shaobeilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixvera.shaobeilive.ui.EmChatActivity;
import com.ixvera.shaobeilive.ui.message.activity.FriendDetailActivity;
import com.ixvera.shaobeilive.ui.home.video.activity.VideoDetailsActivity;
import com.ixvera.shaobeilive.ui.home.exchange.activity.ExChangeDetailsActivity;
import com.ixvera.shaobeilive.ui.message.activity.CommentMessageListActivity;
import com.ixvera.shaobeilive.ui.message.activity.InterestActivity;
import com.ixvera.shaobeilive.ui.message.activity.InviteCommentListActivity;
import com.ixvera.shaobeilive.ui.message.activity.LikeCollectActivity;
import com.ixvera.shaobeilive.ui.message.activity.NewFriendActivity;
import com.ixvera.shaobeilive.ui.message.activity.SearchFriendActivity;
import com.ixvera.shaobeilive.ui.message.activity.SystemNotificationActivity;
import com.ixvera.shaobeilive.ui.message.fragment.ChatListFragment;
import com.ixvera.shaobeilive.ui.message.fragment.FriendFragment;
import com.ixvera.shaobeilive.ui.message.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The message tab's jobs (chats, contacts, friends, notifications) against the backend replacement and the chat hub. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends MessageScreens {

    /** The contacts page lists the friends under their initials, with the request counts. */
    @Test
    public void contactsShowFriendsByInitialWithRequestCounts() {
        // messageTab opens the main screen on the message tab, where the contacts page groups
        // friends under initial letters.
        messageTab();
        tap(page(MessageFragment.class), "通讯录");
        View contacts = page(FriendFragment.class);
        assertTrue(texts(contacts).containsAll(Arrays.asList("L", "李医生", "W", "王医生")));
        // Both badges show 2, matching the two pending friend requests and the two group join
        // requests in the seed.
        assertEquals("2", ((TextView) in(contacts, "tv_message_num")).getText().toString());
        assertEquals("2", ((TextView) in(contacts, "tv_group_num")).getText().toString());
    }

    /** The chat list shows each conversation with its unread count; a swipe deletes one. */
    @Test
    public void conversationListShowsUnreadCountsAndDeletes() {
        // Both messages are injected before the tab opens, so the list must load them at start,
        // showing the count 2 and the latest text as preview.
        receive("shaobei2", "shaobei1", "你好", false);
        receive("shaobei2", "shaobei1", "在吗", false);
        MainActivity main = messageTab();
        View chats = page(ChatListFragment.class);
        assertTrue(texts(chats).toString(), texts(chats).containsAll(Arrays.asList("李医生", "在吗", "2")));
        // tv_message_chat is the tab's unread mark, and it must show while unread messages exist.
        assertTrue(main.findViewById(R.id.tv_message_chat).isShown());
        // A swipe on the row reveals tv_delete. Deleting must remove the SDK conversation itself,
        // not just the list row.
        app.swipe("tv_message_name", null);
        click("tv_delete");
        assertFalse(texts(chats).contains("李医生"));
        assertNull(EMClient.getInstance().chatManager().getConversation("shaobei2"));
    }

    /** Rule: a conversation the list leaves out (emptied, a meeting invitation, a group without a name) hides no other. */
    @Test
    public void conversationsLeftOutHideNoOthers() throws Exception {
        // Four conversations are built: a normal one from user 2, one from 501 whose only message
        // is removed, one from user 3 whose text invites to a meeting, and group 1000502 renamed
        // to an empty name.
        receive("shaobei2", "shaobei1", "你好", false);
        EMMessage emptied = receive("shaobei501", "shaobei1", "在吗", false);
        EMClient.getInstance().chatManager().getConversation("shaobei501").removeMessage(emptied.getMsgId());
        receive("shaobei3", "shaobei1", "快来加入会议", false);
        EMClient.getInstance().groupManager().changeGroupName("1000502", "");
        receive("shaobei2", "1000502", "大家好", true);
        messageTab();
        List<String> shown = texts(page(ChatListFragment.class));
        // The normal conversation must still show, while user 3's row and the unnamed group's
        // message stay out.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李医生", "你好")));
        assertFalse(shown.toString(), shown.contains("王医生") || shown.contains("大家好"));
    }

    /** Rule: conversations whose names can't be had (the account or group is gone, the connection is lost) still show. */
    @Test
    public void conversationsWithoutTheirNamesStillShow() {
        // The sender's user record and the group's record are deleted, so neither name can be
        // looked up, yet both previews must still show.
        receive("shaobei2", "shaobei1", "你好", false);
        receive("shaobei2", "1000501", "大家好", true);
        app.server.store.remove("users", app.server.store.find("users", "id", "2"));
        app.server.store.remove("groups", app.server.store.find("groups", "group_id", "1000501"));
        MainActivity main = messageTab();
        View chats = page(ChatListFragment.class);
        assertTrue(texts(chats).toString(), texts(chats).containsAll(Arrays.asList("你好", "大家好")));
        // Stopping the server before a pull refresh makes the reload fail, and the rows and the
        // unread mark must survive it.
        app.server.stop();
        pull(chats);
        assertTrue(texts(chats).toString(), texts(chats).containsAll(Arrays.asList("你好", "大家好")));
        assertTrue(main.findViewById(R.id.tv_message_chat).isShown());
    }

    /** A friend's conversation opens the chat: quick replies, sending, and a reply arriving. */
    @Test
    public void chatWithAFriendSendsAndReceives() {
        receive("shaobei2", "shaobei1", "你好", false);
        messageTab();
        tap(page(ChatListFragment.class), "李医生");
        assertTrue(app.current() instanceof EmChatActivity);
        // A quick reply is chosen and sent, creating a message to shaobei2 with the int attribute
        // type set to 3.
        tap(screen(), "建议您到医院面诊。");
        tap(screen(), "发送");
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("shaobei2").getLastMessage();
        assertEquals("shaobei2", sent.getUserName());
        assertEquals(3, sent.getIntAttribute("type", 0));
        // Each bubble is read as one text: the sender's name and the message on separate lines.
        assertTrue(texts(screen()).toString(), texts(screen()).contains("张医生\n建议您到医院面诊。"));
        receive("shaobei2", "shaobei1", "好的，谢谢", false);
        app.await("the reply shows", () -> texts(screen()).contains("李医生\n好的，谢谢"));
        // With the chat open, the arriving reply is marked read at once, so the unread count stays
        // 0.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("shaobei2").getUnreadMsgCount());
    }

    /** A user's first message shows in the open chat list as a new conversation, with the tab's unread mark. */
    @Test
    public void aNewConversationReachesTheOpenChatList() {
        MainActivity main = messageTab();
        // The message arrives while the list is on screen. Each poll runs idle so that queued
        // main-looper work, such as the list's refresh, can happen.
        assertFalse(main.findViewById(R.id.tv_message_chat).isShown());
        receive("shaobei3", "shaobei1", "会诊时间定了吗？", false);
        app.await("the new conversation shows", () -> {
            idle();
            return texts(page(ChatListFragment.class)).containsAll(Arrays.asList("王医生", "会诊时间定了吗？", "1"));
        });
        assertTrue(main.findViewById(R.id.tv_message_chat).isShown());
    }

    /** A stranger's conversation asks to add them first; declining deletes the conversation. */
    @Test
    public void aStrangersConversationLeadsToTheirProfileOrIsDeleted() {
        // Two strangers write, 504 (孙医生) and 503 (刘医生). Cancelling the add-friend prompt deletes
        // that conversation, and confirming opens the stranger's profile with their user ID.
        receive("shaobei503", "shaobei1", "您好，想请教一个病例", false);
        receive("shaobei504", "shaobei1", "打扰了", false);
        messageTab();
        tap(page(ChatListFragment.class), "孙医生");
        app.clickTextIn("你们还不是好友，请添加好友？", "取消");
        idle();
        assertNull(EMClient.getInstance().chatManager().getConversation("shaobei504"));
        assertFalse(texts(page(ChatListFragment.class)).contains("孙医生"));
        tap(page(ChatListFragment.class), "刘医生");
        app.clickTextIn("你们还不是好友，请添加好友？", "确定");
        idle();
        Activity profile = app.current();
        assertTrue(profile instanceof FriendDetailActivity);
        assertEquals(503, profile.getIntent().getIntExtra("id", 0));
        assertTrue(texts(screen()).containsAll(Arrays.asList("刘医生", "添加好友")));
    }

    /** New friends lists the requests by day; one is accepted from the profile, one refused. */
    @Test
    public void friendRequestsAreAcceptedOrRefused() {
        tap(contacts(), "新的朋友");
        assertTrue(app.current() instanceof NewFriendActivity);
        // Requests show under per-day headers.
        assertTrue(texts(screen()).containsAll(Arrays.asList(" 2026-12-16", "陈医生", " 2026-12-15", "赵医生")));
        // Tapping add opens the profile with type 1, where the request is accepted or refused.
        tap(rowOf(screen(), "赵医生"), "添加");
        assertEquals(1, app.current().getIntent().getIntExtra("type", 0));
        tap(screen(), "同意");
        assertEquals("已添加好友", AppDriver.toast());
        // After accepting, the profile offers to send a message, as a friend's profile does.
        assertTrue(texts(screen()).contains("发送消息"));
        back();
        assertTrue(texts(rowOf(screen(), "赵医生")).contains("已同意"));
        tap(rowOf(screen(), "陈医生"), "添加");
        tap(screen(), "拒绝");
        assertEquals("已拒绝", AppDriver.toast());
        back();
        assertTrue(texts(rowOf(screen(), "陈医生")).contains("已拒绝"));
        // One accepted row (1) must exist for 501 and one refused row (2) for 502. The contacts
        // page shows the new friend only after a pull refresh.
        assertEquals(1, friendRows(1, 501, 1));
        assertEquals(1, friendRows(1, 502, 2));
        back();
        pull(page(FriendFragment.class));
        assertTrue(texts(page(FriendFragment.class)).contains("赵医生"));
    }

    /** A doctor found by name is asked to be a friend. */
    @Test
    public void aDoctorFoundByNameIsAskedToBeAFriend() {
        addMenu("加好友");
        assertTrue(app.current() instanceof SearchFriendActivity);
        click("tv_search");
        // An empty keyword is rejected before any search runs.
        assertEquals("请输入关键字", AppDriver.toast());
        app.type("edt_search", "刘");
        click("tv_search");
        idle();
        assertTrue(texts(screen()).containsAll(Arrays.asList("刘医生", "中山大学附属第一医院  主任医师")));
        tap(screen(), "刘医生");
        // A search result opens the profile with type 3. The request is stored as one pending row
        // (status 0).
        assertEquals(3, app.current().getIntent().getIntExtra("type", 0));
        tap(screen(), "添加好友");
        assertEquals("好友申请已发送", AppDriver.toast());
        assertEquals(1, friendRows(1, 503, 0));
    }

    /** People you may know puts friends of friends first; adding one takes them off the list. */
    @Test
    public void peopleYouMayKnowAreAskedToBeFriends() {
        tap(contacts(), "你可能感兴趣的人");
        assertTrue(app.current() instanceof InterestActivity);
        List<String> shown = texts(screen());
        // indexOf gives -1 when absent, so the first condition requires 刘医生 to be shown before the
        // order is compared.
        assertTrue(shown.toString(), shown.indexOf("刘医生") >= 0 && shown.indexOf("刘医生") < shown.indexOf("孙医生"));
        tap(rowOf(screen(), "孙医生"), "添加");
        assertEquals("好友申请已发送", AppDriver.toast());
        // A requested person leaves the list at once, without a reload.
        assertFalse(texts(screen()).contains("孙医生"));
        assertEquals(1, friendRows(1, 504, 0));
    }

    /** A friend's profile sends a message or deletes the friend (and the conversation). */
    @Test
    public void aFriendsProfileMessagesOrDeletesThem() {
        // A message from user 3 makes a conversation exist, so deleting the friend can be checked
        // to remove it.
        receive("shaobei3", "shaobei1", "你好", false);
        tap(contacts(), "王医生");
        assertTrue(texts(screen()).containsAll(Arrays.asList("王医生", "口腔科  中山大学附属第一医院", "删除好友", "发送消息")));
        tap(screen(), "发送消息");
        assertTrue(app.current() instanceof EmChatActivity);
        // The chat opens with the friend's chat account inside the ReferHealthBean passed as
        // data_key.
        assertEquals("shaobei3", ((com.ixvera.video.model.ReferHealthBean) app.current().getIntent().getSerializableExtra("data_key")).getEchat_id());
        back();
        tap(screen(), "删除好友");
        app.clickTextIn("是否确定删除好友？", "确定");
        idle();
        assertEquals("删除成功", AppDriver.toast());
        // Deleting removes the accepted friend row. The conversation goes away asynchronously,
        // hence the await.
        assertEquals(0, friendRows(1, 3, 1));
        app.await("the conversation is deleted", () -> EMClient.getInstance().chatManager().getConversation("shaobei3") == null);
        pull(page(FriendFragment.class));
        assertFalse(texts(page(FriendFragment.class)).contains("王医生"));
    }

    /** Likes and collects, newest first; opening the list reads them, a row opens what was liked. */
    @Test
    public void likeNotificationsOpenTheLikedItem() {
        // notifications opens a notification list by its entry's view ID, and badge later reads
        // that entry's count text, where empty means nothing unread.
        notifications("tv_like_msg");
        assertTrue(app.current() instanceof LikeCollectActivity);
        List<String> shown = texts(screen());
        // Newer likes come first, so 王医生's like must precede 李医生's.
        assertTrue(shown.toString(), shown.indexOf("王医生") < shown.indexOf("李医生")
                && shown.containsAll(Arrays.asList("赞了你的视频：面部年轻化注射技术要点", "赞了你的动态：激光祛斑术后护理要点。")));
        tap(screen(), "赞了你的视频：面部年轻化注射技术要点");
        assertTrue(app.current() instanceof VideoDetailsActivity);
        // A video like opens video details with a numeric ID, while a post like opens exchange
        // details with a string ID.
        assertEquals(1, app.current().getIntent().getIntExtra("id", 0));
        app.back();
        tap(screen(), "赞了你的动态：激光祛斑术后护理要点。");
        assertTrue(app.current() instanceof ExChangeDetailsActivity);
        assertEquals("503", app.current().getIntent().getStringExtra("id"));
        app.back();
        back();
        // Opening the list reads the likes, so the entry's badge is empty on return.
        assertEquals("", badge("tv_like_msg"));
    }

    /** Comments on my posts with their replies; a row opens the post; the list is read once opened. */
    @Test
    public void commentNotificationsOpenThePost() {
        notifications("tv_comment_msg");
        assertTrue(app.current() instanceof CommentMessageListActivity);
        assertTrue(texts(screen()).containsAll(Arrays.asList("赵医生", "很实用，收藏了。", "李医生", "术后多久可以化妆？", "回复@李医生：一周以后。")));
        tap(screen(), "很实用，收藏了。");
        assertTrue(app.current() instanceof ExChangeDetailsActivity);
        assertEquals("503", app.current().getIntent().getStringExtra("id"));
        app.back();
        back();
        assertEquals("", badge("tv_comment_msg"));
    }

    /** Rule: a comment notice with no name, time or comment shows none, not what its row showed before. */
    @Test
    public void aCommentNoticeWithEmptyFieldsShowsNoOldTexts() {
        notifications("tv_comment_msg");
        // The notice is edited in the store while its list is open and then reloaded, so its row
        // is bound again. Each field must be set to empty rather than keep its previous text.
        JsonObject notice = app.server.store.find("comment_msgs", "id", "502");
        notice.addProperty("from_id", 4); // a user with no nickname
        notice.addProperty("create_time", "");
        notice.addProperty("comment", "");
        pull(screen());
        // findViewByPosition reads the row bound at adapter position 1, where this notice sits.
        View row = ((RecyclerView) in(screen(), "rlv_layout")).getLayoutManager().findViewByPosition(1);
        assertEquals(Arrays.asList("", "", ""), Arrays.asList(((TextView) in(row, "tv_name")).getText().toString(),
                ((TextView) in(row, "tv_time")).getText().toString(), ((TextView) in(row, "tv_content")).getText().toString()));
    }

    /** The posts I was invited to comment on; one is liked from the list, one opened. */
    @Test
    public void invitationsToCommentAreLikedOrOpened() {
        notifications("tv_invite_msg");
        assertTrue(app.current() instanceof InviteCommentListActivity);
        View row = rowOf(screen(), "种植牙术后感染一例，欢迎讨论。");
        assertTrue(texts(row).containsAll(Arrays.asList("王医生", "赞")));
        // The like goes to the backend, and its count 1 shows only after a pull reload.
        in(row, "tv_like").performClick();
        idle();
        assertEquals("点赞成功", AppDriver.toast());
        pull(screen());
        assertTrue(texts(rowOf(screen(), "种植牙术后感染一例，欢迎讨论。")).contains("1"));
        tap(screen(), "痤疮瘢痕的分层治疗，请各位老师指点。");
        assertTrue(app.current() instanceof ExChangeDetailsActivity);
        assertEquals("501", app.current().getIntent().getStringExtra("id"));
        app.back();
        back();
        assertEquals("", badge("tv_invite_msg"));
    }

    /** System notifications, each marked read when tapped; the entry counts the unread ones. */
    @Test
    public void systemNotificationsAreReadOneByOne() {
        notifications("tv_system_msg");
        assertTrue(app.current() instanceof SystemNotificationActivity);
        assertTrue(texts(screen()).containsAll(Arrays.asList("直播预告", "本周六晚八点皮肤科专题直播，欢迎报名。", "资质审核通过")));
        // Tapping marks only that notice read in the store: 502 becomes 1 while 501 stays 0, so
        // the entry then counts 1 unread.
        tap(screen(), "直播预告");
        assertEquals(1, app.server.store.find("system_msgs", "id", "502").get("is_read").getAsInt());
        assertEquals(0, app.server.store.find("system_msgs", "id", "501").get("is_read").getAsInt());
        back();
        assertEquals("1", badge("tv_system_msg"));
    }

    /** Rule: a conversation's unread count clears once it is read. */
    @Test
    public void unreadCountsClearWhenRead() {
        // Two unread messages show as 2 on the row. Opening the chat and going back must clear
        // both the row's count and the tab's unread mark.
        receive("shaobei2", "shaobei1", "第一条", false);
        receive("shaobei2", "shaobei1", "第二条", false);
        MainActivity main = messageTab();
        assertTrue(texts(rowOf(page(ChatListFragment.class), "李医生")).contains("2"));
        tap(page(ChatListFragment.class), "李医生");
        app.back();
        idle();
        assertFalse(texts(rowOf(page(ChatListFragment.class), "李医生")).contains("2"));
        assertFalse(main.findViewById(R.id.tv_message_chat).isShown());
    }
}
