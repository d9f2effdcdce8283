/*
 * Keeps the activity's currentItem and page counter in step with the pager, so page index 2 of 5
 * images shows "3/5".
 */
package com.dalsalor.game_component.ui.activities.image_reader

import androidx.viewpager2.widget.ViewPager2

class ImagePageChangeListener(private val activity: ImageReaderActivity): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        with(activity){
            currentItem = position
            dataBinding.run {
                leftText.text = "${currentItem+1}/${images.count()}"
            }
        }
    }
}
