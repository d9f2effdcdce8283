/*
 * Binds a RecyclerView of day entries. Each row is inflated into a SignDayViewHolder and filled
 * from the BlindBoxDayEntity at the same index in items. Callers fill the public items list and
 * notify the adapter themselves, and the row count is read straight from that list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxDayEntity;
import com.dalsalor.compat_component.mvp.ui.adapter.viewholder.SignDayViewHolder;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

public final class BlindBoxDayAdapter extends RecyclerView.Adapter<SignDayViewHolder> {

    /**
     * Raw list: any object can be added, but onBindViewHolder casts each element to
     * BlindBoxDayEntity and throws ClassCastException on anything else.
     */
    public final ArrayList items = new ArrayList<BlindBoxDayEntity>();

    @Override
    public SignDayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false keeps the parent's layout params on the row and leaves
        // attaching it to RecyclerView.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_blind_box_task_layout, parent, false);
        return new SignDayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SignDayViewHolder holder, int position) {
        final BlindBoxDayEntity entity = (BlindBoxDayEntity) items.get(position);
        final Context context = holder.context;

        Glide.with(context).load(entity.getDayTaskPropIcon()).into(holder.dayIcon);
        holder.timeText.setText(entity.getDayName());
        // Only an exact 1 counts as today; 0, 2 or any other value get the plain background and
        // the other text colour.
        boolean today = entity.getIsToday() == 1;
        holder.dayLayout.setBackgroundResource(today ? R.drawable.blind_box_task_day_today_bg : R.drawable.blind_box_task_day_bg);
        int textColor = today ? context.getResources().getColor(R.color.color_ffe490) : context.getResources().getColor(R.color.color_e9d0db);
        holder.timeText.setTextColor(textColor);
        final int status = entity.getStatus();


        View completeLayout = holder.completeLayout;
        // Only status 1 and 2 show completeLayout, and the branches below set the icon for just
        // those two, so a hidden layout keeps whatever icon it had.
        int visible = status == 1 || status == 2 ? View.VISIBLE : View.GONE;
        completeLayout.setVisibility(visible);
        // VdsAgent is told about each visibility change right after it is applied.
        VdsAgent.onSetViewVisibility(completeLayout, visible);

        if (status == 1) {
            holder.completeIcon.setImageResource(R.drawable.icon_complete);
        } else if (status == 2) {
            holder.completeIcon.setImageResource(R.drawable.icon_overdue);
        }

        // A num of 3 shows as "x3".
        holder.numText.setText(String.format("x%s", entity.getNum()));
        // Stores the entity on the row view, where any code holding the view can read it back with
        // getTag.
        holder.itemView.setTag(entity);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
