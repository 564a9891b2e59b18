/*
 * Room creates rows through the no-argument constructor and fills the public fields. The two
 * constructors marked @Ignore are for app code only.
 */
package history;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A saved address row: type 1 home, 2 company, 0 any other place the user added. */
@Entity(tableName = "address")
public class AddressItem {
    /**
     * Leave id at 0 when inserting, and Room assigns the next value.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String address;
    public double lat;
    public double lng;
    public int type;
    public int icon;
    /**
     * Neither constructor sets label, so it stays null until assigned.
     */
    public String label;
    public int status;

    public AddressItem() {
    }

    @Ignore
    public AddressItem(String address, double lat, double lng, int type) {
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.type = type;
    }

    @Ignore
    public AddressItem(String address, double lat, double lng, int type, int icon, int status) {
        // icon and status are the only extras; the four-argument form leaves both at 0.
        this(address, lat, lng, type);
        this.icon = icon;
        this.status = status;
    }
}
