/*
 * Action with no arguments, which BaseLayout.onClick runs when its clickListener is set.
 */
package xyz.torrotra.shauwalk;

public interface OnClickAction
{
	void onAction();
}
