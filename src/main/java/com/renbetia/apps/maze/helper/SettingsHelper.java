/*
 * Reads and writes three boolean flags in the private "SETTINGS" shared-preferences file: menu
 * enabled, game finished once, and show end dialog. Each getter returns false for a null context,
 * and each setter does nothing for a null activity. Writes use apply, which updates the in-memory
 * values at once and writes to disk in the background.
 */
package com.renbetia.apps.maze.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SettingsHelper {
	
	private SettingsHelper() {}
	
	/**
	 * Returns false when the key was never written; Level3Screen sets it to true on reaching its
	 * goal.
	 */
	public static boolean isMenuEnabled(final Context context) {
		if (context != null) {
			SharedPreferences preferences = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
			return preferences.getBoolean("MENUENABLED", false);
		}
		return false;
	}
	
	public static void setMenuEnabled(final Activity activity, boolean menuEnabled) {
		if (activity != null) {
			SharedPreferences settings = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("MENUENABLED", menuEnabled);
			editor.apply();
		}
	}
	
	public static boolean wasGameFinishedOnce(final Context context) {
		if (context != null) {
			SharedPreferences preferences = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
			return preferences.getBoolean("game_finished", false);
		}
		return false;
	}
	
	public static void setGameFinishedOnce(final Activity activity, boolean gameFinished) {
		if (activity != null) {
			SharedPreferences settings = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("game_finished", gameFinished);
			editor.apply();
		}
	}
	
	/**
	 * Unlike the other getters, a missing key yields true, so the dialog shows until it is set to
	 * false; a null context still yields false.
	 */
	public static boolean showEndDialog(final Context context) {
		if (context != null) {
			SharedPreferences preferences = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
			return preferences.getBoolean("show_end_dialog", true);
		}
		return false;
	}
	
	public static void setshowEndDialog(final Activity activity, boolean showEndDialog) {
		if (activity != null) {
			SharedPreferences settings = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("show_end_dialog", showEndDialog);
			editor.apply();
		}
	}

}
