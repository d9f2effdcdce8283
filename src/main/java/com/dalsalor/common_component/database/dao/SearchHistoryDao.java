/*
 * Room DAO over search_history; insert never trims, so the size stays bounded only by callers
 * using count and clear.
 */
package com.dalsalor.common_component.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalsalor.data_component.entity.SearchHistoryEntity;

import java.util.List;

/**
 * The search page's history.
 */
@Dao
public interface SearchHistoryDao {

    @Query("SELECT COUNT(*) FROM search_history")
    int count();

    /**
     * Newest first by time. A negative limit means no cap in SQLite.
     */
    @Query("SELECT * FROM search_history ORDER BY time DESC LIMIT :limit")
    List<SearchHistoryEntity> latest(int limit);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchHistoryEntity... entities);

    @Query("DELETE FROM search_history")
    void clear();
}
