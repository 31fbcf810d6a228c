/*
 * Shows one cell per lecture book: a cover image plus four volume rows, each with a left and a
 * right progress view and a label. Each holder groups its four rows into wrapper objects in a
 * fixed-order list, so binding can address a row by volume index. Every bind first resets all rows
 * to a disabled, grey state. It then fills in progress and colours for the book's volumes at
 * positions 0 to 3, and rows without a volume stay grey. Tapping the cell builds a shared-element
 * transition on the cover image and passes it, with the book, to the transition click listener.
 */
package mars.nomad.com.m35_ParallaxMyPage.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureMyVolume2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.MyLectureBook;
import mars.nomad.com.m30_parallaxcommon.Util.TransitionRecyclerViewClickListener;
import mars.nomad.com.m35_ParallaxMyPage.R;
import mars.nomad.com.m35_ParallaxMyPage.View.BaseViewLectureProgress;
import mars.nomad.com.m35_ParallaxMyPage.View.ViewLectureProgressLeft2;
import mars.nomad.com.m35_ParallaxMyPage.View.ViewLectureProgressRight2;

public class AdapterMyPageLecture extends NsBaseRecyclerViewAdapter<AdapterMyPageLecture.AdapterMyPageLectureViewHolder, MyLectureBook> {

    /**
     * An Activity is kept in addition to the base context because makeSceneTransitionAnimation
     * needs an Activity.
     */
    private Activity mActivity;
    /**
     * Receives the tapped book together with the transition options, so the caller decides what to
     * open.
     */
    private TransitionRecyclerViewClickListener<MyLectureBook> mTransitionClickListener;

    public AdapterMyPageLecture(Activity activity, List<MyLectureBook> data, TransitionRecyclerViewClickListener<MyLectureBook> transitionClickListener) {
        super(activity, data);
        mActivity = activity;
        mTransitionClickListener = transitionClickListener;
    }

