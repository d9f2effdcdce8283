package module;

import dagger.Provides;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls a screen module's {@link Provides} methods, the way Dagger's generated per-module factories
 * do: the view comes from the module's method without parameters, the model from the method that
 * takes the model.
 */
final class ModuleMethods {

    private ModuleMethods() {
    }

    static Object provideView(Object module) {
        Method found = null;
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (isProvider(method) && method.getParameterTypes().length == 0
                    && (found == null || method.getName().endsWith("View"))) {
                found = method;
            }
        }
        return call(module, found);
    }

    static Object provideModel(Object module, Object model) {
        Method found = null;
        for (Method method : module.getClass().getDeclaredMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (isProvider(method) && parameters.length == 1 && parameters[0].isInstance(model)) {
                found = method;
            }
        }
        return call(module, found, model);
    }

    private static boolean isProvider(Method method) {
        return method.isAnnotationPresent(Provides.class) && !Modifier.isStatic(method.getModifiers());
    }

    private static Object call(Object module, Method method, Object... args) {
        if (method == null) {
            throw new IllegalStateException(module.getClass().getName() + " has no @Provides method for this");
        }
        try {
            method.setAccessible(true);
            return method.invoke(module, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
