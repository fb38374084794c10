/*
 * A settings page calls this when its save button is clicked; SettingsDialog responds by
 * dismissing itself.
 */
package com.renbetia.apps.maze.menu.dialog

interface SubSettingsFragmentListener {
    fun onSavedClicked()
}
