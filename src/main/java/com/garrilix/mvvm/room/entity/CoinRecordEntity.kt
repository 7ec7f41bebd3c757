package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A gold record kept on the phone. */
@Entity(tableName = "coin_record")
data class CoinRecordEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
