package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.widget.RoundImageView;

/**
 * Base of the user toolbar binding: the message badge, the logged-in group, the message,
 * recharge and share icons, the avatar, the root, the user info frame and the user name
 * (ToolbarUserBinding fills them).
 */
public abstract class AbstractToolbarBinding extends ViewDataBinding {

    @NonNull
    public final TextView badgeIvMessage;
    @NonNull
    public final Group groupToolbarLogin;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivRecharge;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final RoundImageView ivToolbarUserAvatar;
    @NonNull
    public final ConstraintLayout layoutToolbar;
    @NonNull
    public final FrameLayout layoutToolbarUserInfo;
    @NonNull
    public final TextView tvToolbarUserName;

    protected AbstractToolbarBinding(@Nullable Object bindingComponent, @NonNull View root, TextView badgeIvMessage,
            Group groupToolbarLogin, ImageView ivMessage, ImageView ivRecharge, ImageView ivShare,
            RoundImageView ivToolbarUserAvatar, ConstraintLayout layoutToolbar, FrameLayout layoutToolbarUserInfo,
            TextView tvToolbarUserName) {
        super(bindingComponent, root, 0);
        this.badgeIvMessage = badgeIvMessage;
        this.groupToolbarLogin = groupToolbarLogin;
        this.ivMessage = ivMessage;
        this.ivRecharge = ivRecharge;
        this.ivShare = ivShare;
        this.ivToolbarUserAvatar = ivToolbarUserAvatar;
        this.layoutToolbar = layoutToolbar;
        this.layoutToolbarUserInfo = layoutToolbarUserInfo;
        this.tvToolbarUserName = tvToolbarUserName;
    }
}
