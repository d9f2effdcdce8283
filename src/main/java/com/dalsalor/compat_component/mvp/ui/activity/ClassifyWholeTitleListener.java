package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Title of the classification tags: back closes the screen, the right buttons do nothing.
 */
public final class ClassifyWholeTitleListener implements TitleLayout.TitleListener {
    public final ClassifyWholeActivity activity;

    public ClassifyWholeTitleListener(ClassifyWholeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickBack() {
        activity.finish();
    }

    @Override
    public final void onClickRight1() {
    }

    @Override
    public final void onClickRight2() {
    }
}
