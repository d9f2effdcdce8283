/*
 * Share kinds use the digit strings "1" to "6" as values, not ints.
 */
package com.dalsalor.data_component.enums

enum class ShareType(val value: String) {
    GAME_INFO("1"), GAME_REC("2"), WELFARE("3"), BUFF_APP("4"), BUY_ACC("5"), COMMODITY("6")
}
