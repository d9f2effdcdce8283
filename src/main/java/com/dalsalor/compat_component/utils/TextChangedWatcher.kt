package com.dalsalor.compat_component.utils

import android.text.Editable
import android.text.TextWatcher

/** Hands the text of a field to [onChanged] after each change. */
class TextChangedWatcher(private val onChanged: (Editable?) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        onChanged(s)
    }
}
