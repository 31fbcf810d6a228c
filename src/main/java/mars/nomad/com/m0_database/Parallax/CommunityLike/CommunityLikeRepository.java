/*
 * Gives app code a single shared repository for like records, whose DAO is fetched from the app
 * database in initiateDao, and adds a background delete by likeSeq and type. The delete runs
 * through an AsyncTask: the DAO call happens off the main thread, and the caller's callback fires
 * afterwards on the main thread.
 */
package mars.nomad.com.m0_database.Parallax.CommunityLike;

import android.app.Application;
import android.os.AsyncTask;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class CommunityLikeRepository extends NsRepository<CommunityLike> {

    private static CommunityLikeRepository instance = null;

    /**
     * Creates the instance on the first call and returns the same one afterwards; initiateDao must
     * run before deleteBySeq, since nsDao is assigned only there.
     */
    public static CommunityLikeRepository getInstance(){
        try {
            if (instance == null) {
                instance = new CommunityLikeRepository();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return instance;
    }

    private CommunityLikeRepository(){ }

    @Override
    public void initiateDao(Application application) {
        try {
            nsDao = NsDataBase.getInstance(application).getCommunityLikeDao();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void deleteBySeq(String comm_seq,String type, RDBCallback.QueryCallback mCallback){
        try {
            // The cast gives access to deleteBySeq, declared on CommunityLikeDao.
            new DeletBySeqAsync((CommunityLikeDao)nsDao, comm_seq, type, mCallback).execute();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private static class DeletBySeqAsync extends AsyncTask<Void, Void, Integer> {
        private CommunityLikeDao nsDao;
        private String comm_seq;
        private String type;
        private RDBCallback.QueryCallback callback;

        public DeletBySeqAsync(CommunityLikeDao nsDao, String comm_seq, String type, RDBCallback.QueryCallback callback) {
            this.nsDao = nsDao;
            this.comm_seq = comm_seq;
            this.type = type;
            this.callback = callback;
        }

        @Override
        protected Integer doInBackground(final Void... params) {
            // A caught exception leaves result at 0, so onPostExecute still runs and the callback
            // is still told of success.
            int result = 0;
            try {
                result = nsDao.deleteBySeq(comm_seq, type);
            } catch (Exception e) {
                ErrorController.showError(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            try {
                ErrorController.showMessage("#DeletBySeqAsync result - " + result);
                // onSuccess receives an empty string whatever the delete returned; the count
                // appears only in the log line above.
                callback.onSuccess("");
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }
}
