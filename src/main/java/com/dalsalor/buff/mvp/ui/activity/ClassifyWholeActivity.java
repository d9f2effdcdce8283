/*
 * Shows every classification tag as a row of tappable text chips and returns the chosen tag to the
 * caller. initData sets up the title bar and pull-to-refresh, then asks the presenter for tags;
 * showTagList stores the result and renderTags rebuilds the chips. Tapping a chip puts its tag id
 * in the categoryId extra, sets result code 0 and finishes the activity. A refresh repeats the
 * same request, and both the result and error paths stop the refresh spinner.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponentBuilder5;
import com.dalsalor.buff.di.module.ClassifyWholeModule;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.ClassifyWholeContract;
import com.dalsalor.buff.mvp.model.entity.ClassifyTagListResult;
import com.dalsalor.buff.mvp.presenter.ClassifyWholePresenter;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class ClassifyWholeActivity extends BuffBaseActivity<ClassifyWholePresenter> implements ItemClickListener,ClassifyWholeContract.ClassifyWholeView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.ol_tag)
    OrderLayout olTag;

    /**
     * Last result received; renderTags reads it from here rather than from a parameter.
     */
    ClassifyTagListResult tagListResult;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ActivityComponentBuilder5.builder().appComponent(appComponent)
                .classifyWholeModule(new ClassifyWholeModule(this))
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, this.getApplication());
        // -1 as an ARGB int is opaque white.
        Eyes.setStatusBarLightMode(this,-1);

        titleLayout.setTitleText(getResources().getString(R.string.classify_whole_title_xjhui));
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });

        setupRefresh();

        // The first load shows no spinner; only a pull sets the layout refreshing.
        mPresenter.loadWholeTagList();
    }

    private void setupRefresh(){

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));//设置背景
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner starts at 0 and ends 24 dp down, converted to pixels for the current display
        // density.
        refreshLayout.setProgressViewOffset(false,0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadWholeTagList();
            }
        });
    }


    @Override
    public void showTagList(ClassifyTagListResult result) {
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }

        this.tagListResult = result;
        renderTags();
    }


    private void renderTags(){
        // Guards against a result arriving after the views were unbound.
        if (olTag == null){
            return;
        }
        // Old chips are removed first so a refresh replaces rather than appends; a null or empty
        // list then hides the layout.
        olTag.removeAllViews();
        if (tagListResult == null || tagListResult.getDataList() == null || tagListResult.getDataList().size() <= 0){
            olTag.setVisibility(View.GONE);
            return;
        }
        olTag.setVisibility(View.VISIBLE);
        for (ClassifyTagListResult.DataListBean bean:tagListResult.getDataList()){

            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.bg_round_100_gray);
            // Padding is in raw pixels while setTextSize(14) is in sp, so chip size shifts with
            // screen density.
            textView.setPadding(40,12,40,12);
            textView.setText(bean.getTagName());
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.txt_black1));
            olTag.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    String categoryName = bean.getTagName();
                    LogUtils.i(TAG, "onItemClick CategoryName : " + categoryName);
                    // The field holds the last tapped tag's id before it is put into the result
                    // intent.
                    selectedCategoryId = bean.getTagid();
                    Intent intent = new Intent();
                    intent.putExtra("categoryId", selectedCategoryId);
                    setResult(0, intent);
                    finish();
                }
            });
        }
    }

    /**
     * Stays -1 until a chip is tapped.
     */
    int selectedCategoryId = -1;

    @Override
    public void onItemChildClick(View view, int position) {

    }


    @Override
    public void showError(String message) {
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show(this,message);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_classify_whole;
    }
}
