/*
 * Drives the IM component against a stub app server that is started once for the JVM and shared by
 * every test here; the tests use distinct user names. Results come back as events posted to the
 * main looper, which events() and last() drain before reading. A 收到消息 event carries the message
 * id, conversation type, sender, message kind, content and extra text, as the patterns below
 * match.
 */
package com.e4a.runtime.components.impl.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.impl.android.im.u878du4e91u901au8bafImpl;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.e4a.runtime.variants.Variant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.List;

import stubs.imserver.ImAppServer;

@RunWith(RobolectricTestRunner.class)
public class ImTest {
    private static String server;
    private final Host host = new Host();
    private u878du4e91u901au8bafImpl im;

    @Before
    public void start() throws Exception {
        if (server == null) {
            server = ImAppServer.start();
        }
        // Each test gets a new component pointed at the same server.
        im = new u878du4e91u901au8bafImpl(host.activity);
        im.置服务器端地址(server);
    }

    private List<String> events() {
        shadowOf(Looper.getMainLooper()).idle();
        return host.events;
    }

    private String last() {
        events();
        return host.last();
    }

    /** Logs in as the user; messages waiting for them arrive after 登录服务器完毕. */
    private void login(String user) {
        host.events.clear();
        // 获取令牌 returns the token first and the user id second, and only the token is needed to log
        // in. The log is cleared first, so any queued messages follow the sign-in event.
        im.登录服务器(im.获取令牌(user, user + "名", "")[0]);
        assertEquals("登录服务器完毕[true]", events().get(0));
    }

    /** The message id of the latest 收到消息 event. */
    private int received() {
        String event = last();
        assertTrue(event, event.startsWith("收到消息["));
        // "收到消息[" is five characters, so for "收到消息[17, 1, carol, ..." the id is the text up to the
        // first comma, 17.
        return Integer.parseInt(event.substring(5, event.indexOf(',')));
    }

    @Test
    public void tokenFromTheAppServerLogsInUnlessBadOrBanned() {
        String[] token = im.获取令牌("alice", "爱丽丝", "http://img.example/a.png");
        assertEquals("alice", token[1]);
        im.登录服务器(token[0]);
        assertEquals("登录服务器完毕[true]", last());
        // A malformed token fails, and a ban of 5 blocks the valid token until 解封用户 lifts it.
        im.登录服务器("not-a-token");
        assertEquals("登录服务器完毕[false]", last());
        assertTrue(im.封禁用户("alice", 5));
        im.登录服务器(token[0]);
        assertEquals("登录服务器完毕[false]", last());
        assertTrue(im.解封用户("alice"));
        im.登录服务器(token[0]);
        assertEquals("登录服务器完毕[true]", last());
        im.置服务器端地址("http://127.0.0.1:1/");
        // With nothing listening on that port, 获取令牌 returns two empty strings.
        assertArrayEquals(new String[] {"", ""}, im.获取令牌("alice", "", ""));
    }

    @Test
    public void appServerRefusesUnknownUsersAndDeliversSystemMessages() {
        login("bob");
        assertFalse(im.封禁用户("nobody", 5));
        // Banning an unknown user, banning for 0, unbanning someone not banned and a system
        // message to an unknown user all return false. The system message to bob arrives as
        // conversation type 6 from admin.
        assertFalse(im.封禁用户("bob", 0));
        assertFalse(im.解封用户("bob"));
        assertFalse(im.发送系统消息("admin", "nobody", "维护", "sys"));
        assertTrue(im.发送系统消息("admin", "bob", "今晚维护", "sys"));
        assertTrue(last().matches("收到消息\\[\\d+, 6, admin, 1, 今晚维护, sys]"));
    }

    @Test
    public void everyKindOfMessageIsSentAndOnesForThisUserOrItsGroupArrive() {
        login("dave");
        im.加入群组("g1", "一组");
        login("carol");
        // Carol writes to herself, so each message comes straight back. The kinds are 1 for text,
        // 8 for the grey bar, 9 for custom and 5 for a friend request.
        im.发送文本消息(1, "carol", "你好", "t");
        assertTrue(last().matches("收到消息\\[\\d+, 1, carol, 1, 你好, t]"));
        im.发送小灰条通知消息(1, "carol", "灰条", "g");
        assertTrue(last().matches("收到消息\\[\\d+, 1, carol, 8, 灰条, g]"));
        im.发送自定义消息("carol", "自定义", "c");
        assertTrue(last().matches("收到消息\\[\\d+, 1, carol, 9, 自定义, c]"));
        im.发送申请添加好友消息("carol", "carol", "加个好友", "f");
        assertTrue(last().matches("收到消息\\[\\d+, 1, carol, 5, 加个好友, f]"));
        im.加入群组("g1", "一组");
        host.events.clear();
        im.发送文本消息(3, "g1", "大家好", "");
        im.发送图文消息(1, "dave", "标题", "内容", "http://img.example/1.png", "r");
        im.发送同意添加好友消息("carol", "dave", "好", "");
        im.发送拒绝添加好友消息("carol", "dave", "不", "");
        // Messages to others raise only 发送消息完毕 on carol's side, exactly four here.
        assertEquals(Arrays.asList("发送消息完毕[true]", "发送消息完毕[true]", "发送消息完毕[true]", "发送消息完毕[true]"), events());
        im.注销登录(false);
        im.发送文本消息(1, "carol", "离线", "");
        assertEquals("发送消息完毕[false]", last());
        login("dave");
        // Dave joined g1 earlier, so the group message waits for him and arrives right after his
        // sign-in.
        assertTrue(events().get(1).matches("收到消息\\[\\d+, 3, carol, 1, 大家好, ]"));
    }

