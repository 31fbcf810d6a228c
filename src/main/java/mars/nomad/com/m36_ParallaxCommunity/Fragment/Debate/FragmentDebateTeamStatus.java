/*
 * Shows where a debate stands: a count and a percentage for each team, two image bars sized by
 * layout weight, a status icon, and a list of best opinions. onCreateView binds the views and gets
 * the activity-scoped DebateDetailViewModel. It then wires the more button, subscribes to the view
 * model's best-list LiveData and asks the view model for stats through a callback. Stats and list
 * arrive by separate paths: the stats callback writes straight into the views, while each LiveData
 * emission rebuilds the list adapter. reloadScreen repeats the stats request, and reloadItem
 * patches one opinion in the adapter currently shown.
 */
package mars.nomad.com.m36_ParallaxCommunity.Fragment.Debate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate.AdapterDebateBestSuggestion;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Debate.AdapterDebatePager;
import mars.nomad.com.m36_ParallaxCommunity.Callback.DebateListClickCallbackImpl;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Debate.DebateDetailViewModel;

public class FragmentDebateTeamStatus extends BaseDebateFragment {

    private TextView textViewTeamA;
    private TextView textViewTeamB;
    private ImageView imageViewTeamA;
    private ImageView imageViewTeamB;
    private ImageButton imageButtonMore;
    private RecyclerView recyclerViewBestSuggestions;
    private AdapterDebateBestSuggestion mAdapterBest;
    private TextView textViewPercentageA;
    private TextView textViewPercentageB;
    private ImageView imageViewTalkStatus;
    private TextView textViewNoContents;

    /**
     * Stores the pager callback as a Parcelable under the "callback" key of the arguments. If
     * packing fails, the error is reported and the fragment is still returned, only without
     * arguments.
     */
    public static FragmentDebateTeamStatus newInstance(AdapterDebatePager.ADebatePagerCallback callback) {
        FragmentDebateTeamStatus myFragment = new FragmentDebateTeamStatus();
        try {
            Bundle args = new Bundle();
            args.putParcelable("callback", callback);

            myFragment.setArguments(args);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return myFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_debate_current_status, container, false);

        // The order matters: initView is where mViewModel is obtained, and setEvent, setLiveData
        // and loadList all use it.
        initView(v);
        setEvent();
        setLiveData();
        loadList();

        return v;
    }

