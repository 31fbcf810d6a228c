/*
 * Drives my page and the personal gallery under Robolectric; every test logs in as member "2"
 * through openMyPage, which taps the bottom menu's third tab. Many checks read or change the
 * in-process backend's Store directly. Tests that change a member's fields or registrations put
 * the old values back in finally blocks, so later tests see the seed data again. Helpers find a
 * page's view among FragmentMyPageMain's child fragments, wait for grid cells, map art_seq to
 * adapter positions and list the member's arts by contents_gb. Camera and device gallery are
 * answered by hand: recordVideo writes a clip to the Uri the app asked for and returns RESULT_OK,
 * and MediaRows serves one media-store row that points at a copied picture.
 */
package mars.nomad.com.m35_ParallaxMyPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.ActivityParallaxGallery;
import mars.nomad.com.m30_parallaxcommon.Adapter.NsGeneralListAdapter;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.ActivityGalleryDetail;
import mars.nomad.com.m31_ParallaxInit.ActivityJoin;
import mars.nomad.com.m31_ParallaxInit.ActivityWithdraw;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;
import mars.nomad.com.m35_ParallaxMyPage.Fragment.FragmentMyInfo;
import mars.nomad.com.m35_ParallaxMyPage.Fragment.FragmentMySquare;
import mars.nomad.com.m35_ParallaxMyPage.Fragment.FragmentStudyStatus;
import mars.nomad.com.m9_commongallery.ActivityCommonGallery;

