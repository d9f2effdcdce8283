/*
 * Shows a list of reason strings, each with a selection icon. The row at selectedPosition is drawn
 * with the selected icon and dark text; every other row gets the unselected icon and grey text.
 */
package app.ui.adapter;

import com.dalsalor.compat_component.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public final class ReasonListAdapter extends BaseQuickAdapter<String,BaseViewHolder>{


    /**
     * A value of -1 means nothing is selected. Callers write this field directly, and rows redraw
     * only when convert runs again after a notify call.
     */
    public int selectedPosition = -1;

    public ReasonListAdapter(int layoutId,ArrayList<String> data) {
        super(layoutId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, String reason) {
        holder.setText(R.id.tv_reason,reason);
        if (selectedPosition != -1) {
            if (selectedPosition == holder.getAdapterPosition()) {
                //选中状态
                holder.setImageResource(R.id.iv_select,R.drawable.icon_reason_selected);
                holder.setTextColor(R.id.tv_reason,0xff141c20);
            } else {//未选中状态
                holder.setImageResource(R.id.iv_select,R.drawable.icon_reason_noselect);
                holder.setTextColor(R.id.tv_reason,0xff8a8a8f);
            }
        }else {
            //默认未选中
            holder.setImageResource(R.id.iv_select,R.drawable.icon_reason_noselect);
            holder.setTextColor(R.id.tv_reason,0xff8a8a8f);
        }
    }

}
