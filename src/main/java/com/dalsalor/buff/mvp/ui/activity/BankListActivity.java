/*
 * Lists the user's bound bank cards and lets them add a card or unbind one. b() finds its views by
 * id and asks aK for the list. The list is requested again on every resume and after each
 * successful unbind. showBankList either shows the empty layout or installs a fresh anonymous
 * adapter over the returned list. Unbinding needs a payment password: if none is set the user is
 * told to set one; otherwise a dialog collects the password and passes it, with the row's card id,
 * to aK.unbindBank.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.a.a.BankListComponentBuilder;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.UnbindBankDialog;
import com.dalsalor.buff.mvp.a.BankListContract;
import com.dalsalor.buff.mvp.model.entity.BindBankListBean;
import com.dalsalor.buff.mvp.presenter.BankListPresenter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.a.a.a_2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.c.e;

import java.util.List;

public class BankListActivity extends BaseActivity<BankListPresenter> implements BankListContract.BankListView {

    private ListView listView;
    private LinearLayout emptyLayout;//空状态

    /**
     * Convenience launcher; the activity needs no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BankListActivity.class));
    }

    // 注入依赖
    @Override
    public void a(@NonNull a_2 appComponent) {
        // Unlike BalanceRecordActivity, this component gets the view directly through view(this)
        // instead of through a module.
        BankListComponentBuilder.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    // 初始化界面与数据
    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // Tapping add opens BindBankActActivity with false. The new card appears through the
        // onResume reload when the user comes back.
        findViewById(R.id.add).setOnClickListener(this::onAddClicked);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        listView = (ListView) findViewById(R.id.list);
        aK.loadBankList();

    }

    private void onAddClicked(View view) {
        // Each click handler first reports the tap to VdsAgent, then acts.
        VdsAgent.lambdaOnClick(view);
        BindBankActActivity.start(this, false);
    }

    // 显示消息
    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }


    @Override
    public void showBankList(final List<BindBankListBean.DataListBean> bankList) {
        // A null or empty list hides the list and shows the empty layout; the previous adapter is
        // left in place.
        if (bankList == null || bankList.size() == 0) {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // A new adapter is built on every call and captures this call's bankList, so each reload
        // fully replaces the rows.
        listView.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return bankList.size();
            }

            @Override
            public Object getItem(int position) {
                return 1;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Inflates a new row on every call and does not reuse convertView.
                convertView = LayoutInflater.from(BankListActivity.this).inflate(R.layout.item_card, null);
                ImageView logo = (ImageView) convertView.findViewById(R.id.logo);
                TextView name = (TextView) convertView.findViewById(R.id.name);
                View unbind = convertView.findViewById(R.id.unbind);
                LinearLayout ll_root = (LinearLayout) convertView.findViewById(R.id.ll_root);
                TextView num = (TextView) convertView.findViewById(R.id.num);
                // The card id is captured per row, so tapping unbind acts on that row's card only.
                final BindBankListBean.DataListBean data = bankList.get(position);
                final String bankCardId = data.getBankCardId();
                Glide.with(BankListActivity.this).load(data.getIcon()).into(logo);
                name.setText(data.getBankName());
                num.setText(data.getBankAccount());
                unbind.setOnClickListener(v -> onUnbindClick(bankCardId,v));
                // Only the last row gets a 30dp bottom margin, converted to pixels; with 3 cards
                // that is position 2.
                if (position == bankList.size() - 1) {
                    ((LinearLayout.LayoutParams) ll_root.getLayoutParams())
                            .bottomMargin = ScreenTools.dip2px(BankListActivity.this, 30);
                }
                return convertView;
            }

            private void onUnbindClick(final String bankCardId,View view) {
                VdsAgent.lambdaOnClick(view);
                // A paypwd of 0 is taken as no payment password: a toast tells the user to set one
                // in the personal center, and no dialog opens.
                if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                    ToastUtils.show(BankListActivity.this, "请到个人中心设置支付密码");
                    return;
                }
                // The dialog's password callback passes it, together with the captured card id, to
                // aK.unbindBank.
                Dialog unbindBankDialog = new UnbindBankDialog(BankListActivity.this).setOnGetPWD(pwd -> requestUnbind(bankCardId, pwd));
                unbindBankDialog.show();
                // The dialog is reported to VdsAgent after it is shown.
                VdsAgent.showDialog(unbindBankDialog);
            }

            private void requestUnbind(String bankCardId, String pwd) {
                aK.unbindBank(bankCardId, pwd);
            }
        });
    }

    /**
     * showNotice and showToast both show the message as a plain toast.
     */
    @Override
    public void showNotice(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume also runs on first open, right after the request made in b().
        aK.loadBankList();
    }

    @Override
    public void onUnbindSuccess() {
        // Reloading after success either removes the unbound card or switches to the empty layout
        // if it was the last one.
        ToastUtils.show(this, "解绑成功");
        aK.loadBankList();
    }

    // 布局资源
    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_list;
    }
}
