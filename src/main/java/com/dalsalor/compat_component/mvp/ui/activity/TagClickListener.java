package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.compat_component.mvp.model.entity.ClassifyCategoryResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * A category chip of the role market filter: selects its category and rebuilds the chips so only
 * it is highlighted. The list reloads only when the filter is confirmed.
 */
public final class TagClickListener implements View.OnClickListener {
    public final RoleMarketActivity activity;
    public final int kind;
    public final ClassifyCategoryResult.DataListBean category;

    public TagClickListener(RoleMarketActivity activity, int kind, ClassifyCategoryResult.DataListBean category) {
        this.activity = activity;
        this.kind = kind;
        this.category = category;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.selectedCategory = category;
        activity.categoryId = category.getCategoryid();
        activity.refreshCategoryTags();
    }
}
