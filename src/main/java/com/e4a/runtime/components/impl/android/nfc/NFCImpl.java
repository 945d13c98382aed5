/*
 * Implements the NFC component on top of Android foreground dispatch. 初始化 checks for an enabled
 * adapter and, only when it finds one, registers this object for the activity's resume and
 * new-intent callbacks and builds the pending intent, filter and tech lists that onResume passes
 * to enableForegroundDispatch. Each tag intent with a tech- or tag-discovered action then reaches
 * onNewIntent, which reports the card number and, depending on the flags set by 置读取模式 or 置写入模式,
 * either reports the first NDEF record's payload or writes writeContent to the tag. Every outcome,
 * write errors included, reaches the app as a 读取到卡号 or 读取到信息 event.
 */
package com.e4a.runtime.components.impl.android.nfc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.os.Parcelable;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.io.IOException;
import java.math.BigInteger;

public class NFCImpl extends ComponentImpl implements NFC, mainActivity.OnResumeListener,mainActivity.OnNewIntentListener{

	/**
	 * These four fields are filled only on the path of 初始化 that returns 3, which is also the only
	 * path that registers the callbacks that read them.
	 */
	private NfcAdapter nfc;
	private PendingIntent pendingIntent; 
	private IntentFilter[] mFilters; 
	private String[][] mTechLists;
	/**
	 * Holds the activity context from mainActivity, which is used to get the adapter and to build
	 * the pending intent.
	 */
	Context main;
	private boolean isFirst = true; //判断是不是第一次进入页面	
	/**
	 * Both flags start false, so until a mode is chosen a scan reports only the card number.
	 */
	private boolean read = false;//读取
	private boolean write = false;//向NFC标签写入信息
    /**
     * Stays null until 置写入模式 runs; an empty string makes getNoteAsNdef return null.
     */
    private String writeContent = null;
	
	public NFCImpl(ComponentContainer container) {
		super(container);
        main = mainActivity.getContext();
	}

   public int 初始化(){
	   int state = 1;
	   // An older SDK or a device with no adapter leaves state at 1, while 2 means an adapter
	   // exists but is turned off.
	   if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) { 
           nfc = NfcAdapter.getDefaultAdapter(main);
           if (nfc != null) {
           	if(!nfc.isEnabled()){
           		state = 2;  //没有打开NFC提示
           	} else{
            
                // Listeners are added only when NFC is enabled, so after a result of 1 or 2 the
                // component never receives tags.
                mainActivity.getContext().addOnResumeListener(this);
                mainActivity.getContext().addOnNewIntentListener(this);

                // SINGLE_TOP aimed at the activity's own class makes a scanned tag reach the
                // running instance through onNewIntent instead of starting a new one.
                pendingIntent = PendingIntent.getActivity(
                        main, 0, new Intent(main, main.getClass())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
                 IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
                              ndef.addCategory("*/*"); //只处理所有类型的数据 
                // A tag matches the tech lists when it supports every technology in any one inner
                // array, so MifareClassic alone or NfcA alone is enough.
                mFilters = new IntentFilter[] { ndef};
                // 设置过滤的技术，也就是你只想要哪一类型的标签
                mTechLists = new String[][] { new String[] { MifareClassic.class.getName() },
                       new String[] { NfcA.class.getName() } };
                
                state = 3;
            } 
           }
           }
	   
	   return  state;
	}
	
