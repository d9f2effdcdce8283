package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the game detail title bar include: back, download, share and the title.
 */
public final class GameDetailTitleBarBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivGameDownload;
    @NonNull
    public final ImageView ivGameShare;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final TextView tvGameTitle;

    public GameDetailTitleBarBinding(@NonNull ImageView ivBack, @NonNull ImageView ivGameDownload,
                                     @NonNull ImageView ivGameShare, @NonNull ConstraintLayout layoutContent,
                                     @NonNull TextView tvGameTitle) {
        this.ivBack = ivBack;
        this.ivGameDownload = ivGameDownload;
        this.ivGameShare = ivGameShare;
        this.layoutContent = layoutContent;
        this.tvGameTitle = tvGameTitle;
    }
}
