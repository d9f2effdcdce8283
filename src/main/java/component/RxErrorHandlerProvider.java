package component;

import com.jess.arms.di.component.AppComponent;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/**
 * The app's RxJava error handler, taken from the app's component each time a screen's graph asks for it.
 */
public final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

    private final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
        return appComponent.rxErrorHandler();
    }
}
