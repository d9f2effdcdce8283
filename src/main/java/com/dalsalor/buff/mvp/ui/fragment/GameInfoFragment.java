/*
 * Shows one game's details: the version block, the description with a tap-to-expand row, a
 * horizontal strip of images and video, and a horizontal row of topics. setupFragmentComponent
 * injects the presenter, initView inflates the layout, and initData reads the game id and asks the
 * presenter for topics, which come back through showTopicList. Game details reach the screen only
 * through the public bindGameDetail, which a caller must invoke after the views are bound. Many of
 * the view-contract callbacks have empty bodies in this class, and showMessage forwards to the
 * host activity.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerGameInfoComponent;
import com.dalsalor.buff.di.module.GameInfoModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.ObservableScrollView;
import com.dalsalor.buff.mvp.contract.GameInfoContract;
import com.dalsalor.buff.mvp.model.entity.AccountTransactionResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CouponListResult;
import com.dalsalor.buff.mvp.model.entity.CouponOpenDetailsResult;
import com.dalsalor.buff.mvp.model.entity.CouponOpenListResult;
import com.dalsalor.buff.mvp.model.entity.GameDetailsTopicResult;
import com.dalsalor.buff.mvp.model.entity.GameDownloadListResult;
import com.dalsalor.buff.mvp.model.entity.GameGiftListResult;
import com.dalsalor.buff.mvp.model.entity.GameRechargeListResult;
import com.dalsalor.buff.mvp.model.entity.GetCouponByIdResult;
import com.dalsalor.buff.mvp.model.entity.GetCouponReturnResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.model.entity.MarketPropListResult;
import com.dalsalor.buff.mvp.model.entity.NewGameDetailRes;
import com.dalsalor.buff.mvp.model.entity.NewGameInfoNum;
import com.dalsalor.buff.mvp.model.entity.NewVipBean;
import com.dalsalor.buff.mvp.model.entity.OrderGiftResult;
import com.dalsalor.buff.mvp.presenter.GameInfoPresenter;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.adapter.GameDetailsTopicItemAdapter;
import com.dalsalor.buff.mvp.ui.adapter.GameInfoImageAdapter;
import com.dalsalor.common.utils.ActivityUtil;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GameInfoFragment extends BaseFragment<GameInfoPresenter> implements GameInfoContract.GameInfoView {
    @BindView(R.id.ll_intro)
    LinearLayout ll_intro;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.horizontal_layout)
    RecyclerView mHorizontalLayout;
    @BindView(R.id.expandable_text)
    TextView mTvGameDescShow;
    @BindView(R.id.tv_version_no)
    TextView tv_version_no;
    @BindView(R.id.tv_version_content)
    TextView tv_version_content;


    /**
     * Rebuilt on every showTopicList call that has data, so it always reflects the latest result.
     */
    GameDetailsTopicItemAdapter topicAdapter;
    @BindView(R.id.ll_topic)
    LinearLayout ll_topic;
    @BindView(R.id.ll_version)
    LinearLayout ll_version;
    @BindView(R.id.rv_topic)
    RecyclerView rv_topic;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    /**
     * Holds the last bean passed to bindGameDetail and nothing else writes it.
     */
    NewGameDetailRes.DataBean gameDetail;
    int gameId;
    private ActivityUtil activityUtil;
    List<GameGiftListResult.DataListBean> giftList;

    /**
     * Stays null until bindGameDetail sees a non-empty image list, which is why onDestroy checks
     * it before releasing players.
     */
    GameInfoImageAdapter imageAdapter;
    /**
     * The id is stored under the "id" key that initData reads back, and keeping it in the
     * arguments bundle means it is restored when the framework recreates the fragment.
     */
    public static GameInfoFragment newInstance(int id) {
        GameInfoFragment fragment = new GameInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGameInfoComponent.builder()
                .appComponent(appComponent)
                .gameInfoModule(new GameInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The "discount_not_satisfied" flag is reset to false each time the view is created and
        // again in onDestroy, so it does not carry over from a previous screen.
        PreferencesUtils.putBoolean(getActivity(), "discount_not_satisfied", false);
        return inflater.inflate(R.layout.fragment_game_info, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // ActivityUtil is a shared instance whose constants are filled from an activity only the
        // first time, guarded by its init state.
        activityUtil = ActivityUtil.getActivityUtil();
        if (!activityUtil.getInitState()) {
            activityUtil.initConstants(getActivity());
        }
        // Precondition: the fragment was built with newInstance, since getArguments would
        // otherwise be null; a bundle without the key yields 0.
        gameId = getArguments().getInt("id");
        giftList = new ArrayList<>();
        // The request is asynchronous; its result arrives in showTopicList.
        mPresenter.getTopicList(gameId);
    }

    /**
     * The bean must be non-null because getVersion is called on it at once, and all bound views
     * must already exist.
     */
    public void bindGameDetail(NewGameDetailRes.DataBean bean) {
        this.gameDetail = bean;
        // The version block shows when either the version or its description is non-empty; for
        // example, version "1.2" with an empty description shows the version label with "1.2" and
        // clears the content text.
        if (!StringUtil.isEmpty(gameDetail.getVersion())
                || !StringUtil.isEmpty(gameDetail.getVersionDesc())) {
            ll_version.setVisibility(View.VISIBLE);
            // A null version shows as an empty string after the label instead of the word "null".
            tv_version_no.setText("版本号：" + (gameDetail.getVersion() == null ? "" : gameDetail.getVersion()));
            if (!TextUtils.isEmpty(gameDetail.getVersionDesc())) {
                tv_version_content.setText("版本内容：" + gameDetail.getVersionDesc());
            } else {
                tv_version_content.setText("");
            }
        } else {
            ll_version.setVisibility(View.GONE);
        }
        // Without a description a placeholder text is shown and the expand row is hidden, since
        // there is nothing to expand.
        if (gameDetail == null || StringUtil.isEmpty(gameDetail.getDesc())) {
            mTvGameDescShow.setText("暂无资料");
            ll_more.setVisibility(View.GONE);
        } else {
            mTvGameDescShow.setText(gameDetail.getDesc());
            // The expand row appears only when the TextView already reports more than one line for
            // the text just set.
            if (mTvGameDescShow.getLineCount() > 1) {
                ll_more.setVisibility(View.VISIBLE);
            } else {
                ll_more.setVisibility(View.GONE);
            }
        }
        // A new horizontal layout manager is installed on each call, replacing any previous one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorizontalLayout.setLayoutManager(linearLayoutManager);
        if (gameDetail == null || gameDetail.getImgList() == null ||
                gameDetail.getImgList().size() <= 0) {
            mHorizontalLayout.setVisibility(View.GONE);
        } else {
            LogUtils.d("", "mList==" + gameDetail.getImgList().size());
            // The adapter receives the image list along with the video, its cover picture and the
            // image list type, and it owns the media players that onDestroy releases.
            imageAdapter = new GameInfoImageAdapter(getActivity(), gameDetail.getImgList(), gameDetail.getVideo(), gameDetail.getVideoPicture(),gameDetail.getImgListType());
            mHorizontalLayout.setAdapter(imageAdapter);
        }
        // Tapping the row lifts the line limit to 100 and hides the row, so expansion is one-way
        // for this binding.
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The analytics agent is notified first, then the expansion runs.
                VdsAgent.onClick(this, v);
                mTvGameDescShow.setMaxLines(100);
                ll_more.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Casts the host to GameInfoActivity, so hosting this fragment in any other activity throws
     * ClassCastException here.
     */
    @Override
    public void showMessage(String message,int status) {

        ((GameInfoActivity)getActivity()).showMessage(message, status);

    }

    /**
     * Releasing the adapter's players here frees the video resources the image strip may hold.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageAdapter != null) {
            imageAdapter.releaseAllPlayers();
        }
        PreferencesUtils.putBoolean(getActivity(), "discount_not_satisfied", false);
    }

    /**
     * The "login_out" event is posted before the local login state is cleared, then the user is
     * told to log in again and an intent for MainActivity is passed to handleIntent.
     */
    @Override
    public void onLoginInvalid() {

        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(getActivity(), "您的登录信息已失效，请重新登录!");
        handleIntent(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void handleBaseResult(BaseResult baseResult) {

    }

    @Override
    public void showErrorMessage(@NonNull String message) {

    }

    public void handleIntent(@NonNull Intent msg) {

    }

    @Override
    public void showGameDetail(NewGameDetailRes.DataBean detail) {

    }

    @Override
    public void showDownloadList(List<GameDownloadListResult.DataListBean> listBeans, boolean isShowDownload) {

    }

    @Override
    public void showText(String msg) {

    }

    @Override
    public void showRechargeList(List<GameRechargeListResult.DataListBean> playerListBeans) {

    }

    @Override
    public void showStringPair(String commissionLimit, String optionalLimit) {

    }

    @Override
    public void showRebateAccount(GetRebateAccountResult result, int page) {

    }

    @Override
    public void showAccountPage(AccountTransactionResult.DataPageBean dataPage, int page) {

    }

    @Override
    public void showBaseResult(BaseResult baseResult) {

    }


    /**
     * The topic row shows only for a non-null result whose list is non-empty, and getDataList is
     * assumed non-null; otherwise the whole row is hidden.
     */
    @Override
    public void showTopicList(GameDetailsTopicResult result) {
        if (result != null && result.getDataList().size() > 0) {
            ll_topic.setVisibility(View.VISIBLE);
            topicAdapter = new GameDetailsTopicItemAdapter(getActivity());
            topicAdapter.setDataList(result.getDataList());
            // Topics scroll horizontally in normal, non-reversed order.
            rv_topic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_topic.setAdapter(topicAdapter);
        } else {
            ll_topic.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrderGift(OrderGiftResult result) {

    }

    @Override
    public void showCouponOpenList(CouponOpenListResult result) {
    }

    @Override
    public void handleCouponOpenList(CouponOpenListResult result) {

    }

    @Override
    public void showCouponById(GetCouponByIdResult result) {

    }

    @Override
    public void showCouponList(CouponListResult result) {

    }

    @Override
    public void showCouponOpenDetails(CouponOpenDetailsResult result) {

    }

    @Override
    public void showBaseResultState(BaseResult baseResult, boolean b) {

    }

    @Override
    public void showMarketPropList(MarketPropListResult result, int i) {

    }

    @Override
    public void showCouponReturn(GetCouponReturnResult result, int type, String message) {

    }


    @Override
    public void showGameInfoNum(NewGameInfoNum.DataBean bean) {

    }

    @Override
    public void showVipInfo(NewVipBean.DataBean bean) {

    }

}
