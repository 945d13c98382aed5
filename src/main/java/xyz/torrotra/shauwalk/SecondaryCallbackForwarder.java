/*
 * Passes a response to the owner's responseListener; DataRequestWidget.post uses it for every
 * request.
 */
package xyz.torrotra.shauwalk;

final class SecondaryCallbackForwarder implements StringListener
{
	private DataRequestWidget owner;
	
	SecondaryCallbackForwarder(DataRequestWidget owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onValue(String value)
	{
		if (owner.responseListener != null)
		{
			owner.responseListener.onResponse(value);
		}
	}

	
}
