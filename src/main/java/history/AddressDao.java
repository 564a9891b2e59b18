/*
 * Room access to the address table: insert gives the new row id, update and delete give the count
 * of rows changed, and both queries list rows by id.
 */
package history;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;
import java.util.List;

@Dao
public interface AddressDao {
    @Insert
    long insert(AddressItem item);

    @Update
    int update(AddressItem item);

    @Delete
    int delete(AddressItem item);

    @Query("SELECT * FROM address ORDER BY id")
    List<AddressItem> queryAll();

    @Query("SELECT * FROM address WHERE type = :type ORDER BY id")
    List<AddressItem> getByType(int type);
}
