/*
 * Keeps the search screen in step with typed text. Emptying the field switches back to the preview
 * fragment. Every change, including an empty one, is passed to the view model and toggles the
 * clear button.
 */
package com.dalsalor.game_component.ui.activities.game_search

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible

class SearchTextWatcher(private val activity: GameSearchActivity): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is treated as "", which triggers the empty-text path.
        val inputText = s?.toString() ?: ""
        if (inputText.isEmpty())  {
            activity.showPreviewFragment();
        }
        with(activity) {
            viewModel.changeSearchTextByInput(inputText)
            getToolbarBinding().ivSearchClear.isVisible = inputText.isNotEmpty()
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }


}
