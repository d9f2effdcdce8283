/*
 * Shows a drop-down popup with operating-system filter choices. Each of four text items passes a
 * code to the host's onOsFilterSelected and then dismisses: tv_look -1, tv_all 0, tv_android 1,
 * tv_ios 2. The view with id v only dismisses. The host parameter is typed as
 * MarketFilterPopup.OnFilterSelectedListener, but every item casts it to MarketActivity, so the
 * host must be that activity or a tap throws ClassCastException.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.activity.MarketActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 游戏市场-操作系统过滤
 */

public final class MarketOsFilterPopup extends PopupWindow {

    public MarketOsFilterPopup(Context context, final MarketFilterPopup.OnFilterSelectedListener host) {
        super();

        View convertView = LayoutInflater.from(context).inflate(R.layout.pop_market_os_filter, null);
        TextView lookText = convertView.findViewById(R.id.tv_look);
        TextView androidText = convertView.findViewById(R.id.tv_android);
        TextView iosText = convertView.findViewById(R.id.tv_ios);
        TextView allText = convertView.findViewById(R.id.tv_all);
        // Sends -1 to the host.
        lookText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((MarketActivity) host).onOsFilterSelected(-1);
                dismiss();
            }
        });
        // Sends 1 to the host.
        androidText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((MarketActivity) host).onOsFilterSelected(1);
                dismiss();
            }
        });
        // Sends 2 to the host.
        iosText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((MarketActivity) host).onOsFilterSelected(2);
                dismiss();
            }
        });
        // Sends 0 to the host.
        allText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((MarketActivity) host).onOsFilterSelected(0);
                dismiss();
            }
        });
        // This view only dismisses and reports no filter code.
        convertView.findViewById(R.id.v).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // 设置弹出窗体的View
        this.setContentView(convertView);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // With a WRAP_CONTENT height the dimming fills only the popup's own area, not the whole
        // screen.
        this.setBackgroundDrawable(dw);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.Up_Down_Animation);
    }
}
