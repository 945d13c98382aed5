/*
 * Callback that receives the title of a chosen menu item.
 */
package xyz.torrotra.shauwalk;

public interface OnItemSelectedListener
{
	public void onItemSelected(String item);
}
