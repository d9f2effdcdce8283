/*
 * Carries one default search key, empty when absent, as a BaseDataModel.
 */
package com.dalsalor.data_component.data

import com.dalsalor.data_component.model.BaseDataModel

class SearchDefaultKeyModel(
    val defaultKey: String = ""
) : BaseDataModel<Any>()
