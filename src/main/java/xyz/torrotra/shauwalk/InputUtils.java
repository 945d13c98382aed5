/*
 * String helpers for input: a nested multi-round text encoding and a signed-integer check used
 * before parsing step counts.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * 描述： 输入内容的功能类
 */

public final class InputUtils extends AppUtils
{
	
	public InputUtils(Context context)
	{
		super(context);
	}
	
	/**
	 * StringBuffer.insert throws StringIndexOutOfBoundsException when the position is greater than
	 * the string length.
	 */
	private static String insertAt(String origin, String sub, int position)
	{
		StringBuffer sb = new StringBuffer(origin);
		sb.insert(position,sub);
		return sb.toString();
	}

	// encodes the text several times, inserting fixed markers between the rounds
	public static String buildCode(String str)
	{
		// The first encode runs once, "v3A" goes in at index 10, three more encodes follow, and
		// "A2WYVI3G" goes in at index 20; each encoded result must be long enough for its insert.
		return 
		insertAt(
			TextEncoder.encode(
				TextEncoder.encode(
					TextEncoder.encode(
						insertAt(
							TextEncoder.encode(str, "utf-8"),
							"v3A", 10), "utf-8"),"utf-8"),"utf-8"),
			"A2WYVI3G", 20);
	}
	
	public static boolean isInteger(String value)
    {
        // Accepts an optional sign followed by one or more digits: "+12" and "-7" match, while "",
        // "1.5" and "1 2" do not.
        return Pattern.compile("^[-\\+]?[\\d]+$").matcher(value).matches();
    }

}
