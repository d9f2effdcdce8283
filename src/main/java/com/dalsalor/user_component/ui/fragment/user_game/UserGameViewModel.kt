package com.dalsalor.user_component.ui.fragment.user_game

import com.dalsalor.common_component.base.BaseViewModel

/**
 * Holds no state: the page follows MyFragmentViewModel (scroll offset, tab to show).
 */
class UserGameViewModel : BaseViewModel()
