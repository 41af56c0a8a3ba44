/*
 * Stand-in for the phone maker's firmware class android.provider.SettingsEx, which no registry
 * serves. It holds only the members the app calls. Systemex keeps its values through the
 * ContentResolver it is handed, in Settings.System, so what putInt stores getInt reads back.
 */
package android.provider;

import android.content.ContentResolver;

public final class SettingsEx {
	public static final class Systemex {
		public static boolean putInt(ContentResolver resolver, String name, int value) {
			return Settings.System.putInt(resolver, name, value);
		}

		public static int getInt(ContentResolver resolver, String name, int def) {
			return Settings.System.getInt(resolver, name, def);
		}
	}
}
