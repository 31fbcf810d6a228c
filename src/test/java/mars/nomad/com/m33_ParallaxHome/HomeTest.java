/*
 * Tests the home tab's two-row list. Row 0 is the recent-lecture card for a member or the sample
 * card for a guest, and row 1 is the event card. Study history is seeded on the backend with
 * LectureTest.saveRate before login, so the list built after login reflects it. home waits until
 * the adapter holds both rows. row scrolls a position into view and waits for its holder, because
 * RecyclerView binds later under Robolectric. The last test calls MainViewModel directly to reach
 * its failure messages for a book list not yet loaded and for an unknown chapter.
 */
package mars.nomad.com.m33_ParallaxHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallerio.inmun.AppHarness;
import com.nomad.mars.l5_commoncallback.CommonCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUser;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureChapter2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureWrapper;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.ActivityGalleryDetail;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;
import mars.nomad.com.m30_parallaxcommon.Http.A601_recent_my_lecture;
import mars.nomad.com.m30_parallaxcommon.mvvm.MainViewModel;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;
import mars.nomad.com.m34_ParallaxLecture.ActivityLectureMovie;
import mars.nomad.com.m34_ParallaxLecture.ActivityMyArt;
import mars.nomad.com.m34_ParallaxLecture.LectureTest;
import mars.nomad.com.m38_parallaxmore.Event.ActivityEventList;

