/*
 * Shows a game's gift packs as a list of at most three rows and lets the user open or claim one.
 * The injected presenter fetches the list on every onResume and returns it through setGiftData,
 * which refills giftList, the list the adapter was built on in initData. Tapping a claim button
 * goes through a login check, then an optional captcha dialog, then mPresenter.getGift or
 * getGiftWithCaptcha. The presenter answers through showGiftCode, showGetGiftResult or
 * showGetGiftError. Each of these dims the window to 0.5 alpha while its popup is open and
 * restores 1.0 when it is dismissed.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.GiftComponentBuilder2;
import com.dalsalor.buff.di.module.GiftFragmentModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.mvp.contract.GiftContract;
import com.dalsalor.buff.mvp.model.entity.GameGetGiftResult;
import com.dalsalor.buff.mvp.model.entity.GameGiftListResult;
import com.dalsalor.buff.mvp.presenter.GiftPresenter;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.GiftDetailActivity;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.adapter.GiftAdapter;
import com.dalsalor.buff.mvp.ui.dialog.CheckDialog;
import com.dalsalor.buff.mvp.ui.holder.GiftPopupHelper;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 游戏详情页中的礼包列表
 */
public class GiftFragment extends BaseFragment<GiftPresenter> implements GiftContract.GiftView {


    /**
     * Filled in by GiftFragment_ViewBinding; it holds the gift rows and also anchors the tips
     * popup.
     */
    @BindView(R.id.rcv_game_item)
    RecyclerView mGiftRcv;

    /**
     * Made visible only when the server returns more than three gifts; tapping it opens
     * popupHelper's full list.
     */
    @BindView(R.id.btn_all)
    TextView btn_all;

    /**
     * Hidden when the returned gift list is null or empty.
     */
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Created in initData over giftList; click handlers look items up in its data by adapter
     * position.
     */
    GiftAdapter adapter;

    /**
     * Backing list of the adapter, refilled with at most three items by setGiftData.
     */
    List<GameGiftListResult.DataListBean> giftList;

    /**
     * Logged-in app user id, or 0 after onResume finds no login; passed to requestGiftList.
     */
    int appUserId;

    /**
     * Read from the "id" fragment argument in initData and sent with every list request.
     */
    int gameId;

    int userId;

    /**
     * Used only by onClick to show the full gift list anchored to btn_all.
     */
    private GiftPopupHelper popupHelper;

    /**
     * Kept as a field so the close button's listener can dismiss the popup that showDrawingsTips
     * created.
     */
    private PopupWindow drawingsPopup;

    /* 福利领取结果错误提示视图 */
    private View giftErrorView;

    /* 福利领取结果错误提示视图弹出框 */
    private PopupWindow giftErrorPopup;

    /* 福利领取结果提示视图 */
    private View giftTipsView;

    /* 福利领取结果提示弹框 */
    private PopupWindow giftTipsPopup;

    /**
     * Builds the Dagger component with a module that wraps this view, then injects mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        GiftComponentBuilder2.builder()
                .appComponent(appComponent)
                .giftFragmentModule(new GiftFragmentModule(this))
                .build()
                .inject(this);
    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned view itself.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_game_info_item, container, false);
    }

    /**
     * Requests the list each time the fragment resumes. appUserId is recomputed first, so a logout
     * since the last resume sends 0.
     */
    @Override
    public void onResume() {
        super.onResume();

        //请求礼包数据
        appUserId = AppParamsUtils.isLogin() ? AppParamsUtils.getAppUserId() : 0;
        mPresenter.requestGiftList(gameId,userId,appUserId,true);
    }

