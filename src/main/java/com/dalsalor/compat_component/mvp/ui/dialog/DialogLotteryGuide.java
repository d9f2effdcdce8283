/*
 * A dialog in the customDialog_1 style that shows the lottery guide layout. onCreate sets the
 * layout, binds the prize image, title and content area with ButterKnife, and then gives the
 * content area a ClickDispatcher built with the CLOSE code and this dialog.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsalor.common.click.ClickDispatcher;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 抽奖引导弹窗：奖品图、标题与说明区域，点说明区域关闭。
 */
public class DialogLotteryGuide extends Dialog {

    @BindView(R2.id.prize_iv)
    ImageView prizeIv;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.content_layout)
    ConstraintLayout contentLayout;

    public DialogLotteryGuide(Context context) {
        super(context, R.style.customDialog_1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lottery_guide);
        // Binding has to follow setContentView, or the fields stay null and the next line fails.
        ButterKnife.bind(this);
        contentLayout.setOnClickListener(new ClickDispatcher(ClickDispatcher.CLOSE, this));
    }
}
