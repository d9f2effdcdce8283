/*
 * Builds, in code, a popup window that holds a header row and a list of customer service entries
 * loaded from preferences. The header's click goes to a toggle listener and each entry's click to
 * an item listener, both given this object. handleServiceItem opens the service that matches a
 * tapped entry's type. Properties are created in declaration order: the adapter first, then the
 * list that uses it, then the arrow, and finally the popup in init. Building any instance also
 * sets the shared floatState to 1.
 */
package com.dalsalor.compat_component.mvp.ui.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalsalor.common.utils.PreferencesUtils
import com.dalsalor.common_component.widgets.load_more.ClickDispatcher
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult
import com.google.gson.Gson
import app.popup.CustomerServiceItemClickListener
import app.popup.CustomerServiceToggleListener

/**
 * 客服浮窗：标题栏点开/收起客服入口列表，点入口按其类型打开对应客服。
 * The entries are the cached service list ("service_list_cache"); with no cache the list is empty.
 */
class CustomerServiceFloatViewNew(activity: Activity, @JvmField val clickDispatcher: ClickDispatcher?) {

    @JvmField
    val context: Activity = activity

    /** The view the window is shown over. */
    @JvmField
    val anchorView: View = activity.window.decorView

    /**
     * The adapter's data is read from the cached JSON once, here at construction.
     */
    @JvmField
    val serviceAdapter: BaseQuickAdapter<ServiceListResult.ListBean, BaseViewHolder> =
        object : BaseQuickAdapter<ServiceListResult.ListBean, BaseViewHolder>(R.layout.item_service_list_new, loadServices(activity)) {
            override fun convert(helper: BaseViewHolder, item: ServiceListResult.ListBean) {
                // Each row shows only the entry's name; its type is used when the entry is
                // clicked.
                helper.getView<TextView>(R.id.new_ser_tv_item).text = item.name
            }
        }

    /**
     * Property initializers run top to bottom, so serviceAdapter already exists when this list
     * receives it.
     */
    @JvmField
    val serviceListLayout: RecyclerView = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = serviceAdapter
    }

    @JvmField
    val arrowView: ImageView = ImageView(activity).apply {
        setImageResource(R.drawable.icon_back)
        // Rotating the back icon by 180 degrees makes it point the other way, for use as the
        // toggle arrow.
        rotation = 180f
    }

    @JvmField
    val popupWindow: PopupWindow

    init {
        val title = TextView(activity).apply {
            text = "联系客服"
            gravity = Gravity.CENTER_VERTICAL
        }
        val header = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            // Zero width with weight 1 lets the title take all the space left of the arrow.
            addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(arrowView)
            setOnClickListener(CustomerServiceToggleListener(this@CustomerServiceFloatViewNew))
        }
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xffffffff.toInt())
            addView(header)
            addView(serviceListLayout)
        }
        serviceAdapter.setOnItemClickListener(CustomerServiceItemClickListener(this))
        // The last argument makes the popup focusable, so it takes input while it is shown.
        popupWindow = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // This runs after the window exists. The flag is static, so it stays 1 for every later
        // instance as well.
        floatState = 1
    }

    companion object {
        /** 0 before any float view was built, 1 after. */
        @JvmField
        var floatState: Int = 0

        private fun loadServices(context: Context): MutableList<ServiceListResult.ListBean> {
            val json = PreferencesUtils.getString(context, "service_list_cache")
            // A missing or empty cache gives an empty, mutable list, so the adapter can still take
            // items.
            if (json.isNullOrEmpty()) {
                return arrayListOf()
            }
            // JSON that parses to null, or that has no recList, also gives an empty list;
            // malformed JSON makes Gson throw.
            return Gson().fromJson(json, ServiceListResult::class.java)?.recList?.toMutableList() ?: arrayListOf()
        }

        /** Opens the customer service of the entry at position, by its type. */
        @JvmStatic
        fun handleServiceItem(context: Context, data: List<ServiceListResult.ListBean>, position: Int) {
            // A position outside the list, such as -1 or data.size, does nothing.
            if (position < 0 || position >= data.size) {
                return
            }
            CustomerServiceUtils.openServiceByType(context, data[position].type)
        }
    }
}
