/*
 * Shows groups as tiles, each with its title, creation date and background image. The tiles get a
 * fixed height and a right margin on every even position, which lays them out in pairs. Tapping a
 * tile passes the item to a listener together with a scene-transition option that shares the
 * background image with the next screen. The adapter reports either all groups or at most the
 * first two: setExpand switches between these modes and redraws the whole list, and getItemCount
 * applies the limit.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Group;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_commonview.Value.ViewConstants;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.TransitionRecyclerViewClickListener;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class AdapterGroupSmallCell extends NsBaseRecyclerViewAdapter<AdapterGroupSmallCell.AdapterGroupSmallCellViewHolder, PGroupListDataModel> {

    private TransitionRecyclerViewClickListener<PGroupListDataModel> mTransitionClickListener;
    /**
     * Kept as an Activity because building a scene transition animation needs an Activity rather
     * than a plain Context.
     */
    private Activity mActivity;

    /**
     * While false, getItemCount reports at most two groups.
     */
    private boolean isExpand = false;

    public AdapterGroupSmallCell(Activity context, List<PGroupListDataModel> data, TransitionRecyclerViewClickListener<PGroupListDataModel> clickListener) {
        super(context, data);
        mTransitionClickListener = clickListener;
        mActivity = context;
    }

    public class AdapterGroupSmallCellViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout frameLayoutRoot;
        private ImageView imageViewBackground;
        private TextView textViewTitle;
        private TextView textViewDate;

        public AdapterGroupSmallCellViewHolder(View v) {
            super(v);
            frameLayoutRoot = v.findViewById(R.id.frameLayoutRoot);
            imageViewBackground = v.findViewById(R.id.imageViewBackground);
            textViewTitle = v.findViewById(R.id.textViewTitle);
            textViewDate = v.findViewById(R.id.textViewDate);
        }
    }

    @NonNull
    @Override
    public AdapterGroupSmallCellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_group_small, parent, false);
        AdapterGroupSmallCellViewHolder vh = new AdapterGroupSmallCellViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterGroupSmallCellViewHolder holder, int position) {
        final PGroupListDataModel item = data.get(position);
        try {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.frameLayoutRoot.getLayoutParams();
            // Even positions get an 11dp right margin as the gap between a pair and odd positions
            // get none, so a recycled holder always has its margin reset.
            if (position % 2 == 0) {
                params.rightMargin = SizeUtil.getDpToPixel(mContext, 11);
            } else {
                params.rightMargin = 0;
            }
            try {
                // Height is (screen width − 32dp − 11dp) / 2; for example at 1080px wide and 3x
                // density that is (1080 − 96 − 33) / 2 = 475.5, truncated to 475px.
                params.height = (int) ((ViewConstants.SCREEN_WIDTH - SizeUtil.getDpToPixel(mContext, 32) - SizeUtil.getDpToPixel(mContext, 11)) / 2.0);
            }catch (Exception r){
                ErrorController.showError(r);
            }

            // Setting the edited params back makes the new margin and height take effect on the
            // next layout.
            holder.frameLayoutRoot.setLayoutParams(params);
            holder.textViewTitle.setText(item.getMeeting_name());

            // A reg_date that fails to parse is caught here, so the image and click
            // listener are still bound for this row.
            try {
                // reg_date is parsed with the default format, reformatted with the group format,
                // and a fixed suffix is appended.
                holder.textViewDate.setText(NSDate.dateFormatGroup.format(NSDate.dateFormatDefault.parse(item.getReg_date())) + " 개설");
            } catch (Exception d) {
                // Clearing the text keeps a recycled holder from showing the previous group's
                // date.
                holder.textViewDate.setText("");
                ErrorController.showError(d);
            }
            ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewBackground, item.getMeeting_img());

            holder.frameLayoutRoot.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mTransitionClickListener != null) {
                        // The transition name pairs the background image with a view of the same
                        // name on the opened screen, so the image animates across.
                        Pair<View, String> p1 = Pair.create((View) holder.imageViewBackground, "ParallaxGroupTitleImage");
                        ActivityOptionsCompat activityOptions =
                                ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, p1);
                        mTransitionClickListener.onClickItem(item, activityOptions);
                    }
                }
            }));
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * The item count changes with this flag, so the whole list is refreshed rather than single
     * rows.
     */
    public void setExpand(boolean isExpand){
        try{
            this.isExpand = isExpand;
            notifyDataSetChanged();
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Collapsed, the count is the smaller of the list size and 2, or 0 for a null list: 5 groups
     * give 2 and 1 group gives 1, while expanded 5 groups give 5.
     */
    @Override
    public int getItemCount() {
        if(isExpand){
            return data.size();
        }else {
            if(data != null && data.size() > 2){
                return 2;
            }else if(data != null) {
                return data.size();
            }else{
                return 0;
            }
        }
    }
}
