/*
 * Shows lecture books in a snapping carousel with an "n / total" counter, and opens a detail
 * screen or a lecture movie from an item. onCreateView finds the views, takes the activity-scoped
 * MainViewModel, attaches the scroll listener and registers the book-list observer. onResume asks
 * the view model to load, and each emitted list is merged into one lazily created list adapter
 * while the empty image and counter are updated. A study click chains a chapter lookup, a network
 * check and content loading, hiding the loading indicator and alerting on failure. mCntVal, shared
 * by the scroll listener and the observer, keeps the counter across refreshes.
 */
package mars.nomad.com.m34_ParallaxLecture;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseMainFragment;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralListAdapter;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralViewHolder;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureChapter2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureWrapper;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m30_parallaxcommon.mvvm.MainViewModel;
import mars.nomad.com.m34_ParallaxLecture.Adapter.AdapterLectureMain2;
import mars.nomad.com.m34_ParallaxLecture.Adapter.ClickListener.LectureMain2ClickListener;

public class FragmentLectureMain3 extends BaseMainFragment {

    private NsGeneralListAdapter<LectureBook> mAdapter;

    private TextView textViewCnt, textViewMax;
    private LinearLayout linearLayoutCnt;
    private DiscreteScrollView discreteScrollView;

    private ImageView imageViewNoContents;

    /**
     * Re-entry guard around shrinkLayoutSize. It is set and cleared within the same call, so it
     * only skips a nested onScrollStart raised while the shrink runs.
     */
    private boolean isAnimation = false;
    /**
     * One-based position shown in the counter: adapter position 0 shows "1", and position 4 shows
     * "5". The observer re-displays this value when a new list arrives.
     */
    private int mCntVal = 1;

    private MainViewModel mViewModel;