/**
 * My page (study status, my square, my info) and the personal gallery, from the start as the
 * seeded student, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    /**
     * Id of the tappable frame inside each gallery grid cell. cell() returns this view rather than
     * the item's root, because clicks are handled there.
     */
    private static final int P = mars.nomad.com.m30_parallaxcommon.R.id.frameLayoutCell;

    @Test
    public void myPageTabsSwitchPages() {
        // The pager starts on the first page.
        ActivityMain main = openMyPage();
        ViewPager pager = main.findViewById(R.id.viewPagerMyPage);
        assertEquals(0, pager.getCurrentItem());

        // Tab 3 moves the pager to index 2. The selected tab's text takes the common red colour
        // and tab 1's does not, so exactly the chosen tab is highlighted.
        AppHarness.click(main.findViewById(R.id.relativeLayoutTab3));
        assertEquals(2, pager.getCurrentItem());
        int red = main.getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxRed);
        assertEquals(red, ((TextView) main.findViewById(R.id.textViewTab3)).getCurrentTextColor());
        assertFalse(red == ((TextView) main.findViewById(R.id.textViewTab1)).getCurrentTextColor());
    }

    @Test
    public void studyStatusShowsEachVolumesProgress() {
        // Keeps a copy of each registration's study and abstract arrays so the finally block can
        // restore them. The copies have to be clones because the fill below changes the arrays in
        // place.
        List<int[][]> saved = new ArrayList<>();
        for (Store.Reg r : AppHarness.backend().store.regsOf("2")) {
            saved.add(new int[][]{r.study.clone(), r.abstract_.clone()});
            // Every registration of member 2 is set to 80 for study and 30 for abstract. The first
            // cell's bars must then read "80%" and "30%" whatever the seed values were.
            java.util.Arrays.fill(r.study, 80);
            java.util.Arrays.fill(r.abstract_, 30);
        }
        try {
            ActivityMain main = openMyPage();
            RecyclerView list = page(main, FragmentStudyStatus.class).findViewById(R.id.discreteScrollView);
            // The list fills asynchronously, and findViewHolderForAdapterPosition(0) returns a
            // holder only once a child is laid out.
            AppHarness.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
            View cell = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("80%", percent(cell.findViewById(R.id.lectureLeftVo1)));
            assertEquals("30%", percent(cell.findViewById(R.id.lectureRightVo1)));
        } finally {
            // Restores by index, which relies on regsOf returning the registrations in the same
            // order as when they were saved.
            List<Store.Reg> regs = AppHarness.backend().store.regsOf("2");
            for (int i = 0; i < regs.size(); i++) {
                regs.get(i).study = saved.get(i)[0];
                regs.get(i).abstract_ = saved.get(i)[1];
            }
        }
    }

    @Test
    public void mySquareShowsNameAndTheMembersVideos() {
        ActivityMain main = openMyPage();
        View square = page(main, FragmentMySquare.class);
        assertEquals("그림좋아", ((TextView) square.findViewById(R.id.textViewUserName)).getText().toString());
        RecyclerView videos = square.findViewById(R.id.recyclerViewVideo);
        // The adapter's count must equal serverVideos, which counts both My Art items (kind A) and
        // uploads (kind V).
        AppHarness.waitUntil(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == serverVideos().size());
        // The test passes only when the seed holds at least one video and the first section's
        // empty label is still shown.
        assertTrue(serverVideos().size() > 0);
        assertTrue(square.findViewById(R.id.textViewNoContents1).isShown());
    }

    @Test
    public void picturesAddedFromCameraAndDeviceGalleryAreUploadedAndDeleted() throws Exception {
        ActivityMain main = openMyPage();
        // The first more button opens the picture gallery. In it, cell 0 opens a source menu, and
        // each added picture grows the grid by one: 2 after the camera, 3 after the device
        // gallery.
        AppHarness.click(page(main, FragmentMySquare.class).findViewById(R.id.imageButtonMore1));
        ActivityParallaxGallery gallery = AppHarness.next(ActivityParallaxGallery.class);
        RecyclerView grid = gallery.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.recyclerViewMyList);
        // Taken before adding, so the check further down expects exactly two new kind-I rows on
        // the server.
        int serverPictures = serverArts("I").size();

        AppHarness.click(cell(grid, 0));
        AppHarness.tap("카메라");
        AppHarness.takePhoto();
        AppHarness.waitUntil(() -> grid.getAdapter().getItemCount() == 2);

        // The device's media store holds one picture, as the gallery app would list it.
        File picture = new File(gallery.getFilesDir(), "device.png");
        // Copies a fixture picture into the app's files so the media row points at a real file.
        // REPLACE_EXISTING lets a repeated run overwrite a leftover copy.
        Files.copy(Paths.get("stubs/backend/data/files/art2.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // path must be set before the provider is built, because query reads this static field.
        // The provider is then registered under the authority "media", so queries to that
        // authority reach MediaRows.
        MediaRows.path = picture.getPath();
        Robolectric.buildContentProvider(MediaRows.class).create("media");
        AppHarness.click(cell(grid, 0));
        AppHarness.tap("갤러리");
        ActivityCommonGallery album = AppHarness.next(ActivityCommonGallery.class);
        RecyclerView albumList = album.findViewById(mars.nomad.com.m9_commongallery.R.id.recyclerViewAlbum);
        // A single album row appears, built from the single media row.
        AppHarness.waitUntil(() -> albumList.getChildCount() == 1);
        AppHarness.click(albumList.getChildAt(0));
        AppHarness.click(album.findViewById(mars.nomad.com.m9_commongallery.R.id.linearLayoutSend));
        // Delivers the album screen's result back to the gallery, as the system would after the
        // picked item is sent.
        AppHarness.returnResult(gallery, album);
        AppHarness.waitUntil(() -> grid.getAdapter().getItemCount() == 3);

        List<Store.Art> added = serverArts("I");
        // Two new kind-I rows are on the server. The last one in the store's iteration order must
        // end in .jpg, even though the device file is a PNG.
        assertEquals(serverPictures + 2, added.size());
        assertTrue(added.get(added.size() - 1).contents_url.endsWith(".jpg"));

        // The first press of frameLayoutChoose enters selection mode. One cell is then picked, the
        // count label reads 1, and the second press deletes the selection, bringing the grid back
        // to 2.
        AppHarness.click(gallery.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.frameLayoutChoose));
        AppHarness.click(cell(grid, 1));
        assertEquals("1", ((TextView) gallery.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.textViewSelectionCount)).getText().toString());
        AppHarness.click(gallery.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.frameLayoutChoose));
        AppHarness.waitUntil(() -> grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void videoRecordedIsUploadedThroughTheChainAndDeleted() throws Exception {
        ActivityMain main = openMyPage();
        AppHarness.click(page(main, FragmentMySquare.class).findViewById(R.id.imageButtonMore2));
        ActivityParallaxGallery gallery = AppHarness.next(ActivityParallaxGallery.class);
        RecyclerView grid = gallery.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.recyclerViewMyList);
        int before = serverVideos().size();
        // The grid shows one entry per server video plus one more cell, so it has to reach before
        // + 1 before the record cell is tapped.
        AppHarness.waitUntil(() -> grid.getAdapter().getItemCount() == before + 1);

        AppHarness.click(cell(grid, 0));
        AppHarness.tap("촬영하기");
        // recordVideo answers the capture intent. The upload must then add exactly one video on
        // the server.
        recordVideo();
        AppHarness.waitUntil(() -> serverVideos().size() == before + 1);
        // Takes the item at index before as the new upload, which assumes new kind-V items come
        // after the existing ones in serverVideos.
        Store.Art uploaded = serverVideos().get(before);
        // The local row (A762) is rewritten with the server's address (A607); a selection made
        // before the last list lands would be lost, so the list has to stay put for a while.
        NsGeneralListAdapter<?> adapter = (NsGeneralListAdapter<?>) grid.getAdapter();
        // Loops until the adapter's data list is the same object before and after a 300 ms pause
        // plus idle. Each pass waits for before + 2 rows and for the uploaded row's path to equal
        // the server's contents_url, then records that list instance. If a different list is
        // present afterwards, another refresh landed, and the wait starts again.
        List<?> settled = null;
        while (settled != adapter.getData()) {
            AppHarness.waitUntil(() -> adapter.getItemCount() == before + 2
                    && uploaded.contents_url.equals(((PMyGallery) adapter.getData().get(positionOf(grid, uploaded.art_seq))).getPath()));
            settled = adapter.getData();
            Thread.sleep(300);
            AppHarness.idle();
        }

        AppHarness.click(gallery.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.frameLayoutChoose));
        // Looked up only after the list has settled, so the position matches the rows actually
        // shown.
        int position = positionOf(grid, uploaded.art_seq);
        AppHarness.click(cell(grid, position));
        AppHarness.click(gallery.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.frameLayoutChoose));
        AppHarness.waitUntil(() -> grid.getAdapter().getItemCount() == before + 1);
        // Deleting removes the art from the server store, not only from the grid.
        assertFalse(AppHarness.backend().store.arts.containsKey(uploaded.art_seq));
    }

    @Test
    public void videoOverTheMembersLimitIsRefused() throws Exception {
        // With a limit of "1000", the fixture clip counts as too large. The old limit is restored
        // in finally so later tests keep the seeded value.
        String limit = AppHarness.backend().store.member("2").limit_video;
        AppHarness.backend().store.member("2").limit_video = "1000";
        try {
            ActivityMain main = openMyPage();
            AppHarness.click(page(main, FragmentMySquare.class).findViewById(R.id.imageButtonMore2));
            ActivityParallaxGallery gallery = AppHarness.next(ActivityParallaxGallery.class);
            int before = serverVideos().size();
            AppHarness.click(cell(gallery.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.recyclerViewMyList), 0));
            AppHarness.tap("촬영하기");
            recordVideo();
            assertEquals("허용용량이 초과한 영상입니다.", AppHarness.alert());
            // The refusal happens before any upload, so the server's video count is unchanged.
            assertEquals(before, serverVideos().size());
        } finally {
            AppHarness.backend().store.member("2").limit_video = limit;
        }
    }

    @Test
    public void galleryOfAnUnknownTypeIsRefused() {
        ActivityMain main = openMyPage();
        // Opens the gallery with a type string that neither more button passes. The gallery
        // alerts, and after OK the current activity finishes.
        ActivityManagerParallax.goActivityParallaxGallery(main, "doc");
        AppHarness.next(ActivityParallaxGallery.class);
        assertEquals("올바른 타입 값이 들어오지 않았습니다.", AppHarness.alert());
        AppHarness.alertOk();
        assertTrue(AppHarness.current().isFinishing());
    }

    @Test
    public void galleryDetailPagesThroughTheVideosAndPlaysOne() {
        ActivityMain main = openMyPage();
        RecyclerView videos = page(main, FragmentMySquare.class).findViewById(R.id.recyclerViewVideo);
        int count = serverVideos().size();
        // Waits for a laid-out child as well as the full count, because the first holder is needed
        // for the click.
        AppHarness.waitUntil(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == count && videos.getChildCount() > 0);
        AppHarness.click(videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewContents));

        // The detail screen's pager holds every video of the member and is titled as the video
        // gallery.
        ActivityGalleryDetail detail = AppHarness.next(ActivityGalleryDetail.class);
        // idle lets the pager's adapter and first page be created before they are read.
        AppHarness.idle();
        ViewPager pager = detail.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.viewPagerGallery);
        assertEquals(count, pager.getAdapter().getCount());
        assertEquals("Video Gallery", ((TextView) detail.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.textViewMainTitle)).getText().toString());

        AppHarness.click(pager.getChildAt(0).findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewPlay));
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void myInfoShowsTheMemberAndChangesPhotoAndIntroduction() {
        ActivityMain main = openMyPage();
        View info = page(main, FragmentMyInfo.class);
        assertEquals("이학생(그림좋아)", ((TextView) info.findViewById(R.id.textViewUserName)).getText().toString());
        assertEquals("캠퍼스 회원", ((TextView) info.findViewById(R.id.textViewUserType)).getText().toString());
        assertEquals("그림 그리기를 좋아해요.", ((TextView) info.findViewById(R.id.textViewIntro)).getText().toString());

        // Profile photo: tap, choose the photo option, and takePhoto answers the camera. waitUntil
        // covers the asynchronous upload, after which the local profile must equal the server
        // member's profile_img.
        AppHarness.click(info.findViewById(R.id.relativeLayoutProfile));
        AppHarness.tap("사진 촬영");
        AppHarness.takePhoto();
        AppHarness.waitUntil(() -> !MyInfoDb.getInstance().getMe().getProfile().isEmpty());
        assertEquals(AppHarness.backend().store.member("2").profile_img, MyInfoDb.getInstance().getMe().getProfile());

        // The introduction is edited through the input dialog, and the new text must reach both
        // the screen and the server. The old value is put back in finally.
        String intro = AppHarness.backend().store.member("2").introduction;
        try {
            AppHarness.click(info.findViewById(R.id.textViewIntro));
            ((EditText) AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.editTextInput)).setText("수채화를 배우고 있어요.");
            AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewConfirm));
            AppHarness.waitUntil(() -> "수채화를 배우고 있어요.".equals(((TextView) info.findViewById(R.id.textViewIntro)).getText().toString()));
            assertEquals("수채화를 배우고 있어요.", AppHarness.backend().store.member("2").introduction);
        } finally {
            AppHarness.backend().store.member("2").introduction = intro;
        }
    }

    @Test
    public void myInfoEntriesOpenModifyAfterThePasswordAndWithdraw() {
        ActivityMain main = openMyPage();
        View info = page(main, FragmentMyInfo.class);

        // A wrong password, and then the right one in different letter case, both get the mismatch
        // alert, so the check is case-sensitive.
        AppHarness.click(info.findViewById(R.id.textViewModifyProfile));
        ((EditText) AppHarness.dialog().findViewById(mars.nomad.com.m20_commondialog.R.id.editTextInput)).setText("wrong1!");
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m20_commondialog.R.id.textViewConfirm));
        assertEquals("비밀번호가 다릅니다.", AppHarness.alert());
        AppHarness.alertOk();
        AppHarness.click(info.findViewById(R.id.textViewModifyProfile));
        ((EditText) AppHarness.dialog().findViewById(mars.nomad.com.m20_commondialog.R.id.editTextInput)).setText("STUDENT1!");
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m20_commondialog.R.id.textViewConfirm));
        assertEquals("비밀번호가 다릅니다.", AppHarness.alert());
        AppHarness.alertOk();

        AppHarness.click(info.findViewById(R.id.textViewModifyProfile));
        ((EditText) AppHarness.dialog().findViewById(mars.nomad.com.m20_commondialog.R.id.editTextInput)).setText("student1!");
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m20_commondialog.R.id.textViewConfirm));
        // The correct password opens ActivityJoin with the modify action.
        assertEquals("com.nomad.mars.modify", AppHarness.next(ActivityJoin.class).getIntent().getAction());

        // Dropping out goes straight to ActivityWithdraw without a password prompt.
        AppHarness.click(info.findViewById(R.id.textViewDropOut));
        AppHarness.next(ActivityWithdraw.class);
    }

    /** Logs in as the student and opens the my page tab. */
    private static ActivityMain openMyPage() {
        ActivityMain main = AppHarness.login("student", "student1!");
        android.view.ViewGroup tabs = main.findViewById(mars.nomad.com.m32_ParallaxMain.R.id.linearLayoutBottomMenu);
        // Child index 2, counting from zero, is the my page tab.
        AppHarness.click(tabs.getChildAt(2));
        return main;
    }

    /** The view of one of my page's three pages. */
    private static View page(ActivityMain main, Class<? extends Fragment> type) {
        // Looks for FragmentMyPageMain among the activity's fragments, then among its child
        // fragments for the first one of the given type. The view returned is null if that child
        // has not created it yet. If no child matches, the test fails with the type's simple name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMyPageMain) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return child.getView();
                    }
                }
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String percent(View bar) {
        // Reads the percent label inside one progress bar view.
        return ((TextView) bar.findViewById(R.id.textViewPercent)).getText().toString();
    }

    private static View cell(RecyclerView grid, int position) {
        // Waits until the RecyclerView has a bound holder for the position, since a position not
        // yet laid out returns null.
        AppHarness.waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(P);
    }

    private static int positionOf(RecyclerView grid, String artSeq) {
        // Linear search by art_seq over the adapter's own data list. It throws an AssertionError
        // carrying the seq when no row matches.
        List<?> items = ((NsGeneralListAdapter<?>) grid.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (artSeq.equals(((PMyGallery) items.get(i)).getArt_seq())) {
                return i;
            }
        }
        throw new AssertionError(artSeq);
    }

    /** The student's items on the server of one kind ("I" picture, "V" video). */
    private static List<Store.Art> serverArts(String kind) {
        List<Store.Art> list = new ArrayList<>();
        // Scans every art in the store and keeps member 2's rows of the given kind, in the map's
        // iteration order.
        for (Store.Art a : AppHarness.backend().store.arts.values()) {
            if (a.usr_seq.equals("2") && a.contents_gb.equals(kind)) {
                list.add(a);
            }
        }
        return list;
    }

    /** The student's videos on the server, as A607 lists them (uploads and My Art). */
    private static List<Store.Art> serverVideos() {
        List<Store.Art> list = serverArts("V");
        // Kind-A items are inserted at index 0, so they come first and kind-V items follow in
        // their own order.
        list.addAll(0, serverArts("A"));
        return list;
    }

    /**
     * Answers the video camera the app opened, as another app: a clip written through the granted
     * content Uri, and RESULT_OK carrying that Uri.
     */
    private static void recordVideo() throws Exception {
        // The app's capture intent must be the next started activity. Its output must be a content
        // Uri with write permission granted, as another app would need to write to it.
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // Writes the fixture clip through the same Uri that a camera app would write to, so the
        // app finds the bytes where it asked for them.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            Files.copy(Paths.get("stubs/backend/data/files/clip.mp4"), out);
        }
        // Returns RESULT_OK with the Uri as data to the current activity, then idles so the result
        // handler and the upload chain run.
        shadowOf(AppHarness.current()).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(output));
        AppHarness.idle();
    }

    /** The device's media store as the host supplies it: one row whose DATA is a picture file. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static because Robolectric constructs the provider itself. The test assigns it before
         * create.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns one row with only the DATA column, set to path, whatever its
            // projection, selection or order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Type lookups and writes are not served: a null type, a null insert Uri, and zero rows
         * changed for delete and update.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
