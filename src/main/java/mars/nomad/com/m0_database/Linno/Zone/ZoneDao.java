/*
 * Declares the Zone table's DAO: the NsDao operations plus an observable query that returns every
 * Zone row.
 */
package mars.nomad.com.m0_database.Linno.Zone;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import mars.nomad.com.l8_room.NsDao;

@Dao
public abstract class ZoneDao extends NsDao<Zone> {
    @Query("SELECT * FROM Zone")
    public abstract LiveData<List<Zone>> getZoneList();
}
