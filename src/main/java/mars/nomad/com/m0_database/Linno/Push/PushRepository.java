/*
 * Stores push notification fields as Push rows through a single shared repository and later hands
 * back one stored row. The DAO comes from NsDataBase, so initiateDao must run with an Application
 * before savePushFlag or firstItemAndClear reach the inherited save and findAll. savePushFlag
 * writes a row; firstItemAndClear reads all rows, passes the first to the caller and then calls
 * deleteAllItems.
 */
package mars.nomad.com.m0_database.Linno.Push;

import android.app.Application;

import java.util.List;

import mars.nomad.com.l8_room.NsRepository;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.NsDataBase;
import mars.nomad.com.m0_logger.ErrorController;

public class PushRepository extends NsRepository<Push> {

    private static PushRepository instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so the nsDao
     * set by initiateDao is shared by every caller.
     */
    public static PushRepository getInstance() {
        try {
            if(instance == null) {
                instance = new PushRepository();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return instance;
    }

    @Override
    public void initiateDao(Application application) {
        nsDao = NsDataBase.getInstance(application).getPushDao();
    }

    public Push savePushFlag(String type,
                             String message,
                             String position,
                             String badge,
                             String key,
                             String opt1,
                             String opt2,
                             String from_type,
                             String to_type) {
        // Errors from the setters or save are reported and swallowed, so the caller still gets
        // this object back even when it was not stored.
        Push push = new Push();
        try {
            push.setType(type);
            push.setMessage(message);
            push.setPosition(position);
            push.setBadge(badge);
            push.setKey(key);
            push.setOpt1(opt1);
            push.setOpt2(opt2);
            push.setFrom_type(from_type);
            push.setTo_type(to_type);
            save(push);
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return push;
    }

    public void firstItemAndClear(final RDBCallback.QueryCallback<Push> callback) {
        try {
            findAll(new RDBCallback.QueryCallback<List<Push>>() {
                @Override
                public void onSuccess(List<Push> result) {
                    // deleteAllItems runs only after the callback has returned, and only when at
                    // least one row was found; an empty result passes null instead and leaves the
                    // table alone.
                    if(result.size() > 0) {
                        callback.onSuccess(result.get(0));
                        PushRepository.this.deleteAllItems();
                    } else {
                        callback.onSuccess(null);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
