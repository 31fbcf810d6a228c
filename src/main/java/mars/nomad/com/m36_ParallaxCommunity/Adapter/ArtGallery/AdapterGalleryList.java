/*
 * Displays the art gallery feed in a RecyclerView. Row 0 is a search bar, and every later row is a
 * gallery post shown either as a picture or as a playable video. Taps on a post are sent to an
 * IArtGalleryListCallback, and taps that open another screen also pass shared-element transition
 * options built from the row's views. Videos play through the VideoControlUtil singleton into the
 * row's TextureView, and its callbacks switch between thumbnail and playback views. update() swaps
 * in a changed item that has the same art_seq.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_commonview.Value.ViewConstants;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m30_parallaxcommon.Util.TransitionRecyclerViewClickListener;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.SearchViewHolder;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.View.LayoutCommuSearchBar;
import mars.nomad.com.m9_commongallery.Util.VideoControlUtil;

/**
 * The base adapter supplies the backing list `data` and `mContext`. Bind and click code read items
 * from that list by position or by indexOf.
 */
public class AdapterGalleryList extends NsBaseRecyclerViewAdapter<RecyclerView.ViewHolder, PArtGallerListDataModel> {

    /**
     * Kept as an Activity because makeSceneTransitionAnimation needs one to build the transition
     * options passed to the callback.
     */
    private Activity mActivity;
    /**
     * Receives every user action from both row kinds. It may be null, so each dispatch below
     * checks it first.
     */
    private IArtGalleryListCallback<PArtGallerListDataModel> mTransitionClickListener;
    public AdapterGalleryList(Activity context, List<PArtGallerListDataModel> data, IArtGalleryListCallback<PArtGallerListDataModel> iTransitionclick) {
        super(context, data);
        mActivity = context;
        mTransitionClickListener = iTransitionclick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType 0 is what getItemViewType returns for every position above 0, so those rows get
        // the gallery cell. Any other type, which is 1 for position 0, gets the search bar layout.
        if(viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_art_gallery, parent, false);
            return new GalleryListViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commu_search, parent, false);
            return new SearchViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Read for every position, including the header row at 0, which does not use it.
        final PArtGallerListDataModel item = data.get(position);

        ErrorController.showMessage("ONBINDVIEWHOLDER : " + position);

