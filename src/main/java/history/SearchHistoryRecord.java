package history;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One searched keyword; the keyword is the key, so a keyword is stored once. */
@Entity(tableName = "search_history")
public class SearchHistoryRecord {
    @PrimaryKey
    @NonNull
    public String keyword;
    public long time;

    public SearchHistoryRecord(@NonNull String keyword, long time) {
        this.keyword = keyword;
        this.time = time;
    }
}
