/*
 * Keeps a single process-wide map from string tags to fragments, so code elsewhere can run a
 * registered fragment's doEventAction by tag without holding a reference to it. Each map access is
 * synchronized on the map, and exceptions go to ErrorController.showError instead of propagating.
 */
package mars.nomad.com.m1_common.Event;

import java.util.HashMap;

import mars.nomad.com.m0_commonview.BaseView.BaseMainFragment;
import mars.nomad.com.m0_logger.ErrorController;

public class NsEventHandler {

    private static NsEventHandler instance;

    private HashMap<String, BaseMainFragment> mMap;
    public static NsEventHandler getInstance() {
        if (instance == null) {
            instance = new NsEventHandler();
        }
        return instance;
    }

    private NsEventHandler() {
        mMap= new HashMap<>();
    }

    public void registerFragment(String tag, BaseMainFragment fragment) {
        try {
            synchronized (mMap) {
                // The first fragment registered under a tag wins; later ones are ignored until the
                // tag is unregistered.
                if(!mMap.containsKey(tag))
                    mMap.put(tag, fragment);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void unRegisterFragment(String tag) {
        try {
            synchronized (mMap) {
                if(mMap.containsKey(tag))
                    mMap.remove(tag);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void delegateAction(String tag) {
        try {
            // The fragment's action runs while the lock is held, so other registry calls wait for
            // it to return; an unknown tag does nothing.
            synchronized (mMap) {
                if(mMap.containsKey(tag))
                    mMap.get(tag).doEventAction();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