        try {

            // Matches getItemViewType: only positions above 0 were created as
            // GalleryListViewHolder, so this cast depends on the two methods agreeing.
            if(position > 0) {
                final GalleryListViewHolder viewHolder = (GalleryListViewHolder) holder;

                try {
                    ViewGroup.LayoutParams imageParam = viewHolder.imageViewArtPicture.getLayoutParams();
                    // Sets the picture height to the screen width minus 62dp. For example, a
                    // 1080px-wide screen at density 3 gives 1080 - 186 = 894px. A failure here is
                    // only logged and binding continues.
                    imageParam.height = (int) (ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(mContext, 62));
                    viewHolder.imageViewArtPicture.setLayoutParams(imageParam);
                } catch (Exception ex) { ErrorController.showError(ex); }

                // The like view's selected state follows the item's isLike flag, so a drawable
                // selector can show whether the user liked the post.
                viewHolder.textViewLike.setSelected(item.isLike());

                viewHolder.textViewUserName.setText(ParallaxUtil.getUserNameString(item.getUsr_nm(), item.getUsr_nic()));

                try {
                    // Counts arrive as strings. A null count shows "0", and a string that
                    // Integer.parseInt rejects also lands in the catch and shows "0".
                    if(item.getLike_cnt() != null) {
                        viewHolder.textViewLike.setText(StringProcesser.getFormattedNumber(Integer.parseInt(item.getLike_cnt())));
                    } else {
                        viewHolder.textViewLike.setText("0");
                    }
                } catch (Exception ex) { ErrorController.showError(ex); viewHolder.textViewLike.setText("0"); }

                try {
                    if(item.getComm_cnt() != null) {
                        viewHolder.textViewViewCnt.setText(StringProcesser.getFormattedNumber(Integer.parseInt(item.getComm_cnt())));
                    } else {
                        viewHolder.textViewViewCnt.setText("0");
                    }
                } catch (Exception ex) { ErrorController.showError(ex); viewHolder.textViewViewCnt.setText("0"); }

                try {
                    // Turns open_date into a relative period string. If conversion fails, the
                    // error is only logged.
                    viewHolder.textViewDate.setText(NSDate.getPeriodStr(item.getOpen_date()));
                } catch (Exception ex) { ErrorController.showError(ex); }

                // contents_gb "V" or "A", in either case, marks a video post. It shows the
                // texture, play button and thumbnail, and hides the picture. Any other value,
                // including null, shows only the picture loaded from contents_url.
                if(StringChecker.isStringNotNull(item.getContents_gb()) && (item.getContents_gb().equalsIgnoreCase("V") || item.getContents_gb().equalsIgnoreCase("A"))) {

                    ErrorController.showMessage("onSurfaceTexture/onBindViewHolder - " + position);

                    viewHolder.surfaceViewMovie.setVisibility(View.VISIBLE);
                    viewHolder.frameLayoutPlayBtn.setVisibility(View.VISIBLE);
                    viewHolder.imageViewMovieThumb.setVisibility(View.VISIBLE);

                    viewHolder.imageViewArtPicture.setVisibility(View.GONE);
                    ImageLoader.loadImageWithDefaultP(mContext, viewHolder.imageViewMovieThumb, item.getThumb_url());
                } else {

                    viewHolder.surfaceViewMovie.setVisibility(View.GONE);
                    viewHolder.frameLayoutPlayBtn.setVisibility(View.GONE);
                    viewHolder.imageViewMovieThumb.setVisibility(View.GONE);

                    viewHolder.imageViewArtPicture.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithDefaultP(mContext, viewHolder.imageViewArtPicture, item.getContents_url());
                }

                // Installed again on each bind because the holder is reused across items.
                // Returning true from onSurfaceTextureDestroyed lets the TextureView release the
                // texture itself.
                viewHolder.surfaceViewMovie.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        try {
                            ErrorController.showMessage("onSurfaceTextureAvailable " + width + ", " + height + ", " + position);
                        } catch (Exception ex) {
                            ErrorController.showError(ex);
                        }
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                        ErrorController.showMessage("onSurfaceTextureSizeChanged " + width + ", " + height + ", " + position);
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        ErrorController.showMessage("onSurfaceTextureDestroyed " + position);
                        // Playback draws into this row's surface, so when the surface goes away
                        // the shared player is stopped.
                        VideoControlUtil.getInstance().stopMediaPlay();
                        return true;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                    }
                });

                // The comment count opens the detail screen. It first stops any playing video,
                // then pairs five row views with transition names for the shared-element
                // animation.
                viewHolder.textViewViewCnt.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    public void onAction() {
                        try {
                            VideoControlUtil.getInstance().stopMediaPlay();
                            if (mTransitionClickListener != null) {
                                Pair<View, String> p1 = null;

                                // Uses the same video test as binding so that the shared
                                // "galleryContents" element is whichever content view is currently
                                // visible.
                                if(StringChecker.isStringNotNull(item.getContents_gb()) && (item.getContents_gb().equalsIgnoreCase("V") || item.getContents_gb().equalsIgnoreCase("A"))) {
                                    p1 = Pair.create((View) viewHolder.imageViewMovieThumb, "galleryContents");
                                } else {
                                    p1 = Pair.create((View) viewHolder.imageViewArtPicture, "galleryContents");
                                }

                                Pair<View, String> p2 = Pair.create((View) viewHolder.textViewUserName, "galleryUserName");
                                Pair<View, String> p3 = Pair.create((View) viewHolder.textViewDate, "galleryDate");
                                Pair<View, String> p4 = Pair.create((View) viewHolder.textViewLike, "galleryLike");
                                Pair<View, String> p5 = Pair.create((View) viewHolder.textViewViewCnt, "galleryComment");;

                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, p1, p2, p3, p4, p5);

                                // The callback receives the item and the options. Starting the
                                // next screen is left to the callback.
                                mTransitionClickListener.onClickComment(item, options);
                            }
                        } catch (Exception ex) {
                            ErrorController.showError(ex);
                        }
                    }
                }));

                // Tapping the whole row does the same as tapping the comment count, but reports
                // onClickItem, which is declared by the parent
                // TransitionRecyclerViewClickListener.
                viewHolder.linearLayoutRoot.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    public void onAction() {
                        try {

                            VideoControlUtil.getInstance().stopMediaPlay();

                            if(mTransitionClickListener != null) {

                                Pair<View, String> p1 = null;

                                if(StringChecker.isStringNotNull(item.getContents_gb()) && (item.getContents_gb().equalsIgnoreCase("V") || item.getContents_gb().equalsIgnoreCase("A"))) {
                                    p1 = Pair.create((View) viewHolder.imageViewMovieThumb, "galleryContents");
                                } else {
                                    p1 = Pair.create((View) viewHolder.imageViewArtPicture, "galleryContents");
                                }

                                Pair<View, String> p2 = Pair.create((View) viewHolder.textViewUserName, "galleryUserName");
                                Pair<View, String> p3 = Pair.create((View) viewHolder.textViewDate, "galleryDate");
                                Pair<View, String> p4 = Pair.create((View) viewHolder.textViewLike, "galleryLike");
                                Pair<View, String> p5 = Pair.create((View) viewHolder.textViewViewCnt, "galleryComment");;

                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, p1, p2, p3, p4, p5);

                                mTransitionClickListener.onClickItem(item, options);
                            }

                        } catch (Exception ex) {
                            ErrorController.showError(ex);
                        }
                    }
                }));

                // Only forwards the item. The adapter does not change the like state or count
                // itself; a changed item can be pushed back through update().
                viewHolder.textViewLike.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    public void onAction() {
                        if(mTransitionClickListener != null) {
                            mTransitionClickListener.onClickLike(item);
                        }
                    }
                }));

                // The play button, texture and thumbnail all start playback. The position is
                // looked up with indexOf when tapped and is used only in log messages. The session
                // id is passed as an empty string.
                viewHolder.frameLayoutPlayBtn.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    public void onAction() {
                        AdapterGalleryList.this.startMedia(data.indexOf(item), "", item.getContents_url(), viewHolder);
                    }
                }));

                viewHolder.surfaceViewMovie.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    public void onAction() {
                        AdapterGalleryList.this.startMedia(data.indexOf(item), "", item.getContents_url(), viewHolder);
                    }
                }));

                viewHolder.imageViewMovieThumb.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    public void onAction() {
                        AdapterGalleryList.this.startMedia(data.indexOf(item), "", item.getContents_url(), viewHolder);
                    }
                }));

            } else {
                // Header row: search bar events are forwarded to the callback without change.
                SearchViewHolder viewHolder = (SearchViewHolder)holder;
                viewHolder.layoutCommuSearch.setCallback(new LayoutCommuSearchBar.ICommuSearchbarCallback() {
                    @Override
                    public void onClearSearch() {
                        if(mTransitionClickListener != null) {
                            mTransitionClickListener.onClearSearch();
                        }
                    }

                    @Override
                    public void onClickSearchBtn(String searchWord) {
                        if(mTransitionClickListener != null) {
                            mTransitionClickListener.onSearchClicked(searchWord);
                        }
                    }

                    @Override
                    public void onCompleteClearSearch() {
                        if(mTransitionClickListener != null) {
                            mTransitionClickListener.onCompleteClearSearch();
                        }
                    }
                });
            }

        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only logs the recycle. Playback is stopped by the texture-destroyed listener instead.
        ErrorController.showMessage("onViewRecycledCalled , " + holder.getAdapterPosition());
    }

    /**
     * First asks ParallaxUtil.checkIfNetworkOptionAvailable. Playback starts only in onSuccess,
     * and onFailed may show a toast. mContext is cast to Activity here.
     */
    private void startMedia(final int position, String session_id, final String filePath, final GalleryListViewHolder viewHolder) {
        ParallaxUtil.checkIfNetworkOptionAvailable((Activity)mContext, new CommonCallback.SingleObjectCallback() {
            public void onSuccess(Object obj) {

                if(StringChecker.isStringNotNull(filePath)) {

                    // The SurfaceTexture exists only once the TextureView is attached and
                    // available. If it is null, the tap is logged and ignored.
                    SurfaceTexture texture = viewHolder.surfaceViewMovie.getSurfaceTexture();
                    if(texture == null) {
                        ErrorController.showMessage("Surface Texture is null.");
                        return;
                    }

                    // The third argument is true when the play button is visible at call time. The
                    // callbacks below switch the row between playback view and thumbnail.
                    VideoControlUtil.getInstance().startMediaPlayerNoAuto(session_id, filePath, (viewHolder.frameLayoutPlayBtn.getVisibility() == View.VISIBLE),new Surface(texture), new VideoControlUtil.VideoControlCallback() {
                        @Override
                        public void onStart() {
                            ErrorController.showMessage("[VideoControlUtil] onStart - " + position);
                            viewHolder.frameLayoutPlayBtn.setVisibility(View.GONE);
                            viewHolder.surfaceViewMovie.setVisibility(View.VISIBLE);
                            viewHolder.imageViewMovieThumb.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPrePared(int width, int height) {
                            try {

                                ViewGroup.LayoutParams param = viewHolder.surfaceViewMovie.getLayoutParams();
                                // Scales the texture width to the video's aspect ratio at the
                                // view's current height. For example, a 900px-high view and a
                                // 1920x1080 video give 900 * 1920 / 1080 = 1600px.
                                param.width = (int)((double) viewHolder.surfaceViewMovie.getHeight() * width / height);
                                viewHolder.surfaceViewMovie.setLayoutParams(param);

                                ErrorController.showMessage("[VideoControlUtil] onPrePared - " + position);
                                viewHolder.frameLayoutPlayBtn.setVisibility(View.GONE);
                                viewHolder.surfaceViewMovie.setVisibility(View.VISIBLE);
                                viewHolder.imageViewMovieThumb.setVisibility(View.GONE);
                            } catch (Exception ex) { ErrorController.showError(ex); }
                        }

                        @Override
                        public void onComplete() {
                            // Completion, pause and stop all restore the same state: thumbnail and
                            // play button shown, texture hidden.
                            ErrorController.showMessage("[VideoControlUtil] onComplete - " + position);
                            viewHolder.imageViewMovieThumb.setVisibility(View.VISIBLE);
                            viewHolder.frameLayoutPlayBtn.setVisibility(View.VISIBLE);
                            viewHolder.surfaceViewMovie.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPause() {
                            ErrorController.showMessage("[VideoControlUtil] onPause - " + position);
                            viewHolder.imageViewMovieThumb.setVisibility(View.VISIBLE);
                            viewHolder.frameLayoutPlayBtn.setVisibility(View.VISIBLE);
                            viewHolder.surfaceViewMovie.setVisibility(View.GONE);
                        }

                        @Override
                        public void onStop() {
                            ErrorController.showMessage("[VideoControlUtil] onStop - " + position);
                            viewHolder.imageViewMovieThumb.setVisibility(View.VISIBLE);
                            viewHolder.frameLayoutPlayBtn.setVisibility(View.VISIBLE);
                            viewHolder.surfaceViewMovie.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // An empty or null file path means no playable file yet, so an alert is shown
                    // instead of playing.
                    showSimpleAlertDialog("인코딩 중인 영상입니다.");
                }
            }

            // Shows a toast only when the failure message is non-empty; otherwise the failure is
            // silent.
            public void onFailed(String msg) {
                if (StringChecker.isStringNotNull(msg)) {
                    ErrorController.showToast(mContext, msg);
                }
            }
        });
    }

    /**
     * Rebinds every row through notifyDataSetChanged. The position argument is used only in the
     * log line.
     */
    public void updateViewHolder(int position) {
        try {
            ErrorController.showMessage("updateViewHolder : " + position);
            notifyDataSetChanged();
        } catch (Exception ex) { ErrorController.showError(ex); }
    }

    /**
     * Finds the first item whose art_seq equals the given item's, ignoring case, then replaces it
     * at the same index and refreshes only that row. Items with a null art_seq never match. If
     * there is no match, nothing changes.
     */
    public void update(@NonNull final PArtGallerListDataModel item) {
        try {
            int idx = FilterUtil.getPosition(data, new NsPredicate<PArtGallerListDataModel>() {
                public boolean apply(PArtGallerListDataModel t) {
                    return  StringChecker.isStringNotNull(t.getArt_seq()) && t.getArt_seq().equalsIgnoreCase(item.getArt_seq());
                }
            });

            if(idx != -1) {
                data.remove(idx);
                data.add(idx, item);
                notifyItemChanged(idx);
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * Position 0 is type 1 (search bar) and every other position is type 0 (gallery cell).
     * onCreateViewHolder and onBindViewHolder rely on this split.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Holds the views of adapter_cell_art_gallery, looked up once by id when the holder is
     * created.
     */
    public static class GalleryListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearLayoutRoot;
        private TextView textViewUserName;
        private TextView textViewDate;
        private TextView textViewLike;
        private TextView textViewViewCnt;

        private ImageView imageViewArtPicture;

        private FrameLayout frameLayoutPlayBtn;
        /**
         * A TextureView. startMedia builds a playback Surface from its SurfaceTexture.
         */
        private final TextureView surfaceViewMovie;
        private final ImageView imageViewMovieThumb;

        public GalleryListViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayoutRoot = (LinearLayout) itemView.findViewById(R.id.linearLayoutRoot);
            textViewUserName = (TextView) itemView.findViewById(R.id.textViewUserName);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
            textViewLike = (TextView) itemView.findViewById(R.id.textViewLike);
            textViewViewCnt = (TextView) itemView.findViewById(R.id.textViewViewCnt);
            imageViewArtPicture = (ImageView) itemView.findViewById(R.id.imageViewArtPicture);
            frameLayoutPlayBtn = (FrameLayout) itemView.findViewById(R.id.frameLayoutPlayBtn);
            surfaceViewMovie = (TextureView) itemView.findViewById(R.id.surfaceViewMovie);
            imageViewMovieThumb = (ImageView) itemView.findViewById(R.id.imageViewMovieThumb);
        }
    }

    /**
     * Covers every action the adapter reports: like, comment, search-bar events, and the row tap
     * that comes from the parent interface.
     */
    public interface IArtGalleryListCallback<T> extends TransitionRecyclerViewClickListener<T> {
        void onClickLike(T t);
        void onClickComment(T t, ActivityOptionsCompat compat);

        void onSearchClicked(String searchWord);
        void onClearSearch();
        void onCompleteClearSearch();
    }
}
