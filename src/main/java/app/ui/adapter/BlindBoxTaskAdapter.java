/*
 * Binds task rows with a name, profile, reward count, VIP label, two icons and an action button.
 * The button's text, background, colour and enabled state all come from the entity's status. Each
 * button click goes to a TaskClickListener built from the current listener and that row's entity.
 * listener is read at bind time, so rows bound before it is set keep the older value until they
 * are bound again.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskEntity;
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.BlindBoxTaskViewHolder;
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.TaskClickListener;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

public final class BlindBoxTaskAdapter extends RecyclerView.Adapter<BlindBoxTaskViewHolder> {

    /**
     * Handed to each row's TaskClickListener when the row is bound. Replacing it does not affect
     * rows that are already bound.
     */
    public BlindBoxTaskViewHolder.TaskCallback listener;
    /**
     * Raw list whose elements are cast to BlindBoxTaskEntity on bind, so any other type throws
     * ClassCastException.
     */
    public final ArrayList items = new ArrayList<BlindBoxTaskEntity>();

    @Override
    public BlindBoxTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_blind_box_task_list_layout, parent, false);
        return new BlindBoxTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BlindBoxTaskViewHolder holder, int position) {
        final BlindBoxTaskEntity entity = (BlindBoxTaskEntity) items.get(position);
        BlindBoxTaskViewHolder.TaskCallback callback = listener;

        holder.taskName.setText(entity.getName());
        holder.tipText.setText(entity.getProfile());
        // VIP rows add the extra amount: num 5 and vipNum 2 give "x5+2", while a non-VIP row with
        // num 5 gives "x5".
        String numContent = entity.getIsVip() == 1 ? String.format("x%s+%s", entity.getNum(), entity.getVipNum()) : String.format("x%s", entity.getNum());
        holder.numText.setText(numContent);
        View vipText = holder.vipText;
        int visible = entity.getIsVip() == 1 ? View.VISIBLE : View.GONE;
        vipText.setVisibility(visible);
        VdsAgent.onSetViewVisibility(vipText, visible);

        final int status = entity.getStatus();
        // Defaults for the switch: cases 1, 3 and 4 change both values to the off background and
        // muted colour. Case 0 changes only the background. The default case keeps both values.
        int buttonBg = R.drawable.btn_task_item_on;
        Context context = holder.context;
        int textColor = context.getResources().getColor(R.color.color_8c1111);
        String buttonText = "";
        boolean isEnable = false;
        // Status 0 enables the receive button. Status 1, 3 and 4 disable it with their own text.
        // Any other value, such as 2 or -1, enables the go-to button.
        switch (status) {
            case 0:
                buttonText = BuffApplication.instance.getResources().getString(R.string.receive);
                buttonBg = R.drawable.btn_task_item_suc_on;
                isEnable = true;
                break;
            case 1:
                buttonText = BuffApplication.instance.getResources().getString(R.string.have_to_receive);
                buttonBg = R.drawable.btn_task_item_off;
                textColor = context.getResources().getColor(R.color.color_a29088);
                isEnable = false;
                break;
            case 3:
                buttonText = BuffApplication.instance.getResources().getString(R.string.has_ended);
                buttonBg = R.drawable.btn_task_item_off;
                textColor = context.getResources().getColor(R.color.color_a29088);
                isEnable = false;
                break;
            case 4:
                buttonText = BuffApplication.instance.getResources().getString(R.string.waiting_start);
                buttonBg = R.drawable.btn_task_item_off;
                textColor = context.getResources().getColor(R.color.color_a29088);
                isEnable = false;
                break;
            default:
                isEnable = true;
                buttonText = BuffApplication.instance.getResources().getString(R.string.go_to_comm);
        }
        holder.subText.setText(buttonText);
        // A disabled view ignores taps, so the listener set below only fires for status 0 and the
        // default case.
        holder.subText.setEnabled(isEnable);
        holder.subText.setBackgroundResource(buttonBg);
        holder.subText.setTextColor(textColor);
        Glide.with(context).load(entity.getPropIcon()).into(holder.icon);
        // Only headIcon gets the holder's requestOptions; the prop icon loads with Glide's
        // defaults.
        Glide.with(context).load(entity.getTaskIcon()).apply(holder.requestOptions).into(holder.headIcon);
        // A new listener is set on every bind and replaces the previous one, so a recycled holder
        // never keeps an earlier row's entity.
        holder.subText.setOnClickListener(new TaskClickListener(callback, entity));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
