/*
 * Callback contract for chapter items: it extends the generic listener typed to LectureChapter2
 * and adds study, my-art and abstract taps, plus item updates by position.
 */
package mars.nomad.com.m34_ParallaxLecture.Adapter.ClickListener;

import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralClickListener;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureChapter2;

public interface LectureChapter2ClickListener extends NsGeneralClickListener<LectureChapter2> {
    void onClickStudy(LectureChapter2 chapter);
    void onClickMyArt(LectureChapter2 chapter);
    void onClickAbstract(LectureChapter2 chapter);
    void onUpdateItem(LectureChapter2 chapter, int position);
}
