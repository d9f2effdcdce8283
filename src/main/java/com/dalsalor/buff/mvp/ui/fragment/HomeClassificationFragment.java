/*
 * Hosts four child pages in a ViewPager behind four top-bar tabs and keeps the tab labels,
 * indicator images and pager position in step. Tabs are numbered 1 to 4 in currentTab while pager
 * positions run 0 to 3, so selectTab and onPageSelected convert by one in each direction. A
 * request to pick a classification on the first page can arrive before initData has built the page
 * list: setClassifyId stores the id for initData to replay, and selectClassify retries after a
 * delay. Download progress reaching this fragment is passed on to the child pages, which initData
 * registers as progress targets.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.HomeClassificationComponent;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.mvp.contract.HomeClassificationContract;
import com.dalsalor.buff.mvp.presenter.HomeClassificationPresenter;
import com.dalsalor.buff.mvp.ui.activity.ClassifyListActivity;
import com.dalsalor.buff.mvp.ui.activity.SearchActivity;
import com.dalsalor.buff.mvp.ui.adapter.ClassificationPagerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.c.a_2;
import com.jess.arms.c.e;

import java.util.ArrayList;
import java.util.List;

public class HomeClassificationFragment extends BaseFragment<HomeClassificationPresenter> implements IUIProgress, HomeClassificationContract.HomeClassificationView {

    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Filled in initData in pager order and null until then, which setClassifyId and
     * selectClassify use to tell that the pages are not built yet.
     */
    private List<Fragment> fragments;
    /**
     * Holds the same four pages as fragments in the same order, so a pager index also indexes this
     * list in notifyProgress.
     */
    private List<IUIProgress> progressTargets = new ArrayList<>();
    /**
     * One-based tab currently styled as selected; it starts at 1 to match the first page shown.
     */
    int currentTab = 1;
    /**
     * Length in milliseconds of each tab label's scale animation.
     */
    long tabAnimDuration = 150;
    /**
     * Id saved by setClassifyId before the pages exist; 0 means nothing is waiting, so an id of 0
     * itself can never be deferred.
     */
    int pendingClassifyId = 0;
    /**
     * Retry scheduled by selectClassify; it is set to null once the pages exist, but a retry
     * already posted still runs.
     */
    Runnable pendingAction;

    public static HomeClassificationFragment newInstance() {
        HomeClassificationFragment fragment = new HomeClassificationFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        HomeClassificationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_classification, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        fragments = new ArrayList<>();
        // Clearing before adding keeps exactly four targets if initData runs again on the same
        // instance.
        progressTargets.clear();

        ClassifyListActivity tab1Fragment = ClassifyListActivity.newInstance();
        HomeTestOpenFragmentFragment tab2Fragment = HomeTestOpenFragmentFragment.newInstance(true);
        HomeTestOpenFragmentFragment tab3Fragment = HomeTestOpenFragmentFragment.newInstance(false);
        HomeYYFragmentFragment tab4Fragment = HomeYYFragmentFragment.newInstance();

        fragments.add(tab1Fragment);
        fragments.add(tab2Fragment);
        fragments.add(tab3Fragment);
        fragments.add(tab4Fragment);

        progressTargets.add(tab1Fragment);
        progressTargets.add(tab2Fragment);
        progressTargets.add(tab3Fragment);
        progressTargets.add(tab4Fragment);

        ClassificationPagerAdapter adapter = new ClassificationPagerAdapter(getChildFragmentManager(), fragments);
        // A limit of 3 keeps all four pages created while any one of them is shown.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Fires for swipes and for setCurrentItem calls; it logs the page shown, then converts
            // the zero-based position to a one-based tab, e.g. position 2 styles tab 3.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        AccountUtils.onClassifyPageSelected(getContext());
                        break;
                    case 1:
                        AccountUtils.onTestOpenPageSelected(getContext());
                        break;
                    case 2:
                        AccountUtils.onServerOpenPageSelected(getContext());
                        break;
                    case 3:
                        AccountUtils.onYYPageSelected(getContext());
                        break;
                }
                selectTab(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first page appears without an onPageSelected call, so its view is logged here
        // directly.
        AccountUtils.onClassifyPageSelected(getContext());

        // Replays an id that setClassifyId received before the pages existed, then clears it so it
        // is applied only once.
        if (pendingClassifyId != 0) {
            setClassifyId(pendingClassifyId);
            pendingClassifyId = 0;
        }

        // Tab 1 starts selected, so its label is enlarged and bolded directly; selectTab would
        // return early for the tab that is already current.
        currentTab = 1;
        animateTab(tv_1, true);
    }

    @Override
    public void showMessage(@NonNull String message) {
        e.a(message);
        a_2.a(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        e.a(intent);
        a_2.a(intent);
    }

    /**
     * Each top-bar click selects its tab and reports the tab number; the search icon opens the
     * search screen instead.
     */
    @OnClick({R.id.top_bar_1, R.id.top_bar_2, R.id.top_bar_3, R.id.top_bar_4, R.id.iv_search})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.top_bar_1:
                selectTab(1);
                AccountUtils.onTopBarClicked(getContext(),1);
                break;
            case R.id.top_bar_2:

                selectTab(2);
                AccountUtils.onTopBarClicked(getContext(),2);
                break;
            case R.id.top_bar_3:

                selectTab(3);
                AccountUtils.onTopBarClicked(getContext(),3);
                break;

            case R.id.top_bar_4:

                selectTab(4);
                AccountUtils.onTopBarClicked(getContext(),4);
                break;

            case R.id.iv_search:
                launchActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * Moves the pager and restyles the labels for a one-based tabIndex. It hides all four
     * indicator images, shrinks the previous label, enlarges the new label, shows its image, and
     * only then updates currentTab. Returning when the tab is already current avoids replaying the
     * animations.
     */
    private void selectTab(int tabIndex) {
        if (tabIndex == currentTab) {
            return;
        }

        // setCurrentItem can fire onPageSelected, which calls back into this method while
        // currentTab still holds the old tab.
        viewpager.setCurrentItem(tabIndex - 1);

        iv_1.setVisibility(View.INVISIBLE);
        iv_2.setVisibility(View.INVISIBLE);
        iv_3.setVisibility(View.INVISIBLE);
        iv_4.setVisibility(View.INVISIBLE);

        if (currentTab == 1) {
            animateTab(tv_1, false);
        } else if (currentTab == 2) {
            animateTab(tv_2, false);
        } else if (currentTab == 3) {
            animateTab(tv_3, false);
        } else if (currentTab == 4) {
            animateTab(tv_4, false);
        }

        switch (tabIndex) {
            case 1:
                animateTab(tv_1, true);
                iv_1.setVisibility(View.VISIBLE);
                break;
            case 2:
                animateTab(tv_2, true);
                iv_2.setVisibility(View.VISIBLE);
                break;
            case 3:
                animateTab(tv_3, true);
                iv_3.setVisibility(View.VISIBLE);
                break;
            case 4:
                animateTab(tv_4, true);
                iv_4.setVisibility(View.VISIBLE);
                break;
        }

        currentTab = tabIndex;
    }

    /**
     * When entering, the label turns bold and scales from 1 to 1.2 about its center over
     * tabAnimDuration (150 ms); when leaving, the scale runs back from 1.2 to 1. Fill-after keeps
     * the final size after the animation ends, so a selected label stays enlarged.
     */
    private void animateTab(TextView tabTextView, boolean enter) {
        AnimationSet animationSet = new AnimationSet(true);
        if (enter) {
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabTextView.getPaint().setFakeBoldText(true);
            tabTextView.setTextColor(Color.parseColor("#141C20"));
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(tabAnimDuration);
            scaleAnimation.setFillAfter(true);
            animationSet.addAnimation(scaleAnimation);
        } else {
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabTextView.getPaint().setFakeBoldText(false);
            tabTextView.setTextColor(Color.parseColor("#141C20"));
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1, 1.2f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(tabAnimDuration);
            scaleAnimation.setFillAfter(true);
            animationSet.addAnimation(scaleAnimation);
        }

        animationSet.setFillAfter(true);
        // Clearing first drops any animation still running on this label, so the new one starts
        // from its own initial scale.
        tabTextView.clearAnimation();
        tabTextView.startAnimation(animationSet);
    }

    /**
     * Shows the first page and asks it to select a tag. If the pages are not built yet, the id is
     * kept in pendingClassifyId for initData, and a second early call overwrites the first.
     */
    public void setClassifyId(int classifyId) {
        if (viewpager != null)
            viewpager.setCurrentItem(0);

        if (fragments == null || fragments.size() <= 0) {
            pendingClassifyId = classifyId;
            return;
        }

        Fragment tab1Fragment = fragments.get(0);
        if (tab1Fragment != null && tab1Fragment instanceof ClassifyListActivity) {
            ((ClassifyListActivity) tab1Fragment).selectTag(classifyId);
        }
    }

    /**
     * Works like setClassifyId but calls selectTagById. When the pages are missing, it posts a
     * retry after 1000 ms instead of storing the id, and the retry does nothing if the pages are
     * still missing.
     */
    public void selectClassify(int classifyId) {
        if (viewpager != null) {
            viewpager.setCurrentItem(0);
        }

        if (fragments == null || fragments.size() <= 0) {
            // pages not created yet, retry later
            pendingAction = () -> selectClassifyNow(classifyId);
            // The Handler binds to the calling thread's looper, so the retry runs on that same
            // thread.
            new Handler().postDelayed(pendingAction, 1000);
            return;
        } else {
            pendingAction = null;
        }

        Fragment tab1Fragment = fragments.get(0);
        if (tab1Fragment != null && tab1Fragment instanceof ClassifyListActivity) {
            ((ClassifyListActivity) tab1Fragment).selectTagById(classifyId);
        }
    }

    private void selectClassifyNow(int classifyId) {
        if (fragments == null || fragments.size() <= 0) {
            return;
        }

        Fragment tab1Fragment = fragments.get(0);
        if (tab1Fragment != null && tab1Fragment instanceof ClassifyListActivity) {
            ((ClassifyListActivity) tab1Fragment).selectTagById(classifyId);
        }
    }

    /**
     * Waits 100 ms before switching pages. Codes 17 to 20 select pager positions 0 to 3 and any
     * other value does nothing, e.g. 19 shows the third page.
     */
    public void selectPageDelayed(int position) {
        new Handler().postDelayed(() -> selectPage(position), 100);
    }

    private void selectPage(int position) {
        switch (position) {
            case 17:
                if (viewpager != null) {
                    viewpager.setCurrentItem(0);
                }
                break;
            case 18:
                if (viewpager != null) {
                    viewpager.setCurrentItem(1);
                }
                break;
            case 19:
                if (viewpager != null) {
                    viewpager.setCurrentItem(2);
                }
                break;
            case 20:
                if (viewpager != null) {
                    viewpager.setCurrentItem(3);
                }
                break;
        }
    }

    @Override
    public boolean canDrawProgress() {
        return true;
    }

    /**
     * Type 1 goes only to the page now shown, and only if that page accepts progress; every other
     * type goes to all four pages. Nothing is forwarded while the pager is unbound or while its
     * current index lies outside the page list.
     */
    @Override
    public void notifyProgress(int id, int state, long progress, long total, int type) {
        if (viewpager != null && fragments.size() > viewpager.getCurrentItem()) {
            if (type == 1) {
                IUIProgress progressTarget = progressTargets.get(viewpager.getCurrentItem());
                if (progressTarget != null && progressTarget.canDrawProgress())
                    progressTarget.notifyProgress(id, state, progress, total, type);
            } else {
                for (IUIProgress progressTarget : progressTargets) {
                    if (progressTarget != null)
                        progressTarget.notifyProgress(id, state, progress, total, type);
                }
            }
        }
    }


}
