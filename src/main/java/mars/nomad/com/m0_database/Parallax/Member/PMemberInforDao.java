/*
 * Room DAO for PMemberInfo; every operation it has comes from NsDao.
 */
package mars.nomad.com.m0_database.Parallax.Member;

import androidx.room.Dao;

import mars.nomad.com.l8_room.NsDao;

@Dao
public abstract class PMemberInforDao extends NsDao<PMemberInfo> {
}
