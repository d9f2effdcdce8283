/*
 * TextWatcher that, after every edit, writes the current text length followed by "/200" into the
 * given TextView.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class TextCounterWatcher implements TextWatcher {
    public final TextView textView;

    public TextCounterWatcher(TextView textView) {
        this.textView = textView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The length counts UTF-16 chars via String.length(), so "hello" shows "5/200"; the 200 is
        // fixed text and limits nothing here.
        this.textView.setText(editable.toString().length() + "/200");
    }

    /**
     * Left empty; only afterTextChanged updates the counter.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
