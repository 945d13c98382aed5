/*
 * Declares an NFC component in which 初始化 prepares the reader and returns a state code, the two
 * mode functions choose what a scanned tag is used for, and scans report through two string
 * events.
 */
package com.e4a.runtime.components.impl.android.nfc;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.NFC")
public interface NFC extends Component{

	//手机刷卡时触发,传出卡号
    @SimpleEvent
	public void 读取到卡号(String 卡片ID);
    
    //手机刷卡时触发,传出NFC标签保存的信息
    @SimpleEvent
 	public void 读取到信息(String 信息);
    
    //初始化NFC,返回值:1:当前手机不支持NFC;2:NFC功能没有打开;3:NFC可用
    @SimpleFunction
   	public int 初始化();
    
    //置写入模式,刷卡时把content写入NFC标签
    @SimpleFunction
  	public void 置写入模式(String content);
    
    /**
     * Takes no content and switches back from 置写入模式, so later scans report what the tag holds.
     */
    @SimpleFunction
  	public void 置读取模式();
    
	
}
