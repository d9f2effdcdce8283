/*
 * Tab ids start at 2000, and formId returns the tab with a matching id or CLASSIFY when none
 * matches, so formId(1999) gives CLASSIFY.
 */
package com.dalsalor.data_component.enums

enum class ClassifyTab(val id: Int) {
    CLASSIFY(2000),
    OPEN_TEST(2001),
    OPEN_SERVER(2002),
    RESERVE(2003);

    companion object {
        fun formId(id: Int): ClassifyTab {
            return ClassifyTab.values().firstOrNull { it.id == id } ?: CLASSIFY
        }
    }
}
