/*
 * Game picker screen. On setup it records a page view and asks the presenter for two lists: the
 * full game list and a "more games" list. It also wires a letter sidebar, the title bar, row
 * clicks, and a header and footer around the main ListView. Results come back through
 * showGameList, which sorts the games, builds the sidebar letters and sets the adapter, and
 * showMoreGames, which fills and sizes the header's inner list. Login state decides whether the
 * top and footer login prompts show. A login event, or a successful return from request code 1,
 * refreshes the prompts and requests both lists again.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.SelectGameModel;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.LetterComparator;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.SelectGameListResult;
import com.dalsalor.compat_component.mvp.presenter.SelectGamePresenter;
import com.dalsalor.compat_component.mvp.ui.adapter.SelectGameAdapter;
import com.dalsalor.compat_component.mvp.ui.adapter.SelectGameHeadAdapter;
import com.dalsalor.compat_component.mvp.ui.view.SideBar;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import java.util.ArrayList;
import java.util.Collections;

import app.contract.SelectGameView;

import dagger.internal.DoubleCheck;




import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import tracking.TrackingHelper;

/**
 * Registered under this ARouter path, so the screen can be opened by route string.
 */
@Route(path = "/prop_compat/select_game")
public class SelectGameActivity extends BuffBaseActivity<SelectGamePresenter> implements SelectGameView  {

    /**
     * These fields are set by SelectGameActivity_ViewBinding through R.id lookups, and that
     * binding's unbind sets them back to null.
     */
    @BindView(7324)
    TitleLayout titleLayout;
    @BindView(6616)
    ListView lvGame;
    @BindView(5906)
    TextView dialog;
    /**
     * Letter index beside the list; showGameList sizes its height from the number of distinct
     * letters.
     */
    @BindView(7183)
    SideBar sidrbar;
    /**
     * 登录界面
     */
    @BindView(6584)
    LinearLayout ll_top_bg;
    /**
     * Login prompt inside the list footer; it shows only while logged out, together with
     * ll_top_bg.
     */
    public LinearLayout footerLayout;
    public ListView headListView;
    public SelectGameAdapter adapter;
    public final String tag = "SelectGameActivity";
    public LetterComparator letterComparator;

    /**
     * Static, so one list is shared by every instance of this activity; showGameList clears and
     * refills it on each call and then hands it to the sidebar.
     */
    public static final ArrayList<String> letterList = new ArrayList<>();
    public LinearLayout headContainer;
    /**
     * Latest results received by showGameList and showMoreGames, in that order.
     */
    public SelectGameListResult gameListResult;
    public SelectGameListResult headListResult;

    public View headView;
    /**
     * Set from the isForResult intent extra, and stays false when the extra is absent.
     */
    public boolean forResult = false;
    /**
     * 未登录的处理
     */
    public final LoginPromptHandler handler = new LoginPromptHandler(this);


    /**
     * Runs screen setup in order: tracking, both list requests, sidebar, title, list listeners,
     * footer and header, and finally the login prompt visibility.
     */
    @Override
    public final void initViews() {
        //适配一步
        ScreenTools.setCustomDensity(this, getApplication());

        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // Sends one page-view event whose JSON payload carries the common tracking properties.
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject trackParams = new JSONObject();
        TrackingHelper.addCommonProperties(this, trackParams);
        growingIO.track("prop_mall_game_select_page_views", trackParams);
        LogUtils.d("GrowIO", "道具商城游戏选择页-浏览量");
        forResult = getIntent().getBooleanExtra("isForResult", false);
        // Both lists load through the presenter; their results arrive in showGameList and
        // showMoreGames.
        mPresenter.getGameList();
        mPresenter.getMoreGames();
        sidrbar.setTextView(dialog);
        letterComparator = new LetterComparator();
        sidrbar.setOnTouchingLetterChangedListener(new SelectGameSideBarListener(this));

        titleLayout.setTitleText("选择游戏");
        titleLayout.setOnTitleListener(new SelectGameTitleListener(this));

        lvGame.setOnItemClickListener(new SelectGameItemClickListener(this));

        // Inflated with a null parent, so the root's XML layout params are not applied; the footer
        // holds the logged-out login link.
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_select_game, null);
        footerLayout = (LinearLayout) footerView.findViewById(R.id.ll_bottom_bg);
        TextView textView = (TextView) footerView.findViewById(R.id.tv_bottom_login);
        textView.setOnClickListener(new SelectGameLoginClickListener(this));
        lvGame.addFooterView(footerView);

