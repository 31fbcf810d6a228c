/*
 * Turns a Retrofit response into success or failure calls on the wrapped SingleObjectCallback. A
 * parsed body that extends PBaseResponseModel succeeds only when its result is 1. Otherwise its
 * message, or a fixed fallback text when StringChecker finds no message, goes to onFailed. Bodies
 * of any other type go straight to onSuccess. A null body is logged with the URL, request body and
 * error body before onFailed is called, and any exception during handling also ends in onFailed.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Util.ApiLoggerManager;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.UnsafeOkHttpClient;
import mars.nomad.com.m0_logger.ErrorController;

import retrofit2.Call;
import retrofit2.Response;

public class PNsCallback<T> extends NSCallback<T> {

    public PNsCallback(SingleObjectCallback<T> callback) {
        super(callback);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T model = response.body();
            if (model != null) {
                //에러기타 메시지 처리
                if (model instanceof PBaseResponseModel) {
                    PBaseResponseModel baseModel = (PBaseResponseModel) model;
                    // Only exactly 1 counts as success; 0, a negative value or any other code
                    // takes the failure branch.
                    if (baseModel.getResult() == 1) {
                        mCallback.onSuccess(model);
                    } else {
                        if (StringChecker.isStringNotNull(baseModel.getMsg())) {
                            mCallback.onFailed(baseModel.getMsg());
                        } else {
                            mCallback.onFailed("[0] 통신에 실패했습니다.");
                        }
                    }
                } else {
                    // Non-PBaseResponseModel types have no result field to inspect, so a non-null
                    // body is treated as success.
                    mCallback.onSuccess(model);
                }
            } else {
                //정상응답이지만 파싱되서 T로 나왔으나 null인 상태임 이거나 에러임
                try {
                    // The surrounding try keeps a failure while collecting log data from skipping
                    // the onFailed call below, so the caller is always told about a null body.
                    String calledurl = call.request().url().toString();
                    String request_json = UnsafeOkHttpClient.bodyToString(call.request());
                    String body = response.errorBody().string();
                    ApiLoggerManager.saveLog(calledurl, request_json, body);
                    ErrorController.showMessage("#[PNSCALLBACK] url: " + calledurl);
                    ErrorController.showMessage("#[PNSCALLBACK] request param : " + request_json);
                    ErrorController.showMessage("#[PNSCALLBACK] ERROR BODY : " + body);

                } catch (Exception e) {
                    ErrorController.showError(e);
                }
                mCallback.onFailed("서버로 부터 재대로된 응답을 받지 못했습니다.");
            }
        } catch (Exception e) {
            // Exceptions thrown by the callback's own onSuccess are caught here too, so onFailed
            // can follow an onSuccess that threw.
            ErrorController.showError(e);
            mCallback.onFailed("Exception during processing network.");
        }
    }
}
