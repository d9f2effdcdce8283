/*
 * Interface for list entries that expose a title and a count.
 */
package app.model.item

/**
 * 通用“带标题与数量”的条目接口。
 */
interface TitledItem {
    val title: String
    val count: Int
}
