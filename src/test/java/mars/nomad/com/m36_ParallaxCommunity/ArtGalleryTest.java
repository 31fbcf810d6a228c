/*
 * Drives the art gallery screens end to end under Robolectric. Each test seeds works in the
 * backend's Store, logs in through AppHarness and opens the community tab's gallery page, then
 * acts on rows, dialogs and the activities they open. The tests keep the Store.Art objects they
 * seeded and read them again after the actions, so fields such as like_cnt, comm_cnt, open_yn and
 * volume_seq show what the server recorded. The helpers find the gallery fragment, publish works,
 * read adapter data and bound rows, and trigger search and refresh.
 */
package mars.nomad.com.m36_ParallaxCommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilter;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilterRepository;
import mars.nomad.com.m0_database.Parallax.CommunityLike.CommunityLikeRepository;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGalleryCommentDataModel;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;
import mars.nomad.com.m32_ParallaxMain.MainScreens;
import mars.nomad.com.m36_ParallaxCommunity.Activity.ArtGallery.ActivityArtGalleryDetail;
import mars.nomad.com.m36_ParallaxCommunity.Activity.ArtGallery.ActivityArtGalleryFilter;
import mars.nomad.com.m36_ParallaxCommunity.Activity.ArtGallery.ActivityArtGalleryWrite;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery.AdapterGalleryList;
import mars.nomad.com.m36_ParallaxCommunity.Fragment.FragmentArtGalleryList;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.FilterViewModel;