        // The header holds a second ListView for the "more games" list; because it sits inside the
        // outer list, showMoreGames sets its height explicitly.
        headView = LayoutInflater.from(this).inflate(R.layout.select_game_head, null);
        headListView = (ListView) headView.findViewById(R.id.lv_head);
        headContainer = (LinearLayout) headView.findViewById(R.id.ll_head);
        lvGame.addHeaderView(headView);
        headListView.setOnItemClickListener(new SelectGameHeadItemClickListener(this));
        // Logged-out users see both prompts, and message 1 sent after 1000 ms makes the handler
        // show the login popup.
        if (AppParamsUtils.isLogin()){
            footerLayout.setVisibility(View.GONE);
            // Each visibility change is mirrored to VdsAgent so the GrowingIO SDK records it.
            VdsAgent.onSetViewVisibility(footerLayout, View.GONE);
            ll_top_bg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_top_bg, View.GONE);
        } else {
            footerLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(footerLayout, View.VISIBLE);
            ll_top_bg.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_top_bg, View.VISIBLE);
           handler.sendEmptyMessageDelayed(1,1000);
        }

    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_game;
    }

    @Override
    public final void showMessage(String message) {

    }

    /**
     * Sorts the result's own list in place with letterComparator, so the caller's list is
     * reordered too. It then rebuilds letterList from the uppercased first character of each
     * game's letter and sets a new adapter. Each letter must be non-empty, or charAt(0) throws.
     */
    @Override
    public final void showGameList(SelectGameListResult result) {
        // Sorting comes first so letterList is collected in list order; for example, the letters
        // a, B, b, c give A, B, C.
        Collections.sort(result.getDataList(),letterComparator);
        this.gameListResult = result;

        letterList.clear();
        for (int i = 0; i < result.getDataList().size(); i++) {
            String element = String.valueOf(result.getDataList().get(i).getLetter().toUpperCase().charAt(0));
            boolean isAdd = false;
            // Linear scan over the letters collected so far; isAdd marks a letter already present.
            for (int j = 0; j < letterList.size(); j++) {
                if (letterList.get(j).equals(element)){
                    isAdd = true;
                }
            }
            if (!isAdd){
                letterList.add(element);
            }

        }
        // With no letters the sidebar keeps its earlier size and contents. Otherwise each letter
        // gets one twenty-fifth of the window height: a 2000 px window and 8 letters give (2000 /
        // 25) * 8 = 640 px. Width is 30 dp, centred vertically.
        if (letterList.size() > 0) {
            RelativeLayout.LayoutParams relateParams = new RelativeLayout.LayoutParams(sidrbar.getLayoutParams());
            relateParams.height = (ScreenTools.getWindowsHeight(this) / 25) * (letterList.size());
            relateParams.width = ScreenTools.dip2px(this, 30);
            relateParams.addRule(RelativeLayout.CENTER_VERTICAL);
            sidrbar.setLayoutParams(relateParams);
            sidrbar.setCharLists(letterList);
        }

        // A new adapter replaces any earlier one on each call.
        adapter = new SelectGameAdapter(result, this);
        lvGame.setAdapter(adapter);
    }


    @Override
    public final void showMoreGames(SelectGameListResult result) {
        // Fills the header's inner list and sizes it to show every row; the header container is
        // hidden when the result is empty.
        this.headListResult = result;
        SelectGameHeadAdapter headAdapter = new SelectGameHeadAdapter(result, this);
        headListView.setAdapter(headAdapter);
        // Must follow setAdapter, because setListViewHeight measures rows from the adapter
        // currently on the list.
        setListViewHeight(headListView);
        if (result.getDataList().size() > 0) {
            headContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(headContainer, View.VISIBLE);
        } else {
            headContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(headContainer, View.GONE);
        }
    }

    /**
     * 改变ListView的高度
     * 实现总高自适应
     */
    private void setListViewHeight(ListView listView) {

        // 获取ListView对应的Adapter
        Adapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Each row is built fresh with no convertView and measured with spec 0 (UNSPECIFIED), so
        // its height follows its content rather than the list width.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        // Dividers sit only between rows, so there are count - 1 of them: 3 rows of 100 px with 2
        // px dividers give 300 + 2 * 2 = 304 px.
        params.height = totalHeight + dividerHeight * (listAdapter.getCount() - 1);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
        listView.invalidate();
    }

    /**
     * Both event-bus subscriptions run on the main thread, ignore the message text, and only
     * refresh login state.
     */
    @Subscriber(tag = "login_result_type1", mode = ThreadMode.MAIN)
    public void loginResult(String message){
        updateLoginState();
    }

    @Subscriber(tag = "login_finish", mode = ThreadMode.MAIN)
    public void noLogin(String message){
        updateLoginState();
    }

    /**
     * Shows both login prompts when logged out and hides them when logged in, then requests both
     * lists again.
     */
    public final void updateLoginState() {
        if (!AppParamsUtils.isLogin()){
            footerLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(footerLayout, View.VISIBLE);
            ll_top_bg.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_top_bg, View.VISIBLE);
        }else{
            footerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(footerLayout, View.GONE);
            ll_top_bg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_top_bg, View.GONE);
        }

        mPresenter.getGameList();
        mPresenter.getMoreGames();


    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK refreshes state; other results get only the base
        // class handling.
        if (resultCode == RESULT_OK && requestCode == 1){
            updateLoginState();
        }
    }
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates the activity. On message 1 it shows a yes/no popup anchored to the title bar. It
     * skips the popup if the activity is finishing, because the delayed message can arrive after
     * the screen closes.
     */
    public static final class LoginPromptHandler extends Handler {
        private final SelectGameActivity activity;

        LoginPromptHandler(SelectGameActivity activity){
            super();
            this.activity = activity;
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && !activity.isFinishing()){
              PopupUtils.showTitlePopup(activity, R.layout.pop_yel_no_yes_title,"登录后可查看更多商品",activity.titleLayout,new LoginDialogListener(this));
            }

        }
    }
    /**
     * On confirm, opens LoginActivity with type 1 through the handler's activity; cancel does
     * nothing here.
     */
    public static final class LoginDialogListener implements ActionCallback {

        private final LoginPromptHandler handler;

        LoginDialogListener(LoginPromptHandler handler) {
            this.handler = handler;
        }

        @Override
        public final void onConfirm() {
            Intent intent = new Intent(handler.activity, LoginActivity.class);
            intent.putExtra("type",1);
            handler.activity.startActivity(intent);
        }

        @Override
        public final void onCancel() {

        }
    }

    /**
     * Bound to the top login link through the view binding; opens LoginActivity with type 1 using
     * plain startActivity, not startActivityForResult.
     */
    @OnClick(7954)
    public void onViewClicked(View view) {
        Intent intent = new Intent(SelectGameActivity.this, LoginActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);

    }

    /**
     * Builds the presenter by hand from a model over the app's repository manager, with this
     * activity as its view.
     */
    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        mPresenter = new SelectGamePresenter(new SelectGameModel(appComponent.repositoryManager()), this);
    }


}
