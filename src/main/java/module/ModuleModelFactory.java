package module;

import javax.inject.Provider;

/**
 * A screen's model, as its Dagger module provides it from the model the graph built. The number
 * is the generated factory's case; every case does the same here.
 */
public final class ModuleModelFactory implements Provider<Object> {

    private final Object module;
    private final Provider<?> modelProvider;
    private final int id;

    public ModuleModelFactory(Object module, Provider<?> modelProvider, int id) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        return ModuleMethods.provideModel(module, modelProvider.get());
    }
}
