package module;

import javax.inject.Provider;

/**
 * A screen's view, as its Dagger module provides it (the screen handed to the module's
 * constructor). The number is the generated factory's case; every case does the same here.
 */
public final class ModuleViewFactory implements Provider<Object> {

    private final int id;
    private final Object module;

    public ModuleViewFactory(int id, Object module) {
        this.id = id;
        this.module = module;
    }

    @Override
    public Object get() {
        return ModuleMethods.provideView(module);
    }
}
