/*
 * Moves every change in PhoneCode's mEditText into its mCodeList, one character per entry and at
 * most four entries, then clears the field and redraws with showCode.
 */
package app.popup;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.compat_component.mvp.ui.view.PhoneCode;

import java.util.ArrayList;

public final class PhoneCodeTextWatcher implements TextWatcher{


    public final PhoneCode phoneCode;

    public PhoneCodeTextWatcher(PhoneCode phoneCode) {
        this.phoneCode = phoneCode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null && editable.length() > 0) {
            // Clearing the field fires this watcher again with empty text, and the length check
            // above skips that call.
            this.phoneCode.mEditText.setText("");
            ArrayList mCodeList = this.phoneCode.mCodeList;
            int mCodeListSize = mCodeList.size();
            // Once four entries exist, new input is dropped and showCode is not called.
            if (mCodeListSize < 4) {//判断小于4位
                // Longer input is split into characters and added until the list holds four; for
                // example with two entries, the input "5678" adds "5" and "6" and drops the rest.
                if (editable.toString().length() > 1) {
                    for (int i = 0; i < editable.toString().length(); i++) {
                        if (mCodeList.size() < 4) {
                            mCodeList.add(editable.toString().charAt(i) + "");
                        }
                    }
                } else {
                    mCodeList.add(editable.toString());
                }
                this.phoneCode.showCode();
            }
        }
    }
}
