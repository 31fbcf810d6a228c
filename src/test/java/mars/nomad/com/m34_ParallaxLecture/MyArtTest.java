/*
 * Drives the My Art screen under Robolectric as the logged-in student. openMyArt stores a rate,
 * logs in and opens My Art from the home card. recordAll presses start, confirms and stops on each
 * visible cell, then overwrites that cell's record path with a one-second AAC tone from an
 * external ffmpeg process. The tests then press save and check the result in several ways: the
 * confirm screen's intent extras, the merged file as probed by ffprobe, the member's video count
 * from the A607 list call, and the newest row of the local gallery repository. ffmpeg and ffprobe
 * must be on the host's path for the recording tests.
 */
package mars.nomad.com.m34_ParallaxLecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.List;

import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGalleryRepository;
import mars.nomad.com.m32_ParallaxMain.MainScreens;
import mars.nomad.com.m34_ParallaxLecture.View.LayoutCellMyArt;

/** Recording My Art over a chapter's pictures, and saving the video it makes to the member's gallery. */
@RunWith(RobolectricTestRunner.class)
public class MyArtTest {

    /**
     * Six cell ids in screen order. recordAll skips any cell that is not shown, so a chapter with
     * fewer pictures leaves the later cells hidden, as the first test checks with cells 3 and 4.
     */
    private static final int[] CELLS = {R.id.layoutCellMyArt1, R.id.layoutCellMyArt2, R.id.layoutCellMyArt3,
            R.id.layoutCellMyArt4, R.id.layoutCellMyArt5, R.id.layoutCellMyArt6};

    /** My Art of the student's chapter 1 of volume 11 (three pictures between intro and outro), from the home card. */
    private static ActivityMyArt openMyArt() {
        // Runs before login, so the home screen built after login already has this rate stored.
        LectureTest.saveRate("2", "11", 1, "A", 0);
        AppHarness.click(LectureTest.homeCard(AppHarness.login("student", "student1!")).findViewById(mars.nomad.com.m33_ParallaxHome.R.id.relativeLayoutMyArt));
        // next returns the activity that the click started, typed as ActivityMyArt.
        return AppHarness.next(ActivityMyArt.class);
    }

