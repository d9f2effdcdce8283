package com.dalsalor.common_component.dialog.address.helper

import com.dalsalor.data_component.data.AddressResultBean

/**
 * Steps through province, city, county and street. [addresses] holds the choice of each level;
 * choosing an item stores it, clears the levels below it and shows its children, or finishes when
 * it has none.
 */
abstract class AddressesControlCallback(private val allAddress: List<AddressResultBean>) {

    enum class AddressType {
        PROVINCE, CITY, COUNTY, STREET;

        fun getValue(): Int = ordinal
    }

    val addresses: Array<AddressResultBean?> = arrayOfNulls(AddressType.values().size)

    var addressType: AddressType = AddressType.PROVINCE
        private set

    init {
        updateViews(addresses, addressType)
        loadChildren(allAddress)
    }

    abstract fun finish(address: Array<AddressResultBean?>)

    abstract fun updateViews(address: Array<AddressResultBean?>, addressType: AddressType)

    abstract fun loadChildren(selectAddress: List<AddressResultBean>)

    /** Stores the chosen item at the current level and moves on to its children. */
    fun onSelect(address: AddressResultBean) {
        val level = addressType.getValue()
        addresses[level] = address
        for (i in level + 1 until addresses.size) {
            addresses[i] = null
        }
        val children = address.childrenList
        if (children.isNullOrEmpty() || level == AddressType.STREET.getValue()) {
            updateViews(addresses, addressType)
            finish(addresses)
            return
        }
        addressType = AddressType.values()[level + 1]
        updateViews(addresses, addressType)
        loadChildren(children)
    }

    /** Shows the items of the given level again, keeping the choices above it. */
    fun switchAddressType(type: AddressType) {
        val level = type.getValue()
        val items = if (level == 0) allAddress else addresses[level - 1]?.childrenList ?: return
        addressType = type
        updateViews(addresses, addressType)
        loadChildren(items)
    }
}
