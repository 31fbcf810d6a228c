package mars.nomad.com.l8_room;

import com.nomad.mars.l5_commoncallback.CommonCallback;

/**
 * Callbacks of the repositories. They are called on the main thread.
 */
public class RDBCallback {

    public interface QueryCallback<T> {
        void onSuccess(T result);
    }

    public interface SingleObjectCallback<T> extends CommonCallback.SingleObjectCallback<T> {
    }
}
