/*
 * Robolectric tests of the debate tab reached through Debates.open: ended and ongoing marks,
 * search, loading more on scroll, the filter screen storing its choice and reordering the list,
 * and a teacher creating or deleting a debate. Data is seeded through the server API, and results
 * are read from the list adapter through Debates.rows, which skips the search bar item at position
 * 0. Some results are checked again on the server. Screens that return to the main list hand back
 * their result with AppHarness.returnResult before the reload is awaited.
 */
package mars.nomad.com.m36_ParallaxCommunity.Debate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import mars.nomad.com.m0_database.Parallax.Community.CommunityFilter;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilterRepository;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateListDataModel;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;
import mars.nomad.com.m32_ParallaxMain.MainScreens;
import mars.nomad.com.m36_ParallaxCommunity.Activity.Debate.ActivityCreateDebate;
import mars.nomad.com.m36_ParallaxCommunity.Activity.Debate.ActivityDebateDetail;
import mars.nomad.com.m36_ParallaxCommunity.Activity.Debate.ActivityDebateFilter;
import mars.nomad.com.m36_ParallaxCommunity.R;

/** The debate tab: list, search, paging, filter, and a teacher opening and deleting a debate. */
@RunWith(RobolectricTestRunner.class)
public class DebateListTest {

    @Test
    public void listMarksEndedDebatesSearchesAndPages() throws Exception {
        // Eleven debates sharing one word are one more than a first page of 10, so the last one
        // only comes with a second page load.
        for (int i = 1; i <= 11; i++) Debates.newDebate("쪽넘김 토론 " + i);
        ActivityMain main = Debates.open("student", "student1!");
        // Students get no add-debate button.
        assertEquals(View.GONE, main.findViewById(R.id.imageViewAddDebate).getVisibility());

        Debates.search(main, "사진도");
        // 사진도 미술일까? is an existing debate that has ended, so its row shows 종료 and not 진행중.
        View ended = Debates.row(Debates.list(main, R.id.recyclerViewDebate), "사진도 미술일까?");
        assertTrue(AppHarness.texts(ended).contains("종료"));
        assertFalse(AppHarness.texts(ended).contains("진행중"));

        Debates.search(main, "쪽넘김");
        // The first page holds 10 debates, newest first, so 쪽넘김 토론 11 is shown while 쪽넘김 토론 1 is
        // not loaded yet.
        assertEquals(10, Debates.rows(main).size());
        assertTrue(AppHarness.texts(Debates.row(Debates.list(main, R.id.recyclerViewDebate), "쪽넘김 토론 11")).contains("진행중"));
        RecyclerView list = Debates.list(main, R.id.recyclerViewDebate);
        // Adapter position 10 is the last loaded debate, after the search bar at 0. Scrolling
        // there loads the next page, which brings the eleventh and oldest row, 쪽넘김 토론 1.
        list.smoothScrollToPosition(10);
        AppHarness.waitUntil(() -> Debates.rows(main).size() == 11);
        assertEquals("쪽넘김 토론 1", Debates.rows(main).get(10).getTitle());
    }

    @Test
    public void filterKeepsOrderAndDatesAndReloadsTheList() throws Exception {
        // A debate with no members tops the default newest-first list, but must drop below any
        // debate with members once the list is ordered by members.
        Debates.newDebate("아무도 없는 새 토론");
        ActivityMain main = Debates.open("student", "student1!");
        assertEquals("아무도 없는 새 토론", Debates.rows(main).get(0).getTitle());
        AppHarness.click(main.findViewById(R.id.buttonCommuFilter));
        ActivityDebateFilter filter = AppHarness.next(ActivityDebateFilter.class);
        String today = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Calendar.getInstance().getTime());

