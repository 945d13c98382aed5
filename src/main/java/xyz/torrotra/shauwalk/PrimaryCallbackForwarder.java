/*
 * Passes a value to the owner's fetchListener, if one is set when the value arrives.
 */
package xyz.torrotra.shauwalk;

public final class PrimaryCallbackForwarder implements StringListener
{
	private DataRequestWidget owner;
	
	public PrimaryCallbackForwarder(DataRequestWidget owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onValue(String value)
	{
		if (owner.fetchListener != null)
		{
			owner.fetchListener.onFetch(value);
		}
	}

	
}
