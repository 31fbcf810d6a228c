/*
 * Room DAO for TutorialFinished rows, taking every operation from NsDao unchanged.
 */
package mars.nomad.com.m0_database.Parallax.Tutorial;

import androidx.room.Dao;

import mars.nomad.com.l8_room.NsDao;

@Dao
public abstract class  TutorialFinishedDao extends NsDao<TutorialFinished>{

}
