/*
 * Shows the current user's name and two horizontal strips, one of pictures and one of videos, on a
 * my-page screen. A Parcelable callback passed in the fragment arguments is restored in onCreate;
 * it only turns the host's loading indicator on and off around video loads. onCreateView binds the
 * views and a fragment-scoped MySquareViewModel, wires the two more buttons, attaches LiveData
 * observers to the view lifecycle, then requests the video list. Each observer builds its list
 * adapter on its first delivery and submits later lists to that adapter. Tapping an item opens a
 * gallery detail screen built from the whole list shown in that strip.
 */
package mars.nomad.com.m35_ParallaxMyPage.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralListAdapter;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m35_ParallaxMyPage.Adapter.PictureGallery.AdapterPMyGallery;
import mars.nomad.com.m35_ParallaxMyPage.Adapter.PictureGallery.ClickListener.PMyGalleryClickListener;
import mars.nomad.com.m35_ParallaxMyPage.FragmentMyPageMain;
import mars.nomad.com.m35_ParallaxMyPage.R;
import mars.nomad.com.m35_ParallaxMyPage.mvvm.MySquareViewModel;

public class FragmentMySquare extends BaseMyPageFragment {
    /**
     * Restored in onCreate from the "callback" argument and used to switch the host's loading
     * indicator.
     */
    private FragmentMyPageMain.MyPageCallback callback;

    /**
     * Scoped to this fragment (see initView), so it outlives a view rebuild, while the views and
     * adapters below are bound again for each new view.
     */
    private MySquareViewModel mViewModel;
    private TextView textViewUserName, textViewNoContents1, textViewNoContents2;
    private ImageButton imageButtonMore1, imageButtonMore2;
    private RecyclerView recyclerViewPicture, recyclerViewVideo;

    /**
     * Created lazily by the picture observer and reset to null in setLiveData, so each new view
     * gets its own adapter.
     */
    private NsGeneralListAdapter<PMyGallery> mAdapterGalleryPicture;
    private NsGeneralListAdapter<PMyGallery> mAdapterGalleryVideo;

    public FragmentMySquare() {
        // Required empty public constructor
    }

