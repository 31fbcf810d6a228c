/*
 * Callbacks that AdapterMediaGallery casts its general listener to and calls when a cell is
 * tapped.
 */
package mars.nomad.com.m30_parallaxcommon.Adapter.MediaGallery.ClickListener;

import java.util.List;

import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;

public interface MediaGalleryClickListener extends NsGeneralClickListener<PMyGallery> {
    /**
     * Called for a SELECTOR-type cell outside delete mode.
     */
    void onClickSelector();
    void onClickCell(List<PMyGallery> list, PMyGallery vm);
    void onSelectCell(List<PMyGallery> list, PMyGallery vm);
}
