/*
 * Lets a rooted device switch off groups of preinstalled apps by renaming their .apk files in
 * /system/app to .bak through su, and renaming them back. Each of the four checkboxes stands for
 * one group, and one .bak file per group serves as its marker. filesStatus checks whether that
 * marker exists, both to set the boxes in onCreate and to refresh a box after its renames.
 * onCreate also starts a background remount of /system as read-write. Clicks run their root
 * commands on the UI thread, and each command waits for su to exit.
 */
package com.velvatix.huaweisettings;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.Log;

import java.io.File;

public class LiteApp extends PreferenceActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.lite_apps_atx);
		
		// Each box starts checked only if its group's marker .bak exists. The marker paths here
		// must match the ones checked at the end of each click branch, or a box would show one
		// state after a click and another after a restart.
		mMiui = (CheckBoxPreference) findPreference("miui");
		miuiEnabled = filesStatus("/system/app/CloudService.bak");
		mMiui.setChecked(miuiEnabled);
		
		mNetwork = (CheckBoxPreference) findPreference("network");
		networkEnabled = filesStatus("/system/app/GuardProvider.bak");
		mNetwork.setChecked(networkEnabled);
		
		mOther = (CheckBoxPreference) findPreference("other");
		otherEnabled = filesStatus("/system/app/Updater.bak");
        mOther.setChecked(otherEnabled);
		
		mGoogleFramework = (CheckBoxPreference) findPreference("gf");
		googleFrameworkEnabled = filesStatus("/system/app/GoogleServicesFramework.bak");
		mGoogleFramework.setChecked(googleFrameworkEnabled);
		
		// Each click branch remounts /system again before its renames, so this is not the only
		// remount. It runs off the UI thread, as su may wait for the user to grant root.
		new Thread(new Runnable() {
			public void run() {
				Rootcommands.runRootCommand("mount -o remount rw /system");
			}
		}).start();
		
		}
	
	  /**
	   * Returns whether the path exists and logs either result with the path as the message. A
	   * missing file, or one the app cannot see, gives false. For example, if
	   * /system/app/Updater.bak is present, the mOther box starts checked.
	   */
	  public static boolean filesStatus(String fileName) {   
		  File file = new File (fileName); 
		  boolean status;
		  if(!file.exists()) {
			  Log.i("File not exist:", fileName);
			  status = false;
		  } else {
			  Log.i("File exist:", fileName);
			  status = true;
		  }   
		return status;   
		  }

	/**
	 * These flags are set once in onCreate from the markers and are not updated on clicks; the
	 * boxes hold the current state.
	 */
	boolean googleFrameworkEnabled;
	boolean miuiEnabled;
	boolean networkEnabled;
	boolean otherEnabled;
	private CheckBoxPreference mGoogleFramework;
	private CheckBoxPreference mMiui;
	private CheckBoxPreference mNetwork;
	private CheckBoxPreference mOther; 

/**
 * The box has already toggled when this runs, so isChecked tells which way to move the files:
 * checked renames .apk to .bak, and unchecked renames .bak back to .apk.
 */
