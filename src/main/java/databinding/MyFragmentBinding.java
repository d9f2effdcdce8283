/*
 * Exposes the profile page's views to the data binding runtime on two levels. mapBindings fills an
 * eleven-slot array from the ids in the static table. The private constructor casts slots 1 to 7
 * to plain view fields and wraps slots 8 to 10 in nested holder classes. Those holders look up the
 * included layouts' own views by id. With no variables, invalidateAll sets the dirty flag to 1 and
 * each rebind only resets it to 0.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.dalsalor.user_component.R;

/**
 * Binding of fragment_my: the views MyFragment uses, by id; the toolbar, user info and member
 * level parts are the included layouts' views.
 */
public class MyFragmentBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index cast in the private constructor; slot 0 is
        // reserved for the root.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.layout_root, 2);
        sViewsWithIds.put(R.id.iv_member_background, 3);
        sViewsWithIds.put(R.id.view_header_background, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.view_status_bar, 7);
        // Slots 8 to 10 are the include roots; their children are not in this table and are found
        // by the nested classes instead.
        sViewsWithIds.put(R.id.layout_user_toolbar, 8);
        sViewsWithIds.put(R.id.layout_user_info, 9);
        sViewsWithIds.put(R.id.layout_user_member_level, 10);
    }

    @NonNull public final NestedScrollView scrollView;
    @NonNull public final ConstraintLayout layoutRoot;
    @NonNull public final ImageView ivMemberBackground;
    @NonNull public final View viewHeaderBackground;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final View viewStatusBar;
    @NonNull public final UserToolbar layoutUserToolbar;
    @NonNull public final UserInfo layoutUserInfo;
    @NonNull public final UserMemberLevel layoutUserMemberLevel;
    /** The scrolled content (layoutRoot) and the pages' container (viewPager), as the insets code names them. */
    @NonNull public final ConstraintLayout constraintLayout;
    @NonNull public final View contentContainer;

    private long mDirtyFlags = -1L;

    public MyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is one past the highest slot, 10, so adding an id to the table means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (NestedScrollView) bindings[1];
        this.layoutRoot = (ConstraintLayout) bindings[2];
        this.ivMemberBackground = (ImageView) bindings[3];
        this.viewHeaderBackground = (View) bindings[4];
        this.tabLayout = (TabLayout) bindings[5];
        this.viewPager = (ViewPager2) bindings[6];
        this.viewStatusBar = (View) bindings[7];
        // Each holder receives only its include's root, so findViewById inside it searches that
        // subtree alone, and views with the same id elsewhere on the page are not picked up.
        this.layoutUserToolbar = new UserToolbar((View) bindings[8]);
        this.layoutUserInfo = new UserInfo((View) bindings[9]);
        this.layoutUserMemberLevel = new UserMemberLevel((View) bindings[10]);
        // Both aliases hold the same objects as their source fields, so any change made through
        // layoutRoot or viewPager shows through constraintLayout and contentContainer.
        this.constraintLayout = this.layoutRoot;
        this.contentContainer = this.viewPager;
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /** The included toolbar (layout_my_user_toolbar). */
    public static final class UserToolbar {
        @NonNull public final View root;
        @NonNull public final View viewToolbarBackground;
        /**
         * groupToolbarLogin is a ConstraintLayout Group, so setting its visibility changes every
         * view it references at once.
         */
        @NonNull public final Group groupToolbarLogin;
        @NonNull public final ImageView ivToolbarAvatar;
        @NonNull public final TextView tvToolbarNickname;
        @NonNull public final View viewToolbarProfile;
        @NonNull public final ImageView ivShare;
        @NonNull public final ImageView ivMessage;
        @NonNull public final TextView badgeIvMessage;
        @NonNull public final ImageView ivMenu;

        /**
         * Package-private, so only the enclosing binding builds it; lookups are unchecked, and a
         * missing id leaves its field null.
         */
        UserToolbar(View root) {
            this.root = root;
            viewToolbarBackground = root.findViewById(R.id.view_toolbar_background);
            groupToolbarLogin = root.findViewById(R.id.group_toolbar_login);
            ivToolbarAvatar = root.findViewById(R.id.iv_toolbar_avatar);
            tvToolbarNickname = root.findViewById(R.id.tv_toolbar_nickname);
            viewToolbarProfile = root.findViewById(R.id.view_toolbar_profile);
            ivShare = root.findViewById(R.id.iv_share);
            ivMessage = root.findViewById(R.id.iv_message);
            badgeIvMessage = root.findViewById(R.id.badge_iv_message);
            ivMenu = root.findViewById(R.id.iv_menu);
        }
    }

    /** The included user card (layout_my_user_info). */
    public static final class UserInfo {
        @NonNull public final View root;
        @NonNull public final View viewUserInfoArea;
        @NonNull public final ImageView ivAvatar;
        @NonNull public final ImageView ivAvatarFrame;
        @NonNull public final TextView tvNickname;
        @NonNull public final View anchorBadge;
        @NonNull public final ImageView ivBadgeMemberLevel;
        @NonNull public final ImageView ivBadgeMonthCard;
        /**
         * groupUserInfoLogin and groupUserInfoNotLogin are Groups, so one visibility call covers
         * all the views each one references.
         */
        @NonNull public final Group groupUserInfoLogin;
        @NonNull public final Group groupUserInfoNotLogin;

        /**
         * Uses the same scoped, unchecked lookup as UserToolbar, against the user card's include
         * root.
         */
        UserInfo(View root) {
            this.root = root;
            viewUserInfoArea = root.findViewById(R.id.view_user_info_area);
            ivAvatar = root.findViewById(R.id.iv_avatar);
            ivAvatarFrame = root.findViewById(R.id.iv_avatar_frame);
            tvNickname = root.findViewById(R.id.tv_nickname);
            anchorBadge = root.findViewById(R.id.anchor_badge);
            ivBadgeMemberLevel = root.findViewById(R.id.iv_badge_member_level);
            ivBadgeMonthCard = root.findViewById(R.id.iv_badge_month_card);
            groupUserInfoLogin = root.findViewById(R.id.group_user_info_login);
            groupUserInfoNotLogin = root.findViewById(R.id.group_user_info_not_login);
        }
    }

    /** The included member card (layout_my_user_member_level). */
    public static final class UserMemberLevel {
        @NonNull public final View root;
        @NonNull public final View layoutContent;
        @NonNull public final ImageView ivMemberCard;
        @NonNull public final ImageView ivMemberLevel;
        @NonNull public final TextView tvGrowthValue;
        /**
         * Same Group pattern as the user card: each Group's visibility applies to all the views it
         * references.
         */
        @NonNull public final Group groupMemberInfoLogin;
        @NonNull public final Group groupMemberInfoNotLogin;

        /**
         * Lookups search only the member card's include root; layoutContent is kept as a plain
         * View, so any view type with that id fits.
         */
        UserMemberLevel(View root) {
            this.root = root;
            layoutContent = root.findViewById(R.id.layout_content);
            ivMemberCard = root.findViewById(R.id.iv_member_card);
            ivMemberLevel = root.findViewById(R.id.iv_member_level);
            tvGrowthValue = root.findViewById(R.id.tv_growth_value);
            groupMemberInfoLogin = root.findViewById(R.id.group_member_info_login);
            groupMemberInfoNotLogin = root.findViewById(R.id.group_member_info_not_login);
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound through variables, so a rebind just marks the binding clean;
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
