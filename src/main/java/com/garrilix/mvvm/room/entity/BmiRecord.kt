package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A BMI worked out by the calculator, with the weight (in 斤) it was worked out from. */
@Entity(tableName = "bmi_record")
data class BmiRecord(
    var weight: String,
    var bmi: Float,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
