package xyz.torrotra.shauwalk;

final class RecreateActionOne implements ConfirmCallback
{

	@Override
	public final void onConfirm()
	{
		Chuangk1Activity.current.recreate();
	}
}
