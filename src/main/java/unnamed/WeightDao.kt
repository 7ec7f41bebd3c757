/*
 * Room DAO over two tables: weight_record, holding WeightRecord rows ordered by id, and weight,
 * holding timestamped WeightEntity rows. getWeightList fills in missing bounds from the earliest
 * and latest stored times before the inclusive range query. lastSevenDaysWeights calls
 * getWeightList once per calendar day to build a fixed seven-day series.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.garrilix.mvvm.room.entity.WeightEntity
import com.garrilix.mvvm.room.entity.WeightRecord
import java.util.Calendar

@Dao
interface WeightDao {
    @Update
    fun update(vararg entity: WeightEntity)

    /** The weight page's days: the last 7 recorded, oldest first. */
    @Query("select * from (select * from weight_record order by id desc limit 7) order by id")
    fun getWeightsInRange(): List<WeightRecord>

    /**
     * The inner query of getWeightsInRange takes the highest seven ids, and the outer query
     * re-sorts them ascending. With ids 1–10 it returns 4 through 10, while this query returns all
     * ten.
     */
    @Query("select * from weight_record order by id")
    fun getAllWeights(): List<WeightRecord>

    @Insert
    fun insertWeight(record: WeightRecord)

    @Update
    fun update(record: WeightRecord)
    /**
     * This returns the generated row ids, in the same order as the entities passed in.
     */
    @Insert
    fun insertWeights(vararg entities: WeightEntity?): List<Long?>?
    @Query("select * from weight where time>=:startTime and time <=:endTime")
    fun getWeightsBetween(startTime: Long, endTime: Long): List<WeightEntity>

    /**
     * get weight in measurement interval.
     * A bound of 0 falls back to the earliest or latest recorded time.
     */
    fun getWeightList(startTime: Long = 0L, endTime: Long = 0L): List<WeightEntity> {
        var startTime = startTime
        var endTime = endTime
        // A bound of 0 means open-ended. For example, getWeightList(0L, t) queries from the
        // earliest stored time up to t.
        if (startTime == 0L) startTime = getEarliestTime()
        if (endTime == 0L) endTime = getLatestTime()
        // Both bounds are inclusive, so a record exactly at startTime or endTime is included.
        return getWeightsBetween(startTime, endTime)
    }

    /**
     * get the latest weight record.
     */
    @Query("select time from weight order by time desc limit 1")
    fun getLatestTime(): Long

    /**
     * get earliest weight record.
     */
    @Query("select time from weight order by time asc limit 1")
    fun getEarliestTime(): Long

    /**
     * get the last 7 days weight record.
     */
    val lastSevenDaysWeights: List<WeightEntity>?
        get() {
            val weightEntities: MutableList<WeightEntity> = ArrayList()
            // The loop runs from i = 6 down to 0, so the first entry is six days ago and the last
            // is today. The result always has 7 entries, including days with no records.
            for (i in 6 downTo 0) {
                val startCalendar = Calendar.getInstance()
                startCalendar.add(Calendar.DATE, -i)
                // Each day spans 00:00:00.000 to 23:59:59.999 local time. With the inclusive
                // query, this covers the whole day without overlapping the next one.
                startCalendar[Calendar.HOUR_OF_DAY] = 0
                startCalendar[Calendar.MINUTE] = 0
                startCalendar[Calendar.SECOND] = 0
                startCalendar[Calendar.MILLISECOND] = 0
                val endCalendar = Calendar.getInstance()
                endCalendar.add(Calendar.DATE, -i)
                endCalendar[Calendar.HOUR_OF_DAY] = 23
                endCalendar[Calendar.MINUTE] = 59
                endCalendar[Calendar.SECOND] = 59
                endCalendar[Calendar.MILLISECOND] = 999
                // Both bounds are real timestamps, never 0, so getWeightList's fallback to the
                // stored extremes does not apply here.
                val list: List<WeightEntity> = getWeightList(
                    startCalendar.timeInMillis,
                    endCalendar.timeInMillis
                )
                // The value stays 0 for a day with no rows. Otherwise it ends as the weight of the
                // last row the query returned.
                var weight = 0
                if (list.isNotEmpty()) {
                    for (weightEntity in list) {
                        weight = weightEntity.weight
                    }
                }
                val weightEntity = WeightEntity()
                // The entry's time is the day's midnight, not the time of any stored record.
                weightEntity.time = (startCalendar.timeInMillis)
                weightEntity.weight = (weight)
                weightEntities.add(weightEntity)
            }
            return weightEntities
        }
}
