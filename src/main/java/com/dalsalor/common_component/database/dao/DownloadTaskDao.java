/*
 * Room DAO over DOWNLOAD_TASK. Each lookup returns one row or null, and each write returns Room's
 * row id or count. Every call is synchronous, so Room rejects it on the main thread unless the
 * database was built to allow that.
 */
package com.dalsalor.common_component.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.util.List;

/**
 * Download tasks in DOWNLOAD_TASK.
 */
@Dao
public interface DownloadTaskDao {

    /**
     * Oldest first by CREATE_TIME; an empty table gives an empty list.
     */
    @Query("SELECT * FROM DOWNLOAD_TASK ORDER BY CREATE_TIME")
    List<DownloadTaskEntity> all();

    /**
     * With LIMIT 1 the first matching row wins when several share a value, here and in the other
     * lookups; no match gives null.
     */
    @Query("SELECT * FROM DOWNLOAD_TASK WHERE PATH = :path LIMIT 1")
    DownloadTaskEntity findByPath(String path);

    @Query("SELECT * FROM DOWNLOAD_TASK WHERE KEY = :key LIMIT 1")
    DownloadTaskEntity findByKey(String key);

    @Query("SELECT * FROM DOWNLOAD_TASK WHERE URL = :url LIMIT 1")
    DownloadTaskEntity findByUrl(String url);

    @Query("SELECT * FROM DOWNLOAD_TASK WHERE PACKAGE_NAME = :packageName LIMIT 1")
    DownloadTaskEntity findByPackageName(String packageName);

    @Query("SELECT * FROM DOWNLOAD_TASK WHERE PLATFORM_ID = :platformId AND PF_GAME_ID = :pfGameId LIMIT 1")
    DownloadTaskEntity find(int platformId, int pfGameId);

    /**
     * REPLACE deletes a row that clashes on the primary key or a unique column and inserts the new
     * one. The result is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DownloadTaskEntity task);

    /**
     * Matches by primary key and returns the count changed, 0 when the task is not stored.
     */
    @Update
    int update(DownloadTaskEntity task);

    @Delete
    int delete(DownloadTaskEntity task);

    @Query("DELETE FROM DOWNLOAD_TASK WHERE KEY = :key")
    int deleteByKey(String key);
}
