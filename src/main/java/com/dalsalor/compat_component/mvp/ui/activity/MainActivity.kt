package com.dalsalor.compat_component.mvp.ui.activity

import com.dalsalor.compat_component.app.utils.ActionCallback
import com.dalsalor.compat_component.mvp.model.entity.BaseResult
import org.simple.eventbus.EventBus
import rx.Consumer

class MainActivity {

    class EmptyActionCallback : ActionCallback {
        override fun onConfirm() {
        }

        override fun onCancel() {
        }

    }

    /**
     * The response is ignored; every result, even null, posts the same "delete_after_install"
     * event.
     */
    class DeleteAfterInstallConsumer : Consumer<BaseResult?> {
        override fun accept(resp: BaseResult?) {
            EventBus.getDefault().post(1, "delete_after_install")
        }

    }

    /**
     * Errors are only printed, never rethrown.
     */
    class ErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
