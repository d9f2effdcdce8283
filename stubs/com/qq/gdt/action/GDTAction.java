// Stand-in for the Tencent GDT action SDK (com.qq.gdt.action.GDTAction), an ad-tracking service not
// rebuilt: actions are not reported anywhere.
package com.qq.gdt.action;

public final class GDTAction {

    private GDTAction() {
    }

    public static void logAction(String actionType) {
    }
}
