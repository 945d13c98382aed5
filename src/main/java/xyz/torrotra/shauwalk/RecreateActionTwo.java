package xyz.torrotra.shauwalk;

final class RecreateActionTwo implements ConfirmCallback
{

	@Override
	public final void onConfirm()
	{
		Chuangk1Activity.current.recreate();
	}


}
