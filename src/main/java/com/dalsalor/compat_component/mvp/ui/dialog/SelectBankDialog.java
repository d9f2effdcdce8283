/*
 * Bottom sheet for picking a bank card. The constructor binds its views, sizes the sheet to two
 * thirds of the display height, keeps it from being hidden, and fills a list from dataList through
 * BankAdapter. Item clicks go to itemClickListener, and the add-card view opens
 * BindBankActActivity and closes the sheet.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.content.Intent;
import com.dalsalor.compat_component.mvp.ui.activity.BindBankActActivity;

import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectBankDialog extends BottomSheetDialog {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.cl_root)
    ConstraintLayout clRoot;

    @BindView(R2.id.add_card)
    TextView addCard;

    public BankAdapter adapter;

    /**
     * The adapter is constructed with this list, and because the field is final it always refers
     * to that same list.
     */
    public final ArrayList<BindBankListBean.DataListBean> dataList = new ArrayList<>();

    /**
     * It is read on every item click, so it can be set or replaced after construction; while it is
     * null, item clicks do nothing.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener;

    public SelectBankDialog(BaseActivity baseActivity) {
        super(baseActivity);
        setContentView(R.layout.dialog_select_bank);
        // Binding must come after setContentView, because the annotated fields are looked up in
        // the dialog's content, and before addCard and recyclerView are used below.
        ButterKnife.bind(this);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        //设置对话框高度
        getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT,size.y * 2/3);

        getWindow().setGravity(Gravity.BOTTOM);

        //无色背景
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        //取出BottomSheetBehavior
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet));
        // With hiding disabled, dragging the sheet down cannot hide it.
        bottomSheetBehavior.setHideable(false);
        addCard.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), BindBankActActivity.class);
            // The tag extra is passed as false, and the sheet is dismissed right after the
            // activity is started.
            intent.putExtra("tag", false);
            getContext().startActivity(intent);
            dismiss();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BankAdapter(R.layout.item_dialog_select_bank, dataList);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(quickAdapter, view, position);
            }
        });

    }
    public static final class BankAdapter extends BaseQuickAdapter<BindBankListBean.DataListBean, BaseViewHolder> {

        public BankAdapter(int layoutResId, List<BindBankListBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public final void convert(BaseViewHolder helper, BindBankListBean.DataListBean item) {
            // Each row shows the bank name and loads the icon into iv_logo with Glide, using the
            // adapter's context.
            helper.setText(R.id.tv_bank, item.getBankName());

            Glide.with(mContext)
                    .load(item.getIcon())
                    .into((ImageView) helper.getView(R.id.iv_logo));
        }
    }
    @Override
    public final void show() {
        // The VdsAgent call follows super.show, so it runs once the sheet is showing.
        super.show();
        VdsAgent.showDialog(this);
    }

}
