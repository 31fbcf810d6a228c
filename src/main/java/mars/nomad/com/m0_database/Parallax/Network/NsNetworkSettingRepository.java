/*
 * Process-wide access point for NsNetworkSetting rows. getInstance lazily creates the single
 * repository, and initiateDao must then be called with the Application so the inherited nsDao
 * points at the database's network-setting DAO before any base-class operation runs.
 */
package mars.nomad.com.m0_database.Parallax.Network;

import android.app.Application;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class NsNetworkSettingRepository extends NsRepository<NsNetworkSetting> {
    private static NsNetworkSettingRepository instance;
    public static NsNetworkSettingRepository getInstance(){
        try{
            if(instance == null){
                instance = new NsNetworkSettingRepository();
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }

        return instance;
    }

    private NsNetworkSettingRepository(){}

    @Override
    public void initiateDao(Application application) {
        try{nsDao = NsDataBase.getInstance(application).getNsNetworkSettingDao();}
        catch (Exception e){
            // On failure nsDao is left as it was, and later repository calls have no new DAO to
            // use.
            ErrorController.showError(e);
        }
    }
}
