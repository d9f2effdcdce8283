/*
 * Returns the tapped coupon to the screen that opened the selection list. The coupon is put in the
 * result intent under the result key, RESULT_OK is set, and the activity is finished.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class VoucherSelectResultClickListener implements View.OnClickListener {

    public final VoucherSelectYesListAdapter adapter;

    public final int position;

    public VoucherSelectResultClickListener(VoucherSelectYesListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // 创建意图对象
        Intent intent = new Intent();
        VoucherSelectYesListAdapter va = adapter;
        // The coupon at this position in the adapter's coupons list is the one returned; the
        // position must still be a valid index.
        intent.putExtra("result", va.coupons.get(position));
        // 设置结果码为RESULT_OK，表示成功
        va.activity.setResult(Activity.RESULT_OK, intent);
        // Finishing after setResult delivers the intent to the caller.
        va.activity.finish();
    }
}
