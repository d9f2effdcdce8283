package com.dalsalor.buff.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once a permission was granted; kind chooses the action. Kind 1 opens the dialer with the
 * phone number in argument from the target activity.
 */
public final class PermissionCallback implements Function0<Unit> {
    public final int kind;
    public final Object argument;
    public final Object target;

    public PermissionCallback(int kind, Object argument, Object target) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        if (kind == 1) {
            Activity activity = (Activity) target;
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + argument));
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
