package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.WelfareListTypeResult
import com.jess.arms.mvp.c_2

interface WelfareListView:c_2 {
    val lifecycle: Lifecycle
    /**
     * The list items are untyped, and the menu entries are WelfareListTypeResult.
     */
    fun showWelfareList(data: List<Any>, menuList: MutableList<WelfareListTypeResult>)
}
