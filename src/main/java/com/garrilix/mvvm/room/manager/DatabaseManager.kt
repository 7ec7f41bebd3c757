package com.garrilix.mvvm.room.manager

import androidx.room.Room
import com.garrilix.common.app.AppConfig

/** The app's Room database, opened once per application. */
object DatabaseManager {
    private var database: AppDatabase? = null
    private var owner: AppConfig? = null

    @JvmStatic
    @Synchronized
    fun getDatabase(): AppDatabase {
        if (database == null || owner !== AppConfig.instance) {
            owner = AppConfig.instance
            database = Room.databaseBuilder(AppConfig.context, AppDatabase::class.java, "app.db").build()
        }
        return database!!
    }

    /** getDatabase under the name the BMI calculator calls. */
    @JvmStatic
    fun database(): AppDatabase = getDatabase()
}
