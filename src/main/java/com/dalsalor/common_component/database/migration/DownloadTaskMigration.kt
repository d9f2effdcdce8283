/*
 * Rebuilds the DOWNLOAD_TASK table to a fixed column layout as a Room migration from any given
 * start version to version 22. It creates a temp table with the target columns, copies only the
 * columns that exist in both the old and the temp table, drops the old table and renames the temp
 * table into its place. The steps must run in this order, because the rename only succeeds once
 * the old name is free.
 */
package com.dalsalor.common_component.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import sqlite.getColumnNames

/**
 * Only the start version varies per instance; the end version is always 22.
 */
class DownloadTaskMigration(from: Int) : Migration(from, 22) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // 与 schema 对齐的临时表
        val tmpTableName = "DOWNLOAD_TASK_TEMP_BUFF3"
        val targetTableName = "DOWNLOAD_TASK"

        // 创建一个新的临时表，包含与 schema 对应的字段
        database.execSQL(
            "CREATE TABLE $tmpTableName(_id INTEGER NOT NULL PRIMARY KEY, PATH TEXT,KEY TEXT, URL TEXT, EXTRA TEXT, GAME_ID INTEGER NOT NULL, ICON TEXT, PACKAGE_NAME TEXT, AGENT TEXT, CREATE_TIME INTEGER NOT NULL, IS_GAME INTEGER NOT NULL, STATUS INTEGER NOT NULL, SUBPACK_TIMES INTEGER NOT NULL, PROGRESS INTEGER NOT NULL, GAMENAME TEXT, CLASSIFYGAME_ID INTEGER NOT NULL, PFGAMENAME TEXT, SHOW_INSTALLED INTEGER NOT NULL, OFFSET INTEGER NOT NULL, TIME INTEGER NOT NULL, TOTAL INTEGER NOT NULL, PF_GAME_ID INTEGER NOT NULL, PLATFORM_ID INTEGER NOT NULL, FORM_TYPE INTEGER NOT NULL, PACKAGE_TYPE INTEGER NOT NULL, REAL_GAMENAME TEXT, SUFFIX_GAMENAME TEXT)",
        )

        // 取出与 schema 对应表的所有字段名称
        val columns = database.getColumnNames(tmpTableName)
        // 取出 tagTable 的所有字段名称
        val oldColumns = database.getColumnNames(targetTableName).toSet()

        // 取列名称的交集，并转为 List<String>
        val set = columns.toMutableSet().apply { retainAll(oldColumns) }
        // Example: if the old table has _id, URL and LEGACY and the temp table has _id, URL and
        // ICON, the list is _id,URL, so LEGACY is discarded and ICON is left null.
        val intersectSet = set.toList()
        // The same joined list is used for the insert columns and the select columns, so values
        // match up by column name, not by column position.
        database.execSQL(
            "INSERT INTO $tmpTableName(${intersectSet.joinToString(",")}) SELECT ${intersectSet.joinToString(",")} FROM $targetTableName",
        )
        // 删除 tagTable
        database.execSQL("DROP TABLE $targetTableName")
        // 将 tmpTable 名字改为 tagTable
        database.execSQL("ALTER TABLE $tmpTableName RENAME TO $targetTableName")
    }
}
