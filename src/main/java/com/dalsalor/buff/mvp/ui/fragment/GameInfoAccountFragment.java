/*
 * Lists a game's account trades in a RecyclerView and pages in more when scrolling stops at the
 * bottom, or shows an empty state with an optional sell button. The setup method requests page 1
 * and the scroll listener requests later pages. showAccountList merges each result into
 * accountData and hands the whole set to the adapter. setGameInfo supplies the icon, name and
 * trade flag that the empty state and the sell intent use. Both sell views record the same
 * tracking event, then open login or the sell screen.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.GameInfoAccountComponent;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.mvp.contract.GameInfoAccountContract;
import com.dalsalor.buff.mvp.model.entity.AccountTransactionResult;
import com.dalsalor.buff.mvp.model.entity.GameInfoBundleEntity;
import com.dalsalor.buff.mvp.presenter.GameInfoAccountPresenter;
import com.dalsalor.buff.mvp.ui.activity.AccountSellActivity;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.adapter.AccountTransactionAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:游戏详情--账号交易
 */
public class GameInfoAccountFragment extends BaseFragment<GameInfoAccountPresenter> implements GameInfoAccountContract.GameInfoAccountView {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.btn_sell)
    TextView btn_sell;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Holds every page received so far. The first response or page 1 replaces it, and later pages
     * are appended to its result list.
     */
    AccountTransactionResult.DataPageBean accountData;


    private LinearLayoutManager layoutManager;
    /**
     * Updated on every scroll and read when scrolling goes idle.
     */
    private int lastVisiblePosition;

    AccountTransactionAdapter adapter;

    public static GameInfoAccountFragment newInstance(int gameId) {
        GameInfoAccountFragment gameInfoAccountFragment = new GameInfoAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", gameId);
        gameInfoAccountFragment.setArguments(bundle);
        return gameInfoAccountFragment;
    }

    /**
     * Stays 0 until the first response, so reaching the bottom earlier sets load state 2.
     */
    int totalPages;

    int pageNo = 1;

    String gameIcon;
    String gameName;
    /**
     * Stays 0 until setGameInfo runs, so an empty list before then shows the not-yet-open text and
     * hides the sell button.
     */
    int tradeStatus;//是否支持账号交易,0表示不支持
    int gameId;

    @Override
    public void a(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        GameInfoAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_info_account, container, false);
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        // The game id comes from the arguments written by newInstance.
        gameId = getArguments().getInt("id");
        adapter = new AccountTransactionAdapter(getActivity(),gameId);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(adapter);
        //滑动监听
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling stops with the last adapter item visible. For example,
                // position 9 with 10 items satisfies 9 + 1 == 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        //已经滑动到底部
                        if (pageNo < totalPages){
                            adapter.setLoadState(1);
                            pageNo++;
                            v.loadAccountList(pageNo,gameId);
                        }else {
                            adapter.setLoadState(2);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // The first request, made with pageNo 1.
        v.loadAccountList(pageNo,gameId);
    }

    /**
     * 设置游戏详情的数据
     */
    public void setGameInfo(@Nullable Object bundleEntity) {
        // Any object other than a GameInfoBundleEntity makes this cast throw.
        GameInfoBundleEntity entity = (GameInfoBundleEntity) bundleEntity;
        gameIcon = entity.getGameIcon();
        gameName = entity.getGameName();
        tradeStatus = entity.getDataBean().getIstrade();
        // Requests the current page again, so the next showAccountList renders with the new trade
        // flag.
        if (v != null){
            v.loadAccountList(pageNo,gameId);
        }
    }

    @Override
    public void b_(@NonNull String message) {
        com.jess.arms.c.e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showAccountList(AccountTransactionResult.DataPageBean data,int pageNo) {
        // pageNo here is the parameter given with the result, not the field.
        totalPages = data.getTotalPages();
        if (accountData == null){
            accountData = data;
        }else{
            if (pageNo == 1){
                accountData = data;
            }else {
                accountData.getResult().addAll(data.getResult());
            }
        }
        // A page with fewer than 10 rows, such as 7, sets load state 2.
        if (data.getResult().size() < 10) {
            adapter.setLoadState(2);
        }
        // With no rows, a trade flag of 0 shows the not-open text and hides the sell button. Any
        // other value shows the resource text and the button.
        if (accountData == null || accountData.getResult().size() == 0){
            llContent.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            if (tradeStatus == 0){
                tv_empty.setText("暂未开通角色交易，请查看其他内容");
                btn_sell.setVisibility(View.GONE);
            }else{
                tv_empty.setText(R.string.game_info_account_empty);
                btn_sell.setVisibility(View.VISIBLE);
            }
        }else{
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            // The adapter always receives the full accumulated data, not just the new page.
            adapter.setData(accountData);
        }
    }

    @OnClick({R.id.btn_sell, R.id.tv_sell})
    public void onViewClicked(View view) {
        Intent intent = new Intent(getActivity(),AccountSellActivity.class);
        intent.putExtra("gameId",gameId);
        intent.putExtra("gameIcon",gameIcon);
        intent.putExtra("gameName",gameName);
        intent.putExtra("isForResult",true);
        JSONObject jsonObject = null;
        GrowingIO growingIO = null;
        switch (view.getId()) {
            case R.id.btn_sell:
                //埋点 游戏详情页-去出售按钮-点击数
                growingIO= GrowingIO.getInstance();
                jsonObject= new JSONObject();
                try {
                    TrackingUtils.addCommonParams(getActivity(),jsonObject);
                    jsonObject.put("Buff_classified_id", gameId);
                    jsonObject.put("Buff_classifed_name", gameName);
                    growingIO.track("game_details_page_goto_sell_btn_clicks", jsonObject);
                    LogUtils.d("GrowIO","游戏详情页-去出售按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!AppParamsUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    getActivity().startActivityForResult(intent, 1);
                }
                break;

            case R.id.tv_sell:
                growingIO= GrowingIO.getInstance();
                jsonObject= new JSONObject();
                try {
                    TrackingUtils.addCommonParams(getActivity(),jsonObject);
                    jsonObject.put("Buff_classified_id", gameId);
                    jsonObject.put("Buff_classifed_name", gameName);
                    growingIO.track("game_details_page_goto_sell_btn_clicks", jsonObject);
                    LogUtils.d("GrowIO","游戏详情页-去出售按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Logged-out users go to login instead of the sell screen.
                if (!AppParamsUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    getActivity().startActivityForResult(intent, 1);
                }
                break;
        }
    }
}
