/*
 * Full-screen list popup of accounts from a CheckUserResult. The constructor wires a cancel
 * control that closes the popup. It fills a vertical RecyclerView through SelectAccountPopAdapter,
 * which is also handed the caller's callback, and separates the rows with a divider drawable.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.dalsalor.compat_component.mvp.ui.adapter.SelectAccountPopAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import compat.ContextCompatHelper;

/**
 * 小号列表弹窗
 */
public final class ChildAccountPopup extends PopupWindow {

    /**
     * Marker type with no methods; the instance is passed to the adapter as given.
     */
    public interface ChildAccountCallback {

    }

    public ChildAccountPopup(Context context, CheckUserResult checkUserResult, ChildAccountCallback onChildAccountSelected) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_child_account, null);

        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public final void onClick(View view) {
                // The click is reported to the GrowingIO agent before the popup closes.
                VdsAgent.onClick(this, view);
                ChildAccountPopup.this.dismiss();
            }
        });
        SelectAccountPopAdapter adapter = new SelectAccountPopAdapter(context, checkUserResult, onChildAccountSelected);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        androidx.recyclerview.widget.DividerItemDecoration build = new androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        // Loaded through the compat helper; a null result makes the constructor throw below
        // instead of adding a blank divider.
        Drawable drawable = ContextCompatHelper.getDrawable(context, R.drawable.recyclerview_divider);
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        build.setDrawable(drawable);
        rvList.addItemDecoration(build);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A translucent black backdrop fills the area around the content.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.Animation);
    }
}
