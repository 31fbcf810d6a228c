/*
 * Walks the join screens through AppHarness. The tests cover a student sign-up that picks a campus
 * and a photo and then logs in, the refusals in steps 1 and 2, the address search feeding step 3,
 * a member editing their info in the same screens opened in modify mode, and two joins from a GnB
 * account, with and without campus selection. The helpers locate pager pages once they are shown,
 * type into the shared input views, make birth dates relative to today, and take a new user
 * through steps 1 and 2. Results are checked in the backend store, MyInfoDb, alerts and toasts.
 */
package mars.nomad.com.m31_ParallaxInit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import backend.Member;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;

/** Sign up in four steps, edit member info, address search, and GnB join. */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {

    private static ViewPager pager(Activity join) {
        return join.findViewById(R.id.viewPagerJoin);
    }

    /** The join page at position, once the pager shows it. */
    private static View page(Activity join, int position) {
        // All three conditions are needed: the adapter is set late, the pager must already show
        // this position, and getItem(position) must return a fragment that has its view. In modify
        // mode the pages shift, so the same position holds a different step.
        AppHarness.waitUntil(() -> pager(join).getAdapter() != null && pager(join).getCurrentItem() == position
                && ((androidx.fragment.app.FragmentStatePagerAdapter) pager(join).getAdapter()).getItem(position).getView() != null);
        return ((androidx.fragment.app.FragmentStatePagerAdapter) pager(join).getAdapter()).getItem(position).getView();
    }

    /** Types into one of the join input views (its field is editTextUserId). */
    static void type(View page, int inputId, String text) {
        ((EditText) page.findViewById(inputId).findViewById(R.id.editTextUserId)).setText(text);
        // Idling after setText lets any main-thread work posted by the text change run before the
        // caller acts on the screen. AccountTest also uses this helper.
        AppHarness.idle();
    }

    private static String birthYearsAgo(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        // Returns today minus the given years, as yyyyMMdd; Locale.US keeps the digits ASCII. The
        // tests' ages follow from this date, so the age-based forms hold whenever the tests run.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
    }

    /** From the login screen through steps 1 (id, password, terms) and 2 (name, birth, gender, SMS code). */
    private static Activity joinToStep3(String id, String birth, String phone) {
        AppHarness.click(AppHarness.start().findViewById(R.id.relativeLayoutCreateAccount));
        Activity join = AppHarness.next(ActivityJoin.class);

        // Step 1 takes a new id, the same password twice, the terms box, and then next.
        View step1 = page(join, 0);
        type(step1, R.id.layoutUserId, id);
        type(step1, R.id.layoutPassword, "join1pw!");
        type(step1, R.id.layoutPasswordConfirm, "join1pw!");
        AppHarness.click(step1.findViewById(R.id.linearLayoutAgreeTerm));
        AppHarness.click(step1.findViewById(R.id.textViewNext));

        View step2 = page(join, 1);
        type(step2, R.id.layoutUserName, "김하늘");
        type(step2, R.id.layoutBirthday, birth);
        AppHarness.click(step2.findViewById(R.id.frameLayoutMan));
        type(step2, R.id.layoutPhoneNumber, phone);
        AppHarness.click(step2.findViewById(R.id.textViewSendPhone));
        // The code field shows only after the send request is answered.
        AppHarness.waitUntil(() -> step2.findViewById(R.id.layoutPhoneAuth).isShown());
        // Each test uses its own phone number, so the code read here belongs to this sign-up.
        type(step2, R.id.layoutPhoneAuth, AppHarness.backend().store.authCodes.get(phone));   // the code the SMS brings
        AppHarness.click(step2.findViewById(R.id.textViewAuth));
        // A disabled auth button marks the code as accepted. Without it, next would be refused
        // with the phone alert that step2AsksForThePhoneCodeAndStep1ForTheTerms checks.
        AppHarness.waitUntil(() -> !step2.findViewById(R.id.textViewAuth).isEnabled());
        AppHarness.click(step2.findViewById(R.id.textViewNext));
        return join;
    }

    @Test
    public void studentJoinsWithCampusAndPhotoThenLogsIn() {
        Activity join = joinToStep3("newkid1", birthYearsAgo(16), "01020260001");

        View step3 = page(join, 2);
        AppHarness.waitUntil(() -> step3.findViewById(R.id.relativeLayoutStudent).isSelected());   // 16: the student form
        // The campus is picked from three lists in turn: area, then district, then campus, each by
        // its shown text.
        AppHarness.click(step3.findViewById(R.id.textViewStudentCampusArea));
        AppHarness.tap("서울특별시");
        AppHarness.click(step3.findViewById(R.id.textViewStudentCampusSido));
        AppHarness.tap("강남구");
        AppHarness.click(step3.findViewById(R.id.textViewStudentCampusSelect));
        AppHarness.tap("대치캠퍼스");
        AppHarness.click(step3.findViewById(R.id.textViewNext));

        View step4 = page(join, 3);
        // The title carries the name from step 2, so waiting for it makes sure step 4 has read
        // step 2's data.
        AppHarness.waitUntil(() -> "김하늘님의 추가정보를 입력해 주세요".equals(((TextView) step4.findViewById(R.id.textViewTitle4)).getText().toString()));
        type(step4, R.id.layoutNickName, "Sky");
        type(step4, R.id.layoutEmail, "sky@example.com");
        AppHarness.click(step4.findViewById(R.id.imageViewCamera));
        // This is the common dialog's camera row. takePhoto then supplies the picture, which is
        // why profile_img is non-empty below.
        AppHarness.tap("카메라");
        AppHarness.takePhoto();
        AppHarness.click(step4.findViewById(R.id.textViewNext));
        assertEquals("회원 가입이 완료되었습니다.", AppHarness.alert());
        AppHarness.alertOk();

        Activity login = AppHarness.next(ActivityLogin.class);
        Member joined = AppHarness.backend().store.memberById("newkid1");
        // The campus picked in step 3 is stored as si_cd C002.
        assertEquals("C002", joined.si_cd);
        assertFalse(joined.profile_img.isEmpty());
        AppHarness.logIn(login, "newkid1", "join1pw!");
        AppHarness.next(ActivityMain.class);
        // After login, MyInfoDb holds the usr_seq of the backend member just created.
        assertEquals(joined.usr_seq, MyInfoDb.getInstance().getMe().getUsr_seq());
    }

    @Test
    public void step2AsksForThePhoneCodeAndStep1ForTheTerms() {
        AppHarness.click(AppHarness.start().findViewById(R.id.relativeLayoutCreateAccount));
        Activity join = AppHarness.next(ActivityJoin.class);
        View step1 = page(join, 0);
        type(step1, R.id.layoutUserId, "student");
        type(step1, R.id.layoutPassword, "join1pw!");
        type(step1, R.id.layoutPasswordConfirm, "join1pw!");
        AppHarness.click(step1.findViewById(R.id.textViewNext));
        // With no terms ticked, this alert comes first, before the passwords are compared.
        assertEquals("이용약관 및 개인정보 취급방침에 동의해주세요.", AppHarness.alert());
        AppHarness.alertOk();
        AppHarness.click(step1.findViewById(R.id.linearLayoutAgreeTerm));
        // The confirmation differs only in letter case, which already counts as a mismatch.
        type(step1, R.id.layoutPasswordConfirm, "JOIN1PW!");
        AppHarness.click(step1.findViewById(R.id.textViewNext));
        assertEquals("비밀번호가 일치하지 않습니다.", AppHarness.alert());
        AppHarness.alertOk();
        type(step1, R.id.layoutPasswordConfirm, "join1pw!");
        AppHarness.waitUntil(() -> true);
        AppHarness.click(step1.findViewById(R.id.textViewNext));
        // student is already a member, so with the terms and passwords right, the id check refuses
        // it.
        assertEquals("이미 사용 중인 아이디입니다.", AppHarness.alert());
        AppHarness.alertOk();

        type(step1, R.id.layoutUserId, "newkid2");
        AppHarness.click(step1.findViewById(R.id.textViewNext));
        View step2 = page(join, 1);
        type(step2, R.id.layoutUserName, "김하늘");
        type(step2, R.id.layoutBirthday, birthYearsAgo(30));
        AppHarness.click(step2.findViewById(R.id.frameLayoutWomen));
        type(step2, R.id.layoutPhoneNumber, "01020260002");
        // Pressing next without the phone code confirmed is refused.
        AppHarness.click(step2.findViewById(R.id.textViewNext));
        assertEquals("휴대폰 인증을 완료해주세요.", AppHarness.alert());
    }

    @Test
    public void addressSearchHandsThePickedAddressToStep3() {
        Activity join = joinToStep3("adult01", birthYearsAgo(30), "01020260003");
        View step3 = page(join, 2);
        AppHarness.waitUntil(() -> step3.findViewById(R.id.relativeLayoutNormal).isSelected());   // 30: the address form
        // Tapping the first address line opens the search screen.
        AppHarness.click(step3.findViewById(R.id.textViewNormalAddress1));
        Activity search = AppHarness.next(ActivitySearchAddress.class);

        ((EditText) search.findViewById(R.id.editTextInput)).setText("구");
        AppHarness.click(search.findViewById(R.id.relativeLayoutSearch));
        RecyclerView results = search.findViewById(R.id.recyclerViewSearch);
        // The first answer gives ten rows. Scrolling to the last one, position 9, makes the screen
        // load another page.
        AppHarness.waitUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 10);
        results.smoothScrollToPosition(9);
        AppHarness.waitUntil(() -> results.getAdapter().getItemCount() > 10);   // the next page, at the bottom

        // Scrolling to 12 lays that row out so it can be tapped by its text. The tap finishes the
        // search screen, and returnResult hands its result back to join.
        results.scrollToPosition(12);
        AppHarness.tap("부산광역시 해운대구 APEC로 58");
        assertTrue(search.isFinishing());
        AppHarness.returnResult(join, search);
        assertEquals("부산광역시 해운대구 APEC로 58", ((TextView) step3.findViewById(R.id.textViewNormalAddress1)).getText().toString());
        ((EditText) step3.findViewById(R.id.editTextAddress2)).setText("3층");
        // With the second address line filled, next leads to step 4; page only waits for it.
        AppHarness.click(step3.findViewById(R.id.textViewNext));
        page(join, 3);
    }

    @Test
    public void memberEditsTheirInfoInTheJoinScreens() {
        // The stored member is edited before login so the app loads these values. With this birth
        // date, division C and campus C003, step 3 is expected to open with the student form
        // selected and that campus name shown.
        Member m = AccountTest.member("9101", "editme1", "editme1!", "01020269101");
        m.um_nm = "박수정";
        m.um_nic_nm = "Edit";
        m.si_cd = "C003";
        m.camp_nm = "잠실캠퍼스";
        m.division = "C";
        m.um_birth = birthYearsAgo(15);
        m.um_gender = "F";
        m.um_email = "edit@example.com";
        ActivityMain main = AppHarness.login("editme1", "editme1!");

        // This action opens the join screens for editing: step 2 sits at position 0, step 3 at 1
        // and step 4 at 2, as the page calls below read them.
        ActivityManagerParallax.goActivityJoin(main, null, "com.nomad.mars.modify");   // as My info does
        Activity join = AppHarness.next(ActivityJoin.class);
        View step2 = page(join, 0);
        // The name field is filled from the stored info, and the test waits for that before
        // typing.
        AppHarness.waitUntil(() -> "박수정".equals(((EditText) step2.findViewById(R.id.layoutUserName).findViewById(R.id.editTextUserId)).getText().toString()));
        type(step2, R.id.layoutUserName, "박수정아");
        AppHarness.click(step2.findViewById(R.id.textViewNext));
        View step3 = page(join, 1);
        AppHarness.waitUntil(() -> step3.findViewById(R.id.relativeLayoutStudent).isSelected()
                && "잠실캠퍼스".equals(((TextView) step3.findViewById(R.id.textViewStudentCampusSelect)).getText().toString()));
        AppHarness.click(step3.findViewById(R.id.textViewNext));
        View step4 = page(join, 2);
        // The test waits for the edit-mode label on the step 4 button before pressing it.
        AppHarness.waitUntil(() -> "수정완료".equals(((TextView) step4.findViewById(R.id.textViewNext)).getText().toString()));
        AppHarness.click(step4.findViewById(R.id.textViewNext));
        assertEquals("회원 수정이 완료되었습니다.", AppHarness.alert());
        AppHarness.alertOk();

        assertTrue(join.isFinishing());
        // Only the name was changed. The backend member gets the new name while campus and email
        // keep their values, and MyInfoDb's member info is updated too.
        assertEquals("박수정아", m.um_nm);
        assertEquals("C003", m.si_cd);
        assertEquals("edit@example.com", m.um_email);
        assertEquals("박수정아", MyInfoDb.getInstance().getMemberInfo().getUm_nm());
    }

    @Test
    public void gnbAccountJoinsWithItsCampus() {
        AppHarness.click(AppHarness.start().findViewById(R.id.relativeLayoutStartAsGnbAccount));
        Activity gnb = AppHarness.next(ActivityGnBJoin.class);
        type(gnb.getWindow().getDecorView(), R.id.layoutUserId, "gnbkid");
        type(gnb.getWindow().getDecorView(), R.id.layoutPassword, "wrong1!");
        AppHarness.click(gnb.findViewById(R.id.linearLayoutAgreeTerm));
        // Idling after ticking the terms lets that change settle before confirming.
        AppHarness.idle();
        // The wrong password is refused with the message the id check returns.
        AppHarness.click(gnb.findViewById(R.id.textViewConfirm));
        assertEquals("GnB 아이디 또는 비밀번호가 정확하지 않습니다.", AppHarness.alert());
        AppHarness.alertOk();

        type(gnb.getWindow().getDecorView(), R.id.layoutPassword, "gnbkid1!");
        AppHarness.click(gnb.findViewById(R.id.textViewConfirm));
        // The right password reveals campus selection for this account.
        AppHarness.waitUntil(() -> gnb.findViewById(R.id.linearLayoutCampusSelection).isShown());
        AppHarness.click(gnb.findViewById(R.id.textViewStudentCampusArea));
        AppHarness.tap("부산광역시");
        AppHarness.click(gnb.findViewById(R.id.textViewStudentCampusSido));
        AppHarness.tap("해운대구");
        AppHarness.click(gnb.findViewById(R.id.textViewStudentCampusSelect));
        AppHarness.tap("해운대캠퍼스");
        AppHarness.click(gnb.findViewById(R.id.linearLayoutAgreeChild));   // under 14: a guardian agrees
        AppHarness.idle();
        AppHarness.click(gnb.findViewById(R.id.textViewConfirm));
        AppHarness.waitUntil(gnb::isFinishing);

        assertEquals("가입이 완료되었습니다.", ShadowToast.getTextOfLatestToast());
        // The campus picked above is stored as si_cd C005.
        assertEquals("C005", AppHarness.backend().store.memberById("gnbkid").si_cd);
    }

    @Test
    public void gnbAccountOutsideTheCampusAgesJoinsWithoutACampus() {
        AppHarness.click(AppHarness.start().findViewById(R.id.relativeLayoutStartAsGnbAccount));
        Activity gnb = AppHarness.next(ActivityGnBJoin.class);
        type(gnb.getWindow().getDecorView(), R.id.layoutUserId, "gnbadult");
        type(gnb.getWindow().getDecorView(), R.id.layoutPassword, "gnbadult1!");
        AppHarness.click(gnb.findViewById(R.id.linearLayoutAgreeTerm));
        AppHarness.idle();
        AppHarness.click(gnb.findViewById(R.id.textViewConfirm));
        // For this account the confirm button turns into the join label and campus selection stays
        // hidden; pressing it again joins.
        AppHarness.waitUntil(() -> "가입하기".equals(((TextView) gnb.findViewById(R.id.textViewConfirm)).getText().toString()));
        assertFalse(gnb.findViewById(R.id.linearLayoutCampusSelection).isShown());
        AppHarness.click(gnb.findViewById(R.id.textViewConfirm));
        AppHarness.waitUntil(gnb::isFinishing);

        assertEquals("가입이 완료되었습니다.", ShadowToast.getTextOfLatestToast());
        // Having joined without a campus, the member is stored with division S.
        assertEquals("S", AppHarness.backend().store.memberById("gnbadult").division);
    }
}
