package com.dalsalor.common.jssdk;

/** What a web page asks to share (posted under "h5_share"): link, title, text, icon and share type. */
public class ShareEntity {
    public final String url;
    public final String title;
    public final String content;
    public final String icon;
    public final int type;

    public ShareEntity(String url, String title, String content, String icon, int type) {
        this.url = url;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.type = type;
    }
}
