/*
 * Types the shared NsDao operations to StudyRate; StudyRateDao_Impl supplies their bodies.
 */
package mars.nomad.com.m0_database.Parallax.StudyRate;

import androidx.room.Dao;

import mars.nomad.com.l8_room.NsDao;

@Dao
public abstract class StudyRateDao extends NsDao<StudyRate> {



}
