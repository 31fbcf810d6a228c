/*
 * Lazily created singleton that binds the generic NsRepository to the login-user DAO; errors while
 * creating it or fetching the DAO are logged and swallowed.
 */
package mars.nomad.com.m0_database.Parallax.LoginUser;

import android.app.Application;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

/**
 * Process-wide repository for the stored login user, backed by the DAO from NsDataBase.
 */
public class LoginUserRepository extends NsRepository<LoginUser> {

    private static LoginUserRepository instance;

    public static LoginUserRepository getInstance() {
        try {
            if (instance == null)
                instance = new LoginUserRepository();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return instance;
    }

    private LoginUserRepository() {
    }

    @Override
    public void initiateDao(Application application) {
        try {
            // The only place here that sets nsDao, so initiateDao must run with the Application
            // before the repository does any work.
            nsDao = NsDataBase.getInstance(application).getLoginUserDao();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
