package com.dalsalor.common_component.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalsalor.data_component.entity.CommitRebateEntity;

/**
 * The account details last used for a rebate application, one row a game.
 */
@Dao
public interface WelfareRecordDao {

    @Query("SELECT * FROM welfare_record WHERE id = :classifyGameId")
    LiveData<CommitRebateEntity> query(int classifyGameId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CommitRebateEntity entity);
}
