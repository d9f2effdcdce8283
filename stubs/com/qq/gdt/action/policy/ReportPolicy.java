// Stand-in for the Tencent GDT action SDK (com.qq.gdt.action.policy.ReportPolicy), an ad-tracking
// service not rebuilt: reporting is never allowed.
package com.qq.gdt.action.policy;

import android.content.Context;

public final class ReportPolicy {

    private ReportPolicy() {
    }

    public static boolean canReport(Context context, boolean defaultValue) {
        return false;
    }
}
