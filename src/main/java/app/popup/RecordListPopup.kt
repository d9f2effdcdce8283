/*
 * Shows a full-width, focusable popup with a list of welfare records. Pick and delete events reach
 * the caller's RecordCallback through the adapter. The records are copied first, so later changes
 * to the caller's list do not reach the adapter. Once the list has been laid out, the popup
 * resizes itself to the width of its content and the height of the list.
 */
package app.popup

import app.ui.adapter.WelfareRecordAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.WelfareRecordBean
import compat.ContextCompatHelper
import app.ui.decoration.DividerItemDecoration

class RecordListPopup(
    context: Context,
    recordList: ArrayList<WelfareRecordBean>,
    callback: RecordCallback,
    val recordSource: Int,
) : PopupWindow() {

    /**
     * A copy of the caller's list, owned by this popup and its adapter.
     */
    val records: ArrayList<WelfareRecordBean> = ArrayList(recordList)
    val adapter: WelfareRecordAdapter = WelfareRecordAdapter(records, callback)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_record_list, null, false)
        contentView = view
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        // A transparent background, set together with isOutsideTouchable, lets touches outside the
        // popup close it without drawing a frame.
        setBackgroundDrawable(ContextCompatHelper.getDrawable(context, R.color.transparent))
        val recyclerView = view.requireViewById<RecyclerView>(R.id.rv_content)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(context))
        // The same RecyclerView as recyclerView above, looked up again by the same id.
        val listView = view.requireViewById<RecyclerView>(R.id.rv_content)
        // 列表布局完成后按内容调整弹窗尺寸
        listView.post {
            // Measured sizes are only known after layout, which is why this runs inside post.
            update(view.width, listView.height)
        }
    }

    /**
     * Receives the record the user tapped to pick or to delete.
     */
    interface RecordCallback {
        fun onPick(bean: WelfareRecordBean)

        fun onDelete(bean: WelfareRecordBean)
    }

}
