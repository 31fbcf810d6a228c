package mars.nomad.com.m0_http;

import mars.nomad.com.m0_http.Logger.HttpErrorController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands any non-null body to onSuccess without looking at result codes;
 * a null body (error status or unparsable reply) and a failed call go to onFailed.
 */
public class NSCallback<T> implements Callback<T> {

    protected SingleObjectCallback<T> mCallback;

    public NSCallback(SingleObjectCallback<T> callback) {
        this.mCallback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T model = response.body();
            if (model != null) {
                mCallback.onSuccess(model);
            } else {
                HttpErrorController.showMessage("#[NSCALLBACK] code : " + response.code() + ", url : " + call.request().url());
                mCallback.onFailed("서버로 부터 재대로된 응답을 받지 못했습니다.");
            }
        } catch (Exception e) {
            HttpErrorController.showError(e);
            mCallback.onFailed("Exception during processing network.");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        HttpErrorController.showError(t);
        mCallback.onFailed("[0] 통신에 실패했습니다.");
    }

    public interface SingleObjectCallback<T> {
        void onSuccess(T result);

        void onFailed(String fail);
    }
}
