/*
 * Shows a news popup over the main activity in a centered, full-width window, with an image taken
 * from the popup result's data. onCreate sets the layout and binds the two image views through
 * ButterKnife, then sizes the window and loads the picture. Finally it routes the image's click to
 * an OnClickDispatcher and the close button's click to a DialogClickListener, each built with a
 * code and this dialog.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.base.OnClickDispatcher;
import com.dalsalor.common_component.dialog.DialogClickListener;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.entity.MainNewsPopupResult;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;

/**
 * The main screen's news popup: its image opens the news' link on the host, the close button only
 * closes it (both are tracked).
 */
public class DialogHomePopup extends Dialog {

    @BindView(R2.id.iv_img)
    ImageView iv_img;
    @BindView(R2.id.iv_coupon_opened_cancle)
    ImageView iv_coupon_opened_cancle;

    public final MainActivity host;
    public final MainNewsPopupResult result;

    public DialogHomePopup(MainActivity host, MainNewsPopupResult result) {
        super(host, R.style.dialog_custom);
        this.host = host;
        this.result = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_popup);
        // ButterKnife.bind must run after setContentView, so that the @BindView fields find their
        // views in the layout; until then they are null.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            // The existing attributes are changed and then set back, so the dialog style's other
            // window settings stay in place.
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Without an image the default picture is shown.
        if (!StringUtil.isEmpty(result.getData().getImage())) {
            // result.getData() is read with no null check, so the popup needs a result that
            // carries data.
            Glide.with(getContext()).load(result.getData().getImage()).into(iv_img);
        } else {
            iv_img.setImageResource(R.drawable.classify_list_default);
        }
        // The image and the close button use different listener classes, with codes 20 and 19;
        // what each code does is decided inside those classes.
        iv_img.setOnClickListener(new OnClickDispatcher(20, this));
        iv_coupon_opened_cancle.setOnClickListener(new DialogClickListener(19, this));
    }
}
