/*
 * Builds the horizontal row of action menu entries inside a container view and moves extra entries
 * into a drop-down popup. setMenuList and setRunUIMenuList hide the container when there is
 * nothing to show. They return early when the items equal the last applied ones; otherwise they
 * call init on each item, clear the inner row and refill it. The row gets either one view per
 * item, or some leading items plus a "more" icon whose popup holds the rest. genMenuItem builds
 * every entry view and reads customization and evaluator at that moment, so those should be set
 * before the menu lists. Opening the popup dims the activity window to half alpha, and dismissing
 * it restores full alpha.
 */
package com.qiyukf.unicorn.ui.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.nim.uikit.ImageLoaderKit;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.ui.evaluate.Evaluator;
import com.qiyukf.unicorn.util.ListUtils;
import com.qiyukf.unicorn.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询对话框菜单区
 */
public class ActionMenuPanel {

    /**
     * Taken from the container in the constructor and used for inflating views, loading resources
     * and dimming the window.
     */
    private Context context;

    /**
     * Stays null when the constructor gets no container, which makes both menu setters return at
     * once.
     */
    private ViewGroup actionMenuContainer;

    /**
     * Last applied item list, which isChanged compares against to skip needless rebuilds.
     */
    private List<MenuItem> menuItemList;

    private MenuItem leftMenuItem;

    /**
     * Recreated by initPopupMenu on every folded rebuild; dismissPopupMenu closes the old one
     * first.
     */
    private PopupWindow popupWindow;

    private UICustomization customization;

    /**
     * Single horizontal child of the container that holds the visible entries and the "more" icon.
     */
    private LinearLayout innerContainer;

    private OnMenuItemClickListener onMenuItemClickListener;

