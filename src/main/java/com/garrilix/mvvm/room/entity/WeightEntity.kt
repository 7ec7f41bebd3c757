package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A weight measured at a time (ms). */
@Entity(tableName = "weight")
class WeightEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var time: Long = 0
    var weight: Int = 0
}
