/*
 * Displays one gallery item: a picture in a zoomable PhotoView, or a video thumbnail with a play
 * button that hands the video URL to an external player. newInstance stores the item in the
 * fragment arguments, and onCreate copies it into a fragment-scoped GalleryDetailSubViewModel.
 * onCreateView then binds the views, wires the play button and loads the image, all from that
 * ViewModel. The pager adapter calls getTitle to label the current page.
 */
package mars.nomad.com.m30_parallaxcommon.GalleryDetail.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.MVVM.GalleryDetailSubViewModel;
import mars.nomad.com.m30_parallaxcommon.R;

import uk.co.senab.photoview.PhotoView;

public class FragmentGalleryDetail extends BaseFragment {
    private PhotoView PhotoViewImage;
    private ImageView imageViewVideo;
    private ImageView imageViewPlay;
    private RelativeLayout relativeLayoutVideo;

    GalleryDetailSubViewModel mVmodel;


    /**
     * The item is stored under the key "galleryDetail", which onCreate reads back. Because
     * arguments survive fragment recreation, a restored fragment gets its item again.
     */
    public static FragmentGalleryDetail newInstance(GalleryDetail item) {
        FragmentGalleryDetail fragment = new FragmentGalleryDetail();

        try {
            Bundle args = new Bundle();
            args.putSerializable("galleryDetail", item);
            fragment.setArguments(args);
        }catch(Exception e){
            ErrorController.showError(e);
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (getArguments() != null) {
                // The ViewModel is created on demand here and again in initView, whichever runs
                // first. ViewModelProviders returns the same instance for this fragment in both
                // places.
                if(mVmodel == null) {
                    mVmodel = ViewModelProviders.of(this).get(GalleryDetailSubViewModel.class);
                }
                // The item is reapplied on every onCreate, so a recreated fragment's ViewModel is
                // refilled from its arguments.
                mVmodel.setGalleryDetail((GalleryDetail) getArguments().getSerializable("galleryDetail"));
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to the container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_gallery_detail, container, false);
        initView(view);
        setEvent();
        loadData();
        return view;
    }

    @Override
    protected void initView(View view) {
        try {
            if(mVmodel == null) {
                mVmodel = ViewModelProviders.of(this).get(GalleryDetailSubViewModel.class);
            }

            PhotoViewImage = (PhotoView) view.findViewById(R.id.PhotoViewImage);
            imageViewVideo = (ImageView) view.findViewById(R.id.imageViewVideo);
            imageViewPlay = (ImageView) view.findViewById(R.id.imageViewPlay);
            relativeLayoutVideo = (RelativeLayout) view.findViewById(R.id.relativeLayoutVideo);
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageViewPlay.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // An empty URL is treated as a video that is still encoding, so an alert
                        // is shown instead of starting a player.
                        if (!StringChecker.isStringNotNull(mVmodel.getGalleryDetail().getUrl())) {
                            showSimpleAlertDialog("인코딩 중인 영상입니다.");
                            return;
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(mVmodel.getGalleryDetail().getUrl()), "video/*");
                        startActivity(intent);
                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    private void loadData() {
        try{
            GalleryDetail item = mVmodel.getGalleryDetail();
            // Only a case-insensitive match with GalleryDetail.imageType shows the picture view.
            // Every other type takes the video branch.
            if(item.getType().equalsIgnoreCase(GalleryDetail.imageType)) {
                relativeLayoutVideo.setVisibility(View.GONE);
                ImageLoader.loadImageWithDefaultPFitCenter(getContext(), PhotoViewImage, item.getUrl());
            }else{
                PhotoViewImage.setVisibility(View.GONE);

                // The thumbnail is preferred. When it is empty, the video URL itself is passed to
                // the image loader.
                String imgUrl = item.getThumb();
                if(!StringChecker.isStringNotNull(imgUrl)) {
                    imgUrl = item.getUrl();
                }

                ImageLoader.loadImageWithDefaultPFitCenter(getContext(), imageViewVideo, imgUrl);
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Returns an empty string when the lookup throws, for example when mVmodel has not been
     * created because onCreate has not run yet.
     */
    public String getTitle() {
        String title = "";
        try{
            title = mVmodel.getGalleryDetail().getTitle();
        }catch(Exception e){
            ErrorController.showError(e);
        }
        return title;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