@SuppressWarnings("deprecation")
@Override
@Deprecated
public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {

	if (preference == mGoogleFramework) {
		if (mGoogleFramework.isChecked()) {
			// Each branch remounts again before renaming, because the background remount started
			// in onCreate may not have finished.
			Rootcommands.runRootCommand("mount -o remount rw /system");
			// Each result is ignored. A failed mv leaves the group partly renamed, and the remaining
			// commands still run; the box then shows the group's marker, as onCreate does.
			Rootcommands.runRootCommand("mv /system/app/GoogleServicesFramework.apk /system/app/GoogleServicesFramework.bak");
			Rootcommands.runRootCommand("mv /system/app/GmsCore.apk /system/app/GmsCore.bak");
			Rootcommands.runRootCommand("mv /system/app/GoogleFeedback.apk /system/app/GoogleFeedback.bak");
			Rootcommands.runRootCommand("mv /system/app/NetworkLocation.apk /system/app/NetworkLocation.bak");
			Rootcommands.runRootCommand("mv /system/app/GoogleBackupTransport.apk /system/app/GoogleBackupTransport.bak");
			Rootcommands.runRootCommand("mv /system/app/GoogleCalendarSyncAdapter.apk /system/app/GoogleCalendarSyncAdapter.bak");
			Rootcommands.runRootCommand("mv /system/app/GoogleContactsSyncAdapter.apk /system/app/GoogleContactsSyncAdapter.bak");
			Rootcommands.runRootCommand("mv /system/app/GoogleLoginService.apk /system/app/GoogleLoginService.bak");
			Rootcommands.runRootCommand("mv /system/app/GooglePartnerSetup.apk /system/app/GooglePartnerSetup.bak");
			Rootcommands.runRootCommand("mv /system/app/ChromeBookmarksSyncAdapter.apk /system/app/ChromeBookmarksSyncAdapter.bak");
		} else {
			// Restoring goes through the same ten names as disabling. A file added to one list
			// must be added to the other, or it would only ever be renamed in one direction.
			Rootcommands.runRootCommand("mount -o remount rw /system");
			Rootcommands.runRootCommand("mv /system/app/GoogleServicesFramework.bak /system/app/GoogleServicesFramework.apk");
			Rootcommands.runRootCommand("mv /system/app/GmsCore.bak /system/app/GmsCore.apk");
			Rootcommands.runRootCommand("mv /system/app/GoogleFeedback.bak /system/app/GoogleFeedback.apk");
			Rootcommands.runRootCommand("mv /system/app/NetworkLocation.bak /system/app/NetworkLocation.apk");
			Rootcommands.runRootCommand("mv /system/app/GoogleBackupTransport.bak /system/app/GoogleBackupTransport.apk");
			Rootcommands.runRootCommand("mv /system/app/GoogleCalendarSyncAdapter.bak /system/app/GoogleCalendarSyncAdapter.apk");
			Rootcommands.runRootCommand("mv /system/app/GoogleContactsSyncAdapter.bak /system/app/GoogleContactsSyncAdapter.apk");
			Rootcommands.runRootCommand("mv /system/app/GoogleLoginService.bak /system/app/GoogleLoginService.apk");
			Rootcommands.runRootCommand("mv /system/app/GooglePartnerSetup.bak /system/app/GooglePartnerSetup.apk");
			Rootcommands.runRootCommand("mv /system/app/ChromeBookmarksSyncAdapter.bak /system/app/ChromeBookmarksSyncAdapter.apk");

		}
		// If the first mv failed, GoogleServicesFramework.bak never appears, so the box goes back
		// to unchecked even though the user ticked it.
		mGoogleFramework.setChecked(filesStatus("/system/app/GoogleServicesFramework.bak"));
	}
	
	// The mMiui group has three files, with CloudService.bak as its marker.
	if (preference == mMiui) {
		if (mMiui.isChecked()) {
			Rootcommands.runRootCommand("mount -o remount rw /system");
			Rootcommands.runRootCommand("mv /system/app/CloudService.apk /system/app/CloudService.bak");
			Rootcommands.runRootCommand("mv /system/app/SuperMarket.apk /system/app/SuperMarket.bak");
			Rootcommands.runRootCommand("mv /system/app/XiaomiServiceFramework.apk /system/app/XiaomiServiceFramework.bak");
		} else {
			Rootcommands.runRootCommand("mount -o remount rw /system");
			Rootcommands.runRootCommand("mv /system/app/CloudService.bak /system/app/CloudService.apk");
			Rootcommands.runRootCommand("mv /system/app/SuperMarket.bak /system/app/SuperMarket.apk");
			Rootcommands.runRootCommand("mv /system/app/XiaomiServiceFramework.bak /system/app/XiaomiServiceFramework.apk");

		}
		mMiui.setChecked(filesStatus("/system/app/CloudService.bak"));
	}	
	
	if (preference == mNetwork) {
		if (mNetwork.isChecked()) {
			Rootcommands.runRootCommand("mount -o remount rw /system");
			Rootcommands.runRootCommand("mv /system/app/AntiSpam.apk /system/app/AntiSpam.bak");
			Rootcommands.runRootCommand("mv /system/app/GuardProvider.apk /system/app/GuardProvider.bak");
			Rootcommands.runRootCommand("mv /system/app/NetworkAssistant.apk /system/app/NetworkAssistant.bak");
		} else {
			Rootcommands.runRootCommand("mount -o remount rw /system");
			Rootcommands.runRootCommand("mv /system/app/AntiSpam.bak /system/app/AntiSpam.apk");
			Rootcommands.runRootCommand("mv /system/app/GuardProvider.bak /system/app/GuardProvider.apk");
			Rootcommands.runRootCommand("mv /system/app/NetworkAssistant.bak /system/app/NetworkAssistant.apk");

		}
		// GuardProvider is the middle rename. If AntiSpam moves but GuardProvider does not, the
		// box reads unchecked while AntiSpam.bak exists.
		mNetwork.setChecked(filesStatus("/system/app/GuardProvider.bak"));
	}	
	
	if (preference == mOther) {
		if (mOther.isChecked()) {
			Rootcommands.runRootCommand("mount -o remount rw /system");
			Rootcommands.runRootCommand("mv /system/app/BugReport.apk /system/app/BugReport.bak");
			Rootcommands.runRootCommand("mv /system/app/Backup.apk /system/app/Backup.bak");
			Rootcommands.runRootCommand("mv /system/app/Exchange.apk /system/app/Exchange.bak");
			Rootcommands.runRootCommand("mv /system/app/Updater.apk /system/app/Updater.bak");
		} else {
			Rootcommands.runRootCommand("mount -o remount rw /system");
			Rootcommands.runRootCommand("mv /system/app/BugReport.bak /system/app/BugReport.apk");
			Rootcommands.runRootCommand("mv /system/app/Backup.bak /system/app/Backup.apk");
			Rootcommands.runRootCommand("mv /system/app/Exchange.bak /system/app/Exchange.apk");
			Rootcommands.runRootCommand("mv /system/app/Updater.bak /system/app/Updater.apk");

		}
		// Updater is the last of four renames, so the box reads checked only if that final mv
		// succeeded, whatever happened to the three before it.
		mOther.setChecked(filesStatus("/system/app/Updater.bak"));
	}
	// Every click, including the four handled above, is passed on to the base class, and its
	// result is returned.
	return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
}
