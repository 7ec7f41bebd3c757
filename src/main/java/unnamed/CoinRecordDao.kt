/*
 * Room DAO that updates coin records, replacing on conflict and returning how many rows changed.
 */
package unnamed

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.garrilix.mvvm.room.entity.CoinRecordEntity

@Dao
interface CoinRecordDao {
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg entity: CoinRecordEntity?): Int
}
