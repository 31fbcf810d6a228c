/*
 * Checks the name and phone number entered to look up an account id, and runs that lookup.
 * checkUserName and checkPhoneNumber are per-field checks. isValid and checkValidity combine the
 * validity of several IJoinInput rows. findId sends request A230 with the name and number through
 * Retrofit, then returns a non-empty list of PFindIdDataModel or the failure message "no result".
 */
package mars.nomad.com.m31_ParallaxInit.mvvm;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFindIdDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A230_FindIdResponeModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m31_ParallaxInit.Interface.IJoinInput;

public class FindIdViewModel extends ViewModel {
    public boolean checkUserName(String data) {
        boolean result = false;
        try {
            // A name passes when it is non-empty, isExistEsp finds nothing and it contains no
            // digit; any exception makes it pass as well.
            if(StringChecker.isStringNotNull(data)) {
                if(!StringProcesser.isExistEsp(data)) {             // 특수문자가 없고
                    if(!StringProcesser.isExistNumber(data)) {      // 숫자가 없는 경우
                        result = true;
                    }
                }
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
            result = true;
        }
        return result;
    }

    public boolean checkPhoneNumber(String data) {
        boolean result = false;
        try {
            if(StringChecker.isStringNotNull(data)) {
                // The format rule belongs wholly to isValidCellPhoneNumber2. As in checkUserName,
                // an exception returns true.
                if(StringChecker.isValidCellPhoneNumber2(data)) {
                    result = true;
                }
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
            result = true;
        }
        return result;
    }

    public boolean isValid(IJoinInput ... view) {
        boolean result = false;
        try {
            // Null or empty input gives false; otherwise every row must report isValid.
            if(view != null && view.length > 0) {
                result = true;
                for(IJoinInput t : view) {
                    if(!t.isValid()) {
                        result = false;
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
        return result;
    }

    public void checkValidity(CommonCallback.SingleObjectCallback<String> callback, IJoinInput ... view) {
        try {
            // Stops at the first invalid row and passes its getFault text. With no rows, no
            // callback is made.
            if(view != null && view.length > 0) {
                for(IJoinInput t : view) {
                    if(!t.isValid()) {
                        callback.onFailed(t.getFault());
                        return;
                    }
                }
                callback.onSuccess("");
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void findId(String userName, String phoneNumber, final CommonCallback.SingleObjectCallback<List<PFindIdDataModel>> callback) {
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class).a230_FindId("A230", userName, phoneNumber)
                    .enqueue(new PNsCallback<A230_FindIdResponeModel>(new NSCallback.SingleObjectCallback<A230_FindIdResponeModel>() {
                        @Override
                        public void onSuccess(A230_FindIdResponeModel data) {
                            try {
                                // A null or empty list is reported as the failure "no result", so
                                // onSuccess always receives at least one entry.
                                if(data.getList() != null && data.getList().size() > 0) {
                                    callback.onSuccess(data.getList());
                                }
                                else {
                                    callback.onFailed("no result");
                                }
                            }
                            catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String data) {
                            // Failures from the request are forwarded unchanged.
                            callback.onFailed(data);
                        }
                    }));
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
