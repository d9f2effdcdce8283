package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Title bar of the game collection topic: back closes the page, the share button shares the
 * topic's title once it has loaded.
 */
public final class GameCollectionTopicTitleListener implements TitleLayout.TitleListener {
    public final GameCollectionTopicActivity activity;

    public GameCollectionTopicTitleListener(GameCollectionTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickBack() {
        activity.finish();
    }

    @Override
    public final void onClickRight1() {
        // Nothing to share until the topic is loaded.
        if (activity.subjectResult == null || activity.subjectResult.getData() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.subjectResult.getData().getTitle());
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    @Override
    public final void onClickRight2() {
    }
}