/**
 * The art gallery from the start (login, community tab, page 0) against the backend stand-in: feed,
 * search, video, likes, detail and comments, making private, publishing, filter.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtGalleryTest {

    @Test
    public void feedShowsPublishedWorksPagesAndRefreshes() {
        // Eleven works published now give more than one page of ten, so the scroll further down
        // has a second page to fetch.
        for (int i = 0; i < 11; i++) {
            publishOnServer("2", "I", "");
        }
        ActivityMain main = AppHarness.login("student", "student1!");
        View page = galleryPage(main);
        RecyclerView list = page.findViewById(R.id.recyclerViewArtGallery);
        // Counts every open work whose open day lies inside the default filter's window. This can
        // exceed 11 when the Store already holds other open works, so the paged total below is
        // capped at 20.
        int published = publishedInWindow().size();
        // page 1: the search row and ten works, newest first, as the server counts them
        assertEquals(11, list.getAdapter().getItemCount());
        // Row 0 is the search row, so the newest work sits at position 1; its Store entry supplies
        // the expected like and comment counts.
        Store.Art newest = art(item(list, 1).getArt_seq());
        View first = row(list, 1);
        assertEquals("그림좋아", text(first, R.id.textViewUserName));
        assertEquals(String.valueOf(newest.like_cnt), text(first, R.id.textViewLike));
        // The view-count text is expected to show comm_cnt.
        assertEquals(String.valueOf(newest.comm_cnt), text(first, R.id.textViewViewCnt));
        // The add button stays hidden for the student login; the teacher test further down clicks
        // it.
        assertFalse(page.findViewById(R.id.imageViewAdd).isShown());

        // scrolled to the bottom, the next page is appended
        list.smoothScrollToPosition(10);
        // Two pages of ten plus the search row: with 25 published works the wait ends at 21 items,
        // with 15 at 16.
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == Math.min(published, 20) + 1);

        // pulled down, the list starts again from the server's newest
        Store.Art added = publishOnServer("2", "I", "");
        list.scrollToPosition(0);
        AppHarness.idle();
        pull(page.findViewById(R.id.swipeRefreshLayout));
        // A count back at 11 shows the appended page was dropped, and the new work at position 1
        // shows the list was reloaded.
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 11 && item(list, 1).getArt_seq().equals(added.art_seq));
    }

    @Test
    public void searchByWordAndEmptyText() {
        ActivityMain main = AppHarness.login("student", "student1!");
        View page = galleryPage(main);
        RecyclerView list = page.findViewById(R.id.recyclerViewArtGallery);

        // Searching the user name should return only works whose usr_seq is "2", checked on every
        // row after the search row.
        search(list, "그림좋아");
        assertTrue(list.getAdapter().getItemCount() > 1);
        for (PArtGallerListDataModel item : data(list).subList(1, data(list).size())) {
            assertEquals("2", item.getUsr_seq());
        }
        assertFalse(page.findViewById(R.id.textViewNoContents).isShown());

        // A word that matches nothing leaves only the search row and shows the no-contents view.
        search(list, "없는작가이름");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(page.findViewById(R.id.textViewNoContents).isShown());
    }

    @Test
    public void videoPlaysInTheListAndOneStillEncodingSaysSo() {
        // Published first with an empty url, so it lands at position 2, behind the playable clip
        // published after it.
        Store.Art encoding = publishOnServer("2", "V", "");
        Store.Art video = publishOnServer("2", "V", AppHarness.backend().baseUrl() + "files/clip.mp4");
        ActivityMain main = AppHarness.login("student", "student1!");
        RecyclerView list = galleryPage(main).findViewById(R.id.recyclerViewArtGallery);
        assertEquals(video.art_seq, item(list, 1).getArt_seq());

        // the host's part: the cell's surface and what the decoder reads from the clip
        View cell = row(list, 1);
        ((TextureView) cell.findViewById(R.id.surfaceViewMovie)).setSurfaceTexture(new SurfaceTexture(0));
        // ShadowMediaPlayer plays only data sources with registered media info; this registers a
        // 3000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.contents_url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        AppHarness.click(cell.findViewById(R.id.frameLayoutPlayBtn));
        // Playback hides the play button and the thumbnail and shows the surface.
        AppHarness.waitUntil(() -> !cell.findViewById(R.id.frameLayoutPlayBtn).isShown());
        assertFalse(cell.findViewById(R.id.imageViewMovieThumb).isShown());
        assertTrue(cell.findViewById(R.id.surfaceViewMovie).isShown());

        assertEquals(encoding.art_seq, item(list, 2).getArt_seq());
        // The work with an empty url only raises an alert when its play button is clicked.
        AppHarness.click(row(list, 2).findViewById(R.id.frameLayoutPlayBtn));
        assertEquals("인코딩 중인 영상입니다.", AppHarness.alert());
    }

    @Test
    public void likeAndUnlikeCountByOneAndAreRemembered() {
        Store.Art art = publishOnServer("2", "I", "");
        ActivityMain main = AppHarness.login("student", "student1!");
        RecyclerView list = galleryPage(main).findViewById(R.id.recyclerViewArtGallery);
        assertEquals(art.art_seq, item(list, 1).getArt_seq());
        assertFalse(row(list, 1).findViewById(R.id.textViewLike).isSelected());

        // One tap likes the work: the text becomes "1", the view turns selected, the Store's
        // like_cnt rises and one row is kept in CommunityLikeRepository.
        AppHarness.click(row(list, 1).findViewById(R.id.textViewLike));
        AppHarness.waitUntil(() -> "1".equals(text(row(list, 1), R.id.textViewLike)));
        assertTrue(row(list, 1).findViewById(R.id.textViewLike).isSelected());
        assertEquals(1, art.like_cnt);
        assertEquals(1, MainScreens.rows(CommunityLikeRepository.getInstance()).size());

        // a new load marks it from the stored like
        search(list, "");
        assertTrue(item(list, 1).isLike());

        // A second tap undoes all four: count back to "0", selection cleared, like_cnt 0 and the
        // stored like removed.
        AppHarness.click(row(list, 1).findViewById(R.id.textViewLike));
        AppHarness.waitUntil(() -> "0".equals(text(row(list, 1), R.id.textViewLike)));
        assertFalse(row(list, 1).findViewById(R.id.textViewLike).isSelected());
        assertEquals(0, art.like_cnt);
        assertTrue(MainScreens.rows(CommunityLikeRepository.getInstance()).isEmpty());
    }

    @Test
    public void detailShowsCommentsAndTakesWritingEditingDeletingAndReports() throws Exception {
        Store.Art art = publishOnServer("2", "I", "");
        // Written through the API by usr "1" before login, so the detail screen opens with one
        // comment from a different member, which the report step needs.
        CommunityGroupsTest.api().a731_WriteArtGalleryComment("A731", "1", art.art_seq, "구도가 좋네요.").execute();
        ActivityMain main = AppHarness.login("student", "student1!");
        RecyclerView list = galleryPage(main).findViewById(R.id.recyclerViewArtGallery);
        AppHarness.click(row(list, 1));
        ActivityArtGalleryDetail detail = AppHarness.next(ActivityArtGalleryDetail.class);
        View screen = detail.getWindow().getDecorView();
        RecyclerView comments = detail.findViewById(R.id.recyclerViewComments);
        // The comments load after the activity starts, so the wait covers both the adapter being
        // set and its first item.
        AppHarness.waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        assertEquals("구도가 좋네요.", text(row(comments, 0), R.id.textViewCommentContents));
        // The lock button stays hidden for a student; the teacher test uses it.
        assertFalse(detail.findViewById(R.id.imageButtonLockContents).isShown());

        // an empty comment is not sent
        AppHarness.click(detail.findViewById(R.id.imagViewSendComment));
        // Checked on the Store: comm_cnt is still 1, so no comment reached the server.
        assertEquals(1, art.comm_cnt);

        ((EditText) detail.findViewById(R.id.editTextWriteComment)).setText("빛이 좋아요");
        AppHarness.click(detail.findViewById(R.id.imagViewSendComment));
        // Both the list and the header count must reach 2; the new comment shows at row 0 and
        // comes first in the server's list.
        AppHarness.waitUntil(() -> comments.getAdapter().getItemCount() == 2 && "2".equals(text(screen, R.id.textViewViewCnt)));
        assertEquals("빛이 좋아요", text(row(comments, 0), R.id.textViewCommentContents));
        assertEquals("빛이 좋아요", serverComments(art).get(0).getComments());

        // The more menu of the member's own comment offers editing; the edit dialog's views come
        // from the m30_parallaxcommon R class.
        AppHarness.click(row(comments, 0).findViewById(R.id.imageButtonMore));
        AppHarness.tap("수정하기");
        ((EditText) AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.editTextInput)).setText("빛과 그림자가 좋아요");
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewConfirm));
        AppHarness.waitUntil(() -> "빛과 그림자가 좋아요".equals(text(row(comments, 0), R.id.textViewCommentContents)));
        assertEquals("빛과 그림자가 좋아요", serverComments(art).get(0).getComments());

        AppHarness.click(row(comments, 0).findViewById(R.id.imageButtonMore));
        // Deleting brings the list, the header count and the Store back to one comment.
        AppHarness.tap("삭제하기");
        AppHarness.waitUntil(() -> comments.getAdapter().getItemCount() == 1 && "1".equals(text(screen, R.id.textViewViewCnt)));
        assertEquals(1, serverComments(art).size());
        assertEquals(1, art.comm_cnt);

        // another member's comment offers a report
        AppHarness.click(row(comments, 0).findViewById(R.id.imageButtonMore));
        // Reporting needs a confirm in a dialog, and its success shows only as a toast.
        AppHarness.tap("신고");
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewConfirm));
        AppHarness.waitUntil(() -> "신고되었습니다.".equals(ShadowToast.getTextOfLatestToast()));

        // back hands the post to the list, which puts it in its row
        AppHarness.click(detail.findViewById(R.id.imageButtonBack));
        AppHarness.returnResult(main, detail);
        // comm_cnt is a String in the list model; one comment added and one deleted leave "1".
        assertEquals("1", item(list, 1).getComm_cnt());
    }

    @Test
    public void teacherMakesAPostPrivate() {
        Store.Art art = publishOnServer("2", "I", "");
        // The teacher login is the one that shows the lock button on the detail screen.
        ActivityMain main = AppHarness.login("teacher", "teacher1!");
        RecyclerView list = galleryPage(main).findViewById(R.id.recyclerViewArtGallery);
        AppHarness.click(row(list, 1));
        ActivityArtGalleryDetail detail = AppHarness.next(ActivityArtGalleryDetail.class);
        AppHarness.click(detail.findViewById(R.id.imageButtonLockContents));
        assertEquals("비공개로 전환하시겠습니까?", AppHarness.alert());
        // Confirming the alert closes the detail screen and sets open_yn to "N" on the Store.
        AppHarness.alertOk();
        AppHarness.waitUntil(detail::isFinishing);
        assertEquals("비공개 처리되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("N", art.open_yn);
    }

    @Test
    public void teacherPublishesAnUnpublishedWorkUnderAVolume() {
        // Unlike publishOnServer, this sets neither open_yn nor open_date, so the work starts
        // unpublished and is offered on the write screen's grid.
        Store.Art art = AppHarness.backend().store.addArt("1", "I", AppHarness.backend().baseUrl() + "files/art2.png", AppHarness.backend().baseUrl() + "files/art2.png");
        ActivityMain main = AppHarness.login("teacher", "teacher1!");
        View page = galleryPage(main);
        AppHarness.click(page.findViewById(R.id.imageViewAdd));
        ActivityArtGalleryWrite write = AppHarness.next(ActivityArtGalleryWrite.class);
        RecyclerView grid = write.findViewById(R.id.recyclerViewList);
        AppHarness.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // Selects the first work in the grid, then the menu entry that publishes it.
        AppHarness.click(row(grid, 0).findViewById(R.id.linearLayoutCell));
        AppHarness.tap("게시하기");

        // the book dialog refuses to go on before a book and then a volume are chosen
        View bookDialog = AppHarness.dialog().getWindow().getDecorView();
        RecyclerView books = bookDialog.findViewById(R.id.recyclerViewBook);
        // Two books load; confirming with no book chosen raises the first alert, and after a book
        // is picked two volumes load.
        AppHarness.waitUntil(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 2);
        AppHarness.click(bookDialog.findViewById(R.id.imageViewConfirm));
        assertEquals("강의를 선택해주세요.", AppHarness.alert());
        AppHarness.alertOk();
        AppHarness.click(row(books, 0));
        RecyclerView volumes = bookDialog.findViewById(R.id.recyclerViewVolume);
        AppHarness.waitUntil(() -> volumes.getAdapter() != null && volumes.getAdapter().getItemCount() == 2);
        AppHarness.click(bookDialog.findViewById(R.id.imageViewConfirm));
        assertEquals("교재를 선택해주세요.", AppHarness.alert());
        AppHarness.alertOk();
        // The second volume is chosen, which the Store then records as volume_seq "12".
        AppHarness.click(row(volumes, 1));
        AppHarness.click(bookDialog.findViewById(R.id.imageViewConfirm));

        AppHarness.waitUntil(write::isFinishing);
        assertEquals("게시되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("Y", art.open_yn);
        assertEquals("12", art.volume_seq);
        // Handing the write screen's result to ActivityMain reloads the feed, which then shows the
        // published work first.
        AppHarness.returnResult(main, write);
        RecyclerView list = page.findViewById(R.id.recyclerViewArtGallery);
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() > 1 && item(list, 1).getArt_seq().equals(art.art_seq));
    }

    @Test
    public void filterByTypeOrderDatesAndBooksIsKeptAndShown() {
        ActivityMain main = AppHarness.login("student", "student1!");
        View page = galleryPage(main);
        // The filter button belongs to ActivityMain, not to the gallery page.
        View filterButton = main.findViewById(R.id.buttonCommuFilter);
        assertFalse(filterButton.isSelected());
        AppHarness.click(filterButton);
        ActivityArtGalleryFilter filter = AppHarness.next(ActivityArtGalleryFilter.class);
        CommunityFilter defaults = new CommunityFilter();
        defaults.setToDefault();
        String end = text(filter.getWindow().getDecorView(), R.id.textViewEndDate);
        // The default a_open_end is eight digits, shown with a dot after the fourth and after the
        // sixth digit.
        assertEquals(defaults.getA_open_end().substring(0, 4) + "." + defaults.getA_open_end().substring(4, 6) + "." + defaults.getA_open_end().substring(6), end);

        // Picks the third option of the first menu and the second of the second, which the saved
        // filter records as a_gallery_flag "I" and a_order "C".
        AppHarness.click(filter.findViewById(R.id.imageViewMenu1Selection3));
        AppHarness.click(filter.findViewById(R.id.imageViewMenu2Selection2));
        assertTrue(filter.findViewById(R.id.imageViewMenu1Selection3).isSelected());
        // The first menu's options are exclusive, so picking the third clears the first.
        assertFalse(filter.findViewById(R.id.imageViewMenu1Selection1).isSelected());

        // the end date's calendar opens on the end date
        AppHarness.click(filter.findViewById(R.id.textViewEndDate));
        assertEquals(end, text(AppHarness.dialog().getWindow().getDecorView(), mars.nomad.com.m0_commonview.R.id.textViewSelectedDate));
        // Selecting without a change keeps the end date as it was.
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m0_commonview.R.id.textViewSelect));

        AppHarness.click(filter.findViewById(R.id.textViewBookFilter));
        View bookDialog = AppHarness.dialog().getWindow().getDecorView();
        RecyclerView books = bookDialog.findViewById(R.id.recyclerViewBook);
        AppHarness.waitUntil(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 2);
        AppHarness.click(row(books, 0));
        RecyclerView volumes = bookDialog.findViewById(R.id.recyclerViewVolume);
        AppHarness.waitUntil(() -> volumes.getAdapter() != null && volumes.getAdapter().getItemCount() == 2);
        // Both volumes are picked, giving two chips; clicking the first chip removes it, so the
        // saved a_bk_cd keeps ART102 and not ART101.
        AppHarness.click(row(volumes, 0));
        AppHarness.click(row(volumes, 1));
        AppHarness.click(bookDialog.findViewById(R.id.imageViewConfirm));
        RecyclerView chips = filter.findViewById(R.id.recyclerViewBookFilter);
        AppHarness.waitUntil(() -> chips.getChildCount() == 2);
        assertEquals("생각하는 미술 1권", text(row(chips, 0), R.id.textViewBookFilter));
        AppHarness.click(row(chips, 0).findViewById(R.id.textViewBookFilter));
        AppHarness.waitUntil(() -> chips.getAdapter().getItemCount() == 1);

        AppHarness.click(filter.findViewById(R.id.textViewConfirm));
        AppHarness.waitUntil(filter::isFinishing);
        // The saved filter is the first row of CommunityFilterRepository.
        CommunityFilter kept = MainScreens.rows(CommunityFilterRepository.getInstance()).get(0);
        assertEquals("I", kept.getA_gallery_flag());
        assertEquals("C", kept.getA_order());
        assertTrue(kept.getA_bk_cd().contains("ART102") && !kept.getA_bk_cd().contains("ART101"));

        AppHarness.returnResult(main, filter);
        RecyclerView list = page.findViewById(R.id.recyclerViewArtGallery);
        // Back on the main screen the filter button turns selected and the reloaded list holds
        // only image works with book code ART102.
        AppHarness.waitUntil(() -> filterButton.isSelected() && list.getAdapter().getItemCount() > 1 && onlyImagesOf(data(list), "ART102"));
    }

    @Test
    public void filterRefusesAnEndBeforeTheStart() {
        FilterViewModel viewModel = new FilterViewModel();
        List<CommunityFilter> loaded = new ArrayList<>();
        // loadFilter delivers through the callback, so the dates are read only after the first
        // filter has arrived.
        viewModel.loadFilter(loaded::add);
        AppHarness.waitUntil(() -> !loaded.isEmpty());
        String start = viewModel.getArtGalleryStartDate();
        String end = viewModel.getArtGalleryEndDate();

        // An end before the loaded start and a start after the loaded end are both refused: the
        // setters return false and leave the loaded dates unchanged.
        assertFalse(viewModel.updateGalleryEndDate("20000101"));
        assertEquals(end, viewModel.getArtGalleryEndDate());
        assertFalse(viewModel.updateGalleryStartDate("29991231"));
        assertEquals(start, viewModel.getArtGalleryStartDate());
    }

    // ---- helpers

    /** Opens the community tab; returns its first page (the gallery) once its first load shows. */
    private static View galleryPage(ActivityMain main) {
        ViewGroup tabs = main.findViewById(mars.nomad.com.m32_ParallaxMain.R.id.linearLayoutBottomMenu);
        // The community tab is the fourth child of the bottom menu.
        AppHarness.click(tabs.getChildAt(3));
        // Looks through ActivityMain's fragments for FragmentCommunityMain, then through its child
        // fragments for the gallery list, and returns once that list has an adapter.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCommunityMain) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof FragmentArtGalleryList) {
                        RecyclerView list = child.getView().findViewById(R.id.recyclerViewArtGallery);
                        AppHarness.waitUntil(() -> list.getAdapter() != null);
                        return child.getView();
                    }
                }
            }
        }
        // Reached only when no gallery list fragment is attached under the community fragment.
        throw new AssertionError("no gallery page");
    }

    /** A work of the member, published now (the newest in the feed). */
    private static Store.Art publishOnServer(String usrSeq, String type, String url) {
        Store store = AppHarness.backend().store;
        String picture = AppHarness.backend().baseUrl() + "files/art2.png";
        // An image with no url gets the picture as its contents; a video keeps its url as given,
        // so an empty one stays empty. The picture is passed as the last argument for every type.
        Store.Art art = store.addArt(usrSeq, type, url.isEmpty() && type.equals("I") ? picture : url, picture);
        art.open_yn = "Y";
        // open_yn "Y" with open_date set to now makes the work the newest in the feed.
        art.open_date = Store.now();
        return art;
    }

    private static List<Store.Art> publishedInWindow() {
        CommunityFilter defaults = new CommunityFilter();
        defaults.setToDefault();
        List<Store.Art> found = new ArrayList<>();
        for (Store.Art a : AppHarness.backend().store.arts.values()) {
            // The first ten characters of open_date with dashes removed give an eight-digit day,
            // so "YYYY-MM-DD hh:mm" becomes "YYYYMMDD", compared as a string with the default
            // start and end.
            String day = a.open_date.length() >= 10 ? a.open_date.substring(0, 10).replace("-", "") : "";
            if (a.open_yn.equals("Y") && day.compareTo(defaults.getA_open_start()) >= 0 && day.compareTo(defaults.getA_open_end()) <= 0) {
                found.add(a);
            }
        }
        return found;
    }

    private static boolean onlyImagesOf(List<PArtGallerListDataModel> rows, String bkCd) {
        // Skips the search row; a list holding only the search row returns true.
        for (PArtGallerListDataModel item : rows.subList(1, rows.size())) {
            if (!art(item.getArt_seq()).contents_gb.equals("I") || !art(item.getArt_seq()).bk_cd.equals(bkCd)) {
                return false;
            }
        }
        return true;
    }

    private static Store.Art art(String artSeq) {
        return AppHarness.backend().store.arts.get(artSeq);
    }

    /** The comments the server lists for the work (A730, as the detail screen asks). */
    private static List<PArtGalleryCommentDataModel> serverComments(Store.Art art) {
        try {
            // Asks as usr "2" with an empty last argument; an IOException from execute is rethrown
            // unchecked, so callers need no throws clause.
            return CommunityGroupsTest.api().a730_ArtGalleryCommentList("A730", "2", art.art_seq, "").execute().body().getList();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<PArtGallerListDataModel> data(RecyclerView list) {
        // The cast holds only while the gallery list's adapter is an AdapterGalleryList.
        return ((AdapterGalleryList) list.getAdapter()).getData();
    }

    private static PArtGallerListDataModel item(RecyclerView list, int position) {
        return data(list).get(position);
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView binds only rows near the viewport, so the row is scrolled to and the wait
        // lasts until its holder exists.
        list.scrollToPosition(position);
        AppHarness.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the word in the list's search row, presses the keyboard's search key and waits for the new list. */
    private static void search(RecyclerView list, String word) {
        // The search row's model object is captured first. The wait ends when position 0 holds a
        // different object, which happens once the adapter's data is replaced by a new load.
        PArtGallerListDataModel searchRow = item(list, 0);
        EditText input = row(list, 0).findViewById(R.id.editTextInput);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.waitUntil(() -> item(list, 0) != searchRow);
    }

    /**
     * A pull on the list: the widget calls its refresh listener once the pull's spinner animation
     * ends, which needs drawn frames this host does not make, so the listener is called as it would.
     */
    private static void pull(SwipeRefreshLayout swipe) {
        try {
            // Reads SwipeRefreshLayout's private mListener field; if the library has no such
            // field, the test ends in IllegalStateException.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs the work the listener posted before the caller checks the list.
        AppHarness.idle();
    }
}
