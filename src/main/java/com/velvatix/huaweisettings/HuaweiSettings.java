/*
 * Shows two checkboxes from an XML preference screen and keeps each in step with a stored integer
 * setting: on_screen_keys through Settings.System and power_saving_on through SettingsEx.Systemex.
 * onCreate loads the screen and binds both boxes, then updateState copies the stored values into
 * them; a click writes the box's new state back as 1 or 0.
 */
package com.velvatix.huaweisettings;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.provider.SettingsEx;
import android.widget.Toast;

@SuppressWarnings("deprecation")
public class HuaweiSettings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.activity_huawei_settings);
		
		mNavigation = (CheckBoxPreference) findPreference("on_screen_keys");
		mPowerSave = (CheckBoxPreference) findPreference("power_saving_on");
		
		updateState();
	}

	private CheckBoxPreference mNavigation;
	private CheckBoxPreference mPowerSave;

	@Override
	@Deprecated
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		if (preference == mNavigation) {
			// The box has already toggled when this runs, so isChecked gives the state just
			// chosen.
			if (mNavigation.isChecked()) {
				Settings.System.putInt(getContentResolver(), "on_screen_keys", 1);
				Toast.makeText(getApplicationContext(), R.string.reboot_toast, Toast.LENGTH_LONG).show();
			} else {
				Settings.System.putInt(getContentResolver(), "on_screen_keys", 0);
				Toast.makeText(getApplicationContext(), R.string.reboot_toast, Toast.LENGTH_LONG).show();
			}
		} else if (preference == mPowerSave) {
			if (mPowerSave.isChecked()) {
				SettingsEx.Systemex.putInt(getContentResolver(), "power_saving_on", 1);
			} else {
				SettingsEx.Systemex.putInt(getContentResolver(), "power_saving_on", 0);
			}
		}
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	private void updateState() {
		// A missing setting falls back to 1, so each box starts checked until a 0 is stored; any
		// nonzero value counts as checked.
		mNavigation.setChecked(Settings.System.getInt(getContentResolver(), "on_screen_keys", 1) != 0);
		mPowerSave.setChecked(SettingsEx.Systemex.getInt(getContentResolver(), "power_saving_on", 1) != 0);
	}
}
