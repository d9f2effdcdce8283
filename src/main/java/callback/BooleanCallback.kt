package callback

/**
 * A one-argument callback, e.g. the row removal callback of the download list.
 */
typealias BooleanCallback<T, R> = (T) -> R
