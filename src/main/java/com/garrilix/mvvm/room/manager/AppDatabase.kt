/*
 * The Room database for weight, BMI and coin records, at schema version 1 with no exported schema.
 * Room generates the bodies of the DAO getters.
 */
package com.garrilix.mvvm.room.manager

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.dao.BmiDao
import com.garrilix.mvvm.room.entity.BmiRecord
import com.garrilix.mvvm.room.entity.CoinRecordEntity
import com.garrilix.mvvm.room.entity.WeightEntity
import com.garrilix.mvvm.room.entity.WeightRecord
import unnamed.CoinRecordDao
import unnamed.WeightDao

/**
 * Changing any listed entity changes the schema, which Room checks against version 1 when it opens
 * an existing database.
 */
@Database(entities = [WeightRecord::class, BmiRecord::class, WeightEntity::class, CoinRecordEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun weightDao(): WeightDao

    abstract fun coinRecordDao(): CoinRecordDao

    abstract fun bmiDao(): BmiDao

    /** bmiDao under the name the BMI calculator calls. */
    fun dao(): BmiDao = bmiDao()
}
