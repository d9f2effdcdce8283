/*
 * Lists the user's bound bank cards and lets each one be unbound. BankListPresenter loads the
 * cards in initData, in onResume and after a successful unbind, then calls showBankList.
 * showBankList either shows the empty layout or installs an adapter over the returned list. Each
 * row passes its bankCardId to an ActionClickListener on its unbind view, and the add button goes
 * to a ViewClickDispatcher. Messages from the presenter appear as toasts.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.common.click.ViewClickDispatcher;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.dalsalor.compat_component.mvp.presenter.BankListPresenter;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseActivity;

import java.util.List;


import app.contract.BindBankView;
import com.dalsalor.compat_component.mvp.model.BankListModel;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.common_component.utils.ToastUtils;

/**
 * Views are looked up by id in initData rather than bound by annotation, so listView and
 * emptyLayout stay null until initData runs.
 */
public class BankListActivity
    extends BaseActivity<BankListPresenter>
    implements BindBankView
{
    public static final int DEFAULT_INDEX = 0;
    public ListView listView;
    public LinearLayout emptyLayout;

    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
        mPresenter = new BankListPresenter(new BankListModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // -1 is the int value of Color.WHITE, the same colour the balance screen passes.
        Eyes.setStatusBarLightMode(this, -1);
        findViewById(R.id.add).setOnClickListener(new ViewClickDispatcher(6, this));

        this.emptyLayout = ((LinearLayout) findViewById(R.id.ll_empty));
        this.listView = ((ListView) findViewById(R.id.list));

        this.mPresenter.getBankList();
    }

    @Override
    public int initView(Bundle savedInstanceState)
    {
        return R.layout.activity_bank_list;
    }

    @Override
    public void showBankList(final List<BindBankListBean.DataListBean> bankList)
    {
        // Null and empty both hide the list and show the empty layout. Returning early leaves any
        // earlier adapter attached but hidden.
        if (bankList == null || bankList.size() == 0)
        {
            this.listView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.listView, View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.emptyLayout, View.VISIBLE);
            return;
        }
        this.emptyLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this.emptyLayout, View.GONE);
        this.listView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this.listView, View.VISIBLE);

        // Each non-empty result sets a new adapter over bankList, replacing the previous one.
        this.listView.setAdapter(new BankAdapter() {
            @Override
            public int getCount() {
                // The row count follows bankList, the list captured from this call, not any later
                // result.
                return bankList.size();
            }

            @Override
            public Object getItem(int position)
            {
                return Integer.valueOf(1);
            }

            @Override
            public long getItemId(int position)
            {
                return 0L;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                // Each call inflates a new row and fills it from bankList.get(position): Glide
                // loads the logo from the icon, and the bank name and account number are set as
                // text.
                View itemView = LayoutInflater.from(BankListActivity.this).inflate(R.layout.item_card, null);
                final ImageView logoView = (ImageView) itemView.findViewById(R.id.logo);
                TextView nameView = (TextView) itemView.findViewById(R.id.name);
                View unbindView = itemView.findViewById(R.id.unbind);
                LinearLayout rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
                TextView numberView = (TextView) itemView.findViewById(R.id.num);
                BindBankListBean.DataListBean bean = bankList.get(position);
                final String bankCardId = bean.getBankCardId();
                Glide.with(BankListActivity.this).load(bean.getIcon()).into(logoView);
                nameView.setText(bean.getBankName());
                numberView.setText(bean.getBankAccount());
                // The unbind click receives this adapter and the row's bankCardId, so it acts on
                // that card only.
                unbindView.setOnClickListener(new ActionClickListener(this, 0, bankCardId));
                // Only the last row gets a 30dp bottom margin, converted to pixels; for example,
                // with 5 cards, position 4 gets it.
                if (position == bankList.size() - 1)
                {
                    ((LinearLayout.LayoutParams) rootLayout.getLayoutParams()).bottomMargin = ScreenTools.dip2px(BankListActivity.this, 30.0F);
                }

                return itemView;
            }
        });
    }

    @Override
    public void showMessage(String message)
    {
        ToastUtils.showToast(Toast.LENGTH_SHORT, message, this);
    }

    @Override
    public void showBindFailed(String message)
    {
        ToastUtils.showToast(Toast.LENGTH_SHORT, message, this);
    }

    @Override
    public void onBindSuccess()
    {
        // After a successful unbind the list is fetched again, so the removed card disappears or
        // the empty layout appears.
        ToastUtils.showToast(Toast.LENGTH_SHORT, "解绑成功", this);
        this.mPresenter.getBankList();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads every time the screen comes back, so changes made on other screens appear here.
        this.mPresenter.getBankList();
    }

    /** The adapter of the card list; outer is the screen it belongs to. */
    public abstract class BankAdapter extends BaseAdapter {
        /**
         * Lets code that holds only the adapter reach the activity it belongs to.
         */
        public final BankListActivity outer = BankListActivity.this;
    }
}
