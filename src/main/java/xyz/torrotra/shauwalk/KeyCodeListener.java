/*
 * Callback that tests an integer key code and returns a boolean.
 */
package xyz.torrotra.shauwalk;

public interface KeyCodeListener
{
	public boolean test(int code);
}
