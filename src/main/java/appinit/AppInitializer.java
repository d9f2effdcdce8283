package appinit;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.compat_component.app.BuffApplication;

/**
 * First set-up of BuffApplication after the router: the application context other classes read
 * and whether the user has already accepted the privacy terms.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(BuffApplication application) {
        BuffApplication.appContext = application.getApplicationContext();
        BuffApplication.isPrivacyAccepted = PreferencesUtils.getBoolean(application, Constant.asjdkfjkls, false);
    }
}
