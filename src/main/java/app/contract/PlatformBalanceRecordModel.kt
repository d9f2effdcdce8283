/*
 * Model contract for balance records: detail, list and summary are each fetched from a parameter
 * map, and each is answered through its own top-level callback type, so callers pass a distinct
 * callback for each.
 */
package app.contract

import com.dalsalor.compat_component.mvp.presenter.RecordDetailCallback
import com.dalsalor.compat_component.mvp.presenter.RecordListCallback
import com.dalsalor.compat_component.mvp.presenter.RecordSummaryCallback
import com.jess.arms.mvp.IModel

interface PlatformBalanceRecordModel : IModel {
    fun requestRecordDetail(params: HashMap<*, *>, callback: RecordDetailCallback)
    fun requestRecordList(params: HashMap<*, *>, callback: RecordListCallback)
    fun requestRecordSummary(params: HashMap<*, *>, callback: RecordSummaryCallback)
}