    /** Records every shown picture; the host's microphone leaves a second of sound where the recorder writes. */
    private static void recordAll(ActivityMyArt myArt) throws Exception {
        for (int id : CELLS) {
            LayoutCellMyArt cell = myArt.findViewById(id);
            if (!cell.isShown()) {
                continue;
            }
            // Recording starts only after the cell's picture has loaded; waitUntil polls until
            // getBitmap is non-null.
            AppHarness.waitUntil(() -> cell.getBitmap() != null);
            AppHarness.click(cell.findViewById(R.id.imageButtonStartRecord));
            // Dismisses the dialog that start raises; stop is pressed only after that.
            AppHarness.alertOk();
            AppHarness.click(cell.findViewById(R.id.imageButtonStopRecord));
            // The complete button showing means the cell counts as recorded, which is what save
            // looks for.
            assertTrue(cell.findViewById(R.id.imageButtonComplete).isShown());
            // Overwrites the file at the cell's record path with one second of sine tone, encoded
            // as AAC in an MP4 container. -y allows overwriting, -nostdin keeps ffmpeg off the
            // test's input, and inheritIO sends its errors to the test output. Any non-zero exit
            // fails the test, and a missing ffmpeg throws from start.
            assertEquals(0, new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=duration=1",
                    "-c:a", "aac", "-f", "mp4", cell.getRecordPath()).inheritIO().start().waitFor());
        }
    }

    private static int myVideos() throws IOException {
        // Counts the rows that the A607 call returns for member "2". execute runs the call
        // synchronously.
        return LectureTest.api().A607_MyArtVideoList("A607", "2", "").execute().body().getList().size();
    }

    @Test
    public void recordingEachPictureMakesOneVideoAndOpensTheConfirmScreen() throws Exception {
        ActivityMyArt myArt = openMyArt();
        // Cell 3 is the last one shown and cell 4 stays hidden, which matches the chapter's three
        // pictures.
        assertTrue(myArt.findViewById(R.id.layoutCellMyArt3).isShown());
        assertFalse(myArt.findViewById(R.id.layoutCellMyArt4).isShown());
        recordAll(myArt);

        AppHarness.click(myArt.findViewById(R.id.imageButtonSave));
        AppHarness.alertOk();
        ActivityMyArtConfirm confirm = AppHarness.next(ActivityMyArtConfirm.class);
        // The confirm screen receives the chapter number as a string extra.
        assertEquals("1", confirm.getIntent().getStringExtra("chp_num"));
        File video = new File(confirm.getIntent().getStringExtra("videoPath"));
        // In CSV output without section prefixes, ffprobe prints one codec_type per stream
        // followed by the format duration. The duration is read from the last line, so the code
        // relies on the format section coming after the streams.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type",
                "-of", "csv=p=0", video.getPath()).start();
        // The \A delimiter makes next() return the whole output as one token, and reading to the
        // end waits for the probe to finish writing.
        String streams = new java.util.Scanner(probe.getInputStream()).useDelimiter("\\A").next().trim();
        assertTrue(streams, streams.contains("video") && streams.contains("audio"));
        double seconds = Double.parseDouble(streams.substring(streams.lastIndexOf('\n') + 1));
        // With three one-second recordings, any duration from 2.5 up to but not including 4.5
        // seconds is accepted. On failure the message is the whole probe output.
        assertTrue(streams, seconds >= 2.5 && seconds < 4.5);
    }

    @Test
    public void confirmingUploadsTheVideoToTheMembersGallery() throws Exception {
        ActivityMyArt myArt = openMyArt();
        recordAll(myArt);
        // Counted after recording but before saving, so only the upload triggered by confirming is
        // measured.
        int before = myVideos();
        AppHarness.click(myArt.findViewById(R.id.imageButtonSave));
        AppHarness.alertOk();
        ActivityMyArtConfirm confirm = AppHarness.next(ActivityMyArtConfirm.class);
        String path = confirm.getIntent().getStringExtra("videoPath");

        // the preview plays to its end, which asks to save
        LectureTest.showVideo(confirm, path, 3000);
        // The dialog appears asynchronously after playback, so the test polls for it before
        // pressing OK.
        AppHarness.waitUntil(() -> AppHarness.dialog() != null);
        AppHarness.alertOk();
        // The second alert reports the save. Dismissing it finishes the confirm screen.
        assertEquals("저장되었습니다.", AppHarness.alert());
        AppHarness.alertOk();
        assertTrue(confirm.isFinishing());

        // Exactly one more video is on the server. The local gallery's newest row holds the same
        // file path with type mov.
        assertEquals(before + 1, myVideos());
        List<PMyGallery> rows = MainScreens.rows(PMyGalleryRepository.getInstance());
        assertEquals(path, rows.get(rows.size() - 1).getPath());
        assertEquals("mov", rows.get(rows.size() - 1).getType());

        // Hands the confirm screen's result back to My Art, which then finishes as well.
        AppHarness.returnResult(myArt, confirm);
        assertTrue(myArt.isFinishing());
    }

    @Test
    public void savingWithAPictureNotRecordedSaysSoAndBackOpensTheMenu() {
        ActivityMyArt myArt = openMyArt();
        // With no cell recorded, save raises the not-recorded alert instead of opening the confirm
        // screen.
        AppHarness.click(myArt.findViewById(R.id.imageButtonSave));
        assertEquals("녹음을 완료하지 않은 이미지가 있습니다. 녹음을 완료해주세요.", AppHarness.alert());
        AppHarness.alertOk();

        // Back does not leave the screen. It shows the finish view with the abstract image, and
        // only exit followed by OK finishes the activity.
        myArt.onBackPressed();
        assertFalse(myArt.isFinishing());
        assertTrue(myArt.findViewById(R.id.frameLayoutFinishView).isShown());
        assertTrue(myArt.findViewById(R.id.imageViewAbstract).isShown());
        AppHarness.click(myArt.findViewById(R.id.imageViewExit));
        AppHarness.alertOk();
        assertTrue(myArt.isFinishing());
    }
}
