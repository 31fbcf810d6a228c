package mars.nomad.com.m0_database.Convenience;

import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUser;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfo;

/**
 * The signed-in user and their member info, in memory for the session. Both are null before
 * login and after logout.
 */
public class MyInfoDb {

    private static MyInfoDb instance;

    private LoginUser me;
    private PMemberInfo memberInfo;

    public static synchronized MyInfoDb getInstance() {
        if (instance == null) {
            instance = new MyInfoDb();
        }
        return instance;
    }

    private MyInfoDb() {
    }

    public LoginUser getMe() {
        return me;
    }

    public void updateUser(LoginUser me) {
        this.me = me;
    }

    public PMemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void updateMemberInfo(PMemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getUserId() {
        return me == null ? null : me.getUm_id();
    }
}
