/*
 * Gives each subclass a protected observable string holder, exposed through a getter, for fault
 * messages.
 */
package mars.nomad.com.m1_common.Base;

import androidx.lifecycle.MutableLiveData;

public abstract class BaseViewModel {

    protected MutableLiveData<String> faultLive = new MutableLiveData<>();

    public MutableLiveData<String> getFaultLive() {
        return faultLive;
    }
}
