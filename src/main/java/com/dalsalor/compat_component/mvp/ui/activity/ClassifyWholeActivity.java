/*
 * Shows a screen of classification tags loaded through a presenter, drawing each tag as a
 * clickable rounded label inside a flow container with pull-to-refresh. setupActivityComponent
 * builds the presenter, and initViews styles the screen and requests the first load. The presenter
 * answers through showClassifyTags or showMessage, and both stop the refresh spinner. Tag taps,
 * title events and refresh gestures go to separate listener classes, each given this activity.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.ItemActionListener;
import com.dalsalor.compat_component.app.view.OrderLayout;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.ClassifyWholeModel;
import com.dalsalor.compat_component.mvp.model.entity.ClassifyTagListResult;
import com.dalsalor.compat_component.mvp.presenter.ClassifyWholePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.contract.ClassifyTagView;
import app.contract.ClassifyWholeContractModel;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import com.dalsalor.common_component.utils.ToastUtils;

public class ClassifyWholeActivity extends BuffBaseActivity<ClassifyWholePresenter> implements ItemActionListener, ClassifyTagView {

    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.ol_tag)
    OrderLayout olTag;

    /**
     * Most recent tag data received; it is stored even when the tag container has already been
     * unbound.
     */
    public ClassifyTagListResult tagListResult;
    public static final int DEFAULT_TAG_ID = 0;
    public int selectedTagPosition = -1;
    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_classify_whole;
    }

    @Override
    public final void initViews() {

        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        titleLayout.setTitleText(getResources().getString(R.string.classify_whole_title_xjhui));
        titleLayout.setOnTitleListener(new ClassifyWholeTitleListener(this));
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24dp converted to pixels for the current screen, for example
        // 48 px at density 2.0.
        refreshLayout.setProgressViewOffset(false, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new ClassifyWholeRefreshListener(this));

        // Needs mPresenter, which setupActivityComponent assigns; the result arrives later through
        // showClassifyTags or showMessage.
        mPresenter.loadClassifyTags();
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // DoubleCheck caches the model, so any later get on this provider returns the same
        // instance; the presenter is then built directly with that model and with this activity as
        // its view.
        Provider modelProvider = DoubleCheck.provider(InstanceFactory.create(new ClassifyWholeModel(appComponent.repositoryManager())));
        Provider viewProvider = InstanceFactory.create(this);
        mPresenter = new ClassifyWholePresenter((ClassifyWholeContractModel) modelProvider.get(), (ClassifyTagView) viewProvider.get());
    }

    @Override
    public final void onItemAction(int actionId, View view) {

    }

    @Override
    public final void showMessage(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The incoming message text is ignored, and a fixed network-error toast is always shown.
        ToastUtils.showToast(Toast.LENGTH_SHORT, "网络异常", this);
    }

    @Override
    public final void showClassifyTags(ClassifyTagListResult data) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        tagListResult = data;
        // The views may already be unbound when a late result arrives, so rendering is skipped in
        // that case.
        if (olTag == null) {
            return;
        }
        // Old labels are removed first, so a refresh replaces the tags instead of appending
        // duplicates.
        olTag.removeAllViews();
        if (tagListResult != null && tagListResult.getDataList() != null && tagListResult.getDataList().size() > 0) {
            olTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(olTag, View.VISIBLE);
            for (ClassifyTagListResult.DataListBean t : tagListResult.getDataList()) {
                TextView tagTv = new TextView(this);
                tagTv.setBackgroundResource(R.drawable.bg_round_100_gray);
                // Padding is given in raw pixels while setTextSize(14) is in sp, so the spacing
                // around a label does not scale with its text size.
                tagTv.setPadding(40, 12, 40, 12);
                tagTv.setText(t.getTagName());
                tagTv.setTextSize(14);
                tagTv.setTextColor(getResources().getColor(R.color.txt_black1));
                olTag.addView(tagTv);
                // Each label gets its own listener carrying its tag entry, so the tap handler
                // knows which tag was chosen.
                tagTv.setOnClickListener(new ClassifyTagClickListener(this, t));
            }
        } else {
            // An empty or missing list hides the container entirely, and the visibility change is
            // also reported to the analytics agent.
            olTag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(olTag, View.GONE);
        }
    }
}
