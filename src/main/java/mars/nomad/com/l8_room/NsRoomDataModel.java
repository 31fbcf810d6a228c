package mars.nomad.com.l8_room;

import androidx.room.PrimaryKey;

/**
 * Base of the entities keyed by an auto-assigned id. An id of 0 means "not stored yet": the
 * insert lets the database pick the next one.
 */
public class NsRoomDataModel {

    @PrimaryKey(autoGenerate = true)
    protected int id;

    public NsRoomDataModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
