/*
 * Hosts the recommendation home page: a tab bar over a ViewPager, with one RecommendTestFragment
 * per block that the presenter returns. initData asks the presenter for the block list, the
 * default search key and, when logged in, the user info, and the presenter answers through
 * showBlockList, showSearchKey and showUserInfo. showBlockList rebuilds the tabs, fragments and
 * adapter only when block ids, titles or the tab count differ. It then attaches the tab-selected
 * and page-change listeners once per view instance, so tab and page follow each other and both
 * keep selectedBlockId and selectedIndex current. Tab styling runs through TabSwitchHandler, and
 * login changes seen in onResume or through the login event refetch the blocks.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerFragmentComponent;
import com.dalsalor.buff.di.module.RecommendParentModule;
import com.dalsalor.buff.app.utils.DensityUtils;
import com.dalsalor.buff.app.utils.CircleCropTransform;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.tablayout.TabLayout;
import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.mvp.contract.RecommendContract;
import com.dalsalor.buff.mvp.model.entity.BlockListResult;
import com.dalsalor.buff.mvp.model.entity.SearchDefaultKeyResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.presenter.RecommendParentPresenter;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.activity.RechargeActivity;
import com.dalsalor.buff.mvp.ui.activity.SearchActivity;
import com.dalsalor.buff.mvp.ui.activity.UserActivity;
import com.dalsalor.buff.mvp.ui.adapter.BlockPagerAdapter;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 推荐页的父容器
 * <p>
 * 使用TabLayout与ViewPager展示各个页卡
 */
public class RecommendParentFragment extends BaseFragment<RecommendParentPresenter> implements IUIProgress, RecommendContract.RecommendContractView {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Gson gson;
    private BlockPagerAdapter pagerAdapter;
    /**
     * Id of the block on screen; updateSelectedIndex maps it back to a position in blockList, so
     * id and index must be updated together.
     */
    private int selectedBlockId = 1; //选择的block id
    private BlockListResult blockList; //页卡列表数据
    /**
     * Position into blockList's data list and into fragments; showBlockList uses it to refresh
     * only the visible page when the tabs are unchanged.
     */
    private int selectedIndex = 0; //当前的viewpager index
    /**
     * tabTitles and tabIds are parallel lists in the same order as the block list they were built
     * from, and each new list is compared against them to decide whether to rebuild.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Integer> tabIds = new ArrayList<>();
    /**
     * Filled by adjustTabPadding with the estimated text width of each title.
     */
    private List<Integer> tabWidths = new ArrayList<>();
    /**
     * setupTabs compares this with the current tabLayout so its listener is added once per
     * TabLayout instance, while a recreated view gets a listener of its own.
     */
    private TabLayout tabListenerOwner; //已绑定选中监听的tabLayout
    /**
     * Same guard as tabListenerOwner, used by bindPageChangeListener for the ViewPager.
     */
    private ViewPager pageListenerOwner; //已绑定翻页监听的viewpager

