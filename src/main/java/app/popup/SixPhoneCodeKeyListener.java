/*
 * Key listener for a SixPhoneCode that makes the delete key drop the most recently entered digit
 * from its code list and redraw it.
 */
package app.popup;

import android.view.KeyEvent;
import android.view.View;

import com.dalsalor.compat_component.mvp.ui.view.SixPhoneCode;

import java.util.ArrayList;

public final class SixPhoneCodeKeyListener implements View.OnKeyListener {
    public final SixPhoneCode codeInput;

    public SixPhoneCodeKeyListener(SixPhoneCode sixPhoneCode) {
        codeInput = sixPhoneCode;
    }

    // 67 is KeyEvent.KEYCODE_DEL, 0 is KeyEvent.ACTION_DOWN
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (i == 67 && keyEvent.getAction() == 0) {
            SixPhoneCode sixPhoneCode = this.codeInput;
            // With digits present, the last one is removed and the key is consumed; with none,
            // false lets the default handling run.
            if (sixPhoneCode.codes.size() > 0) {
                ArrayList<String> arrayList = sixPhoneCode.codes;
                arrayList.remove(arrayList.size() - 1);
                sixPhoneCode.refresh();
                return true;
            }
        }
        return false;
    }
}
