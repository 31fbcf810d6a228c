/*
 * Binds one art gallery entry into a grid cell and forwards taps on the cell to a list-level
 * callback. The hosting adapter gets the layout from initViewId and has initView look up the child
 * views. It then calls setEvent and onBindData with the full list and the current item, so both
 * methods assume initView has already run. onBindData sizes the media frame from a third of the
 * screen width, loads the thumbnail, shows or hides a video overlay by content type, and fills in
 * the author name and a reformatted registration date. Failures are logged through ErrorController
 * rather than thrown.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery.WriteArtGallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.Value.ViewConstants;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralView;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery.WriteArtGallery.ClickListener.PArtGallerListDataModelClickListener;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class WriteArtGalleryViewHolder extends NsGeneralView<PArtGallerListDataModel> {
    private LinearLayout linearLayoutCell;
    private ImageView imageViewPicture;
    private TextView textViewUserName, textViewRegDate;

    /**
     * frameLayoutMediaContainer is resized on every bind; frameLayoutVideo is the overlay that is
     * shown only for some content types.
     */
    private FrameLayout frameLayoutMediaContainer, frameLayoutVideo;

    public WriteArtGalleryViewHolder(Context context) {
        super(context);
    }

    @Override
    public int initViewId() {
        return R.layout.adapter_part_galler_list_data_model;
    }

    @Override
    public void initView(View v) {
        linearLayoutCell = v.findViewById(R.id.linearLayoutCell);
        imageViewPicture = v.findViewById(R.id.imageViewPicture);
        textViewUserName = v.findViewById(R.id.textViewUserName);
        textViewRegDate = v.findViewById(R.id.textViewRegDate);
        frameLayoutMediaContainer = v.findViewById(R.id.frameLayoutMediaContainer);
        frameLayoutVideo = v.findViewById(R.id.frameLayoutVideo);
    }

    /**
     * The generic listener is cast to PArtGallerListDataModelClickListener so the tap can pass the
     * whole list; a listener of another type makes the cast throw, which is logged and leaves the
     * cell without a click handler.
     */
    @Override
    public void setEvent(final List<PArtGallerListDataModel> data,
                         final PArtGallerListDataModel item,
                         final NsGeneralClickListener<PArtGallerListDataModel> clickListener) {
        try {
            final PArtGallerListDataModelClickListener l = (PArtGallerListDataModelClickListener) clickListener;

            linearLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    l.onClickItem(data, item);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBindData(List<PArtGallerListDataModel> data, final PArtGallerListDataModel item) {
        try {
            // pos is used only in the log message below.
            int pos = data.indexOf(item);

            ViewGroup.LayoutParams lp = frameLayoutMediaContainer.getLayoutParams();
            // Height is one third of the screen width minus one third of 44 dp of spacing; on a
            // 1080 px screen where 44 dp converts to 132 px, this gives 360 - 44 = 316 px.
            lp.height = (int)(ViewConstants.SCREEN_WIDTH / 3d - SizeUtil.getDpToPixel(getContext(), (10 + 20 + 8 + 6)) / 3d);

            ErrorController.showMessage("Width : " + ViewConstants.SCREEN_WIDTH + ", resized : " + lp.height);

            frameLayoutMediaContainer.setLayoutParams(lp);

            ImageLoader.loadImageWithDefaultP(getContext(), imageViewPicture, item.getThumb_url());

            // The overlay shows for content type "V" or "A" in either case; a type that fails
            // isStringNotNull hides it.
            boolean showVideoIcon = (StringChecker.isStringNotNull(item.getContents_gb()) &&
                    (item.getContents_gb().equalsIgnoreCase("V") || item.getContents_gb().equalsIgnoreCase("A")));
            frameLayoutVideo.setVisibility(BehaviorUtil.booleanToVisibility(showVideoIcon));

            ErrorController.showMessage("Visibility : " + frameLayoutVideo.getVisibility() + ", pos : " + pos + ", type : " + item.getContents_gb());

            textViewUserName.setText(ParallaxUtil.getUserNameString(item.getUsr_nm(), item.getUsr_nic()));

            // This fallback text stays when reg_date cannot be parsed with dateFormatDefault; the
            // parse error is only logged, and the text is then reformatted with dateFormatGroup
            // only on success.
            String regDate = "알 수 없음";
            try {
                regDate = NSDate.dateFormatGroup.format(NSDate.dateFormatDefault.parse(item.getReg_date()));
            } catch (Exception e) {
                ErrorController.showError(e);
            }
            textViewRegDate.setText(regDate);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
