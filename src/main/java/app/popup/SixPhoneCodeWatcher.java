/*
 * Text watcher that moves typed or pasted characters out of a SixPhoneCode's input into its code
 * list, capped at six, then redraws. The input is cleared each time, so it holds at most the
 * latest entry.
 */
package app.popup;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.compat_component.mvp.ui.view.SixPhoneCode;

import java.util.ArrayList;

public final class SixPhoneCodeWatcher implements TextWatcher {
    public final SixPhoneCode codeInput;

    public SixPhoneCodeWatcher(SixPhoneCode sixPhoneCode) {
        codeInput = sixPhoneCode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Empty text, such as the result of clearing the input, is ignored.
        if (s != null && s.length() > 0) {
            SixPhoneCode sixPhoneCode = this.codeInput;
            sixPhoneCode.codeInput.setText("");
            ArrayList<String> codes = sixPhoneCode.codes;
            if (codes.size() < 6) {
                // Pasted text is added one character at a time until six are held; for example,
                // with four held, pasting 1234 adds 1 and 2 and drops the rest.
                if (s.toString().length() > 1) {
                    for (int i = 0; i < s.toString().length(); i++) {
                        if (codes.size() < 6) {
                            codes.add("" + s.toString().charAt(i));
                        }
                    }
                } else {
                    codes.add(s.toString());
                }
                sixPhoneCode.refresh();
            }
        }
    }
}
