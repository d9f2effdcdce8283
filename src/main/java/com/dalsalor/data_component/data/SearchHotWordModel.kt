/*
 * Carries hot search keywords, empty by default, as a BaseDataModel.
 */
package com.dalsalor.data_component.data

import com.dalsalor.data_component.model.BaseDataModel

class SearchHotWordModel(
    val hotkeyList: List<String> = listOf(),
) : BaseDataModel<Any>()
