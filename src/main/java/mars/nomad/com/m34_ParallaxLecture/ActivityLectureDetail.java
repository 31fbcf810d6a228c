/*
 * Shows a lecture's detail screen: a collapsing header with picture and title, a horizontal
 * snapping list of volumes, and a chapter carousel for the selected volume with study progress for
 * the focused chapter. onCreate wires the views and listeners, asks the view model to read the
 * launching intent, then starts loadBasicInfo, whose callbacks fill the header, build the volume
 * adapter and load a chapter list. Snapping to or clicking a volume reloads its chapters, and
 * settling the carousel records the current volume and chapter in the view model and refreshes the
 * progress texts. The start buttons go through a network check and an XML info fetch before
 * opening the movie or my-art screen. A result from the movie screen updates both adapters and
 * marks the view model changed, so going back returns RESULT_OK.
 */
package mars.nomad.com.m34_ParallaxLecture;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_commonview.Value.ViewConstants;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureChapter2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureLatelyChapter;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureWrapper;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m34_ParallaxLecture.Adapter.AdapterLectureChapter;
import mars.nomad.com.m34_ParallaxLecture.Adapter.AdapterVolumeList;
import mars.nomad.com.m34_ParallaxLecture.Util.ItemSnapHelper;
import mars.nomad.com.m34_ParallaxLecture.Util.LockableLinearLayoutManager;
import mars.nomad.com.m34_ParallaxLecture.mvvm.LectureDetailViewModel;

/**
 * Activity that owns every view and adapter on the detail screen and sends all data work through
 * LectureDetailViewModel, whose current volume and chapter are shared with the start button.
 */
public class ActivityLectureDetail extends BaseActivity {

    private AppBarLayout appBar;
    private CollapsingToolbarLayout collapsingToolbar;
    private RelativeLayout headerView;
    private ImageView imageViewTitle;
    private TextView textViewTitle2;

    private Toolbar toolbar;
    private RelativeLayout relativeLayoutAppbar;
    private ImageView imageViewToolBarBg;
    private ImageButton buttonClose;
    private TextView textViewTitle;
    private RecyclerView recyclerViewVolumeList;

    private LinearLayout linearLayoutChapterInfo;
    private TextView textViewChapter;
    private TextView textViewVideoStudyRate;
    private LinearLayout linearLayoutAbstract;
    private TextView textViewVideoImageStudyRate;
    private ImageView imageViewStartStudy;
    private DiscreteScrollView discreteScrollViewChapter;


    private LockableLinearLayoutManager mLayoutManager;                                 // RecyclerView LayoutManager (화면에 보여지는 아이템을 조절하기 위해)
    private LinearSnapHelper mSnapHelper;

    private AdapterVolumeList mAdapterVolume;
    private AdapterLectureChapter mAdapterChapter;

