/*
 * The general settings page shown inside SettingsDialog's pager. On view creation the auto-sound
 * checkbox is loaded from the stored preference, and each toggle is written at once. So the save
 * button writes nothing itself and only asks its listener to close the dialog.
 */
package com.renbetia.apps.maze.menu.fragments.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renbetia.apps.maze.databinding.GeneralSettingsFragmentViewBinding
import com.renbetia.apps.maze.helper.SharedPrefsHelper
import com.renbetia.apps.maze.menu.dialog.SubSettingsFragmentListener

class GeneralSettingsFragment : Fragment() {

    private var subSettingsDialogListener: SubSettingsFragmentListener? = null

    private lateinit var binding: GeneralSettingsFragmentViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GeneralSettingsFragmentViewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored state is applied before the change listener is attached, so loading it does
        // not trigger a redundant save.
        binding.autoSoundCheckBox.isChecked = SharedPrefsHelper.isAutoAudioEnabled(context)
        binding.autoSoundCheckBox.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefsHelper.saveSounOption(
                context,
                isChecked
            )
        }
        binding.buttonSave.setOnClickListener {
            // SettingsDialog registers itself here when it creates the page; with no listener the
            // click does nothing.
            if (subSettingsDialogListener != null) {
                subSettingsDialogListener!!.onSavedClicked()
            }
        }
    }

    fun setSubSettingsDialogListener(subSettingsDialogListener: SubSettingsFragmentListener) {
        this.subSettingsDialogListener = subSettingsDialogListener
    }

    companion object {
        fun newInstance(): GeneralSettingsFragment {
            return GeneralSettingsFragment()
        }
    }
}
