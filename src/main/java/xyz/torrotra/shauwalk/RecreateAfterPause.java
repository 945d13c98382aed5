/*
 * Confirm action that recreates the screen in Chuangk1Activity.current, read at the moment the
 * alert is confirmed.
 */
package xyz.torrotra.shauwalk;

final class RecreateAfterPause implements ConfirmCallback
{

	@Override
	public final void onConfirm()
	{
		Chuangk1Activity.current.recreate();
	}


}
