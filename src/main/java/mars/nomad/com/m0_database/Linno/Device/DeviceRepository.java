/*
 * A shared repository that runs DeviceDao queries off the main thread and reports their results
 * through RDBCallback. initiateDao fills the inherited nsDao from NsDataBase. Each find method
 * casts that nsDao to DeviceDao and starts a private static AsyncTask: its doInBackground calls
 * one DeviceDao query and its onPostExecute hands the list to the callback's onSuccess.
 * findAvailableSortNum and findAvailableGroupKey chain on findZoneDeviceAll and work on its list
 * inside their own callback. An exception thrown while creating or starting a task goes to
 * ErrorController.showError, and the caller's callback is then not invoked.
 */
package mars.nomad.com.m0_database.Linno.Device;

import android.app.Application;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class DeviceRepository extends NsRepository<Device> {

    private static DeviceRepository instance;

    /**
     * Returns the one shared instance, creating it on the first call; if construction throws, the
     * error is reported and null is returned.
     */
    public static DeviceRepository getInstance() {
        try {
            if (instance == null) {
                instance = new DeviceRepository();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return instance;
    }


    private DeviceRepository() {
        super();
    }

    @Override
    public void initiateDao(Application application) {
        try {
            // The find methods cast nsDao to DeviceDao, and that cast holds because nsDao is set
            // here from NsDataBase.getDeviceDao.
            this.nsDao = NsDataBase.getInstance(application).getDeviceDao();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // Find & Fetch Methods.
    public void getNoZoneDeviceAll(final RDBCallback.QueryCallback<List<Device>> callback) {
        try {
            new FindNoZoneAllAsyncTask((DeviceDao) this.nsDao, callback).execute();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void findZoneDeviceAllExistGroup(String zoneKey, RDBCallback.QueryCallback<List<Device>> callback) {
        // Unlike the other find methods this call has no try/catch, so an exception from creating
        // or starting the task reaches the caller.
        new FindZoneDeviceAndExistGroup((DeviceDao) this.nsDao, zoneKey, callback).execute();
    }

    public void findZoneDeviceAndNoGroup(String zone_key, RDBCallback.QueryCallback<List<Device>> callback) {
        try {
            new FindZoneDeviceAndNoGroup((DeviceDao) this.nsDao, zone_key, callback).execute();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Despite the name, this delivers the largest parsed sort_num among the zone's devices,
     * fetched through findZoneDeviceAll. Example: sort_nums "3", null, "7" and "" give 7; a zone
     * with no devices, or none with a sort_num, gives 0. Parsing runs inside the callback after
     * this method's try has already finished, so a non-numeric sort_num throws outside that try.
     */
    public void findAvailableSortNum(int zone_key, final RDBCallback.SingleObjectCallback<Integer> callback) {
        try {
            findZoneDeviceAll(zone_key, new RDBCallback.QueryCallback<List<Device>>() {
                @Override
                public void onSuccess(List<Device> result) {
                    int avail = 0;

                    for (Device device : result) {
                        // Null or empty sort_num values fall into the empty branch and are
                        // skipped.
                        if (device.getSort_num() == null || device.getSort_num().equalsIgnoreCase("")) {
                        } else {
                            if (avail < Integer.valueOf(device.getSort_num())) {
                                avail = Integer.valueOf(device.getSort_num());
                            }
                        }
                    }
                    // onFailed is never called from here; an empty zone yields 0.
                    callback.onSuccess(avail);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Fetches the zone's devices through findZoneDeviceAll and delivers, in ascending order, the
     * group keys from 1 to 254 that none of them uses. Example: devices with group keys 1 and 3
     * give 2, 4, 5, …, 254.
     */
    public void findAvailableGroupKey(int zone_key, final RDBCallback.SingleObjectCallback<List<Integer>> callback) {
        try {
            findZoneDeviceAll(zone_key, new RDBCallback.QueryCallback<List<Device>>() {
                @Override
                public void onSuccess(List<Device> result) {

                    List<Integer> integers = new ArrayList<>();
                    // The bound 255 is exclusive, so the candidates run from 1 to 254; 0 and 255
                    // are never offered.
                    for (int i = 1; i < 255; i++) {
                        integers.add(i);
                    }

                    for (Device device : result) {
                        // Boxing to Integer selects List.remove(Object), so the key value is
                        // removed rather than the element at that index. A key outside 1 to 254,
                        // or one already removed for an earlier device, leaves the list unchanged.
                        integers.remove((Integer) Integer.valueOf(device.getGroup_key()));
                    }

                    // onFailed fires only when the zone's devices use all 254 keys.
                    if (integers.size() == 0) {
                        callback.onFailed("No group keys available.");
                    } else {
                        callback.onSuccess(integers);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void findZoneDeviceSensorAll(int zone_key, RDBCallback.QueryCallback<List<Device>> callback) {
        try {
            new FindZoneDeviceSensorAllAsyncTask((DeviceDao) this.nsDao, zone_key, callback).execute();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Also the source for findAvailableSortNum and findAvailableGroupKey; rows arrive ordered by
     * order_num, then group_key.
     */
    public void findZoneDeviceAll(int zone_key, RDBCallback.QueryCallback<List<Device>> callback) {
        try {
            new FindZoneDeviceAllAsyncTask((DeviceDao) this.nsDao, zone_key, callback).execute();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void findZoneDeviceRemoteAll(int zone_key, RDBCallback.QueryCallback<List<Device>> callback) {
        try {
            new FindZoneDeviceRemoteAllAsyncTask((DeviceDao) this.nsDao, zone_key, callback).execute();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // Classes //
    private static class FindNoZoneAllAsyncTask extends AsyncTask<Void, Void, List<Device>> {
        /**
         * The DAO and callback are captured at construction; as a static nested class, the task
         * holds no reference to the repository.
         */
        private DeviceDao nsDao;
        private RDBCallback.QueryCallback<List<Device>> callback;

        public FindNoZoneAllAsyncTask(DeviceDao nsDao, RDBCallback.QueryCallback<List<Device>> callback) {
            this.nsDao = nsDao;
            this.callback = callback;
        }

        /**
         * Runs on AsyncTask's worker thread, so the database read stays off the main thread.
         */
        @Override
        protected List<Device> doInBackground(Void... voids) {
            return nsDao.findNoZoneAll();
        }

        /**
         * Runs on the main thread and passes the query's list straight to onSuccess.
         */
        @Override
        protected void onPostExecute(List<Device> result) {
            callback.onSuccess(result);
        }
    }

    /**
     * Carries a String zone_key, which findZoneAndExistGroup binds as a query parameter.
     */
    private static class FindZoneDeviceAndExistGroup extends AsyncTask<Void, Void, List<Device>> {
        private DeviceDao nsDao;
        private final String zone_key;
        private RDBCallback.QueryCallback<List<Device>> callback;

        public FindZoneDeviceAndExistGroup(DeviceDao nsDao, String zone_key, RDBCallback.QueryCallback<List<Device>> callback) {
            this.nsDao = nsDao;
            this.zone_key = zone_key;
            this.callback = callback;
        }

        @Override
        protected List<Device> doInBackground(Void... voids) {
            return nsDao.findZoneAndExistGroup(zone_key);
        }

        @Override
        protected void onPostExecute(List<Device> result) {
            callback.onSuccess(result);
        }
    }

    /**
     * Carries a String zone_key, which findZoneAndNoGroup binds as a query parameter.
     */
    private static class FindZoneDeviceAndNoGroup extends AsyncTask<Void, Void, List<Device>> {
        private DeviceDao nsDao;
        private final String zone_key;
        private RDBCallback.QueryCallback<List<Device>> callback;

        public FindZoneDeviceAndNoGroup(DeviceDao nsDao, String zone_key, RDBCallback.QueryCallback<List<Device>> callback) {
            this.nsDao = nsDao;
            this.zone_key = zone_key;
            this.callback = callback;
        }

        @Override
        protected List<Device> doInBackground(Void... voids) {
            return nsDao.findZoneAndNoGroup(zone_key);
        }

        @Override
        protected void onPostExecute(List<Device> result) {
            callback.onSuccess(result);
        }
    }

    /**
     * Runs findZoneDeviceSensorAll, which returns the zone's devices with device_type '1' in no
     * set order.
     */
    private static class FindZoneDeviceSensorAllAsyncTask extends AsyncTask<Void, Void, List<Device>> {
        private DeviceDao nsDao;
        private final int zone_key;
        private RDBCallback.QueryCallback<List<Device>> callback;

        public FindZoneDeviceSensorAllAsyncTask(DeviceDao nsDao, int zone_key, RDBCallback.QueryCallback<List<Device>> callback) {
            this.nsDao = nsDao;
            this.zone_key = zone_key;
            this.callback = callback;
        }

        @Override
        protected List<Device> doInBackground(Void... voids) {
            return nsDao.findZoneDeviceSensorAll(zone_key);
        }

        @Override
        protected void onPostExecute(List<Device> result) {
            callback.onSuccess(result);
        }
    }

    private static class FindZoneDeviceAllAsyncTask extends AsyncTask<Void, Void, List<Device>> {
        private DeviceDao nsDao;
        private final int zone_key;
        private RDBCallback.QueryCallback<List<Device>> callback;

        public FindZoneDeviceAllAsyncTask(DeviceDao nsDao, int zone_key, RDBCallback.QueryCallback<List<Device>> callback) {
            this.nsDao = nsDao;
            this.zone_key = zone_key;
            this.callback = callback;
        }

        @Override
        protected List<Device> doInBackground(Void... voids) {
            // The method name is used exactly as it is spelled in DeviceDao.
            return nsDao.findZoneDeivceAll(zone_key);
        }

        @Override
        protected void onPostExecute(List<Device> result) {
            callback.onSuccess(result);
        }
    }

    /**
     * Runs findZoneDeviceRemoteAll, which returns the zone's devices with device_type '2', ordered
     * by group_key.
     */
    private static class FindZoneDeviceRemoteAllAsyncTask extends AsyncTask<Void, Void, List<Device>> {
        private DeviceDao nsDao;
        private final int zone_key;
        private RDBCallback.QueryCallback<List<Device>> callback;

        public FindZoneDeviceRemoteAllAsyncTask(DeviceDao nsDao, int zone_key, RDBCallback.QueryCallback<List<Device>> callback) {
            this.nsDao = nsDao;
            this.zone_key = zone_key;
            this.callback = callback;
        }

        @Override
        protected List<Device> doInBackground(Void... voids) {
            return nsDao.findZoneDeviceRemoteAll(zone_key);
        }

        @Override
        protected void onPostExecute(List<Device> result) {
            callback.onSuccess(result);
        }
    }
}
