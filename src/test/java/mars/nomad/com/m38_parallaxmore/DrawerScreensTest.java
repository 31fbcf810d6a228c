/*
 * Opens each screen from the main screen's drawer as a logged-in member or as a guest, then acts
 * on it. Each test checks what the screen shows and, where it saves something, what reached the
 * backend object and the local databases. openRow taps a top-level row. openSetting first taps the
 * App setting row and then one of its sub-rows, named by the SUB_ constants. The network test also
 * calls ParallaxUtil.checkIfNetworkOptionAvailable directly, while network switches the
 * Robolectric connectivity shadow between mobile data and Wi-Fi.
 */
package mars.nomad.com.m38_parallaxmore;

import static com.gallerio.inmun.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.gallerio.inmun.AppHarness;
import com.nomad.mars.l5_commoncallback.CommonCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfoRepository;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSettingRepository;
import mars.nomad.com.m15_commonwebview.ActivityCommonWebView;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;
import mars.nomad.com.m32_ParallaxMain.MainScreens;
import mars.nomad.com.m38_parallaxmore.Alarm.ActivityAlarm;
import mars.nomad.com.m38_parallaxmore.CompanyInfo.ActivityCompanyInfo;
import mars.nomad.com.m38_parallaxmore.Event.ActivityEventDetail;
import mars.nomad.com.m38_parallaxmore.Event.ActivityEventList;
import mars.nomad.com.m38_parallaxmore.FAQ.ActivityFAQ;
import mars.nomad.com.m38_parallaxmore.Network.ActivityDataNetwork;
import mars.nomad.com.m38_parallaxmore.OneToOne.ActivityOneToOne;
import mars.nomad.com.m38_parallaxmore.Version.ActivityVersion;

