/*
 * Shows the lecture books from the activity-scoped MainViewModel in a DiscreteScrollView, with an
 * empty-state image view taken from the layout. onCreateView inflates the layout, then initView
 * finds the views and gets the view model, setEvent attaches a scroll listener and loadList
 * requests the list. They run in that order because each step uses what the one before it set. The
 * adapter is created once, from the first list the view model delivers, and attached to the scroll
 * view if not already attached.
 */
package mars.nomad.com.m34_ParallaxLecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.BaseMainFragment;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.Util.TransitionRecyclerViewClickListener;
import mars.nomad.com.m30_parallaxcommon.mvvm.MainViewModel;
import mars.nomad.com.m34_ParallaxLecture.Adapter.AdapterLectureMain;

public class FragmentLectureMain extends BaseMainFragment {

    private MainViewModel mViewModel;

    private DiscreteScrollView discreteScrollView;
    private AdapterLectureMain mAdapter;

    private ImageView imageViewNoContents;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each call inflates a new view and reloads the list, but an adapter created by an earlier
        // call is kept because mAdapter is a field.
        View view1 = inflater.inflate(R.layout.fragment_lecture_main, container, false);
        initView(view1);
        setEvent();
        loadList();
        return view1;
    }

    @Override
    public void refreshUI() {

    }

    @Override
    protected void initView(View view) {
        try{
            imageViewNoContents = view.findViewById(R.id.imageViewNoContents);

            discreteScrollView = view.findViewById(R.id.discreteScrollView);

            // Scoped to the activity, so this fragment shares one MainViewModel instance with
            // anything else in the same activity that asks for it.
            mViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);

        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // Only onScrollStart has a body, and it leaves isAnimation false when it returns.
            discreteScrollView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<AdapterLectureMain.AdapterLectureMainViewHolder>() {
                @Override
                public void onScrollStart(@NonNull AdapterLectureMain.AdapterLectureMainViewHolder currentItemHolder, int adapterPosition) {
                    try {
                        if (!isAnimation) {
                            isAnimation = true;
                            isAnimation = false;
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onScroll(float position, int currentIndex, int newIndex, @Nullable AdapterLectureMain.AdapterLectureMainViewHolder currentHolder, @Nullable AdapterLectureMain.AdapterLectureMainViewHolder newCurrent) {

                }

                @Override
                public void onScrollEnd(@NonNull AdapterLectureMain.AdapterLectureMainViewHolder currentItemHolder, int adapterPosition) {
                }

            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadList(){
        try{
            mViewModel.loadLectureList(new CommonCallback.ListCallback<LectureBook>() {
                @Override
                public void onSuccess(List<LectureBook> list) {
                    try{
                        // Only the first successful load builds the adapter; a later success keeps
                        // the existing adapter and the list it was built with.
                        if(mAdapter == null) {
                            mAdapter = new AdapterLectureMain(getActivity(), list, new TransitionRecyclerViewClickListener<LectureBook>() {
                                @Override
                                public void onClickItem(LectureBook lectureBook, ActivityOptionsCompat transitionActivityOptions) {

                                }
                            });
                        }
                        // The identity check skips setAdapter when this adapter is already
                        // attached, so a reload does not reset the scroll view.
                        if (discreteScrollView.getAdapter() != mAdapter) {
                            discreteScrollView.setAdapter(mAdapter);
                        }
                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // Failures show only a toast, and the scroll view keeps whatever adapter it
                    // had, or none.
                    ErrorController.showToast(getContext(), message);
                }
            });
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    private boolean isAnimation = false;

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
