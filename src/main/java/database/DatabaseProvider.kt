package database

import androidx.room.Room
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common_component.database.AppDatabase
import com.dalsalor.common_component.database.migration.DownloadTaskMigration

/**
 * Holds the one AppDatabase, opened on first use with the application context. The old download
 * tables of schemas 1..21 are brought to 22 by DownloadTaskMigration.
 */
object DatabaseProvider {

    @JvmStatic
    val instance: AppDatabase by lazy {
        Room.databaseBuilder(AppParamsUtils.getApplication(), AppDatabase::class.java, AppDatabase.NAME)
            .addMigrations(*(1 until 22).map { DownloadTaskMigration(it) }.toTypedArray())
            .build()
    }

    @JvmStatic
    fun requireDatabase(): AppDatabase = instance
}
