/*
 * Robolectric tests that start HuaweiSettings through the package's launcher intent and check its
 * two check boxes against stored settings. launch() is shared with LiteAppTest. click() toggles a
 * box as a tap would. Each test then reads the stored values back through Settings.System or
 * SettingsEx.Systemex, and checks ShadowToast to see whether a reboot message appeared.
 */
package com.velvatix.huaweisettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.provider.Settings;
import android.provider.SettingsEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HuaweiSettingsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = context.getContentResolver();

	/** Starts the app the way the launcher does. */
	static HuaweiSettings launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Resolving the launcher intent, then asserting its class, makes a manifest whose launcher
		// entry is not HuaweiSettings fail here, before any preference is looked at.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(HuaweiSettings.class.getName(), intent.getComponent().getClassName());
		// setup() drives the activity through create, start and resume, so the preference screen
		// exists when callers use findPreference.
		return Robolectric.buildActivity(HuaweiSettings.class, intent).setup().get();
	}

	/**
	 * performClick flips the box's checked state and runs its change listener, as a tap does. A
	 * key whose preference is not a CheckBoxPreference throws ClassCastException here.
	 */
	private static void click(HuaweiSettings activity, String key) {
		((CheckBoxPreference) activity.findPreference(key)).performClick(activity.getPreferenceScreen());
	}

	@Test
	public void mainScreenShowsStoredValuesAndChecksUnwrittenKeys() {
		HuaweiSettings fresh = launch();
		// Nothing is stored for either key yet, so both boxes coming up checked shows that a
		// missing value is read as on.
		assertTrue(((CheckBoxPreference) fresh.findPreference("on_screen_keys")).isChecked());
		assertTrue(((CheckBoxPreference) fresh.findPreference("power_saving_on")).isChecked());

		Settings.System.putInt(resolver, "on_screen_keys", 0);
		SettingsEx.Systemex.putInt(resolver, "power_saving_on", 0);
		// A second, new activity is built after the writes, so the check shows that values are
		// read when the screen is created.
		HuaweiSettings stored = launch();
		assertFalse(((CheckBoxPreference) stored.findPreference("on_screen_keys")).isChecked());
		assertFalse(((CheckBoxPreference) stored.findPreference("power_saving_on")).isChecked());
	}

	@Test
	public void navigationKeysClickStoresValueAndShowsRebootToast() {
		HuaweiSettings activity = launch();
		click(activity, "on_screen_keys");
		// The box starts checked, so the first click stores 0. The default of -1 tells "never
		// written" apart from both real values.
		assertEquals(0, Settings.System.getInt(resolver, "on_screen_keys", -1));
		assertEquals(context.getString(R.string.reboot_toast), ShadowToast.getTextOfLatestToast());

		// Clearing the recorded toasts keeps the next assertion from passing on the toast left
		// over from the first click.
		ShadowToast.reset();
		click(activity, "on_screen_keys");
		assertEquals(1, Settings.System.getInt(resolver, "on_screen_keys", -1));
		assertEquals(context.getString(R.string.reboot_toast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void powerSavingClickStoresValueWithoutToast() {
		HuaweiSettings activity = launch();
		click(activity, "power_saving_on");
		assertEquals(0, SettingsEx.Systemex.getInt(resolver, "power_saving_on", -1));
		click(activity, "power_saving_on");
		assertEquals(1, SettingsEx.Systemex.getInt(resolver, "power_saving_on", -1));
		// After two clicks there must be no toast at all, unlike the navigation-keys box.
		assertNull(ShadowToast.getLatestToast());
	}
}
