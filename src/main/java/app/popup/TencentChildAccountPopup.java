/*
 * Full-screen account picker for recharge. It shows the given accounts plus one extra empty row. A
 * tap on any row passes its position to the callback, which is cast to RechargeActivity, and then
 * closes the popup.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.adapter.TencentAccountAdapter;

/**
 * 小号选择弹窗
 */
public final class TencentChildAccountPopup extends PopupWindow {

    /**
     * Marker type with no methods; the click handler relies on the instance also being a
     * RechargeActivity.
     */
    public interface TencentAccountCallback {

    }

    public TencentChildAccountPopup(Context context, CheckUserResult result, TencentAccountCallback callback) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_tencent_child_account, null);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);

        // A fresh CheckUserResult receives the items so the caller's list gets no added row; for
        // example, 3 accounts give 4 rows, and position 3 is the blank DataListBean.
        CheckUserResult checkUserResult = new CheckUserResult();
        checkUserResult.getDataList().addAll(result.getDataList());
        checkUserResult.getDataList().add(new CheckUserResult.DataListBean());

        TencentAccountAdapter adapter = new TencentAccountAdapter(
                checkUserResult.getDataList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            // The position counts the blank row too; a callback that is not a RechargeActivity
            // makes the cast throw ClassCastException before dismiss runs.
            @Override
            public final void onItemClick(BaseQuickAdapter itemAdapter, View view, int position) {
                ((RechargeActivity) callback).selectAccountAt(position);
                dismiss();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);

        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.Animation);
    }

}
