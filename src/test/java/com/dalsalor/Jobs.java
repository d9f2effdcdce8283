package com.dalsalor;

import static com.dalsalor.Looping.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
            family.findViewById(R.id.bt_confirm).performClick();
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
        screen.findViewById(R.id.iv_protocol).performClick();
        Looping.settle();
        screen.findViewById(R.id.bt_summit).performClick();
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
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Measures and lays out the view at a phone's size, so its rows are built and drawn. */
    public static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
        return view;
    }

    /** The list's rows, laid out. */
    public static RecyclerView rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Every word the view shows: the texts of its visible text views, in order, one a line. */
    public static String drawn(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** What the screen shows, laid out in a phone's window (1080 x 1920). */
    public static String drawn(Activity screen) {
        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        return drawn(window);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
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
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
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
        row.findViewById(R.id.download_button).performClick();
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
