/*
 * Opens the topic page for a tapped list row. The row's subjectType chooses the target screen, and
 * its thematicId is passed as the String extra "id".
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dalsalor.compat_component.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import navigation.ActivityNavigator;

public final class TopicListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final TopicListActivity activity;
    public TopicListItemClickListener(TopicListActivity activity) { this.activity = activity; }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only taps on the ll_father child react. Other child views in the row are ignored.
        if (view.getId() == R.id.ll_father) {
            Intent intent = new Intent();
            // Type 1 opens SingleInfoTopicActivity, types 2 and 4 open InfoTopicActivity, and type
            // 3 opens GameCollectionTopicActivity.
            if (activity.adapter.getData().get(i).getSubjectType() == 1) {
                intent.setClass(activity, SingleInfoTopicActivity.class);
            } else if (activity.adapter.getData().get(i).getSubjectType() == 2 || activity.adapter.getData().get(i).getSubjectType() == 4) {
                intent.setClass(activity, InfoTopicActivity.class);
            } else if (activity.adapter.getData().get(i).getSubjectType() == 3) {
                intent.setClass(activity, GameCollectionTopicActivity.class);
            }
            // Prefixing with "" turns the numeric id into a String. For example, 42 becomes "42".
            intent.putExtra("id", "" + activity.adapter.getData().get(i).getThematicId());
            ActivityNavigator.navigate(intent);
        }
    }
}
