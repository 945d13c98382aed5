package xyz.torrotra.shauwalk;

public interface OnSelectListener
{
	void onSelect(String selector);
}
