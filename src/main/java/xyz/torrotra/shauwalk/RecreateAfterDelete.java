/*
 * Confirm action that recreates whatever screen Chuangk1Activity.current holds when the alert is
 * confirmed.
 */
package xyz.torrotra.shauwalk;

final class RecreateAfterDelete implements ConfirmCallback
{

	@Override
	public final void onConfirm()
	{
		Chuangk1Activity.current.recreate();
	}
}
