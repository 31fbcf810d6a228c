package mars.nomad.com.l8_room;

import android.app.Application;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * Base of the repositories. Each call runs its DAO work in an AsyncTask, one after another in
 * the order they were made, and answers on the main thread. A failed step is logged; a
 * QueryCallback then gets what a step that found or changed nothing gives (an empty list, null),
 * a SingleObjectCallback gets onFailed.
 */
public abstract class NsRepository<T> {

    protected NsDao<T> nsDao;

    protected NsRepository() {
    }

    public abstract void initiateDao(Application application);

    public void findAll(RDBCallback.QueryCallback<List<T>> callback) {
        new DaoTask(new Work() {
            @Override
            public Object run() {
                return nsDao.findAll();
            }
        }, new ArrayList<T>(), callback, null).execute();
    }

    public void save(final T item) {
        new DaoTask(new Work() {
            @Override
            public Object run() {
                return nsDao.save(item);
            }
        }, null, null, null).execute();
    }

    public void insert(final T item) {
        new DaoTask(new Work() {
            @Override
            public Object run() {
                return nsDao.insert(item);
            }
        }, null, null, null).execute();
    }

    public void update(final T item) {
        new DaoTask(new Work() {
            @Override
            public Object run() {
                nsDao.update(item);
                return null;
            }
        }, null, null, null).execute();
    }

    public void delete(final T item) {
        new DaoTask(new Work() {
            @Override
            public Object run() {
                nsDao.delete(item);
                return null;
            }
        }, null, null, null).execute();
    }

    public void deleteAllItems() {
        deleteAllItemsWithCallback(null);
    }

    public void deleteAllItemsWithCallback(RDBCallback.QueryCallback callback) {
        new DaoTask(new Work() {
            @Override
            public Object run() {
                return nsDao.deleteAll();
            }
        }, null, callback, null).execute();
    }

    /**
     * Leaves the item as the table's only row; the item then holds its row id (so a later
     * update(item) finds the row), and the callback gets it.
     */
    public void wipeAndSave(final T item, RDBCallback.QueryCallback callback) {
        new DaoTask(new Work() {
            @Override
            public Object run() {
                nsDao.deleteAll();
                long id = nsDao.save(item);
                if (item instanceof NsRoomDataModel) {
                    ((NsRoomDataModel) item).setId((int) id);
                }
                return id;
            }
        }, null, callback, null).execute();
    }

    /**
     * onSuccess gets the new row id; onFailed the reason, e.g. when the key is already stored.
     */
    public void insertWithCallback(final T item, RDBCallback.SingleObjectCallback callback) {
        new DaoTask(new Work() {
            @Override
            public Object run() {
                return nsDao.insert(item);
            }
        }, null, null, callback).execute();
    }

    public void insertAllWithCallback(final List<T> items, RDBCallback.QueryCallback callback) {
        new DaoTask(new Work() {
            @Override
            public Object run() {
                return nsDao.insertAll(items);
            }
        }, null, callback, null).execute();
    }

    private interface Work {
        Object run();
    }

    private static class DaoTask extends AsyncTask<Void, Void, Object> {
        private final Work work;
        private final Object failedResult;
        private final RDBCallback.QueryCallback queryCallback;
        private final RDBCallback.SingleObjectCallback objectCallback;
        private Exception failure;

        DaoTask(Work work, Object failedResult, RDBCallback.QueryCallback queryCallback, RDBCallback.SingleObjectCallback objectCallback) {
            this.work = work;
            this.failedResult = failedResult;
            this.queryCallback = queryCallback;
            this.objectCallback = objectCallback;
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                return work.run();
            } catch (Exception e) {
                ErrorController.showError(e);
                failure = e;
                return failedResult;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Object result) {
            try {
                if (queryCallback != null) {
                    queryCallback.onSuccess(result);
                }
                if (objectCallback != null) {
                    if (failure == null) {
                        objectCallback.onSuccess(result);
                    } else {
                        objectCallback.onFailed(failure.getMessage());
                    }
                }
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }
}
