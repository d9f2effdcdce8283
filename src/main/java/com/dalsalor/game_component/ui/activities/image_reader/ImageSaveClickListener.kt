/*
 * Handles the save button. Taps within 400 ms of the last accepted one are dropped unless the view
 * is Checkable. The storage permission is requested first, and once it is granted the current
 * image is saved through the view model.
 */
package com.dalsalor.game_component.ui.activities.image_reader

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.dalsalor.common_component.utils.permission.Permission

class ImageSaveClickListener(private val view: TextView,private val activity: ImageReaderActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val timeMillis = System.currentTimeMillis()
        val isClickAgain = (timeMillis - view.getViewLongTag()) > 400
        val isCheckableView = view is Checkable
        if (isClickAgain || isCheckableView) {
            view.setViewLongTag(timeMillis)
            Permission.requestStoragePermission(activity){
                // If currentItem is out of range, the first image is used instead. For 3 images
                // and currentItem 5, images[0] is saved, and an empty list yields "".
                val path = activity.images.getOrNull(activity.currentItem)
                    ?: activity.images.getOrNull(0)
                    ?: ""
                activity.viewModel.saveImage(path)
            }
        }
    }
}
