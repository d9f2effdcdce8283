/*
 * Provides shared SimpleDateFormat instances with fixed patterns and the China locale, so callers
 * format dates consistently without building their own formatters.
 */
package com.dalsalor.common_component.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {

    /**
     * 时间格式 yyyy-MM-dd HH:mm:ss
     */
    val dateTimeSecondFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * 时间格式 yyyy-MM-dd HH:mm
     */
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    /**
     * 日期格式 yyyy.MM.dd
     */
    val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
}
