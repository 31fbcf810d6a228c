/*
 * Shows the user's own picture or video gallery as a three-column grid whose first cell is a fixed
 * selector for adding new media, and lets the user select and delete items. The activity reads the
 * gallery type from its Intent through ParallaxGalleryViewModel, observes that view model's
 * gallery LiveData, and submits each emission to an NsGeneralListAdapter that is created on the
 * first emission. Picking media goes through ImageSelectionPresenter, and its result comes back in
 * onActivityResult: videos are handed to UploadOvpVideoViewModel and the list is reloaded, while
 * images are uploaded through the gallery view model. Delete mode is a UI state switched by the
 * choose panel and the back button, and the adapter's current list is what gets flagged, cleared
 * or passed on for deletion.
 */
package mars.nomad.com.m30_parallaxcommon;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.View.ViewGroup.RelativeLayoutLoading;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Adapter.MediaGallery.AdapterMediaGallery;
import mars.nomad.com.m30_parallaxcommon.Adapter.MediaGallery.ClickListener.MediaGalleryClickListener;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralListAdapter;
import mars.nomad.com.m30_parallaxcommon.mvvm.ImageSelectionPresenter;
import mars.nomad.com.m30_parallaxcommon.mvvm.ParallaxGalleryViewModel;
import mars.nomad.com.m30_parallaxcommon.mvvm.UploadOvpVideoViewModel;
import mars.nomad.com.m9_commongallery.DataModel.AlbumDataModel;

