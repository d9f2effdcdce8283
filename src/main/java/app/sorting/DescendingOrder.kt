/*
 * Comparator that swaps operands for reverse natural order, and reversed() returns the
 * AscendingOrder singleton.
 */
package app.sorting

import java.util.Comparator

object DescendingOrder : Comparator<Comparable<Any>> {
    override fun compare(
        a: Comparable<Any>,
        b: Comparable<Any>,
    ): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return AscendingOrder
    }
}
