/*
 * Shows a vertical list of months, each row being a title over a nested list of weeks drawn by
 * AdapterWeek. When a day is tapped, AdapterWeek has already marked it selected inside its own
 * month. This adapter then clears the selection in every month with a different title, redraws all
 * rows, and passes the selected date of the tapped week to ICalendarCallback. getFocusedPosition
 * gives the row of the month flagged as selected, so the host can scroll to it.
 */
package mars.nomad.com.m0_commonview.View.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;

import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_commonview.R;
import mars.nomad.com.m0_commonview.View.Calendar.DataModel.DateDataModel;
import mars.nomad.com.m0_commonview.View.Calendar.DataModel.MonthDataModel;
import mars.nomad.com.m0_commonview.View.Calendar.DataModel.WeekDataModel;
import mars.nomad.com.m0_logger.ErrorController;

public class AdapterMonth extends NsBaseRecyclerViewAdapter<AdapterMonth.AdapterMonthViewHolder, MonthDataModel> {
    private ICalendarCallback mCallback;

    public AdapterMonth(Context context, List<MonthDataModel> dataList, ICalendarCallback callback) {
        super(context, dataList);
        this.mCallback = callback;
    }

    @Override
    public AdapterMonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_month, parent, false);
        return new AdapterMonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterMonthViewHolder holder, int position) {
        // Kept final so that the click listener compares against this row's month title when the
        // click happens.
        final MonthDataModel item = data.get(position);
        try {
            holder.textViewTitle.setText(item.getTitle());
            holder.recyclerViewMonth.setLayoutManager(new LinearLayoutManager(mContext));
            // A new AdapterWeek is made on every bind, so the holder always refers to the week
            // adapter of the month it currently shows.
            holder.mMonthAdapter = new AdapterWeek(mContext, item.getList(), new RecyclerViewClickListener<WeekDataModel>() {
                @Override
                public void onItemClick(WeekDataModel item1) {
                    try {
                        for (MonthDataModel monthDataModel : data) {
                            // Months are matched by title, ignoring case. Any month whose title
                            // equals the tapped one keeps its selection, and all others are reset.
                            if (!monthDataModel.getTitle().equalsIgnoreCase(item.getTitle()))
                                monthDataModel.resetSelection();
                        }

                        // Rebinding every month row rebuilds their week adapters, so the cleared
                        // selections disappear on screen.
                        notifyDataSetChanged();

                        if (holder.mMonthAdapter != null)
                            holder.mMonthAdapter.notifyDataSetChanged();

                        if (mCallback != null) {
                            // Only the tapped week is searched. The first selected date found is
                            // reported, and nothing is reported if no date in that week is
                            // selected.
                            for (DateDataModel dateDataModel : item1.getList()) {
                                if(dateDataModel.isSelected()) {
                                    mCallback.onClickDate(dateDataModel);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
            holder.recyclerViewMonth.setAdapter(holder.mMonthAdapter);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public int getFocusedPosition(){
        // Stays 0 when the list is empty or no month is flagged, which scrolls to the top.
        int focusPosition = 0;
        try {
            for(MonthDataModel item : data){
                if(item.isSelectedMonth()){
                    focusPosition = data.indexOf(item);
                    break;
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return focusPosition;
    }



    /**
     * Gets the date the user tapped, after the selections in other months have been cleared.
     */
    public interface ICalendarCallback {
        void onClickDate(DateDataModel dateDataModel);
    }

    public class AdapterMonthViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewTitle;
        private RecyclerView recyclerViewMonth;

        /**
         * Replaced on each bind and used by the click handler to redraw this month's weeks.
         */
        private AdapterWeek mMonthAdapter;

        public AdapterMonthViewHolder(View itemView) {
            super(itemView);

            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            recyclerViewMonth = itemView.findViewById(R.id.recyclerViewMonth);
        }
    }
}
