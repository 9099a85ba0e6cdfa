package com.ixvera.shaobeilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMHub;
import com.hyphenate.chat.EMMessage;
import com.ixvera.shaobeilive.ui.message.activity.GroupManageActivity;
import com.ixvera.shaobeilive.ui.message.fragment.FriendFragment;
import com.ixvera.shaobeilive.ui.message.fragment.GroupListFragment;
import com.ixvera.shaobeilive.ui.message.fragment.MessageFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * What the message tab's tests share: the doctor 13800000001 signed in (server and chat) with a
 * fresh chat hub, and ways to reach the tab's screens and read and tap them as a user would.
 */
@Config(qualifiers = "w360dp-h1280dp")
public abstract class MessageScreens {

    protected AppDriver app;

    @Before
    public void setUp() throws Exception {
        EMHub.restart();
        app = new AppDriver();
        app.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** The tab shell with the message tab shown. */
    protected MainActivity messageTab() {
        MainActivity main = app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click("rb_main_chat");
        return main;
    }

    /** Clicks the view with that id name and lets the app answer. */
    protected void click(String idName) {
        app.click(idName);
        idle();
    }

    /** Runs the app until its requests are answered, then the frames that lay out what the answers changed. */
    protected void idle() {
        app.settle();
        app.advance(40);
    }

    /** The view of the current screen's fragment of that class (nested ones included). */
    protected View page(Class<?> cls) {
        View v = find(((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager(), cls);
        assertNotNull("no " + cls.getSimpleName(), v);
        return v;
    }

    protected static View find(androidx.fragment.app.FragmentManager fm, Class<?> cls) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            View v = cls.isInstance(f) ? f.getView() : find(f.getChildFragmentManager(), cls);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** A shown TextView with exactly that text under the root, or null. */
    protected static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest view that listens for clicks gets it. */
    protected void tap(View root, String label) {
        View v = text(root, label);
        assertNotNull("no " + label + " in " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v.isEnabled()) { // a disabled view takes no touch
            v.performClick();
        }
        idle();
    }

    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static View in(View root, String idName) {
        View v = root.findViewById(AppDriver.id(idName));
        assertNotNull("no " + idName, v);
        return v;
    }

    /** A chat message from another user's app: a doctor chat (type 3) with the sender's nickname. */
    protected EMMessage receive(String from, String to, String text, boolean group) {
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        message.setAttribute("type", 3);
        message.setAttribute("nickname", app.server.store.find("users", "id", from.substring(7)).get("nickname").getAsString());
        if (group) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        return EMHub.sendAs(from, message);
    }

    /** Back, and the screen below shows again (resumes), as on a device. */
    protected void back() {
        app.back();
        idle();
    }

    /** Pulls the list down to refresh it. */
    protected void pull(View root) {
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) in(root, "srf_layout")).autoRefresh();
        idle();
    }

    /** The current screen's views. */
    protected View screen() {
        return app.current().getWindow().getDecorView();
    }

    /** The contacts page of the message tab. */
    protected View contacts() {
        messageTab();
        tap(page(MessageFragment.class), "通讯录");
        return page(FriendFragment.class);
    }

    /** The friends rows of a user (both ways round) with that status, as the server keeps them. */
    protected int friendRows(int a, int b, int status) {
        int n = 0;
        for (com.google.gson.JsonElement e : app.server.store.table("friends")) {
            com.google.gson.JsonObject row = e.getAsJsonObject();
            int from = row.get("user_id").getAsInt();
            int to = row.get("friend_id").getAsInt();
            n += (from == a && to == b || from == b && to == a) && row.get("status").getAsInt() == status ? 1 : 0;
        }
        return n;
    }

    /** The list row (a direct child of a list) that shows the text. */
    protected static View rowOf(View root, String label) {
        View v = text(root, label);
        assertNotNull("no " + label + " in " + texts(root), v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The message tab's "+" menu entry. */
    protected void addMenu(String entry) {
        messageTab();
        in(page(MessageFragment.class), "iv_add").performClick();
        idle();
        app.clickText(entry);
        idle();
    }

    /** A user's role in a group as the server keeps it: 1 owner, 2 admin, 3 member, 0 none. */
    protected int role(String groupId, int user) {
        for (com.google.gson.JsonElement e : app.server.store.table("group_members")) {
            com.google.gson.JsonObject row = e.getAsJsonObject();
            if (row.get("group_id").getAsString().equals(groupId) && row.get("user_id").getAsInt() == user) {
                return row.get("role").getAsInt();
            }
        }
        return 0;
    }

    protected static java.util.Map<String, String> where(String... pairs) {
        java.util.Map<String, String> where = new java.util.LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            where.put(pairs[i], pairs[i + 1]);
        }
        return where;
    }

    /** My group's chat, opened from my groups. */
    protected void groupChat(String name) {
        tap(contacts(), "群聊");
        tap(page(GroupListFragment.class), name);
    }

    /** Types into the chat input and sends. */
    protected void say(String text) {
        chatInput(screen()).setText(text);
        tap(screen(), "发送");
    }

    protected static android.widget.EditText chatInput(View root) {
        if (root instanceof android.widget.EditText) {
            return (android.widget.EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.EditText found = chatInput(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The settings of my group, opened from its chat. */
    protected void groupSettings(String name) {
        groupChat(name);
        tap(screen(), "群详情");
        assertTrue(app.current() instanceof GroupManageActivity);
    }

    /** The count a notification entry of the message tab shows ("" when none). */
    protected String badge(String entry) {
        ViewGroup frame = (ViewGroup) in(page(MessageFragment.class), entry).getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof com.gaohui.badgeview.BadgeView) {
                TextView badge = (TextView) frame.getChildAt(i);
                return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
            }
        }
        return "";
    }

    /** Opens a notification list from its entry of the message tab. */
    protected void notifications(String entry) {
        messageTab();
        assertEquals("2", badge(entry));
        in(page(MessageFragment.class), entry).performClick();
        idle();
    }
}
