package app.ui.adapter;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.LimitTimeDiscountResult;
import com.dalsalor.compat_component.mvp.ui.activity.LimitTimeDiscountActivity;
import com.dalsalor.data_component.bean.GameSource;

import java.util.List;
import java.util.Locale;

import navigator.GameNavigator;

/**
 * Limit-time discount list: row 0 counts down the time left in the activity, every other row is
 * one discounted game (tap opens its detail page) with the progress of its download.
 */
public class CountdownRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GAME = 1;

    public final List<LimitTimeDiscountResult.DataBean.GameListBean> gameList;
    public final LimitTimeDiscountActivity activity;
    public final String activityId;

    /** Seconds left in the activity; the timer counts it down while the adapter is active. */
    public long remainingSeconds;
    public boolean active = true;
    public boolean running;
    public CountDownTimer countDownTimer;

    /** Set by the screen after the adapter is built. */
    public Object callback;

    /** Download progress (0..100) of each game row, or -1 when not downloading. */
    private final int[] progress;

    public CountdownRecordAdapter(List<LimitTimeDiscountResult.DataBean.GameListBean> gameList,
                                  LimitTimeDiscountActivity activity, long surplusTime, String activityId) {
        this.gameList = gameList;
        this.activity = activity;
        this.activityId = activityId;
        this.remainingSeconds = surplusTime;
        this.progress = new int[gameList == null ? 0 : gameList.size()];
        java.util.Arrays.fill(progress, -1);
        if (surplusTime > 0) {
            countDownTimer = new CountdownTimer(this, surplusTime * 1000L);
            countDownTimer.start();
            running = true;
        }
    }

    @Override
    public int getItemCount() {
        return 1 + (gameList == null ? 0 : gameList.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_GAME;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_HEADER ? R.layout.item_limit_discount_header : R.layout.item_limit_discount_game;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (position == 0) {
            long s = Math.max(0L, remainingSeconds);
            ((TextView) view.findViewById(R.id.tv_countdown)).setText(String.format(Locale.CHINA,
                    "距结束 %02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60));
            return;
        }
        int index = position - 1;
        LimitTimeDiscountResult.DataBean.GameListBean game = gameList.get(index);
        ((TextView) view.findViewById(R.id.tv_game_name)).setText(game.getGamename());
        ProgressBar bar = view.findViewById(R.id.pb_download);
        bar.setVisibility(progress[index] >= 0 ? View.VISIBLE : View.GONE);
        bar.setProgress(Math.max(0, progress[index]));
        view.setOnClickListener(new GameDetailClickListener(this, index, game));
    }

    /**
     * Shows the download progress of the game row at position (list index); a visibility other
     * than VISIBLE hides the bar.
     */
    public void notifyProgress(int position, int visibility, long alreadyDown, long total, int percent) {
        if (position < 0 || position >= progress.length) {
            return;
        }
        progress[position] = visibility == View.VISIBLE ? percent : -1;
        notifyItemChanged(position + 1);
    }

    static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
