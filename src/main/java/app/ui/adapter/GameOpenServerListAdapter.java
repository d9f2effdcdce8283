package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GameOpenServerResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Open-server list of one day: each row shows the game, its server and open time, with the
 * download progress of the game's platform package.
 */
public class GameOpenServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Row actions handed to the screen. */
    public interface BankCallback {
        void onClaim(int id, String name, int start, int end);
    }

    public final Activity activity;
    public final int timeType;
    public final ArrayList<GameOpenServerResult.DataPageBean.ResultBean> items = new ArrayList<>();
    public BankCallback onItemChildClickListener;

    /** Download progress (0..100) by platform game id; absent when not downloading. */
    private final java.util.HashMap<Integer, Integer> progress = new java.util.HashMap<>();

    public GameOpenServerListAdapter(Activity activity, int timeType) {
        this.activity = activity;
        this.timeType = timeType;
    }

    /** Shows list (which may be items itself) in place of the current rows. */
    public void setDataList(List<GameOpenServerResult.DataPageBean.ResultBean> list) {
        if (list != items) {
            items.clear();
            items.addAll(list);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_open_server_list, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameOpenServerResult.DataPageBean.ResultBean item = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_game_name)).setText(item.getClassifyGameName());
        ((TextView) view.findViewById(R.id.tv_server_name)).setText(item.getServerName());
        ((TextView) view.findViewById(R.id.tv_open_server)).setText(item.getOpenServer());
        ProgressBar bar = view.findViewById(R.id.pb_download);
        Integer percent = item.getData() == null ? null : progress.get(item.getData().getPfgameId());
        bar.setVisibility(percent != null ? View.VISIBLE : View.GONE);
        bar.setProgress(percent != null ? percent : 0);
    }

    /**
     * Download progress of the platform game id; progress 100 (finished) removes the bar.
     */
    public void notifyProgress(int id, int percent, long downSize, long total, int state) {
        if (percent >= 100) {
            progress.remove(id);
        } else {
            progress.put(id, percent);
        }
        for (int i = 0; i < items.size(); i++) {
            GameOpenServerResult.DataPageBean.ResultBean item = items.get(i);
            if (item.getData() != null && item.getData().getPfgameId() == id) {
                notifyItemChanged(i);
            }
        }
    }
}
