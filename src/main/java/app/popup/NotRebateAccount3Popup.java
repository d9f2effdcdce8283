/*
 * Full-screen popup that shows the account and password from the account result. Its close and use
 * buttons both go to the caller's listener, and a tap on the root layout dismisses it through
 * Account3PopupCloseListener.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;

public final class NotRebateAccount3Popup extends PopupWindow {

    public NotRebateAccount3Popup(final Context context,
                          final View.OnClickListener clickListenter, CheckGetAccountResult dataBean) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_not_rebate_account3, null);
        Button btn_close = contentView.findViewById(R.id.btn_close3);
        Button btn_use = contentView.findViewById(R.id.btn_use);

        // One listener serves both buttons; it gets the clicked view, so it is left to the
        // listener to tell close from use.
        btn_close.setOnClickListener(clickListenter);
        btn_use.setOnClickListener(clickListenter);
        TextView tv_account = contentView.findViewById(R.id.tv_account);
        TextView tv_password = contentView.findViewById(R.id.tv_password);
        // dataBean and its data must be non-null, or these calls throw NullPointerException.
        tv_account.setText(dataBean.getData().getAccount());
        tv_password.setText(dataBean.getData().getPassword());

        LinearLayout relativeLayout = contentView.findViewById(R.id.rl_parent);
        relativeLayout.setOnClickListener(new Account3PopupCloseListener(this));

        setContentView(contentView);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.Animation);
    }
}
