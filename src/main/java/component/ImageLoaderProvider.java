package component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

/**
 * The app's image loader, taken from the app's component each time a screen's graph asks for it.
 */
public final class ImageLoaderProvider implements Provider<ImageLoader> {

    private final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
        return appComponent.imageLoader();
    }
}
