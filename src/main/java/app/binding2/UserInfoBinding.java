/*
 * Data-binding class for a user info panel with an avatar and frame, a name, tips and badge
 * images, and two ConstraintLayout groups. mapBindings fills twelve slots: the root at 0, and
 * slots 1 to 11 from the static map. The private constructor passes nine of them to the
 * superclass, and the arrow image, info-page text and login tips text (slots 9, 8 and 3) are only
 * cast locally. A dirty flag set by invalidateAll and cleared by executeBindings is the only
 * state.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.user_component.R;

public final class UserInfoBinding extends UserInfoBaseBinding {

    /**
     * The slot count of 12 given to mapBindings is one more than the highest index here (11), so
     * adding an id means updating both.
     */
    public static final SparseIntArray userIndexMap;

    /**
     * Overwritten to 1 by invalidateAll at the end of construction, so the initial -1 is never
     * observed by hasPendingBindings.
     */
    public long dirtyFlags = -1;

    static {
        userIndexMap = new SparseIntArray();
        userIndexMap.put(R.id.iv_user_avatar, 1);
        userIndexMap.put(R.id.iv_avatar_frame, 2);
        userIndexMap.put(R.id.tv_login_tips, 3);
        userIndexMap.put(R.id.tv_user_name, 4);
        userIndexMap.put(R.id.anchor_badge, 5);
        userIndexMap.put(R.id.iv_badge_member_level, 6);
        userIndexMap.put(R.id.iv_badge_month_card, 7);
        userIndexMap.put(R.id.tv_info_page, 8);
        userIndexMap.put(R.id.iv_arrow, 9);
        userIndexMap.put(R.id.group_user_info_login, 10);
        userIndexMap.put(R.id.group_user_info_not_login, 11);
    }

    /***
     * Construct
     * @param bindingComponent Binding component
     * @param v View
     */
    public UserInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 12, null, userIndexMap));
    }

    private UserInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] objs) {
        // The avatar slot is cast to RoundImageView, so the view at iv_user_avatar must be that
        // class or construction throws ClassCastException.
        super(bindingComponent, v, (Space) objs[5], (Group) objs[10], (Group) objs[11], (ImageView) objs[2], (ImageView) objs[6], (ImageView) objs[7], (RoundImageView) objs[1], (ConstraintLayout) objs[0], (TextView) objs[4]
        );
        final Space badgeAnchor = (Space) objs[5];
        final Group loginGroup = (Group) objs[10];
        final Group notLoginGroup = (Group) objs[11];
        final ImageView arrowImage = (ImageView) objs[9];
        final ImageView avatarFrameImage = (ImageView) objs[2];
        final ImageView memberLevelImage = (ImageView) objs[6];
        final ImageView monthCardImage = (ImageView) objs[7];
        final RoundImageView avatarImage = (RoundImageView) objs[1];
        final ConstraintLayout rootLayout = (ConstraintLayout) objs[0];
        final TextView infoPageText = (TextView) objs[8];
        final TextView loginTipsText = (TextView) objs[3];
        final ConstraintLayout boundLayout = (ConstraintLayout) objs[0];
        boundLayout.setTag(null);
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
