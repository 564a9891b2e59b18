/*
 * Room access to the search history. Inserting a keyword that is already stored replaces its row,
 * which updates its time and moves it to the front of queryAll.
 */
package history;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import java.util.List;

@Dao
public interface SearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(SearchHistoryRecord record);

    @Delete
    int delete(SearchHistoryRecord record);

    /** Newest first, so the last entry is the oldest. */
    @Query("SELECT * FROM search_history ORDER BY time DESC")
    List<SearchHistoryRecord> queryAll();
}
