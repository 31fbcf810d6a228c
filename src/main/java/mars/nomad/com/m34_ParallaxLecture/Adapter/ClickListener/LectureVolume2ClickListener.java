/*
 * Callback contract for volume items: the generic listener typed to LectureVolume2 plus one
 * item-tap method.
 */
package mars.nomad.com.m34_ParallaxLecture.Adapter.ClickListener;

import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;

public interface LectureVolume2ClickListener extends NsGeneralClickListener<LectureVolume2> {
    void onItemClick(LectureVolume2 item);
}