        // the end-date calendar opens on the filter's end date
        AppHarness.click(filter.findViewById(R.id.textViewEndDate));
        // With no end date chosen, the calendar opens on today, formatted as yyyy.MM.dd.
        assertEquals(today, ((TextView) AppHarness.dialog().findViewById(mars.nomad.com.m0_commonview.R.id.textViewSelectedDate)).getText().toString());
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m0_commonview.R.id.textViewSelect));

        // The second option of the second menu is the member ordering, which is stored as C.
        AppHarness.click(filter.findViewById(R.id.imageViewMenu2Selection2));
        assertTrue(filter.findViewById(R.id.imageViewMenu2Selection2).isSelected());
        AppHarness.click(filter.findViewById(R.id.textViewConfirm));
        AppHarness.waitUntil(filter::isFinishing);
        AppHarness.returnResult(main, filter);

        // The chosen filter is kept in the local database, and its order code must read C.
        List<CommunityFilter> kept = MainScreens.rows(CommunityFilterRepository.getInstance());
        assertEquals("C", kept.get(0).getD_order());
        // ordered by the members taking part, most first
        AppHarness.waitUntil(() -> members(Debates.rows(main).get(0)) > 0);
        List<DebateListDataModel> rows = Debates.rows(main);
        // Each pair of neighbours must be non-increasing in members, so ties are allowed.
        for (int i = 1; i < rows.size(); i++) assertTrue(members(rows.get(i - 1)) >= members(rows.get(i)));
    }

    /**
     * Member counts arrive as strings, and parseInt throws NumberFormatException on null or
     * non-numeric values.
     */
    private static int members(DebateListDataModel row) {
        return Integer.parseInt(row.getA_member()) + Integer.parseInt(row.getB_member());
    }

    @Test
    public void teacherOpensADebateWithAPicture() {
        ActivityMain main = Debates.open("teacher", "teacher1!");
        AppHarness.click(main.findViewById(R.id.imageViewAddDebate));
        ActivityCreateDebate create = AppHarness.next(ActivityCreateDebate.class);

        // Sending with an empty title is refused with an alert.
        AppHarness.click(create.findViewById(R.id.textViewWriteMessage));
        assertEquals("제목을 입력해주세요.", AppHarness.alert());
        AppHarness.alertOk();

        ((EditText) create.findViewById(R.id.editTextTitle)).setText("조각은 만져봐야 할까?");
        ((EditText) create.findViewById(R.id.editTextTeamA)).setText("그렇다");
        ((EditText) create.findViewById(R.id.editTextTeamB)).setText("아니다");
        // After a camera photo is set, the placeholder picture button is hidden.
        AppHarness.click(create.findViewById(R.id.imageViewSetPicture));
        AppHarness.tap("카메라");
        AppHarness.takePhoto();
        assertEquals(View.GONE, create.findViewById(R.id.imageViewSetPicture).getVisibility());
        // Selecting in the calendar without changing the date keeps the default end date, seven
        // days from today, shown as yyyy.MM.dd.
        AppHarness.click(create.findViewById(R.id.textViewSelectEndDate));
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m0_commonview.R.id.textViewSelect));
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DATE, 7);
        assertEquals(new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(week.getTime()), ((TextView) create.findViewById(R.id.textViewSelectEndDate)).getText().toString());

        AppHarness.click(create.findViewById(R.id.textViewWriteMessage));
        AppHarness.waitUntil(create::isFinishing);
        // Creation finishes with RESULT_OK, checked before that result is passed back to the main
        // screen.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(create).getResultCode());
        AppHarness.returnResult(main, create);
        AppHarness.waitUntil(() -> Debates.rows(main).get(0).getTitle().equals("조각은 만져봐야 할까?"));
        DebateListDataModel made = Debates.rows(main).get(0);
        assertNotEquals("", made.getOpen_img());
        // The new debate keeps a non-empty image value, and the server stores the same end date as
        // yyyyMMdd.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(week.getTime()), made.getClose_date());
    }

    @Test
    public void teacherDeletesADebateAndTheListDropsIt() throws Exception {
        Debates.newDebate("지울 토론");
        ActivityMain main = Debates.open("teacher", "teacher1!");
        ActivityDebateDetail detail = Debates.detail(main, "지울 토론");

        // After 삭제 confirms, the screen closes and its result returns to the list. The title is
        // then gone both from the list and from an A800 search on the server.
        AppHarness.click(detail.findViewById(R.id.imageButtonDelete));
        AppHarness.tap("삭제");
        AppHarness.waitUntil(detail::isFinishing);
        AppHarness.returnResult(main, detail);
        assertFalse(Debates.titles(main).contains("지울 토론"));
        assertTrue(Debates.api().a800_DebateList("A800", "1", "지울 토론", "R", "", "", "1").execute().body().getList().isEmpty());
    }
}
