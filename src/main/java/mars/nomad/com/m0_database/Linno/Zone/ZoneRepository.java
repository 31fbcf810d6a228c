/*
 * Gives single shared access to the Zone table: initiateDao takes the Zone DAO from NsDataBase and
 * caches its observable list of all rows, which getAllZone hands out. getAllZone returns null
 * until initiateDao has run without error.
 */
package mars.nomad.com.m0_database.Linno.Zone;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class ZoneRepository extends NsRepository<Zone> {
    private static ZoneRepository instance;
    private LiveData<List<Zone>> allZone;

    public static ZoneRepository getInstance() {
        try {
            if(instance == null) {
                instance = new ZoneRepository();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain a ZoneRepository.
     */
    private ZoneRepository() {}

    @Override
    public void initiateDao(Application application) {
        try {
            nsDao = NsDataBase.getInstance(application).getZoneDao();
            // The LiveData is created once here; every caller of getAllZone shares this one object
            // and sees the same updates.
            allZone = ((ZoneDao) nsDao).getZoneList();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public LiveData<List<Zone>> getAllZone() {
        return allZone;
    }
}
