/*
 * Checks the XML parser, NFC, light sensor and Lua components hosted in mainActivity, through the
 * events they raise and the values read back from them. NFC tags and sensor readings are fed in
 * through Robolectric shadows, and host.controller drives the activity's lifecycle.
 */
package com.e4a.runtime.components.impl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import com.e4a.runtime.components.impl.android.n62.LightSensorImpl;
import com.e4a.runtime.components.impl.android.n64.LuaScriptImpl;
import com.e4a.runtime.components.impl.android.nfc.NFCImpl;
import com.e4a.runtime.components.impl.android.xml.XMLParserImpl;
import com.e4a.runtime.events.EventDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowSensor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HostedComponentsTest {
    private final Host host = new Host();

    @Test
    public void xmlRaisesEachNodeInDocumentOrderAndReadsItInTheHandler() {
        XMLParserImpl xml = new XMLParserImpl(host.activity);
        List<String> seen = new ArrayList<>();
        // This handler replaces the one Host set, so host.events stays empty in this test. The
        // node's name, attributes and content are read inside the callback, while the parser
        // stands on that node. The first argument is the event code: 1 starts the document, 2
        // opens a tag, 3 closes one and 4 ends the document.
        EventDispatcher.setHandler((component, name, args) -> {
            String node = args[0] + ":" + xml.取节点名称();
            for (int i = 0; i < xml.取属性个数(); i++) {
                node += " " + xml.取属性名称(i) + "=" + xml.取属性内容(i);
            }
            seen.add(xml.取节点名称().equals("name") && args[0].equals(2) ? node + " " + xml.取节点内容() : node);
        });
        xml.开始解析("<book id=\"7\" lang=\"zh\"><name>Lua</name><year/></book>".getBytes(StandardCharsets.UTF_8), "UTF-8");
        // The self-closing year tag still raises both an open and a close; content is read only on
        // the opening of name.
        assertEquals(Arrays.asList("1:", "2:book id=7 lang=zh", "2:name Lua", "3:name", "2:year", "3:year", "3:book", "4:"), seen);

        seen.clear();
        xml.开始解析("<a><b></a>".getBytes(StandardCharsets.UTF_8), "UTF-8");
        assertEquals(Arrays.asList("1:", "2:a", "2:b"), seen.subList(0, 3));
        // Malformed input stops after b opens, yet the parse still ends with exactly one code 4
        // event.
        assertTrue(seen.size() == 4 && seen.get(3).startsWith("4:"));
    }

    @Test
    public void nfcTellsItsStateAndReportsTags() {
        ShadowNfcAdapter.setNfcHardwareExists(false);
        // 初始化 returns 1 without NFC hardware, 2 with hardware that is switched off and 3 when it
        // is on.
        assertEquals(1, new NFCImpl(host.activity).初始化());
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(host.activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(host.activity)).setEnabled(false);
        assertEquals(2, new NFCImpl(host.activity).初始化());
        shadowOf(NfcAdapter.getDefaultAdapter(host.activity)).setEnabled(true);
        NFCImpl nfc = new NFCImpl(host.activity);
        assertEquals(3, nfc.初始化());
        host.controller.pause().resume();

        Tag tag = Tag.createMockTag(new byte[] {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3}, new int[0], new Bundle[0], 0);
        Intent scan = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {
                        new NdefMessage(NdefRecord.createMime("text/plain", "你好".getBytes()))});
        host.controller.newIntent(scan);
        // The card number is the id bytes read in reverse as an unsigned number: 04 A1 B2 C3 gives
        // 0xC3B2A104, which is 3283263748. Before 置读取模式 only this number is raised.
        assertEquals(Arrays.asList("读取到卡号[3283263748]"), host.events);
        nfc.置读取模式();
        host.controller.newIntent(scan);
        assertEquals("读取到信息[你好]", host.last());
        host.controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG,
                Tag.createMockTag(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, new int[0], new Bundle[0], 0)));
        // In read mode each scan raises the number and then the message text, which puts the third
        // scan at indices 3 and 4. That tag's id reversed, bytes 10 down to 1, does not fit in a
        // long, and with no NDEF message the text is empty.
        assertEquals(Arrays.asList("读取到卡号[47390263963055590408705]", "读取到信息[]"), host.events.subList(3, 5));
        nfc.置写入模式("");
        host.controller.newIntent(scan);
        // In write mode with empty text, the scan raises this prompt as its text.
        assertEquals("读取到信息[请输入您要写入标签的信息]", host.last());
    }

    @Test
    public void lightSensorTellsWhetherItExistsAndRaisesReadings() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        assertFalse(new LightSensorImpl(host.activity).是否有效());
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(sensors).addSensor(light);
        assertTrue(new LightSensorImpl(host.activity).是否有效());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[] {321.5f}).build(), light);
        assertEquals(Arrays.asList("光线改变[321.5]"), host.events);
        host.controller.pause().stop().destroy();
        // Destroying the activity unregisters the component's listener.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void luaLoadsCodeCallsAFunctionAndReadsVariables() {
        LuaScriptImpl lua = new LuaScriptImpl(host.activity);
        lua.初始化();
        assertFalse(lua.加载代码("this is not lua"));
        assertTrue(lua.加载代码("count = 42 ratio = 2.5\n"
                + "function greet(name, times, ratio, loud) return string.rep(name, times) .. ratio, loud end\n"
                + "function measure(bytes, list) return #bytes + list:size() end"));
        lua.置当前函数("greet");
        lua.压入文本参数("ab");
        lua.压入整数参数(2);
        lua.压入小数参数(0.5);
        lua.压入逻辑参数(true);
        // This passes four arguments, pushed as name, times, ratio, loud, and asks for two
        // results.
        lua.调用当前函数(4, 2);
        // Results are taken from the top, so the last one, loud, is saved first: greet gives
        // "abab0.5" and true.
        lua.保存返回值("loud");
        lua.保存返回值("text");
        assertEquals("abab0.5", lua.读文本变量("text"));
        assertTrue(lua.读逻辑变量("loud"));
        lua.置当前函数("measure");
        lua.压入字节参数(new byte[] {1, 2, 3});
        // # counts 3 for the byte array and the list answers through its size method, so measure
        // returns 3 + 2 = 5. The globals set at load stay readable after the calls.
        lua.压入对象参数(new ArrayList<>(Arrays.asList("x", "y")));
        lua.调用当前函数(2, 1);
        assertEquals(42, lua.读整数变量("count"));
        lua.保存返回值("size");
        assertEquals(5, lua.读整数变量("size"));
        assertEquals(2.5, lua.读小数变量("ratio"), 0);
        lua.销毁();
    }
}
