/*
 * Callback with no arguments. BaseLayout holds one as longClickListener, and LongClickListener
 * calls it on a long press.
 */
package xyz.torrotra.shauwalk;

public interface ClickAction
{
	void onClick();
}