    @Override
    public AdapterMyPageLectureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_my_page_lecture, parent, false);
        return new AdapterMyPageLectureViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AdapterMyPageLectureViewHolder holder, int position) {
        final MyLectureBook item = data.get(position);

        try {
            ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewLectureMainImage, item.getBook_img());

            // Holders are recycled, so progress and colours left from a previously bound book must
            // be cleared before this book is applied. Passing 0.0 sets each progress view's text
            // colour as for a zero value.
            for (VolumeItemWrapper w : holder.mLectureBook) {
                w.getLeft().changeTextColor(0.0);
                w.getRight().changeTextColor(0.0);
            }
            for (VolumeItemWrapper w : holder.mLectureBook) {
                w.getLeft().setDisabled();
                w.getRight().setDisabled();
                // Every label goes grey here, and it turns black below only for rows that receive
                // a volume.
                w.getTextView().setTextColor(mContext.getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor99));
            }

            // A volume's row is found with indexOf on the volume list. Only positions 0 to 3 have
            // a row, because the holder builds exactly four wrappers. With six volumes, positions
            // 4 and 5 are skipped; with two volumes, the third and fourth rows keep the grey reset
            // state.
            for (LectureMyVolume2 lv : item.getList_vol()) {
                if (item.getList_vol().indexOf(lv) < 4) {
                    // The left view shows the study percentage and the right view the abstract
                    // percentage. Each view's text colour then follows the same value.
                    holder.mLectureBook.get(item.getList_vol().indexOf(lv)).getLeft().setProgress(lv.getStudy_per());
                    holder.mLectureBook.get(item.getList_vol().indexOf(lv)).getRight().setProgress(lv.getAbstract_per());

                    holder.mLectureBook.get(item.getList_vol().indexOf(lv)).getLeft().changeTextColor(lv.getStudy_per());
                    holder.mLectureBook.get(item.getList_vol().indexOf(lv)).getRight().changeTextColor(lv.getAbstract_per());
                    // A black label marks a row that holds a volume of this book.
                    holder.mLectureBook.get(item.getList_vol().indexOf(lv)).getTextView().setTextColor(mContext.getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorBlack));
                }
            }

            // The listener is replaced on every bind so it captures this position's item and
            // holder, not those of an earlier book shown in the same recycled cell.
            holder.frameLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // The cover image is paired with a transition name, and the receiving
                        // screen has to use that same name for the shared element to animate.
                        Pair<View, String> p1 = Pair.create((View) holder.imageViewLectureMainImage, "ParallaxLectureTitleImage");
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, p1);
                        // The listener gets ready-made options and does not start anything itself.
                        mTransitionClickListener.onClickItem(item, options);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public class AdapterMyPageLectureViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout frameLayoutCell;
        private ImageView imageViewLectureMainImage;

        private ViewLectureProgressLeft2 lectureLeftVo1;
        private ViewLectureProgressRight2 lectureRightVo1;
        private TextView textViewVol1;

        private ViewLectureProgressLeft2 lectureLeftVo2;
        private ViewLectureProgressRight2 lectureRightVo2;
        private TextView textViewVol2;

        private ViewLectureProgressLeft2 lectureLeftVo3;
        private ViewLectureProgressRight2 lectureRightVo3;
        private TextView textViewVol3;

        private ViewLectureProgressLeft2 lectureLeftVo4;
        private ViewLectureProgressRight2 lectureRightVo4;
        private TextView textViewVol4;

        /**
         * List index equals volume position: index 0 holds the volume 1 views through index 3 for
         * volume 4. onBindViewHolder depends on this order and on there being four entries.
         */
        private List<VolumeItemWrapper> mLectureBook = new ArrayList<>();

        public AdapterMyPageLectureViewHolder(View itemView) {
            super(itemView);

            frameLayoutCell = itemView.findViewById(R.id.frameLayoutCell);

            lectureLeftVo1 = itemView.findViewById(R.id.lectureLeftVo1);
            textViewVol1 = itemView.findViewById(R.id.textViewVol1);
            lectureRightVo1 = itemView.findViewById(R.id.lectureRightVo1);

            lectureLeftVo2 = itemView.findViewById(R.id.lectureLeftVo2);
            textViewVol2 = itemView.findViewById(R.id.textViewVol2);
            lectureRightVo2 = itemView.findViewById(R.id.lectureRightVo2);

            lectureLeftVo3 = itemView.findViewById(R.id.lectureLeftVo3);
            textViewVol3 = itemView.findViewById(R.id.textViewVol3);
            lectureRightVo3 = itemView.findViewById(R.id.lectureRightVo3);

            lectureLeftVo4 = itemView.findViewById(R.id.lectureLeftVo4);
            textViewVol4 = itemView.findViewById(R.id.textViewVol4);
            lectureRightVo4 = itemView.findViewById(R.id.lectureRightVo4);

            imageViewLectureMainImage = itemView.findViewById(R.id.imageViewLectureMainImage);

            try {
                // Each wrapper groups one volume's left view, right view and label. The order of
                // the setter calls within a wrapper does not matter; only the order of add calls
                // does.
                VolumeItemWrapper volumeItemWrapper = new VolumeItemWrapper();
                volumeItemWrapper.setRight(lectureRightVo1);
                volumeItemWrapper.setLeft(lectureLeftVo1);
                volumeItemWrapper.setTextView(textViewVol1);
                mLectureBook.add(volumeItemWrapper);

                volumeItemWrapper = new VolumeItemWrapper();
                volumeItemWrapper.setLeft(lectureLeftVo2);
                volumeItemWrapper.setRight(lectureRightVo2);
                volumeItemWrapper.setTextView(textViewVol2);
                mLectureBook.add(volumeItemWrapper);

                volumeItemWrapper = new VolumeItemWrapper();
                volumeItemWrapper.setLeft(lectureLeftVo3);
                volumeItemWrapper.setRight(lectureRightVo3);
                volumeItemWrapper.setTextView(textViewVol3);
                mLectureBook.add(volumeItemWrapper);

                volumeItemWrapper = new VolumeItemWrapper();
                volumeItemWrapper.setLeft(lectureLeftVo4);
                volumeItemWrapper.setRight(lectureRightVo4);
                volumeItemWrapper.setTextView(textViewVol4);
                mLectureBook.add(volumeItemWrapper);

            } catch (Exception e) {
                ErrorController.showError(e);
            }


        }
    }

    /**
     * Groups the three views of one volume row so binding can treat the row as a unit. left and
     * right are typed as BaseViewLectureProgress so the left and right variants share one
     * interface.
     */
    private class VolumeItemWrapper implements Serializable {
        private BaseViewLectureProgress left;
        private BaseViewLectureProgress right;
        private TextView textView;

        private boolean isValid = false;

        public BaseViewLectureProgress getLeft() {
            return left;
        }

        public void setLeft(BaseViewLectureProgress left) {
            this.left = left;
        }

        public BaseViewLectureProgress getRight() {
            return right;
        }

        public void setRight(BaseViewLectureProgress right) {
            this.right = right;
        }

        public boolean isValid() {
            return isValid;
        }

        public void setValid(boolean valid) {
            isValid = valid;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }
    }

}
