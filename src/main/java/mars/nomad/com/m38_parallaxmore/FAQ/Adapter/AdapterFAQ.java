/*
 * Binds one FAQ entry to a list row: the question and answer are rendered from HTML, and the
 * answer block is shown or hidden from the item's extend flag. initView caches the row's views,
 * setEvent forwards taps on the header cell to the adapter's listener as onExtend, and onBindData
 * paints the current state. The row never changes the flag itself; it only reads it while binding.
 * So the listener must toggle the flag and cause a rebind for the row to open or close.
 */
package mars.nomad.com.m38_parallaxmore.FAQ.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralView;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFAQ;
import mars.nomad.com.m30_parallaxcommon.Util.TextViewHtmlImageGetter;
import mars.nomad.com.m38_parallaxmore.FAQ.Adapter.ClickListener.FaQClickListener;
import mars.nomad.com.m38_parallaxmore.R;

public class AdapterFAQ extends NsGeneralView<PFAQ> {
    public AdapterFAQ(Context context) {
        super(context);
    }

    @Override
    public int initViewId() {
        return R.layout.adapter_faq;
    }

    @Override
    public void initView(View view) {
        // These fields stay null until this runs, and both setEvent and onBindData dereference
        // them.
        textViewQuestion = view.findViewById(R.id.textViewQuestion);
        linearLayoutParentCell = view.findViewById(R.id.linearLayoutParentCell);
        textViewAnswer = view.findViewById(R.id.textViewAnswer);
        linearLayoutExtend = view.findViewById(R.id.linearLayoutExtend);
        linearLayoutRootCell = view.findViewById(R.id.linearLayoutRootCell);
    }

    private TextView textViewQuestion;
    private LinearLayout linearLayoutParentCell;
    private TextView textViewAnswer;
    private LinearLayout linearLayoutExtend;
    private LinearLayout linearLayoutRootCell;


    @Override
    public void setEvent(final List<PFAQ> list, final PFAQ item, NsGeneralClickListener<PFAQ> adapterListener) {
        try {
            // A listener that is not a FaQClickListener throws ClassCastException here; the catch
            // reports it and the cell is left without a click handler.
            final FaQClickListener clickListener = (FaQClickListener) adapterListener;

            linearLayoutParentCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The item captured here is the one passed to this setEvent call, so each bind
                    // must register again for the tap to refer to the newly bound entry.
                    clickListener.onExtend(item);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBindData(List<PFAQ> list, PFAQ item) {

        try {

            // The image getter is handed its target TextView so images in the HTML can be loaded
            // for it; no tag handler is supplied, so Html only handles the tags it supports
            // itself.
            Spanned htmlQ = Html.fromHtml(item.getQ_con(), new TextViewHtmlImageGetter(getContext(), textViewQuestion),null);
            textViewQuestion.setText(htmlQ);

            Spanned htmlA = Html.fromHtml(item.getA_con(), new TextViewHtmlImageGetter(getContext(), textViewAnswer),null);
            textViewAnswer.setText(htmlA);

            // Both branches set selection, visibility and background, so a view bound to an
            // expanded item and then to a collapsed one is fully reset rather than keeping the old
            // look.
            if(item.isExtend()){
                linearLayoutParentCell.setSelected(true);
                linearLayoutExtend.setVisibility(View.VISIBLE);
                // The expanded background is a fixed literal colour, while the collapsed one on
                // the white branch comes from a colour resource.
                linearLayoutRootCell.setBackgroundColor(Color.parseColor("#F6F6F6"));
            }else{

                linearLayoutParentCell.setSelected(false);
                linearLayoutExtend.setVisibility(View.GONE);
                linearLayoutRootCell.setBackgroundColor(getContext().getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}
