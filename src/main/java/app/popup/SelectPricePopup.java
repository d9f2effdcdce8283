/*
 * Full-screen popup that shows the price list in a three-column grid. The adapter gets this popup
 * as its ItemActionListener, so a tapped item calls onItemAction. That records the index, restyles
 * the confirm button and rebinds the grid. The caller's listener handles confirm and reads the
 * choice with getSelectedPrice. PopupTouchDismisser closes the popup on a release above the panel.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.ItemActionListener;
import com.dalsalor.compat_component.mvp.model.entity.PriceListResult;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.SelectPricePopAdapter;

/**
 * 金额选择弹窗
 */
public final class SelectPricePopup extends PopupWindow implements ItemActionListener{

    public final PriceListResult priceListResult;

    public final SelectPricePopAdapter mSelectPricePopAdapter;

    /**
     * Stays -1 until an item is tapped, which is what getSelectedPrice checks for no choice.
     */
    public int mSelectItemPosition = -1;      //选中的item的位置

    public final View mPopupView;
    public final Button mSureBtn;


    public SelectPricePopup(final Context context,
                            PriceListResult priceList,
                            View.OnClickListener clickListener) {
        mPopupView = LayoutInflater.from(context).inflate(R.layout
                .pop_select_num, null);
        RecyclerView mRecyclerView = mPopupView.findViewById(R.id.rv_list);
        mSureBtn = mPopupView.findViewById(R.id.btn_confirm);
        priceListResult = priceList;
        // Passing this as the listener routes item taps to onItemAction.
        mSelectPricePopAdapter = new SelectPricePopAdapter(context, priceListResult, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mSelectPricePopAdapter);
        mSureBtn.setOnClickListener(clickListener);
        mPopupView.setOnTouchListener(new PopupTouchDismisser(this));
        setContentView(mPopupView);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.Animation);
    }

    @Override
    public final void onItemAction(int position, View view) {
        mSelectItemPosition = position;
        // The confirm button is restyled on the first pick, and nothing here resets it.
        mSureBtn.setBackgroundColor(0xFFFFD43B);
        mSureBtn.setTextColor(0xFF35280B);
        // The whole list is rebound so every item can reflect the new selection index.
        mSelectPricePopAdapter.notifyDataSetChanged();
    }

    public final int getSelectedPrice(){
        // With no pick it returns 0; otherwise it returns the entry at the chosen index, so for a
        // list of 10, 30 and 50, picking index 1 returns 30.
        return mSelectItemPosition == -1 ? 0 : priceListResult.getDataList().get(mSelectItemPosition);
    }
}
