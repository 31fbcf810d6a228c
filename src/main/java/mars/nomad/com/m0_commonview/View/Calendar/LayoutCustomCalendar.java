/*
 * Custom view with a header for the selected date and a vertical list of months built by
 * CalendarPresenter.loadYear. Callers call setInitialDate first and then loadList. The first
 * loadList builds AdapterMonth for the initial year and scrolls to the focused month. Later calls
 * add the next year at the end or the previous year at the front, and mFirstYear and mLastYear
 * track the loaded range. A tapped date is passed to the presenter, the header and the optional
 * callback as a formatted string.
 */
package mars.nomad.com.m0_commonview.View.Calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.Calendar;
import java.util.Date;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.m0_commonview.BaseView.BaseNsCustomView;
import mars.nomad.com.m0_commonview.R;
import mars.nomad.com.m0_commonview.View.Calendar.Adapter.AdapterMonth;
import mars.nomad.com.m0_commonview.View.Calendar.DataModel.DateDataModel;
import mars.nomad.com.m0_commonview.View.Calendar.mvvm.CalendarPresenter;
import mars.nomad.com.m0_logger.ErrorController;

public class LayoutCustomCalendar extends BaseNsCustomView {
    private TextView textViewSelectedDate;
    private RecyclerView recyclerViewCalendar;

    private AdapterMonth mAdapterMonth;
    private CommonCallback.SingleObjectActionCallback<String> mCallback;

    private CalendarPresenter mPresenter;

    /**
     * Set by setInitialDate from java.util.Calendar, so the month is zero-based (January is 0).
     */
    private int mYear;
    private int mMonth;
    private int mDate;
    /**
     * Inclusive bounds of the years loaded so far; they start equal on the first load.
     */
    private int mFirstYear;
    private int mLastYear;

    public LayoutCustomCalendar(Context context) {
        super(context);
        initView();
        setEvent();
    }

    public LayoutCustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setEvent();
        getAttrs(attrs);
    }

    private void getAttrs(AttributeSet attrs) {

    }

    @Override
    protected void initView() {
        try {
            String infService = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater li = (LayoutInflater) getContext().getSystemService(infService);
            // Inflated without attaching and then added explicitly with addView, so the inflated
            // root becomes a child of this view.
            View v = li.inflate(R.layout.layout_calendar, this, false);

            textViewSelectedDate = v.findViewById(R.id.textViewSelectedDate);
            recyclerViewCalendar = v.findViewById(R.id.recyclerViewCalendar);
            recyclerViewCalendar.setLayoutManager(new LinearLayoutManager(getContext()));

            this.addView(v);

            mPresenter = new CalendarPresenter();

            // Makes scrolling settle with a month row snapped into place.
            LinearSnapHelper helper = new LinearSnapHelper();
            helper.attachToRecyclerView(recyclerViewCalendar);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setTypeArray(TypedArray array) {

    }

    @Override
    protected void setEvent() {

    }

    public void loadList(final boolean isScrollDown) {
        try {
            if (mAdapterMonth == null) {
                // If the initial year is Y, both bounds start at Y. A scroll-down load then adds
                // Y+1, and a scroll-up load adds Y-1.
                mFirstYear = mYear;
                mLastYear = mYear;
                mAdapterMonth = new AdapterMonth(getContext(), mPresenter.loadYear(mYear, mMonth, mDate), new AdapterMonth.ICalendarCallback() {
                    @Override
                    public void onClickDate(DateDataModel dateDataModel) {
                        try {
                            Date selectedDate = new Date(dateDataModel.getDate());

                            // Stored in the same dateFormatDate2 form that setInitialDate parses.
                            mPresenter.setSelectedDate(NSDate.dateFormatDate2.format(selectedDate));

                            textViewSelectedDate.setText(NSDate.dateFormatCalendarNs.format(selectedDate));
                            if (mCallback != null)
                                mCallback.onAction(NSDate.dateFormatDate2.format(selectedDate));

                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }
                });
                recyclerViewCalendar.setAdapter(mAdapterMonth);

                // Posted so that the scroll runs after the list has been laid out with the new
                // adapter.
                recyclerViewCalendar.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            recyclerViewCalendar.scrollToPosition(mAdapterMonth.getFocusedPosition());
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }
                });

            } else {
                if (isScrollDown) {
                    mLastYear++;
                    mAdapterMonth.addAll(mPresenter.loadYear(mLastYear, mMonth, mDate));
                } else {
                    mFirstYear--;
                    // Given index 0, so the earlier year goes in front of the months already
                    // loaded.
                    mAdapterMonth.addAll2(0, mPresenter.loadYear(mFirstYear, mMonth, mDate));
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void setInitialDate(String selectedDate){
        try {
            mPresenter.setSelectedDate(selectedDate);

            // If parsing throws, the presenter has already received the string, but the year,
            // month, day and header keep their old values.
            Date currentTime = NSDate.dateFormatDate2.parse(selectedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentTime);
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDate = calendar.get(Calendar.DATE);

            textViewSelectedDate.setText(NSDate.dateFormatCalendarNs.format(calendar.getTime()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The callback gets each tapped date formatted with dateFormatDate2.
     */
    public void setCallback(CommonCallback.SingleObjectActionCallback<String> callback) {
        this.mCallback = callback;
    }
}
