package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One day's weight (in 斤) on the weight page; date is "yyyy-MM-dd". */
@Entity(tableName = "weight_record")
data class WeightRecord(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var date: String,
    var weight: Float
)
