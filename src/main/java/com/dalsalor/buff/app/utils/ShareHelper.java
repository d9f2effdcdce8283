package com.dalsalor.buff.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalsalor.compat_component.mvp.presenter.BasePresenter;

/**
 * 分享：把标题、文案和链接交给系统分享面板，由用户选择分享到哪个应用。
 */
public class ShareHelper {

    /**
     * anchor, presenter, imageUrl and the ids name what is shared (type "3" a welfare, "6" a goods
     * item) for the page that shares it; the share itself carries title, text and link.
     */
    public void share(Activity activity, View anchor, BasePresenter presenter, String title, String text,
                      String imageUrl, String link, String type, String code, int id, int secondId, int thirdId) {
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            content.append(text);
        }
        if (!TextUtils.isEmpty(link)) {
            if (content.length() > 0) {
                content.append('\n');
            }
            content.append(link);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title == null ? "" : title);
        send.putExtra(Intent.EXTRA_TEXT, content.toString());
        activity.startActivity(Intent.createChooser(send, title == null ? "" : title));
    }
}