    /**
     * Stores the callback as a Parcelable under the key "callback", which onCreate reads back. If
     * this throws, the error is only reported and the fragment is returned without arguments.
     */
    public static FragmentMySquare newInstance(FragmentMyPageMain.MyPageCallback callback) {
        FragmentMySquare fragment = new FragmentMySquare();
        try {
            Bundle args = new Bundle();
            args.putParcelable("callback", callback);
            fragment.setArguments(args);
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // getArguments() is null when the fragment was not built through newInstance. The
            // resulting exception is reported and callback stays null.
            callback = getArguments().getParcelable("callback");
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_square, container, false);
        // initView must run first, because setEvent, setLiveData and loadVideoList all use the
        // views and mViewModel it assigns. The observers are attached before loadVideoList so the
        // list it loads gets shown.
        initView(view);
        setEvent();
        setLiveData();

        loadVideoList();
        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            textViewUserName = view.findViewById(R.id.textViewUserName);
            imageButtonMore1 = view.findViewById(R.id.imageButtonMore1);
            textViewNoContents1 = view.findViewById(R.id.textViewNoContents1);
            recyclerViewPicture = view.findViewById(R.id.recyclerViewPicture);

            imageButtonMore2 = view.findViewById(R.id.imageButtonMore2);
            textViewNoContents2 = view.findViewById(R.id.textViewNoContents2);
            recyclerViewVideo = view.findViewById(R.id.recyclerViewVideo);

            // Both strips scroll horizontally in normal order, since reverseLayout is false.
            recyclerViewPicture.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            recyclerViewVideo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

            // Scoped to this fragment rather than the activity, so the view model and its lists
            // survive a rebuild of the view.
            mViewModel = ViewModelProviders.of(this).get(MySquareViewModel.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // Both more buttons open the same gallery screen, and the "img" or "mov" type string
            // tells it which media to show.
            imageButtonMore1.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    ActivityManagerParallax.goActivityParallaxGallery(getActivity(), "img");
                }
            }));

            imageButtonMore2.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    ActivityManagerParallax.goActivityParallaxGallery(getActivity(), "mov");
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Both observers are bound to the fragment's view lifecycle. Each creates its adapter lazily on
     * the first emission for the current view and only submits new lists on later ones, so
     * setAdapter is called once per adapter for each view.
     */
    private void setLiveData() {
        try {
            // The fragment can outlive its view, so adapters left over from an earlier view are
            // dropped here. Otherwise the lazy checks below would skip setAdapter, and the new
            // RecyclerViews would get no adapter.
            mAdapterGalleryPicture = null;
            mAdapterGalleryVideo = null;
            mViewModel.getPictureList().observe(getViewLifecycleOwner(), new Observer<List<PMyGallery>>() {
                @Override
                public void onChanged(List<PMyGallery> pMyGalleries) {
                    try {
                        List<PMyGallery> list = new ArrayList<>();
                        // The strip shows only the first three items as a preview. For example,
                        // five items become copies of items 0, 1 and 2, while a list of three or
                        // fewer, or null, passes through unchanged.
                        if (pMyGalleries != null && pMyGalleries.size() > 3) {
                            for(int i = 0; i < 3; i++) {
                                // Each kept item is copied through the PMyGallery copy constructor
                                // rather than reusing the emitted object.
                                list.add(new PMyGallery(pMyGalleries.get(i)));
                            }

                            pMyGalleries = list;
                        }

                        if(mAdapterGalleryPicture == null) {
                            mAdapterGalleryPicture = new NsGeneralListAdapter<>(getActivity(), new AdapterPMyGallery(getActivity()), new ArrayList(), new PMyGalleryClickListener() {
                                @Override
                                public void onItemClick(List<PMyGallery> items, PMyGallery item) {
                                    List<GalleryDetail> list = new ArrayList();

                                    // Builds a detail entry for every item in the adapter's
                                    // current list, not just the tapped one, and opens the screen
                                    // at the tapped item's position. indexOf uses equals, so if
                                    // equal items repeat, the first match wins.
                                    for(PMyGallery pitem : items) {
                                        list.add(new GalleryDetail(GalleryDetail.imageType, pitem.getPath(), "", pitem.getThumbPath()));
                                    }

                                    ActivityManagerParallax.goActivityParallaxGalleryDetail(getActivity(), list, items.indexOf(item));
                                }
                            }, new DiffUtil.ItemCallback<PMyGallery>() {
                                @Override
                                public boolean areItemsTheSame(@NonNull PMyGallery oldItem, @NonNull PMyGallery newItem) {
                                    // Rows are matched by art_seq, ignoring case.
                                    // areContentsTheSame then uses equals to decide whether a
                                    // matched row must be redrawn.
                                    return oldItem.getArt_seq().equalsIgnoreCase(newItem.getArt_seq());
                                }

                                @Override
                                public boolean areContentsTheSame(@NonNull PMyGallery oldItem, @NonNull PMyGallery newItem) {
                                    return oldItem.equals(newItem);
                                }
                            });
                            recyclerViewPicture.setAdapter(mAdapterGalleryPicture);
                        }

                        mAdapterGalleryPicture.submitList(pMyGalleries);
                        // The empty-state text shows for a null or empty list and hides otherwise.
                        // Because of the cap above, the strip holds at most three items.
                        textViewNoContents1.setVisibility(BehaviorUtil.booleanToVisibility(pMyGalleries == null || pMyGalleries.size() <= 0));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            // Unlike the picture strip, the video list is submitted whole, with no three-item cap.
            mViewModel.getVideoList().observe(getViewLifecycleOwner(), new Observer<List<PMyGallery>>() {
                @Override
                public void onChanged(List<PMyGallery> pMyGalleries) {
                    try {
                        if(mAdapterGalleryVideo == null) {
                            mAdapterGalleryVideo = new NsGeneralListAdapter<>(getActivity(), new AdapterPMyGallery(getActivity()), new ArrayList(), new PMyGalleryClickListener() {
                                @Override
                                public void onItemClick(List<PMyGallery> items, PMyGallery item) {
                                    // An item with no path cannot be opened yet, so an alert is
                                    // shown instead of the detail screen.
                                    if(!StringChecker.isStringNotNull(item.getPath())) {
                                        showSimpleAlertDialog("인코딩 중인 영상입니다.", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                try {
                                                    // After the alert is dismissed, the loading
                                                    // indicator is turned on and the video list is
                                                    // reloaded 5000 ms later on the main thread.
                                                    // loadVideoList's callbacks turn the indicator off
                                                    // again whether that load succeeds or fails.
                                                    Handler handler = new Handler(Looper.getMainLooper());
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                loadVideoList();
                                                            } catch (Exception e) {
                                                                ErrorController.showError(e);
                                                            }
                                                        }
                                                    }, 5000);
                                                    callback.setLoading(true);
                                                } catch (Exception e) {
                                                    ErrorController.showError(e);
                                                }
                                            }
                                        });

                                        return;
                                    }

                                    List<GalleryDetail> list = new ArrayList();

                                    for(PMyGallery pitem : items) {
                                        // Same mapping as in the picture strip, but tagged
                                        // videoType so the detail screen treats each entry as a
                                        // video.
                                        list.add(new GalleryDetail(GalleryDetail.videoType, pitem.getPath(), "", pitem.getThumbPath()));
                                    }
                                    ActivityManagerParallax.goActivityParallaxGalleryDetail(getActivity(), list, items.indexOf(item));
                                }
                            }, new DiffUtil.ItemCallback<PMyGallery>() {
                                @Override
                                public boolean areItemsTheSame(@NonNull PMyGallery oldItem, @NonNull PMyGallery newItem) {
                                    return oldItem.getArt_seq().equalsIgnoreCase(newItem.getArt_seq());
                                }

                                @Override
                                public boolean areContentsTheSame(@NonNull PMyGallery oldItem, @NonNull PMyGallery newItem) {
                                    return oldItem.equals(newItem);
                                }
                            });
                            recyclerViewVideo.setAdapter(mAdapterGalleryVideo);
                        }

                        mAdapterGalleryVideo.submitList(pMyGalleries);
                        textViewNoContents2.setVisibility(BehaviorUtil.booleanToVisibility(pMyGalleries == null || pMyGalleries.size() <= 0));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The loaded list arrives through the video LiveData observed in setLiveData. This callback
     * only clears the loading indicator, on success and on failure alike.
     */
    private void loadVideoList() {
        try {
            mViewModel.loadVideoData(new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object object) {
                    callback.setLoading(false);
                }

                @Override
                public void onFailed(String message) {
                    callback.setLoading(false);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so textViewUserName is already bound here.
        loadMyInfo();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void loadMyInfo() {
        try {
            // Both the name (um_nm) and the nickname (um_nic_nm) of the stored user are passed to
            // ParallaxUtil, which builds the displayed string.
            textViewUserName.setText(ParallaxUtil.getUserNameString(MyInfoDb.getInstance().getMe().getUm_nm(), MyInfoDb.getInstance().getMe().getUm_nic_nm()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
