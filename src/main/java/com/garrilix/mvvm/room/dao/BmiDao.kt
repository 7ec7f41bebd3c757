/*
 * Room access for saving BMI records; each insert adds a new row.
 */
package com.garrilix.mvvm.room.dao

import androidx.room.Dao
import androidx.room.Insert
import com.garrilix.mvvm.room.entity.BmiRecord

@Dao
interface BmiDao {
    @Insert
    fun insert(record: BmiRecord)
}
