/*
 * Base for the app's screens. onCreate records the screen in the static current, shows the view
 * that the subclass's buildLayout returns, then runs the onPrepare and bindListeners hooks.
 * onResume records the screen in current again. It also gives screens helpers to request runtime
 * permissions, show alert dialogs and short toasts, and start another screen by its class.
 */
package xyz.torrotra.shauwalk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends Activity
{
	/** The screen in front. */
	public static BaseActivity current;
	public UpdateListener updateListener;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before buildLayout runs, so the layout and both hooks already see this screen as
		// current.
		current = this;
		setContentView(buildLayout().getView());
		// Both hooks run after the content view is set, onPrepare before bindListeners. Both are
		// empty here and left to subclasses.
		onPrepare();
		bindListeners();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Set again because returning to an existing screen does not call onCreate. Without this,
		// current would stay on the screen created last.
		current = this;
	}

	public abstract BaseLayout buildLayout();

	public void onPrepare()
	{
	}

	public void bindListeners()
	{
	}

	/** Asks for each permission of the manifest that is not granted yet. */
	public void checkPermissions()
	{
		try
		{
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
			List<String> missing = new ArrayList<>();
			// requestedPermissions is null when the manifest declares no permissions, and then
			// nothing is asked.
			if (info.requestedPermissions != null)
			{
				for (String permission : info.requestedPermissions)
				{
					// checkSelfPermission and requestPermissions exist from API level 23 on.
					if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
					{
						missing.add(permission);
					}
				}
			}
			if (!missing.isEmpty())
			{
				// All missing permissions go into one request, with request code 1.
				requestPermissions(missing.toArray(new String[0]), 1);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// Reached only if the package manager cannot find this app's own package. Nothing is
			// requested then.
			e.printStackTrace();
		}
	}

	/** The screens keep their settings in files that they read themselves. */
	public void loadSettings()
	{
	}

	public void showAlert(String title, String message)
	{
		new AlertDialogHelper(this, title, message, "关闭").show();
	}

	public void showMessage(String text)
	{
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void openActivity(Activity target)
	{
		// Only the target's class is used. Android builds a fresh instance of it, and the object
		// passed in is never shown.
		startActivity(new Intent(this, target.getClass()));
	}
}
