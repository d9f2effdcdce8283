/*
 * Two sort orders, each carrying an integer value: NEW is 1 and HOT is 2.
 */
package com.dalsalor.data_component.enums

enum class ClassifySortType(val value: Int) {
    //新游，
    // 热玩
    NEW(1), HOT(2)
}