    private Evaluator evaluator;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem menuItem);
    }

    /**
     * With a null container nothing is initialised and the panel stays inert.
     */
    public ActionMenuPanel(ViewGroup actionMenuContainer) {
        if (actionMenuContainer != null) {
            this.actionMenuContainer = actionMenuContainer;
            context = actionMenuContainer.getContext();
            initView();
        }
    }

    private void dismissPopupMenu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * A folded entry shows a title and always uses the dark icon. A row entry has no title and
     * picks the light icon only under the dark title bar style. A non-empty icon URL replaces the
     * resource icon with an image loaded from that URL at the title bar icon size.
     */
    private View genMenuItem(final MenuItem menuItem, boolean forPopMenu) {
        int layoutResId = forPopMenu ? R.layout.ysf_service_action_menu_item_folded : R.layout.ysf_service_action_menu_item;
        View menuView = LayoutInflater.from(context).inflate(layoutResId, null);
        ImageView menuIcon = menuView.findViewById(R.id.ysf_action_menu_icon);
        if (forPopMenu) {
            TextView menuTitle = menuView.findViewById(R.id.ysf_action_menu_title);
            menuTitle.setText(menuItem.getTitle());
            if (TextUtils.isEmpty(menuItem.getIconUrl())) {
                menuIcon.setImageResource(menuItem.getDarkIconId());
            }
            setTitleTextColor(menuTitle, R.color.ysf_title_bar_text_color_dark_selector);
            menuTitle.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            if (TextUtils.isEmpty(menuItem.getIconUrl())) {
                if (isDarkStyle()) {
                    menuIcon.setImageResource(menuItem.getLightIconId());
                } else {
                    menuIcon.setImageResource(menuItem.getDarkIconId());
                }
            }
        }
        if (!TextUtils.isEmpty(menuItem.getIconUrl())) {
            int menuItemIconSize = (int) context.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
            ImageLoaderKit.displayImage(menuItem.getIconUrl(), menuIcon, menuItemIconSize, menuItemIconSize);
        }
        ViewUtils.setEnabled(menuView, menuItem.isEnable());

        // An evaluate entry is disabled whatever isEnable says, then passed with its done URL to
        // the evaluator if one is set.
        if (menuItem.getMenuId() == MenuItem.MenuId.EVALUATE) {
            ViewUtils.setEnabled(menuView, false);
            if (evaluator != null) {
                evaluator.addEvaluateView(menuView, menuItem.getEvaluatorDoneUrl());
            }
        }
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The popup is dismissed before the listener runs, so its dismiss callback has
                // already reset the window alpha.
                dismissPopupMenu();
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(menuItem);
                }
            }
        });
        return menuView;
    }

    /**
     * When startIndex is above 1, item 0 already sits in the row, so the popup lists items from
     * index 1. Otherwise it lists every item. A 0.5dp divider goes between entries but never
     * before the first. For example, four items with startIndex 2 put items 1, 2 and 3 in the
     * popup with two dividers.
     */
    private void initPopupMenu(List<MenuItem> menuItemList, int startIndex) {
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundResource(R.drawable.ysf_menu_panel_background);
        if (startIndex > 1) {
            for (int i = 1; i < menuItemList.size(); i++) {
                MenuItem menuItem = menuItemList.get(i);
                if (i > 1) {
                    View divider = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, contentView, false);
                    contentView.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f));
                }
                View menuView = genMenuItem(menuItem, true);
                contentView.addView(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            for (int i = 0; i < menuItemList.size(); i++) {
                MenuItem menuItem = menuItemList.get(i);
                if (i > 0) {
                    View divider = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, contentView, false);
                    contentView.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f));
                }
                View menuView = genMenuItem(menuItem, true);
                contentView.addView(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        // The popup is 140dp wide with a transparent window background, so only the panel drawable
        // of the content view shows.
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ScreenUtils.dp2px(140));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the "more" icon opened the popup.
                setBackgroundAlpha(1f);
            }
        });
    }

    private void initView() {
        innerContainer = new LinearLayout(context);
        innerContainer.setOrientation(LinearLayout.HORIZONTAL);
        innerContainer.setGravity(Gravity.CENTER_VERTICAL);
        innerContainer.setPadding(ScreenUtils.dp2px(15), 0, ScreenUtils.dp2px(15), 0);

        // Clears any existing children, so the container holds only this panel's row.
        actionMenuContainer.removeAllViews();
        actionMenuContainer.addView(innerContainer);
    }

    /**
     * Lists count as unchanged only when they have the same size and equal items in the same
     * order. For example, stored [A, B] against a new [A, B] gives false, while [B, A] gives true.
     */
    private boolean isChanged(List<MenuItem> menuItemList) {
        if (menuItemList == null) {
            // a missing list counts the same as an empty one
            return this.menuItemList == null || !this.menuItemList.isEmpty();
        }
        if (this.menuItemList == null || this.menuItemList.size() != menuItemList.size()) {
            return true;
        }
        for (int i = 0; i < this.menuItemList.size(); i++) {
            if (!this.menuItemList.get(i).equals(menuItemList.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any customization whose titleBarStyle is not 1, or no customization at all, counts as the
     * non-dark style.
     */
    private boolean isDarkStyle() {
        return customization != null && customization.titleBarStyle == 1;
    }

    /**
     * Only an Activity context has a window to dim; any other context leaves the screen unchanged.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = bgAlpha;
            window.setAttributes(lp);
        }
    }

    private void setTitleTextColor(TextView textView, int colorResId) {
        // A configured right-text colour overrides the colour state list, and 0 is treated as not
        // configured.
        if (UnicornImpl.getOptions().titleBarConfig != null && UnicornImpl.getOptions().titleBarConfig.titleBarRightTextColor != 0) {
            textView.setTextColor(UnicornImpl.getOptions().titleBarConfig.titleBarRightTextColor);
        } else {
            textView.setTextColor(context.getResources().getColorStateList(colorResId));
        }
    }

    /**
     * Called with 2 from setMenuList, which leaves item 0 visible in the row. Called with 1 from
     * setRunUIMenuList, where the left item is already in the row and every list item goes to the
     * popup.
     */
    private void showFoldedMenu(int startIndex) {
        if (startIndex > 1) {
            View menuView = genMenuItem(menuItemList.get(0), false);
            innerContainer.addView(menuView);
        }
        ImageView menuIcon = new ImageView(context);
        menuIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        menuIcon.setImageResource(isDarkStyle() ? R.drawable.ysf_ic_menu_more_light : R.drawable.ysf_ic_menu_more_dark);
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (popupWindow != null) {
                    // The popup opens 30dp left of and 10dp below the inner row.
                    int xOffset = -ScreenUtils.dp2px(30);
                    int yOffset = ScreenUtils.dp2px(10);
                    popupWindow.showAsDropDown(innerContainer, xOffset, yOffset);
                    VdsAgent.showAsDropDown(popupWindow, innerContainer, xOffset, yOffset);
                    setBackgroundAlpha(0.5f);
                }
                if (onMenuItemClickListener != null) {
                    // The listener also hears about the drop-down opening, through a new item that
                    // has only the DROP_DOWN id.
                    onMenuItemClickListener.onMenuItemClick(new MenuItem(MenuItem.MenuId.DROP_DOWN));
                }
            }
        });
        int menuItemIconSize = (int) context.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
        LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(menuItemIconSize, menuItemIconSize);
        iconParam.leftMargin = ScreenUtils.dp2px(10);
        innerContainer.addView(menuIcon, iconParam);
        // Builds the popup now, so it exists by the time the "more" icon can be tapped.
        initPopupMenu(menuItemList, startIndex);
    }

    /**
     * Every item goes into the row, each with a 10dp left margin.
     */
    private void showNormalMenu() {
        for (int i = 0; i < menuItemList.size(); i++) {
            MenuItem menuItem = menuItemList.get(i);
            View menuView = genMenuItem(menuItem, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ScreenUtils.dp2px(10);
            menuView.setLayoutParams(layoutParams);
            innerContainer.addView(menuView);
        }
    }

    public void setEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    public void setMenuList(List<MenuItem> menuList) {
        if (actionMenuContainer == null) {
            return;
        }
        if (ListUtils.isEmpty(menuList)) {
            actionMenuContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(actionMenuContainer, View.GONE);
            return;
        }
        // The container becomes visible before the change check, so a hidden container reappears
        // even when the list is unchanged.
        actionMenuContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(actionMenuContainer, View.VISIBLE);

        if (!isChanged(menuList)) {
            return;
        }

        // Keeps the caller's list reference itself as the comparison baseline for the next call.
        this.menuItemList = menuList;
        dismissPopupMenu();

        for (MenuItem menuItem : menuItemList) {
            menuItem.init();
        }

        innerContainer.removeAllViews();
        // Two items show inline. Three or more show item 0 plus the "more" icon; for example, five
        // items put items 1 to 4 in the popup.
        if (menuItemList.size() < 3) {
            showNormalMenu();
        } else {
            showFoldedMenu(2);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * The left item is always shown in the row before the list items. A list of one item is shown
     * inline, and two or more are all folded behind the "more" icon.
     */
    public void setRunUIMenuList(MenuItem leftMenuItem, List<MenuItem> menuList) {
        if (actionMenuContainer == null) {
            return;
        }
        if (ListUtils.isEmpty(menuList) && leftMenuItem == null) {
            actionMenuContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(actionMenuContainer, View.GONE);
            return;
        }
        actionMenuContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(actionMenuContainer, View.VISIBLE);

        // The rebuild is skipped only when the list is unchanged and a non-null left item equals
        // the stored one. A null left item therefore always rebuilds.
        if (!isChanged(menuList) && leftMenuItem != null && leftMenuItem.equals(this.leftMenuItem)) {
            return;
        }

        dismissPopupMenu();
        innerContainer.removeAllViews();

        this.leftMenuItem = leftMenuItem;
        if (leftMenuItem != null) {
            this.leftMenuItem.init();
            View menuView = genMenuItem(this.leftMenuItem, false);
            innerContainer.addView(menuView);
        }

        if (!ListUtils.isEmpty(menuList)) {
            this.menuItemList = menuList;
            for (MenuItem menuItem : menuItemList) {
                menuItem.init();
            }
            if (menuItemList.size() < 2) {
                showNormalMenu();
            } else {
                showFoldedMenu(1);
            }
        } else {
            // An empty list is stored in place of null, so a later call with a null or empty list
            // counts as unchanged for the list part.
            menuItemList = new ArrayList<>();
        }
    }

    public void setUICustomization(UICustomization uiCustomization) {
        this.customization = uiCustomization;
    }
}
