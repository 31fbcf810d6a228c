/*
 * Shows the home screen as one RecyclerView. Its adapter is rebuilt from the list that
 * HomeViewModel loads, both when the view is created and on each refreshUI call. Adapter clicks
 * open a sample video, an alert, the event list or an event detail, or start a lesson. Starting a
 * lesson chains three asynchronous steps: a network option check in ParallaxUtil, a volume and
 * chapter lookup on the activity-scoped MainViewModel, and a fetch of the chapter XML. The lecture
 * movie or My Art screen then opens. Loading is shown through the main view item's callback and
 * turned off when the XML arrives and in each onFailed handler.
 */
package mars.nomad.com.m33_ParallaxHome;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseMainFragment;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureChapter2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureWrapper;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;
import mars.nomad.com.m30_parallaxcommon.Http.A601_recent_my_lecture;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m30_parallaxcommon.mvvm.MainViewModel;
import mars.nomad.com.m33_ParallaxHome.Adapter.AdapterReyclerViewHome;
import mars.nomad.com.m33_ParallaxHome.DataModel.AdapterHomeWrapper;
import mars.nomad.com.m33_ParallaxHome.mvvm.HomeViewModel;

public class FragmentHome extends BaseMainFragment {

    private RecyclerView recyclerViewHome;
    private AdapterReyclerViewHome mAdapterHome;
    /**
     * Shared at activity scope and used only for the volume and chapter lookup when a lesson is
     * clicked.
     */
    private MainViewModel mMainViewModel;
    /**
     * Scoped to this fragment; loadMainList asks it for the home list.
     */
    private HomeViewModel mViewModel;

    public FragmentHome() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewRoot = inflater.inflate(R.layout.fragment_home, container, false);

        // initView must run first, because it assigns recyclerViewHome and both view models, which
        // loadMainList and the lesson handlers read later.
        initView(viewRoot);
        setEvent();

