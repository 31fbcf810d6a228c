package mars.nomad.com.m0_database.Parallax.Join;

import androidx.room.Dao;

import mars.nomad.com.l8_room.NsDao;

/**
 *  Join Data Access Object
 */
@Dao
public abstract class JoinDao extends NsDao<ParallaxJoin>
{
}
