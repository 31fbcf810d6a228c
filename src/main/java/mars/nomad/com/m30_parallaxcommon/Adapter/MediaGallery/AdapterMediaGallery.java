/*
 * Binds one PMyGallery item to a grid cell laid out three per row and routes taps on that cell to
 * a MediaGalleryClickListener. initView caches the four child views from adapter_media_gallery.
 * setEvent and onBindData both use those fields, so initView has to run before them; otherwise
 * they hit a NullPointerException that is only reported. onBindData sizes the cell from the screen
 * width, shows the selector overlay for SELECTOR items, loads or clears the thumbnail, and shows
 * the check overlay in delete mode. setEvent chooses the callback from the item's type and delete
 * mode at the moment of the tap. Exceptions in either method go to ErrorController instead of
 * propagating.
 */
package mars.nomad.com.m30_parallaxcommon.Adapter.MediaGallery;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.Value.ViewConstants;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Adapter.MediaGallery.ClickListener.MediaGalleryClickListener;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralView;
import mars.nomad.com.m30_parallaxcommon.R;

public class AdapterMediaGallery extends NsGeneralView<PMyGallery>  {
    private FrameLayout frameLayoutCell;
    private ImageView imageViewImg;
    private FrameLayout frameLayoutSelector;
    private FrameLayout frameLayoutChecked;

    public AdapterMediaGallery(Context context) {
        super(context);
    }

    @Override
    public int initViewId() {   return R.layout.adapter_media_gallery;   }

    @Override
    public void initView(View v) {
        this.frameLayoutCell = v.findViewById(R.id.frameLayoutCell);
        this.imageViewImg = v.findViewById(R.id.imageViewImg);
        this.frameLayoutSelector = v.findViewById(R.id.frameLayoutSelector);
        this.frameLayoutChecked =  v.findViewById(R.id.frameLayoutChecked);
    }

    @Override
    public void setEvent(final List<PMyGallery> list, final PMyGallery vm , NsGeneralClickListener<PMyGallery> generalClickListener){
        try{
            // A listener that is not a MediaGalleryClickListener throws ClassCastException here;
            // the outer catch reports it and the cell gets no click handler. A null listener
            // passes the cast and only fails, reported, when the cell is tapped.
            final MediaGalleryClickListener clickListener = (MediaGalleryClickListener) generalClickListener;
            frameLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Type is matched case-insensitively, so "selector" also counts; a null
                        // type throws inside onAction and is reported.
                        if(vm.getType().equalsIgnoreCase("SELECTOR")){
                            // In delete mode the selector cell ignores taps.
                            if(!vm.isDeleteMode()){
                                clickListener.onClickSelector();
                            }
                        }else{
                            // Outside delete mode the tap goes to onClickCell; in delete mode it
                            // goes to onSelectCell. Both receive the whole list along with the
                            // tapped item.
                            if(!vm.isDeleteMode()){
                                clickListener.onClickCell(list, vm);
                            }else{
                                clickListener.onSelectCell(list, vm);
                            }
                        }
                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            }));
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBindData(List<PMyGallery> list, PMyGallery vm) {
        try{
            // indexOf returns the first matching position, or -1 if the item is absent. In Java -1
            // % 3 is -1, so such a cell gets no left margin.
            int index = list.indexOf(vm);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.frameLayoutCell.getLayoutParams();
            // Only the first column gets the 2dp left margin: indexes 0, 3, 6 and so on. For index
            // 4, 4 % 3 = 1, so its margin is 0.
            if(index % 3 == 0){
                layoutParams.leftMargin = SizeUtil.getDpToPixel(getContext(), 2);
            }else{
                layoutParams.leftMargin = SizeUtil.getDpToPixel(getContext(), 0);
            }
            // Height is a third of the screen width minus 8dp, truncated to int. For example,
            // SCREEN_WIDTH 1080 with 8dp equal to 24px gives 360 - 24 = 336px.
            layoutParams.height = (int)( ((double) ViewConstants.SCREEN_WIDTH) / 3.0 -  SizeUtil.getDpToPixel(getContext(), 8));
            this.frameLayoutCell.setLayoutParams(layoutParams);

            this.frameLayoutSelector.setVisibility(BehaviorUtil.booleanToVisibility(vm.getType().equalsIgnoreCase("SELECTOR")));

            // A thumb path that StringChecker rejects falls through to clearing the image.
            if( StringChecker.isStringNotNull(vm.getThumbPath()) ){
                ImageLoader.loadImageWithDefaultP(getContext(),this.imageViewImg,vm.getThumbPath());
            }else{
                // Resource id 0 removes the drawable, so a thumbnail loaded earlier into this
                // ImageView does not stay visible.
                this.imageViewImg.setImageResource(0);
            }

            // The check overlay appears only in delete mode. Its selected state on the next line
            // follows vm.isSelected() even while the overlay is hidden.
            this.frameLayoutChecked.setVisibility(BehaviorUtil.booleanToVisibility(vm.isDeleteMode()));
            this.frameLayoutChecked.setSelected(vm.isSelected());
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
