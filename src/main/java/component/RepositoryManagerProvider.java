package component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * The app's repository manager (Retrofit services), taken from the app's component each time a screen's graph asks for it.
 */
public final class RepositoryManagerProvider implements Provider<IRepositoryManager> {

    private final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
        return appComponent.repositoryManager();
    }
}
