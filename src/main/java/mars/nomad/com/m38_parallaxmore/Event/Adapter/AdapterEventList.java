/*
 * Binds event rows for a RecyclerView: each row shows a circular thumbnail, a title and a date
 * range built from the item's start and end day strings. One flag set at construction decides the
 * styling of every row in the adapter, so ongoing and past events need separate adapter instances.
 * onCreateViewHolder inflates the cell and the holder caches its views once. onBindViewHolder
 * fills them from the item at the position and sends taps on the whole cell to the click listener
 * given to the base class.
 */
package mars.nomad.com.m38_parallaxmore.Event.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Event.PEventDataModel;
import mars.nomad.com.m38_parallaxmore.R;

public class AdapterEventList extends NsBaseRecyclerViewAdapter<AdapterEventList.AdapterEventListViewHolder, PEventDataModel> {
    /**
     * Assigned only in the constructor, so all rows share one style: true selects the colorBlack
     * title, false selects the colorParallaxTextColorAD title, and the overlay visibility is taken
     * from the opposite of this flag.
     */
    private boolean isIng = false; //true(참여중), false(지난이벤트)

    public AdapterEventList(Context pContext, List<PEventDataModel> pDataSet, boolean isIng, final RecyclerViewClickListener<PEventDataModel> pClickListener) {
        super(pContext, pDataSet, pClickListener);
        this.isIng = isIng;
    }

    @Override
    public AdapterEventListViewHolder onCreateViewHolder(ViewGroup pViewGroup, int pViewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's own layout params apply.
        final View lItemView = LayoutInflater.from(pViewGroup.getContext()).inflate(R.layout.adapter_cell_event_list_38, pViewGroup, false);
        return new AdapterEventListViewHolder(lItemView);
    }

    @Override
    public void onBindViewHolder(AdapterEventListViewHolder pViewHolder, final int pPosition) {
        final PEventDataModel item = data.get(pPosition);
        try {
            ImageLoader.loadImageWithDefaultP(mContext, pViewHolder.imageViewPicture, item.getImg_thumb());
            // BehaviorUtil maps the inverted flag to a visibility, so the overlay follows the
            // opposite of the flag that picks the title colour below.
            pViewHolder.imageViewDarkOverlay.setVisibility(BehaviorUtil.booleanToVisibility(!isIng));
            pViewHolder.textViewEventTitle.setText(item.getEvent_title());
            if(isIng) {
                pViewHolder.textViewEventTitle.setTextColor(mContext.getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorBlack));
            } else {
                pViewHolder.textViewEventTitle.setTextColor(mContext.getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColorAD));
            }
            Date lStartDay = null;
            Date lEndDay = null;
            // Each date parses in its own try, so a bad start string does not prevent parsing the
            // end string; a failure is logged and leaves that date null, which sends it to a
            // fallback branch below.
            try {lStartDay = NSDate.dateFormatDate2.parse(item.getSday());} catch (Exception e) {ErrorController.showError(e);}
            try {lEndDay = NSDate.dateFormatDate2.parse(item.getEday());} catch (Exception e) {ErrorController.showError(e);}
            String lDateRange = "";
            if (lStartDay != null && lEndDay != null) {
                final Calendar lSTart = Calendar.getInstance();
                lSTart.setTime(lStartDay);
                final Calendar lEnd = Calendar.getInstance();
                lEnd.setTime(lEndDay);
                // The years are compared because the end date's format depends on them: the same
                // year uses dateFormatEcho2 for the end, and different years repeat the full
                // dateFormatBirthDay pattern used for the start.
                boolean isCross = false;
                if (lSTart.get(Calendar.YEAR) != lEnd.get(Calendar.YEAR)) {
                    isCross = true;
                }
                lDateRange = "" + NSDate.dateFormatBirthDay.format(lSTart.getTime());
                lDateRange += " - ";
                // For example, a start in one year and an end in the next gives two
                // dateFormatBirthDay strings joined by " - ", while two dates in one year give
                // dateFormatBirthDay, " - ", then dateFormatEcho2.
                if (isCross) {
                    lDateRange += NSDate.dateFormatBirthDay.format(lEnd.getTime());
                } else {
                    lDateRange += NSDate.dateFormatEcho2.format(lEnd.getTime());
                }
            } else {
                // With only one parseable date the range shrinks to that single date; with
                // neither, the cell shows the fixed unknown text.
                if(lStartDay != null) {
                    lDateRange = NSDate.dateFormatBirthDay.format(lStartDay);
                } else if (lEndDay != null) {
                    lDateRange = NSDate.dateFormatBirthDay.format(lEndDay);
                } else {
                    lDateRange = "알 수 없음";
                }
            }
            pViewHolder.textViewDateRange.setText(lDateRange);
            //아이템 클릭 이벤트
            pViewHolder.linearLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    mClickListener.onItemClick(item);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }

    }

    /**
     * Looks up the cell's five views once for each inflated row, so binding never has to search
     * the view hierarchy again.
     */
    public class AdapterEventListViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayoutCell;
        private CircleImageView imageViewPicture;
        private CircleImageView imageViewDarkOverlay;
        private TextView textViewEventTitle;
        private TextView textViewDateRange;

        public AdapterEventListViewHolder(final View pItemView) {
            super(pItemView);
            linearLayoutCell = (LinearLayout) pItemView.findViewById(R.id.linearLayoutCell);
            imageViewPicture = (CircleImageView) pItemView.findViewById(R.id.imageViewPicture);
            imageViewDarkOverlay = (CircleImageView) pItemView.findViewById(R.id.imageViewDarkOverlay);
            textViewEventTitle = (TextView) pItemView.findViewById(R.id.textViewEventTitle);
            textViewDateRange = (TextView) pItemView.findViewById(R.id.textViewDateRange);
        }
    }
}