    @Override
    protected void initView(View v) {
        try {
            imageViewTeamA = v.findViewById(R.id.imageViewTeamA);
            imageViewTeamB = v.findViewById(R.id.imageViewTeamB);
            textViewTeamA = v.findViewById(R.id.textViewTeamA);
            textViewTeamB = v.findViewById(R.id.textViewTeamB);
            imageButtonMore = v.findViewById(R.id.imageButtonMore);
            recyclerViewBestSuggestions = v.findViewById(R.id.recyclerViewBestSuggestions);
            textViewNoContents = v.findViewById(R.id.textViewNoContents);
            textViewPercentageA = v.findViewById(R.id.textViewPercentageA);
            textViewPercentageB = v.findViewById(R.id.textViewPercentageB);
            imageViewTalkStatus = v.findViewById(R.id.imageViewTalkStatus);

            recyclerViewBestSuggestions.setLayoutManager(new LinearLayoutManager(getContext()));

            // Scoping the view model to the hosting activity means this fragment shares one
            // DebateDetailViewModel, with its list item, team selection and best list, with every
            // other fragment of that activity that asks for it the same way.
            mViewModel = ViewModelProviders.of(getActivity()).get(DebateDetailViewModel.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonMore.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Once the debate has ended, the more button does nothing. Otherwise it opens
                    // the best-opinion screen for the current list item and team selection, with
                    // the view model's comment target.
                    if (mViewModel.isEnded()) return;

                    ActivityManagerParallax.goActivityDebateBest(getActivity(), null, mViewModel.getListItem(), mViewModel.getTeamSelection(), mViewModel.getCommentTarget(), null);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadList() {
        try {

            // Stats come back through this callback rather than LiveData. Each call to loadList,
            // at creation and from reloadScreen, rewrites the labels, percentages, bar weights and
            // status icon from scratch.
            mViewModel.loadCurrentStats(new DebateDetailViewModel.IDebateDetailTeamStatusCallback() {
                @Override
                public void onLoadTeamStatus(String teamA, String teamB, int weightTeamA, int weightTeamB, String percentageA, String percentageB) {
                    try {
                        // The counts arrive as strings and get a fixed suffix appended; the
                        // percentages are shown as given.
                        textViewTeamA.setText(teamA + "회");
                        textViewTeamB.setText(teamB + "회");

                        textViewPercentageA.setText(percentageA);
                        textViewPercentageB.setText(percentageB);

                        // The cast requires both image views to sit directly in a LinearLayout.
                        // Weights split the free space in proportion, so weights 3 and 1 give team
                        // A three quarters and team B one quarter. The params are set back with
                        // setLayoutParams so the new weight causes a relayout.
                        LinearLayout.LayoutParams layoutParamsTeamA = (LinearLayout.LayoutParams) imageViewTeamA.getLayoutParams();
                        layoutParamsTeamA.weight = weightTeamA;
                        imageViewTeamA.setLayoutParams(layoutParamsTeamA);

                        LinearLayout.LayoutParams layoutParamsTeamB = (LinearLayout.LayoutParams) imageViewTeamB.getLayoutParams();
                        layoutParamsTeamB.weight = weightTeamB;
                        imageViewTeamB.setLayoutParams(layoutParamsTeamB);

                        // The status icon is marked selected when the view model reports the
                        // debate as ended, and unselected otherwise.
                        imageViewTalkStatus.setSelected(mViewModel.isEnded());
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onLoadBestOpinionList(List<DebateOpinionDataModel> bestOpinionList) {

                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setLiveData() {
        try {
            // The fragment's view is the lifecycle owner, so this observer is removed when the
            // view is destroyed.
            mViewModel.getBestList().observe(getViewLifecycleOwner(), new Observer<List<DebateOpinionDataModel>>() {
                @Override
                public void onChanged(List<DebateOpinionDataModel> list) {
                    try {
                        if (recyclerViewBestSuggestions != null) {
                            // Each emission builds a fresh adapter around the new list and
                            // replaces mAdapterBest, so reloadItem patches the adapter currently
                            // shown. Row clicks go through DebateListClickCallbackImpl, which
                            // calls back into the three methods below.
                            mAdapterBest = new AdapterDebateBestSuggestion(getContext(), list, new DebateListClickCallbackImpl(getActivity(), mViewModel, mCallback, new DebateListClickCallbackImpl.IUpdateListCallback() {
                                @Override
                                public void onUpdateOtherScreen(DebateOpinionDataModel opinionDataModel) {
                                    // A change that affects another page is passed to the pager
                                    // callback with the fixed index 1 and the changed opinion.
                                    mCallback.onReloadScreen(1, opinionDataModel);
                                }

                                @Override
                                public void onUpdateList(DebateOpinionDataModel opinionDataModel, boolean reload) {
                                    try {
                                        // mAdapterBest is read when this fires, so it updates the
                                        // latest adapter, which may not be the one this callback
                                        // was created with.
                                        mAdapterBest.update(opinionDataModel);
                                    } catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }

                                @Override
                                public void onStartWriteComment(DebateOpinionDataModel opinionDataModel) {
                                    // Same ended guard as the more button, but the tapped opinion
                                    // becomes the comment target instead of the view model's.
                                    if (mViewModel.isEnded()) return;

                                    ActivityManagerParallax.goActivityDebateBest(getActivity(), null, mViewModel.getListItem(), mViewModel.getTeamSelection(), opinionDataModel, null);
                                }
                            }));
                            recyclerViewBestSuggestions.setAdapter(mAdapterBest);

                            // After swapping the adapter, passes the recycler, the no-contents
                            // text view and 0 to the base class helper.
                            changeRecyclerViewDefault(recyclerViewBestSuggestions, textViewNoContents, 0);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void reloadScreen() {
        try {
            // Re-requests only the stats; the best list refreshes only when the view model's
            // LiveData emits.
            loadList();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void reloadItem(final DebateOpinionDataModel opinionDataModel) {
        try {
            // The adapter exists only after the first LiveData emission, so an item reload that
            // comes earlier is dropped.
            if (mAdapterBest != null) {
                mAdapterBest.update(opinionDataModel);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }
}
