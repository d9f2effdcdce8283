/*
 * Bottom dialog that walks the user through a province, city, county and street hierarchy taken
 * from allAddress. An AddressesControlCallback built in initView holds the selection and is given
 * three hooks: loadChildren fills the RecyclerView with one level's options, updateViews refreshes
 * the four level tabs, and finish delivers the result. Adapter item taps go to
 * controlCallback.onSelect. On finish, the non-null picks are passed to onConfirmListener and the
 * dialog closes.
 */
package com.dalsalor.common_component.dialog.address

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DialogAddressSelectBinding
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common_component.R
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.common_component.dialog.address.adapter.AddressSelectDialogAdapter
import com.dalsalor.common_component.dialog.address.helper.AddressesControlCallback
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.widgets.SpacingItemDecoration
import com.dalsalor.data_component.data.AddressResultBean
import com.growingio.android.sdk.autoburry.VdsAgent

class AddressSelectDialog(
    context: Context,
    private val allAddress: List<AddressResultBean>
) : BaseBindingDialog<DialogAddressSelectBinding>(
    context,
    R.style.Theme_Buff_Dialog_Bottom
) {

    companion object{
        /**
         * Fills one level tab, showing the fallback prompt when no area is picked at that level,
         * and reports the visibility change to the analytics agent after setting it.
         */
        private fun updateAreaView(dialog:AddressSelectDialog,view: TextView, areaName: String?, selected:Boolean, visible:Boolean){
            view.apply {
                text = areaName ?: "请选择"
                isVisible = visible
                VdsAgent.onSetViewVisibility(this, visibility)
                isSelected = selected
            }
        }
    }

    private val mAdapter by lazy {  AddressSelectDialogAdapter() }
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var controlCallback: AddressesControlCallback

    /**
     * Receives the picked levels in order, province first, when the callback finishes.
     */
    var onConfirmListener : ((List<AddressResultBean>) -> Unit)? = null


    override fun getLayoutId(): Int =R.layout.dialog_address_select

    /**
     * Builds on the window's own attributes rather than the base class's. The dialog spans the
     * full width and 80% of the height, anchored at the bottom; for example, a 1920 px tall screen
     * gives a 1536 px tall dialog.
     */
    override fun getWindowLayoutParams(): WindowManager.LayoutParams? {
        val attributes: WindowManager.LayoutParams? = window?.attributes
        return attributes?.apply {
            width = ScreenTools.getScreenSize(context).x
            height = (ScreenTools.getScreenSize(context).y * 0.8f).toInt()
            gravity = Gravity.BOTTOM
        }
    }

    override fun initView() {

        dataBinding.apply {

            recyclerView.apply {
                adapter = mAdapter
                // Inside recyclerView.apply this sets the RecyclerView's manager and also keeps
                // the same instance in the dialog's field.
                layoutManager = createVerticalLayoutManager(this).also {
                    this@AddressSelectDialog.layoutManager = it
                }
                addItemDecoration(SpacingItemDecoration(spacing = 12.intDpToPx))
            }
            controlCallback= object : AddressesControlCallback(allAddress) {
                override fun finish(address: Array<AddressResultBean?>) {

                    // Null slots are skipped, so unpicked levels drop out and the list can be
                    // shorter than four.
                    val resultList = mutableListOf<AddressResultBean>()
                    address.forEach {
                        it?.also { result->
                            resultList.add(result)

                            result.childrenList.apply {
                                if (this?.isNotEmpty() ==true) {

                                }
                            }
                        }
                    }
                    onConfirmListener?.let {
                        it(resultList)
                    }
                    dismiss()
                }

                override fun updateViews(
                    address: Array<AddressResultBean?>,
                    addressType: AddressType,
                ) {

                    // Slots 0 to 3 hold province, city, county and street; getOrNull gives null
                    // when the array is shorter.
                    val provinceName = address.getOrNull(0)?.areaName
                    val cityName = address.getOrNull(1)?.areaName
                    val countyName = address.getOrNull(2)?.areaName
                    val streetName = address.getOrNull(3)?.areaName

                    // A level tab appears only when its parent has children and either that level
                    // or its parent is named. For example, a picked province with cities but no
                    // city chosen yet shows the city tab with the prompt text.
                    val cityVisible =address.getOrNull(0)?.childrenList?.isNotEmpty() ==true && ( !cityName.isNullOrEmpty()|| !provinceName.isNullOrEmpty())

                    val countyVisible = address.getOrNull(1)?.childrenList?.isNotEmpty() ==true && ( !countyName.isNullOrEmpty()|| !cityName.isNullOrEmpty())

                    val streetVisible = address.getOrNull(2)?.childrenList?.isNotEmpty() ==true && ( !streetName.isNullOrEmpty()|| !countyName.isNullOrEmpty())


                    // The province tab is always visible; selected marks the tab of the level
                    // currently being chosen.
                    updateAreaView(
                        dialog = this@AddressSelectDialog,
                        view = dataBinding.tvProvince,
                        areaName = provinceName,
                        selected = addressType == AddressType.PROVINCE,
                        visible = true
                    )

                    updateAreaView(
                        dialog = this@AddressSelectDialog,
                        view = dataBinding.tvCity,
                        areaName = cityName,
                        selected = addressType == AddressType.CITY,
                        visible =  cityVisible
                    )

                    updateAreaView(
                        dialog = this@AddressSelectDialog,
                        view = dataBinding.tvCounty,
                        areaName = countyName,
                        selected = addressType == AddressType.COUNTY,
                        visible = countyVisible
                    )

                    updateAreaView(
                        dialog = this@AddressSelectDialog,
                        view = dataBinding.tvStreet,
                        areaName = streetName,
                        selected = addressType == AddressType.STREET,
                        visible = streetVisible
                    )

                }

                override fun loadChildren(selectAddress: List<AddressResultBean>) {
                    // Finds the area code already chosen at the current level, or -1. indexOfFirst
                    // also yields -1 when no child matches, which leaves selectedIndex at -1.
                    val currAreaCode = addresses.getOrNull(addressType.getValue())?.areaCode ?: -1
                    mAdapter.selectedIndex = selectAddress.indexOfFirst {
                        it.areaCode == currAreaCode
                    }
                    // Once the new list is applied, a full rebind also redraws rows the diff kept,
                    // so they pick up the new selectedIndex; runCatching swallows any exception
                    // from it.
                    mAdapter.submitList(selectAddress) {
                        mAdapter.runCatching { notifyDataSetChanged() }
                    }
                }

            }

            // A tapped area is handed to the callback's onSelect.
            mAdapter.onItemClick = {

                controlCallback.onSelect(it)
            }

            tvProvince.setOnClickListener {

            }
            tvCity.setOnClickListener {

            }
            tvCounty.setOnClickListener {

            }
            tvStreet.setOnClickListener {

            }
        }
    }

}