    /**
     * Reads the game id and user ids, then sets up the RecyclerView, the adapter and both click
     * listeners over an initially empty giftList.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        giftList = new ArrayList<>();
        // Requires arguments to be set; if the "id" key is missing, getInt returns 0.
        gameId = getArguments().getInt("id");
        if (AppParamsUtils.isLogin()){
            appUserId = AppParamsUtils.getAppUserId();
        }
        userId = AppParamsUtils.getUserid();
        LogUtils.d("","GameGiftListHolder=="+giftList.size());
        mGiftRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GiftAdapter(
                getActivity().getApplicationContext(),
                R.layout.rcv_game_info_gift_item,
                giftList
        );

        mGiftRcv.setAdapter(adapter);
        // Binding the adapter to the RecyclerView lets BaseQuickAdapter find each row's child
        // views, which child-click dispatch needs.
        adapter.bindToRecyclerView(mGiftRcv);
        // Logged-in users open the detail screen with the row's id and gift type; everyone else is
        // sent to login.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppParamsUtils.isLogin()){
                    GameGiftListResult.DataListBean findGiftItem=GiftFragment.this.adapter.getData().get(position);
                    GiftDetailActivity.start(GiftFragment.this.getContext(),findGiftItem.getId(),findGiftItem.getGiftType());
                }
                else{
                    Intent intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Reacts only to the claim button (tv_get_gift); other child clicks are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId()==R.id.tv_get_gift){
                    if (AppParamsUtils.isLogin()){
                        // The app user id is read again at click time because the appUserId field
                        // is only set in initData and onResume.
                        final int mAppUserId= AppParamsUtils.getAppUserId();
                        LogUtils.d("","mAppUserId=="+mAppUserId);
                        // When canShowCheck is true, CheckDialog collects the captcha fields and
                        // claimGiftWithCaptcha forwards them; otherwise the claim is sent without
                        // a captcha.
                        boolean checkStatus = GiftFragment.this.adapter.getData().get(position).canShowCheck();
                        if (checkStatus)
                            CheckDialog.show(getActivity(), 1, (captchaType, csessionId, appId, data) -> claimGiftWithCaptcha(position, mAppUserId, captchaType, csessionId, appId, data));
                        else
                            mPresenter.getGift(GiftFragment.this.adapter.getData().get(position).getId(),mAppUserId);
                    }
                    else{
                        Intent intent=new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }

                }
            }

            // Looks the item up by position when the captcha completes, not when the button was
            // tapped, so it uses whatever row holds that position at that moment.
            private void claimGiftWithCaptcha(int position, int mAppUserId, String captchaType, String csessionId, String appId, String data) {
                mPresenter.getGiftWithCaptcha(GiftFragment.this.adapter.getData().get(position).getId(),mAppUserId, captchaType, csessionId, appId, data);
            }

        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes the anchor btn_all, a null second argument and 2 to popupHelper.
     */
    @OnClick({R.id.btn_all})
    public void onClick(View view) {
        if (view.getId()==R.id.btn_all){
            popupHelper.showPopup( btn_all, null,2);
        }

    }

