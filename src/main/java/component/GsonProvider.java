package component;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

/**
 * The app's Gson, taken from the app's component each time a screen's graph asks for it.
 */
public final class GsonProvider implements Provider<Gson> {

    private final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
        return appComponent.gson();
    }
}
