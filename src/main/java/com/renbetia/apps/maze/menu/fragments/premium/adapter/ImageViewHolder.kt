/*
 * Binds one image row: it shows a drawable, shows or hides a check icon, and reports its stored id
 * to the listener when tapped.
 */
package com.renbetia.apps.maze.menu.fragments.premium.adapter

import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.renbetia.apps.maze.databinding.ImageItemViewBinding

class ImageViewHolder(itemView: View, var listener: ImageAdapter.ImageClickedListener?) : RecyclerView.ViewHolder(itemView) {
    private val binding = ImageItemViewBinding.bind(itemView)

    private var selected: Boolean = false
    /**
     * Stays -1 until setImage receives a non-null id, so a tap before that reports -1.
     */
    private var imageRes: Int = -1

    init {
        binding.clickContainer.setOnClickListener {
            listener?.onImageClicked(imageRes)
        }
    }

    fun setImage(@DrawableRes imageResource: Int?) {
        // A null id leaves both the shown image and the stored id unchanged.
        imageResource?.let {
            binding.image.setImageResource(it)
            imageRes = it
        }
    }

    private fun updateCheckIcon() {
        if (selected) {
            binding.iconCheck.visibility = View.VISIBLE
        } else {
            binding.iconCheck.visibility = View.GONE
        }
    }

    fun setChecked(checked: Boolean) {
        selected = checked
        updateCheckIcon()
    }
}
