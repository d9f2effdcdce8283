/*
 * Saves an image by URL on a coroutine and shows a toast when the download starts.
 */
package com.dalsalor.game_component.ui.activities.image_reader

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.game_component.ui.activities.image_reader.helper.ImageReaderHelper
import kotlinx.coroutines.launch

class ImageReaderViewModel : BaseViewModel(){

    fun saveImage(url: String) {
        // viewModelScope cancels this job when the view model is cleared, so a save still in
        // progress when the screen is destroyed is abandoned.
        viewModelScope.launch {
            // The success toast appears only if saveImage got the image to save.
            ToastUtils.showToastOnApp("开始下载图片")
            if (ImageReaderHelper.saveImage(url)) {
                ToastUtils.showToastOnApp("保存成功")
            }
        }
    }
}
