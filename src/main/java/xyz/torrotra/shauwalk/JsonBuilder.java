/*
 * Wraps an org.json JSONObject with getters that do not throw. Missing or mistyped names give "",
 * 0 or false through the opt methods. getObject gives an empty wrapper when there is no nested
 * object. put prints a JSONException instead of passing it on.
 */
package xyz.torrotra.shauwalk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBuilder extends AppUtils
{
	public JSONObject json = new JSONObject();

	public JsonBuilder()
	{
		super();
	}

	public JsonBuilder(String text)
	{
		super();
		parse(text);
	}

	public JsonBuilder(Context context)
	{
		super(context);
	}

	private JsonBuilder(JSONObject json)
	{
		super();
		this.json = json;
	}

	/** Text that is not a JSON object reads as an empty one. */
	public void parse(String text)
	{
		try
		{
			json = new JSONObject(text);
		}
		catch (JSONException | NullPointerException e)
		{
			// Null text also lands here and leaves an empty object.
			json = new JSONObject();
		}
	}

	public void put(String name, Object value)
	{
		try
		{
			// A null name or a NaN or infinite number throws JSONException, which is printed and
			// leaves the object unchanged. A null value removes the name.
			json.put(name, value);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	public String getString(String name)
	{
		return json.optString(name);
	}

	public int getInt(String name)
	{
		// Numeric text is converted too: {"code":"200"} gives 200. A missing or non-numeric value
		// gives 0.
		return json.optInt(name);
	}

	public boolean getBoolean(String name)
	{
		return json.optBoolean(name);
	}

	public JsonBuilder getObject(String name)
	{
		JSONObject object = json.optJSONObject(name);
		// The result wraps the stored nested object itself, so put on it also changes this object.
		// A missing or non-object value gets a fresh empty object with no such link.
		return new JsonBuilder(object == null ? new JSONObject() : object);
	}
}