	public void onResume() {
		// Foreground dispatch has to be enabled again on every resume, so this runs each time
		// rather than once in 初始化.
		nfc.enableForegroundDispatch(mainActivity.getContext(), pendingIntent, mFilters,
                mTechLists);
		// Only on the first resume, and only if the app was launched by a tech-discovered intent,
		// is that intent's payload reported; this step ignores the read and write flags and
		// reports no card number.
		if (isFirst) {
	        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(u5e94u7528u64cdu4f5c.获取启动参数().getAction())) {

                String info = processIntent(u5e94u7528u64cdu4f5c.获取启动参数());
                读取到信息(info);
            }
            isFirst = false;
			
			
		}
	}
	
	/**
	 * Write mode is cleared at the same time, and since only these two setters touch the flags,
	 * read and write are never both true.
	 */
	@Override
	public void 置读取模式(){
		read = true;
		write = false;
	}
	
	@Override
	public void 置写入模式(String content) {
		// The content is stored here and becomes an NDEF message only when the next tag arrives.
		writeContent = content;
		read = false;
		write = true;
	}
	
	   public void onNewIntent(Intent intent) {

        // Both discovered actions are accepted, and any other intent reaching the activity is
        // ignored.
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())||NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
        	//读到此卡的卡号
        	getTagInfo(intent);
            //读到标签保存的信息
        	if(read && !write){
        	 String info = processIntent(intent);      
             读取到信息(info);
        	}
            // Every tag scanned in write mode is written, so one 置写入模式 call puts the same content
            // on each tag until the mode changes.
            if(write && !read){
            	//获取标签Tag
                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);   
                NdefMessage ndefMessage=getNoteAsNdef();
                if(ndefMessage!=null){
                	writeTag(ndefMessage, tag); //标签写入信息
                }else{
                	// An empty writeContent is reported as a prompt through 读取到信息, the same event
                	// that carries tag data.
                	读取到信息("请输入您要写入标签的信息");   
                }
            }
        }
    }
	
   //读取到卡号
	private void getTagInfo(Intent intent) {
		// 获取Tag实例
		Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		
      //此处cardNo返回的是当前读取到的标签卡号
      BigInteger cardNo = new BigInteger(flipHexStr(ByteArrayToHexString(tag.getId())) ,16 );//原始卡号(NFC)
      // For ID bytes 04 A1 B2 C3 the hex is "04A1B2C3", reversed to "C3B2A104", and reported as
      // "3283263748". An identifier of any length fits.
      读取到卡号(cardNo.toString());
	}

     /**
      * Passes the event name as a string spelled the same as the method declared in NFC.
      */
     public void 读取到卡号(String 卡片ID){
		EventDispatcher.dispatchEvent(this, "读取到卡号",卡片ID);
	}
     //按字节翻转16进制字符串
     private String flipHexStr(String hexStr) {
                  //原始数据的下标
             int start = 0;
         
             //flipedStr是完成翻转的16进制的String，字节顺序与hexStr相反
             String flipedStr = "";
         
             //flip hex string
             for (int i = start; i <= hexStr.length() - 2; i += 2) {
                 //每次取2位16进制数，字符反转后，追加在flipedStr的末尾
                 flipedStr = flipedStr + (new StringBuilder(hexStr.substring(i, i + 2))).reverse();
             }
         
             // Reversing each pair and then the whole string keeps every pair intact but reverses
             // their order, so "04A1B2C3" becomes "401A2B3C" and then "C3B2A104". The loop would
             // drop a trailing odd character, but ByteArrayToHexString always returns an even
             // length.
             flipedStr =(new StringBuilder(flipedStr)).reverse().toString();
         
             return flipedStr;
     }

     /**
      * Each byte is masked to 0..255 so that negative Java bytes print correctly: (byte)0xA1 is
      * -95, becomes 161, and gives "A" then "1". The output is upper case with two characters per
      * byte, and an empty array gives "".
      */
     public String ByteArrayToHexString(byte [] inarray) {
    		 int i, j, in;
    		 String [] hex = {"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};
    		 String out= "";
    		 for(j = 0 ; j < inarray.length ; ++j) {
    		 in = inarray[j] & 0xff;
    		 i = (in >> 4 ) & 0x0f;
    		 out += hex[i];
    		 i = in & 0x0f;
    		 out += hex[i];
    		 }
    		 return out;
    }
	
   
    /**
     * 从要写入的文本创建ndef MIME记录
     *
     *@return NdefMessage
     */
    
    private NdefMessage getNoteAsNdef() {
    	 NdefMessage msg = null;
    	 // Write mode is set only by 置写入模式, which also sets writeContent before this runs.
    	 if(writeContent.equals("")){
    		 return msg=null;
    	 }else{
    	       // getBytes uses the platform default charset, as does the String constructor in
    	       // processIntent, so the text comes back unchanged when read on the same device.
    	       byte[] textBytes = writeContent.getBytes();
    	       byte[] MIMEBytes = "text/plain".getBytes();
    	       // This is a text/plain MIME record with an empty id whose payload is the raw text
    	       // bytes, so processIntent returns exactly what was written.
    	       NdefRecord mimeRecord = new NdefRecord(NdefRecord.TNF_MIME_MEDIA,MIMEBytes,new byte[0], textBytes);
    	       msg = new NdefMessage(new NdefRecord[] { mimeRecord });
    	 }
         return msg;
    }
	
	/**
	 * 解析intent中的recode信息
	 * 
	 * @param intent
	 */
	public String processIntent( Intent intent) {
	        // 得到信息
	        Parcelable[] rawmsgs = intent
	                .getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
	  
	        // Only the first record of the first message is returned. A tag without NDEF messages
	        // (blank or not NDEF) gives "".
	        if (rawmsgs == null) {
	        	return "";
	        }
	        NdefMessage msg = (NdefMessage) rawmsgs[0];
	        NdefRecord[] records = msg.getRecords();
	        // The payload is turned into text whatever the record type is, with no type check.
	        return new String(records[0].getPayload());
	
	} 
	
	public void 读取到信息(String 信息){			
		EventDispatcher.dispatchEvent(this, "读取到信息",信息);
		
	}
	
	  /**
     * 把标签写入信息
     *
     * @param message 信息
     * @param tag 标签
     * @return 是否写入成功
     */
   //标签写入信息
	 boolean writeTag(NdefMessage message, Tag tag) {
		  // The size of the whole serialized message is compared with getMaxSize, the tag's NDEF
		  // capacity in bytes.
		  int size = message.toByteArray().length;
		        // The connected tag technology is closed when the write ends, whichever way it ends.
		        try (Ndef ndef = Ndef.get(tag)) {
		            // Ndef.get returns null for a tag without NDEF support; try-with-resources
		            // accepts a null resource and skips closing it, so the else branch can run.
		            if (ndef != null) {
		                ndef.connect();
		  
		                if (!ndef.isWritable()) {
		                    读取到信息("标签不允许写入");
		                    return false;
		                }
		                if (ndef.getMaxSize() < size) {
		                    读取到信息("写入信息超出容量");
		                    return false;
		                }
		                ndef.writeNdefMessage(message);                
		                读取到信息("写入信息成功");
		                return true;
		            } else {
		                // A tag that can be formatted is formatted and written in a single step.
		                NdefFormatable format = NdefFormatable.get(tag);
		                if (format != null) {
		                    try (format) {
		                        format.connect();
		                        // format can also throw FormatException, which the inner
		                        // IOException catch does not handle, so it reaches the outer catch
		                        // and is reported as a general write failure.
		                        format.format(message);
		                        读取到信息("格式化标签并且写入信息");
		                        return true;
		                    } catch (IOException e) {
		                    	读取到信息("格式化标签失败");
		                        return false;
		                    }
		                } else {
		                	读取到信息("标签不支持NDEF");
		                    return false;
		                }
		            }
		        } catch (Exception e) {
		        	// Any other failure, such as an IOException from connect or writeNdefMessage,
		        	// ends here. onNewIntent ignores the boolean result, so callers learn the
		        	// outcome only from the 读取到信息 text.
		        	读取到信息("写入信息失败");
		            return false;
		        }
		   }

	
}
