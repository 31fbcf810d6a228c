/*
 * Address search screen: it queries a remote address service page by page and returns the chosen
 * entry to the caller. searchAddress(true) starts a new search from the input text, reached
 * through the search button or the keyboard search action. searchAddress(false) asks for the next
 * page once the list has scrolled to the bottom and come to rest. mPage, mKeyword and mCall carry
 * the paging state between calls: mKeyword fixes the search term for later pages, and mCall marks
 * the request in flight so that stale responses are dropped. The first page builds a new
 * AdapterAddressSelector and later pages append to it; tapping an item sets RESULT_OK with that
 * item under "JUSO" and finishes.
 */
package mars.nomad.com.m31_ParallaxInit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractTextWatcher;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.RealAddressDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.RealAddressResponseModel;
import mars.nomad.com.m30_parallaxcommon.RealAddressModel;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterAddressSelector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySearchAddress extends BaseActivity {

    private ImageButton imageButtonDelete, imageButtonClose;
    private RelativeLayout relativeLayoutSearch;
    private EditText editTextInput;
    private RecyclerView recyclerViewSearch;
    private TextView textViewNoResult;

    //Logic Var
    private int mPage = 1;
    /**
     * Set only when a first page is requested, so editing the input afterwards does not change
     * what later pages fetch.
     */
    private String mKeyword = "";
    /**
     * The request currently in flight, or null when none is; callbacks compare their own call
     * against it to ignore superseded responses.
     */
    private Call<String> mCall;
    /**
     * Null until the first successful response, then replaced by a fresh adapter on every new
     * first-page search.
     */
    private AdapterAddressSelector mAdapterSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        setStatusBarWrapper();
    }

    @Override
    protected void initView() {
        try {

            setContentView(R.layout.activity_search_address);
            imageButtonDelete = (ImageButton) findViewById(R.id.imageButtonDelete);
            relativeLayoutSearch = (RelativeLayout) findViewById(R.id.relativeLayoutSearch);
            recyclerViewSearch = (RecyclerView) findViewById(R.id.recyclerViewSearch);
            textViewNoResult = (TextView) findViewById(R.id.textViewNoResult);
            editTextInput = (EditText) findViewById(R.id.editTextInput);
            imageButtonClose = (ImageButton) findViewById(R.id.imageButtonClose);
            mContext = this;

            // The RecyclerView needs a layout manager before an adapter is set, or its items are
            // never laid out.
            recyclerViewSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {

            imageButtonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    finish();
                }
            }));


            editTextInput.addTextChangedListener(new AbstractTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The delete button is visible only while the input holds text; a null or
                    // empty sequence hides it.
                    if (s != null && s.length() > 0) {
                        imageButtonDelete.setVisibility(View.VISIBLE);
                    } else {
                        imageButtonDelete.setVisibility(View.GONE);
                    }
                }
            });


            imageButtonDelete.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Clearing the text fires the watcher above, which hides the delete button
                    // again.
                    editTextInput.setText("");
                }
            }));

            relativeLayoutSearch.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    searchAddress(true);
                }
            }));

            editTextInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // The keyboard search action reuses the button's click handler, so both
                        // paths end in searchAddress(true); returning true consumes the action.
                        relativeLayoutSearch.performClick();
                        return true;
                    }
                    return false;
                }
            });

            recyclerViewSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // canScrollVertically(1) is false once the last item is reached, and waiting
                    // for SCROLL_STATE_IDLE makes a single request when scrolling stops instead of
                    // one per scroll event.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        searchAddress(false);
                    }
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void searchAddress(final boolean firstPage) {
        try {
            // A later page reuses the saved term: after searching "A" and then typing "B" without
            // pressing search, scrolling still loads the next page of "A".
            final String keyword = firstPage ? editTextInput.getText().toString() : mKeyword;

            // An empty term returns before any state changes or a request is made.
            if (!StringChecker.isStringNotNull(keyword)) {
                return;
            }

            // A later page waits until the request already in flight has finished.
            if (!firstPage && mCall != null) {
                return;
            }

            // A first page is never blocked by a call in flight; it cancels that call below
            // instead.
            if (firstPage) {  //First page
                mPage = 1;
                mKeyword = keyword;
            } else {    //Second page ~
                // The counter advances before the request and is rolled back on failure, so if
                // page 3 fails mPage returns to 2 and the next scroll asks for page 3 again.
                mPage++;
            }

            // Requests page mPage with 10 results per page in JSON format, and the body is
            // returned as a raw String so it can be trimmed before parsing.
            final Call<String> addressSearch = RetrofitSender2.initAndGetBaseEndPointRealAddress(RealAddressModel.class).getRealAddress("YOUR_ADDRESS_API_KEY", mPage, 10, keyword, "json");
            // Only a first-page search reaches this with a call still pending, because later pages
            // returned early above; the older search is cancelled.
            if (mCall != null) {
                mCall.cancel();
            }
            mCall = addressSearch;
            addressSearch.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Compared by identity: if a newer search replaced mCall, this response
                    // belongs to an abandoned search and is ignored.
                    if (addressSearch != mCall) {
                        return;
                    }
                    // Clearing mCall lets the next scroll request the following page.
                    mCall = null;
                    try {
                        // Removes a '(' and ')' pair wrapping the whole body, if present, before
                        // Gson parses the rest.
                        String res = response.body().trim();
                        if (res.startsWith("(") && res.endsWith(")")) {
                            res = res.substring(1, res.length() - 1);
                        }
                        ErrorController.showMessage(res);
                        RealAddressResponseModel resModel = new Gson().fromJson(res, RealAddressResponseModel.class);

                        if (resModel != null) {
                            if (resModel.getResults() != null) {
                                ErrorController.showMessage(resModel.getResults().toString());
                                // Results are appended only for a later page with an existing
                                // adapter; otherwise a new adapter replaces the list and discards
                                // earlier results.
                                if (!firstPage && mAdapterSearch != null) {
                                    mAdapterSearch.addAll(resModel.getResults().getJuso());
                                } else {
                                    mAdapterSearch = new AdapterAddressSelector(getContext(), resModel.getResults().getJuso(), new RecyclerViewClickListener<RealAddressDataModel>() {
                                        @Override
                                        public void onItemClick(RealAddressDataModel data) {
                                            try {
                                                Intent intent = new Intent();
                                                // putExtra accepts the item only because
                                                // RealAddressDataModel is Serializable or
                                                // Parcelable; the caller reads it back under the
                                                // same "JUSO" key.
                                                intent.putExtra("JUSO", data);
                                                ActivitySearchAddress.this.setResult(Activity.RESULT_OK, intent);
                                                finish();
                                            } catch (Exception e) {
                                                ErrorController.showError(e);
                                            }
                                        }
                                    });
                                    recyclerViewSearch.setAdapter(mAdapterSearch);
                                }

                                // After an append with no new items the earlier items still count,
                                // so the list stays visible; the no-result text shows only when
                                // the adapter is empty.
                                if (mAdapterSearch != null && mAdapterSearch.getData() != null && mAdapterSearch.getItemCount() > 0) {
                                    recyclerViewSearch.setVisibility(View.VISIBLE);
                                    textViewNoResult.setVisibility(View.GONE);
                                } else {
                                    recyclerViewSearch.setVisibility(View.GONE);
                                    textViewNoResult.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Missing results are only logged; the list on screen and mPage
                                // stay as they were.
                                ErrorController.showMessage("ADDRESS - res.getResults() is null");
                            }
                        } else {
                            ErrorController.showMessage("500");
                        }
                    } catch (Exception e) {
                        // Any exception while handling the body, including a null body failing at
                        // trim, lands here, and a later page's counter is rolled back.
                        if (!firstPage) {
                            mPage--;
                        }
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Retrofit reports a cancelled call through onFailure; by then mCall already
                    // points to the newer call, so this check drops it without rolling back mPage.
                    if (addressSearch != mCall) {
                        return;
                    }
                    mCall = null;
                    if (!firstPage) {
                        mPage--;
                    }
                    ErrorController.showError(t);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or enqueuing the request are caught here; mPage may
            // already have been advanced at that point.
            ErrorController.showError(e);
        }
    }
}
