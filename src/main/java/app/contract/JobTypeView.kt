/*
 * View contract for picking a job type: it exposes a Lifecycle and receives an address list, the
 * job types and a signal to stop loading.
 */
package app.contract

import androidx.lifecycle.Lifecycle
import com.dalsalor.compat_component.mvp.model.entity.JobTypeResult
import com.dalsalor.data_component.data.AddressResultBean
import com.jess.arms.mvp.IView

interface JobTypeView:IView {
    val lifecycle: Lifecycle
    fun showAddressList(result: List<AddressResultBean>)
    fun showJobTypes(result: MutableList<JobTypeResult>)
    fun hideJobTypeLoading()
}
