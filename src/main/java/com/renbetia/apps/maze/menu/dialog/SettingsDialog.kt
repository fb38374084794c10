/*
 * A full-screen dialog that holds two settings pages, premium and general, in a tabbed view pager.
 * onViewCreated creates each page fragment once and registers the dialog as its listener, so a
 * save click on either page dismisses the dialog. Dismissal then notifies the optional
 * SettingsDialogListener. The adapter returns the held fragment instances by position and takes
 * page titles from string resources.
 */
package com.renbetia.apps.maze.menu.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.renbetia.apps.maze.R
import com.renbetia.apps.maze.databinding.SettingsDialogViewBinding
import com.renbetia.apps.maze.menu.fragments.general.GeneralSettingsFragment
import com.renbetia.apps.maze.menu.fragments.premium.PremiumSettingsFragment

class SettingsDialog : DialogFragment(), SubSettingsFragmentListener {

    private lateinit var binding: SettingsDialogViewBinding
    private var pagerAdapter: ScreenSlidePagerAdapter? = null
    private var premiumSettingsFragment: PremiumSettingsFragment? = null
    private var generalSettingsFragment: GeneralSettingsFragment? = null
    private var listener: SettingsDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsDialogViewBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The size is set in onResume because the dialog window exists by then; MATCH_PARENT on
        // both axes makes the dialog fill the screen. dialog!! throws if the fragment is shown
        // without a dialog.
        dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The null checks keep the same page instances if the view is recreated while this
        // fragment lives, so they are not rebuilt or re-registered.
        if (premiumSettingsFragment == null) {
            premiumSettingsFragment = PremiumSettingsFragment.newInstance()
            premiumSettingsFragment?.setSubSettingsDialogListener(this)
        }
        if (generalSettingsFragment == null) {
            generalSettingsFragment = GeneralSettingsFragment.newInstance()
            generalSettingsFragment?.setSubSettingsDialogListener(this)
        }
        // The child fragment manager is used because the pages are nested inside this dialog
        // fragment, not the activity.
        pagerAdapter = ScreenSlidePagerAdapter(childFragmentManager)
        binding.settingsViewPager.adapter = pagerAdapter
        // The tabs take their labels from the adapter's getPageTitle, one tab per page.
        binding.tabLayout.setupWithViewPager(binding.settingsViewPager)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without a registered listener, dismissal has no further effect.
        if (listener != null) {
            listener!!.onSettingsDialogClosed()
        }
    }

    fun setSettingsDialogListener(listener: SettingsDialogListener) {
        this.listener = listener
    }

    override fun onSavedClicked() {
        dismiss()
    }

    private inner class ScreenSlidePagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return NUM_PAGES
        }

        /**
         * Position 0 gives the premium page and any other position the general page. This relies
         * on onViewCreated having created both, or the !! throws.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == POSITION_PREMIUM_FRAGMENT) {
                premiumSettingsFragment!!
            } else {
                generalSettingsFragment!!
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Positions beyond the two pages get an empty title.
            return when (position) {
                POSITION_PREMIUM_FRAGMENT -> getString(R.string.settings_tab_layout_title_premium)
                POSITION_GENERAL_FRAGMENT -> getString(R.string.settings_tab_layout_title_general)
                else -> ""
            }
        }
    }

    companion object {
        private const val NUM_PAGES = 2
        private const val POSITION_PREMIUM_FRAGMENT = 0
        private const val POSITION_GENERAL_FRAGMENT = 1

        @JvmStatic
        fun newInstance(): SettingsDialog {
            return SettingsDialog()
        }
    }
}
