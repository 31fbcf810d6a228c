/*
 * Shows lecture books in a DiscreteScrollView, with an image in their place when there are none or
 * the load fails. onCreateView binds the views and an activity-scoped StudyStatusViewModel, then
 * asks the view model for the list. Each successful load builds a fresh AdapterMyPageLecture and
 * sets the empty image from its item count.
 */
package mars.nomad.com.m35_ParallaxMyPage.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.MyLectureBook;
import mars.nomad.com.m30_parallaxcommon.Util.TransitionRecyclerViewClickListener;
import mars.nomad.com.m35_ParallaxMyPage.Adapter.AdapterMyPageLecture;
import mars.nomad.com.m35_ParallaxMyPage.Fragment.MVVM.StudyStatusViewModel;
import mars.nomad.com.m35_ParallaxMyPage.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentStudyStatus#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentStudyStatus extends BaseMyPageFragment {
    private ImageView imageViewNoContents;
    private DiscreteScrollView discreteScrollView;

    private StudyStatusViewModel mViewModel;
    private AdapterMyPageLecture mAdapterLecture;

    public FragmentStudyStatus() {
        // Required empty public constructor
    }

    public static FragmentStudyStatus newInstance() {
        FragmentStudyStatus fragment = new FragmentStudyStatus();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_study_status, container, false);
        initView(view);
        setEvent();
        // loadData uses mViewModel and the views that initView assigns, so it must come after
        // initView. It runs on every view creation.
        loadData();
        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            discreteScrollView = view.findViewById(R.id.discreteScrollView);
            imageViewNoContents = view.findViewById(R.id.imageViewNoContents);

            // Scoped to the hosting activity, so other fragments of the same activity that request
            // StudyStatusViewModel share this instance and its state.
            mViewModel = ViewModelProviders.of(getActivity()).get(StudyStatusViewModel.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void loadData() {
        try {
            mViewModel.loadData(new CommonCallback.SingleObjectCallback<List<MyLectureBook>>() {
                @Override
                public void onSuccess(List<MyLectureBook> list) {
                    // Each successful load replaces any earlier adapter with a new one instead of
                    // updating the existing adapter.
                    mAdapterLecture = new AdapterMyPageLecture(getActivity(), list, new TransitionRecyclerViewClickListener<MyLectureBook>() {
                        @Override
                        public void onClickItem(MyLectureBook item, ActivityOptionsCompat options) {
                        }
                    });
                    discreteScrollView.setAdapter(mAdapterLecture);

                    // The image shows when the adapter has no items. For example, an empty list
                    // gives a count of 0 and VISIBLE, while one or more items give GONE.
                    if(discreteScrollView == null || discreteScrollView.getAdapter() == null || !(discreteScrollView.getAdapter().getItemCount() > 0)){
                        imageViewNoContents.setVisibility(View.VISIBLE);
                    }
                    else{
                        imageViewNoContents.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // On failure the scroll view is left as it was, the empty image is shown and
                    // the message is shown as a toast.
                    imageViewNoContents.setVisibility(View.VISIBLE);
                    ErrorController.showToast(getContext(), message);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
