/*
 * Typed DAO base binding the shared NsDao operations to NsNetworkSetting rows.
 */
package mars.nomad.com.m0_database.Parallax.Network;

import mars.nomad.com.l8_room.NsDao;

public abstract class NsNetworkSettingkDao extends NsDao<NsNetworkSetting> {
}
