/*
 * Adds an onExtend callback to the generic FAQ click listener so a row can report header taps.
 */
package mars.nomad.com.m38_parallaxmore.FAQ.Adapter.ClickListener;

import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFAQ;

public interface FaQClickListener extends NsGeneralClickListener<PFAQ> {
    void onExtend(PFAQ item);
}
