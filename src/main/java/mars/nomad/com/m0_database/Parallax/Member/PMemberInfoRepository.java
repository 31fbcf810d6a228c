/*
 * Gives the app one shared repository for PMemberInfo on top of NsRepository. getInstance creates
 * it on the first call and returns that same object afterwards, and initiateDao sets the inherited
 * nsDao from NsDataBase.
 */
package mars.nomad.com.m0_database.Parallax.Member;

import android.app.Application;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class PMemberInfoRepository extends NsRepository<PMemberInfo> {

    private static PMemberInfoRepository instance;

    @Override
    public void initiateDao(Application application) {
        try {
            // If the database lookup throws, the error is reported and nsDao keeps whatever value
            // it held before.
            nsDao = NsDataBase.getInstance(application).getMemberInfoDao();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static PMemberInfoRepository getInstance() {
        try {
            if (instance == null) {
                instance = new PMemberInfoRepository();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return instance;
    }

    private PMemberInfoRepository() {}
}
