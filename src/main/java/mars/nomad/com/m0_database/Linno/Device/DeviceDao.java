/*
 * Read-only Device queries, each built as a raw SimpleSQLiteQuery and run through the inherited
 * doFindQuery, which returns the matching rows as a List of Device. Rows are picked by zone_key,
 * and then by device_type or by whether the device's group_key matches a LinnoGroup row.
 */
package mars.nomad.com.m0_database.Linno.Device;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;

import mars.nomad.com.l8_room.NsDao;

public abstract class DeviceDao extends NsDao<Device> {

    public List<Device> findNoZoneAll() {
        // zone_key is compared with the text '0'; rows come back in order_num order.
        return doFindQuery(new SimpleSQLiteQuery("select * from Device where zone_key = '0' order by order_num"));
    }

    public List<Device> findZoneDeivceAll(int zone_key) {
        return doFindQuery(new SimpleSQLiteQuery("select * from Device where zone_key = " + zone_key
                + " order by order_num, group_key"));
    }

    public List<Device> findZoneDeviceRemoteAll(int zone_key) {
        return doFindQuery(new SimpleSQLiteQuery("select * from Device where zone_key = " + zone_key
                + " AND device_type = '2' order by group_key"));
    }

    public List<Device> findZoneAndNoGroup(String zone_key) {
        // The left outer join keeps every device of the zone, and the null check then drops those
        // that found a LinnoGroup row, leaving devices whose group_key matches no group.
        return doFindQuery(new SimpleSQLiteQuery("select Device.* from Device left outer join LinnoGroup on Device.group_key = LinnoGroup.group_key where Device.zone_key = ?"
                + " AND LinnoGroup.group_key is null", new Object[]{zone_key}));
    }

    public List<Device> findZoneAndExistGroup(String zone_key) {
        // EXISTS keeps devices whose group_key matches at least one LinnoGroup row, and lists each
        // such device once even if several groups share that key.
        return doFindQuery(new SimpleSQLiteQuery("select * from Device where Device.zone_key = ? AND exists (select 1 from LinnoGroup where LinnoGroup.group_key = Device.group_key)", new Object[]{zone_key}));
    }

    public List<Device> findZoneDeviceSensorAll(int zone_key) {
        return doFindQuery(new SimpleSQLiteQuery("select * from Device where zone_key = " + zone_key
                + " and device_type = '1'"));
    }
}
