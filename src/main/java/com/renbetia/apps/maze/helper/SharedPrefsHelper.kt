/*
 * Reads and writes the level, the auto-sound option and a chosen image id in the private SETTINGS
 * preferences file. Every method must use that same file name so writes and reads meet. Each
 * setter does nothing on a null context and commits asynchronously through apply. Each getter
 * falls back on a null context: level 1, sound off, image -1.
 */
package com.renbetia.apps.maze.helper

import android.content.Context
import com.renbetia.apps.maze.R
import kotlin.jvm.JvmStatic

object SharedPrefsHelper {
    private const val SOUND_ARG = "SOUND"
    private const val IMAGE_ARG = "IMAGE"
    private const val LEVEl_ARG = "LEVEL"

    @JvmStatic
    fun saveEndImage(context: Context?, imageRes: Int) {
        if (context != null) {
            val editor = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit()
            editor.putInt(IMAGE_ARG, imageRes)
            editor.apply()
        }
    }

    @JvmStatic
    fun getSavedImage(context: Context?): Int {
        if (context != null) {
            val preferences = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
            // The stored id, or prankimage3 when none is stored, is returned only if
            // ResourceHelper accepts it; otherwise the same drawable is looked up by name.
            return if (ResourceHelper.isResourceIdInResources(
                    context,
                    preferences.getInt(IMAGE_ARG, R.drawable.prankimage3)
                )
            ) {
                preferences.getInt(IMAGE_ARG, R.drawable.prankimage3)
            } else {
                // getIdentifier yields 0 if no drawable with this name exists in the package.
                context.resources.getIdentifier(
                    "prankimage3",
                    "drawable",
                    context.packageName
                )
            }
        }
        return -1
    }

    @JvmStatic
    fun saveLevel(context: Context?, level: Int) {
        if (context != null) {
            val editor = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit()
            editor.putInt(LEVEl_ARG, level)
            editor.apply()
        }
    }

    @JvmStatic
    fun getSavedLevel(context: Context?): Int {
        // A null context or missing key both give 1, so a fresh install starts at level 1.
        return context?.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
            ?.getInt(LEVEl_ARG, 1)
            ?: 1
    }

    @JvmStatic
    fun saveSounOption(context: Context?, autoSound: Boolean) {
        if (context != null) {
            val editor = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit()
            editor.putBoolean(SOUND_ARG, autoSound)
            editor.apply()
        }
    }

    @JvmStatic
    fun isAutoAudioEnabled(context: Context?): Boolean {
        return context?.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
            ?.getBoolean(SOUND_ARG, false)
            ?: false
    }
}
