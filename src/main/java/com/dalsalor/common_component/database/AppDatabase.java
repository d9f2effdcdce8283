/*
 * Room database with three tables and one DAO getter per table; Room generates the implementation.
 * A version change with no matching migration makes Room fail on open unless destructive fallback
 * is allowed where the database is built.
 */
package com.dalsalor.common_component.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dalsalor.common_component.database.dao.DownloadTaskDao;
import com.dalsalor.common_component.database.dao.SearchHistoryDao;
import com.dalsalor.common_component.database.dao.WelfareRecordDao;
import com.dalsalor.data_component.entity.CommitRebateEntity;
import com.dalsalor.data_component.entity.DownloadTaskEntity;
import com.dalsalor.data_component.entity.SearchHistoryEntity;

/**
 * The app's database: download tasks (schema 22, see DownloadTaskMigration), search history and
 * the rebate-application records.
 */
@Database(entities = {DownloadTaskEntity.class, SearchHistoryEntity.class, CommitRebateEntity.class},
        version = 22, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // File name the database is stored under. A different name means a separate database file.
    public static final String NAME = "buff.db";

    public abstract DownloadTaskDao getTaskDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract WelfareRecordDao welfareRecordDao();
}
