/*
 * Draws each week of one month as a row of seven day cells: the date at index j of the week's list
 * goes to the j-th TextView, from Sunday to Saturday. Days outside the month are hidden, and the
 * selected day gets a checked background. Tapping a day marks it selected and clears every other
 * date with a different timestamp in all weeks of this adapter. It then hands the week to the row
 * click listener and redraws. AdapterMonth supplies that listener and uses it to clear the other
 * months.
 */
package mars.nomad.com.m0_commonview.View.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.Date;
import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_commonview.R;
import mars.nomad.com.m0_commonview.View.Calendar.DataModel.DateDataModel;
import mars.nomad.com.m0_commonview.View.Calendar.DataModel.WeekDataModel;
import mars.nomad.com.m0_logger.ErrorController;

public class AdapterWeek extends NsBaseRecyclerViewAdapter<AdapterWeek.AdapterWeekViewHolder, WeekDataModel> {
    public AdapterWeek(Context context, List<WeekDataModel> dataList) {
        super(context, dataList);
    }

    public AdapterWeek(Context context, List<WeekDataModel> dataList, RecyclerViewClickListener<WeekDataModel> onItemClickListener) {
        super(context, dataList, onItemClickListener);
    }

    @Override
    public AdapterWeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_date, parent, false);
        return new AdapterWeekViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterWeekViewHolder holder, int position) {
        final WeekDataModel item = data.get(position);
        try {
            for (int j = 0; j < item.getList().size(); j++) {
                final DateDataModel dateDataModel = item.getList().get(j);

                TextView textView = holder.getTextViewByPosition(j);
                // Joining with an empty string turns the label into a String, whatever type
                // geteName returns.
                textView.setText(dateDataModel.geteName() + "");

                if (dateDataModel.isInsideMonth()) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the cell's space in the row, so the other
                    // days stay in their columns.
                    textView.setVisibility(View.INVISIBLE);
                }

                // The background must be set in both branches, because a recycled holder may still
                // carry the checked background from an earlier date.
                if (dateDataModel.isSelected())
                    textView.setBackgroundResource(R.drawable.checked_date_one_android);
                else
                    textView.setBackgroundResource(0);

                // A new listener is set on every bind, replacing the old one, so the captured week
                // and date always match the row that is shown.
                textView.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    @Override
                    public void onAction() {
                        ErrorController.showMessage("Date Clicked : " + NSDate.dateFormatDate.format(new Date(dateDataModel.getDate())));

                        dateDataModel.setSelected(true);

                        // The loop over all weeks below covers this week too, because item comes
                        // from data.
                        for (DateDataModel otherDateDataModel : item.getList()) {
                            try {
                                // Dates are compared by their millisecond value, so the tapped
                                // date is skipped and only dates with a different timestamp are
                                // cleared.
                                if(otherDateDataModel.getDate() != dateDataModel.getDate()) otherDateDataModel.setSelected(false);
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        for (WeekDataModel week : data) {
                            try {
                                for (DateDataModel otherDateDataModel : week.getList()) {
                                    if(otherDateDataModel.getDate() != dateDataModel.getDate()) otherDateDataModel.setSelected(false);
                                }
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        // Called before this adapter redraws. In AdapterMonth it resets the other
                        // months and reports the selected date.
                        if (mClickListener != null)
                            mClickListener.onItemClick(item);

                        AdapterWeek.this.notifyDataSetChanged();
                    }
                }));
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public class AdapterWeekViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewSunday;
        private TextView textViewMonday;
        private TextView textViewTuesday;
        private TextView textViewWednesday;
        private TextView textViewThursday;
        private TextView textViewFriday;
        private TextView textViewSaturday;

        public AdapterWeekViewHolder(View itemView) {
            super(itemView);

            textViewSunday = itemView.findViewById(R.id.textViewSunday);
            textViewMonday = itemView.findViewById(R.id.textViewMonday);
            textViewTuesday = itemView.findViewById(R.id.textViewTuesday);
            textViewWednesday = itemView.findViewById(R.id.textViewWednesday);
            textViewThursday = itemView.findViewById(R.id.textViewThursday);
            textViewFriday = itemView.findViewById(R.id.textViewFriday);
            textViewSaturday = itemView.findViewById(R.id.textViewSaturday);


        }

        /**
         * Maps index 1 to 6 to Monday through Saturday. Index 0, and any other value, returns the
         * Sunday cell.
         */
        public TextView getTextViewByPosition(int position) {
            TextView result = textViewSunday;
            try {
                if (position == 1) result = textViewMonday;
                else if (position == 2) result = textViewTuesday;
                else if (position == 3) result = textViewWednesday;
                else if (position == 4) result = textViewThursday;
                else if (position == 5) result = textViewFriday;
                else if (position == 6) result = textViewSaturday;
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            return result;
        }
    }
}
