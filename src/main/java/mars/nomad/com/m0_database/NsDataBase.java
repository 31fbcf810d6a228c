/*
 * Room database over fifteen entity tables, each reached through one of fifteen abstract DAO
 * getters that Room implements. Callers fetch the shared instance with getInstance(context) and
 * take a DAO from it; once built, the instance lives for the whole process. Any change to an
 * entity's fields needs the version raised, and because of the destructive fallback, a raise
 * without a Migration empties every table, the stored login user included, on the next open.
 */
package mars.nomad.com.m0_database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import mars.nomad.com.m0_database.Linno.Device.Device;
import mars.nomad.com.m0_database.Linno.Device.DeviceDao;
import mars.nomad.com.m0_database.Linno.Group.GroupDao;
import mars.nomad.com.m0_database.Linno.Group.LinnoGroup;
import mars.nomad.com.m0_database.Linno.Push.Push;
import mars.nomad.com.m0_database.Linno.Push.PushDao;
import mars.nomad.com.m0_database.Linno.Zone.Zone;
import mars.nomad.com.m0_database.Linno.Zone.ZoneDao;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilter;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilterDao;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLike;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLikeDao;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGalleryDao;
import mars.nomad.com.m0_database.Parallax.Join.JoinDao;
import mars.nomad.com.m0_database.Parallax.Join.ParallaxJoin;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUser;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUserDao;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfo;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInforDao;
import mars.nomad.com.m0_database.Parallax.MovieBookmark.MovieBookmark;
import mars.nomad.com.m0_database.Parallax.MovieBookmark.MovieBookmarkDao;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSetting;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSettingkDao;
import mars.nomad.com.m0_database.Parallax.Notice.Notice;
import mars.nomad.com.m0_database.Parallax.Notice.NoticeDao;
import mars.nomad.com.m0_database.Parallax.StudyRate.StudyRate;
import mars.nomad.com.m0_database.Parallax.StudyRate.StudyRateDao;
import mars.nomad.com.m0_database.Parallax.Tutorial.TutorialFinished;
import mars.nomad.com.m0_database.Parallax.Tutorial.TutorialFinishedDao;

/**
 * The app's local database, one per process. NsDataBase_Impl is its generated implementation.
 * A file of another schema version is dropped and made anew.
 */
@Database(entities = {LoginUser.class, ParallaxJoin.class, Zone.class, LinnoGroup.class, Device.class, Push.class,
        StudyRate.class, PMemberInfo.class, CommunityFilter.class, CommunityLike.class, PMyGallery.class,
        MovieBookmark.class, Notice.class, NsNetworkSetting.class, TutorialFinished.class}, version = 66, exportSchema = false)
public abstract class NsDataBase extends RoomDatabase {

    // Written only inside the synchronized getInstance, so every caller sees the same object once
    // it exists.
    private static NsDataBase instance;

    // synchronized stops two threads racing on the first call from building two databases on one
    // file; every later call still takes the lock.
    public static synchronized NsDataBase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so that the static field never keeps an Activity
            // alive; the database file is named ns_database.
            instance = Room.databaseBuilder(context.getApplicationContext(), NsDataBase.class, "ns_database")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    // Room supplies each getter; call them off the main thread, since Room refuses queries on the
    // main thread unless the builder allows it, and this builder does not.
    public abstract LoginUserDao getLoginUserDao();

    public abstract JoinDao getJoinDao();

    public abstract PMemberInforDao getMemberInfoDao();

    public abstract MovieBookmarkDao getMovieBookMarkDao();

    public abstract NsNetworkSettingkDao getNsNetworkSettingDao();

    public abstract CommunityFilterDao getCommunityFilterDao();

    public abstract CommunityLikeDao getCommunityLikeDao();

    public abstract PMyGalleryDao getPMyGalleryDao();

    public abstract StudyRateDao getStudyRateDao();

    public abstract TutorialFinishedDao getTutorialFinishedDao();

    public abstract ZoneDao getZoneDao();

    public abstract GroupDao getGroupDao();

    public abstract DeviceDao getDeviceDao();

    public abstract PushDao getPushDao();

    // Adding an entity means listing it in @Database, adding its getter here and raising the
    // version.
    public abstract NoticeDao getNoticeDao();
}
