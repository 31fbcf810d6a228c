/*
 * Runs three account flows end to end through AppHarness, which starts screens, taps views, reads
 * alerts and waits on conditions, against a backend whose store the tests read and change
 * directly. Finding an id covers both the no-match page and a listed match. Finding a password
 * reads the SMS code from the store, then changes the password and logs in with it. Withdrawal
 * walks through a wrong password, a cancel, missing consent and success, after which login is
 * refused. Members made by member() live in the store keyed by seq, apart from the seeded ones.
 */
package mars.nomad.com.m31_ParallaxInit;

import static mars.nomad.com.m31_ParallaxInit.JoinTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Member;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;

/** Find id, find and change password, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** A member of the backend stand-in for one test (so the seeded ones stay as they are). */
    static Member member(String seq, String id, String password, String phone) {
        // All fields except seq, id, password and phone are fixed. Putting the member under seq
        // replaces any member already stored with that seq. The same object is returned and kept
        // in the store, so a test can read fields the app changes, such as um_pw after a password
        // change.
        Member m = new Member();
        m.usr_seq = seq;
        m.um_id = id;
        m.um_pw = password;
        m.um_nm = "정회원";
        m.um_nic_nm = "Member";
        m.um_flag = "101";
        m.profile_img = "";
        m.si_cd = "";
        m.camp_nm = "";
        m.division = "S";
        m.um_birth = "19900101";
        m.um_cel = phone;
        AppHarness.backend().store.members.put(seq, m);
        return m;
    }

    @Test
    public void findIdListsTheMembersIdsOrSaysThereIsNone() {
        AppHarness.click(AppHarness.start().findViewById(R.id.linearLayoutFindAccount));
        Activity findId = AppHarness.next(ActivityFindId.class);
        ViewPager pager = findId.findViewById(R.id.viewPagerFindId);
        // The pager's pages come in after start, so the first step's button may not exist yet;
        // clicking before this would find null.
        AppHarness.waitUntil(() -> pager.getAdapter() != null && findId.findViewById(R.id.textViewNextPhase1) != null);

        type(findId.getWindow().getDecorView(), R.id.layoutUserName, "없는사람");
        type(findId.getWindow().getDecorView(), R.id.layoutPhoneNumber, "01099998888");
        AppHarness.click(findId.findViewById(R.id.textViewNextPhase1));
        // No member matches, so the pager goes to page 2, and the text tapped there leads back to
        // page 0.
        AppHarness.waitUntil(() -> pager.getCurrentItem() == 2);
        AppHarness.tap("다시 찾기");
        AppHarness.waitUntil(() -> pager.getCurrentItem() == 0);

        type(findId.getWindow().getDecorView(), R.id.layoutUserName, "이학생");
        type(findId.getWindow().getDecorView(), R.id.layoutPhoneNumber, "01033334444");
        AppHarness.click(findId.findViewById(R.id.textViewNextPhase1));
        // A seeded member's name and phone lead to page 1, whose list must hold exactly the id
        // student.
        AppHarness.waitUntil(() -> pager.getCurrentItem() == 1);
        RecyclerView ids = findId.findViewById(R.id.recyclerViewIdList);
        AppHarness.waitUntil(() -> ids.getChildCount() == 1);
        assertEquals("student", ((TextView) ids.getChildAt(0).findViewById(R.id.textViewUserId)).getText().toString());
    }

    @Test
    public void findPasswordWithTheSmsCodeAndChangeIt() {
        // This test uses a member of its own, so the password change does not alter seeded data.
        Member m = member("9201", "findpw01", "oldpass1!", "01020269201");
        Activity login = AppHarness.start();
        AppHarness.click(login.findViewById(R.id.linearLayoutFindAccount));
        AppHarness.next(ActivityFindId.class);
        AppHarness.tap("비밀번호 찾기");
        Activity findPw = AppHarness.next(ActivityFindPw.class);
        View root = findPw.getWindow().getDecorView();
        type(root, R.id.layoutUserId, "findpw01");
        type(root, R.id.layoutPhoneNumber, "01020269201");
        AppHarness.click(findPw.findViewById(R.id.textViewSendPhone));
        AppHarness.waitUntil(() -> findPw.findViewById(R.id.layoutPhoneAuth).isShown());
        // Codes are stored per phone number, so the number typed above must match the member's.
        type(root, R.id.layoutPhoneAuth, AppHarness.backend().store.authCodes.get("01020269201"));   // the code the SMS brings
        AppHarness.click(findPw.findViewById(R.id.textViewAuth));
        // The auth button turning disabled marks the code as accepted; only then is the next step
        // pressed.
        AppHarness.waitUntil(() -> !findPw.findViewById(R.id.textViewAuth).isEnabled());
        AppHarness.click(findPw.findViewById(R.id.textViewNextPhase1));

        Activity changePw = AppHarness.next(ActivityChangePw.class);
        // A six-character password is refused with the length alert.
        type(changePw.getWindow().getDecorView(), R.id.layoutPassword, "short!");
        type(changePw.getWindow().getDecorView(), R.id.layoutPasswordConfirm, "short!");
        AppHarness.click(changePw.findViewById(R.id.textViewNextPhase1));
        assertEquals("8-16자의 영문 숫자, 특수문자로 구성된 비밀번호를 입력해주세요.", AppHarness.alert());
        AppHarness.alertOk();
        type(changePw.getWindow().getDecorView(), R.id.layoutPassword, "newpass1!");
        type(changePw.getWindow().getDecorView(), R.id.layoutPasswordConfirm, "newpass1!");
        AppHarness.click(changePw.findViewById(R.id.textViewNextPhase1));
        AppHarness.waitUntil(changePw::isFinishing);
        assertEquals("비밀 번호 변경에 성공했습니다.", ShadowToast.getTextOfLatestToast());
        // m is the stored object itself, so the changed password shows up on it.
        assertEquals("newpass1!", m.um_pw);

        AppHarness.logIn(login, "findpw01", "newpass1!");
        AppHarness.next(ActivityMain.class);
    }

    @Test
    public void withdrawnMemberCanNoLongerLogIn() {
        member("9301", "bye01", "byebye1!", "01020269301");
        ActivityMain main = AppHarness.login("bye01", "byebye1!");
        ActivityManager.goActivityWithoutExtra(main, null, null, false, "ActivityWithdraw");   // as My info does
        Activity withdraw = AppHarness.next(ActivityWithdraw.class);
        ((EditText) withdraw.findViewById(R.id.editTextId)).setText("bye01");
        ((EditText) withdraw.findViewById(R.id.editTextPassword)).setText("byebye2!");
        // A wrong password stops the first step with an alert.
        AppHarness.click(withdraw.findViewById(R.id.textViewNextPhase1));
        assertEquals("패스워드가 틀렸습니다.", AppHarness.alert());
        AppHarness.alertOk();
        ((EditText) withdraw.findViewById(R.id.editTextPassword)).setText("byebye1!");
        AppHarness.click(withdraw.findViewById(R.id.textViewNextPhase1));
        AppHarness.waitUntil(() -> withdraw.findViewById(R.id.linearLayoutWithDraw2).isShown());

        AppHarness.click(withdraw.findViewById(R.id.textViewNextPhase2));
        assertEquals("탈퇴하시겠습니까?", AppHarness.alert());
        ((AlertDialog) AppHarness.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the cancel finish. dialog() being null means no dialog, loading included, is
        // left open.
        AppHarness.idle();
        assertNull(AppHarness.dialog());   // cancelling leaves no loading shown
        AppHarness.click(withdraw.findViewById(R.id.textViewNextPhase2));
        assertEquals("탈퇴하시겠습니까?", AppHarness.alert());
        // Confirming without ticking the term image brings the consent alert next.
        AppHarness.alertOk();
        assertEquals("내용에 동의를 하셔야 탈퇴가 가능합니다.", AppHarness.alert());
        AppHarness.alertOk();

        AppHarness.click(withdraw.findViewById(R.id.imageViewWithDrawTerm));
        AppHarness.click(withdraw.findViewById(R.id.textViewNextPhase2));
        AppHarness.alertOk();
        assertEquals("회원 탈퇴가 완료되었습니다", AppHarness.alert());
        AppHarness.alertOk();
        // After completion the member is gone from the store when looked up by id.
        assertNull(AppHarness.backend().store.memberById("bye01"));

        Activity login = AppHarness.start();
        AppHarness.logIn(login, "bye01", "byebye1!");
        assertEquals("아이디 또는 비밀번호가 정확하지 않습니다.", AppHarness.alert());
    }
}
