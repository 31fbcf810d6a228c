/*
 * Wraps the gallery DAO in a process-wide singleton. initiateDao has to run first: it sets nsDao
 * from NsDataBase and, when the current user's usr_seq is known, builds two LiveData lists of that
 * user's items typed "img" and "mov". deleteByType and insertOrUpdate hand the DAO work to
 * AsyncTask subclasses, which run the queries on a background thread and pass an Integer to the
 * callback in onPostExecute. Every step catches its exceptions and reports them through
 * ErrorController rather than throwing.
 */
package mars.nomad.com.m0_database.Parallax.Gallery;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class PMyGalleryRepository extends NsRepository<PMyGallery> {
    private static PMyGalleryRepository instance;
    private LiveData<List<PMyGallery>> pictureLiveData;
    private LiveData<List<PMyGallery>> videoLiveData;

    private PMyGalleryRepository(){}

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static PMyGalleryRepository getInstance(){
        try {
            if(instance == null){
                instance = new PMyGalleryRepository();
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }

        return instance;

    }

    @Override
    public  void initiateDao(Application application){
        try {
            this.nsDao = NsDataBase.getInstance(application).getPMyGalleryDao();
            // Without a logged-in user with a usr_seq, both LiveData fields keep their earlier
            // values, which are null on the first call.
            if(MyInfoDb.getInstance().getMe() != null && MyInfoDb.getInstance().getMe().getUsr_seq() != null) {
                pictureLiveData = ((PMyGalleryDao) this.nsDao).getLiveDataByFilter("img", MyInfoDb.getInstance().getMe().getUsr_seq());
                videoLiveData = ((PMyGalleryDao) this.nsDao).getLiveDataByFilter("mov", MyInfoDb.getInstance().getMe().getUsr_seq());
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * Returns null until initiateDao has run while a user with a usr_seq was known.
     */
    public LiveData<List<PMyGallery>> getPictureLiveData() {
        return pictureLiveData;
    }

    public LiveData<List<PMyGallery>> getVideoLiveData() {
        return videoLiveData;
    }

    /**
     * Static nested class, so the task holds the DAO, type and callback it was given but no
     * reference to the repository.
     */
    private static  class DeleteByTypeAsync extends AsyncTask<Void, Void, Integer> {
        private PMyGalleryDao nsDao;
        private String type;
        private RDBCallback.QueryCallback callback;

        public DeleteByTypeAsync(PMyGalleryDao nsDao, String type, RDBCallback.QueryCallback callback){
            this.nsDao = nsDao;
            this.type = type;
            this.callback = callback;
        }
        @Override
        protected Integer doInBackground(Void... voids) {
            int result = 0;
            try {
                result = nsDao.deleteByType(type);
            }catch (Exception e){
                ErrorController.showError(e);
            }

            // Remains 0 when the delete threw; the callback still runs with that 0.
            return result;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            try {
                // A null callback throws here, and the NullPointerException is caught and reported
                // rather than reaching the caller.
                callback.onSuccess(integer);
            }catch (Exception e){
                ErrorController.showError(e);
            }
        }
    }

    public void deleteByType(String type, final RDBCallback.QueryCallback callback){
        try {
            // Casts the inherited nsDao to the gallery DAO and starts the task, so the callback
            // fires after the method has already returned.
            new DeleteByTypeAsync((PMyGalleryDao)this.nsDao, type, callback).execute();
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private static class InsertOrUpdate extends AsyncTask<Void, Void, Integer> {
        private List<PMyGallery> newItem;
        private PMyGalleryDao nsDao;
        private RDBCallback.QueryCallback callback;

        public InsertOrUpdate(PMyGalleryDao nsDao, List<PMyGallery> newItem,RDBCallback.QueryCallback callback){
            this.nsDao = nsDao;
            this.newItem = newItem;
            this.callback = callback;
        }
        @Override
        protected Integer doInBackground(Void... voids) {
            try {
                // A null list is treated as empty, so the callback still receives 0.
                if(newItem == null){
                    newItem = new ArrayList<>();
                }

                // Each item gets its own lookup and write. A failure inside the dao's
                // insertOrUpdate is caught there, so the loop goes on to the next item.
                for(PMyGallery target : newItem){
                    nsDao.insertOrUpdate(target);
                }

            }catch (Exception e){
                ErrorController.showError(e);
            }
            // Always returns 0, whatever was inserted or updated, so the callback cannot tell how
            // many rows changed.
            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            try {
                callback.onSuccess(integer);
            }catch (Exception e){
                ErrorController.showError(e);
            }

        }
    }

    public void insertOrUpdate(List<PMyGallery> newItem, final RDBCallback.QueryCallback callback){
        try {
            new InsertOrUpdate((PMyGalleryDao)this.nsDao, newItem, callback ).execute();
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

}
