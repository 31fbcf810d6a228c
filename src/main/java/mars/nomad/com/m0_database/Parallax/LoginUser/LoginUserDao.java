package mars.nomad.com.m0_database.Parallax.LoginUser;

import androidx.sqlite.db.SimpleSQLiteQuery;

import mars.nomad.com.l8_room.NsDao;

/**
 *
 * 파라락스 현재 로그인 유저
 *
 */
public abstract class LoginUserDao extends NsDao<LoginUser> {

    /**
     * 로그인 유저 데이터가 있는지 확인한다.
     */
    public LoginUser existQuery(String userId){
        // userId is bound through ?, so its content needs no escaping. Only the table name is
        // concatenated.
        return this.doFind(new SimpleSQLiteQuery("select * from " + getTableName() + " where loginId = ?", new Object[]{userId}));
    }

}
