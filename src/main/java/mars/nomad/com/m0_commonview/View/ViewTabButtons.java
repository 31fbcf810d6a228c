package mars.nomad.com.m0_commonview.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mars.nomad.com.m0_commonview.R;
import mars.nomad.com.m0_logger.ErrorController;

public class ViewTabButtons extends LinearLayout {
    private ImageView imageViewNewBadge;
    private RelativeLayout relativeLayoutCell;
    private TextView textViewUnreadCnt;
    private ImageView imageViewTitle;
    private ImageView imageViewSelectionDot;

    private String mTag;


    public ViewTabButtons(Context context) {
        super(context);
        initView();
        setEvent();
    }

    public ViewTabButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setEvent();
    }

    private void initView() {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(infService);
        View v = li.inflate(R.layout.p8_tab, this, false);

        imageViewNewBadge = v.findViewById(R.id.imageViewNewBadge);
        relativeLayoutCell = v.findViewById(R.id.relativeLayoutCell);
        textViewUnreadCnt = v.findViewById(R.id.textViewUnreadCnt);
        imageViewTitle = v.findViewById(R.id.imageViewTitle);
        imageViewSelectionDot = v.findViewById(R.id.imageViewSelectionDot);

        this.addView(v);
    }


    @Override
    public void setSelected(boolean select) {
        try {
            imageViewTitle.setSelected(select);

            if(select) imageViewSelectionDot.setVisibility(GONE);
            else imageViewSelectionDot.setVisibility(GONE);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    @Override
    public boolean isSelected() {
        return imageViewTitle.isSelected();
    }

    public void initValue(int backgroundResId, int backgroundSelectedResId, String mTag) {
        try {
            this.mTag = mTag;

            imageViewTitle.setBackgroundResource(backgroundResId);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void setUnreadCnt(int unreadCnt) {
        try {
            if (unreadCnt > 0) {
                textViewUnreadCnt.setVisibility(VISIBLE);
                textViewUnreadCnt.setText("" + unreadCnt);
            } else {
                textViewUnreadCnt.setVisibility(GONE);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void setNewBadge(int badgeCnt) {
        try {
            if (badgeCnt > 0) {
                textViewUnreadCnt.setVisibility(VISIBLE);
                textViewUnreadCnt.setText("" + badgeCnt);
            } else {
                textViewUnreadCnt.setVisibility(GONE);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public ImageView getImageViewTitle() {
        return imageViewTitle;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    private void setEvent() {

    }


}
