/*
 * Shows a dialog asking about automatic volume and saves the answer as a sound option through
 * SharedPrefsHelper, with true for accept and false for decline, then closes the dialog.
 */
package com.renbetia.apps.maze.helper

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.renbetia.apps.maze.R

import kotlin.jvm.JvmStatic

object AlertDialogHelper {
  @JvmStatic
  fun showAutoVolumeDialog(context: Context?) {
    // A null context makes the call do nothing, so no dialog appears and nothing is saved.
    if (context != null) {
      AlertDialog.Builder(context)
        .setTitle(context.resources.getText(R.string.auto_volume_dialog_title_ext))
        .setMessage(context.resources.getText(R.string.auto_volume_dialog_text))
        .setPositiveButton(R.string.auto_volume_dialog_accept_button_text,
          object: DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, which: Int) {
              // The preference is written before the dialog is cancelled.
              SharedPrefsHelper.saveSounOption(context, true)
              di.cancel()
            }
          })
        .setNegativeButton(R.string.auto_volume_dialog_decline_button_text,
          object: DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, which: Int) {
              // Declining stores false. Dismissing the dialog without a button triggers neither
              // listener, so nothing is saved.
              SharedPrefsHelper.saveSounOption(context, false)
              di.cancel()
            }
          })
        .setIcon(R.drawable.icon_info)
        .show()
    }
  }
}
