package com.dalsalor;

import static com.dalsalor.Looping.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.activity.FamilyCodeActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RegisterLoginActivity;
import com.dalsalor.compat_component.mvp.ui.view.PhoneCode;
import com.dalsalor.stub.ApiStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * What the job tests do as a user would, under the manifest's BuffApplication: the API stand-in is
 * started before the application (call {@link #standIn()} from {@code @BeforeClass}), a user logs
 * in through the app's code-login screen, screens are opened by their routes, and what a screen
 * draws is laid out and read.
 */
public final class Jobs {

    private Jobs() {
    }

    /** Starts the API stand-in; from @BeforeClass, so that config.AppUrls reads its address. */
    public static String standIn() throws Exception {
        return ApiStandIn.start();
    }

    /** A family code the stand-in holds, which a new phone registers with. */
    public static final String FAMILY_CODE = "FAM1009";

    /**
     * Logs in through the code-login screen: phone, agreement, get code, the code the stand-in
     * sent; a new phone then registers on the family-code screen with {@link #FAMILY_CODE}.
     */
    public static void login(String phone) throws Exception {
        if (AppParamsUtils.isLogin() && phone.equals(AppParamsUtils.getUserData().getPhone())) {
            return;
        }
        RegisterLoginActivity screen = codeLogin(phone);
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null && FamilyCodeActivity.class.getName().equals(next.getComponent().getClassName())) {
            FamilyCodeActivity family = Robolectric.buildActivity(FamilyCodeActivity.class, next).setup().get();
            ((EditText) family.findViewById(R.id.et_fam_code)).setText(FAMILY_CODE);
            tap(family.findViewById(R.id.bt_confirm));
            await(family::isFinishing);
        }
        if (!AppParamsUtils.isLogin() || !phone.equals(AppParamsUtils.getUserData().getPhone())) {
            throw new AssertionError("login of " + phone + " did not complete");
        }
    }

    /** The code-login screen once the phone and the code the stand-in sent are entered and it closed. */
    public static RegisterLoginActivity codeLogin(String phone) throws Exception {
        RegisterLoginActivity screen = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        tap(screen.findViewById(R.id.iv_protocol));
        Looping.settle();
        tap(screen.findViewById(R.id.bt_summit));
        PhoneCode code = screen.findViewById(R.id.pc_1);
        await(() -> code.getVisibility() == View.VISIBLE);
        code.mEditText.setText(ApiStandIn.lastCode(phone));
        await(screen::isFinishing);
        return screen;
    }

    /** Opens the route as the app's callers do and builds the screen it started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T route(Postcard card) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        card.navigation(app);
        return (T) started(app);
    }

    /** Builds the screen that the last click or call started from the given context's shadow. */
    public static Activity started(android.content.Context from) throws Exception {
        Intent next = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            throw new AssertionError("no screen was started: " + next);
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next).setup();
        STARTED.add(screen);
        return screen.get();
    }

    /** The screens that started built, still open. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /** Closes the screens that started built, as a user leaving them does, so none hears a later test's events. */
    public static void closeStarted() {
        for (ActivityController<? extends Activity> screen : STARTED) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        STARTED.clear();
    }

    /** The window's width in px: a phone's 360 dp (robolectric.properties' qualifiers). */
    public static int width() {
        return ApplicationProvider.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** The window's height in px: a phone's 740 dp. */
    public static int height() {
        return ApplicationProvider.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** Measures and lays out the view in a phone's window, so its rows are built and drawn. */
    public static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height(), View.MeasureSpec.AT_MOST));
        view.layout(0, 0, width(), Math.max(view.getMeasuredHeight(), 1));
        return view;
    }

    /** The list's rows, laid out in a phone's window. */
    public static RecyclerView rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width(), height());
        return list;
    }

    /**
     * Every word the view shows: the texts of its text views that a user can see, in order, one a
     * line. A view counts when it and its parents are visible, it has a size and it lies inside the
     * window, or inside what a scrolling parent brings into it.
     */
    public static String drawn(View view) {
        if (view.getRootView().getWidth() == 0) {
            laidOut(view.getRootView());
        }
        StringBuilder out = new StringBuilder();
        Rect clip = clipOf(view);
        if (clip != null) {
            collect(view, clip, out);
        }
        return out.toString();
    }

    /** What the screen shows, laid out in a phone's window (360 x 740 dp). */
    public static String drawn(Activity screen) {
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, width(), height());
        return drawn(window);
    }

    /** Taps the view as a user would: fails unless it is shown with a size inside the window. */
    public static void tap(View view) {
        if (view.getRootView().getWidth() == 0) {
            laidOut(view.getRootView());
        }
        Rect clip = clipOf(view);
        if (clip == null || !shown(view, clip)) {
            StringBuilder chain = new StringBuilder("can't be tapped:");
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                chain.append("\n  ").append(v);
            }
            throw new AssertionError(chain.toString());
        }
        view.performClick();
    }

    /**
     * What part of the view's parent a user can reach, in the view's parent's coordinates, walking
     * down from the window; null where a parent is hidden or has no size.
     */
    private static Rect clipOf(View view) {
        if (!(view.getParent() instanceof View)) {
            return new Rect(view.getLeft(), view.getTop(), view.getLeft() + Math.max(view.getWidth(), width()),
                    view.getTop() + Math.max(view.getHeight(), height()));
        }
        View parent = (View) view.getParent();
        Rect outer = clipOf(parent);
        if (outer == null || !shown(parent, outer)) {
            return null;
        }
        return inside(parent, outer);
    }

    /** Whether the view is visible with a size that meets the clip (its parent's coordinates). */
    private static boolean shown(View view, Rect clip) {
        return view.getVisibility() == View.VISIBLE && view.getAlpha() > 0 && view.getWidth() > 0
                && view.getHeight() > 0 && Rect.intersects(clip,
                new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
    }

    /** The clip for the group's children, in its own coordinates: scrolling groups reach along their axis. */
    private static Rect inside(View group, Rect clip) {
        Rect own = new Rect(clip);
        own.intersect(group.getLeft(), group.getTop(), group.getRight(), group.getBottom());
        own.offset(group.getScrollX() - group.getLeft(), group.getScrollY() - group.getTop());
        boolean pages = group.getParent() instanceof androidx.viewpager2.widget.ViewPager2;
        if (group instanceof ScrollView || group instanceof androidx.core.widget.NestedScrollView
                || !pages && group.canScrollVertically(1) || !pages && group.canScrollVertically(-1)) {
            own.top = Integer.MIN_VALUE / 2;
            own.bottom = Integer.MAX_VALUE / 2;
        }
        if (group instanceof HorizontalScrollView || !pages && group instanceof RecyclerView
                && (group.canScrollHorizontally(1) || group.canScrollHorizontally(-1))) {
            own.left = Integer.MIN_VALUE / 2;
            own.right = Integer.MAX_VALUE / 2;
        }
        return own;
    }

    private static void collect(View view, Rect clip, StringBuilder out) {
        if (!shown(view, clip)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Rect inner = inside(group, clip);
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), inner, out);
            }
        }
    }

    /** The page the pager shows, among the fragments of the screen or fragment that holds its pages. */
    public static androidx.fragment.app.Fragment page(androidx.fragment.app.FragmentManager fragments,
                                                      androidx.viewpager2.widget.ViewPager2 pager) {
        return fragments.findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
    }

    /**
     * Taps the row's download button (the user allows what it asks for) and returns each word the
     * button showed until it read 安装, e.g. "0%|37%|100%|安装".
     */
    public static String download(View row) throws Exception {
        // the download centre is kept process-wide, its receiver registered with the first test's app; this test's app gets its own
        java.lang.reflect.Field center = com.dalsalor.buff.download.DownloadCenter.class.getDeclaredField("instance");
        center.setAccessible(true);
        center.set(null, null);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_NETWORK_STATE);
        TextView button = row.findViewById(R.id.download_status_text);
        StringBuilder shown = new StringBuilder();
        button.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(android.text.Editable s) {
                shown.append(shown.length() > 0 ? "|" : "").append(s);
            }
        });
        tap(row.findViewById(R.id.download_button));
        await(() -> "安装".contentEquals(button.getText()));
        return shown.toString();
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView text = view == null ? null : view.findViewById(R.id.tv_toast_content);
        return text != null ? text.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
