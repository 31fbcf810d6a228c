/*
 * Covers the lecture tab, the lecture detail screen, the movie screen, and how chapter progress is
 * saved to the test backend. Static helpers call the backend API directly through Retrofit to read
 * a member's chapters (A604) and store a chapter rate (A610). Tests use them to seed history
 * before logging in and to read what was saved afterwards. Other helpers find pages among the main
 * screen's fragments and wait for RecyclerView holders to bind. showVideo gives the media player a
 * known clip and a surface so playback runs under Robolectric. saveRate is public because HomeTest
 * seeds history with it. The last test drives LectureMovieViewModel with no screen to check the
 * progress rules.
 */
package mars.nomad.com.m34_ParallaxLecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallerio.inmun.AppHarness;
import com.nomad.mars.l5_commoncallback.CommonCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUser;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureChapter2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureWrapper;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;
import mars.nomad.com.m34_ParallaxLecture.mvvm.LectureMovieViewModel;

/** The lecture tab, the lecture detail, watching a chapter and saving its progress. */
@RunWith(RobolectricTestRunner.class)
public class LectureTest {

    /**
     * Calls backend() before building the endpoint so Retrofit's base URL points at the test
     * backend.
     */
    static PApiModel api() {
        AppHarness.backend();
        return RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);
    }

    /** A member's chapters of a volume as the server holds them. */
    static List<LectureChapter2> chapters(String usrSeq, String volumeSeq) {
        try {
            // A604 call, run synchronously with execute. Tests read index 2 of the result as
            // chapter 3.
            return api().A604_ChapterList("A604", "", volumeSeq, usrSeq).execute().body().getList();
        } catch (IOException e) {
            // IOException is wrapped in an unchecked exception so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Made-up study history: stores a chapter's rate on the server, which makes it the member's latest. */
    public static void saveRate(String usrSeq, String volumeSeq, int chapter, String mode, int progress) {
        try {
            // Whatever chapter is being saved, the reg_seq of the volume's first listed chapter is
            // sent as the registration key. Chapter and progress go as strings, so chapter 2 at 30
            // is sent as "2" and "30". A result other than 1 fails the test.
            String regSeq = chapters(usrSeq, volumeSeq).get(0).getReg_seq();
            assertEquals(1, api().A610_SaveStudy("A610", usrSeq, regSeq, "" + chapter, "20240301", "0", mode, "" + progress).execute().body().getResult());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host's part of playing a video: the decoder knows the clip and the screen gives the surface. */
    static void showVideo(Activity screen, String path, int durationMs) {
        // Registers the clip's duration with the shadow media player so preparing that data source
        // succeeds. A durationMs of 60000 shows as "1:00".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        TextureView surface = screen.findViewById(R.id.surfaceView);
        // No real surface is ever created, so the screen's listener is called by hand with a
        // 320×180 texture. The idle that follows lets the app react.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        AppHarness.idle();
    }

    static String clip() {
        return AppHarness.backend().baseUrl() + "files/clip.mp4";
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searches from the window's decor view, so an id anywhere in the activity is found.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The lecture tab's page, opened from its tab button. */
    static View lectureTab(ActivityMain main) {
        // Tab child 1 is the lecture tab. Its page is the FragmentLectureMain3 among the main
        // screen's fragments.
        AppHarness.click(((ViewGroup) main.findViewById(mars.nomad.com.m32_ParallaxMain.R.id.linearLayoutBottomMenu)).getChildAt(1));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentLectureMain3) {
                return fragment.getView();
            }
        }
        // If no such fragment exists, the tab did not open and the test fails.
        throw new AssertionError("no lecture tab");
    }

    /** The first book card of the lecture tab, opened by a tap on its picture. */
    static View openFirstCard(View tab) {
        RecyclerView cards = tab.findViewById(R.id.discreteScrollView);
        AppHarness.waitUntil(() -> cards.findViewHolderForAdapterPosition(0) != null);
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        // Tapping the picture expands the card. The wait holds until its info section is shown.
        AppHarness.click(card.findViewById(R.id.frameLayoutMainFrame));
        AppHarness.waitUntil(() -> card.findViewById(R.id.linearLayoutInfo).isShown());
        return card;
    }

    static List<String> directions(ActivityLectureMovie movie) {
        RecyclerView strip = movie.findViewById(R.id.recyclerViewDirection);
        List<String> names = new ArrayList<>();
        // Only attached children are read, so the list holds the strip's laid-out items, not the
        // whole adapter.
        for (int i = 0; i < strip.getChildCount(); i++) {
            names.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return names;
    }

    static String selectedDirection(ActivityLectureMovie movie) {
        RecyclerView strip = movie.findViewById(R.id.recyclerViewDirection);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildAt(i).isSelected()) {
                return ((TextView) strip.getChildAt(i)).getText().toString();
            }
        }
        // Returns null when no attached direction is selected.
        return null;
    }

    /** The home screen's first card (row 0 of its list), once it shows. */
    static View homeCard(ActivityMain main) {
        RecyclerView home = main.findViewById(mars.nomad.com.m33_ParallaxHome.R.id.recyclerViewHome);
        AppHarness.waitUntil(() -> home.findViewHolderForAdapterPosition(0) != null);
        return home.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A chapter cell of the detail's carousel, tapped to open its study menu. */
    static View openChapter(RecyclerView chapters, int position) {
        // Scrolls, waits for the holder, taps its cell, then waits until its study menu shows.
        chapters.scrollToPosition(position);
        AppHarness.waitUntil(() -> chapters.findViewHolderForAdapterPosition(position) != null);
        AppHarness.click(chapters.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.frameLayoutCell));
        AppHarness.waitUntil(() -> chapters.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linearLayoutStudyMenu).isShown());
        return chapters.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theLectureTabListsTheBooksAndAQuickStartOpensTheLatestChapter() {
        // Seeds the teacher in volume "12", chapter 2, at 0. This makes the second volume the
        // latest, so the quick start opens ART102, chapter 2.
        saveRate("1", "12", 2, "A", 0);
        View tab = lectureTab(AppHarness.login("teacher", "teacher1!"));
        AppHarness.waitUntil(() -> tab.findViewById(R.id.linearLayoutCnt).isShown());
        assertEquals("1", text(tab, R.id.textViewCnt));
        assertEquals("/ 2", text(tab, R.id.textViewMax));

        View card = openFirstCard(tab);
        assertEquals("생각하는 미술", text(card, R.id.textViewLectureTitle));
        assertEquals("생각하는 미술 2권 - Ch.2", text(card, R.id.textViewChapter));
        assertEquals("0%", text(card, R.id.textViewVideoStudyRate));
        assertTrue(card.findViewById(R.id.linearLayoutExpand2).isShown());

        // No resume answer is given here because the seeded rate is 0. The movie opens directly
        // with type 0.
        AppHarness.click(card.findViewById(R.id.imageViewStartStudy));
        ActivityLectureMovie movie = AppHarness.next(ActivityLectureMovie.class);
        LectureWrapper wrapper = (LectureWrapper) movie.getIntent().getSerializableExtra("wrapper");
        assertEquals("ART102", wrapper.getVolume().getBk_cd());
        assertEquals("2", wrapper.getTargetChapter().getNum());
        assertEquals(0, movie.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void theDetailShowsTheVolumesAndChaptersWithTheLatestChosenAndItsButtons() {
        // Seeds chapter 2 of volume "11" at 70, so the detail opens with that chapter chosen and
        // shows 70%.
        saveRate("1", "11", 2, "A", 70);
        View card = openFirstCard(lectureTab(AppHarness.login("teacher", "teacher1!")));
        AppHarness.click(card.findViewById(R.id.frameLayoutExpand2));
        ActivityLectureDetail detail = AppHarness.next(ActivityLectureDetail.class);
        // The rate arrives asynchronously, so the test waits for "70%" before reading the rest.
        AppHarness.waitUntil(() -> text(detail, R.id.textViewVideoStudyRate).equals("70%"));
        assertEquals("생각하는 미술 1권 - Ch.2", text(detail, R.id.textViewChapter));

        RecyclerView volumes = detail.findViewById(R.id.recyclerViewVolumeList);
        // There are two volumes, and the first, which holds the latest chapter, is selected.
        assertEquals(2, volumes.getAdapter().getItemCount());
        assertTrue(volumes.findViewHolderForAdapterPosition(0).itemView.isSelected());

        // chapter 3 has neither an abstract video nor pictures to record: only its video
        RecyclerView chapters = detail.findViewById(R.id.discreteScrollViewChapter);
        assertEquals(3, chapters.getAdapter().getItemCount());
        View third = openChapter(chapters, 2);
        assertEquals("영상\n보기", text(third, R.id.textViewStartStudy));
        assertFalse(third.findViewById(R.id.frameLayoutReadAbstract).isShown());
        assertFalse(third.findViewById(R.id.frameLayoutMyArt).isShown());

        // Chapter 1, unlike chapter 3, shows the study label and both extra buttons.
        View first = openChapter(chapters, 0);
        assertEquals("지식\n쌓기", text(first, R.id.textViewStartStudy));
        assertTrue(first.findViewById(R.id.frameLayoutReadAbstract).isShown());
        assertTrue(first.findViewById(R.id.frameLayoutMyArt).isShown());
        AppHarness.click(first.findViewById(R.id.textViewMyArt));
        // My-art for chapter 1 carries that chapter in the wrapper extra.
        assertEquals("1", ((LectureWrapper) AppHarness.next(ActivityMyArt.class).getIntent().getSerializableExtra("wrapper")).getTargetChapter().getNum());

        // Choosing the second volume reloads the chapter carousel, which then holds two chapters,
        // and marks that volume selected.
        AppHarness.click(volumes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.frameLayoutCell));
        AppHarness.waitUntil(() -> chapters.getAdapter().getItemCount() == 2);
        assertTrue(volumes.findViewHolderForAdapterPosition(1).itemView.isSelected());
    }

    @Test
    public void watchingAChapterPlaysItsMovieWithTheDirectionsAndTheFinishScreenSwitchesIt() {
        // Seeds the student in volume "21", chapter 1, at 100, which lets this chapter jump
        // between directions.
        saveRate("2", "21", 1, "A", 100);
        ActivityMain main = AppHarness.login("student", "student1!");
        AppHarness.click(homeCard(main).findViewById(mars.nomad.com.m33_ParallaxHome.R.id.relativeLayoutDoStudy));
        ActivityLectureMovie movie = AppHarness.next(ActivityLectureMovie.class);

        // Supplies a 60 s clip and the surface. Waiting for "1:00" confirms the player took the
        // duration.
        showVideo(movie, clip(), 60000);
        AppHarness.waitUntil(() -> text(movie, R.id.textViewMaxDuration).equals("1:00"));
        assertEquals("명화로 읽는 인문학 1권 - Ch.1", text(movie, R.id.textViewTitle));
        // A type-0 video lists these five directions in this order.
        assertEquals(Arrays.asList("Predict", "Build", "Reinforce", "Expend", "Summerise"), directions(movie));

        // a finished chapter (rate 100) may jump: the direction's start plus a second
        AppHarness.tap("Summerise");
        AppHarness.waitUntil(() -> "Summerise".equals(selectedDirection(movie)));

        // This chapter has an abstract and pictures, so back shows the finish screen instead of
        // leaving. Since the movie just played, its button hides and the abstract and my-art
        // buttons show.
        movie.onBackPressed();
        assertTrue(movie.findViewById(R.id.frameLayoutFinishView).isShown());
        assertFalse(movie.findViewById(R.id.imageViewMovie).isShown());
        assertTrue(movie.findViewById(R.id.imageViewAbstract).isShown());
        assertTrue(movie.findViewById(R.id.imageViewMyArt).isShown());

        AppHarness.click(movie.findViewById(R.id.imageViewAbstract));
        // The abstract video replaces the directions with its own two. Back then offers the movie
        // button instead of the abstract one.
        AppHarness.waitUntil(() -> directions(movie).equals(Arrays.asList("Reinforce", "Summerise")));
        movie.onBackPressed();
        assertTrue(movie.findViewById(R.id.imageViewMovie).isShown());
        assertFalse(movie.findViewById(R.id.imageViewAbstract).isShown());

        AppHarness.click(movie.findViewById(R.id.imageViewMyArt));
        // My-art opens its screen and closes the movie screen.
        AppHarness.next(ActivityMyArt.class);
        assertTrue(movie.isFinishing());
    }

    @Test
    public void leavingAChapterSavesItsProgressAndTheDetailShowsIt() {
        // chapter 3 has no abstract and nothing to record, so back leaves without a finish screen
        saveRate("2", "11", 3, "A", 0);
        View card = openFirstCard(lectureTab(AppHarness.login("student", "student1!")));
        AppHarness.click(card.findViewById(R.id.frameLayoutExpand2));
        ActivityLectureDetail detail = AppHarness.next(ActivityLectureDetail.class);
        // Waits for the detail to choose chapter 3 from the seeded history.
        AppHarness.waitUntil(() -> text(detail, R.id.textViewChapter).equals("생각하는 미술 1권 - Ch.3"));
        assertEquals("0%", text(detail, R.id.textViewVideoStudyRate));
        AppHarness.click(detail.findViewById(R.id.imageViewStartStudy));
        ActivityLectureMovie movie = AppHarness.next(ActivityLectureMovie.class);

        showVideo(movie, clip(), 60000);
        AppHarness.waitUntil(() -> text(movie, R.id.textViewMaxDuration).equals("1:00"));
        // a chapter not yet finished does not jump: the video plays on into Reinforce, not Summerise
        AppHarness.tap("Summerise");
        AppHarness.waitUntil(() -> "Reinforce".equals(selectedDirection(movie)));

        movie.onBackPressed();
        // Back asks before leaving, and the leave button saves progress and closes the movie.
        AppHarness.tap("나가기");
        AppHarness.waitUntil(movie::isFinishing);

        // How far playback got during the waits varies, so the saved rate is checked as a range,
        // 40 to 64, not as an exact value.
        String saved = chapters("2", "11").get(2).getRate_study();
        assertTrue(saved, Integer.parseInt(saved) >= 40 && Integer.parseInt(saved) < 65);
        // Hands the movie's result to the detail, which then shows the saved rate with a percent
        // sign.
        AppHarness.returnResult(detail, movie);
        assertEquals(saved + "%", text(detail, R.id.textViewVideoStudyRate));

        // declining to resume the saved chapter plays it from the beginning
        AppHarness.click(detail.findViewById(R.id.imageViewStartStudy));
        // Answering no to resuming starts the movie with isContinue false.
        AppHarness.tap("아니오");
        assertFalse(AppHarness.next(ActivityLectureMovie.class).getIntent().getBooleanExtra("isContinue", true));
    }

    @Test
    public void progressIsNeverLoweredTheLastTwoSecondsCountAsTheWholeAndARefusalIsReported() {
        // Puts usr_seq "1" straight into MyInfoDb so the view model saves for the teacher without
        // logging in.
        LoginUser me = new LoginUser();
        me.setUsr_seq("1");
        MyInfoDb.getInstance().updateUser(me);
        saveRate("1", "21", 1, "A", 40);
        LectureChapter2 chapter = chapters("1", "21").get(0);
        LectureVolume2 volume = new LectureVolume2();
        // The first part of the volume's rate follows the chapter's rate: after the full watch
        // below it reads "100|0".
        volume.setRate_study("40|0");
        LectureWrapper wrapper = new LectureWrapper();
        wrapper.setChapterInfo(chapter);
        wrapper.setVolume(volume);
        LectureMovieViewModel viewModel = new LectureMovieViewModel();
        // Passes the wrapper and type 0 in an intent, the way the movie screen receives them.
        viewModel.getData(new Intent().putExtra("wrapper", wrapper).putExtra("type", 0));
        String[] outcome = new String[1];
        CommonCallback.SingleObjectCallback<Boolean> callback = new CommonCallback.SingleObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                outcome[0] = "saved";
            }

            @Override
            public void onFailed(String message) {
                outcome[0] = message;
            }
        };

        // 6000 of 60000 ms is 10 percent, below the stored 40, so the stored rate stays "40". The
        // outcome is only awaited, not checked.
        viewModel.saveProgress(false, 60000, 6000, callback);
        AppHarness.waitUntil(() -> outcome[0] != null);
        assertEquals("40", chapters("1", "21").get(0).getRate_study());

        outcome[0] = null;
        // 58500 of 60000 ms is 97.5 percent, but only 1.5 s are left, inside the last two seconds,
        // so 100 is saved. The wrapper's volume rate also becomes "100|0".
        viewModel.saveProgress(false, 60000, 58500, callback);
        AppHarness.waitUntil(() -> outcome[0] != null);
        assertEquals("100", chapters("1", "21").get(0).getRate_study());
        assertEquals("100|0", viewModel.getLectureWrapper().getVolume().getRate_study());

        outcome[0] = null;
        // An unknown reg_seq makes the server refuse the save, and the refusal reaches onFailed as
        // the not-found message.
        viewModel.getLectureWrapper().getChapterInfo().setReg_seq("999");
        viewModel.saveProgress(false, 60000, 6000, callback);
        AppHarness.waitUntil(() -> outcome[0] != null);
        assertEquals("수강 정보를 찾을 수 없습니다.", outcome[0]);
    }
}
