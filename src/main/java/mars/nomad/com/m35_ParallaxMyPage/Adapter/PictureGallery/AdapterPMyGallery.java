/*
 * Renders one gallery thumbnail cell for a generic list view. The base class asks for the layout
 * id, and initView caches the image view. setEvent wires a tap to the gallery-specific listener,
 * and onBindData loads the item's thumbnail path into the image. initView must have run before
 * setEvent or onBindData, because both use the cached image view.
 */
package mars.nomad.com.m35_ParallaxMyPage.Adapter.PictureGallery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralView;
import mars.nomad.com.m35_ParallaxMyPage.Adapter.PictureGallery.ClickListener.PMyGalleryClickListener;
import mars.nomad.com.m35_ParallaxMyPage.R;

public class AdapterPMyGallery extends NsGeneralView<PMyGallery> {

    public AdapterPMyGallery(Context context) {
        super(context);
    }

    @Override
    public int initViewId() {
        return R.layout.adapter_pmy_gallery;
    }

    /**
     * Stays null until initView assigns it.
     */
    private ImageView imageViewContents;

    @Override
    public void initView(View convertView) {
        imageViewContents = (ImageView) convertView.findViewById(R.id.imageViewContents);
    }

    @Override
    public void setEvent(List<PMyGallery> data, PMyGallery info, NsGeneralClickListener<PMyGallery> l) {
        try {
            // The generic listener is cast to the gallery listener. A listener of any other type
            // throws ClassCastException here, which is caught and reported, so the cell gets no
            // click handler.
            final PMyGalleryClickListener cl = (PMyGalleryClickListener) l;
            imageViewContents.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Passes the whole data list along with the tapped item.
                    cl.onItemClick(data, info);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBindData(List<PMyGallery> data, PMyGallery info) {
        try {
            // Loads the thumbnail path rather than a full image, through the loader's variant that
            // uses a default image.
            ImageLoader.loadImageWithDefaultP(getContext(), imageViewContents, info.getThumbPath());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
