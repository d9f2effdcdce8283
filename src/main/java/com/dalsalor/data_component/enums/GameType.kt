/*
 * Game kinds carry integer type codes 1 to 3, and there is no lookup from a code back to a kind.
 */
package com.dalsalor.data_component.enums

enum class GameType(val type: Int) {
    Android(1), IOS(2), H5(3);
}
