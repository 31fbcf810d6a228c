/*
 * Backs the one-to-one inquiry screens by sending a new inquiry (title and body) with the A122
 * request and loading the signed-in user's inquiries with the A123 request. Both requests use the
 * user id read from MyInfoDb, and their results reach the caller asynchronously. Loaded rows are
 * kept in one backing list that is published through listLive, and onExtend toggles a row's
 * expanded flag and republishes that same list. After a successful write, the callback stored by
 * setCallback runs. getAdapter builds the view-pager adapter with a callback that refreshes that
 * adapter's list.
 */
package mars.nomad.com.m38_parallaxmore.OneToOne.MVVM;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.POneToOneList;
import mars.nomad.com.m30_parallaxcommon.Http.A122_OneToOneWriteResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A123_OneToOneListResponseModel;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m38_parallaxmore.OneToOne.Adapter.VpAdapterOneToOne;

public class OneToOneViewModel extends ViewModel {
    /**
     * Observers first receive an empty list when loadList starts, then the filled list when the
     * reply arrives.
     */
    MutableLiveData<List<POneToOneList>> listLive = new MutableLiveData<>();
    /**
     * This backing list is the same instance that is posted after a load and after each toggle, so
     * observers get the same reference with changed contents.
     */
    List<POneToOneList> list = new ArrayList<>();
    private VpAdapterOneToOne mVpAdapter;
    private IOneToOneCallback mCallback;

    public void setCallback(IOneToOneCallback callback) {
        mCallback = callback;
    }

    /**
     * Implementing Parcelable lets instances be placed where a Parcelable is required.
     * describeContents returns 0 because no file descriptors are carried.
     */
    public static abstract class IOneToOneCallback implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        public abstract void onWriteCallback();

        // Nothing is written; the callback only lives in the current process.
        @Override
        public void writeToParcel(Parcel parcel, int flags) {}
    }

    /**
     * The title is checked first, then the content, and the method stops at the first one that
     * StringChecker rejects. If both pass, A122 is enqueued. An exception thrown while building
     * the request goes to ErrorController, not to callback.
     */
    public void sendData(String title, String content, CommonCallback.SingleObjectCallback<Boolean> callback) {
        try {

            if (StringChecker.isStringNotNull(title) == false) {
                callback.onFailed("제목을 입력하세요.");
                return;
            }

            if (StringChecker.isStringNotNull(content) == false) {
                callback.onFailed("내용을 입력하세요.");
                return;
            }

            RetrofitSender2
                    .initAndGetBaseEndPoint(PApiModel.class)
                    .A122_OneToOneWrite("A122", MyInfoDb.getInstance().getMe().getUsr_seq(), title, content)
                    .enqueue(
                            new NSCallback<>(
                                    new NSCallback.SingleObjectCallback<A122_OneToOneWriteResponseModel>() {
                                        @Override
                                        public void onSuccess(A122_OneToOneWriteResponseModel model) {

                                            // The stored callback runs before callback.onSuccess,
                                            // so it reacts to the write before the caller does.
                                            if (mCallback != null)
                                                mCallback.onWriteCallback();

                                            callback.onSuccess(true);
                                        }

                                        @Override
                                        public void onFailed(String message) {

                                            callback.onFailed(message);
                                        }
                                    }
                            )
                    );
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public MutableLiveData<List<POneToOneList>> getListLive() {
        return listLive;
    }

    public void loadList(CommonCallback.SingleObjectCallback<Boolean> callback) {

        try {

            // Clearing the list and posting a separate empty copy blanks the screen at once while
            // the request is pending.
            list.clear();
            listLive.postValue(new ArrayList<POneToOneList>());

            RetrofitSender2
                    .initAndGetBaseEndPoint(PApiModel.class)
                    .A123_OneToOneList("A123", MyInfoDb.getInstance().getMe().getUsr_seq())
                    .enqueue(new NSCallback<>(new NSCallback.SingleObjectCallback<A123_OneToOneListResponseModel>() {
                        @Override
                        public void onSuccess(A123_OneToOneListResponseModel model) {
                            try {

                                // A null list from the server becomes an empty one. The load then
                                // still counts as a success, with no rows.
                                if (model.getList() == null)
                                    model.setList(new ArrayList<POneToOneList>());

                                // Replaces the list contents, so two loads still in flight
                                // leave only the results of the reply that arrives last.
                                list.clear();
                                list.addAll(model.getList());
                                listLive.postValue(list);

                                callback.onSuccess(true);

                            } catch (Exception e) {
                                // If this catch is reached, the caller's callback receives neither
                                // onSuccess nor onFailed.
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }
                    }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Each call builds a new adapter and overwrites mVpAdapter. The callback reads mVpAdapter only
     * when it fires, so it refreshes the most recently built adapter.
     */
    public VpAdapterOneToOne getAdapter(FragmentManager fragmentManager) {

        mVpAdapter = new VpAdapterOneToOne(fragmentManager, new IOneToOneCallback() {
            @Override
            public void onWriteCallback() {
                mVpAdapter.refreshList();
            }
        });

        return mVpAdapter;
    }

    public void onExtend(POneToOneList data) {
        try{
            // The flag is flipped in place and the list is reposted so observers redraw. The
            // change is visible through list only if data is one of its elements.
            data.setExtend(!data.isExtend());
            listLive.postValue(list);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
