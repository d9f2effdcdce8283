/*
 * Declares an H5GameActivity subclass with no members; all behaviour is inherited.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.container

import com.dalsalor.compat_component.mvp.ui.activity.h5_game.H5GameActivity

class H5GameContainerActivity3 : H5GameActivity()
