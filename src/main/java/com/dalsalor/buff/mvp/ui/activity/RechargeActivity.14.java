package com.dalsalor.buff.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ReportUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.RechargeAccountTypeResult;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.buff.mvp.ui.dialog.NetworkDialog;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.dalsalor.buff.mvp.ui.view.AccountSelectPopup;
import com.dalsalor.buff.mvp.ui.view.AccountTipPopup;
import com.dalsalor.buff.mvp.ui.view.CouponTipPopup;
import com.dalsalor.buff.mvp.ui.view.FloatTipManager;
import com.dalsalor.buff.mvp.ui.view.GamePopup;
import com.dalsalor.buff.mvp.ui.view.NoticeDialog;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import java.util.List;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Recharge screen. It shows popups for game, account and coupon choices, reacts to EventBus tags
 * for payment, login and H5 game events, and forwards download progress to its popups.
 */
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener, AccountSelectPopup.AttentionListener, RechargeContract.RechargeView {
    @BindView(R.id.ll_recharge_over)
    LinearLayout ll_recharge_over;
    @BindView(R.id.ll_pay_result)
    LinearLayout ll_pay_result;
    @BindView(R.id.rl_pay_discount)
    RelativeLayout rl_pay_discount;
    @BindView(R.id.ll_vip_rebate)
    LinearLayout ll_vip_rebate;
    @BindView(R.id.ll_img)
    RelativeLayout ll_img;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rebate)
    TextView rebate;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_intro)
    RelativeLayout rl_intro;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.rl_contact_custom)
    RelativeLayout rl_contact_custom;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    CreateOrderResult createOrderResult;
    boolean hasChecked = false;

    float discountRate = 0;

    boolean isPaid = false;
    int multiple = 0;

    GamePopup gamePopup;

    NoticeDialog firstDialog;

    AccountTipPopup accountListDialog;

    CheckGetAccountResult accountCheckResult;

    CouponTipPopup couponPopup;

    private boolean isPollingOrder = false;

    boolean isDestroyed = false;

    // Message 1 asks the presenter to refresh the current order's info
    Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // createOrderResult must already hold an order before message 1 is sent, because
                // it is dereferenced without a check.
                mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());

            }
        }
    };

    Runnable pendingRunnable;


    private void openUrl(String url) {
        if (url == null || TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Uses request code 2, so any result for this launch arrives under that code. A null or
        // empty url launches nothing.
        startActivityForResult(intent, 2);
    }

    RechargeInitResult rechargeInitResult;
    RechargeInfoEntity rechargeInfo;

    public static boolean isWeChatInstalled(Context ctx) {

        final PackageManager pm = ctx.getPackageManager();

        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);

        if (packageInfos != null) {

            for (int i = 0; i < packageInfos.size(); i++) {

                // Checks for WeChat's package name across every installed package. It returns
                // false when the list is null or has no match.
                if (packageInfos.get(i).packageName.equals("com.tencent.mm")) {

                    return true;

                }

            }

        }

        return false;

    }

    public int rechargeType;

    public int platformId;
    int pfgameId;

    int discountType2;

    public void showOrderPopup() {
        InputMethodManager inputMethodManager =  (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard first, so the centred popup is not shown over an open keyboard.
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().peekDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        // A new GamePopup is built on every call, so it always holds the current rechargeInfo and
        // accountCheckResult.
        gamePopup = new GamePopup(this, clickListener,rechargeInfo, accountCheckResult);
        gamePopup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        // Passes VdsAgent the same popup, anchor and offsets as the show call above. Keep the two
        // calls in step.
        VdsAgent.showAtLocation((PopupWindow) gamePopup, rlParent, Gravity.CENTER, 0, 0);

    }



    public void showRechargePopup() {
        InputMethodManager inputMethodManager =  (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().peekDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        // Built only once. Later calls reuse the dialog with the rechargeInfo and
        // accountCheckResult it was given on the first call.
        if (firstDialog == null) {
            firstDialog = new NoticeDialog(this, clickListener,rechargeInfo, accountCheckResult);

        }

        firstDialog.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) firstDialog, rlParent, Gravity.CENTER, 0, 0);


    }


    Animation loadingAnimation;

    public void showCheckAccountPopup(CheckGetAccountResult accountResult) {
        InputMethodManager inputMethodManager =  (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().peekDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        accountListDialog = new AccountTipPopup(this, clickListener, accountResult);

        accountListDialog.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) accountListDialog, rlParent, Gravity.CENTER, 0, 0);


    }

    public void showCouponPopup2() {
        InputMethodManager inputMethodManager =  (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().peekDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        // Built only once, like firstDialog, so it keeps the values from its first creation.
        if (couponPopup == null) {
            couponPopup = new CouponTipPopup(this, clickListener,rechargeInfo, accountCheckResult);
        }
        couponPopup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) couponPopup, rlParent, Gravity.CENTER, 0, 0);


    }


    @Override
    public boolean canDrawProgress() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only between onResume and onPause. closeGameLoading uses it to show toasts only
        // while this screen is in front.
        isPollingOrder = true;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    public void noLogin(String msg) {
        finish();
    }

    @Override
    public void onUsernameChanged(@NonNull String originUsername) {
    }

    @Override
    public void onAccountTypeSelected(RechargeAccountTypeResult.DataListBean dataBean) {
    }

    public void onDismissed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPollingOrder = false;
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy() while the screen's state is still in place.
        submitCurrentStep();
        super.onDestroy();
        isDestroyed = true;
        if(pollHandler != null && pendingRunnable != null) {
            pollHandler.removeCallbacks(pendingRunnable);
        }
        // After this line pollHandler is null, so any later use must check for null.
        pollHandler = null;
        pendingRunnable = null;
        if (payResultHandler != null) {
            // A null token clears every pending message and callback on payResultHandler.
            payResultHandler.removeCallbacksAndMessages(null);
        }
        FloatTipManager.getInstance(this).hide();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(final int payType) {
        // Switches the screen from the order form to the result view. createOrderResult and
        // rechargeInitResult must be set before this event arrives.
        isPaid = true;
        rebate.setVisibility(View.GONE);
        tvRebate.setVisibility(View.GONE);
        ll_info.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        rl_intro.setVisibility(View.GONE);
        ll_coupon.setVisibility(View.GONE);
        tv_search.setVisibility(View.GONE);
        ll_vip_rebate.setVisibility(View.GONE);
        ll_img.setVisibility(View.GONE);
        ll_pay_result.setVisibility(View.VISIBLE);
        rl_pay_discount.setVisibility(View.VISIBLE);

        rl_contact_custom.setVisibility(View.VISIBLE);
        ll_recharge_over.setVisibility(View.VISIBLE);
        mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());
        if (rechargeType == 6 && createOrderResult != null) {
            // Only for rechargeType 6. It queries bind status with the typed username and the
            // order's money.
            mPresenter.getBindStatus(etUsername.getText().toString(), createOrderResult.getData().getMoney());
        }
        mPresenter.getClassifyGame(rechargeInitResult.getData().getClassifygameId());
        // Re-posts the pay type under "charge_finish" so other subscribers learn that payment
        // ended.
        EventBus.getDefault().post(payType, "charge_finish");
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "get_h5_game_url")
    public void getH5GameUrl(DownloadTask task) {
        LogUtils.d(tag, "getH5GameUrl=======");

        // Any failure while dismissing is swallowed, so the H5 game still opens.
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = task.getUrl();
        Intent intent = new Intent(RechargeActivity.this, H5GameActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gameId", task.getGameId());
        startActivity(intent);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String isNoNetWork) {
        LogUtils.d(tag, "closeGameLoading--------------");
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }

            if (NetworkDialog.isShowing()) {
                NetworkDialog.dismiss();
            }
            if (isPollingOrder && !StringUtil.isEmpty(isNoNetWork)) {
                ToastUtils.showToast(getApplicationContext(), isNoNetWork);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void notifyProgress(int taskId, int status, long downBytes, long totalBytes, int downloadProgress) {
        // Either popup may be null. Each one that exists gets the same progress values.
        if (firstDialog != null) {
            firstDialog.notifyProgress(taskId, status, downBytes, totalBytes, downloadProgress);
        }

        if (gamePopup != null) {
            gamePopup.notifyProgress(taskId, status, downBytes, totalBytes, downloadProgress);
        }

    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "recharge_float_report")
    public void report(String classifygameId) {
        // Ignores the posted id and reports the one from rechargeInitResult. Nothing is sent until
        // init data has loaded.
        if (rechargeInitResult != null) {
            ReportUtils.reportRechargeFloat(this, rechargeInitResult.getData().getClassifygameId()+"", "5");
        }


    }
}