    @Override
    public void refreshUI() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lecture_main3, container, false);

        // Order matters: initView must find the views and the view model before setEvent and
        // setLiveData use them.
        initView(view);
        setEvent();
        setTransitionSetting();
        setLiveData();

        return view;
    }

    @Override
    protected void initView(View view) {

        try {
            discreteScrollView = view.findViewById(R.id.discreteScrollView);
            imageViewNoContents = view.findViewById(R.id.imageViewNoContents);

            linearLayoutCnt = view.findViewById(R.id.linearLayoutCnt);
            textViewCnt = view.findViewById(R.id.textViewCnt);
            textViewMax = view.findViewById(R.id.textViewMax);

            // Scoped to the host activity, so any fragment of that activity asking for
            // MainViewModel gets this same instance and its book list.
            mViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {

        try {
            discreteScrollView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<NsGeneralViewHolder<LectureBook>>() {
                @Override
                public void onScrollStart(@NonNull NsGeneralViewHolder<LectureBook> currentItemHolder, int adapterPosition) {
                    try {
                        if(!isAnimation) {
                            isAnimation = true;

                            ((AdapterLectureMain2) currentItemHolder.itemView).shrinkLayoutSize(adapterPosition);

                            isAnimation = false;
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onScrollEnd(@NonNull NsGeneralViewHolder<LectureBook> currentItemHolder, int adapterPosition) {
                    try {

                        // On settle the counter is fixed to the resting item, so ending on adapter
                        // position 2 shows "3".
                        mCntVal = adapterPosition + 1;
                        textViewCnt.setText(mCntVal + "");

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable NsGeneralViewHolder<LectureBook> currentHolder, @Nullable NsGeneralViewHolder<LectureBook> newHolder) {

                    try {
                        // During a swipe the counter already shows the target item, so moving from
                        // position 2 toward 3 displays "4" before the scroll ends.
                        mCntVal = newPosition + 1;
                        textViewCnt.setText(mCntVal + "");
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
    public void onResume() {
        super.onResume();

        // Loading runs on every resume, not only at creation, so the list is requested again when
        // the user returns from a detail or movie screen.
        loadList();
    }

    private void setLiveData() {
        try {

            // With the fragment as lifecycle owner, updates are delivered only while it is at
            // least started, and the observer is removed when it is destroyed.
            mViewModel.getBookListLiveData().observe(this, new Observer<List<LectureBook>>() {
                @Override
                public void onChanged(List<LectureBook> list) {

                    try {

                        // The adapter is built once, starting from an empty list, and then reused;
                        // later emissions go only through submitList and the item callback below.
                        if(mAdapter == null) {
                            mAdapter = new NsGeneralListAdapter<>(
                                    getActivity(),
                                    new AdapterLectureMain2(getActivity()),
                                    new ArrayList<>(),
                                    new LectureMain2ClickListener() {
                                        @Override
                                        public void onClickItem(LectureBook data, ActivityOptionsCompat options) {
                                            try {
                                                // Passes the clicked book and the transition options
                                                // from the item on to the detail screen.
                                                ActivityManagerParallax.goActivityLectureDetail(getActivity(), getFragment(), data, options);
                                            } catch (Exception e) {
                                                ErrorController.showError(e);
                                            }
                                        }

                                        @Override
                                        public void onUpdateAdapter(LectureBook bookInfo, int position) {
                                            try {
                                                // Rebinds only the item at this position after the
                                                // item reports a change to its book.
                                                mAdapter.notifyItemChanged(position);
                                            } catch (Exception e) {
                                                ErrorController.showError(e);
                                            }
                                        }

                                        @Override
                                        public void onClickStudy(LectureBook bookInfo, LectureVolume2 volumeInfo) {

                                            try {
                                                // The loading indicator goes on before the chapter
                                                // lookup. On success, goToStudy takes over and turns
                                                // it off in its own callbacks; on failure, it is
                                                // turned off here.
                                                getMainViewItem().getCallback().onLoading(true);

                                                mViewModel.findChapter(bookInfo, volumeInfo, new CommonCallback.DoubleObjectCallback<LectureChapter2, Integer>() {
                                                    @Override
                                                    public void onSuccess(LectureChapter2 chapterInfo, Integer lectureType) {

                                                        try {
                                                            goToStudy(volumeInfo, chapterInfo, lectureType, false);
                                                        } catch (Exception e) {
                                                            ErrorController.showError(e);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailed(String errMsg) {
                                                        // A failed chapter lookup hides the indicator it
                                                        // turned on and shows the message in an alert.
                                                        getMainViewItem().getCallback().onLoading(false);
                                                        showSimpleAlertDialog(errMsg);
                                                    }
                                                });

                                            } catch (Exception e) {
                                                ErrorController.showError(e);
                                            }
                                        }
                                    },  new DiffUtil.ItemCallback<LectureBook>() {
                                        @Override
                                        public boolean areItemsTheSame(@NonNull LectureBook left, @NonNull LectureBook right) {

                                            ErrorController.showMessage("(areItemsTheSame) left : " + left.getBook_seq() + ", right : " + right.getBook_seq());
                                            // Items are matched by book_seq ignoring case, so
                                            // "B01" and "b01" count as the same book; content
                                            // changes are detected by equals below.
                                            return left.getBook_seq().equalsIgnoreCase(right.getBook_seq());
                                        }

                                        @Override
                                        public boolean areContentsTheSame(@NonNull LectureBook left, @NonNull LectureBook right) {

                                            // Content equality relies on LectureBook.equals, and
                                            // the logged line shows each comparison and its
                                            // outcome.
                                            boolean isSame = left.equals(right);
                                            ErrorController.showMessage("(areContentsTheSame) left : " + left.getBook_seq() + ", right : " + right.getBook_seq() + ", same : " + isSame);
                                            return isSame;
                                        }
                                    }
                            );

                        }

                        // The adapter is attached only when it is not already set, so later
                        // emissions reuse it instead of re-attaching it on every list update.
                        if(discreteScrollView.getAdapter() != mAdapter) {
                            discreteScrollView.setAdapter(mAdapter);
                        }

                        // What is submitted is the list parseExpandData builds from the new list
                        // and the adapter's current data, not the emitted list itself.
                        mAdapter.submitList(mViewModel.parseExpandData(list, mAdapter.getData()));

                        // update view
                        imageViewNoContents.setVisibility(BehaviorUtil.booleanToVisibility(list == null || list.size() <= 0));

                        // The image's visibility decides the rest: with no books the counter row
                        // is hidden, and with 5 books it shows, for example, "1" and "/ 5".
                        if(imageViewNoContents.getVisibility() == View.VISIBLE) {
                            linearLayoutCnt.setVisibility(View.GONE);
                        } else {
                            linearLayoutCnt.setVisibility(View.VISIBLE);

                            // The counter is refreshed from mCntVal rather than reset, so after a
                            // reload it still shows the last item the user scrolled to.
                            textViewCnt.setText(mCntVal + "");

                            String str = "/ ";
                            str += (list != null) ? list.size() : "0";
                            textViewMax.setText(str);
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

    private void loadList() {
        try {

            // init list
            mViewModel.loadLectureList(new CommonCallback.ListCallback<LectureBook>() {
                // Nothing here updates the screen; only the book-list observer submits lists to
                // the adapter.
                @Override
                public void onSuccess(List<LectureBook> list) {

                }

                @Override
                public void onFailed(String errMsg) {
                    // A load failure only shows the message as a toast, and the current list stays
                    // as it is.
                    ErrorController.showToast(getContext(), errMsg);
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /*
     * go to activity study
     * */
    private void goToStudy(LectureVolume2 volumeInfo, LectureChapter2 chapterInfo, int type, boolean isMyArt) {

        // Loads and opens a study screen: first a network check, then the lecture content for the
        // volume, chapter and type, then either the lecture movie or, when isMyArt is true, the
        // MyArt screen. The only call here passes false.
        try {

            // Each path below that finishes turns the indicator off again: content loaded, content
            // failure and network failure.
            getMainViewItem().getCallback().onLoading(true);

            ParallaxUtil.checkIfNetworkOptionAvailable(getActivity(), new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object object) {

                    try {

                        // Runs only after the network check succeeds, and the loaded
                        // LectureWrapper is what the movie or MyArt screen receives.
                        ParallaxUtil.getXmlInfo(volumeInfo, chapterInfo, type, new CommonCallback.SingleObjectCallback<LectureWrapper>() {
                            @Override
                            public void onSuccess(LectureWrapper object) {

                                // The indicator is hidden before any dialog or screen opens.
                                getMainViewItem().getCallback().onLoading(false);

                                // Only the lecture-movie path checks for a saved position; MyArt
                                // opens directly with the loaded content.
                                if(!isMyArt) {
                                    // ask whether to resume when a saved position exists
                                    if(ParallaxUtil.hasDuration(type, chapterInfo)) {
                                        // Confirming opens the movie with the resume flag true,
                                        // declining with it false. Without a saved duration, the
                                        // movie opens with it false.
                                        NsAlertDialog.showTwoChoiceDialog(getContext(), "이어하시겠습니까?", "예", "아니오", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ActivityManagerParallax.goActivityLectureMovie(getActivity(), getFragment(), object, type, true);
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ActivityManagerParallax.goActivityLectureMovie(getActivity(), getFragment(), object, type, false);
                                            }
                                        });
                                    } else {
                                        ActivityManagerParallax.goActivityLectureMovie(getActivity(), getFragment(), object, type, false);
                                    }
                                } else {
                                    // MyArt
                                    ActivityManagerParallax.goActivityMyArt(getActivity(), object);
                                }
                            }

                            @Override
                            public void onFailed(String errMsg) {
                                getMainViewItem().getCallback().onLoading(false);
                                showSimpleAlertDialog(errMsg);
                            }
                        });

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String errMsg) {

                    getMainViewItem().getCallback().onLoading(false);

                    // When the network check fails without a message, the indicator is hidden and
                    // no dialog appears.
                    if(StringChecker.isStringNotNull(errMsg)) {
                        showSimpleAlertDialog(errMsg);
                    }
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            // Request code 19519 reloads items 0, 1 and 2 only when the result is RESULT_OK, while
            // 19521 reloads them whatever the result; other codes do nothing.
            if(requestCode == 19519 && resultCode == Activity.RESULT_OK) {
                getMainViewItem().getCallback().onReloadItems(0, 1, 2);
            } else if(requestCode == 19521) {
                getMainViewItem().getCallback().onReloadItems(0, 1, 2);
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
