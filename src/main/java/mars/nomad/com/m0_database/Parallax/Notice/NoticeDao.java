/*
 * Typed DAO base binding the shared NsDao operations to Notice rows.
 */
package mars.nomad.com.m0_database.Parallax.Notice;

import mars.nomad.com.l8_room.NsDao;

public abstract class NoticeDao extends NsDao<Notice> {
}
