/*
 * Confirm action that recreates the screen held in Chuangk1Activity.current at confirm time.
 */
package xyz.torrotra.shauwalk;

final class RecreateAfterStart implements ConfirmCallback
{

	@Override
	public final void onConfirm()
	{
		Chuangk1Activity.current.recreate();
	}


}
