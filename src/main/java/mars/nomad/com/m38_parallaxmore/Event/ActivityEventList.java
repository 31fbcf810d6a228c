/*
 * Lists events under two tabs, ongoing and ended, backed by EventListViewModel. loadData asks the
 * view model to fetch the events, then fills the list for whichever tab the view model reports as
 * current. The tab frames and a swipe refresh re-run the matching steps. Each tab load rebuilds
 * the adapter from the list the view model returns and toggles an empty-state text. Ongoing items
 * open the detail screen by event_seq, while ended items only show a notice.
 */
package mars.nomad.com.m38_parallaxmore.Event;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.Event.PEventDataModel;
import mars.nomad.com.m38_parallaxmore.Event.Adapter.AdapterEventList;
import mars.nomad.com.m38_parallaxmore.Event.mvvm.EventListViewModel;
import mars.nomad.com.m38_parallaxmore.R;

public class ActivityEventList extends BaseActivity {

    private ImageButton imageButtonBack;

    private FrameLayout frameLayoutIng;
    private FrameLayout frameLayoutEd;
    private TextView textViewNoContents;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerViewEvent;
    private AdapterEventList mAdapterEventList;

    /**
     * Supplies the event lists and the current tab index that loadData uses.
     */
    private EventListViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        setEvent();

        setStatusBarWrapper();

        loadData();
    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_event_list);

            imageButtonBack = findViewById(R.id.imageButtonBack);

            frameLayoutIng = findViewById(R.id.frameLayoutIng);
            frameLayoutEd = findViewById(R.id.frameLayoutEd);
            textViewNoContents = findViewById(R.id.textViewNoContents);

            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
            recyclerViewEvent = findViewById(R.id.recyclerViewEvent);

            mContext = this;
            mViewModel = ViewModelProviders.of(this).get(EventListViewModel.class);

            // The layout manager is set once here, while the adapter is replaced on every tab
            // load.
            recyclerViewEvent.setLayoutManager(new LinearLayoutManager(getContext()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    finish();
                }
            }));

            // Tapping a tab frame calls loadIng or loadEd directly. Only onCreate and the swipe
            // refresh go through loadData.
            frameLayoutIng.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    loadIng();
                }
            }));

            frameLayoutEd.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    loadEd();
                }
            }));

            // Pulling to refresh re-runs the whole load, which redraws the current tab and clears
            // the refresh spinner on success.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData();
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadData() {
        try {
            startLoading();
            // The result object is not used. On success, the list for the current tab is drawn
            // from the view model.
            mViewModel.loadData(new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object result) {
                    try {

                        // Tab index 0 selects the ongoing list, and any other value selects the
                        // ended list.
                        if (mViewModel.getCurrentTab() == 0) loadIng();
                        else loadEd();

                        stopLoading();

                        // setRefreshing(false) also runs after the first load from onCreate, when
                        // no spinner is showing.
                        swipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                }

                @Override
                public void onFailed(String error) {
                    stopLoading();

                    // A load error closes the screen once its dialog is confirmed, unlike a tab
                    // load error, which leaves the screen open.
                    showSimpleAlertDialog(error, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    private void loadIng() {
        try {

            // The tab highlight moves before the list arrives, so the selected frame changes even
            // if the view model reports a failure.
            frameLayoutIng.setSelected(true);
            frameLayoutEd.setSelected(false);

            mViewModel.loadIng(new CommonCallback.ListCallback<PEventDataModel>() {
                @Override
                public void onSuccess(List<PEventDataModel> result) {
                    try {
                        // A new adapter is built on every load, with the flag true for ongoing
                        // events. A click opens the event detail screen for the event's event_seq.
                        mAdapterEventList = new AdapterEventList(getContext(), result, true, new RecyclerViewClickListener<PEventDataModel>() {
                            @Override
                            public void onItemClick(PEventDataModel data) {
                                ActivityManagerParallax.goActivityEventDetail(getActivity(), data.getEvent_seq());
                            }
                        });
                        recyclerViewEvent.setAdapter(mAdapterEventList);
                        // The empty-state text shows for a null or empty list, and the adapter is
                        // still set with that list.
                        textViewNoContents.setVisibility(result == null || result.isEmpty() ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String error) {
                    showSimpleAlertDialog(error);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadEd() {
        try {

            frameLayoutIng.setSelected(false);
            frameLayoutEd.setSelected(true);
            mViewModel.loadEd(new CommonCallback.ListCallback<PEventDataModel>() {
                @Override
                public void onSuccess(List<PEventDataModel> result) {
                    try {
                        // Works the same as loadIng but passes the flag false, and a click only
                        // tells the user the event has ended instead of opening it.
                        mAdapterEventList = new AdapterEventList(getContext(), result, false, new RecyclerViewClickListener<PEventDataModel>() {
                            @Override
                            public void onItemClick(PEventDataModel data) {
                                showSimpleAlertDialog("종료된 이벤트 입니다.");
                            }
                        });
                        recyclerViewEvent.setAdapter(mAdapterEventList);
                        textViewNoContents.setVisibility(result == null || result.isEmpty() ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String error) {
                    // A tab load error is shown in a dialog without closing the activity.
                    showSimpleAlertDialog(error);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
