/*
 * Runs group membership through the UI: the teacher approves a waiting student, lists members and
 * removes one, the student leaves a group, and the teacher deletes it. After each step the test
 * reads the student's state from myGroups("2") or searches with A401, so the server's record is
 * checked and not just the screen. open here is also how GroupDetailTest reaches a group.
 */
package mars.nomad.com.m36_ParallaxCommunity;

import static mars.nomad.com.m36_ParallaxCommunity.CommunityGroupsTest.api;
import static mars.nomad.com.m36_ParallaxCommunity.CommunityGroupsTest.find;
import static mars.nomad.com.m36_ParallaxCommunity.CommunityGroupsTest.group;
import static mars.nomad.com.m36_ParallaxCommunity.CommunityGroupsTest.groupsTab;
import static mars.nomad.com.m36_ParallaxCommunity.CommunityGroupsTest.myGroups;
import static mars.nomad.com.m36_ParallaxCommunity.CommunityGroupsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import mars.nomad.com.m36_ParallaxCommunity.Activity.Group.ActivityGroupDetail;

/** A group's members, and deleting or leaving a group, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {

    /**
     * Logs in through groupsTab, taps the group by its name and returns the detail screen that
     * opens.
     */
    static ActivityGroupDetail open(String id, String pw, String name) {
        groupsTab(id, pw);
        AppHarness.tap(name);
        return AppHarness.next(ActivityGroupDetail.class);
    }

    @Test
    public void ownerApprovesAWaitingMemberThenRemovesThem() throws IOException {
        // Made with "A", under which the student shows up in the teacher's waiting list. Approval
        // moves the student's my_state to "B", and removal moves it to "D".
        String meet = group("회원 관리 모임", "A");
        ActivityGroupDetail detail = open("teacher", "teacher1!", "회원 관리 모임");

        AppHarness.click(detail.findViewById(R.id.imageViewWaitJoin));
        Dialog waiting = AppHarness.dialog();
        AppHarness.waitUntil(() -> AppHarness.texts(waiting.getWindow().getDecorView()).contains("그림좋아"));
        // Submitting with no one ticked gives an alert instead of an approval.
        AppHarness.click(waiting.findViewById(R.id.imageViewSubmit));
        assertEquals("아무도 선택되지 않았습니다.", AppHarness.alert());
        AppHarness.alertOk();
        AppHarness.tap("그림좋아");
        AppHarness.click(waiting.findViewById(R.id.imageViewSubmit));
        AppHarness.waitUntil(() -> "가입 승인이 완료되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("B", find(myGroups("2"), meet).getMy_state());
        AppHarness.click(waiting.findViewById(R.id.imageButtonBack));

        AppHarness.click(detail.findViewById(R.id.imageViewJoinList));
        Dialog members = AppHarness.dialog();
        // Waits for the member count label 총 2명 before removing the approved member from that
        // dialog's list.
        AppHarness.waitUntil(() -> AppHarness.texts(members.getWindow().getDecorView()).contains("총 2명"));
        AppHarness.click(row(members.findViewById(R.id.recyclerViewUserList), "그림좋아").findViewById(R.id.imageButtonForceWithdraw));
        // Removal goes through two alerts: a confirmation, then the result.
        assertTrue(AppHarness.alert().contains("강퇴하시겠습니까?"));
        AppHarness.alertOk();
        assertEquals("강퇴되었습니다.", AppHarness.alert());
        AppHarness.alertOk();
        AppHarness.click(members.findViewById(R.id.imageButtonBack));
        assertEquals("D", find(myGroups("2"), meet).getMy_state());

        // When the removed student logs in again and taps the group, an alert blocks entry.
        groupsTab("student", "student1!");
        AppHarness.tap("회원 관리 모임");
        assertEquals("해당 모임에서 강퇴 되었습니다.\n입장이 불가능합니다.", AppHarness.alert());
    }

    @Test
    public void memberLeavesAndOwnerDeletes() throws IOException {
        String meet = group("떠날 모임", "B");
        ActivityGroupDetail detail = open("student", "student1!", "떠날 모임");
        // The student leaves. The screen sets RESULT_OK and the group drops out of the student's
        // list, so find returns null.
        AppHarness.click(detail.findViewById(R.id.imageButtonWithdrawBottom));
        assertEquals("탈퇴하시겠습니까?", AppHarness.alert());
        AppHarness.alertOk();
        assertEquals("탈퇴되었습니다.", AppHarness.alert());
        AppHarness.alertOk();
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(detail).getResultCode());
        assertNull(find(myGroups("2"), meet));

        // The teacher opens the same group and deletes it; afterwards an A401 search for its name
        // gives an empty list.
        ActivityGroupDetail owned = open("teacher", "teacher1!", "떠날 모임");
        AppHarness.click(owned.findViewById(R.id.imageViewDeleteGroup));
        assertTrue(AppHarness.alert().startsWith("정말 삭제하시겠습니까?"));
        AppHarness.alertOk();
        AppHarness.waitUntil(owned::isFinishing);
        assertTrue(api().a401_GroupList("A401", "1", "떠날 모임", "").execute().body().getList().isEmpty());
    }
}