        return viewRoot;
    }

    @Override
    protected void initView(View viewRoot) {
        try {
            recyclerViewHome = viewRoot.findViewById(R.id.recyclerViewHome);
            // The layout manager is set once here; each later successful load swaps only the
            // adapter.
            recyclerViewHome.setLayoutManager(new LinearLayoutManager(getContext()));
            // ViewModelProviders.of(this) ties HomeViewModel to this fragment, while
            // of(getActivity()) on the next line returns the MainViewModel instance that every
            // fragment of the same activity receives.
            mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
            mMainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * No listeners are attached here; all click handling arrives through the
     * IHomeMenuClickListener built in loadMainList.
     */
    @Override
    protected void setEvent() {

    }

    @Override
    public void refreshUI() {
        try {
            // Reloads the whole home list; when the load succeeds, a new adapter replaces the old
            // one.
            loadMainList();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load happens here, after onCreateView has returned and initView has assigned
        // the view model and RecyclerView.
        loadMainList();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 메인 페이지를 로딩한다
     */
    private void loadMainList() {
        try {
            // On failure only a toast with the message is shown, and any adapter already set stays
            // in place.
            mViewModel.loadMainPage(new CommonCallback.SingleObjectCallback<List<AdapterHomeWrapper>>() {

                @Override
                public void onSuccess(List<AdapterHomeWrapper> list) {
                    try {
                        // A new adapter is built on every success rather than the existing one
                        // being updated, and it gets getChildFragmentManager() rather than the
                        // activity's manager.
                        mAdapterHome = new AdapterReyclerViewHome(
                                getContext(),
                                getChildFragmentManager(),
                                list,
                                new AdapterReyclerViewHome.IHomeMenuClickListener() {
                                    @Override
                                    public void onClickSample(String videoName) {
                                        try {
                                            // The gallery screen takes a list and a start index;
                                            // here the list holds one video entry whose second and
                                            // fourth arguments are both videoName, and index 0
                                            // selects it.
                                            List<GalleryDetail> galleryDetails = new ArrayList<>();
                                            galleryDetails.add(new GalleryDetail(GalleryDetail.videoType, videoName, "", videoName));

                                            ActivityManagerParallax.goActivityParallaxGalleryDetail(getActivity(), galleryDetails, 0);
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    @Override
                                    public void onClickSampleNotAvailable(String msg) {
                                        try {
                                            // The message comes from the adapter for a sample it
                                            // reports as not available, and it is shown as is in a
                                            // simple alert.
                                            showSimpleAlertDialog(msg);
                                        } catch (Exception e) {
                                            ErrorController.showError(e);
                                        }
                                    }

                                    @Override
                                    public void onClickEventListMore() {
                                        // The event list activity is looked up by the name string
                                        // "ActivityEventList" through the common ActivityManager,
                                        // with null for the other arguments.
                                        ActivityManager.goActivityWithoutExtra(getActivity(), null, null, false, "ActivityEventList");
                                    }

                                    @Override
                                    public void onClickEventDetail(String imageName) {
                                        // The clicked event's imageName is the only data handed to
                                        // the event detail screen.
                                        ActivityManagerParallax.goActivityEventDetail(getActivity(), imageName);
                                    }

                                    // The three lesson entries differ only in their arguments:
                                    // start study passes type 0, abstract passes type 1, and My
                                    // Art passes type 0 with isMyArt true, which later opens the
                                    // My Art screen instead of the lecture movie.
                                    @Override
                                    public void onClickStartStudy(A601_recent_my_lecture item) {
                                        searchForLessonObject(item, 0, false);
                                    }

                                    @Override
                                    public void onClickAbstract(A601_recent_my_lecture item) {
                                        searchForLessonObject(item, 1, false);
                                    }

                                    @Override
                                    public void onClickMyArt(A601_recent_my_lecture item) {
                                        searchForLessonObject(item, 0, true);
                                    }
                                });

                        // Setting a fresh adapter makes the RecyclerView drop the old items and
                        // bind the new list from the start.
                        recyclerViewHome.setAdapter(mAdapterHome);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ErrorController.showToast(getContext(), msg);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * 듣기 클릭처리
     */
    private void searchForLessonObject(A601_recent_my_lecture item, int type, boolean isMyArt) {
        // Loading is turned on here and stays on through the network check and the lookup; only
        // the onFailed handlers below turn it off, and on success goToStudy takes over.
        try {
            getMainViewItem().getCallback().onLoading(true);
            // The lookup runs only after ParallaxUtil's network option check succeeds; the object
            // that the check delivers is not used.
            ParallaxUtil.checkIfNetworkOptionAvailable(getActivity(), new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object obj) {
                    try {
                        // On success, the volume and chapter found for the recent lecture item are
                        // passed on together with the unchanged type and isMyArt flag.
                        mMainViewModel.searchForVolumeAndChannel(item, new CommonCallback.DoubleObjectCallback<LectureVolume2, LectureChapter2>() {
                            @Override
                            public void onSuccess(LectureVolume2 volumeInfo, LectureChapter2 chapterInfo) {
                                try {
                                    goToStudy(volumeInfo, chapterInfo, type, isMyArt);
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                // A failed lookup clears loading and shows the message in an
                                // alert; no retry is made.
                                getMainViewItem().getCallback().onLoading(false);
                                showSimpleAlertDialog(msg);
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    getMainViewItem().getCallback().onLoading(false);

                    // A failed network check may arrive without a message, so the alert appears
                    // only when StringChecker reports one.
                    if (StringChecker.isStringNotNull(msg)) {
                        showSimpleAlertDialog(msg);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * 해당 챕터의 XML을 받아온다
     *
     * @param volumeInfo
     * @param chapterInfo
     */
    private void goToStudy(final LectureVolume2 volumeInfo, final LectureChapter2 chapterInfo, final int type, final boolean isMyArt) {
        try {
            // Loading is set again, although searchForLessonObject already turned it on; the XML
            // callback below is what turns it off.
            getMainViewItem().getCallback().onLoading(true);

            // The same type value goes to getXmlInfo, hasDuration and the lecture activity; for
            // example, an abstract click carries 1 through all three calls.
            ParallaxUtil.getXmlInfo(volumeInfo, chapterInfo, type, new CommonCallback.SingleObjectCallback<LectureWrapper>() {

                @Override
                public void onSuccess(final LectureWrapper wrapper) {

                    // Loading ends before any branch, so it is off both while the resume dialog
                    // waits and when a screen opens directly.
                    getMainViewItem().getCallback().onLoading(false);

                    if (!isMyArt) {

                        // When hasDuration reports a stored time for this type and chapter, the
                        // user is asked whether to continue: "예" starts the lecture with resume
                        // set to true, "아니오" with it false.
                        if (ParallaxUtil.hasDuration(type, chapterInfo)) {
                            NsAlertDialog.showTwoChoiceDialog(
                                    getContext(),
                                    "이어하시겠습니까?",
                                    "예",
                                    "아니오",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivityManagerParallax.goActivityLectureMovie(getActivity(), getFragment(), wrapper, type, true);
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivityManagerParallax.goActivityLectureMovie(getActivity(), getFragment(), wrapper, type, false);
                                        }
                                    });
                        } else {
                            // 시간이 저장되어 있지 않은 화 번호 클릭시
                            ActivityManagerParallax.goActivityLectureMovie(getActivity(), getFragment(), wrapper, type, false);
                        }
                    } else {
                        // The My Art path skips the resume check and hands only the activity and
                        // the fetched wrapper to the next screen.
                        ActivityManagerParallax.goActivityMyArt(getActivity(), wrapper);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // failed 로 왔을때 로딩 끝내기를
                    getMainViewItem().getCallback().onLoading(false);
                    showSimpleAlertDialog(msg);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called first, so the base fragment still receives every result before the
        // request code check.
        super.onActivityResult(requestCode, resultCode, data);

        // 요청 코드 19521의 결과가 돌아오면 항목을 다시 불러온다
        if (requestCode == 19521) {
            try {
                // Items 0, 1 and 2 are reloaded through the main view item's callback; results
                // with any other request code cause no reload here.
                getMainViewItem().getCallback().onReloadItems(0, 1, 2);
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }
}
