/*
 * Calls each hosted component once inside mainActivity and prints what it returns or raises,
 * without asserting anything. printEvents idles the main looper so that posted events are in the
 * log, prints them and clears the log. Each print therefore shows only the events since the one
 * before.
 */
package com.e4a.runtime.components.impl.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.e4a.runtime.components.impl.android.im.u878du4e91u901au8bafImpl;
import com.e4a.runtime.components.impl.android.n58.BaiduPointsWallImpl;
import com.e4a.runtime.components.impl.android.n61.YjfAdImpl;
import com.e4a.runtime.components.impl.android.n62.LightSensorImpl;
import com.e4a.runtime.components.impl.android.n64.LuaScriptImpl;
import com.e4a.runtime.components.impl.android.n70.FaceRecognizerImpl;
import com.e4a.runtime.components.impl.android.nfc.NFCImpl;
import com.e4a.runtime.components.impl.android.xml.XMLParserImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import stubs.imserver.ImAppServer;

/** The example (README: start command): hosts the components in mainActivity, calls each once and prints what they raise. */
@RunWith(RobolectricTestRunner.class)
public class LaunchComponents {
    private final Host host = new Host();

    /** Prints the events the component raised since the last print. */
    private void printEvents(String component) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(component + " events: " + host.events);
        host.events.clear();
    }

    @Test
    public void example() throws Exception {
        new XMLParserImpl(host.activity).开始解析("<movie year=\"2024\">示例</movie>".getBytes(StandardCharsets.UTF_8), "UTF-8");
        printEvents("XML");
        // Prints 1, 2 or 3 for no hardware, hardware switched off or hardware switched on.
        System.out.println("NFC 初始化: " + new NFCImpl(host.activity).初始化());
        System.out.println("light sensor 是否有效: " + new LightSensorImpl(host.activity).是否有效());
        LuaScriptImpl lua = new LuaScriptImpl(host.activity);
        lua.初始化();
        System.out.println("Lua 加载代码: " + lua.加载代码("function add(a, b) return a + b end"));
        lua.置当前函数("add");
        lua.压入整数参数(2);
        lua.压入整数参数(40);
        // Two arguments and one result: add(2, 40) leaves 42 under sum.
        lua.调用当前函数(2, 1);
        lua.保存返回值("sum");
        System.out.println("Lua add(2, 40): " + lua.读整数变量("sum"));

        u878du4e91u901au8bafImpl im = new u878du4e91u901au8bafImpl(host.activity);
        im.置服务器端地址(ImAppServer.start());
        String ann = im.获取令牌("ann", "安", "")[0];
        String ben = im.获取令牌("ben", "本", "")[0];
        im.登录服务器(ann);
        im.发送文本消息(1, "ben", "你好", "");
        // Ann signs out before ben signs in on the same component, so the message ann sent is
        // delivered to ben. Ben's unread count for the conversation with ann is read afterwards.
        im.注销登录(false);
        im.登录服务器(ben);
        printEvents("IM");
        System.out.println("IM 取未读消息数量(1, ann): " + im.取未读消息数量(1, "ann"));

        BaiduPointsWallImpl wall = new BaiduPointsWallImpl(host.activity);
        wall.初始化("sid", "sec");
        wall.增加积分(30);
        wall.减少积分(10);
        // 30 added and 10 taken leave 20.
        printEvents("points wall");
        System.out.println("points wall 查询积分: " + wall.查询积分());

        YjfAdImpl ad = new YjfAdImpl(host.activity);
        ad.初始化广告("id", "key", "dev", "channel");
        ad.查询积分();
        ad.加载插屏广告();
        // The ad results arrive on the main looper, which printEvents idles.
        printEvents("ad");

        BufferedImage image = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 80, 60);
        graphics.setColor(Color.DARK_GRAY);
        // The dark block covers columns 20 to 39 and rows 15 to 44. In percent of 80 by 60 that is
        // 25 wide and 50 high, centred at 37.5,50.
        graphics.fillRect(20, 15, 20, 30);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        ImageIO.write(image, "png", picture);
        FaceRecognizerImpl face = new FaceRecognizerImpl(host.activity);
        face.初始化("key", "secret");
        System.out.println("face 识别人脸: " + face.识别人脸(picture.toByteArray()));
        System.out.println("face 取人脸宽度, 取人脸高度, 取人脸中心坐标 (percent): "
                + face.取人脸宽度() + ", " + face.取人脸高度() + ", " + face.取人脸中心坐标());
    }
}
