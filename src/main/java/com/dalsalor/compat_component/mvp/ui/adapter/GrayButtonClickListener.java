/*
 * Handles a click on an order row's gray button by branching on the text the adapter last set on
 * it, so the label strings here must match those in onBindViewHolder exactly. "取消订单" opens a
 * yes/no popup on the adapter's activity, and confirming it through CancelConfirmListener cancels
 * the order. "申请仲裁" starts ApplyArbitrationActivity with the order's fields in a Bundle. Any other
 * label starts ArbitrationDetailActivityActivity with the entry's arbitrateno. Every branch reads
 * the entry at the position captured at construction from the adapter's current listResult.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.dalsalor.compat_component.mvp.ui.activity.ApplyArbitrationActivity;
import com.dalsalor.compat_component.mvp.ui.activity.ArbitrationDetailActivityActivity;

import java.util.ArrayList;

public final class GrayButtonClickListener implements View.OnClickListener {
    public final PropTradeListAdapter parentAdapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public GrayButtonClickListener(PropTradeListAdapter parentAdapter,
                            RecyclerView.ViewHolder holder,
                            int position) {
        this.parentAdapter = parentAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cast relies on the adapter attaching this listener only to an ItemHolder's gray
        // button.
        PropTradeListAdapter.ItemHolder itemHolder = (PropTradeListAdapter.ItemHolder) holder;
        String buttonText = itemHolder.bt_pay_gray.getText().toString();

        if ("取消订单".equals(buttonText)) {
            handleCancelOrder();
        } else {
            handleOtherActions(buttonText);
        }
    }

    private void handleCancelOrder() {
        // The popup is anchored to the adapter's parentView and is given this listener, so the
        // confirmation reads the same adapter and position.
        PopupUtils.showTitlePopup(parentAdapter.activity, R.layout.pop_no_yes_title,
                "是否确认取消订单？", parentAdapter.parentView,
                new CancelConfirmListener(this));
    }

    private void handleOtherActions(String buttonText) {
        if ("申请仲裁".equals(buttonText)) {
            startApplyArbitration();
        } else {
            // Any label other than the two above, such as "查看仲裁单", lands here.
            startArbitrationDetail();
        }
    }

    private void startApplyArbitration() {
        Intent intent = new Intent(parentAdapter.context, ApplyArbitrationActivity.class);

        Bundle extras = extractOrderData();
        intent.putExtras(extras);

        parentAdapter.context.startActivity(intent);
    }

    private Bundle extractOrderData() {
        Bundle extras = new Bundle();
        PropTradeListResult listResult = parentAdapter.listResult;
        PropTradeListResult.DataPageBean.ResultBean result = listResult.getDataPage().getResult().get(position);

        extras.putInt("status", result.getStatus());
        extras.putString("gameicon", result.getGameicon());
        extras.putString("goodsName", result.getGoodsName());
        extras.putString("gamename", result.getGamename());
        // The cast needs the entry's server list to be an ArrayList at runtime; any other List
        // type would throw ClassCastException.
        extras.putStringArrayList("serverList", (ArrayList<String>) result.getServerList());
        extras.putInt("goodsDevice", result.getGoodsDevice());
        extras.putString("orderId", result.getOrderId());

        return extras;
    }

    private void startArbitrationDetail() {
        Intent intent = new Intent(parentAdapter.context, ArbitrationDetailActivityActivity.class);
        intent.putExtra("arbitrateno",
                parentAdapter.listResult.getDataPage().getResult().get(position).getArbitrateno());
        parentAdapter.context.startActivity(intent);
    }
}
