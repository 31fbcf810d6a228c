/*
 * Narrows the generic list click listener to gallery items and adds one callback that receives the
 * full item list and the tapped item.
 */
package mars.nomad.com.m35_ParallaxMyPage.Adapter.PictureGallery.ClickListener;

import java.util.List;

import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;

public interface PMyGalleryClickListener extends NsGeneralClickListener<PMyGallery> {
    void onItemClick(List<PMyGallery> data, PMyGallery info);
}