public class ActivityParallaxGallery extends BaseActivity  {
    private ImageButton imageButtonBack;
    private RecyclerView  recyclerViewMyList;
    /**
     * Created in initView through ViewModelProviders. It holds the type read from the Intent, the
     * delete-mode flag and the gallery LiveData that drives the grid.
     */
    private ParallaxGalleryViewModel mViewModel;
    /**
     * A plain object, not a view model, created in initView. It opens the chooser dialogs from the
     * selector cell and later interprets the picker result in onActivityResult.
     */
    private ImageSelectionPresenter mImageSelectionPresenter;
    /**
     * Used only for video picks. It receives the chosen file path and requests an API key of type
     * "V" before the gallery list is reloaded.
     */
    private UploadOvpVideoViewModel mOvpViewModel;
    /**
     * Stays null until the first LiveData emission builds it. startDeleteMode, stopDeleteMode and
     * cancelDeleteMode all read the current list back from it with getData().
     */
    private NsGeneralListAdapter mAdapterMediaGallery;
    private FrameLayout frameLayoutChoose;
    private TextView textViewSelectionString, textViewSelectionCount, textViewTitle;
    private RelativeLayoutLoading relativeLayoutLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of these calls matters. initView sets the layout and creates both view models,
        // so every later step can use the views and mViewModel. getData then fills the title,
        // setLiveData attaches the observer, and loadVideoData requests the first list only after
        // the observer is in place.
        initView();
        setEvent();
        setStatusBarWrapper();
        getData();
        setLiveData();
        loadVideoData();
    }

    // START - View 초기화 (Xml 상에 있는 View 인스턴스 생성 - findViewById)
    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_parallax_gallery);

            imageButtonBack = findViewById(R.id.imageButtonBack);
            recyclerViewMyList = findViewById(R.id.recyclerViewMyList);
            frameLayoutChoose = findViewById(R.id.frameLayoutChoose);
            textViewSelectionString = findViewById(R.id.textViewSelectionString);
            textViewSelectionCount = findViewById(R.id.textViewSelectionCount);

            textViewTitle = findViewById(R.id.textViewTitle);
            relativeLayoutLoading = findViewById(R.id.relativeLayoutLoading);

            mContext = this;

            // 그리드 리사이클러뷰 - 3개씩
            recyclerViewMyList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // ViewModelProviders.of(this) returns the same instance across configuration changes
            // of this activity, so the gallery list and the delete-mode flag survive a rotation.
            mViewModel = ViewModelProviders.of(this).get(ParallaxGalleryViewModel.class);
            mImageSelectionPresenter = new ImageSelectionPresenter();
            mOvpViewModel = ViewModelProviders.of(this).get(UploadOvpVideoViewModel.class);

            disableRecyclerViewFlickering(recyclerViewMyList);
        } catch (Exception e) {
            // 에러 컨트롤러
            ErrorController.showError(e);
        }
    }
    // END

    // START - Event 정의 (Listener 의 동작 정의)
    @Override
    protected void setEvent() {
        try {
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    /*
                      삭제모드 여부에 따라 Back Event 가 다르게 동작하도록 처리한다.
                    */
                    if (!mViewModel.isDeleteMode()) {
                        ActivityParallaxGallery.this.finish();
                    } else {
                        cancelDeleteMode();
                    }
                }
            }));

            frameLayoutChoose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // progressDeleteAction decides whether this tap enters or leaves delete mode
                    // and calls back onStartDeleteAction or onFinishDeleteAction. The activity
                    // only updates its views and the list in response.
                    mViewModel.progressDeleteAction(new ParallaxGalleryViewModel.IDeleteActionCallback() {

                        @Override
                        public void onStartDeleteAction() {
                            startDeleteMode();
                        }

                        @Override
                        public void onFinishDeleteAction() {
                            stopDeleteMode();
                        }
                    });
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    // END

    // START - 데이터 초기화
    private void getData() {
        try {
            /*
              Intent 를 통해 받은 값들로 설정을 한다.
            */
            if (!mViewModel.getData(getIntent())) {
                showSimpleAlertDialog("올바른 타입 값이 들어오지 않았습니다.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityParallaxGallery.this.finish();
                    }
                });
            } else {
                // The type is compared case-insensitively: "mov" or "MOV" gives the video title,
                // and any other accepted type, such as "img", falls through to the picture title.
                if (mViewModel.getType().equalsIgnoreCase("mov")) {
                    textViewTitle.setText("Video Gallery");
                } else {
                    textViewTitle.setText("Picture Gallery");
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    // END

    // START - 아답터 세팅 및 LiveData 정의
    private void setLiveData() {
        try {
            /*
              LiveData Observer
            */
            mViewModel.getGalleryViewModel().observe(this, new Observer<List<PMyGallery>>() {
                @Override
                public void onChanged(List<PMyGallery> aLlData) {
                    try {
                        // Each emission is rebuilt into a fresh list of new PMyGallery objects
                        // constructed from the emitted ones, so the adapter's list is a different
                        // list object from the one the view model emitted.
                        List<PMyGallery> aLlList = new ArrayList<>();

                        for (PMyGallery data : aLlData) {
                            aLlList.add(new PMyGallery(data));
                        }

                        // The selector cell is a synthetic item with type "SELECTOR" inserted at
                        // index 0 on every emission. Its fixed art_seq lets areItemsTheSame match
                        // it to the previous selector, so DiffUtil keeps it in place rather than
                        // re-inserting it.
                        PMyGallery data = new PMyGallery();
                        data.setType("SELECTOR");
                        data.setArt_seq("13101310131013101310");

                        aLlList.add(0, data);

                        // 아답터가 생성되어있지 않을 때 첫 생성
                        if (mAdapterMediaGallery == null) {
                            // 아답터 생성
                            mAdapterMediaGallery = new NsGeneralListAdapter<>(
                                    getActivity(),
                                    new AdapterMediaGallery(getActivity()),
                                    new ArrayList<>(),
                                    new MediaGalleryClickListener() {
                                        @Override
                                        public void onClickSelector() {
                                            // 미디어 선택창 호출
                                            if (mViewModel.getType().equalsIgnoreCase("img")) {
                                                mImageSelectionPresenter.showSelectionDialog(
                                                        getContext(),
                                                        getActivity(),
                                                        null);
                                            } else {
                                                mImageSelectionPresenter.showSelectionDialogMov(
                                                        getContext(),
                                                        getActivity(),
                                                        null);
                                            }
                                        }

                                        @Override
                                        public void onClickCell(List<PMyGallery> aLlList, PMyGallery data) {
                                            // The position passed to the detail screen is
                                            // indexOf(data) - 1 because the selector occupies
                                            // index 0. For example, tapping the first real item,
                                            // at list index 1, opens detail index 0.
                                            try {
                                                // A cell whose path does not pass
                                                // StringChecker.isStringNotNull is treated as a
                                                // video that is still encoding. It shows an alert
                                                // instead of opening the detail screen.
                                                if (!StringChecker.isStringNotNull(data.getPath())) {
                                                    showSimpleAlertDialog("인코딩 중인 영상입니다.",
                                                            new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                    try {
                                                                        // 5초 뒤 리로드
                                                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                try {
                                                                                    loadVideoData();
                                                                                } catch (Exception e) {
                                                                                    ErrorController.showError(e);
                                                                                }
                                                                            }
                                                                        }, 5000);
                                                                        // The loading view is shown at once. The callback of
                                                                        // loadVideoData hides it again once the delayed
                                                                        // reload succeeds or fails.
                                                                        startLoading(relativeLayoutLoading);
                                                                    } catch (Exception e) {
                                                                        ErrorController.showError(e);
                                                                    }
                                                                }
                                                            });
                                                } else {
                                                    // 상세 화면 이동
                                                    ActivityManagerParallax.goActivityParallaxGalleryDetail(getActivity(),
                                                            mViewModel.getGalleryDetail(aLlList),
                                                            aLlList.indexOf(data) - 1);
                                                }
                                            } catch (Exception e) {
                                                ErrorController.showError(e);
                                            }
                                        }

                                        @Override
                                        public void onSelectCell(List<PMyGallery> aLlList, PMyGallery data) {
                                            try {
                                                // 데이터 선택 여부 toggle
                                                data.setSelected(!data.isSelected());
                                                // The counter text comes from getSelectionCnt on the
                                                // same list that was just toggled, so it reflects
                                                // this tap. That list is then resubmitted to redraw
                                                // the cells.
                                                textViewSelectionCount.setText(mViewModel.getSelectionCnt(aLlList));
                                                mAdapterMediaGallery.submitList(aLlList);
                                            } catch (Exception e) {
                                                ErrorController.showError(e);
                                            }
                                        }
                                    },
                                    new DiffUtil.ItemCallback<PMyGallery>() {
                                        @Override
                                        public boolean areItemsTheSame(PMyGallery oldItem, PMyGallery newItem) {
                                            // Items are matched by art_seq ignoring case, which is
                                            // why the selector needs a constant art_seq across
                                            // emissions.
                                            return oldItem.getArt_seq().equalsIgnoreCase(newItem.getArt_seq());
                                        }
                                        // item1.equals(item2) = item1 == item2 는 위 메소드가 true 이어야 실행 됨
                                        @Override
                                        public boolean areContentsTheSame(PMyGallery oldItem, PMyGallery newItem) {
                                            // Content equality is whatever PMyGallery.equals
                                            // defines. When it returns false for a matched pair,
                                            // that cell is rebound.
                                            return oldItem.equals(newItem);
                                        }
                                    }
                                    );
                            // The adapter is attached only once. Later emissions skip this
                            // creation block and go straight to submitList below.
                            recyclerViewMyList.setAdapter(mAdapterMediaGallery);
                        }

                        // Every emission, including the first, ends here. The grid therefore shows
                        // the selector followed by the emitted items in their emitted order.
                        mAdapterMediaGallery.submitList(aLlList);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    // END

    // START - Image Picker 결과 수신부
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // The presenter interprets the picker result and calls onSuccess with the chosen
            // file's AlbumDataModel or onFailed with a message. A failure here is shown as a plain
            // alert and does not touch the loading view.
            mImageSelectionPresenter.onActivityResult(requestCode, resultCode, data, getActivity(),
                    new CommonCallback.SingleObjectCallback<AlbumDataModel>() {
                @Override
                public void onSuccess(AlbumDataModel model) {
                    // A loading state starts here, and every success and failure branch below ends
                    // with stopLoading. The spinner is therefore cleared on each outcome the
                    // callbacks report.
                    ActivityParallaxGallery.this.startLoading();
                    if (mViewModel.getType().equalsIgnoreCase("mov")) {
                        // Videos are not uploaded through the gallery view model. The path is
                        // stored on the upload view model, an API key of type "V" is requested,
                        // and only after that succeeds is the gallery list reloaded.
                        mOvpViewModel.setVideoPath(model.getFullPath());

                        mOvpViewModel.getApiKey("V", "", "", new CommonCallback.SingleObjectCallback() {
                            @Override
                            public void onSuccess(Object obj) {
                                mViewModel.loadVideoData(new CommonCallback.SingleObjectCallback() {
                                    @Override
                                    public void onSuccess(Object obj) {
                                        ActivityParallaxGallery.this.stopLoading();
                                    }

                                    @Override
                                    public void onFailed(String errMsg) {
                                        ActivityParallaxGallery.this.stopLoading();
                                        showSimpleAlertDialog(errMsg);
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String errMsg) {
                                ActivityParallaxGallery.this.stopLoading();
                                showSimpleAlertDialog(errMsg);
                            }
                        });
                    } else {
                        // Images go straight to uploadMedia with the file's full path, and the
                        // loading state ends on either outcome.
                        mViewModel.uploadMedia(getContext(), model.getFullPath(), new CommonCallback.SingleObjectCallback() {
                            @Override
                            public void onSuccess(Object obj) {
                                ActivityParallaxGallery.this.stopLoading();
                            }

                            @Override
                            public void onFailed(String errMsg) {
                                ActivityParallaxGallery.this.stopLoading();
                                showSimpleAlertDialog(errMsg);
                            }
                        });
                    }
                }

                @Override
                public void onFailed(String errMsg) {
                    showSimpleAlertDialog(errMsg);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    // END

    // START - 데이터 불러오기
    private void loadVideoData() {
        try {
            // Shared by onCreate and the delayed reload for encoding cells. It only requests the
            // list; the new list reaches the grid through the LiveData observer in setLiveData,
            // while this callback just hides the loading view and reports failures.
            mViewModel.loadVideoData(new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object object) {
                    stopLoading(relativeLayoutLoading);
                }

                @Override
                public void onFailed(String errMsg) {
                    showSimpleAlertDialog(errMsg);
                    stopLoading(relativeLayoutLoading);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    // END

    // START - 삭제 컨트롤 패널
    // ### 삭제 모드 시작
    private void startDeleteMode() {
        try {
            // The back button's image becomes a cancel label while delete mode is on. This matches
            // the back handler, which cancels delete mode instead of finishing.
            imageButtonBack.setImageResource(R.drawable.txt_canc_android_parallax_gallery);
            textViewSelectionString.setText("삭제");
            textViewSelectionString.setTextColor(getResources().getColor(R.color.colorParallaxRed));
            textViewSelectionCount.setText("");

            // The cast requires the counter's layout params to be LinearLayout params; any
            // exception here lands in the catch below and the list is not switched to delete mode.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textViewSelectionCount.getLayoutParams();
            // The counter gets a 6 dp left margin, converted to pixels for the current screen
            // density, so later counts sit apart from the "삭제" label.
            params.leftMargin = SizeUtil.getDpToPixel(getContext(), 6);
            textViewSelectionCount.setLayoutParams(params);

            // 삭제 동작 모드 설정
            mAdapterMediaGallery.submitList(
                    mViewModel.modifyDeleteMode(mAdapterMediaGallery.getData(), true));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // ### 삭제 모드 종료
    private void stopDeleteMode() {
        try {
            // Leaving delete mode through the choose panel resets the same views as
            // cancelDeleteMode. It keeps the selections, so the list passed to deleteItem still
            // carries them.
            imageButtonBack.setImageResource(R.drawable.icon_x_android_gallery);
            mViewModel.setIsDeleteMode(false);
            textViewSelectionString.setText("선택");
            textViewSelectionString.setTextColor(getResources().getColor(R.color.colorParallaxHighLight33));
            textViewSelectionCount.setText("");

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textViewSelectionCount.getLayoutParams();
            params.leftMargin = 0;
            textViewSelectionCount.setLayoutParams(params);

            // 삭제 동작 모드 설정 false
            mAdapterMediaGallery.submitList(
                    mViewModel.modifyDeleteMode(mAdapterMediaGallery.getData(), false));

            // 삭제 progress
            mViewModel.deleteItem(mAdapterMediaGallery.getData(), new CommonCallback.SingleObjectCallback() {
                // deleteItem receives the adapter's list after the delete flag has been cleared.
                // Success needs no UI work here, and a failure is shown only as a toast.
                @Override
                public void onSuccess(Object obj) {}

                @Override
                public void onFailed(String errMsg) {
                    ErrorController.showToast(getContext(), errMsg);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // ### 삭제 모드 취소
    private void cancelDeleteMode() {
        try {
            // Cancelling restores the same views as stopDeleteMode but never calls deleteItem.
            // Instead it passes the adapter's list through modifyDeleteMode and then
            // modifySelection, both with false, before resubmitting it.
            imageButtonBack.setImageResource(R.drawable.icon_x_android_gallery);
            mViewModel.setIsDeleteMode(false);
            textViewSelectionString.setText("선택");
            textViewSelectionString.setTextColor(getResources().getColor(R.color.colorParallaxHighLight33));
            textViewSelectionCount.setText("");
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textViewSelectionCount.getLayoutParams();
            params.leftMargin = 0;
            textViewSelectionCount.setLayoutParams(params);

            // 삭제 및 선택 동작 모드 설정 false
            mAdapterMediaGallery.submitList(
                    mViewModel.modifySelection(
                            mViewModel.modifyDeleteMode(
                                    mAdapterMediaGallery.getData(),
                                    false),
                            false));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    // END
}
