/*
 * Exercises the community tab and its group screens under Robolectric. Static helpers create and
 * join groups through the PApiModel Retrofit API against the backend AppHarness runs, log in and
 * open tabs, and find rows by their text; ArtGalleryTest calls api() for its own requests. Each
 * test acts on the UI and then checks screen text or what the API reports afterwards, such as
 * my_state or the created group's image.
 */
package mars.nomad.com.m36_ParallaxCommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.Dialog.DialogNoticeWebView;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;
import mars.nomad.com.m36_ParallaxCommunity.Activity.Group.ActivityActivityCreateGroup;
import mars.nomad.com.m36_ParallaxCommunity.Activity.Group.ActivityGroupDetail;
import mars.nomad.com.m36_ParallaxCommunity.Activity.Group.ActivityRecGroup;
import mars.nomad.com.m36_ParallaxCommunity.Activity.Group.ActivityViewAllGroup;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Group.AdapterGroupBigCell;

/** The community tab and the group jobs, run from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommunityGroupsTest {

    static PApiModel api() {
        // AppHarness.backend() is called for its side effect, with its result unused, before the
        // Retrofit endpoint is built.
        AppHarness.backend();
        return RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);
    }

    /** A group the teacher ("1") opens, with the given member states ("A" asked, "B" member). */
    static String group(String name, String studentState) throws IOException {
        // usr "1" creates the group; the returned meet_seq identifies it in the calls after it.
        String meet = api().a400_CreateGroup("A400", "1", name).execute().body().getMeet_seq();
        // null skips joining; "A" leaves usr "2" as a waiting request, and "B" also accepts that
        // request.
        if (studentState != null) {
            api().a420_JoinGroup("A420", meet, "2").execute();
            if (studentState.equals("B")) {
                // Takes the first waiting member, which is usr "2" because only that one join was
                // made.
                String member = api().a421_GroupWaitingUserList("A421", meet, "1", "A").execute().body().getList().get(0).getMember_seq();
                api().a423_AcceptOrRefuseGroupUser("A423", meet, "1", member, "Y").execute();
            }
        }
        return meet;
    }

    static List<PGroupListDataModel> myGroups(String usr) throws IOException {
        return api().A403_JoinGroupList("A403", usr, "", "").execute().body().getList();
    }

    /** Logs in, closes the notice popups and opens the community tab. */
    static ActivityMain communityTab(String id, String pw) {
        ActivityMain main = AppHarness.login(id, pw);
        // Closes notice dialogs one after another until the current dialog is no longer a
        // DialogNoticeWebView, so any number of stacked popups is handled.
        while (AppHarness.dialog() instanceof DialogNoticeWebView) {
            AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewClose));
        }
        // The community tab is the fourth child of the bottom menu.
        AppHarness.click(((ViewGroup) main.findViewById(mars.nomad.com.m32_ParallaxMain.R.id.linearLayoutBottomMenu)).getChildAt(3));
        return main;
    }

    /** Logs in and opens the community tab's groups page. */
    static ActivityMain groupsTab(String id, String pw) {
        ActivityMain main = communityTab(id, pw);
        AppHarness.click(main.findViewById(R.id.tabGroup));
        return main;
    }

    @Test
    public void communityTabSwitchesPagesAndTheFilterButton() {
        ActivityMain main = communityTab("student", "student1!");
        ViewPager pager = main.findViewById(R.id.viewPagerCommunity);
        View filter = main.findViewById(R.id.buttonCommuFilter);
        assertTrue(AppHarness.texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("아트갤러리", "토론", "오픈인문학")));

        AppHarness.click(main.findViewById(R.id.tabGroup));
        // The groups tab hides the filter button and moves the pager to page 2; the open-literal
        // tab shows the button again at page 1.
        AppHarness.waitUntil(() -> filter.getVisibility() == View.GONE);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tabGroup).isSelected());
        AppHarness.waitUntil(() -> AppHarness.texts(pager).contains("오픈인문학 찾기"));

        AppHarness.click(main.findViewById(R.id.tabOpenLiteral));
        AppHarness.waitUntil(() -> filter.getVisibility() == View.VISIBLE);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void myGroupsOpenByMembershipState() throws IOException {
        group("회원 모임", "B");
        group("대기 모임", "A");
        ActivityMain main = groupsTab("student", "student1!");

        // A group whose request is still waiting only raises an alert.
        AppHarness.tap("대기 모임");
        assertEquals("가입 승인 대기중인 그룹입니다.", AppHarness.alert());
        AppHarness.alertOk();

        ((RecyclerView) main.findViewById(R.id.recyclerViewGroupList)).scrollToPosition(2);
        AppHarness.tap("회원 모임");
        Activity detail = AppHarness.next(ActivityGroupDetail.class);
        AppHarness.waitUntil(() -> AppHarness.texts(detail.getWindow().getDecorView()).contains("회원 모임"));
    }

    /** Touches the search row's field as a finger would (down, then up). */
    static void touch(View view) {
        // A DOWN then an UP at (1,1) with time and meta state 0 counts as a tap on the field.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHarness.idle();
    }

    /** Touches the groups page's search field; returns the recommended groups screen it opens. */
    static Activity recommended(ActivityMain main) {
        RecyclerView list = main.findViewById(R.id.recyclerViewGroupList);
        // Waits until the list has bound its search row.
        AppHarness.waitUntil(() -> list.findViewById(R.id.editTextInput) != null);
        touch(list.findViewById(R.id.editTextInput));
        return AppHarness.next(ActivityRecGroup.class);
    }

    @Test
    public void recommendedGroupsAskToJoin() throws IOException {
        String meet = group("새로 연 모임", null);
        ActivityMain main = groupsTab("student", "student1!");
        Activity rec = recommended(main);
        // The recommended screen is ready once both section headings are shown.
        AppHarness.waitUntil(() -> AppHarness.texts(rec.getWindow().getDecorView()).containsAll(Arrays.asList("신규", "추천")));

        AppHarness.tap("새로 연 모임");
        assertEquals("가입하시겠습니까?", AppHarness.alert());
        AppHarness.alertOk();
        assertEquals("가입 신청이 완료되었습니다.", AppHarness.alert());
        // my_state "A" means the request is waiting, matching the states group() sets up.
        assertEquals("A", find(myGroups("2"), meet).getMy_state());
    }

    @Test
    public void viewAllGroupsSearchesAndPages() throws IOException {
        // Eleven groups match the search word; the one created last does not match and is the
        // newest.
        for (int i = 0; i < 11; i++) group("페이지모임" + i, null);
        group("검색 밖 모임", null);
        ActivityMain main = groupsTab("student", "student1!");
        Activity rec = recommended(main);
        RecyclerView sections = rec.findViewById(R.id.recyclerViewGroupList);
        AppHarness.waitUntil(() -> sections.getAdapter() != null);
        // Scrolls to the last section so its view-all entry is laid out before it is tapped.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        AppHarness.tap("전체보기");
        Activity all = AppHarness.next(ActivityViewAllGroup.class);

        AppHarness.waitUntil(() -> all.findViewById(R.id.editTextInput) != null);
        EditText search = all.findViewById(R.id.editTextInput);
        search.setText("페이지모임");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = all.findViewById(R.id.recyclerViewGroupList);
        // The unfiltered first page is as long; it starts with the newest group, which the search leaves out.
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 11 && !AppHarness.texts(list).contains("검색 밖 모임"));
        assertTrue(AppHarness.texts(list).contains("페이지모임10"));
        list.smoothScrollToPosition(10);
        // Scrolling to the end fetches the next page, raising the count from 11 to 12.
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void teacherCreatesAGroupWithAPicture() throws IOException {
        ActivityMain main = groupsTab("teacher", "teacher1!");
        // Two getParent() calls climb from the list to the page that holds the add button.
        View page = (View) main.findViewById(R.id.recyclerViewGroupList).getParent().getParent();
        View add = page.findViewById(R.id.imageViewAdd);
        assertEquals(View.VISIBLE, add.getVisibility());
        AppHarness.click(add);
        Activity create = AppHarness.next(ActivityActivityCreateGroup.class);

        // Creating with an empty title is refused with an alert.
        AppHarness.tap("만들기");
        assertEquals("제목(주제)를 입력해주세요.", AppHarness.alert());
        AppHarness.alertOk();

        ((EditText) create.findViewById(R.id.editTextTitle)).setText("사진 있는 모임");
        AppHarness.click(create.findViewById(R.id.imageViewSetPicture));
        AppHarness.tap("카메라");
        AppHarness.takePhoto();
        // The set-picture view is hidden once the photo is set.
        assertEquals(View.GONE, create.findViewById(R.id.imageViewSetPicture).getVisibility());
        AppHarness.tap("만들기");
        AppHarness.waitUntil(create::isFinishing);

        // Looks up the teacher's groups by title; a non-empty meeting_img on the first hit shows
        // the server stored an image for it.
        PGroupListDataModel made = api().a401_GroupList("A401", "1", "사진 있는 모임", "").execute().body().getList().get(0);
        assertTrue(made.getMeeting_img().length() > 0);
        AppHarness.returnResult(main, create);
        RecyclerView list = main.findViewById(R.id.recyclerViewGroupList);
        // After the result reaches ActivityMain, the wait lasts until the reloaded list contains
        // the new meet_seq.
        AppHarness.waitUntil(() -> find(((AdapterGroupBigCell) list.getAdapter()).getData(), made.getMeet_seq()) != null);
    }

    /** The shown row of a list that shows the text (waits for it). */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        // A one-element array lets the lambda hand back the view. The assignment inside the return
        // is never null there, so the wait ends at the first laid-out child whose texts include
        // the text; rows not laid out are not searched.
        AppHarness.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppHarness.texts(list.getChildAt(i)).contains(text)) return (found[0] = list.getChildAt(i)) != null;
            }
            return false;
        });
        return found[0];
    }

    static PGroupListDataModel find(List<PGroupListDataModel> list, String meet) {
        // Returns null when no group has the meet_seq; meet is the receiver of equals, so a null
        // meet_seq in the list does not throw.
        for (PGroupListDataModel g : list) if (meet.equals(g.getMeet_seq())) return g;
        return null;
    }
}
