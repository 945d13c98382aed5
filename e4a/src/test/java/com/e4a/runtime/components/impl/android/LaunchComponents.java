package com.e4a.runtime.components.impl.android;

import com.e4a.runtime.components.impl.android.n62.LightSensorImpl;
import com.e4a.runtime.components.impl.android.n64.LuaScriptImpl;
import com.e4a.runtime.components.impl.android.nfc.NFCImpl;
import com.e4a.runtime.components.impl.android.xml.XMLParserImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The example (README: start command): hosts the components in mainActivity, calls each once and prints what they raise. */
@RunWith(RobolectricTestRunner.class)
public class LaunchComponents {
    @Test
    public void example() {
        Host host = new Host();
        new XMLParserImpl(host.activity).开始解析("<movie year=\"2024\">示例</movie>".getBytes(StandardCharsets.UTF_8), "UTF-8");
        System.out.println("XML events: " + host.events);
        System.out.println("NFC 初始化: " + new NFCImpl(host.activity).初始化());
        System.out.println("light sensor 是否有效: " + new LightSensorImpl(host.activity).是否有效());
        LuaScriptImpl lua = new LuaScriptImpl(host.activity);
        lua.初始化();
        System.out.println("Lua 加载代码: " + lua.加载代码("function add(a, b) return a + b end"));
        lua.置当前函数("add");
        lua.压入整数参数(2);
        lua.压入整数参数(40);
        lua.调用当前函数(2, 1);
        lua.保存返回值("sum");
        System.out.println("Lua add(2, 40): " + lua.读整数变量("sum"));
    }
}
