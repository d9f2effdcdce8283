package navigation;

import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;

/**
 * MVPArms' ArmsUtils.startActivity under the names the screens call it by: the intent is started
 * through the AppManager.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    public static void start(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    public static void startActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    public static void navigate(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    public static void to(Intent intent) {
        ArmsUtils.startActivity(intent);
    }
}
