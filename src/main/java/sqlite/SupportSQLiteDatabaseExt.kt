package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The column names of [table], read from an empty query over it.
 */
fun SupportSQLiteDatabase.getColumnNames(table: String): List<String> =
    query("SELECT * FROM `$table` LIMIT 0").use { it.columnNames.toList() }
