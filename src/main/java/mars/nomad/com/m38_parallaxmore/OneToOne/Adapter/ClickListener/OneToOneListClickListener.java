/*
 * Adds onExtend, which the row cell calls with the tapped item when its parent cell is clicked.
 */
package mars.nomad.com.m38_parallaxmore.OneToOne.Adapter.ClickListener;

import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.DataModel.POneToOneList;

public interface OneToOneListClickListener extends NsGeneralClickListener<POneToOneList> {
    void onExtend(POneToOneList item);
}
