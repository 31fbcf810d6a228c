/*
 * Shows members waiting for approval as rows that can be selected. Tapping a row flips the
 * selected flag on that row's own data model and redraws that row, so the selection is kept in the
 * models, not in the adapter. getSelectedUserList then gathers every model that is flagged, in
 * list order, for the caller to act on. Each row shows a profile image, display name, user id and
 * an affiliation when one is present.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupUserDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class AdapterGroupUserWaitingList extends NsBaseRecyclerViewAdapter<AdapterGroupUserWaitingList.AdapterGroupUserWaitingListViewHolder, PGroupUserDataModel> {

    public AdapterGroupUserWaitingList(Context context, List<PGroupUserDataModel> data) {
        super(context, data);
    }

    public class AdapterGroupUserWaitingListViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView imageViewProfile;
        private TextView textViewName;
        private TextView textViewUserId;
        private TextView textViewBelong;
        private LinearLayout linearLayoutCell;

        public AdapterGroupUserWaitingListViewHolder(View v) {
            super(v);
            imageViewProfile = v.findViewById(R.id.imageViewProfile);
            textViewName = v.findViewById(R.id.textViewName);
            textViewUserId = v.findViewById(R.id.textViewUserId);
            textViewBelong = v.findViewById(R.id.textViewBelong);
            linearLayoutCell = v.findViewById(R.id.linearLayoutCell);
        }
    }


    @NonNull
    @Override
    public AdapterGroupUserWaitingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_group_user_type_2, parent, false);
        AdapterGroupUserWaitingListViewHolder vh = new AdapterGroupUserWaitingListViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterGroupUserWaitingListViewHolder holder, final int position) {
        final PGroupUserDataModel item = data.get(position);

        try{
            ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewProfile, item.getUsr_img());
            holder.textViewName.setText(ParallaxUtil.getUserNameString(item.getUsr_nm(), item.getUsr_nic()));
            holder.textViewUserId.setText(item.getUsr_id());

            // When the affiliation check fails, the view is made INVISIBLE so it keeps its space,
            // and its text is cleared so a recycled row does not show the previous member's value.
            if (StringChecker.isStringNotNull(item.getBelong())) {
                holder.textViewBelong.setVisibility(View.VISIBLE);
                holder.textViewBelong.setText(item.getBelong());
            } else {
                holder.textViewBelong.setVisibility(View.INVISIBLE);
                holder.textViewBelong.setText("");
            }

            // Copies the model's flag onto the cell's selected state, so the cell's look follows
            // the data after every rebind.
            holder.linearLayoutCell.setSelected(item.isSelected());

            holder.linearLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // The flag is flipped on the model first, then the row's index is found in
                        // the list and that row is redrawn, so the new binding reads the updated
                        // flag.
                        item.setSelected(!item.isSelected());
                        notifyItemChanged(data.indexOf(item));
                    }catch (Exception r){
                        ErrorController.showError(r);
                    }
                }
            }));
        }catch (Exception e){
            ErrorController.showError(e);
        }

    }

    /**
     * Returns a new list built on each call: it is empty when nothing is selected, and if the loop
     * fails partway it returns whatever was collected before the failure.
     */
    public List<PGroupUserDataModel> getSelectedUserList(){
        List<PGroupUserDataModel> selectedUserList = new ArrayList<>();
        try{
            // Walks the whole data list, not only the rows on screen, so selections on rows
            // scrolled out of view are included.
            for(PGroupUserDataModel user: this.data){
                if (user.isSelected()){
                    selectedUserList.add(user);
                }
            }
        }catch (Exception r){
            ErrorController.showError(r);
        }
        return selectedUserList;
    }
}