    /**
     * Index-aligned with the tabs and with blockList's data list; createFragments replaces the
     * contents on each rebuild.
     */
    private List<RecommendTestFragment> fragments = new ArrayList<>();
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.buff_tab_shadow)
    View buff_tab_shadow;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_red)
    ImageView iv_red;

    /**
     * Length in milliseconds of the scale animation in updateTabStyle.
     */
    long animDuration = 150;
    /**
     * Delay before TabSwitchHandler applies a tab style; with 0 the message runs on a later pass
     * of the main loop, not inside the tab callback.
     */
    int tabDelay = 0;
    /**
     * When true, the two listeners keep tab and page in step by hand; when false, showBlockList
     * calls setupWithViewPager instead.
     */
    boolean linkedWithPager = true;
    /**
     * Created in initData and nulled in onDestroy; the tab listener sends to it without a null
     * check, so it must exist before any tab is selected.
     */
    private Handler handler = null;

    /**
     * Takes no arguments; every piece of content comes from the presenter callbacks.
     */
    public static RecommendParentFragment newInstance() {
        RecommendParentFragment fragment = new RecommendParentFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFragmentComponent
                .builder()
                .appComponent(appComponent)
                .recommendParentModule(new RecommendParentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend_parent, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LogUtils.d(TAG, "initData----");
        // Density is set before any dp-to-pixel conversion below and in the tab sizing code.
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        // This call passes false; login changes in onResume and getLoginResult pass true.
        mPresenter.getBlockList(false);
        gson = new Gson();
        mPresenter.getSearchDefaultKey();
        if (AppParamsUtils.isLogin()) {
           mPresenter.getUserInfo();
        }
        handler = new TabSwitchHandler(this);
    }

    /**
     * Adds the selection listener only if it has not already been added to this TabLayout; the
     * blockList parameter is not read.
     */
    private void setupTabs(final BlockListResult blockList) {
        if (tabListenerOwner == tabLayout) return;
        tabListenerOwner = tabLayout;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selected = tab.getPosition();
                // Adjacency is measured against the previous position before it is overwritten:
                // moving from 2 to 3 gives 1, so the pager scrolls smoothly, while 0 to 4 jumps
                // without animation.
                boolean isAdjacent = (Math.abs(selectedTabPosition - selected) == 1);
                selectedTabPosition = selected;
                LogUtils.i(TAG, "tabLayoutSelect " + selectedTabPosition + "  " + isAdjacent);
                if (linkedWithPager) {
                    // Deferred to a posted runnable rather than run inside the selection callback.
                    tabLayout.postDelayed(() -> scrollViewPager(isAdjacent), 1);
                }
                int index = tab.getPosition();
                // Valid because tabIds was filled in the same order the tabs were added.
                selectedBlockId = tabIds.get(index);
                updateSelectedIndex();

                View tabView = tab.getCustomView();
                if (tabView == null) return;
                // Message code 0 means style the tab as selected; TabSwitchHandler reads the tab
                // from obj.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = tab;
                msg.arg1 = 0;
                // Only the latest pending select survives, so quick taps style one tab; unselect
                // messages (code 1) are never removed, so every tab that was left gets reset.
                handler.removeMessages(msg.what);
                handler.sendMessageDelayed(msg, tabDelay);
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    TrackingUtils.addCommonParams(getActivity(), jsonObject);
                    // Indexes blockList by tab position, which holds because the tabs were built
                    // from this same list.
                    jsonObject.put("Buff_homePage_TAB_id", RecommendParentFragment.this.blockList.getDataList().get(tab.getPosition()).getId());
                    jsonObject.put("Buff_homePage_TAB_name", RecommendParentFragment.this.blockList.getDataList().get(tab.getPosition()).getName());
                    growingIO.track("home_page_TAB_browse_count",jsonObject);
                    LogUtils.d("GrowIO", "首页-分TAB-浏览数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Reads the selected position when the runnable runs, not when it was posted, so after
            // fast taps the pager lands on the newest tab.
            private void scrollViewPager(boolean isAdjacent) {
                viewpager.setCurrentItem(tabLayout.getSelectedTabPosition(), isAdjacent);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Tabs without a custom view are skipped, matching the check in onTabSelected.
                View tabView = tab.getCustomView();
                if (tabView == null) return;
                Message msg = new Message();
                msg.what = 1;
                msg.obj = tab;
                msg.arg1 = 1;
                handler.sendMessageDelayed(msg, tabDelay);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void hideLoading(String msg) {
        UpingLoader.stopLoading();
    }

    @Override
    public void showBlockList(BlockListResult blockList, boolean isCurrent) {
        BlockListResult oldBlockList = this.blockList;
        this. blockList = blockList;

        boolean isChange = false;

        // The comparison runs only when tabs already exist and the new list has at least one
        // block.
        if (tabIds.size() > 0 && tabTitles.size() > 0 && blockList != null && blockList.getDataList() != null && blockList.getDataList().size() > 0) {
            if (isCurrent && oldBlockList != null && oldBlockList.getDataList() != null) {
                //当前的刷新需要判断下，前后两次的默认页是否改变，如果改变，重新设置数据
                int size = Math.min(oldBlockList.getDataList().size(), blockList.getDataList().size());
                for (int i = 0; i < size; i++) {
                    if (oldBlockList.getDataList().get(i).getDefaultPage() != blockList.getDataList().get(i).getDefaultPage()) {
                        fragments.get(i).resetPresenter();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("defaultPage", this.blockList.getDataList().get(i).getDefaultPage());
                        fragments.get(i).setArguments(bundle);
                    }
                }
            }
            // A change is any difference in count, or at the same index a different id or title;
            // the loop stops at the first difference.
            if (tabIds.size() == blockList.getDataList().size()) {
                for (int i = 0; i < tabIds.size(); i++) {
                    if (tabIds.get(i) != blockList.getDataList().get(i).getId()) {
                        isChange = true;
                        break;
                    } else {
                        if (!tabTitles.get(i).equals(blockList.getDataList().get(i).getName())) {
                            isChange = true;
                            break;
                        }
                    }
                }
            } else {
                isChange = true;
            }
        }
        //tab里面真实的数据变化
        if (tabIds.size() <= 0) {
            isChange = true;
        }
        // A mismatch between stored ids and real tabs, such as a fresh view after recreation, also
        // forces a rebuild.
        if (tabIds.size() != tabLayout.getTabCount()) {
            isChange = true;
        }
        LogUtils.e(TAG, "getBlockList isChange : " + isChange);

        if (isChange) {
            tabTitles.clear();
            tabIds.clear();
            //保证加载tab前tab数据都为空
            if (tabLayout != null) {
                tabLayout.removeAllTabs();
            }
            if (tabLayout != null && blockList != null && blockList.getDataList() != null && blockList.getDataList().size() > 0) {

                //如果tab列表数大于1，则显示tab 栏，否则直接展示第一个
                if (blockList.getDataList().size() == 1) {
                    tabLayout.setVisibility(View.GONE);
                    buff_tab_shadow.setVisibility(View.GONE);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                //6个及以上tab时展示阴影
                if (blockList.getDataList().size() >= 6) {
                    buff_tab_shadow.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < blockList.getDataList().size(); i++) {
                    tabTitles.add(blockList.getDataList().get(i).getName());
                    tabIds.add(blockList.getDataList().get(i).getId());
                }
                createFragments();
                pagerAdapter = new BlockPagerAdapter(this.getChildFragmentManager(), tabTitles, fragments);
                viewpager.setAdapter(pagerAdapter);
                // Keeps every page alive, for example a limit of 4 with 5 tabs, so switching never
                // recreates a page.
                viewpager.setOffscreenPageLimit(tabTitles.size() - 1);

                if (!linkedWithPager) {
                    tabLayout.setupWithViewPager(viewpager);
                }
                // Animations are zeroed and the tabs cleared again so the loop below is the only
                // source of tabs, whatever setupWithViewPager may have added.
                tabLayout.setAnimaTime(0);
                tabLayout.set_indicator_animation_duration(0);
                tabLayout.removeAllTabs();

                for (int i = 0; i < blockList.getDataList().size(); i++) {
                    TabLayout.Tab tab = tabLayout.newTab().setText(blockList.getDataList().get(i).getName());
                    tabLayout.addTab(tab, i);
                    // The custom view is attached after addTab; createTabView shows the indicator
                    // only on index 0, matching the initial selection.
                    tab.setCustomView(createTabView(blockList.getDataList().get(i).getName(), i));
                    tab.setTag(blockList.getDataList().get(i).getName());
                }

                //首次布局完成后通知tabLayout重新布局tab
                tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        tabLayout.onGlobalLayout(R.id.tv_tab_item);
                    }
                });
                //估算tab总宽度，仅用于日志
                int holdWidth = 0;
                for (int i = 0; i < tabTitles.size(); i++) {
                    //只用正则去掉非数字的字符串，然后获得长度
                    String tmpStr = Pattern.compile("[^0-9]").matcher(tabTitles.get(i)).replaceAll("").trim();
                    int tmpI = tmpStr.length();
                    //数字按10dp、其他字符按15dp估算宽度
                    int width = ((tabTitles.get(i).length() - tmpI) * ScreenTools.dip2px(getActivity(),15)) + (tmpI * ScreenTools.dip2px(getActivity(),10));
                    holdWidth += (width + DensityUtils.dp2px(tabLayout.getContext(), 15));

                }
                LogUtils.e(TAG, "getBlockList holdWidth : " + holdWidth + " getWindowsWidth : " + ScreenTools.getWindowsWidth(getActivity()));
                tabLayout.setTabMode(0);

                ScreenTools.getWindowsWidth(getActivity());
                // Order matters: the tabs and their views must exist before clicks are bound, and
                // both listener setups are no-ops on an already wired view; adjustTabPadding comes
                // last because it measures the custom views.
                bindTabClicks();
                setupTabs(blockList);
                bindPageChangeListener();

                adjustTabPadding(tabLayout);

            } else {
                tabLayout.setVisibility(View.GONE);
            }
        } else {
            // Unchanged tabs refresh only the fragment at selectedIndex.
            fragments.get(selectedIndex).refreshData();
        }

        // The load-complete event is sent on every call, whether or not the tabs were rebuilt.
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        TrackingUtils.addCommonParams(getActivity(), jsonObject);
        try {
            jsonObject.put("Buff_is_loading_success", "是");
            growingIO.track("home_page_control_view_loading_time",jsonObject);
            LogUtils.d("GrowIO", "首页-控件加载总时间（进入首页-控件加载完成）");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GrowingIO growingIO1 = GrowingIO.getInstance();
        JSONObject jsonObject1 = new JSONObject();
        try {
            TrackingUtils.addCommonParams(getActivity(), jsonObject1);
            // The index check prevents a browse event for a position the new list no longer has.
            if (blockList != null && blockList.getDataList() != null && selectedIndex < blockList.getDataList().size()) {
                jsonObject1.put("Buff_homePage_TAB_id", blockList.getDataList().get(selectedIndex).getId());
                jsonObject1.put("Buff_homePage_TAB_name", blockList.getDataList().get(selectedIndex).getName());
                growingIO1.track("home_page_TAB_browse_count",jsonObject1);
                LogUtils.d("GrowIO", "首页-分TAB-浏览数");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the page listener once per ViewPager instance, like the guard in setupTabs.
     */
    private void bindPageChangeListener() {
        if (pageListenerOwner == viewpager) return;
        pageListenerOwner = viewpager;
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (linkedWithPager) {
                    // Selecting the tab on swipe runs the tab listener, which posts setCurrentItem
                    // for that same position.
                    tabLayout.getTabAt(position).select();
                }
                LogUtils.d(TAG, "onPageSelected position : " + position);
                // Position maps to a block through blockList; updateSelectedIndex then turns the
                // id back into selectedIndex.
                selectedBlockId = blockList.getDataList().get(position).getId();
                updateSelectedIndex();
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    TrackingUtils.addCommonParams(getActivity(), jsonObject);
                    jsonObject.put("Buff_homePage_TAB_id", blockList.getDataList().get(position).getId());
                    jsonObject.put("Buff_homePage_TAB_name", blockList.getDataList().get(position).getName());
                    LogUtils.d("GrowIO", "首页-分TAB-点击数");
                    growingIO.track("home_page_TAB_clicks",jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.d(TAG, "onPageSelected state : " + state);
            }
        });
    }

    @Override
    public void showSearchKey(SearchDefaultKeyResult bean) {
        // An empty default key leaves the existing search text in place.
        if (!TextUtils.isEmpty(bean.getDefaultKey())) {
            tv_search.setText(bean.getDefaultKey());
        }
    }

    @Override
    public void showUserInfo(UserInfoResult userInfoResult) {
        // Only a response with code 0 updates storage and views.
        if (userInfoResult.getCode() == 0) {
            UserInfoResult userInfoResult2 = new UserInfoResult();
            userInfoResult2.setData(userInfoResult.getData());
            userInfoResult2.getData().setPhone(AppParamsUtils.getUserData().getPhone());
            userInfoResult2.getData().setPhone(AppParamsUtils.getPhone());
            userInfoResult2.getData().setToken(AppParamsUtils.getToken());
            userInfoResult2.getData().setSdkToken(AppParamsUtils.getSdkToken());
            // Nulls are kept and HTML characters are not escaped in the JSON written to
            // preferences under "login_data".
            Gson gons = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
            String userData = gons.toJson(userInfoResult.getData());
            LogUtils.d("", "userData:" + userData);
            PreferencesUtils.putString(getActivity(), "login_data", userData);
            if(!StringUtil.isEmpty(userInfoResult.getData().getIcon())){
                Glide.with(this).load_4(userInfoResult.getData().getIcon()).apply(new RequestOptions().transform(new CircleCropTransform(getActivity()))).into(ivAvatar);
            }
            // The badge is shown first; levels 0, 10, 20, 30 and 40 each pick an icon and any
            // other level hides it. The level comes from AppParamsUtils.getUserData(), not from
            // the response.
            iv_vip.setVisibility(View.VISIBLE);
            if (AppParamsUtils.getUserData().getLevel() == 0) {
                iv_vip.setImageResource(R.drawable.icon_vip0);
            } else if (AppParamsUtils.getUserData().getLevel() == 10) {
                iv_vip.setImageResource(R.drawable.icon_vip1);
            } else if (AppParamsUtils.getUserData().getLevel() == 20) {
                iv_vip.setImageResource(R.drawable.icon_vip2);
            } else if (AppParamsUtils.getUserData().getLevel() == 30) {
                iv_vip.setImageResource(R.drawable.icon_vip3);
            } else if (AppParamsUtils.getUserData().getLevel() == 40) {
                iv_vip.setImageResource(R.drawable.icon_vip4);
            } else {
                iv_vip.setVisibility(View.GONE);
            }
            AppParamsUtils.setSdkToke();
        }
    }

    /**
     * 给tablayout的每一个tab加点击监听
     */
    private void bindTabClicks() {
        // Reaches each tab's view through reflection on its "mView" field, tags it with its index
        // and sets a click listener that updates the selected block.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabTmp = tabLayout.getTabAt(i);
            if (tabTmp == null) {
                // A null tab or null view ends the whole loop, so later tabs get no click
                // listener.
                return;
            }
            Class<?> tabClass = tabTmp.getClass();
            try {
                Field field = tabClass.getDeclaredField("mView");
                field.setAccessible(true);
                final View tabView = (View) field.get(tabTmp);
                if (tabView == null) return;
                tabView.setTag(i);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        LogUtils.i(TAG, "tabLayoutClick");
                        // The index comes from the view tag, not the loop variable.
                        int i = (int) tabView.getTag();
                        selectedBlockId = blockList.getDataList().get(i).getId();
                        updateSelectedIndex();
                    }
                });
            } catch (Exception e) {
                // A failed reflection lookup is caught per tab, so the remaining tabs are still
                // tried.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The avatar, coupon red dot and VIP badge are refreshed on each resume from stored user
        // data and the "coupon_red" preference.
        if (AppParamsUtils.isLogin()) {
            String icon = AppParamsUtils.getUserData().getIcon();
            if (!TextUtils.isEmpty(icon)) {
                Glide.with(this).load_4(icon).apply(new RequestOptions().transform(new CircleCropTransform(getActivity()))).into(ivAvatar);
            }
            boolean couponred = PreferencesUtils.getBoolean(getActivity(), "coupon_red");
            if (couponred) {
                iv_red.setVisibility(View.VISIBLE);
            } else {
                iv_red.setVisibility(View.GONE);
            }
            // Here only level 1000 hides the badge; an unlisted level leaves it visible with its
            // previous image.
            iv_vip.setVisibility(View.VISIBLE);
            if (AppParamsUtils.getUserData().getLevel() == 0) {
                iv_vip.setImageResource(R.drawable.icon_vip0);
            } else if (AppParamsUtils.getUserData().getLevel() == 10) {
                iv_vip.setImageResource(R.drawable.icon_vip1);
            } else if (AppParamsUtils.getUserData().getLevel() == 20) {
                iv_vip.setImageResource(R.drawable.icon_vip2);
            } else if (AppParamsUtils.getUserData().getLevel() == 30) {
                iv_vip.setImageResource(R.drawable.icon_vip3);
            } else if (AppParamsUtils.getUserData().getLevel() == 40) {
                iv_vip.setImageResource(R.drawable.icon_vip4);
            }else if (AppParamsUtils.getUserData().getLevel() == 1000) {
                iv_vip.setVisibility(View.GONE);
            }

        } else {
            ivAvatar.setImageResource(R.drawable.user_icon);
            iv_red.setVisibility(View.GONE);
            iv_vip.setVisibility(View.GONE);
        }
        // A login or logout since the last check refetches the block list.
        if(isLoggedIn != AppParamsUtils.isLogin()){
            //用户登录，登出 需要重新刷数据
            mPresenter.getBlockList(true);
        }
        isLoggedIn = AppParamsUtils.isLogin();
    }

    /**
     * Captured at construction, so the first onResume refetches only if the login state changed
     * after the fragment was created.
     */
    private boolean isLoggedIn = AppParamsUtils.isLogin();

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void getLoginResult(UserDataBean userDataBean) {
        // Same check as in onResume; updating isLoggedIn here keeps the next onResume from
        // fetching again.
        if(isLoggedIn != AppParamsUtils.isLogin()){
            //用户登录，登出 需要重新刷数据
            mPresenter.getBlockList(true);
        }
        isLoggedIn = AppParamsUtils.isLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //清除未处理的消息
        if (handler != null) {
            // Drops pending tab-style messages so TabSwitchHandler does not touch views after
            // destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @OnClick({R.id.iv_avatar, R.id.iv_recharge,R.id.ll_search})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.iv_avatar:  //用户头像
                // The tracking event is sent before the fast-click check, so taps ignored by that
                // check are still counted.
                GrowingIO growingIO1 = GrowingIO.getInstance();
                JSONObject jsonObject1 = new JSONObject();
                TrackingUtils.addCommonParams(getActivity(), jsonObject1);
                growingIO1.track("personal_center_clicks",jsonObject1);
                LogUtils.d("GrowIO","个人中心-点击数");
                //防止快速点击
                if (TimeUtils.isFastDoubleClick(2000)){
                    return;
                }
                if (AppParamsUtils.isLogin()) {  //判断用户登录，已登录跳转个人信息中心，未登录先去登录
                    launchActivity(new Intent(getActivity(), UserActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.iv_recharge:  //充值
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                TrackingUtils.addCommonParams(getActivity(), jsonObject);
                growingIO.track("recharge_click",jsonObject);
                LogUtils.d("GrowIO","充值入口-点击数");
                // Logged-in users go to recharge; others are sent to login.
                if (AppParamsUtils.isLogin()) {  //判断是否登录，登录跳转，未登录跳转登录页面
                    Intent intent = new Intent(getActivity(), RechargeActivity.class);
                    intent.putExtra("sourceType", 1);
                    launchActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_search:
                GrowingIO growingIO2 = GrowingIO.getInstance();
                JSONObject jsonObject2 = new JSONObject();
                TrackingUtils.addCommonParams(getActivity(), jsonObject2);
                growingIO2.track("search_entrance_click",jsonObject2);
                LogUtils.d("GrowIO","搜索入口-点击数");
                launchActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    //更新页卡index 等
    private void updateSelectedIndex() {
        // Linear scan in which the last matching id wins; if no id matches, selectedIndex keeps
        // its old value.
        for (int i = 0; i < blockList.getDataList().size(); i++) {
            if (blockList.getDataList().get(i).getId() == selectedBlockId) {
                selectedIndex = i;
            }
        }
    }

    /**
     * Previous tab position, read by onTabSelected to decide whether the pager scrolls smoothly.
     */
    int selectedTabPosition = 0;
    private void createFragments() {
        // An empty or missing list returns before clearing, so the old fragments stay.
        if (blockList == null || blockList.getDataList() == null || blockList.getDataList().size() <= 0) {
            return;
        }
        RecommendTestFragment fragment;
        fragments.clear();
        for (int i = 0; i < blockList.getDataList().size(); i++) {
            fragment = new RecommendTestFragment();
            Bundle bundle = new Bundle();
            // Each page receives its block id, position, default-page flag, name and jump value as
            // arguments.
            bundle.putInt("templateId", blockList.getDataList().get(i).getId());
            bundle.putInt("position", i);
            bundle.putBoolean("defaultPage", blockList.getDataList().get(i).getDefaultPage());
            bundle.putString("templateName", blockList.getDataList().get(i).getName());
            bundle.putString("bottomclicktype", blockList.getDataList().get(i).getJumpurl());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

    }
    /**
     * create custom tab view
     */
    private View createTabView(String text, int index) {
        //tab自定义布局
        View  v = LayoutInflater.from(getActivity()).inflate(R.layout.item_tablayout_textview, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_tab_item);
        //底部指示条
        if (index == 0) {
            View iv = v.findViewById(R.id.iv_bootombar);
            if (iv != null) {
                iv.setVisibility(View.VISIBLE);
            }
        }
        tv.setText(text);
        return v;
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Calls posted before a tab got its custom view are ignored.
        if (tab == null || tab.getCustomView() == null) return;

        View view = tab.getCustomView().findViewById(R.id.iv_bootombar);
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_item);
        AnimationSet set = new AnimationSet(true);

        ScaleAnimation anim;
        tv.getPaint().setFakeBoldText(isSelected);
        tv.setText(tab.getText());
        if (isSelected) {
            view.setVisibility(View.VISIBLE);
            //指示条宽度动态设置为文字宽度的1.3倍
            int tvWidth = tv.getWidth();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (int) (tvWidth * 1.3);
            view.setLayoutParams(layoutParams);
            //加粗
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Scales the text from 1 to 1.25 around its center; the unselected branch runs the
            // reverse, and fill-after keeps the end size.
            anim = new ScaleAnimation(
                    1f, 1.25f, 1f, 1.25f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

        } else {
            view.setVisibility(View.INVISIBLE);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            anim = new ScaleAnimation(
                    1.25f, 1.0f, 1.25f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        anim.setDuration(animDuration);
        anim.setFillAfter(true);
        set.addAnimation(anim);
        set.setFillAfter(true);
        // Clearing first stops an unfinished animation before the new one starts.
        tv.clearAnimation();
        tv.startAnimation(set);
    }

    @Override
    public void a() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before starting the activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive; code 0 styles a tab as
     * selected, code 1 as unselected, and messages are dropped once the fragment is gone.
     */
    static class TabSwitchHandler extends Handler {

        WeakReference<RecommendParentFragment> fragmentRef;

        public TabSwitchHandler(RecommendParentFragment fragment) {
            fragmentRef = new WeakReference<RecommendParentFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (fragmentRef.get() == null) return;

            switch (msg.what) {
                case 0:
                    fragmentRef.get().updateTabStyle((TabLayout.Tab) msg.obj, true);
                    break;
                case 1:
                    fragmentRef.get().updateTabStyle((TabLayout.Tab) msg.obj, false);
                    break;
            }
        }
    }

    /**
     * 按文字宽度调整每个tab的宽度和边距
     *
     * @param tabLayout 需要调整的TabLayout
     */
    public void adjustTabPadding(TabLayout tabLayout) {
        try {
            tabWidths.clear();
            // Uses the same digit-aware estimate as showBlockList: 10dp per digit and 15dp per
            // other character.
            for (int i = 0; i < tabTitles.size(); i++) {
                String tmpStr = Pattern.compile("[^0-9]").matcher(tabTitles.get(i)).replaceAll("").trim();
                int tmpI = tmpStr.length();
                int width = ((tabTitles.get(i).length() - tmpI) * ScreenTools.dip2px(getActivity(),15)) + (tmpI * ScreenTools.dip2px(getActivity(),10));
                tabWidths.add(width);
            }
            // 12dp of space added on each side of a tab's text.
            final int five = DensityUtils.dp2px(tabLayout.getContext(), 12);
            // The tab views are taken to be the children of the TabLayout's first child.
            LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            final int tabStartPadding = DensityUtils.dp2px(getActivity(), 7);   //  每个tab的左边距
            final int tabEndPadding = DensityUtils.dp2px(getActivity(), 17);   //  只有一个tab时的右边距
            int childCount = tabStrip.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = tabStrip.getChildAt(i);
                Class<?> viewClass = child.getClass();
                // A tab view class without this field throws NoSuchFieldException, which ends the
                // loop for the remaining tabs.
                Field field = viewClass.getDeclaredField("mTextView");
                field.setAccessible(true);
                child.setPadding(0, 0, 0, 0);
                final LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                final TextView tv = (TextView) child.findViewById(R.id.tv_tab_item);
                final ImageView iv = (ImageView) child.findViewById(R.id.iv_bootombar);
                final int startPadding = tabStartPadding;
                final int endPadding = tabEndPadding;
                ViewTreeObserver vto = tv.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    int lastWidth;

                    @Override
                    public void onGlobalLayout() {
                        int width = tv.getMeasuredWidth();
                        // Width is 1.1 times the text width plus 24dp: with 100px text and 3×
                        // density, 110 + 72 = 182px.
                        childParams.width = (int) (tv.getMeasuredWidth() * 1.1) + five * 2;
                        LogUtils.i("onGlobalLayout  width:", width);
                        childParams.leftMargin = startPadding;

                        // The right margin is set only when there is exactly one tab.
                        if ((childCount - 1) == 0) {
                            childParams.rightMargin = endPadding;
                        }
                        LogUtils.i("onGlobalLayout ", "width:" + childParams.width + ",heigh:" + childParams.height + ",leftMargin:" + childParams.leftMargin + ",rightMargin" + childParams.rightMargin + ",tv.getWidth()：" + tv.getWidth() + ",iv.getMeasuredWidth:" + iv.getMeasuredWidth() + ",five:" + five + ",text:" + tv.getText().toString());
                        // Params are applied only once the measured width repeats: 0 is ignored,
                        // growth is recorded, and an equal reading commits and removes the
                        // listener; a smaller reading keeps waiting.
                        if (width == 0) {
                            return;
                        } else if (width > lastWidth) {
                            lastWidth = width;
                        } else if (width == lastWidth) {
                            //宽度稳定后再应用布局参数
                            child.setLayoutParams(childParams);
                            child.invalidate();
                            // If the first tab is still selected it is restyled now, so its
                            // indicator uses the final text width.
                            if(tabLayout.getSelectedTabPosition()==0){
                                TabLayout.Tab tab1 = tabLayout.getTabAt(0);
                                updateTabStyle(tab1,true);
                            }
                            tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }


                });

            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Styles the first tab right away; it is styled again after layout settles.
        updateTabStyle(tabLayout.getTabAt(0), true);
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "coupon_red")
    private void toMyGameFragment(int intent) {
        if (AppParamsUtils.isLogin()) {
            boolean couponred = PreferencesUtils.getBoolean(getActivity(), "coupon_red");
            if (couponred) {
                iv_red.setVisibility(View.VISIBLE);
            } else {
                iv_red.setVisibility(View.GONE);
            }
        } else {
            iv_red.setVisibility(View.GONE);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "vip_pop_show")
    private void vipPop(String coupon_red) {
        if(!StringUtil.isEmpty(AppParamsUtils.getUserData().getIcon())){
            Glide.with(this).load_4(AppParamsUtils.getUserData().getIcon()).apply(new RequestOptions().transform(new CircleCropTransform(getActivity()))).into(ivAvatar);
        }
        iv_vip.setVisibility(View.VISIBLE);
        if (AppParamsUtils.getUserData().getLevel() == 0) {
            iv_vip.setImageResource(R.drawable.icon_vip0);
        } else if (AppParamsUtils.getUserData().getLevel() == 10) {
            iv_vip.setImageResource(R.drawable.icon_vip1);
        } else if (AppParamsUtils.getUserData().getLevel() == 20) {
            iv_vip.setImageResource(R.drawable.icon_vip2);
        } else if (AppParamsUtils.getUserData().getLevel() == 30) {
            iv_vip.setImageResource(R.drawable.icon_vip3);
        } else if (AppParamsUtils.getUserData().getLevel() == 40) {
            iv_vip.setImageResource(R.drawable.icon_vip4);
        } else {
            iv_vip.setVisibility(View.GONE);
        }

    }

    @Override
    public void notifyProgress(int id, int progress, long current, long total, int type) {
        // Returns early when there is no pager or no fragment at the current position, such as
        // before the first block list arrives.
        if (viewpager == null || fragments.size() <= viewpager.getCurrentItem()) {
            LogUtils.d(TAG, "首页viewPage 为空");
            return;
        }
        // Type 1 goes only to the visible page, and only if it can draw progress; any other type
        // goes to every page.
        if (type == 1) {//只更新当前页
            RecommendTestFragment fragment = fragments.get(viewpager.getCurrentItem());
            if (fragment != null) {
                if (fragment != null && fragment.canDrawProgress()) {
                    fragment.notifyProgress(id, progress, current, total, type);
                } else {
                    LogUtils.d(TAG, "当前fragment 不可以更新进度");
                }
            } else {
                LogUtils.d(TAG, "fragment 为空 " + viewpager.getCurrentItem() + " size " + fragments.size());
            }
        } else {
            for (RecommendTestFragment fragment : fragments) {
                if (fragment != null) {
                    fragment.notifyProgress(id, progress, current, total, type);
                }
            }
        }
    }

    /**
     * Resumes image loading on the visible page, provided a fragment exists at that position.
     */
    public void refreshCurrentPage() {
        if (viewpager != null) {
            int curPosition = viewpager.getCurrentItem();
            if (fragments != null && fragments.size() > curPosition) {
                fragments.get(curPosition).resumeImageLoading();
            } else {
                LogUtils.d(TAG, "postion 位置不法 :" + curPosition);
            }

        } else {
            LogUtils.d(TAG, "viewpage 为空不能播放");
        }
    }


    @Override
    public boolean canDrawProgress() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the tab bar is laid out again after 100ms.
        if (!hidden && tabLayout != null) {
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabLayout.requestLayout();
                }

            },100);
        }
    }
}
