/*
 * Hosts a tag-filtered browsing screen as a fragment: a tag list beside a ViewPager holding one
 * ClassifyListFragment per tag, with hot and new sort buttons in a top bar. initData asks the
 * presenter for tags, and showTagList then puts a hot-rank tag with id -1024 at the front, builds
 * the page fragments and wires page changes. tagList, fragments and currentIndex are shared: the
 * tab list, the pager and the sort refresh all index into them by the same position, so they must
 * keep the same length and order. A tag id passed to selectTag before the data arrives stays in
 * tagId and is resolved through findCurrentIndex when showTagList runs.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.FragmentComponentBuilder;
import com.dalsalor.buff.di.module.ClassifyListModule2;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.VPViewPager;
import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.mvp.contract.ClassifyListContract;
import com.dalsalor.buff.mvp.model.entity.ClassifyTagListResult;
import com.dalsalor.buff.mvp.presenter.ClassifyListPresenter;
import com.dalsalor.buff.mvp.ui.adapter.ClassifyPagerAdapter;
import com.dalsalor.buff.mvp.ui.adapter.TagTabAdapter;
import com.dalsalor.buff.mvp.ui.fragment.ClassifyListFragment;
import com.dalsalor.common.utils.Che;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyListActivity extends BaseFragment<ClassifyListPresenter> implements IUIProgress,ClassifyListContract.ClassifyListView {

    @BindView(R.id.bt_hot)
    TextView bt_hot;

    @BindView(R.id.bt_new)
    TextView bt_new;

    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;

    @BindView(R.id.top_bar)
    View top_bar;

    @BindView(R.id.viewpager)
    VPViewPager viewpager;

    /**
     * Tags in pager order; index 0 is the hot-rank entry added in showTagList, so a server tag at
     * index k of the result appears at position k+1.
     */
    List<ClassifyTagListResult.DataListBean> tagList = new ArrayList<>();

    /**
     * Id of the tag to show; 0 means none was requested, and showTagList only re-selects when it
     * is non-zero.
     */
    int tagId;

    String tagName;

    /**
     * One page per tagList entry, in the same order; createFragments rebuilds it on every tag
     * load.
     */
    List<ClassifyListFragment> fragments = new ArrayList<>();

    ClassifyPagerAdapter pagerAdapter;

    TagTabAdapter tabAdapter;

    // 1:新品 2:热门
    int sortType = 2;

    ActivityNavigator pageHelper;

    /**
     * Pager position of tagId, set by findCurrentIndex and selectTagById; refreshFragmentsSort and
     * the delayed tab scroll both read it.
     */
    int currentIndex = 0;

    /**
     * Set when a smooth scroll could only bring the target tab to the bottom edge; the scroll
     * listener consumes it to run one more alignment pass toward pendingScrollPosition.
     */
    private boolean pendingScroll;
    private int pendingScrollPosition;

    @SuppressLint("HandlerLeak")
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateTabSelection(currentIndex, true);
            }
        }
    };

    /**
     * pendingSelect records a selectTag call made before showTagList; dataLoaded becomes true once
     * the tags and pages exist.
     */
    boolean pendingSelect = false;
    boolean dataLoaded = false;

    public static ClassifyListActivity newInstance() {
        ClassifyListActivity fragment = new ClassifyListActivity();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this view passed into ClassifyListModule2 and fills
        // mPresenter, which initData then uses.
        FragmentComponentBuilder.builder().appComponent(appComponent).classifyListModule2(new ClassifyListModule2(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_classify_list,container,false);
    }

    /**
     * Sets up the pager, starts the tag request and configures the tab list; pages and tabs stay
     * empty until showTagList is called.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        Eyes.setStatusBarLightMode(getActivity(), Color.WHITE);
        pageHelper = new ActivityNavigator(getActivity(),getActivity());
        LogUtils.d("GrowIO TAG"," id: " + tagId + " name: " + tagName);

        pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so returning to a nearby
        // tag does not recreate its fragment.
        viewpager.setOffscreenPageLimit(4);
        mPresenter.loadTagList();

        // The tab adapter is bound to this list instance, and showTagList clears and refills the
        // same field before calling setNewData.
        tagList = new ArrayList<>();

        tabAdapter = new TagTabAdapter(R.layout.item_sort_tab_un, tagList);

        rv_tag.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_tag.setAdapter(tabAdapter);
        // onScrollStateChanged fires on each state change; the first one after a deferred scroll
        // clears the flag, so only one follow-up alignment runs per request.
        rv_tag.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (pendingScroll) {
                    pendingScroll = false;
                    smoothScrollTab(rv_tag, pendingScrollPosition);
                }
            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Position 0 is always the hot-rank page, which hides the sort bar; other tabs
                // show it and send a click event with the tag's id and name.
                if (position == 0){
                    top_bar.setVisibility(View.GONE);
                    AccountUtils.onHotRankClick(getContext());
                }else{
                    top_bar.setVisibility(View.VISIBLE);

                    GrowingIO growingIO = GrowingIO.getInstance();
                    JSONObject params = new JSONObject();
                    TrackingUtils.fillCommonParams(getActivity(),params);
                    try {
                        params.put("Buff_label_id",tagList.get(position).getTagid());
                        params.put("Buff_label_name",tagList.get(position).getTagName());
                        growingIO.track("classify_list_label_TAB_bar_clicks",params);
                        LogUtils.d("GrowIO","分类页-标签TAB栏-点击数 " + tagList.get(position).getTagid() + " : " + tagList.get(position).getTagName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Jumps without animation, and onPageSelected then updates tagId and currentIndex;
                // the tab scroll is skipped because the tapped tab is already on screen.
                viewpager.setCurrentItem(position, false);
                if (Che.ck(fragments, position).OK()) {
                    fragments.get(position).loadData();
                }
                updateTabSelection(position, false);
            }
        });
        // Matches the default sortType of 2.
        highlightHotTab();
    }

    /**
     * Before tags are loaded this only stores the id and sets pendingSelect; afterwards it moves
     * the pager and scrolls the tab list. If the id is not in tagList, findCurrentIndex leaves
     * currentIndex as it was.
     */
    public void selectTag(int id) {
        this.tagId = id;
        if (!dataLoaded) {
            pendingSelect = true;
            return;
        }
        findCurrentIndex();
        if (viewpager != null) {
            viewpager.setCurrentItem(currentIndex, false);
        }
        updateTabSelection(currentIndex, true);
    }

    /**
     * 按标签 id 选中并滚动，找不到时选中权重最高的标签
     */
    public void selectTagById(int tagId) {
        this.tagId = tagId;
        // The loop keeps the last index whose id matches and, separately, the highest-weight
        // index, with ties going to the later index; index 0 wins only when every later weight is
        // lower. Example weights [0, 5, 9, 9]: maxWeight goes 0, 5, 9, and i=3 also passes >= so
        // topWeightIndex is 3.
        int hotIndex = -1;
        int topWeightIndex = 0;
        int maxWeight = 0;
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i).getTagid() == tagId) {
                hotIndex = i;
            }
            int weight = tagList.get(i).getWeight();
            if (i == 0) {
                maxWeight = weight;
            } else if (weight >= maxWeight) {
                maxWeight = weight;
                topWeightIndex = i;
            }
        }
        // A missing id falls back to topWeightIndex, which is 0 for an empty list.
        if (hotIndex != -1) {
            currentIndex = hotIndex;
        } else {
            currentIndex = topWeightIndex;
        }
        viewpager.setCurrentItem(currentIndex, false);
        updateTabSelection(currentIndex, true);
    }

    /**
     * Visual state for the sort buttons only; it changes neither sortType nor the pages.
     */
    void highlightHotTab(){
        bt_hot.setSelected(true);
        bt_new.setSelected(false);
        bt_hot.setTextColor(Color.parseColor("#35280B"));
        bt_new.setTextColor(Color.parseColor("#8A8A8F"));
    }


    @OnClick({R.id.bt_hot,R.id.bt_new})
    @Instrumented
    public void onClick(View view){
        VdsAgent.onClick(this, view);

        switch (view.getId()){
            case R.id.bt_hot:
                bt_hot.setSelected(true);
                bt_new.setSelected(false);
                bt_hot.setTextColor(Color.parseColor("#35280B"));
                bt_new.setTextColor(Color.parseColor("#8A8A8F"));
                sortType = 2;
                refreshFragmentsSort();

                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject params = new JSONObject();
                TrackingUtils.fillCommonParams(getActivity(),params);
                try {
                    params.put("sort_type",1);
                    growingIO.track("classify_sort_clicks",params);
                    LogUtils.d("GrowIO","分类页-分类TAB-排序切换-点击数1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.bt_new:
                bt_hot.setSelected(false);
                bt_new.setSelected(true);
                bt_hot.setTextColor(Color.parseColor("#8A8A8F"));
                bt_new.setTextColor(Color.parseColor("#35280B"));
                sortType = 1;
                refreshFragmentsSort();

                GrowingIO growingIO2 = GrowingIO.getInstance();
                JSONObject params2 = new JSONObject();
                TrackingUtils.fillCommonParams(getActivity(),params2);
                try {
                    params2.put("sort_type",2);
                    growingIO2.track("classify_sort_clicks",params2);
                    LogUtils.d("GrowIO","分类页-分类TAB-排序切换-点击数2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:

                break;
        }

    }

    /**
     * Does nothing before pages exist; otherwise every page gets the new sort type, while only the
     * page at currentIndex is asked to refresh now.
     */
    private void refreshFragmentsSort() {
        if (fragments == null || fragments.size() <= 0){
            return;
        }
        // 1:新品  2:热门
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setSortType(sortType);
        }
        // 当前页面重新请求数据
        fragments.get(currentIndex).refreshData();
    }


    /**
     * 更新顶部标签选中状态
     *
     * @param index 标签列表索引
     * @param scroll 是否滚动到对应位置
     */
    public void updateTabSelection(int index, boolean scroll) {
        // The highlight is set even when scrolling is skipped, so a tap marks the tab at once.
        if (tabAdapter != null) {
            tabAdapter.setSelectedPosition(index);
        }
        if (!scroll) {
            return;
        }
        // An index of -1 is scrolled as position 0, the first tab.
        if (index != -1){
            smoothScrollTab(rv_tag, index);
        }else{
            smoothScrollTab(rv_tag, index + 1);
        }
    }

    /**
     * 平滑滚动使指定位置的标签置顶；目标在可视区域之后时，滚动结束后再调整一次。
     */
    private void smoothScrollTab(RecyclerView rv, int position) {
        if (rv == null) {
            return;
        }
        // Layout positions of the first and last attached children bound the visible range; the
        // branches below cover targets above, inside and below it.
        int firstVisible = rv.getChildLayoutPosition(rv.getChildAt(0));
        int lastVisible = rv.getChildLayoutPosition(rv.getChildAt(rv.getChildCount() - 1));
        if (position < firstVisible) {
            rv.smoothScrollToPosition(position);
        } else if (position <= lastVisible) {
            // Example: firstVisible 3 and position 5 give child 2, and scrolling by that child's
            // top puts it at the top edge.
            int childIdx = position - firstVisible;
            if (childIdx >= 0 && childIdx < rv.getChildCount()) {
                rv.smoothScrollBy(0, rv.getChildAt(childIdx).getTop());
            }
        } else {
            // smoothScrollToPosition stops once the item is just visible at the bottom, so the
            // position is saved; when the scroll state changes this method runs again and takes
            // the visible branch to align it to the top.
            rv.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            pendingScroll = true;
        }
    }

    @Override
    public void showTagList(ClassifyTagListResult result) {
        // Rebuilds the tabs and pages from the fresh result, replacing any earlier pages.
        tagList.clear();
        // This first tab's id of -1024 makes createFragments build it as the hot-rank page, and
        // onPageSelected hides the sort bar for it.
        ClassifyTagListResult.DataListBean hotTag = new ClassifyTagListResult.DataListBean();
        hotTag.setTagid(-1024);
        hotTag.setWeight(0);
        hotTag.setTagName("热门排行");
        tagList.add(hotTag);
        tagList.addAll(result.getDataList());
        createFragments();
        pagerAdapter.setFragments(fragments);
        // Resolves tagId before the pager and tabs are updated; with no matching tag, currentIndex
        // keeps its earlier value.
        findCurrentIndex();
        tabAdapter.setNewData(tagList);
        viewpager.setCurrentItem(currentIndex);

        // 延迟1.5S 滑动到对应位置，防止界面未加载完成
        scrollHandler.sendEmptyMessageDelayed(1,1500);

        // Each page change writes that page's id to tagId and recomputes currentIndex, keeping the
        // sort refresh and delayed scroll on the visible page.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0){
                    top_bar.setVisibility(View.GONE);
                }else{
                    top_bar.setVisibility(View.VISIBLE);
                }
                LogUtils.i(TAG, "onPageSelected position : " + position);
                tagId = tagList.get(position).getTagid();
                findCurrentIndex();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // From here on selectTag acts at once instead of deferring.
        dataLoaded = true;
        // Runs the selection only when a tag id is set and no early selectTag call was recorded.
        if (tagId != 0 && !pendingSelect) {
            selectTag(tagId);
            pendingSelect = false;
        }

        // 默认加载第一个Fragment
        fragments.get(0).loadData();
    }

    /**
     * Rebuilds the list with one fragment per tag in list order. The page whose id is -1024 is
     * created in hot-rank mode.
     */
    private void createFragments() {
        fragments.clear();
        if (tagList == null || tagList.size() <= 0) {
            return;
        }
        for (int i = 0; i < tagList.size(); i++) {
            int id = tagList.get(i).getTagid();
            ClassifyListFragment fragment = ClassifyListFragment.newInstance(id, tagList.get(i).getTagName(), id == -1024);
            fragments.add(fragment);
        }
    }

    @Override
    public void showError(String s) {
        ToastUtils.show(getActivity(), s);
    }

    @Override
    public void showMessage(@NonNull String s) {

    }

    /**
     * Leaves currentIndex on the last tag whose id equals tagId; if none match, currentIndex is
     * unchanged.
     */
    private void findCurrentIndex() {
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i).getTagid() == tagId) {
                currentIndex = i;
            }
        }
    }

    @Override
    public boolean canDrawProgress() {
        // Always accepts progress; each page applies its own check in notifyProgress.
        return true;
    }

    @Override
    public void notifyProgress(int appId, int progress, long fileSize, long total, int status) {
        // Forwarded only once the pager's current item has a fragment. Status 1 goes to the
        // visible page alone, and only if it can draw progress; any other status goes to every
        // page.
        if (viewpager == null || fragments == null || fragments.size() <= viewpager.getCurrentItem()) {
            return;
        }
        // 通知当前选中fragment绘制进度
        if (status == 1) {
            IUIProgress currentProgress = fragments.get(viewpager.getCurrentItem());
            if (currentProgress == null || !currentProgress.canDrawProgress()) {
                return;
            }
            currentProgress.notifyProgress(appId, progress, fileSize, total, status);
        } else {
            for (IUIProgress uiProgress:fragments){
                if (uiProgress != null){
                    uiProgress.notifyProgress(appId, progress, fileSize, total, status);
                }
            }
        }
    }
}
