// Stand-in for the GDT action SDK's obfuscated check helper (com.qq.gdt.action.d.d_2), a tracking
// service not rebuilt: a(context, showLog) tells whether actions may be reported from this context.
package com.qq.gdt.action.d;

import android.content.Context;

public final class d_2 {

    private d_2() {
    }

    public static boolean a(Context context, boolean showLog) {
        return context != null;
    }
}
