/*
 * Process-wide holder for Notice data access. getInstance lazily creates the single repository,
 * and initiateDao must be called with the Application before use so the inherited nsDao points at
 * the database's Notice DAO. Failures in either step are reported to ErrorController and not
 * rethrown, so getInstance can return null.
 */
package mars.nomad.com.m0_database.Parallax.Notice;

import android.app.Application;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class NoticeRepository extends NsRepository<Notice> {
    private static NoticeRepository instance;
    public static NoticeRepository getInstance(){
        try{
            if(instance == null){
                instance = new NoticeRepository();
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }

        return instance;
    }
    private NoticeRepository(){}
    @Override
    public void initiateDao(Application application) {
        try{
            nsDao = NsDataBase.getInstance(application).getNoticeDao();
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
