/*
 * Declares the DAO type for Push rows; every operation comes from NsDao.
 */
package mars.nomad.com.m0_database.Linno.Push;

import mars.nomad.com.l8_room.NsDao;

public abstract class PushDao extends NsDao<Push> {

}
