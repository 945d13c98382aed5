/*
 * Pull-parses an XML byte array and raises the 解析过程 event with a code for each step: 1 for
 * document start, 2 for a start tag, 3 for an end tag, and 4 after the end or after a parse or
 * read error. The getters read the shared parser at whatever event the loop last stopped on. After
 * a normal finish the parser is null, so they return an empty string or 0.
 */
package com.e4a.runtime.components.impl.android.xml;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLParserImpl extends ComponentImpl implements XMLParser {

	private XmlPullParser parser;
	private int eventType;

	/*
	 * 构造函数，初始化的时候被调用
	 */
	public XMLParserImpl(ComponentContainer container){
		super(container);
	}

	@Override
	public void 开始解析(byte[] bin, String 编码) {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();

			InputStream xml = new ByteArrayInputStream(bin);
			parser.setInput(xml, 编码);
			eventType = parser.getEventType();

			// Text, comments and other event types raise no event; the loop just advances past
			// them.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						解析过程(1);
						break;
					case XmlPullParser.START_TAG:
						解析过程(2);
						break;
					case XmlPullParser.END_TAG:
						解析过程(3);
						break;
					default:
						break;
				}

				eventType = parser.next();
			}
			解析过程(4);
			// Cleared only on the normal path; after an exception the parser stays set at the
			// failing position.
			parser = null;
		} catch (XmlPullParserException e) {
			解析过程(4);
		} catch (IOException e) {
			解析过程(4);
		}
	}

	@Override
	public void 解析过程(int 到达位置) {
		EventDispatcher.dispatchEvent(this, "解析过程", 到达位置);
	}

	@Override
	public String 取节点名称() {
		String 节点名称="";
		if( parser!=null){
			 节点名称=parser.getName();
			// getName gives null on non-tag events, which is turned into an empty string.
			if(节点名称==null) 节点名称="";
		}
		return 节点名称;
	}

	@Override
	public int 取属性个数() {
		int rtn=0;
		if( parser!=null){
			 rtn = parser.getAttributeCount();
		}
		return rtn;
	}

	@Override
	public String 取属性名称(int 属性索引) {
		String rtn="";
		if( parser!=null) {
			rtn=parser.getAttributeName(属性索引);
			if(rtn==null) rtn="";
		}
		return rtn;
	}

	@Override
	public String 取属性内容(int 属性索引) {
		String rtn="";
		if(parser!=null) {
			rtn=parser.getAttributeValue(属性索引);
			if(rtn==null) rtn="";
		}
		return rtn;
	}

	@Override
	public String 取节点内容() {
		String rtn="";
		try {
			if (parser != null) {
				// Advances the shared parser one event and reads that event's text, for example
				// moving from a start tag to its text content. The loop in 开始解析 then continues
				// from this new position.
				eventType = parser.next();
				rtn = parser.getText();
				if (rtn == null) rtn = "";
			}
		}catch (XmlPullParserException e){

		}catch (IOException e) {

		}
		return rtn;
	}

}
