/*
 * Places a phone call when invoked as a Kotlin Function0: it builds an android.intent.action.CALL
 * intent whose data is a tel: URI for the stored number, starts it from the stored activity, and
 * returns null.
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import com.dalsalor.compat_component.mvp.ui.view.CustomerServiceFloatViewNew;

public final class CallPhoneAction implements Function0<Object> {

    public final String phone;
    public final Activity activity;

    /**
     * Both values are only stored here and are read later by invoke.
     */
    public CallPhoneAction(Activity activity, String phone) {
        this.phone = phone;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int state = CustomerServiceFloatViewNew.floatState;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
        return null;
    }
}
