/*
 * Robolectric tests for LiteApp that create empty app files under /system/app and open LiteApp
 * through the main screen's third entry. They check that each group's check box renames that
 * group's files between .apk and .bak. make and makeApps record each path they add in `made`,
 * newest first. The @After method deletes the recorded paths in that order, so files go before the
 * folders that hold them.
 */
package com.velvatix.huaweisettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs the real root commands, so it needs root, as CI has; it removes all it makes in /system. */
@RunWith(RobolectricTestRunner.class)
public class LiteAppTest {
	/**
	 * In each row, element 0 is the preference key and the rest are app base names. assertApps and
	 * copyOfRange start at index 1 to skip the key.
	 */
	private static final String[][] GROUPS = {
		{"gf", "GoogleServicesFramework", "GmsCore", "GoogleFeedback", "NetworkLocation", "GoogleBackupTransport",
			"GoogleCalendarSyncAdapter", "GoogleContactsSyncAdapter", "GoogleLoginService", "GooglePartnerSetup",
			"ChromeBookmarksSyncAdapter"},
		{"miui", "CloudService", "SuperMarket", "XiaomiServiceFramework"},
		{"network", "AntiSpam", "GuardProvider", "NetworkAssistant"},
		{"other", "BugReport", "Backup", "Exchange", "Updater"},
	};
	/**
	 * Insertion at the head makes deletion run in reverse creation order. File.delete fails on a
	 * folder that still holds files.
	 */
	private final List<File> made = new ArrayList<>();

	private void make(String path) throws IOException {
		File file = new File(path);
		// Paths that already existed are never recorded, so cleanup leaves them alone.
		if (!file.exists()) {
			made.add(0, file);
			// A trailing slash in the argument selects a folder instead of a file.
			if (path.endsWith("/")) {
				file.mkdir();
			} else {
				file.createNewFile();
			}
		}
	}

	private void makeApps(String... names) throws IOException {
		// The folders are made first, so they sit last in `made` and are removed after everything
		// inside them.
		make("/system/");
		make("/system/app/");
		for (String name : names) {
			// The .bak name is recorded without being created, so a file that LiteApp renames
			// during the test is still deleted afterwards.
			made.add(0, new File("/system/app/" + name + ".bak"));
			make("/system/app/" + name + ".apk");
		}
	}

	@After
	public void removeWhatWasMade() {
		for (File file : made) {
			file.delete();
		}
	}

	/** Opens LiteApp through the main screen's entry, as a tap on it does. */
	private static LiteApp open() {
		HuaweiSettings main = HuaweiSettingsTest.launch();
		// The entry is picked by position, index 2. Reordering the main screen's preferences would
		// open something else. Robolectric records the started intent instead of launching it.
		main.getPreferenceScreen().getPreference(2).performClick(main.getPreferenceScreen());
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Resolving through the package manager checks that the manifest maps the intent to
		// LiteApp.
		assertEquals(LiteApp.class.getName(),
				main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return Robolectric.buildActivity(LiteApp.class, intent).setup().get();
	}

	private static void assertApps(String suffix, String[] group) {
		for (int i = 1; i < group.length; i++) {
			// The file name is the failure message, so a failed check names the missing file.
			assertTrue(group[i] + suffix, new File("/system/app/" + group[i] + suffix).exists());
		}
	}

	@Test
	public void boxShowsWhetherTheGroupMarkerIsRenamed() throws IOException {
		// No .apk files are made. Only miui's first-listed app exists as .bak, so only the miui
		// box should come up checked.
		makeApps();
		make("/system/app/CloudService.bak");
		LiteApp activity = open();
		assertTrue(((CheckBoxPreference) activity.findPreference("miui")).isChecked());
		assertFalse(((CheckBoxPreference) activity.findPreference("other")).isChecked());
		assertFalse(((CheckBoxPreference) activity.findPreference("gf")).isChecked());
		assertFalse(((CheckBoxPreference) activity.findPreference("network")).isChecked());
	}

	@Test
	public void clickRenamesEachGroupToBakAndBack() throws IOException {
		for (String[] group : GROUPS) {
			// Every group's apps start as .apk. Each box then gets two clicks, and the files are
			// checked after each one.
			makeApps(Arrays.copyOfRange(group, 1, group.length));
		}
		LiteApp activity = open();
		for (String[] group : GROUPS) {
			CheckBoxPreference box = (CheckBoxPreference) activity.findPreference(group[0]);
			box.performClick(activity.getPreferenceScreen());
			assertApps(".bak", group);
			box.performClick(activity.getPreferenceScreen());
			assertApps(".apk", group);
		}
	}

	@Test
	public void missingMemberDoesNotStopTheRest() throws IOException {
		// SuperMarket is left out of the miui group. The click must still rename the other two, so
		// one missing file does not end the loop.
		makeApps("CloudService", "XiaomiServiceFramework");
		LiteApp activity = open();
		activity.findPreference("miui").performClick(activity.getPreferenceScreen());
		assertTrue(new File("/system/app/CloudService.bak").exists());
		assertTrue(new File("/system/app/XiaomiServiceFramework.bak").exists());
	}
}
