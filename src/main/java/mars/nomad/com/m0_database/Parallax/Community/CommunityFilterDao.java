/*
 * Typed DAO for CommunityFilter rows that declares no members beyond what NsDao provides.
 */
package mars.nomad.com.m0_database.Parallax.Community;

import mars.nomad.com.l8_room.NsDao;

public abstract class CommunityFilterDao extends NsDao<CommunityFilter> {}
