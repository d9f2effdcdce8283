/*
 * Shows a list of games sorted with PinyinComparator, a letter side bar that scrolls the list to a
 * section, and a drop-down panel of tag chips that filters the list. Setup in b wires the
 * listeners and asks aK for the game list and the tag list. The results come back through
 * showGameList and showTagList, which keep them in gameListResult and tagListResult. A tag click
 * sets selectedTag and selectedTagId, closes the panel and reloads the games, and getTagId exposes
 * the chosen id. A game click returns its id and name to the caller, opens RoleMarketActivity, or,
 * when its sale count is not positive, starts AccountSellActivity after a login check.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerSelectRoleGameComponent;
import com.dalsalor.buff.di.module.SelectRoleGameModule;
import com.dalsalor.buff.app.utils.PinyinComparator;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.SelectRoleGameContract.SelectRoleGameView;
import com.dalsalor.buff.mvp.model.entity.ClassifyTagListResult;
import com.dalsalor.buff.mvp.model.entity.SelectRoleGameListResult;
import com.dalsalor.buff.mvp.presenter.SelectRoleGamePresenter;
import com.dalsalor.buff.mvp.ui.adapter.SelectRoleGameAdapter;
import com.dalsalor.buff.mvp.ui.view.SideBar;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectRoleGameActivity extends BuffBaseActivity<SelectRoleGamePresenter> implements SelectRoleGameView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.lv_game)
    ListView lvGame;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    /**
     * Read from the launching intent in b. When true, a game with a positive sale count goes back
     * to the caller through setResult instead of opening RoleMarketActivity.
     */
    boolean isForResult = false;
    @BindView(R.id.iv_select_icon)
    ImageView iv_select_icon;
    @BindView(R.id.ll_select_top_toort)
    View ll_select_top_toort;
    @BindView(R.id.ol_tag)
    OrderLayout olTag;
    @BindView(R.id.ll_select_layout)
    View ll_select_layout;
    @BindView(R.id.new_top_title)
    TextView new_top_title;


    /**
     * True while the tag panel is shown. Only toggleTagPanel flips it, and the back key closes an
     * open panel before it leaves the screen.
     */
    boolean isTagPanelOpen = false;
    /**
     * Tag whose chip is highlighted in the panel; null means the first, all-games chip is the
     * selected one.
     */
    ClassifyTagListResult.DataListBean selectedTag = null;

    /**
     * String form of selectedTag's id, as returned by getTagId. It is reset to an empty string
     * when the all-games chip is chosen.
     */
    String selectedTagId = "";


    SelectRoleGameAdapter gameAdapter;
    ClassifyTagListResult tagListResult;
    /**
     * Last list passed to showGameList, already sorted; click positions index straight into its
     * data list.
     */
    SelectRoleGameListResult gameListResult;
    /**
     * Distinct first letters of the game list, in list order. It is static, so every instance of
     * the activity shares it, and showGameList rebuilds it from scratch.
     */
    public static List<String> sectionLetters = new ArrayList<>();
    PinyinComparator pinyinComparator;

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_role_game;
    }

    /**
     * Builds the Dagger component for this screen from the given component and a
     * SelectRoleGameModule bound to this activity, then injects this activity's fields.
     */
    @Override
    public void a(@NonNull a_2 appComponent) {
        DaggerSelectRoleGameComponent
                .builder()
                .appComponent(appComponent)
                .selectRoleGameModule(new SelectRoleGameModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        // RoleMarketActivity is started and finish is requested first. finish only marks the
        // activity to close, so every step below still runs, including the list requests and the
        // listener setup.
        RoleMarketActivity.start(SelectRoleGameActivity.this);
        finish();

        ScreenTools.setCustomDensity(SelectRoleGameActivity.this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        GrowingIO instance = GrowingIO.getInstance();
        JSONObject obj = new JSONObject();
        // Page-view tracking is wrapped so that any exception from adding the common parameters or
        // sending the event is printed and setup carries on.
        try {
            TrackingUtils.addCommonParams(this, obj);
            instance.track("account_mall_select_game_page_views", obj);
            LogUtils.d("GrowIO", "账号商城选择游戏页-浏览数");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Defaults to false when the launching intent has no isForResult extra.
        isForResult = getIntent().getBooleanExtra("isForResult", false);
        aK.loadRoleGameList();

        sidrbar.setTextView(dialog);

        pinyinComparator = new PinyinComparator();
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {

                // The adapter exists only after the first showGameList, so letters touched before
                // the list arrives are ignored.
                if (gameAdapter == null) {
                    return;
                }
                // Uses the first character of the touched letter. A result of -1 means no game
                // falls under it, and the list stays where it is.
                int position = gameAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    lvGame.setSelection(position);
                }
            }
        });

        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                onBackClicked();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {
            }
        });

        ll_select_top_toort.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                toggleTagPanel();
            }
        });

        lvGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                LogUtils.d(aJ, "onItemClick position : " + position);

                GrowingIO instance = GrowingIO.getInstance();
                JSONObject obj = new JSONObject();
                TrackingUtils.addCommonParams(SelectRoleGameActivity.this, obj);
                try {
                    // position indexes gameListResult directly. This matches the rows because the
                    // adapter is built from the same sorted result in showGameList.
                    obj.put("Buff_classified_id", gameListResult.getDataList().get(position).getClassifygameid());
                    obj.put("Buff_classifed_name", gameListResult.getDataList().get(position).getClassifygamename());

                    instance.track("account_mall_select_game_page_gameList_area_clicks", obj);
                    LogUtils.d("GrowIO", "账号商城选择游戏页-游戏列表区-点击数");

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Games with a sale count above zero either go back to the caller or open
                // RoleMarketActivity. Games at zero or below lead to AccountSellActivity instead.
                if (gameListResult.getDataList().get(position).getSaleCount() > 0) {
                    if (isForResult) {
                        Intent intent = new Intent();
                        intent.putExtra("id", gameListResult.getDataList().get(position).getClassifygameid());
                        intent.putExtra("gameName", gameListResult.getDataList().get(position).getClassifygamename());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent(SelectRoleGameActivity.this, RoleMarketActivity.class);
                        intent.putExtra("isHaveValue", true);
                        intent.putExtra("id", gameListResult.getDataList().get(position).getClassifygameid());
                        intent.putExtra("gameName", gameListResult.getDataList().get(position).getClassifygamename());
                        startActivity(intent);
                    }
                } else {
                    // Without a login the user is sent to LoginActivity and the sell screen is not
                    // opened, so the click has to be repeated after logging in.
                    if (!AppParamsUtils.isLogin()) {
                        Intent intent = new Intent(SelectRoleGameActivity.this, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(SelectRoleGameActivity.this, AccountSellActivity.class);
                    intent.putExtra("gameId", gameListResult.getDataList().get(position).getClassifygameid());
                    intent.putExtra("gameIcon", gameListResult.getDataList().get(position).getGameicon());
                    intent.putExtra("gameName", gameListResult.getDataList().get(position).getClassifygamename());
                    intent.putExtra("gameName", gameListResult.getDataList().get(position).getClassifygamename());
                    intent.putExtra("isForResult", true);
                    // Request code 2 is matched in onActivityResult, where an OK result fetches
                    // the game list again.
                    startActivityForResult(intent, 2);
                }

            }
        });

        // Tags are requested last. Until showTagList stores them, opening the panel closes it
        // again at once.
        aK.loadTagList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the sell screen started with code 2 triggers a reload, and only when it finished
        // with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 2) {
            aK.loadRoleGameList();
        }
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    @Override
    public void showError(String error) {

    }

    public void onBackClicked() {
        finish();
    }

    @Override
    public void showGameList(SelectRoleGameListResult result) {

        // Sorts the result's own list in place before it is stored or handed to the adapter. This
        // way gameListResult, the adapter and the section letters all refer to the same order.
        Collections.sort(result.getDataList(), pinyinComparator);
        gameListResult = result;

        // Cleared first because the static list still holds the letters of any earlier load.
        sectionLetters.clear();
        for (int i = 0; i < result.getDataList().size(); i++) {
            // Takes the upper-cased first letter, so a game whose letter is "w" adds "W". An empty
            // letter string makes charAt(0) throw.
            String currentStr = String.valueOf(result.getDataList().get(i).getLetter().toUpperCase().charAt(0));
            boolean isHave = false;
            // Linear scan for a duplicate. Each letter is added once, at the first game that
            // carries it.
            for (int j = 0; j < sectionLetters.size(); j++) {
                if (sectionLetters.get(j).equals(currentStr)) {
                    isHave = true;
                }
            }
            if (!isHave){
                sectionLetters.add(currentStr);
            }
        }

        // The side bar is resized and given letters only when there is at least one letter; with
        // an empty list, setCharLists is not called.
        if (sectionLetters.size() > 0) {
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(sidrbar.getLayoutParams());
            // Each letter gets a twenty-fifth of the window height, divided in integer math first.
            // A 2000 px window gives 80 px per letter, so 6 letters make the bar 480 px tall.
            layoutParams1.height = ScreenTools.getWindowsHeight(this) / 25 * sectionLetters.size();
            // Fixed width of 30 dp converted to pixels, centred vertically in the RelativeLayout
            // parent.
            layoutParams1.width = ScreenTools.dip2px(SelectRoleGameActivity.this, 30);
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
            sidrbar.setLayoutParams(layoutParams1);
            sidrbar.setCharLists(sectionLetters);
        }

        // A new adapter is built on every load. It is also what lets the side bar listener start
        // scrolling the list.
        gameAdapter = new SelectRoleGameAdapter(result, this);
        lvGame.setAdapter(gameAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open tag panel and consumes the key. Back reaches the default handling
        // only when the panel is closed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isTagPanelOpen) {
                toggleTagPanel();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showTagList(ClassifyTagListResult result) {

        // The result is only stored here. Chips are built from it in refreshTagList the next time
        // the panel opens.
        tagListResult = result;
    }

    /**
     * Brings the arrow icon and the panel in line with isTagPanelOpen. Opening with no tags calls
     * toggleTagPanel, which sets the flag back to false and re-enters through the closed branch.
     * The panel therefore never stays open empty, and the recursion stops after one step.
     */
    void updateSelectIcon() {

        iv_select_icon.setBackground(getCompatDrawable(this, isTagPanelOpen ? R.drawable.role_game_sel_down_black
                : R.drawable.role_game_sel_up_black));

        if (isTagPanelOpen) {
            if (tagListResult != null &&
                    tagListResult.getDataList() != null &&
                    tagListResult.getDataList().size() > 0) {

                titleLayout.hideLine();
                ll_select_layout.setVisibility(View.VISIBLE);
                refreshTagList();
            } else {
                toggleTagPanel();
            }
        } else {
            titleLayout.showLine();
            ll_select_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates the result; 8 dp at density
     * 2.75 gives 22 px.
     */
    public int dp2px(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Builds one rounded chip; isSelect picks the yellow background, otherwise the gray one.
     */
    TextView createTagView(String content, boolean isSelect) {
        int padLR = dp2px(8);
        int padTB = dp2px(13);
        TextView tv = new TextView(this);
        if (isSelect) {
            tv.setBackgroundResource(R.drawable.bg_round_100_yellow);
        } else {
            tv.setBackgroundResource(R.drawable.bg_round_100_gray);
        }
        // Padding is given straight in pixels, while setTextSize(15) is in sp, the default unit of
        // that overload.
        tv.setPadding(40, 12, 40, 12);
        tv.setText(content);
        tv.setTextSize(15);
        tv.setTextColor(getResources().getColor(R.color.txt_black1));

        return tv;
    }

    private void refreshTagList() {

        // Chips are rebuilt from scratch each time the panel opens, so the highlight always
        // follows the current selectedTag.
        olTag.removeAllViews();
        if (tagListResult != null &&
                tagListResult.getDataList() != null &&
                tagListResult.getDataList().size() > 0) {

            olTag.setVisibility(View.VISIBLE);
            // The first chip clears the filter and is highlighted when no tag is selected.
            TextView tv = createTagView("全部游戏", selectedTag == null);
            olTag.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // selectedTagId is reset before loadRoleGameList, so getTagId already returns
                    // the empty id if the load reads it.
                    selectedTag = null;
                    toggleTagPanel();
                    selectedTagId = "";
                    aK.loadRoleGameList();
                    new_top_title.setText("全部游戏");
                }
            });

            for (ClassifyTagListResult.DataListBean item : tagListResult.getDataList()) {
                int myId = item.getTagid();
                // The highlight is decided by tag id, so a tag object from a newer tag list still
                // matches the earlier selection.
                boolean isSelected = (selectedTag != null && myId == selectedTag.getTagid());

                TextView tv2 = createTagView(item.getTagName(), isSelected);
                olTag.addView(tv2);

                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        toggleTagPanel();
                        selectedTag = item;
                        // The id becomes a string, so tag 12 gives "12". It is set before
                        // loadRoleGameList so that getTagId reports it during the load.
                        selectedTagId = item.getTagid() + "";
                        aK.loadRoleGameList();
                        new_top_title.setText(item.getTagName() + "");
                    }
                });
            }
        } else {
            olTag.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTagId() {
        return selectedTagId;
    }

    /**
     * The panel flag changes only here, and every open or close goes through updateSelectIcon.
     */
    void toggleTagPanel() {

        isTagPanelOpen = !isTagPanelOpen;

        updateSelectIcon();
    }

    /**
     * On API 21 and above, loads the drawable with the context's theme applied; older versions use
     * the overload without a theme.
     */
    @TargetApi(21)
    private static Drawable getCompatDrawable(@NonNull Context context, @DrawableRes int resId) {
        final Resources resources = context.getResources();
        if (isLollipopOrLater()) {
            return resources.getDrawable(resId, context.getTheme());
        } else {
            return resources.getDrawable(resId);
        }
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
