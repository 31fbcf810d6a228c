/*
 * Callback contract for book items: it extends the generic listener typed to LectureBook and adds
 * adapter updates by position, item taps that carry ActivityOptionsCompat transition options, and
 * study taps on a chosen volume.
 */
package mars.nomad.com.m34_ParallaxLecture.Adapter.ClickListener;

import androidx.core.app.ActivityOptionsCompat;

import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;

public interface LectureMain2ClickListener extends NsGeneralClickListener<LectureBook> {
    void onUpdateAdapter(LectureBook book, int position);
    void onClickItem(LectureBook book, ActivityOptionsCompat option);
    void onClickStudy(LectureBook item, LectureVolume2 clickedStudy);
}
