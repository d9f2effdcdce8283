package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the member card binding: the logged-in and logged-out groups, the card and level
 * images, the card's root and the member status text (MemberCardBinding fills them).
 */
public abstract class AbstractMemberCardBinding extends ViewDataBinding {

    @NonNull
    public final Group groupMemberInfoLogin;
    @NonNull
    public final Group groupMemberInfoNotLogin;
    @NonNull
    public final ImageView ivMemberCard;
    @NonNull
    public final ImageView ivUserMemberLevel;
    @NonNull
    public final ConstraintLayout layoutMemberCard;
    @NonNull
    public final TextView tvUserMemberStatus;

    protected AbstractMemberCardBinding(@Nullable Object bindingComponent, @NonNull View root, Group groupMemberInfoLogin,
            Group groupMemberInfoNotLogin, ImageView ivMemberCard, ImageView ivUserMemberLevel,
            ConstraintLayout layoutMemberCard, TextView tvUserMemberStatus) {
        super(bindingComponent, root, 0);
        this.groupMemberInfoLogin = groupMemberInfoLogin;
        this.groupMemberInfoNotLogin = groupMemberInfoNotLogin;
        this.ivMemberCard = ivMemberCard;
        this.ivUserMemberLevel = ivUserMemberLevel;
        this.layoutMemberCard = layoutMemberCard;
        this.tvUserMemberStatus = tvUserMemberStatus;
    }
}
