/*
 * Declares the click callback for art gallery cells; it receives the whole list together with the
 * tapped item, not the item alone.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery.WriteArtGallery.ClickListener;

import java.util.List;

import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;

public interface PArtGallerListDataModelClickListener extends NsGeneralClickListener<PArtGallerListDataModel> {
    void onClickItem(List<PArtGallerListDataModel> data, PArtGallerListDataModel item);
}
