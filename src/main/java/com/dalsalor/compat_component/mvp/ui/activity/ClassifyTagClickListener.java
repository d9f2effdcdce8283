/*
 * Returns the tapped classify tag to whoever started ClassifyWholeActivity: on click it stores the
 * tag id on the activity, puts it in a result Intent and finishes the activity. The tag bean is
 * fixed when the listener is built, so each tag view needs its own listener.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.mvp.model.entity.ClassifyTagListResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class ClassifyTagClickListener implements View.OnClickListener {
    public final ClassifyWholeActivity activity;
    public final ClassifyTagListResult.DataListBean tagBean;

    public ClassifyTagClickListener(ClassifyWholeActivity activity, ClassifyTagListResult.DataListBean dataListBean) {
        this.activity = activity;
        this.tagBean = dataListBean;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        ClassifyTagListResult.DataListBean dataListBean = tagBean;
        String tagName = dataListBean.getTagName();
        int i = ClassifyWholeActivity.DEFAULT_TAG_ID;
        ClassifyWholeActivity activity = this.activity;
        LogUtils.i(activity.getClass().getSimpleName(), "onItemClick CategoryName : " + tagName);
        // The field named selectedTagPosition receives the tag id, not a list position.
        activity.selectedTagPosition = dataListBean.getTagid();
        Intent intent = new Intent();
        intent.putExtra("categoryId", activity.selectedTagPosition);
        // Result code 0 is RESULT_CANCELED, so the caller has to read the categoryId extra rather
        // than wait for RESULT_OK.
        activity.setResult(0, intent);
        activity.finish();
    }
}
