/*
 * Day choices are coded 1 to 3, and formValue falls back to TODAY, so formValue(0) returns TODAY.
 */
package com.dalsalor.data_component.enums

enum class TestOpenTypeTimeType(val value: Int) {
    TODAY(1),
    TOMORROW(2),
    YESTERDAY(3);

    companion object {
        fun formValue(value: Int): TestOpenTypeTimeType {
            return TestOpenTypeTimeType.values().firstOrNull {
                it.value == value
            } ?: TODAY
        }
    }
}
