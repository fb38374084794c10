/*
 * Shows a settings screen where a level from 1 to 3 and an end image are picked and saved to
 * shared preferences at once, with that content hidden until a rewarded video unlocks it. On view
 * creation the fragment subscribes to the advertising singleton's rewarded-video state stream,
 * then unlocks the content straight away if the video failed to load or a reward was already
 * earned this session. Unlock taps request the ad and set a flag so that a later VIDEO_LOADED
 * event shows it, while REWARDED or FAILED_TO_LOAD events reveal the content. The subscription
 * lasts from onViewCreated until onDestroyView disposes it.
 */
package com.renbetia.apps.maze.menu.fragments.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbetia.apps.maze.R
import com.renbetia.apps.maze.advertising.MazeAdvertising
import com.renbetia.apps.maze.advertising.listener.RewardedVideoState
import com.renbetia.apps.maze.common.helper.ImageHelper
import com.renbetia.apps.maze.databinding.PremiumSettingsFragmentBinding
import com.renbetia.apps.maze.helper.SharedPrefsHelper
import com.renbetia.apps.maze.menu.dialog.SubSettingsFragmentListener
import com.renbetia.apps.maze.menu.fragments.premium.adapter.ImageAdapter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PremiumSettingsFragment : Fragment(), ImageAdapter.ImageClickedListener {
    companion object {
        fun newInstance(): PremiumSettingsFragment {
            return PremiumSettingsFragment()
        }
    }

    private lateinit var binding: PremiumSettingsFragmentBinding
    private var subSettingsDialogListener: SubSettingsFragmentListener? = null
    private var imageAdapter: ImageAdapter? = null
    private var disposable: Disposable? = null
    /**
     * Set by every unlock tap and cleared only by a CANCELED event; while it is true, each
     * VIDEO_LOADED event shows the ad again.
     */
    private var wasVideoButtonClicked = false
    /**
     * Mirrors the last value passed to showPremiumContent, so the whole-view tap stops requesting
     * ads once the content is open.
     */
    private var isPremiumContentShown = false

    /**
     * Kept on the fragment rather than the view, so it survives view recreation and is reloaded
     * only when null or empty.
     */
    private var imageList: ArrayList<Int>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PremiumSettingsFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribes before the initial check, so later state changes update this view while the
        // current state is read directly below.
        listenToRewaredVideo()

        var rewardedVideoLocked = true
        // Either condition unlocks the content: for example, a FAILED_TO_LOAD state sets
        // rewardedVideoLocked to false, and showPremiumContent(true) runs without any video.
        if (MazeAdvertising.getInstance().getCurrenState() == RewardedVideoState.FAILED_TO_LOAD  ||  MazeAdvertising.getInstance().wasRewardedThisSession()) {
            rewardedVideoLocked = false
        }

        // When locked, only contentContainer is hidden, and the lock container and progress bar
        // keep their layout visibility.
        showPremiumContent(!rewardedVideoLocked)

        // A saved level outside 1 to 3 leaves every button unchecked. The buttons are checked
        // before the change listener below is attached, so restoring them does not write to
        // preferences again.
        when (SharedPrefsHelper.getSavedLevel(context)) {
            1 -> binding.radioButton1.isChecked = true
            2 -> binding.radioButton2.isChecked = true
            3 -> binding.radioButton3.isChecked = true
        }

        // instantiate only if null
        if (imageAdapter == null) {
            imageAdapter = ImageAdapter()
        }

        // instantiate only if null or empty
        if (imageList == null || imageList!!.isEmpty()) {
            imageList = ImageHelper.getDrawableList(context)
        }

        // The saved end image is passed with the list, so the adapter starts from the stored
        // choice.
        imageAdapter?.setImages(imageList!!, SharedPrefsHelper.getSavedImage(context))
        imageAdapter?.setImageClickListener(this)
        binding.imageRecyclerView.adapter = imageAdapter
        binding.imageRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)


        // Each change is saved to preferences immediately, and the save button below only notifies
        // the dialog listener.
        binding.radioButtonGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.radioButton1.id -> SharedPrefsHelper.saveLevel(context, 1)
                binding.radioButton2.id -> SharedPrefsHelper.saveLevel(context, 2)
                binding.radioButton3.id -> SharedPrefsHelper.saveLevel(context, 3)
            }
        }

        binding.buttonSave.setOnClickListener {
            subSettingsDialogListener?.onSavedClicked()
        }

        binding.lockIcon.setOnClickListener {
            MazeAdvertising.getInstance().showRewardedVideoAd()
            wasVideoButtonClicked = true
        }

        binding.buttonUnlock.setOnClickListener {
            MazeAdvertising.getInstance().showRewardedVideoAd()
            wasVideoButtonClicked = true
        }

        // Taps on the whole view request the ad only while the content is locked.
        binding.wholeView.setOnClickListener {
            if (!isPremiumContentShown) {
                MazeAdvertising.getInstance().showRewardedVideoAd()
                wasVideoButtonClicked = true
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Disposing ends the stream before the binding is replaced, so onNext never updates views
        // from the destroyed layout.
        disposable?.dispose()
        disposable = null
    }

    fun setSubSettingsDialogListener(subSettingsDialogListener: SubSettingsFragmentListener) {
        this.subSettingsDialogListener = subSettingsDialogListener
    }

    /**
     * Showing also hides the lock and the progress bar, while hiding changes only the content
     * container.
     */
    private fun showPremiumContent(show: Boolean) {
        if (show) {
            binding.contentContainer.visibility = View.VISIBLE
            binding.lockContainer.visibility = View.GONE
            binding.videoLoadingProgressBar.visibility = View.GONE

        } else {
            binding.contentContainer.visibility = View.GONE
        }

        isPremiumContentShown = show
    }


    /**
     * Marks the image in the adapter first, then stores it as the saved end image.
     */
    override fun onImageClicked(imageRes: Int) {
        imageAdapter?.updateViews(imageRes)

        SharedPrefsHelper.saveEndImage(context, imageRes)
    }

    private fun listenToRewaredVideo() {
        // Drops any earlier subscription, so recreating the view does not stack several observers
        // on the same stream.
        disposable?.dispose()

        MazeAdvertising.getInstance().listenToRewardedVideo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RewardedVideoState> {
                override fun onSubscribe(d: Disposable) {
                    // The handle is kept here because subscribing with an Observer returns nothing
                    // to store.
                    disposable = d
                }

                override fun onNext(state: RewardedVideoState) {

                    when (state) {
                        RewardedVideoState.VIDEO_IS_LOADING -> {
                            binding.videoLoadingProgressBar.visibility = View.VISIBLE

                            Toast.makeText(
                                context,
                                getString(R.string.premium_settings_video_loading_toast),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        RewardedVideoState.REWARDED -> showPremiumContent(true)

                        RewardedVideoState.FAILED_TO_LOAD -> showPremiumContent(true)

                        // An ad requested before it finished loading is shown as soon as loading
                        // completes.
                        RewardedVideoState.VIDEO_LOADED -> {
                            // If the user clicked on the unlock buttons
                            if (wasVideoButtonClicked) {
                                MazeAdvertising.getInstance().showRewardedVideoAd()
                            }
                        }

                        RewardedVideoState.CANCELED -> {
                            // Clearing the flag stops a later load from showing the ad without a
                            // new tap.
                            wasVideoButtonClicked = false
                            binding.videoLoadingProgressBar.visibility = View.GONE

                            Toast.makeText(
                                context,
                                getString(R.string.premium_settings_toast_video_canceled),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        else -> {
                        }
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }
}
