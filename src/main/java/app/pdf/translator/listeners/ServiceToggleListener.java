/*
 * Checked-change handler for the settings switch that stops or starts a service and stores the
 * switch state under preference_service_on_air_key. Turning it off stops the service and then
 * saves false. Turning it on from API 23 without overlay permission unchecks the switch and opens
 * the system overlay-permission screen instead. Otherwise it saves true and starts the service.
 */
package app.pdf.translator.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.lorleria.pdf.translator.tools.zone.Shining_Setting_Activity;

public class ServiceToggleListener implements CompoundButton.OnCheckedChangeListener
{
	public final Shining_Setting_Activity activity;

	public ServiceToggleListener(Shining_Setting_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton switchButton, boolean isChecked)
	{
		if (isChecked == false)
		{
			Shining_Setting_Activity.invokeStopService(activity);
			SharedPreferences.Editor editor = Shining_Setting_Activity.getPrefs(activity).edit();
			editor.putBoolean("preference_service_on_air_key", isChecked);
			editor.apply();
		}
		else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !Settings.canDrawOverlays(activity))
		{
			// ask for the overlay permission first
			Shining_Setting_Activity.getServiceSwitch(activity).setChecked(false);
			// Request code 2084 marks this request when its result comes back to the settings
			// activity. The service is not started on this path.
			activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), 2084);
		}
		else
		{
			SharedPreferences.Editor editor = Shining_Setting_Activity.getPrefs(activity).edit();
			editor.putBoolean("preference_service_on_air_key", isChecked);
			editor.apply();
			// On this path the preference is saved before the service starts; the off path stops
			// the service first and saves afterwards.
			Shining_Setting_Activity.invokeStartService(activity);
		}
	}
}
