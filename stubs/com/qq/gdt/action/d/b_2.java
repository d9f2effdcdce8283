// Stand-in for the GDT action SDK's obfuscated name rules (com.qq.gdt.action.d.b_2), a tracking
// service not rebuilt: a = the allowed form of an action type (a letter, then letters, digits or
// underscores, at most 255 characters).
package com.qq.gdt.action.d;

import java.util.regex.Pattern;

public final class b_2 {

    public static final Pattern a = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]{0,254}$");

    private b_2() {
    }
}
