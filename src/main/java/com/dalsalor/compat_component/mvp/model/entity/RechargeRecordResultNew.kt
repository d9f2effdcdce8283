/*
 * Holds a recharge record response: a status code, a message and a list of account entries.
 */
package com.dalsalor.compat_component.mvp.model.entity

import java.util.ArrayList

data class RechargeRecordResultNew(

        var code: Int,
        var dataList: ArrayList<DataList>,
        var message: String
) {

    /**
     * Each entry has an account, server and role name; isCurrent has a default, so callers may
     * omit it.
     */
    data class DataList(
            var account: String,
            var inputServer: String,
            var inputRolename: String,
            var isCurrent: Boolean = false
    )
}
