package app.viewmodel.init

import androidx.lifecycle.ViewModel

/**
 * Pairs a class with the lambda that builds it from the extras given to create.
 */
class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>,
    val initializer: (CreationExtras) -> T
)