    private boolean isAnimation = false;
    /**
     * Index of the volume the snap helper last settled on. It starts at 0, so an idle scroll that
     * settles on index 0 is not counted as a change and does not reload chapters.
     */
    private int mSnapPosition = 0;
    /**
     * Assigned in initView, which onCreate calls before its first use of the view model.
     */
    private LectureDetailViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the status bar mode is set before the base class runs
        // its own setup.
        setNoStatusBar3(getActivity());
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        // Transition settings come before the data check, so they are in place whether the screen
        // loads or closes.
        setTransitionSetting();
        // getData reads the launch intent into the view model. On false the screen cannot show
        // anything, so the user sees an alert and the activity finishes when it is dismissed.
        if (mViewModel.getData(getIntent())) {
            // The enter transition is held back before loading starts, so it does not play over an
            // empty screen.
            postponeEnterTransition();
            loadBasicInfo();
        } else {
            showSimpleAlertDialog("데이터를 가져오지 못했습니다.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
    }

    @Override
    protected void initView() {
        // All view lookups share one try block. If one throws, the error is reported and every
        // field after it stays null, including the layout manager and the view model.
        try {
            setContentView(R.layout.activity_lecture_detail);
            appBar = (AppBarLayout) findViewById(R.id.app_bar);
            collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            headerView = (RelativeLayout) findViewById(R.id.header_view);
            imageViewTitle = (ImageView) findViewById(R.id.imageViewTitle);
            textViewTitle2 = (TextView) findViewById(R.id.textViewTitle2);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            relativeLayoutAppbar = (RelativeLayout) findViewById(R.id.relativeLayoutAppbar);
            imageViewToolBarBg = (ImageView) findViewById(R.id.imageViewToolBarBg);
            buttonClose = (ImageButton) findViewById(R.id.buttonClose);
            textViewTitle = (TextView) findViewById(R.id.textViewTitle);
            recyclerViewVolumeList = (RecyclerView) findViewById(R.id.recyclerViewVolumeList);

            linearLayoutChapterInfo = (LinearLayout) findViewById(R.id.linearLayoutChapterInfo);
            textViewChapter = (TextView) findViewById(R.id.textViewChapter);
            textViewVideoStudyRate = (TextView) findViewById(R.id.textViewVideoStudyRate);
            linearLayoutAbstract = (LinearLayout) findViewById(R.id.linearLayoutAbstract);
            textViewVideoImageStudyRate = (TextView) findViewById(R.id.textViewVideoImageStudyRate);
            imageViewStartStudy = (ImageView) findViewById(R.id.imageViewStartStudy);
            discreteScrollViewChapter = (DiscreteScrollView) findViewById(R.id.discreteScrollViewChapter);

            // Horizontal and not reversed, so volume index 0 is the leftmost item. The list's
            // scrolling is driven through this manager.
            mLayoutManager = new LockableLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerViewVolumeList.setLayoutManager(mLayoutManager);

            // The item decoration below reads mContext to convert dp to pixels, so it must be set
            // before the list is laid out.
            mContext = this;
            // ViewModelProviders scopes the view model to this activity, so its loaded data and
            // changed flag survive configuration changes.
            mViewModel = ViewModelProviders.of(this).get(LectureDetailViewModel.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // SingleClickListener wraps the close button so back handling runs through
            // onBackPressed, which also sets the result.
            buttonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));

            appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // Only the two extreme offsets change anything. When fully collapsed (the
                    // offset's absolute value equals the total scroll range) the toolbar title
                    // shows, the back icon switches to the dark variant and the status bar turns
                    // light. When fully expanded (offset 0) the opposite applies. Offsets in
                    // between keep whatever the last extreme set.
                    if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                        textViewTitle.setVisibility(View.VISIBLE);
                        buttonClose.setImageResource(mars.nomad.com.m30_parallaxcommon.R.drawable.btn_prev_androidaddress);
                        BaseActivity.setLightStatusBar(getWindow().getDecorView(), getActivity());

                    } else if (verticalOffset == 0) {
                        textViewTitle.setVisibility(View.GONE);
                        buttonClose.setImageResource(mars.nomad.com.m30_parallaxcommon.R.drawable.pre_btn_white_android);
                        BaseActivity.setDarkStatusBar(getWindow().getDecorView(), getActivity());
                    }
                }
            });

            imageViewStartStudy.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Uses the volume and chapter that loadVolumeInfo last stored in the view
                        // model. The latest-chapter mode picks the study type: mode "A" in any
                        // case gives type 0 and any other non-empty mode gives type 1. A missing
                        // latest chapter or an empty mode falls back to type 0.
                        LectureLatelyChapter lately_chp = mViewModel.getCurrentVolume().getLately_chp();
                        if (lately_chp != null) {
                            String mode = lately_chp.getMode();
                            if (StringChecker.isStringNotNull(mode)) {
                                if (mode.equalsIgnoreCase("A")) {
                                    goToStudy(mViewModel.getCurrentVolume(), mViewModel.getCurrentChapter(), 0, false);
                                } else {
                                    goToStudy(mViewModel.getCurrentVolume(), mViewModel.getCurrentChapter(), 1, false);
                                }
                            } else {
                                goToStudy(mViewModel.getCurrentVolume(), mViewModel.getCurrentChapter(), 0, false);
                            }
                        } else {
                            goToStudy(mViewModel.getCurrentVolume(), mViewModel.getCurrentChapter(), 0, false);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
            recyclerViewVolumeList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Can be NO_POSITION (-1) for a view being removed. That matches neither
                    // branch, so no offset is applied.
                    int pos = parent.getChildViewHolder(view).getAdapterPosition(); //리스트 아이템의 position값

                    // Only the last item gets an offset, because position 0 is filtered out by the
                    // inner check. A single-item list has position 0 as both first and last, so it
                    // gets none.
                    if (pos == 0 || pos == state.getItemCount() - 1) {
                        if (pos != 0) {
                            //0=>첫번째 아이템, state.getItemCount() - 1=>마지막 아이템을 의미한다.
                            outRect.right = (int) (ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(mContext, 88) - SizeUtil.getDpToPixel(mContext, 30));
                        }
                    }
                }
            });

            recyclerViewVolumeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The snapped item is only checked once scrolling stops, so fling frames do
                    // not trigger chapter reloads.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        try {
                            // mSnapHelper is created in onLoadVolumeList. The outer try reports
                            // any exception thrown while finding the snapped view.
                            int snapPosition = recyclerView.getLayoutManager().getPosition(mSnapHelper.findSnapView(recyclerView.getLayoutManager()));
                            boolean snapChanged = (mSnapPosition != snapPosition);

                            if (snapChanged) {
                                mSnapPosition = snapPosition;
                                ErrorController.showMessage("SNAP CHANGED : " + snapPosition);
                                try {
                                    // Marks the snapped volume selected and clears only items that
                                    // were selected before, so notifyItemChanged runs for the
                                    // changed rows only. Example: moving from 1 to 3 in four items
                                    // redraws items 1 and 3.
                                    for (int i = 0; i < mAdapterVolume.getData().size(); i++) {
                                        if (snapPosition == i) {
                                            mAdapterVolume.getData().get(i).setSelected(true);
                                            mAdapterVolume.notifyItemChanged(i);
                                        } else {
                                            if (mAdapterVolume.getData().get(i).getSelected()) {
                                                mAdapterVolume.getData().get(i).setSelected(false);
                                                mAdapterVolume.notifyItemChanged(i);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                                // The chapter list is reloaded only when the snapped index
                                // actually changed.
                                loadChapterList(mAdapterVolume.getData().get(snapPosition));
                            }
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }
                }
            });

            discreteScrollViewChapter.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<AdapterLectureChapter.AdapterLectureChapterViewHolder>() {
                @Override
                public void onScrollStart(@NonNull AdapterLectureChapter.AdapterLectureChapterViewHolder currentItemHolder, int adapterPosition) {
                    try {
                        ErrorController.showMessage("SCROLL START : " + adapterPosition);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onScrollEnd(@NonNull AdapterLectureChapter.AdapterLectureChapterViewHolder currentItemHolder, int adapterPosition) {
                    try {
                        ErrorController.showMessage("SCROLLEND : " + adapterPosition);
                        // The chapter at the settled position is shown with the adapter's parent
                        // volume. This also updates the view model's current chapter, which the
                        // start button reads.
                        loadVolumeInfo(mAdapterChapter.getParent(), mAdapterChapter.getData().get(adapterPosition), mAdapterChapter.getData());
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable AdapterLectureChapter.AdapterLectureChapterViewHolder currentHolder, @Nullable AdapterLectureChapter.AdapterLectureChapterViewHolder newCurrent) {
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadVolumeInfo(LectureVolume2 volume, LectureChapter2 chapter, List<LectureChapter2> chapterList) {
        try {
            // Stored first, so the start button acts on the chapter whose info is being shown,
            // even if a later text update throws.
            mViewModel.setCurrentVolumeAndChapter(volume, chapter);
            textViewChapter.setText(ParallaxUtil.getLectureCurrentString(volume, chapter));

            // The summary section shows only when abstract_yn is "Y" in any case. An empty value
            // hides it.
            linearLayoutAbstract.setVisibility(BehaviorUtil.booleanToVisibility(
                    (StringChecker.isStringNotNull(chapter.getAbstract_yn()) && chapter.getAbstract_yn().equalsIgnoreCase("Y"))
            ));

            // The rate is written only when it is non-empty and not the literal text "null".
            // Otherwise the rate text is cleared.
            if (StringChecker.isStringNotNull(chapter.getRate_study()) && !chapter.getRate_study().equalsIgnoreCase("null")) {
                textViewVideoStudyRate.setText(chapter.getRate_study() + "%");
            } else {
                textViewVideoStudyRate.setText("");
            }

            // Appended without the empty check used for the video rate above.
            textViewVideoImageStudyRate.setText(chapter.getRate_abstract() + "%");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadBasicInfo() {
        try {
            // Every outcome arrives through the callback. The basic-info callbacks fill the header
            // and toolbar title, the volume list and the first chapter list, and a failure closes
            // the screen.
            mViewModel.loadBasicInfo(new LectureDetailViewModel.ILoadBasicInfoCallback() {
                @Override
                public void onLoadCurrent(String info, LectureVolume2 volume) {
                    try {
                        // Fills the chapter label before any chapter is focused. loadVolumeInfo
                        // later overwrites it.
                        textViewChapter.setText(info);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                }

                @Override
                public void onLoadPicture(String picURL) {
                    // The header picture is loaded without a transform, into the same image view
                    // the collapsing header shows.
                    ImageLoader.loadImageWithDefaultPWithOptionWithoutTransform(getActivity(), imageViewTitle, picURL);
                }

                @Override
                public void onLoadTitle(String title) {
                    // The same title goes to both the collapsed-toolbar text and the header text,
                    // and the offset listener toggles between them.
                    textViewTitle.setText(title);
                    textViewTitle2.setText(title);
                }

                @Override
                public void onLoadVolumeList(List<LectureVolume2> volumeList) {
                    try {
                        // The snap helper is created and attached only once. A repeated volume
                        // list callback reuses it, while the adapter below is rebuilt each time.
                        if (mSnapHelper == null) {
                            mSnapHelper = new ItemSnapHelper();
                            mSnapHelper.attachToRecyclerView(recyclerViewVolumeList);
                        }

                        ErrorController.showMessage("onLoadVolumeList");
                        mAdapterVolume = new AdapterVolumeList(getContext(), volumeList, new RecyclerViewClickListener<LectureVolume2>() {
                            @Override
                            public void onItemClick(LectureVolume2 curItem) {
                                try {
                                    // The list index of the clicked volume is passed to
                                    // changeSnap. The chapters are then loaded directly instead of
                                    // waiting for the scroll listener.
                                    int cur_vol_num = mAdapterVolume.getData().indexOf(curItem);
                                    mAdapterVolume.changeSnap(cur_vol_num);
                                    loadChapterList(curItem);
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }
                        });

                        recyclerViewVolumeList.setAdapter(mAdapterVolume);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onLoadChapterList(LectureVolume2 currentVolume) {
                    loadChapterList(currentVolume);
                }

                @Override
                public void onFailed(String errorMsg) {
                    // A basic-info failure leaves nothing to show, so dismissing the alert goes
                    // back through onBackPressed, which still reports RESULT_OK if data was
                    // changed.
                    showSimpleAlertDialog(errorMsg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadChapterList(LectureVolume2 inputVolume) {
        try {
            // Chapters are requested by the volume's sequence number. Position is the index of the
            // chapter to focus, chosen by the view model.
            mViewModel.loadChapterList(inputVolume.getVolume_seq(), new CommonCallback.DoubleObjectCallback<List<LectureChapter2>, Integer>() {
                @Override
                public void onSuccess(List<LectureChapter2> chapterList, Integer position) {
                    try {
                        // A new adapter is built for each load and bound to inputVolume. getParent
                        // later returns that volume to the carousel listener and onActivityResult.
                        mAdapterChapter = new AdapterLectureChapter(getContext(), inputVolume, chapterList, new AdapterLectureChapter.ILectureChapterClickListener() {
                            @Override
                            public void onClickStudy(LectureChapter2 chapterInfo) {
                                // Full study opens with type 0 and the summary with type 1. My-art
                                // also uses type 1 but with isMyArt set, which sends it to the
                                // my-art screen.
                                goToStudy(inputVolume, chapterInfo, 0, false);
                            }

                            @Override
                            public void onClickAbstract(LectureChapter2 chapterInfo) {
                                //요약본 바로 실행
                                goToStudy(inputVolume, chapterInfo, 1, false);
                            }

                            @Override
                            public void onClickMyArt(LectureChapter2 chapterInfo) {
                                goToStudy(inputVolume, chapterInfo, 1, true);
                            }
                        });

                        discreteScrollViewChapter.setAdapter(mAdapterChapter);
                        // The info update and scroll are deferred by 100 ms, so they run after
                        // setAdapter has been handed to the view rather than in the same pass.
                        discreteScrollViewChapter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // 선택된 챕터 정보를 표시하고 해당 위치로 이동
                                    loadVolumeInfo(inputVolume, mAdapterChapter.getData().get(position), mAdapterChapter.getData());
                                    // The info is loaded before the scroll, so the texts and view
                                    // model match the chapter the carousel moves to.
                                    discreteScrollViewChapter.scrollToPosition(position);
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                            }
                        }, 100);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    // On failure only a toast is shown. The previous chapter adapter, if any,
                    // stays in place.
                    ErrorController.showToast(getContext(), errorMsg);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // RESULT_OK is reported only when the view model was marked changed, for example after
            // a study result came back.
            if (mViewModel != null && mViewModel.getChanged()) {
                setResult(RESULT_OK);
            }
            // finishAfterTransition plays the return transition. If it throws, a plain finish is
            // tried, and a second failure is only reported.
            finishAfterTransition();
        } catch (Exception e) {
            ErrorController.showError(e);
            try {
                this.finish();
            } catch (Exception e2) {
                ErrorController.showError(e2);
            }
        }
    }

    private void goToStudy(final LectureVolume2 volumeInfo, final LectureChapter2 chapterInfo, final int type, final boolean isMyArt) {
        try {
            // The loading indicator is stopped in each callback branch that follows, both on
            // success and on failure.
            startLoading();
            ParallaxUtil.checkIfNetworkOptionAvailable(getActivity(), new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        // Type picks the content: 0 for the full video and 1 for the summary. It
                        // is passed unchanged to both the XML fetch and the movie screen.
                        ParallaxUtil.getXmlInfo(volumeInfo, chapterInfo, type, new CommonCallback.SingleObjectCallback<LectureWrapper>() {
                            @Override
                            public void onSuccess(final LectureWrapper wrapper) {
                                stopLoading();
                                // The my-art path never asks about resuming and always opens the
                                // my-art screen with the fetched wrapper.
                                if (!isMyArt) {
                                    // Only when a saved duration exists is the user asked whether
                                    // to resume. "예" launches with resume set to true, "아니오"
                                    // with it false, from the beginning.
                                    if (ParallaxUtil.hasDuration(type, chapterInfo)) {
                                        //이어하시겠습니까?
                                        NsAlertDialog.showTwoChoiceDialog(getContext(), "이어하시겠습니까?", "예", "아니오", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ActivityManagerParallax.goActivityLectureMovie(getActivity(), null, wrapper, type, true);
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ActivityManagerParallax.goActivityLectureMovie(getActivity(), null, wrapper, type, false);
                                            }
                                        });

                                    } else {
                                        ActivityManagerParallax.goActivityLectureMovie(getActivity(), null, wrapper, type, false);
                                    }
                                } else {
                                    ActivityManagerParallax.goActivityMyArt(getActivity(), wrapper);
                                }
                            }

                            @Override
                            public void onFailed(String errorMessage) {
                                stopLoading();
                                showSimpleAlertDialog(errorMessage);
                            }
                        });
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    stopLoading();
                    // An empty failure message closes the loading indicator without showing any
                    // dialog.
                    if (StringChecker.isStringNotNull(errorMsg)) {
                        showSimpleAlertDialog(errorMsg);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 19521 is handled, and any other result is
        // ignored. The returned wrapper carries updated chapter and volume data.
        if (requestCode == 19521 && resultCode == RESULT_OK) {
            try {
                // Set first, so a later back press reports RESULT_OK even if the adapter updates
                // below throw.
                mViewModel.setChanged(true);
                LectureWrapper wrapper = (LectureWrapper) data.getSerializableExtra("wrapper");
                mAdapterChapter.update(wrapper.getChapterInfo());
                mAdapterVolume.update(wrapper.getVolume());
                // Refreshes the progress texts and the view model's current chapter from the
                // returned chapter, using the volume the chapter adapter was built for.
                loadVolumeInfo(mAdapterChapter.getParent(), wrapper.getChapterInfo(), mAdapterChapter.getData());
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }
}
