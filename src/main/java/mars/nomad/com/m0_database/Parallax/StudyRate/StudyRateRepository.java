/*
 * Gives one shared repository for StudyRate records on top of NsRepository. getInstance creates it
 * on first use, and initiateDao then attaches the StudyRateDao from NsDataBase for the given
 * Application. Exceptions in either step go to ErrorController.showError instead of reaching the
 * caller.
 */
package mars.nomad.com.m0_database.Parallax.StudyRate;

import android.app.Application;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class StudyRateRepository extends NsRepository<StudyRate> {
    private static StudyRateRepository instance;

    /**
     * Builds the instance on the first call and returns the same one afterwards; if building
     * throws, the error is shown and null is returned.
     */
    public static StudyRateRepository getInstance() {
        try {
            if (instance == null) {
                instance = new StudyRateRepository();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return instance;
    }

    /**
     * Private so instances come only from getInstance.
     */
    private StudyRateRepository() {}

    @Override
    public void initiateDao(Application application) {
        try {
            nsDao = NsDataBase.getInstance(application).getStudyRateDao();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
