/*
 * One listener class serves three callback interfaces. The int type picks the item-click branch,
 * and target and extra carry untyped context that each callback casts to the class it expects.
 * Item clicks navigate through ARouter to the /game/image/reader route with a list of images, or
 * pass the click to the customer service float view. onConfirm submits a map through the recharge
 * activity's presenter, and accept forwards a bind result to the bind view. The caller must pair
 * type, target and extra correctly, because a mismatch throws ClassCastException only when the
 * callback fires.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalsalor.common_component.extension.CommonExtensionsKt;
import com.dalsalor.compat_component.mvp.model.entity.ArbitrationDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.mvp.model.entity.TransactionDetailsResult;
import com.dalsalor.compat_component.mvp.ui.activity.ArbitrationDetailActivityActivity;
import com.dalsalor.compat_component.mvp.ui.activity.BuyAccountActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;
import com.dalsalor.compat_component.mvp.ui.dialog.CommonConfirmDialog;
import com.dalsalor.compat_component.mvp.ui.view.CustomerServiceFloatViewNew;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import com.alibaba.android.arouter.launcher.ARouter;

public final class MultiActionClickListener implements Consumer, BaseQuickAdapter.OnItemClickListener, CommonConfirmDialog.ConfirmListener {

    /**
     * Cast per callback to ArbitrationDetailActivityActivity, BuyAccountActivity,
     * CustomerServiceFloatViewNew, RechargeActivity or PublicAccountBindActPresenter.
     */
    public final Object target;
    /**
     * The matching payload is an ArbitrationDetailResult, a TransactionDetailsResult, a List of
     * links, a Map of submit parameters or a username String.
     */
    public final Object extra;
    /**
     * Read only by onItemClick, where 1 and 2 pick the image cases and every other value picks the
     * customer service case.
     */
    public final int type;

    public MultiActionClickListener(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    /**
     * type 1 opens the arbitration images, type 2 the account images, anything else a customer service link.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (type) {
            case 1: {
                ArbitrationDetailActivityActivity activity = (ArbitrationDetailActivityActivity) target;
                ArbitrationDetailResult arbitrationDetailResult = (ArbitrationDetailResult) extra;

                // A null image list skips navigation entirely; a non-null list navigates even when
                // it is empty.
                ArrayList appuserImage = arbitrationDetailResult.getData().getAppuserImage();
                if (appuserImage != null) {
                    ARouter.getInstance();
                    Postcard postcard = ARouter.getInstance().build("/game/image/reader");
                    // toArray with a zero-length String array returns a new array sized to the
                    // list, and it throws ArrayStoreException if any element is not a String.
                    String[] images = (String[]) appuserImage.toArray(new String[0]);
                    // currentItem is the clicked position, clamped with the last index, size() -
                    // 1, as the bound. With three images that bound is 2.
                    postcard.withStringArrayList("images", CollectionsKt.arrayListOf(Arrays.copyOf(images, images.length)))
                            .withInt("currentItem",
                                    CommonExtensionsKt.clampInt(position, appuserImage.size() - 1))
                            .navigation(activity);
                }
                break;
            }
            case 2: {
                BuyAccountActivity buyAccountActivity = (BuyAccountActivity) target;
                TransactionDetailsResult transactionDetailsResult = (TransactionDetailsResult) extra;

                // getActivityTradeSaleVo() is dereferenced without a check, so the details must
                // carry it; only the image list inside it is null-checked.
                List accountimg = transactionDetailsResult.getActivityTradeSaleVo().getAccountimg();
                if (accountimg != null) {
                    ARouter.getInstance();
                    Postcard postcard = ARouter.getInstance().build("/game/image/reader");
                    String[] images = (String[]) accountimg.toArray(new String[0]);
                    postcard.withStringArrayList("images", CollectionsKt.arrayListOf(Arrays.copyOf(images, images.length)))
                            .withInt("currentItem",
                                    CommonExtensionsKt.clampInt(position, accountimg.size() - 1))
                            .navigation(buyAccountActivity);
                }
                break;
            }
            default: {
                CustomerServiceFloatViewNew customerServiceFloatViewNew = (CustomerServiceFloatViewNew) target;
                List customLinkBeans = (List) extra;

                // The link list and the position go to the static handleServiceItem, and the popup
                // is dismissed afterwards.
                CustomerServiceFloatViewNew.handleServiceItem(customerServiceFloatViewNew.context, customLinkBeans, position);
                customerServiceFloatViewNew.popupWindow.dismiss();
                break;
            }
        }
    }

    @Override
    public void onConfirm() {
        // The submit happens only when the activity already holds a presenter, and the cast
        // assumes that presenter is a RechargePresenter.
        RechargeActivity rechargeActivity = (RechargeActivity) target;
        Map map = (Map) extra;
        IPresenter presenter = rechargeActivity.mPresenter;
        if (presenter != null) {
            ((RechargePresenter) presenter).submit(map);
        }
    }

    /**
     * Cancelling the dialog triggers no action here.
     */
    @Override
    public void onCancel() {

    }

    /**
     * The raw Consumer hands o over untyped, so it is cast to BindWechatRsult; mRootView is used
     * without a null check.
     */
    @Override
    public final void accept(Object o) {
        PublicAccountBindActPresenter publicAccountBindActPresenter = (PublicAccountBindActPresenter) target;
        String username = (String) extra;
        publicAccountBindActPresenter.mRootView.showWechatBind((BindWechatRsult) o, username);
    }
}
