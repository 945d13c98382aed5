package xyz.torrotra.shauwalk;

final class RecreateActionThree implements ConfirmCallback
{

	@Override
	public final void onConfirm()
	{
		Chuangk1Activity.current.recreate();
	}


}
