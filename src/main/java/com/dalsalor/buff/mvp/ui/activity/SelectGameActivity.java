/*
 * A game picker screen that fetches a full game list and a head list, then shows the head list
 * inside a header view of the main ListView. The full list is sorted with PinyinComparator, and a
 * SideBar of its distinct first letters lets the user jump through it. Tapping a game does one of
 * two things: if the screen was started with isForResult, it returns the game's id and name as the
 * activity result; otherwise it opens MarketActivity. Logged-out users see login banners at the
 * top and in a footer, plus a prompt after one second. Login events refresh the banners and
 * request both lists again.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerSelectGameComponent;
import com.dalsalor.buff.di.module.SelectGameModule;
import com.dalsalor.buff.app.utils.PinyinComparator;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.GameContract;
import com.dalsalor.buff.mvp.model.entity.SelectGameListResult;
import com.dalsalor.buff.mvp.presenter.SelectGamePresenter;
import com.dalsalor.buff.mvp.ui.adapter.SelectGameAdapter;
import com.dalsalor.buff.mvp.ui.adapter.SelectGameHeadAdapter;
import com.dalsalor.buff.mvp.ui.view.SideBar;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p>Description:  游戏选择页面 </p>
 */
public class SelectGameActivity extends BuffBaseActivity<SelectGamePresenter> implements GameContract.SelectGameView {


