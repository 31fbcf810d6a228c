/*
 * Queries on the LinnoGroup table that take the table name from getTableName() and bind the key as
 * a ? parameter; reads go through doFindQuery and the delete goes through setQuery.
 */
package mars.nomad.com.m0_database.Linno.Group;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;

import mars.nomad.com.l8_room.NsDao;

public abstract class GroupDao extends NsDao<LinnoGroup> {
    public List<LinnoGroup> findAllZoneKey(String zone_key) {
        return doFindQuery(new SimpleSQLiteQuery("select * from " + getTableName() + " where zone_key = ?",
                new Object[]{zone_key}));
    }

    public void deleteGroupKey(String group_key) {
        setQuery(new SimpleSQLiteQuery("delete from " + getTableName() + " where group_key = ?",
                new Object[]{group_key}));
    }
}
