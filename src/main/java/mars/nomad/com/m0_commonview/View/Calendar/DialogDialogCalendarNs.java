/*
 * Dialog that lets the user pick a date, wrapping a LayoutCustomCalendar. The constructor sets the
 * content view, then finds the views, then wires the events, then loads the calendar. Both
 * setEvent and loadDate need the views that initView finds, so this order matters. Each tapped
 * date overwrites rawDate. The select button closes the dialog and passes the latest rawDate to
 * the callback, which is the initial value if nothing was tapped.
 */
package mars.nomad.com.m0_commonview.View.Calendar;

import android.content.Context;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_commonview.BaseView.BaseNsDialog;
import mars.nomad.com.m0_commonview.R;
import mars.nomad.com.m0_logger.ErrorController;

public class DialogDialogCalendarNs extends BaseNsDialog {
    private LayoutCustomCalendar layoutCustomCalendar;
    private TextView textViewSelect;

    private String rawDate;

    private CommonCallback.SingleObjectActionCallback<String> mCallback;

    public DialogDialogCalendarNs(Context mContext, String rawDate, CommonCallback.SingleObjectActionCallback<String> callback) {
        super(mContext);
        this.rawDate = rawDate;
        this.mCallback = callback;
        setContentView(R.layout.dialog_calendar_ns);
        setWindow();
        initView();
        setEvent();
        loadDate();
    }

    @Override
    protected void initView() {
        try {
            layoutCustomCalendar = findViewById(R.id.layoutCustomCalendar);
            textViewSelect = findViewById(R.id.textViewSelect);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            layoutCustomCalendar.setCallback(new CommonCallback.SingleObjectActionCallback<String>() {
                @Override
                public void onAction(String rawDate) {
                    DialogDialogCalendarNs.this.rawDate = rawDate;
                }
            });

            textViewSelect.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Without a callback the button does nothing; the dialog is not even
                    // dismissed.
                    if (mCallback != null) {
                        dismiss();

                        mCallback.onAction(rawDate);
                    }
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadDate() {
        try {
            // Must come before loadList, because loadList builds the first year from the year,
            // month and day that setInitialDate sets. On this first load the scroll flag has no
            // effect.
            layoutCustomCalendar.setInitialDate(rawDate);
            layoutCustomCalendar.loadList(true);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
