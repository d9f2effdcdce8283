package component;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

/**
 * The Application, taken from the app's component each time a screen's graph asks for it.
 */
public final class ApplicationProvider implements Provider<Application> {

    private final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Application get() {
        return appComponent.application();
    }
}
