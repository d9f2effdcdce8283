package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.user_component.R;

/**
 * View binding of item_user_downloading_game: one download task row (game, platform, state,
 * speed and the download button).
 */
public final class ItemUserDownloadingGameBinding {

    @NonNull
    private final View rootView;

    @NonNull public final ImageView ivGameIcon;
    @NonNull public final GameNameTextView tvGameName;
    @NonNull public final ImageView ivPlatformIcon;
    @NonNull public final TextView tvPlatformName;
    @NonNull public final Group groupNetwork;
    @NonNull public final ImageView ivNetworkType;
    @NonNull public final TextView tvSpeed;
    @NonNull public final TextView tvDownloadStatus;
    @NonNull public final DownloadProgressButton btnDownload;

    private ItemUserDownloadingGameBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivGameIcon = rootView.findViewById(R.id.iv_game_icon);
        tvGameName = rootView.findViewById(R.id.tv_game_name);
        ivPlatformIcon = rootView.findViewById(R.id.iv_platform_icon);
        tvPlatformName = rootView.findViewById(R.id.tv_platform_name);
        groupNetwork = rootView.findViewById(R.id.group_network);
        ivNetworkType = rootView.findViewById(R.id.iv_network_type);
        tvSpeed = rootView.findViewById(R.id.tv_speed);
        tvDownloadStatus = rootView.findViewById(R.id.tv_download_status);
        btnDownload = rootView.findViewById(R.id.btn_download);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserDownloadingGameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_downloading_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemUserDownloadingGameBinding(root);
    }
}
