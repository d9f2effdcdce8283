/*
 * A bottom sheet that lists bound bank cards and reports which one was tapped. The layout,
 * ButterKnife binding, window size and adapter are all set up in the constructor, so setBanks can
 * be called before show. The banks list is shared with the adapter and refilled in place. Tapping
 * a row dismisses the sheet and passes the click to the caller's listener; the add-card label
 * opens BindBankActActivity.
 */
package com.dalsalor.buff.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.BindBankListBean;
import com.dalsalor.buff.mvp.ui.activity.BindBankActActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectBankDialog extends BottomSheetDialog {

    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.add_card)
    TextView addCard;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until set. While it is null, row taps do nothing and the sheet stays open.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    private BankAdapter adapter;
    /**
     * This same list instance is handed to BankAdapter, so it is cleared and refilled rather than
     * replaced.
     */
    private List<BindBankListBean.DataListBean> banks = new ArrayList<>();


    public SelectBankDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * getDataList must return a non-null list, since addAll throws on null. The previous rows are
     * cleared first, so repeated calls replace the rows instead of adding to them.
     */
    public void setBanks(BindBankListBean bindBankListBean) {
        banks.clear();
        banks.addAll(bindBankListBean.getDataList());
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void show() {
        super.show();
        // Reports the shown sheet to GrowingIO's VdsAgent.
        VdsAgent.showDialog((Dialog) this);
    }

    private void initView() {
        setContentView(R.layout.dialog_select_bank);
        ButterKnife.bind(this);

        adjustWindow();
        // The bottom sheet container's background is made transparent so that only the inflated
        // layout's own background shows.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // The sheet is not hideable, so swiping down cannot hide it.
        BottomSheetBehavior.from((View) getDelegate().findViewById(R.id.design_bottom_sheet)).setHideable(false);

        addCard.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // The sheet stays open while the bind-card screen starts.
            BindBankActActivity.start(getContext(), false);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BankAdapter(R.layout.item_dialog_select_bank, banks);
        recyclerView.setAdapter(adapter);
        // The sheet is dismissed before the listener is called. The adapter, view and position are
        // passed through unchanged.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            if (itemClickListener == null) {
                return;
            }
            dismiss();
            itemClickListener.onItemClick(adapter, view,i);
        });
    }


    // 全宽、屏幕高度的三分之二，贴底显示
    private void adjustWindow() {
        Display disp = getWindow().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        disp.getSize(point);
        int maxHeight = point.y;
        // 2 * maxHeight is computed before dividing, so integer division truncates only once: a
        // display 1920 px tall gives 1280 px, and 1000 gives 666.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, 2 * maxHeight / 3);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    static class BankAdapter extends BaseQuickAdapter<BindBankListBean.DataListBean, BaseViewHolder> {
        public BankAdapter(int layoutResId, @Nullable List<BindBankListBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BindBankListBean.DataListBean item) {
            helper.setText(R.id.tv_bank, item.getBankName());
            // Glide is tied to the adapter's context and loads the icon into iv_logo
            // asynchronously, replacing whatever a recycled row showed before.
            Glide.with(this.mContext).load(item.getIcon())
                    .into((ImageView) helper.getView(R.id.iv_logo));
        }
    }
}
