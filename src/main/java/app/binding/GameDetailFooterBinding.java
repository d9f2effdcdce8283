package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalor.game_component.R;

/**
 * Views of the game detail bottom bar: the welfare entries above, and follow, recharge, download
 * and reserve below.
 */
public final class GameDetailFooterBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View groupFollow;
    @NonNull
    public final ImageView gameFollowIcon;
    @NonNull
    public final TextView gameFollowText;
    @NonNull
    public final View groupNormalButton;
    @NonNull
    public final TextView tvRecharge;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvNotGame;
    @NonNull
    public final TextView tvOrderGame;

    private GameDetailFooterBinding(@NonNull View root) {
        this.root = root;
        this.groupFollow = root.findViewById(R.id.group_follow);
        this.gameFollowIcon = root.findViewById(R.id.game_follow_icon);
        this.gameFollowText = root.findViewById(R.id.game_follow_text);
        this.groupNormalButton = root.findViewById(R.id.group_normal_button);
        this.tvRecharge = root.findViewById(R.id.tv_recharge);
        this.tvDownload = root.findViewById(R.id.tv_download);
        this.tvNotGame = root.findViewById(R.id.tv_not_game);
        this.tvOrderGame = root.findViewById(R.id.tv_order_game);
    }

    @NonNull
    public static GameDetailFooterBinding bind(@NonNull View root) {
        return new GameDetailFooterBinding(root);
    }
}
