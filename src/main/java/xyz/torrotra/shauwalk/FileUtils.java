/*
 * Reads and writes whole files as text. readFile decodes all bytes in the given encoding, UTF-8 by
 * default, and gives "" for a missing file. writeFile stores the text as UTF-8 bytes.
 */
package xyz.torrotra.shauwalk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtils
{
	/** A file that does not exist reads as empty text. */
	public static String readFile(File file, String encoding) throws IOException
	{
		// An encoding name that Java does not know throws UnsupportedEncodingException, which is
		// an IOException.
		return exists(file) ? new String(Files.readAllBytes(file.toPath()), encoding) : "";
	}

	public static String readFile(File file) throws IOException
	{
		return readFile(file, "UTF-8");
	}

	public static void writeFile(File file, String text) throws IOException
	{
		// With no open options, the file is created or truncated, so earlier content is replaced.
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static boolean exists(File file)
	{
		return file.exists();
	}
}