/** The home tab: the recent-lecture (or sample) card and the event card, and what they open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The home list of the main screen, once both of its rows are there. */
    static RecyclerView home(ActivityMain main) {
        // Waits for exactly two rows. Before the data arrives the adapter may be null or hold
        // fewer items.
        RecyclerView list = main.findViewById(R.id.recyclerViewHome);
        AppHarness.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    /** A row of the home list, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so the
        // list is scrolled first and then polled.
        list.scrollToPosition(position);
        AppHarness.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeShowsTheLatestLectureAndTheEvents() {
        // Seeds the teacher (usr_seq "1") in volume "21", chapter 2, mode "A", at 30, which
        // becomes the teacher's latest lecture.
        LectureTest.saveRate("1", "21", 2, "A", 30);
        RecyclerView list = home(AppHarness.login("teacher", "teacher1!"));

        View lecture = row(list, 0);
        assertEquals("명화로 읽는 인문학", ((TextView) lecture.findViewById(R.id.textViewLectureTitle)).getText().toString());
        // The chapter line joins the book title, volume and chapter, and the saved 30 shows as
        // "30%".
        assertEquals("명화로 읽는 인문학 1권 - Ch.2", ((TextView) lecture.findViewById(R.id.textViewChapter)).getText().toString());
        assertEquals("30%", ((TextView) lecture.findViewById(R.id.textViewProgressVideo)).getText().toString());
        // isShown requires the view and every ancestor to be visible, so these checks follow what
        // is on screen.
        assertFalse(lecture.findViewById(R.id.linearLayoutSampleLecture).isShown());
        // chapter 2 of that volume has an abstract video but no pictures to record
        assertTrue(lecture.findViewById(R.id.relativeLayoutRead).isShown());
        assertFalse(lecture.findViewById(R.id.relativeLayoutMyArt).isShown());

        View events = row(list, 1);
        assertTrue(events.findViewById(R.id.linearLayoutEvent1).isShown());
        // The first event line has text, and the more button opens the event list.
        assertFalse(((TextView) events.findViewById(R.id.textViewEvent1)).getText().toString().isEmpty());
        AppHarness.click(events.findViewById(R.id.relativeLayoutEventMore));
        AppHarness.next(ActivityEventList.class);
    }

    @Test
    public void aGuestSeesTheSampleBookAndItsIntroOpensInTheViewer() {
        // The guest button's id comes from the init module's R, since it lives on the login
        // screen.
        AppHarness.click(AppHarness.start().findViewById(mars.nomad.com.m31_ParallaxInit.R.id.relativeLayoutStartAsGuest));
        View sample = row(home(AppHarness.next(ActivityMain.class)), 0);
        assertTrue(sample.findViewById(R.id.linearLayoutSampleLecture).isShown());
        assertFalse(sample.findViewById(R.id.linearLayoutRealLecture).isShown());

        // The sample intro opens the gallery viewer. The first item in its list is a video of the
        // backend's clip file.
        AppHarness.click(sample.findViewById(R.id.relativeLayoutViewSample));
        ActivityGalleryDetail viewer = AppHarness.next(ActivityGalleryDetail.class);
        @SuppressWarnings("unchecked")
        List<GalleryDetail> shown = (List<GalleryDetail>) viewer.getIntent().getSerializableExtra(ActivityManagerParallax.PARAMS_GALLERY_DETAIL_LIST);
        assertEquals(GalleryDetail.videoType, shown.get(0).getType());
        assertEquals(AppHarness.backend().baseUrl() + "files/clip.mp4", shown.get(0).getUrl());
    }

    @Test
    public void theRecentCardContinuesStudyAbstractOrMyArtAskingToResumeAPartlyWatchedVideo() {
        // Two saves for the student (usr_seq "2") on volume "11", chapter 1: mode "B" at 0, then
        // mode "A" at 40. The later save makes the card's latest a partly watched video.
        LectureTest.saveRate("2", "11", 1, "B", 0);
        LectureTest.saveRate("2", "11", 1, "A", 40);
        ActivityMain main = AppHarness.login("student", "student1!");
        View lecture = row(home(main), 0);

        // Study on a partly watched chapter asks whether to resume. Answering yes starts the movie
        // with isContinue true, type 0, and the seeded chapter and book code.
        AppHarness.click(lecture.findViewById(R.id.relativeLayoutDoStudy));
        AppHarness.tap("예");
        ActivityLectureMovie movie = AppHarness.next(ActivityLectureMovie.class);
        LectureWrapper wrapper = (LectureWrapper) movie.getIntent().getSerializableExtra("wrapper");
        assertEquals("1", wrapper.getTargetChapter().getNum());
        assertEquals("ART101", wrapper.getVolume().getBk_cd());
        assertEquals(0, movie.getIntent().getIntExtra("type", -1));
        assertTrue(movie.getIntent().getBooleanExtra("isContinue", false));
        // Closes the movie screen so the next button's screen is the one read.
        movie.finish();

        AppHarness.click(lecture.findViewById(R.id.relativeLayoutRead));
        // The read button opens the same movie screen with type 1.
        assertEquals(1, AppHarness.next(ActivityLectureMovie.class).getIntent().getIntExtra("type", -1));

        AppHarness.click(lecture.findViewById(R.id.relativeLayoutMyArt));
        AppHarness.next(ActivityMyArt.class);
    }

    @Test
    public void continuingTellsWhenTheBookListHasNotArrivedOrTheChapterIsUnknown() {
        // Puts a user with usr_seq "2" straight into MyInfoDb without logging in, so the view
        // model has a member.
        LoginUser me = new LoginUser();
        me.setUsr_seq("2");
        MyInfoDb.getInstance().updateUser(me);
        A601_recent_my_lecture recent = new A601_recent_my_lecture();
        recent.setBook_seq("1");
        recent.setVolume_seq("11");
        // Chapter 9 does not exist in volume "11", so the second search fails on the chapter.
        recent.setChapter(9);
        MainViewModel viewModel = new MainViewModel();
        String[] failure = new String[1];
        // The callback stores "found" on success or the failure message, so one field shows which
        // branch ran.
        CommonCallback.DoubleObjectCallback<LectureVolume2, LectureChapter2> callback = new CommonCallback.DoubleObjectCallback<LectureVolume2, LectureChapter2>() {
            @Override
            public void onSuccess(LectureVolume2 volume, LectureChapter2 chapter) {
                failure[0] = "found";
            }

            @Override
            public void onFailed(String message) {
                failure[0] = message;
            }
        };

        // This new view model has no book list loaded. The search reports the book-not-found
        // message at once, which the next line checks without waiting.
        viewModel.searchForVolumeAndChannel(recent, callback);
        assertEquals("교재 정보를 찾지 못했습니다.", failure[0]);

        failure[0] = null;
        // backend() sets up the backend before loading. The list callback is left empty because
        // the test waits on the book-list LiveData instead.
        AppHarness.backend();
        viewModel.loadLectureList(new CommonCallback.ListCallback<LectureBook>() {
            @Override
            public void onSuccess(List<LectureBook> list) {
            }

            @Override
            public void onFailed(String message) {
            }
        });
        AppHarness.waitUntil(() -> viewModel.getBookListLiveData().getValue() != null);
        // With books loaded, the search finds the volume but not chapter 9. It reports the
        // chapter-not-found message later, hence the wait.
        viewModel.searchForVolumeAndChannel(recent, callback);
        AppHarness.waitUntil(() -> failure[0] != null);
        assertEquals("챕터 정보를 찾지 못했습니다.", failure[0]);
    }
}
