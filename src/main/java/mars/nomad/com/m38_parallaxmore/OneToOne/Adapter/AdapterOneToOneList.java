/*
 * Binds one inquiry row to a reusable cell: title, reformatted date, question, reply status with
 * an HTML answer, and an expandable child area. initView caches the cell's views, setEvent wires
 * the parent cell's tap to the row listener's onExtend, and onBindData fills the views from the
 * item. The expanded look comes only from the item's isExtend flag, so a tap changes the row after
 * the list is re-emitted and the row is rebound.
 */
package mars.nomad.com.m38_parallaxmore.OneToOne.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralView;
import mars.nomad.com.m30_parallaxcommon.DataModel.POneToOneList;
import mars.nomad.com.m30_parallaxcommon.Util.TextViewHtmlImageGetter;
import mars.nomad.com.m38_parallaxmore.OneToOne.Adapter.ClickListener.OneToOneListClickListener;
import mars.nomad.com.m38_parallaxmore.R;

public class AdapterOneToOneList extends NsGeneralView<POneToOneList> {
    public AdapterOneToOneList(Context context) {
        super(context);
    }

    @Override
    public int initViewId() {
        return R.layout.adapter_one_to_one_list;
    }

    private ImageView imageViewExtendIcon;
    private TextView textViewTitle;
    private TextView textViewDate;
    private RelativeLayout relativelayoutStatus;
    private LinearLayout linearLayoutParentCell;
    private TextView textViewQuestion;
    private View viewAnswer;

    private TextView textViewAnswer;
    private LinearLayout linearLayoutAnswer;
    private LinearLayout linearLayoutRootCell;
    private LinearLayout linearLayoutChildCell;

    @Override
    public void initView(View view) {
        imageViewExtendIcon = view.findViewById(R.id.imageViewExtendIcon);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        textViewDate = view.findViewById(R.id.textViewDate);
        relativelayoutStatus = view.findViewById(R.id.relativelayoutStatus);
        linearLayoutParentCell = view.findViewById(R.id.linearLayoutParentCell);
        textViewQuestion = view.findViewById(R.id.textViewQuestion);
        viewAnswer = view.findViewById(R.id.viewAnswer);
        linearLayoutAnswer = view.findViewById(R.id.linearLayoutAnswer);
        textViewAnswer = view.findViewById(R.id.textViewAnswer);
        linearLayoutRootCell = view.findViewById(R.id.linearLayoutRootCell);
        linearLayoutChildCell = view.findViewById(R.id.linearLayoutChildCell);
    }

    @Override
    public void setEvent(final List<POneToOneList> list, final POneToOneList item, NsGeneralClickListener<POneToOneList> clickListener) {
        try {
            // The cast throws ClassCastException if any other listener type is passed; it is
            // caught and logged, and the parent cell then gets no tap handler.
            final OneToOneListClickListener listener = (OneToOneListClickListener) clickListener;
            linearLayoutParentCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // In FragmentOneToOneList this forwards to the view model's onExtend, which
                    // decides the new expanded state.
                    listener.onExtend(item);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBindData(List<POneToOneList> list, POneToOneList item) {
        try {
            textViewTitle.setText(item.getSubject());
            try {
                // Parses reg_ymd with dateFormatDate2 and re-renders it with dateFormatBirthDay. A
                // parse failure has its own catch, so the rest of the row still binds, but the
                // date view keeps whatever text it held before.
                textViewDate.setText(NSDate.dateFormatBirthDay.format(NSDate.dateFormatDate2.parse(item.getReg_ymd())));
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            //reply status
            if (item.getReply_yn().equalsIgnoreCase("Y")) {
                relativelayoutStatus.setSelected(true);
                viewAnswer.setVisibility(View.VISIBLE);
                linearLayoutAnswer.setVisibility(View.VISIBLE);

                // The image getter is tied to textViewAnswer so that any img tags in the reply are
                // loaded through it. No tag handler is given.
                Spanned spanned = android.text.Html.fromHtml(item.getReply_contents(), new TextViewHtmlImageGetter(getContext(), textViewAnswer), null);
                textViewAnswer.setText(spanned);
            } else {
                relativelayoutStatus.setSelected(false);
                viewAnswer.setVisibility(View.GONE);
                linearLayoutAnswer.setVisibility(View.GONE);
            }

            textViewQuestion.setText(item.getContents());

            // Both branches set the icon, the background and the child visibility, so a reused
            // cell never keeps another item's expanded look.
            if (item.isExtend()) {
                imageViewExtendIcon.setSelected(true);
                linearLayoutRootCell.setBackgroundColor(Color.parseColor("#F6F6F6"));
                linearLayoutChildCell.setVisibility(View.VISIBLE);
            } else {
                imageViewExtendIcon.setSelected(false);
                linearLayoutRootCell.setBackgroundColor(getContext().getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
                linearLayoutChildCell.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
