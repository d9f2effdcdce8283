package com.dalsalor.data_component.model

/**
 * Envelope of the newer endpoints: code 0 is success; [data] carries the typed payload. A request
 * that fails before an answer arrives becomes [onFail] with the cause kept in [exception].
 */
open class BaseDataModel<T>(
    var code: Int = 0,
    var message: String? = null,
    var data: T? = null
) {
    @Transient
    var exception: Throwable? = null

    fun isSuccess(): Boolean = code == 0 && exception == null

    fun isFail(): Boolean = !isSuccess()

    companion object {
        const val CODE_FAIL = -1

        @JvmStatic
        @JvmOverloads
        fun <T> onFail(code: Int = CODE_FAIL, message: String? = null, e: Throwable? = null): BaseDataModel<T> {
            val model = BaseDataModel<T>(code, message ?: e?.message)
            model.exception = e
            return model
        }
    }
}
