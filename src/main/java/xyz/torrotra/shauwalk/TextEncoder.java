package xyz.torrotra.shauwalk;

import java.nio.charset.Charset;
import java.util.Base64;

public final class TextEncoder
{
	/** Base64 of the text's bytes in that charset, without line breaks. */
	public static String encode(String text, String charset)
	{
		return Base64.getEncoder().encodeToString(text.getBytes(Charset.forName(charset)));
	}
}