    /**
     * The top login banner; it is visible only while the user is logged out.
     */
    @BindView(R.id.ll_top_bg)
    LinearLayout ll_top_bg;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.lv_game)
    ListView lvGame;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    /**
     * The header view is inflated in b and added to lvGame. The lvHead inside it shows the head
     * games, and llHead is hidden when that list is empty.
     */
    View headView;
    ListView lvHead;
    LinearLayout llHead;
    /**
     * Created in b and used by showGameList to order the full list before the letters are
     * collected.
     */
    PinyinComparator comparator;
    /**
     * Read from the isForResult intent extra, defaulting to false. Both click listeners use it to
     * choose between returning a result and opening MarketActivity.
     */
    boolean forResult = false;
    SelectGameAdapter adapter;
    SelectGameHeadAdapter headAdapter;


    LinearLayout llBottomBg;
    TextView tvBottomLogin;

    /**
     * Holds the sorted list backing lvGame. Main list clicks index into it with position - 1,
     * because the header occupies row 0.
     */
    SelectGameListResult gameListResult;
    SelectGameListResult headListResult;

    /**
     * Holds the distinct uppercase first letters, in order of first appearance in the sorted list.
     * Because it is static, every instance of this activity shares and overwrites it.
     */
    public static List<String> letters = new ArrayList<>();

    /**
     * Builds the Dagger component with this activity's module and injects the activity's fields.
     */
    @Override
    public void a(@NonNull com.jess.arms.a.a.a appComponent){
        DaggerSelectGameComponent.builder()
                .appComponent(appComponent)
                .selectGameModule(new SelectGameModule(this))
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource for the screen.
     */
    @Override //设置onCreate 参数
    public int a(@Nullable Bundle savedInstanceState){
        return R.layout.activity_select_game; //设置当前layout文件
    }

    /**
     * Setup runs in this order: sets density and status bar, tracks a page view, reads forResult,
     * and issues both list requests. It then wires the sidebar, title bar and item listeners, adds
     * the footer and header, and finally applies the login-dependent banner state.
     */
    @Override
    public void b(@Nullable Bundle savedInstanceState){
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject eventObj = new JSONObject();
        TrackingUtils.addCommonParams(this, eventObj);
        growingIO.track("prop_mall_game_select_page_views",eventObj);
        LogUtils.d("GrowIO","道具商城游戏选择页-浏览量");
        forResult = getIntent().getBooleanExtra("isForResult", false);
        aK.requestGameList();
        aK.requestHeadGameList();

        //设置sidrbar的文本
        sidrbar.setTextView(dialog);
        // 实例化按拼音排序的比较器
        comparator = new PinyinComparator();
        // getPositionForSection maps the touched letter to a data index, or returns -1 when no
        // game starts with it. The +1 skips the header row. For example, if the first 'C' game is
        // at data index 4, ListView row 5 is selected.
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Touches before the game list arrives are ignored, since there is no adapter to
                // search yet.
                if (adapter == null) {
                    return;
                }
                //根据字母的ASCII值来决定ListView的选中项
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    //根据返回的位置设置ListView的选中项
                    lvGame.setSelection(position + 1);
                }
            }
        });
        titleLayout.setTitleText("选择游戏");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                goBack();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });

        //设置ListView的Item的事件
        lvGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.d(aJ, "onItemClick position : " + position);
                // ListView positions count the header as 0, the data as 1..n, and the footer as
                // n+1. With n = 10, positions 0 and 11 are ignored, and position 3 maps to data
                // index 2.
                if (position != gameListResult.getDataList().size() + 1 && position != 0) {
                    GrowingIO growingIO = GrowingIO.getInstance();
                    JSONObject eventObj = new JSONObject();
                    TrackingUtils.addCommonParams(SelectGameActivity.this , eventObj);
                    // If building the tracking payload throws JSONException, the error is printed
                    // and the selection below still runs.
                    try {
                        eventObj.put("Buff_classifed_name",gameListResult.getDataList().get(position - 1).getClassifygameName());
                        eventObj.put("Buff_classified_id",gameListResult.getDataList().get(position - 1).getClassifygameid());
                        growingIO.track("prop_mall_game_select_page_game_list_clicks",eventObj);
                        LogUtils.d("GrowIO","道具商城游戏选择页-游戏列表-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // In result mode, the game's id and gameName go back with RESULT_OK and the
                    // screen closes. Otherwise MarketActivity opens with isHaveValue set to true.
                    if (forResult) {

                        Intent intent = new Intent();
                        intent.putExtra("id", gameListResult.getDataList().get(position - 1).getClassifygameid());
                        intent.putExtra("gameName", gameListResult.getDataList().get(position - 1).getClassifygameName());
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        Intent intent = new Intent(SelectGameActivity.this, MarketActivity.class);
                        intent.putExtra("isHaveValue", true);
                        intent.putExtra("id", gameListResult.getDataList().get(position - 1).getClassifygameid());
                        intent.putExtra("gameName", gameListResult.getDataList().get(position - 1).getClassifygameName());
                        startActivity(intent);
                    }

                }

            }
        });
        // The footer is inflated without a parent and holds the bottom login banner and its
        // button.
        View v = LayoutInflater.from(this).inflate(R.layout.footer_select_game, null);
        llBottomBg = v.findViewById(R.id.ll_bottom_bg);
        tvBottomLogin = v.findViewById(R.id.tv_bottom_login);

        tvBottomLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectGameActivity.this, LoginActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        lvGame.addFooterView(v);


        //头布局
        headView = LayoutInflater.from(this).inflate(R.layout.select_game_head, null);
        lvHead = headView.findViewById(R.id.lv_head);
        llHead = headView.findViewById(R.id.ll_head);
        // Because of this header, every lvGame position is shifted by one relative to
        // gameListResult.
        lvGame.addHeaderView(headView);


        // lvHead has no header of its own, so its positions index headListResult directly.
        lvHead.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.d(aJ, "onItemClick position : " + position);
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject eventObj = new JSONObject();
                TrackingUtils.addCommonParams(SelectGameActivity.this , eventObj);
                try {
                    eventObj.put("Buff_classifed_name",headListResult.getDataList().get(position).getClassifygameName());
                    eventObj.put("Buff_classified_id",headListResult.getDataList().get(position).getClassifygameid());
                    growingIO.track("prop_mall_game_select_page_game_list_clicks",eventObj);
                    LogUtils.d("GrowIO","道具商城游戏选择页-游戏列表-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (forResult) {

                    Intent intent = new Intent();
                    intent.putExtra("id", headListResult.getDataList().get(position).getClassifygameid());
                    intent.putExtra("gameName", headListResult.getDataList().get(position).getClassifygameName());

                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    Intent intent = new Intent(SelectGameActivity.this, MarketActivity.class);
                    intent.putExtra("isHaveValue", true);
                    intent.putExtra("id", headListResult.getDataList().get(position).getClassifygameid());
                    intent.putExtra("gameName", headListResult.getDataList().get(position).getClassifygameName());
                    startActivity(intent);
                }

            }
        });

        //判断切换登录页背景
        if (!AppParamsUtils.isLogin()) {
            // When logged out, both banners show, and message 1 is posted to loginHandler with a
            // 1000 ms delay to trigger the login prompt.
            llBottomBg.setVisibility(View.VISIBLE);
            ll_top_bg.setVisibility(View.VISIBLE);
            loginHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            llBottomBg.setVisibility(View.GONE);
            ll_top_bg.setVisibility(View.GONE);
        }
    }

    /**
     * Only tv_top_login is routed here; it opens LoginActivity with type 1, just like the footer
     * button.
     */
    @OnClick({R.id.tv_top_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_login:
                Intent intent = new Intent(SelectGameActivity.this, LoginActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The banners and lists refresh only for RESULT_OK with request code 1.
        if (resultCode == RESULT_OK && requestCode == 1) {
            refreshLoginState();
        }
    }

    /**
     * For message 1, and only while the activity is not finishing, this shows a confirm popup
     * anchored to the title bar. Confirm opens LoginActivity with type 1; cancel does nothing.
     */
    Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && !isFinishing()) {
                DialogUtils.showConfirmPopup(SelectGameActivity.this, R.layout.pop_yel_no_yes_title, "登录后可查看更多商品", titleLayout, new ConfirmCallback() {
                    @Override
                    public void onConfirm(){
                        Intent intent = new Intent(SelectGameActivity.this, LoginActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel(){

                    }
                },false,"");
            }
        }
    };


    @Override
    public void b_(@NonNull String message){
        com.jess.arms.c.e.a(message);
        com.jess.arms.c.a.a(message);
    }

    public void goBack() {
        finish();
    }

    @Override
    public void showLoading(String message) {

    }

    /**
     * Sorts the passed list in place, stores it, rebuilds letters, resizes the sidebar, and sets a
     * new adapter on lvGame.
     */
    @Override
    public void showGameList(SelectGameListResult list) {
        Collections.sort(list.getDataList(), comparator);
        gameListResult = list;
        letters.clear();
        for (int i = 0; i < list.getDataList().size(); i++) {
            // Only the first character of getLetter, uppercased, is used; for example, "bf" gives
            // "B".
            String l = String.valueOf(list.getDataList().get(i).getLetter().toUpperCase().charAt(0));
            boolean isEquals = false;
            // A linear scan over the letters collected so far; a match marks the letter as a
            // duplicate so it is added only once.
            for (int j = 0; j < letters.size(); j++) {
                if (letters.get(j).equals(l)) {
                    isEquals = true;
                }
            }
            if (!isEquals){
                letters.add(l);
            }
        }


        if (letters.size() > 0){
            // The height is one twenty-fifth of the window height per letter, with integer
            // division done first. For example, 1920 / 25 = 76, and with 5 letters the sidebar is
            // 380 px tall. The width is 30 dp converted to px, and the bar is centered vertically.
            // When no letters exist, the sidebar keeps its previous size and characters.
            int height = (ScreenTools.getWindowsHeight(SelectGameActivity.this) / 25) * letters.size();
            int mWidth = ScreenTools.dip2px(SelectGameActivity.this, 30);
            RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(sidrbar.getLayoutParams());
            mParams.height = height;
            mParams.width = mWidth;
            mParams.addRule(RelativeLayout.CENTER_VERTICAL);
            sidrbar.setLayoutParams(mParams);
            sidrbar.setCharLists(letters);
        }

        adapter = new SelectGameAdapter(list, SelectGameActivity.this);
        lvGame.setAdapter(adapter);
    }

    /**
     * Stores the head list for click lookups, sets its adapter, and expands lvHead to its full
     * content height. Because it sits inside the outer list's header, it then shows every row
     * without scrolling itself.
     */
    @Override
    public void showHeadGameList(SelectGameListResult list) {
        headListResult = list;
        headAdapter = new SelectGameHeadAdapter(list, this);
        lvHead.setAdapter(headAdapter);
        setListViewHeight(lvHead);
        // llHead is hidden when the head list is empty and shown otherwise.
        if (list.getDataList().size() > 0) {
            llHead.setVisibility(View.VISIBLE);
        } else {
            llHead.setVisibility(View.GONE);
        }
    }

    /**
     * Computes the height needed to show every row. Each item is measured with measure(0, 0),
     * which means unspecified width and height; the heights are summed, and one divider is added
     * between each pair of rows. For example, 3 rows of 120 px with a 2 px divider give 360 + 2 ×
     * 2 = 364 px. The method returns early if there is no adapter.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {

            return;

        }

        int totalHeight = 0;

        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {

// listAdapter.getCount()返回数据项的数目

            View listItem = listAdapter.getView(i, null, listView);

// 计算子项View 的宽高

            listItem.measure(0, 0);

// 统计所有子项的总高度

            totalHeight += listItem.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);

// listView.getDividerHeight()获取子项间分隔符占用的高度

// params.height最后得到整个ListView完整显示需要的高度

        listView.setLayoutParams(params);

        listView.invalidate();

    }


    /**
     * Both subscribers run on the main thread for their tags and ignore the message; each just
     * refreshes the login state.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    public void noLogin(String message) {
        refreshLoginState();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_type1")
    public void loginResult(String message) {
        refreshLoginState();
    }

    /**
     * Toggles the banners the same way as b, but does not post the delayed prompt again. It then
     * requests both lists again, and their show callbacks replace the adapters.
     */
    public void refreshLoginState() {
        if (!AppParamsUtils.isLogin()) {
            llBottomBg.setVisibility(View.VISIBLE);
            ll_top_bg.setVisibility(View.VISIBLE);
        } else {
            llBottomBg.setVisibility(View.GONE);
            ll_top_bg.setVisibility(View.GONE);
        }
        aK.requestGameList();
        aK.requestHeadGameList();
    }

}
