/*
 * Lazily created singleton repository for CommunityFilter. initiateDao must be called with the
 * Application before use, because it connects the inherited nsDao field to the DAO from the
 * NsDataBase singleton.
 */
package mars.nomad.com.m0_database.Parallax.Community;

import android.app.Application;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class CommunityFilterRepository extends NsRepository<CommunityFilter> {

    // singleton
    private static CommunityFilterRepository instance = null;
    public static CommunityFilterRepository getInstance() {
        try {
            if (instance == null)
                instance = new CommunityFilterRepository();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return instance;
    }

    private CommunityFilterRepository() {}

    ///////////// init from application is needed!!!
    @Override
    public void initiateDao(Application application)
    {
        try{
            // A failure while opening the database is logged, and nsDao keeps its previous value.
            nsDao = NsDataBase.getInstance(application).getCommunityFilterDao();
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