    /**
     * 展示Message
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before passing it on.
        Preconditions.checkNotNull(message);
        ArmsUtils.a(message);
    }

    /**
     * 使用此方法进行跳转
     */
    public void launchIntent(@NonNull Intent intent) {
        // Throws on a null intent, then starts it through ArmsUtils rather than this fragment's
        // context.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Builds a new full-width popup on every call and centres it over the list. The window is
     * dimmed before the popup shows. The dismiss listener restores full alpha whether the popup
     * closes through the close button or any other way.
     */
    public void showDrawingsTips(String msg) {
        View mDrawingsTipsView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_drawings_tips, null);
        TextView tv_drawings_tips = (TextView) mDrawingsTipsView.findViewById(R.id.tv_drawings_tips);
        TextView mBtnClose = (TextView) mDrawingsTipsView.findViewById(R.id.btn_close);
        tv_drawings_tips.setText(msg);

        WindowAlphaUtils.setWindowAlpha(getActivity(), 0.5f);
        drawingsPopup = new PopupWindow(mDrawingsTipsView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        drawingsPopup.setAnimationStyle(R.style.Animation);
        drawingsPopup.setTouchable(true);
        drawingsPopup.setOutsideTouchable(false);
        // Even an empty background drawable lets the popup be dismissed with the back key on older
        // Android versions.
        drawingsPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        drawingsPopup.showAtLocation(mGiftRcv, Gravity.CENTER, 0, 0);

        mBtnClose.setTextColor(Color.parseColor("#35280B"));
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawingsPopup.dismiss();
            }
        });
        drawingsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setWindowAlpha(getActivity(), 1.0f);
            }
        });
    }

    /**
     * 返回领取礼包结果的错误提示框
     */
    @Override
    public void showGetGiftError(GameGetGiftResult errorResult) {
        // Shows nothing unless the result, its message and its GetGiftVo are all present; only the
        // message is displayed.
        if (null == errorResult)
            return;
        if (StringUtil.isEmpty(errorResult.getMessage()))
            return;
        if (null == errorResult.getGetGiftVo())
            return;
        // A new view and popup are created on each call, and giftErrorPopup is reassigned, so the
        // button always dismisses the latest popup.
        giftErrorView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_gift_error_tips, null);
        TextView btnEnsure = (TextView) giftErrorView.findViewById(R.id.btn_ensure);
        TextView mTxtShow = (TextView) giftErrorView.findViewById(R.id.tv_content);
        mTxtShow.setText(errorResult.getMessage());
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftErrorPopup.dismiss();
            }
        });

        // The width is 80% of the window width, for example 864 px on a 1080 px wide screen.
        giftErrorPopup = new PopupWindow(giftErrorView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        giftErrorPopup.setTouchable(true);
        giftErrorPopup.setOutsideTouchable(false);
        giftErrorPopup.setBackgroundDrawable(new BitmapDrawable());
        giftErrorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // An exception while restoring alpha is only logged, so it does not propagate out
                // of the dismiss callback.
                try {
                    WindowAlphaUtils.setWindowAlpha(getActivity(), 1.0f);
                } catch (Exception e) {
                    LogUtils.e("", "e:" + e.getMessage());
                }
            }
        });
        // Dims the window before showing; anchoring on the decor view centres the popup on the
        // whole window.
        WindowAlphaUtils.setWindowAlpha(getActivity(), 0.5f);
        giftErrorPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 显示新的游戏礼包码的结果
     */
    @Override
    public void showGetGiftResult(GameGetGiftResult queryGiftResult) {
        // A result with no message is ignored; otherwise the message goes into the same popup that
        // showDrawingsTips builds.
        if (null == queryGiftResult)
            return;
        if (StringUtil.isEmpty(queryGiftResult.getMessage()))
            return;
        showDrawingsTips(queryGiftResult.getMessage());
    }

    /**
     * 设置礼包数据，最多显示3个
     */
    @Override
    public void setGiftData(List<GameGiftListResult.DataListBean> gameGiftBeans,boolean isRequest) {
        // Copies only the first three items. For example, 5 gifts give 3 rows, a visible btn_all
        // and a posted count of 5.
        LogUtils.d("","GameGiftListHolder=="+(gameGiftBeans == null ? 0 : gameGiftBeans.size()));
        if (gameGiftBeans!=null && gameGiftBeans.size()>0){
            ll_content.setVisibility(View.VISIBLE);
            giftList.clear();
            for (int i = 0; i <gameGiftBeans.size() ; i++) {
                if (i==3){
                    break;
                }
                giftList.add(gameGiftBeans.get(i));
            }
            // Hands giftList back to the adapter after it has been cleared and refilled in place.
            adapter.setNewData(giftList);
            adapter.notifyDataSetChanged();
            if (gameGiftBeans.size()>3){
                btn_all.setVisibility(View.VISIBLE);
            }else{
                btn_all.setVisibility(View.GONE);
            }
            // Posts the full server count, not the displayed count, under the tag
            // "game_get_gift_num".
            EventBus.getDefault().post(gameGiftBeans.size(),"game_get_gift_num");
            LogUtils.d("","setData=====");
        }else{
            // For null or empty input, the old rows stay in giftList but the container is hidden
            // and no count event is posted.
            ll_content.setVisibility(View.GONE);
        }

    }

    /**
     * 通知游戏介绍页面
     */
    @Override
    public void notifyGameInfo(String gameName, int isCol) {
        ((GameInfoActivity)getActivity()).updateGameInfo(gameName,isCol);
    }

    /**
     * Left empty; no loading indicator is shown.
     */
    @Override
    public void showLoading(String msg) {

    }

    /**
     * Broadcasts "login_out", clears the stored login, shows a toast and relaunches MainActivity.
     */
    @Override
    public void onLoginInvalid() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.showToast(getActivity(), "您的登录信息已失效，请重新登录!");
        launchIntent(new Intent(getActivity(), MainActivity.class));
    }

    /**
     * 显示新的礼包码
     */
    @Override
    public void showGiftCode(final GameGetGiftResult.GetGiftVoBean getGiftVoBean) {
        // A null result shows no popup and skips the list refresh.
        if (getGiftVoBean==null){
            return;
        }
        // Re-requests the list so the claimed gift's state updates, using the appUserId field as
        // last set by initData or onResume.
        mPresenter.requestGiftList(gameId,userId,appUserId,true);

        giftTipsView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_gift_tips, null);
        TextView btnEnsure = (TextView) giftTipsView.findViewById(R.id.btn_ensure);
        TextView mTxtShow = (TextView) giftTipsView.findViewById(R.id.tv_gift);
        // Shows the claimed code; the ensure button copies it to the clipboard and then dismisses
        // the popup.
        mTxtShow.setText(getGiftVoBean.getCode());
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 11 onward it uses the text ClipboardManager's setText; below that it
                // uses the content ClipboardManager with a plain-text ClipData.
                ClipboardManager copy; // 剪切板
                // 得到剪贴板管理器
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    copy = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    copy.setText(getGiftVoBean.getCode());
                } else {
                    android.content.ClipboardManager copys = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    copys.setPrimaryClip(ClipData.newPlainText(null, getGiftVoBean.getCode()));
                }
                ToastUtils.showToast(getActivity().getApplicationContext(), "已复制到粘贴板");
                giftTipsPopup.dismiss();
            }
        });

        // The same 80% window width and centred placement as the error popup.
        giftTipsPopup = new PopupWindow(giftTipsView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        giftTipsPopup.setTouchable(true);
        giftTipsPopup.setOutsideTouchable(false);
        giftTipsPopup.setBackgroundDrawable(new BitmapDrawable());
        giftTipsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    WindowAlphaUtils.setWindowAlpha(getActivity(), 1.0f);
                } catch (Exception e) {
                    LogUtils.e("", "e:" + e.getMessage());
                }
            }
        });
        // Dims the window before showing; the dismiss listener above restores full alpha.
        WindowAlphaUtils.setWindowAlpha(getActivity(), 0.5f);
        giftTipsPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
