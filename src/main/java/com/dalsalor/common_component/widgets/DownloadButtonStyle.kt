/*
 * Styles a download progress button for a given status code by setting the status text, the text
 * colour, the progress bar's drawable and its progress value. Every branch sets all three bar and
 * text properties, so the result depends only on the arguments and never on what the views showed
 * before. Only statuses 1 and 7 show the caller's progress; each other status pins the bar at 0 or
 * 100.
 */
package com.dalsalor.common_component.widgets

import android.widget.ProgressBar
import android.widget.TextView
import com.dalsalor.buff.app.view.download.DownloadProgressButton
import com.dalsalor.common_component.R
import com.dalsalor.common_component.extension.getColor
import com.dalsalor.common_component.extension.getDrawableById

/**
 * Holds no fields, so the result of each call depends only on its arguments.
 */
class DownloadButtonStyle : DownloadProgressButton.OnCustomStyle {
    override fun custom(
        status: Int,
        progress: Int,
        progressBar: ProgressBar,
        tvStatus: TextView,
        text: CharSequence
    ) {
        // The text is set before the branch, so every status, including unlisted ones, shows the
        // caller's text unchanged.
        tvStatus.text = text
        // 按下载状态设置文字颜色、进度条样式和进度
        when (status) {
            // Status 1 and status 7 style the bar identically and pass the given progress through
            // as is.
            1 -> {
                tvStatus.setTextColor(getColor(R.color.text_black_dark))
                progressBar.progressDrawable =
                    getDrawableById(R.drawable.background_common_download_button_theme)
                progressBar.progress = progress
            }
            // Status 5 uses the same colour and error drawable as 14 and 15, and ignores the
            // progress argument by forcing 0.
            5 -> {
                tvStatus.setTextColor(getColor(R.color.color_fb5449))
                progressBar.progressDrawable =
                    getDrawableById(R.drawable.background_common_download_button_error)
                progressBar.progress = 0
            }
            // Status 6 and status 13 look the same: the theme drawable with an empty bar.
            6 -> {
                tvStatus.setTextColor(getColor(R.color.text_black_dark))
                progressBar.progressDrawable =
                    getDrawableById(R.drawable.background_common_download_button_theme)
                progressBar.progress = 0
            }
            7 -> {
                tvStatus.setTextColor(getColor(R.color.text_black_dark))
                progressBar.progressDrawable = getDrawableById(R.drawable.background_common_download_button_theme)
                progressBar.progress = progress
            }
            8 -> {
                //开始游戏
                tvStatus.setTextColor(getColor(R.color.color_36b449))
                progressBar.progressDrawable = getDrawableById(R.drawable.background_common_download_button_paly)
                // Progress is fixed at 100 whatever value was passed, and status 8 is the only
                // branch that uses the paly drawable and the color_36b449 text colour.
                progressBar.progress = 100
            }
            9 -> {
                tvStatus.setTextColor(getColor(R.color.text_black_dark))
                progressBar.progressDrawable =
                    getDrawableById(R.drawable.background_common_download_button_theme)
                progressBar.progress = 100
            }
            // Status 10 is the only branch that uses the reserve drawable and the color_828287
            // text.
            10 -> {
                tvStatus.setTextColor(getColor(R.color.color_828287))
                progressBar.progressDrawable =
                    getDrawableById(R.drawable.background_common_download_button_reserve)
                progressBar.progress = 0
            }
            13 -> {
                tvStatus.setTextColor(getColor(R.color.text_black_dark))
                progressBar.progressDrawable =
                    getDrawableById(R.drawable.background_common_download_button_theme)
                progressBar.progress = 0
            }
            14, 15 -> {
                tvStatus.setTextColor(getColor(R.color.color_fb5449))
                progressBar.progressDrawable =
                    getDrawableById(R.drawable.background_common_download_button_error)
                progressBar.progress = 0
            }
            else -> {
                // Any status without its own branch, for example 0, 2 or 11, looks the same as
                // status 9: the theme drawable at 100.
                tvStatus.setTextColor(getColor(R.color.text_black_dark))
                progressBar.progressDrawable =
                    getDrawableById(R.drawable.background_common_download_button_theme)
                progressBar.progress = 100
            }
        }
    }
}
