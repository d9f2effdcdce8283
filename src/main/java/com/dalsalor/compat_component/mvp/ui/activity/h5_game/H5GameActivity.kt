package com.dalsalor.compat_component.mvp.ui.activity.h5_game

import androidx.appcompat.app.AppCompatActivity

/**
 * H5游戏页（最小形态：只有其它类型引用的类本身；页面内容属于 H5 部分，尚未接入）
 */
open class H5GameActivity : AppCompatActivity()
