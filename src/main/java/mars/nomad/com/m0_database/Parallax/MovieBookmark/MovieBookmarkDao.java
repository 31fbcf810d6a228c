/*
 * Room DAO for MovieBookmark; MovieBookmarkDao_Impl implements the operations it inherits from
 * NsDao.
 */
package mars.nomad.com.m0_database.Parallax.MovieBookmark;

import androidx.room.Dao;

import mars.nomad.com.l8_room.NsDao;

@Dao
public abstract class MovieBookmarkDao extends NsDao<MovieBookmark> {
}
