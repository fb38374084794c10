/*
 * Shows a list of drawable resource ids as image rows and marks one as selected. setImages and
 * updateViews change the data or selection and then redraw every row. Each bound row shows a check
 * only when its id equals the selected id. Holders get the listener when they are created, so
 * setImageClickListener must run before rows are inflated.
 */
package com.renbetia.apps.maze.menu.fragments.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.renbetia.apps.maze.R

class ImageAdapter: RecyclerView.Adapter<ImageViewHolder>() {

    private var data: List<Int> = arrayListOf()
    private var currentSelected: Int? = null
    private var listener: ImageClickedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.image_item_view, parent, false), listener)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setImages(data: List<Int>, preSelectedImage: Int = -1) {
        // An empty list is ignored, so the previous images and selection stay.
        if (data.isEmpty()) return
        this.data = data
        currentSelected = if (preSelectedImage != -1) {
            // An id that is not in the list makes the selection null, so no row is checked.
            data.find { it == preSelectedImage }
        } else {
            data.getOrNull(0)
        }
        notifyDataSetChanged()
    }

    fun updateViews(imageRes: Int) {
        // Selecting the id that is already selected skips the redraw.
        if(currentSelected == null || imageRes != currentSelected) {
            currentSelected = imageRes
            notifyDataSetChanged()
        }
    }

    fun setImageClickListener(listener: ImageClickedListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        data.getOrNull(position)?.let {
            holder.setImage(it)
            holder.setChecked(it == currentSelected)
        }
    }

    interface ImageClickedListener {
        fun onImageClicked(@DrawableRes imageRes: Int)
    }
}
