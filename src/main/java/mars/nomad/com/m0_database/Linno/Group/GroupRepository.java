/*
 * Keeps one shared repository for group rows and gives it the group DAO from the app database once
 * initiateDao runs. Group queries run on AsyncTask worker threads, and their results go to a
 * callback on the main thread. initiateDao must be called before findAllZoneKey or deleteGroupKey,
 * because both cast and pass the inherited nsDao field that it sets.
 */
package mars.nomad.com.m0_database.Linno.Group;

import android.app.Application;
import android.os.AsyncTask;

import java.util.List;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.l8_room.RdbErrorController;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class GroupRepository extends NsRepository<LinnoGroup> {

    /**
     * Created on the first getInstance call and reused on every later call.
     */
    private static GroupRepository instance;

    /**
     * Builds the instance lazily; if construction throws, the error is reported and null is
     * returned.
     */
    public static GroupRepository getInstance() {
        try {
            if(instance == null) {
                instance = new GroupRepository();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return instance;
    }

    private GroupRepository()
    {

    }

    @Override
    public void initiateDao(Application application) {
        try {
            NsDataBase database = NsDataBase.getInstance(application);
            // Stored in the inherited nsDao field; the async methods below cast it to GroupDao
            // when they build their tasks.
            nsDao = database.getGroupDao();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void findAllZoneKey(final String zone_key, final RDBCallback.QueryCallback<List<LinnoGroup>> callback) {
        try {
            // The try covers only building and scheduling the task; a failure inside the query
            // happens later on the worker thread and is not caught here.
            new FindAllZoneKeyAsyncTask((GroupDao) nsDao, zone_key, callback).execute();
        } catch (Exception e) {
            RdbErrorController.showError(e);
        }
    }

    public void deleteGroupKey(final String group_key, final RDBCallback.QueryCallback<Boolean> callback) {
        // Has no try block, so a failure while building or scheduling the task propagates to the
        // caller.
        new DeleteGroupKeyAsyncTask((GroupDao) nsDao, group_key, callback).execute();
    }

    //private class
    private static class FindAllZoneKeyAsyncTask extends AsyncTask<Void, Void, List<LinnoGroup>>
    {
        /**
         * Static nested, so the task holds only the DAO, key and callback it is given, not the
         * repository.
         */
        private final String zone_key;
        private GroupDao nsDao;
        private RDBCallback.QueryCallback<List<LinnoGroup>> callback;

        public FindAllZoneKeyAsyncTask(GroupDao nsDao, String zone_key, RDBCallback.QueryCallback<List<LinnoGroup>> callback) {
            this.nsDao = nsDao;
            this.zone_key = zone_key;
            this.callback = callback;
        }

        @Override
        protected List<LinnoGroup> doInBackground(Void... item) {
            // Runs on the worker thread; what comes back for an unknown zone key is decided by the
            // DAO.
            return nsDao.findAllZoneKey(zone_key);
        }

        @Override
        protected void onPostExecute(List<LinnoGroup> result)
        {
            // Runs on the main thread once the query finishes and passes the list unchanged, null
            // included.
            callback.onSuccess(result);
        }
    }

    private static class DeleteGroupKeyAsyncTask extends AsyncTask<Void, Void, Boolean> {
        private final String group_key;
        private GroupDao nsDao;
        private RDBCallback.QueryCallback<Boolean> callback;

        public DeleteGroupKeyAsyncTask(GroupDao nsDao, String group_key , RDBCallback.QueryCallback<Boolean> callback) {
            this.nsDao = nsDao;
            this.group_key = group_key;
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            nsDao.deleteGroupKey(group_key);
            // The DAO call returns nothing that is checked here, so any delete that completes
            // yields true.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Passes the constant true; the result parameter is not read.
            callback.onSuccess(true);
        }
    }
}
