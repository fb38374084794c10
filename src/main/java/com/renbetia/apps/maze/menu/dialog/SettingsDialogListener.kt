/*
 * SettingsDialog calls this callback from onDismiss once the dialog has closed.
 */
package com.renbetia.apps.maze.menu.dialog

interface SettingsDialogListener {
    fun onSettingsDialogClosed()
}
