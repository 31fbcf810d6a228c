/*
 * Lists group members, each row showing a profile image, display name and join date. A button on
 * each row reports that member to the click listener handed to the base adapter. Taps pass through
 * the inherited mClickListener, so this class keeps no state of its own.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupUserDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class AdapterGroupUserList extends NsBaseRecyclerViewAdapter<AdapterGroupUserList.AdapterGroupUserListViewHolder, PGroupUserDataModel> {

    /**
     * The listener is stored by the base class and reached during binding as mClickListener.
     */
    public AdapterGroupUserList(Context context, List<PGroupUserDataModel> data, RecyclerViewClickListener<PGroupUserDataModel> clickListener) {
        super(context, data, clickListener);
    }

    public class AdapterGroupUserListViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView imageViewProfile;
        private TextView textViewName;
        private TextView textViewDate;
        private ImageButton imageButtonForceWithdraw;

        public AdapterGroupUserListViewHolder(View v) {
            super(v);
            imageViewProfile = v.findViewById(R.id.imageViewProfile);
            textViewName = v.findViewById(R.id.textViewName);
            textViewDate = v.findViewById(R.id.textViewDate);
            imageButtonForceWithdraw = v.findViewById(R.id.imageButtonForceWithdraw);
        }
    }


    @NonNull
    @Override
    public AdapterGroupUserListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_group_user, parent, false);
        AdapterGroupUserListViewHolder vh = new AdapterGroupUserListViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterGroupUserListViewHolder holder, final int position) {
        final PGroupUserDataModel item = data.get(position);
        try{
            ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewProfile, item.getUsr_img());
            holder.textViewName.setText(ParallaxUtil.getUserNameString(item.getUsr_nm(), item.getUsr_nic()));

            // Starts empty so that a missing or unparsable approval date still shows the label,
            // just with nothing after it.
            String date = "";
            try {
                // approval_date is parsed with the date format and then reformatted with the
                // birthday format for display.
                date = NSDate.dateFormatBirthDay.format(NSDate.dateFormatDate.parse(item.getApproval_date()));
            }catch (Exception e){
                ErrorController.showError(e);
            }

            // A fixed label prefix is placed before the formatted join date.
            holder.textViewDate.setText("참여 일자 : " + date);

            // Only this button is wired here; it calls onItemClick with this row's member and does
            // nothing when no listener was given.
            holder.imageButtonForceWithdraw.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(item);
                    }
                }
            }));
        }catch (Exception e){
            // A failure anywhere else in binding is logged, which can leave the row partly filled.
            ErrorController.showError(e);
        }
    }
}
