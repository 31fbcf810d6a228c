/*
 * Single shared repository for TutorialFinished rows that connects NsRepository to the DAO
 * obtained from NsDataBase. getInstance creates the instance on its first call. initiateDao must
 * then be given an Application to set nsDao before the repository's operations can use it.
 * Failures in either step are passed to ErrorController and are not rethrown, so instance or nsDao
 * may stay unset.
 */
package mars.nomad.com.m0_database.Parallax.Tutorial;

import android.app.Application;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class TutorialFinishedRepository extends NsRepository<TutorialFinished> {

    private static TutorialFinishedRepository instance;

    public static TutorialFinishedRepository getInstance() {
        try {
            if (instance == null)
                instance = new TutorialFinishedRepository();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return instance;
    }

    private TutorialFinishedRepository() {
    }

    @Override
    public void initiateDao(Application application) {
        try {
            nsDao = NsDataBase.getInstance(application).getTutorialFinishedDao();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
