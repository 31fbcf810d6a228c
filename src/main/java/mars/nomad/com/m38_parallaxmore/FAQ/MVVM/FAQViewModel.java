/*
 * Holds the FAQ categories and the FAQ list for one screen. loadFAQType fetches categories with
 * the A120 call and puts an entry with an empty code at the front. loadList fetches entries with
 * the A121 call, filtered by the code of selectType. It publishes them through listLive, and a
 * request counter drops responses from superseded calls. onExtend toggles one entry and
 * republishes the same list so the rows rebind.
 */
package mars.nomad.com.m38_parallaxmore.FAQ.MVVM;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFAQ;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFAQType;
import mars.nomad.com.m30_parallaxcommon.Http.A120_FAQTypeResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A121_FAQListResponseModel;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

public class FAQViewModel extends ViewModel{

    /**
     * Replaced wholesale on each A120 success, so a caller that kept an earlier reference from
     * getFaqTypeList will not see the new list.
     */
    List<PFAQType> faqTypeList = new ArrayList<>();


    MutableLiveData<List<PFAQ>> listLive = new MutableLiveData<>();
    /**
     * The single backing list; it is posted by reference, so observers receive this same instance
     * even after loadList or onExtend mutate it.
     */
    List<PFAQ> list = new ArrayList<>();

    private int listRequestId = 0;


    /**
     * The default filter has an empty code, matching the entry prepended in loadFAQType;
     * setSelectType alone does not reload, so call loadList after it.
     */
    PFAQType selectType = new PFAQType("", "전체보기");

    public void setSelectType(PFAQType selectType) {
        this.selectType = selectType;
    }

    public FAQViewModel() {

    }

    public MutableLiveData<List<PFAQ>> getListLive() {
        return listLive;
    }

    public List<PFAQType> getFaqTypeList() {
        return faqTypeList;
    }

    public void loadFAQType(final CommonCallback.SingleObjectCallback<Boolean> callback){
        try {
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .A120_getFAQTypeList("A120")
                    .enqueue(new NSCallback<A120_FAQTypeResponseModel>(new NSCallback.SingleObjectCallback<A120_FAQTypeResponseModel>() {
                        @Override
                        public void onSuccess(A120_FAQTypeResponseModel data) {
                            faqTypeList = data.getList();

                            // add(0, ...) requires the list returned by the response to be
                            // non-null and mutable.
                            faqTypeList.add(0, new PFAQType("", "전체보기"));

                            callback.onSuccess(true);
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

    public void loadList(final CommonCallback.SingleObjectCallback<Boolean> callback) {
        try {
            // The list is emptied and an empty copy posted right away, so the screen clears while
            // the request is in flight.
            list.clear();;
            listLive.postValue(new ArrayList<PFAQ>());
            // Example: two quick calls get ids 1 and 2; if response 1 arrives after the second
            // call, 1 != 2 and its data is skipped, leaving only response 2 to fill the list.
            final int requestId = ++listRequestId;

            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .A121_getFAQList("A121", selectType.getCd())
                    .enqueue(new NSCallback<A121_FAQListResponseModel>(new NSCallback.SingleObjectCallback<A121_FAQListResponseModel>() {
                        @Override
                        public void onSuccess(A121_FAQListResponseModel data) {
                            if (requestId == listRequestId) {
                                list.addAll(data.getList()) ;
                                listLive.postValue(list);
                            }
                            // The caller's callback still fires for a skipped, stale response, so
                            // it cannot tell whether the list changed.
                            callback.onSuccess(true);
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


    public void onExtend(PFAQ item) {
        try {
            // Each item toggles independently, so several entries can be open at once; posting the
            // same list instance is what prompts observers to rebind.
            item.setExtend(!item.isExtend());
            listLive.postValue(list);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
