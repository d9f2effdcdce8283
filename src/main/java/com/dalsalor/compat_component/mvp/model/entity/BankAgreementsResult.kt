/*
 * Carries a code and message plus a mutable ArrayList of nested DataList entries, each pairing a
 * link with a name.
 */
package com.dalsalor.compat_component.mvp.model.entity

data class BankAgreementsResult(
        var code: Int,
        var message: String,
        var dataList: ArrayList<DataList>
) {
    data class DataList(
            var link: String,
            var name: String
    )
}