    @Test
    public void unreadCountsFollowClearingAndDeleting() {
        login("fay");
        im.加入群组("g2", "二组");
        login("erin");
        im.发送文本消息(1, "erin", "一", "");
        int first = received();
        im.发送文本消息(1, "erin", "二", "");
        im.发送文本消息(1, "erin", "三", "");
        // Deleting one of the three leaves 2, and clearing the conversation leaves 0.
        assertEquals(3, im.取未读消息数量(1, "erin"));
        im.删除消息(first);
        assertEquals(2, im.取全部未读消息数量());
        im.清空消息(1, "erin");
        assertEquals(0, im.取未读消息数量(1, "erin"));
        im.加入群组("g2", "二组");
        im.发送文本消息(3, "g2", "群消息", "");
        im.发送文本消息(1, "fay", "四", "");
        im.注销登录(false);
        login("fay");
        // Fay gets the g2 message and 四 while signed out, so g2 holds 1 and the total is 2.
        // Deleting the g2 conversation leaves 1, and clearing all conversations leaves 0.
        assertEquals(1, im.取未读消息数量(3, "g2"));
        assertEquals(2, im.取全部未读消息数量());
        im.删除会话(3, "g2");
        assertEquals(1, im.取全部未读消息数量());
        im.清空会话();
        assertEquals(0, im.取全部未读消息数量());
        im.注销登录(false);
        login("erin");
        // Messages erin sent, and her cleared conversation, count as nothing unread for her.
        assertEquals(0, im.取未读消息数量(1, "fay") + im.取未读消息数量(3, "g2") + im.取全部未读消息数量());
    }

    /**
     * Each row becomes one Variant item holding id, name and picture address, the order in which
     * 获取用户信息完毕 reports them back.
     */
    private static u96c6u5408 rows(String[]... rows) {
        u96c6u5408 collection = new u96c6u5408();
        for (String[] row : rows) {
            collection.添加项目(new Variant(row));
        }
        return collection;
    }

    @Test
    public void groupsAndUserInformation() {
        login("frank");
        im.加入群组("g3", "三组");
        assertEquals("加入群组完毕[true]", last());
        im.退出群组("g3");
        assertEquals("退出群组完毕[true]", last());
        im.退出群组("g3");
        // Leaving the group a second time fails.
        assertEquals("退出群组完毕[false]", last());
        // Syncing sets frank's groups to g4, so gwen's g4 message waits for him until his next
        // sign-in.
        im.同步群组信息(rows(new String[] {"g4", "四组", "http://img.example/g4.png"}));
        assertEquals("同步群组信息完毕[true]", last());
        im.注销登录(false);
        login("gwen");
        im.发送文本消息(3, "g4", "同步后", "");
        im.注销登录(false);
        login("frank");
        received();
        im.设置用户信息(rows(new String[] {"u1", "小明", "http://img.example/u1.png"}));
        im.获取用户信息("u1");
        assertEquals("获取用户信息完毕[true, u1, 小明, http://img.example/u1.png]", last());
        im.获取用户信息("nobody");
        assertEquals("获取用户信息完毕[false, , , ]", last());
    }

    @Test
    public void dialogsRaiseTheClickedIndexAndClose() {
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        // Dialogs are added as window views: the new one sits at index shown, the count before it,
        // and closing it restores that count.
        int shown = windows.getViews().size();
        im.显示询问对话框("标题", "内容", "确定", "取消", true);
        View question = windows.getViews().get(shown);
        question.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_question_cancel_e4a", "id")).performClick();
        assertEquals("询问对话框被单击[1]", last());
        assertEquals(shown, windows.getViews().size());

        im.显示选项对话框("请选择", "选项一", "选项二");
        View select = windows.getViews().get(shown);
        select.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_select_item1_e4a", "id")).performClick();
        assertEquals("选项对话框被单击[0]", last());

        im.显示询问对话框("标题", "内容", "确定", "取消", false);
        View title = windows.getViews().get(shown).findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_question_title_e4a", "id"));
        // The back key closes this dialog without raising a click, so the log holds only the two
        // earlier clicks.
        title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(shown, windows.getViews().size());
        assertEquals(2, host.events.size());
    }

    @Test
    public void chatScreensAreStartedWithTheirConversation() {
        login("gina");
        im.启动好友聊天界面("u1", "小明");
        im.启动群组聊天界面("g1", "一组");
        im.启动讨论组界面("d1", "讨论");
        im.启动聊天室界面("r1", "聊天室");
        im.启动客服聊天界面("k1", "客服");
        im.启动会话列表界面();
        im.启动好友选择界面();
        StringBuilder started = new StringBuilder();
        // getNextStartedActivity returns the started screens latest first, so the expected text
        // runs in reverse call order. The conversation types are 1 friend, 3 group, 2 discussion,
        // 4 chatroom and 5 customer service, and the list screens carry none.
        for (Intent intent; (intent = shadowOf(host.activity).getNextStartedActivity()) != null; ) {
            started.append(intent.getStringExtra("screen")).append(intent.getIntExtra("conversationType", 0))
                    .append(intent.getStringExtra("targetId")).append(intent.getStringExtra("title")).append(';');
        }
        assertEquals("friendSelect0nullnull;conversationList0nullnull;conversation5k1客服;conversation4r1聊天室;"
                + "conversation2d1讨论;conversation3g1一组;conversation1u1小明;", started.toString());
    }
}