/** The drawer's screens, each opened from the drawer of the main screen as the user would. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    /**
     * Sub-row ids under App setting come from the m32_ParallaxMain module's R, like the other
     * drawer rows.
     */
    private static final int SUB_ALARM = mars.nomad.com.m32_ParallaxMain.R.id.linearLayoutSubAlaramSetting;
    private static final int SUB_NETWORK = mars.nomad.com.m32_ParallaxMain.R.id.linearLayoutSubDataNetwork;
    private static final int SUB_VERSION = mars.nomad.com.m32_ParallaxMain.R.id.linearLayoutSubVersionSetting;

    private static <T extends Activity> T openRow(ActivityMain main, int rowId, Class<T> screen) {
        MainScreens.tapRow(main, rowId);
        return AppHarness.next(screen);
    }

    /**
     * The App setting row is tapped first, and the sub-row is then found in the same main screen
     * and clicked.
     */
    private static <T extends Activity> T openSetting(ActivityMain main, int subRowId, Class<T> screen) {
        MainScreens.tapRow(main, mars.nomad.com.m32_ParallaxMain.R.id.layoutAppSetting);
        AppHarness.click(main.findViewById(subRowId));
        return AppHarness.next(screen);
    }

    /**
     * Collects texts from the window's decor view, so the whole screen is searched.
     */
    private static List<String> seen(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    @Test
    public void companyInfoShowsAndBackCloses() {
        ActivityMain main = MainScreens.member("student", "student1!");
        ActivityCompanyInfo info = openRow(main, mars.nomad.com.m32_ParallaxMain.R.id.layoutBusinessInfo, ActivityCompanyInfo.class);
        assertTrue(seen(info).contains("회사 정보"));
        AppHarness.click(info.findViewById(R.id.imageButtonBack));
        assertTrue(info.isFinishing());
    }

    @Test
    public void wifiOnlySettingIsKeptAndStopsPlaybackOnMobileData() {
        ActivityMain main = MainScreens.member("student", "student1!");
        ActivityDataNetwork network = openSetting(main, SUB_NETWORK, ActivityDataNetwork.class);
        // Mobile data starts selected; the wait holds the test until that shows before switching.
        AppHarness.waitUntil(() -> network.findViewById(R.id.relativeLayoutData).isSelected());

        // Choosing Wi-Fi only flips the two options and is stored as NETWORK_STATE 1 in the local
        // network setting repository.
        AppHarness.click(network.findViewById(R.id.relativeLayoutWifi));
        assertTrue(network.findViewById(R.id.relativeLayoutWifi).isSelected());
        assertFalse(network.findViewById(R.id.relativeLayoutData).isSelected());
        assertEquals(1, MainScreens.rows(NsNetworkSettingRepository.getInstance()).get(0).getNETWORK_STATE());

        // what a lecture screen asks before playing, on mobile data and then on Wi-Fi
        List<String> answers = new ArrayList<>();
        // Records each answer from the check in order, so the list reads [stop] after mobile data
        // and [stop, play] after Wi-Fi.
        CommonCallback.SingleObjectCallback answer = new CommonCallback.SingleObjectCallback() {
            @Override
            public void onSuccess(Object result) {
                answers.add("play");
            }

            @Override
            public void onFailed(String message) {
                answers.add("stop");
            }
        };
        // On mobile data with Wi-Fi only set, the check shows an alert and has answered onFailed
        // by the time OK is pressed. The data network screen then opens again with Wi-Fi still
        // selected, showing that the setting was kept.
        network(ConnectivityManager.TYPE_MOBILE);
        ParallaxUtil.checkIfNetworkOptionAvailable(main, answer);
        assertEquals("WIFI에서만 재생 가능합니다.\n('App설정 - Data/네트워크'에서 변경 가능)", AppHarness.alert());
        AppHarness.alertOk();
        assertEquals("[stop]", answers.toString());
        ActivityDataNetwork reopened = AppHarness.next(ActivityDataNetwork.class);
        AppHarness.waitUntil(() -> reopened.findViewById(R.id.relativeLayoutWifi).isSelected());

        // On Wi-Fi the check answers onSuccess with no alert; the wait lets that answer arrive
        // before the list is compared.
        network(ConnectivityManager.TYPE_WIFI);
        ParallaxUtil.checkIfNetworkOptionAvailable(main, answer);
        AppHarness.waitUntil(() -> answers.size() == 2);
        assertEquals("[stop, play]", answers.toString());
    }

    private static void network(int type) {
        // Makes the app's ConnectivityManager report a connected, available network of the given
        // type through Robolectric's shadow, with subtype 0.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void faqListsEveryQuestionThenOneCategoryAndOpensAnswers() {
        ActivityMain main = MainScreens.member("student", "student1!");
        ActivityFAQ faq = openRow(main, mars.nomad.com.m32_ParallaxMain.R.id.layoutFaq, ActivityFAQ.class);
        View list = faq.findViewById(R.id.recyclerViewFaQ);
        // Waits until the full list has loaded, then checks that a second question is there too.
        AppHarness.waitUntil(() -> texts(list).contains("갤러리에 올린 작품을 내리고 싶어요."));
        assertTrue(texts(list).contains("비밀번호를 잊어버렸어요."));

        // The category menu lists 전체보기 and three categories. Choosing 학습 narrows the list to
        // exactly its two questions and sets the type label.
        AppHarness.click(faq.findViewById(R.id.linearLayoutMenuList));
        assertTrue(texts(AppHarness.dialog().getWindow().getDecorView()).containsAll(Arrays.asList("전체보기", "회원", "학습", "커뮤니티")));
        AppHarness.tap("학습");
        AppHarness.waitUntil(() -> texts(list).equals(Arrays.asList("다음 챕터가 열리지 않아요.", "마이아트는 어디에서 하나요?")));
        assertEquals("학습", ((android.widget.TextView) faq.findViewById(R.id.textViewType)).getText().toString());

        // Tapping a question opens its answer inside the same list.
        AppHarness.tap("마이아트는 어디에서 하나요?");
        AppHarness.waitUntil(() -> texts(list).contains("강의 상세 화면에서 챕터를 누르면 마이아트 메뉴가 나옵니다."));
    }

    @Test
    public void alarmSwitchesAreSentAndKeptWhileAllAlarmsGateTheOthers() {
        // The backend object is read directly to see what the app sent.
        BackendServer server = AppHarness.backend();
        ActivityMain main = MainScreens.member("student", "student1!");
        ActivityAlarm alarm = openSetting(main, SUB_ALARM, ActivityAlarm.class);
        // The group alarm starts on.
        assertTrue(alarm.findViewById(R.id.relativeLayoutGroupAlarmOn).isSelected());

        // push_detail holds five characters. Turning the group alarm off sets its last one, 11110,
        // and the same value is kept on the server, in MyInfoDb and in the member repository row.
        AppHarness.click(alarm.findViewById(R.id.relativeLayoutGroupAlarmOff));
        AppHarness.waitUntil(() -> alarm.findViewById(R.id.relativeLayoutGroupAlarmOff).isSelected());
        assertEquals("11110", server.store.member("2").push_detail);
        assertEquals("11110", MyInfoDb.getInstance().getMemberInfo().getPush_detail());
        assertEquals("11110", MainScreens.rows(PMemberInfoRepository.getInstance()).get(0).getPush_detail());

        // with all alarms off, a single switch is not sent
        AppHarness.click(alarm.findViewById(R.id.relativeLayoutAllAlarmOff));
        AppHarness.waitUntil(() -> alarm.findViewById(R.id.relativeLayoutAllAlarmOff).isSelected());
        // With all alarms off, tapping group-on changes nothing. The off option stays selected at
        // once, and the server still holds 01110: the first character turned 0 for all alarms and
        // the rest were kept.
        AppHarness.click(alarm.findViewById(R.id.relativeLayoutGroupAlarmOn));
        assertTrue(alarm.findViewById(R.id.relativeLayoutGroupAlarmOff).isSelected());
        assertEquals("01110", server.store.member("2").push_detail);

        // Turning all alarms back on lets the group switch through, giving 11111.
        AppHarness.click(alarm.findViewById(R.id.relativeLayoutAllAlarmOn));
        AppHarness.waitUntil(() -> alarm.findViewById(R.id.relativeLayoutAllAlarmOn).isSelected());
        AppHarness.click(alarm.findViewById(R.id.relativeLayoutGroupAlarmOn));
        AppHarness.waitUntil(() -> alarm.findViewById(R.id.relativeLayoutGroupAlarmOn).isSelected());
        assertEquals("11111", server.store.member("2").push_detail);
    }

    @Test
    public void oneToOneInquiryIsWrittenThenListed() {
        BackendServer server = AppHarness.backend();
        ActivityMain main = MainScreens.member("teacher", "teacher1!");
        ActivityOneToOne oneToOne = openRow(main, mars.nomad.com.m32_ParallaxMain.R.id.layoutOneOnOne, ActivityOneToOne.class);
        // The screen shows the logged-in teacher's name.
        assertTrue(seen(oneToOne).contains("김선생"));
        // The inquiry count before writing lets the test check that the refused attempt sent
        // nothing.
        int before = server.store.inquiries.size();
        // nanoTime makes the subject unique, so the list lookup below matches this inquiry only.
        String subject = "교재 배송 문의 " + System.nanoTime();

        // an empty title is refused before anything is sent
        ((EditText) oneToOne.findViewById(R.id.editTextContents)).setText("교재가 아직 오지 않았어요.");
        AppHarness.click(oneToOne.findViewById(R.id.textViewOK));
        assertEquals("제목을 입력하세요.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.inquiries.size());

        ((EditText) oneToOne.findViewById(R.id.editTextTitle)).setText(subject);
        AppHarness.click(oneToOne.findViewById(R.id.textViewOK));
        AppHarness.waitUntil(() -> "작성되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        // The newest stored inquiry carries usr_seq 1 (the teacher's), the typed subject and the
        // contents, and the title field is cleared afterwards.
        Map<String, String> inquiry = server.store.inquiries.get(server.store.inquiries.size() - 1);
        assertEquals("1", inquiry.get("usr_seq"));
        assertEquals(subject, inquiry.get("subject"));
        assertEquals("교재가 아직 오지 않았어요.", inquiry.get("contents"));
        assertEquals("", ((EditText) oneToOne.findViewById(R.id.editTextTitle)).getText().toString());

        // The list tab shows the subject; tapping it expands the contents in place.
        AppHarness.click(oneToOne.findViewById(R.id.relativeLayoutOneToOneList));
        View list = oneToOne.findViewById(R.id.recyclerViewOneList);
        AppHarness.waitUntil(() -> texts(list).contains(subject));
        AppHarness.tap(subject);
        AppHarness.waitUntil(() -> texts(list).contains("교재가 아직 오지 않았어요."));
    }

    @Test
    public void eventsListOngoingAndEndedAndOpenAnOngoingOne() {
        ActivityMain main = MainScreens.member("student", "student1!");
        ActivityEventList events = openRow(main, mars.nomad.com.m32_ParallaxMain.R.id.layoutEvent, ActivityEventList.class);
        View list = events.findViewById(R.id.recyclerViewEvent);
        // The ongoing list holds two events and not the ended one; 지난 이벤트 switches to ended
        // events, without the ongoing ones.
        AppHarness.waitUntil(() -> texts(list).contains("친구 초대 이벤트"));
        assertTrue(texts(list).contains("나만의 명화 그리기 대회"));
        assertFalse(texts(list).contains("봄맞이 출석 이벤트"));

        AppHarness.tap("지난 이벤트");
        AppHarness.waitUntil(() -> texts(list).contains("봄맞이 출석 이벤트"));
        assertFalse(texts(list).contains("친구 초대 이벤트"));
        // An ended event answers with an alert instead of opening.
        AppHarness.tap("봄맞이 출석 이벤트");
        assertEquals("종료된 이벤트 입니다.", AppHarness.alert());
        AppHarness.alertOk();

        AppHarness.tap("진행중인 이벤트");
        // Back on the ongoing tab, tapping an event opens its detail screen, whose body text is
        // matched by its start.
        AppHarness.tap("나만의 명화 그리기 대회");
        ActivityEventDetail detail = AppHarness.next(ActivityEventDetail.class);
        AppHarness.waitUntil(() -> seen(detail).stream().anyMatch(text -> text.startsWith("마이아트로 만든 작품을 갤러리에 올려 주세요.")));
    }

    @Test
    public void versionIsComparedWithTheServers() {
        ActivityMain main = MainScreens.member("student", "student1!");
        ActivityVersion version = openSetting(main, SUB_VERSION, ActivityVersion.class);
        // The current version line shows at once. After the comparison with the server, the
        // current-version layout appears and the old-version one stays gone, so the app counts as
        // up to date.
        assertTrue(seen(version).contains("현재 버전 1.0.0"));
        AppHarness.waitUntil(() -> version.findViewById(R.id.relativeLayoutCurrentVersion).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, version.findViewById(R.id.relativeLayoutOldVersion).getVisibility());
    }

    @Test
    public void termsOpenInTheCommonWebView() {
        // Opened as a guest. The terms row opens the common web view titled 이용약관, and the page it
        // loads is read through the WebView shadow.
        ActivityMain main = MainScreens.guest();
        ActivityCommonWebView terms = openRow(main, mars.nomad.com.m32_ParallaxMain.R.id.layoutTerms, ActivityCommonWebView.class);
        assertTrue(seen(terms).contains("이용약관"));
        WebView page = terms.findViewById(mars.nomad.com.m15_commonwebview.R.id.webView);
        assertEquals("http://www.terms-site.example/app_terms.html?t=app", shadowOf(page).getLastLoadedUrl());
    }
}
