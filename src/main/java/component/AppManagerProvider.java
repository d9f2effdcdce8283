package component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

/**
 * The app's activity manager, taken from the app's component each time a screen's graph asks for it.
 */
public final class AppManagerProvider implements Provider<AppManager> {

    private final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
        return appComponent.appManager();
    }
}
