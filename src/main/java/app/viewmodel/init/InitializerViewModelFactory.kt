/*
 * Builds ViewModels by matching the requested class against the initializers given at
 * construction, where each initializer pairs a class with a lambda that reads CreationExtras.
 */
package app.viewmodel.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    /**
     * Only the two-argument create is supported; this one always throws, so callers must supply
     * CreationExtras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
            "`CreationExtras` to be passed into `create` method."
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // every matching initializer is run; the last match decides the result
        initializers.forEach {
            if (it.viewModelClass == modelClass) {
                viewModel = it.initializer.invoke(extras) as? T
            }
        }

        // If no initializer's class equals modelClass exactly, viewModel stays null and this
        // throws; a subclass or superclass does not count as a match.
        return viewModel
               ?: throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
    }
}
