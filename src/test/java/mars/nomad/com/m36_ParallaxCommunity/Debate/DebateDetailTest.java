/*
 * Robolectric tests that drive one debate's detail screen as a logged-in member would. Each test
 * reaches the screen through Debates.open and Debates.detail, which log in, search the debate list
 * by title, and wait until the title and both opinion lists have adapters. Tests that need fresh
 * data first create a debate and seed opinions through the server API (Debates.newDebate,
 * Debates.opinion). Results are then read both from the adapters' backing data and from the
 * server. Asynchronous updates are awaited with waitUntil on the adapter contents rather than
 * asserted straight after a click.
 */
package mars.nomad.com.m36_ParallaxCommunity.Debate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;
import mars.nomad.com.m36_ParallaxCommunity.Activity.Debate.ActivityDebateBest;
import mars.nomad.com.m36_ParallaxCommunity.Activity.Debate.ActivityDebateDetail;
import mars.nomad.com.m36_ParallaxCommunity.R;

/** One debate: header, team status, taking a side, the live opinions, reactions and the best opinions. */
@RunWith(RobolectricTestRunner.class)
public class DebateDetailTest {

    /**
     * The cast throws ClassCastException if the id resolves to a view that is not a TextView, and
     * findViewById returning null gives a NullPointerException.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads the opinion strings from the adapter's backing data, not from laid-out rows, so items
     * scrolled off screen still count and the order is the adapter's list order.
     */
    private static List<String> opinions(Activity screen, int listId) {
        List<String> shown = new ArrayList<>();
        // Every item is cast to DebateOpinionDataModel, so this only suits lists whose adapter
        // holds opinions alone; a header or other row type would throw ClassCastException.
        for (Object item : ((NsBaseRecyclerViewAdapter<?, ?>) Debates.list(screen, listId).getAdapter()).getData()) {
            shown.add(((DebateOpinionDataModel) item).getOpinion());
        }
        return shown;
    }

    /** Types into the writing line at the bottom and sends. */
    private static void write(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.editTextWriteComment)).setText(text);
        // The text is put in the field before the send icon is clicked; what follows, an alert or
        // a new post, is checked by the caller.
        AppHarness.click(screen.findViewById(R.id.imagViewSendComment));
    }

    @Test
    public void detailShowsStatementsTeamStatusAndBestOpinions() {
        // Uses a debate already on the server rather than one made with newDebate, so the
        // statements, the student's side and the counts below depend on that existing data.
        ActivityDebateDetail detail = Debates.detail(Debates.open("student", "student1!"), "예술에 정답이 있을까?");
        assertEquals("있다", text(detail.getWindow().getDecorView(), R.id.textViewStatementA));
        assertEquals("없다", text(detail.getWindow().getDecorView(), R.id.textViewStatementB));
        // The student has already sided with B in this debate, so B is marked selected, A is not,
        // and the team-status tab is the one selected on arrival.
        assertTrue(detail.findViewById(R.id.linearLayoutSelectionTeamB).isSelected());
        assertFalse(detail.findViewById(R.id.linearLayoutSelectionTeamA).isSelected());
        assertTrue(detail.findViewById(R.id.relativeLayoutTabTeamCurrent).isSelected());

        View status = detail.getWindow().getDecorView();
        // Counts carry the 회 suffix and the split is a whole percentage: 0 for A and 1 for B give
        // 0% and 100%.
        assertEquals("0회", text(status, R.id.textViewTeamA));
        assertEquals("1회", text(status, R.id.textViewTeamB));
        assertEquals("0%", text(status, R.id.textViewPercentageA));
        assertEquals("100%", text(status, R.id.textViewPercentageB));
        // The bar weights are not the raw percentages: the 0%/100% split is drawn as 5 and 95, so
        // the empty side still gets a little width.
        assertEquals(5f, ((LinearLayout.LayoutParams) detail.findViewById(R.id.imageViewTeamA).getLayoutParams()).weight, 0f);
        assertEquals(95f, ((LinearLayout.LayoutParams) detail.findViewById(R.id.imageViewTeamB).getLayoutParams()).weight, 0f);
        // Finds the best-opinion row by its opinion text and collects every text in it;
        // containsAll checks that 그림좋아 and 1 both appear, in any order.
        List<String> best = AppHarness.texts(Debates.row(Debates.list(detail, R.id.recyclerViewBestSuggestions), "보는 사람마다 느낌이 다르니까 정답은 없어요."));
        assertTrue(best.toString(), best.containsAll(java.util.Arrays.asList("그림좋아", "1")));
    }

    @Test
    public void pickASidePostOnceAndTheListCountsIt() throws Exception {
        // A fresh debate means the student has neither a side nor an opinion yet, which the first
        // refusal below depends on.
        Debates.newDebate("편을 고르는 토론");
        ActivityMain main = Debates.open("student", "student1!");
        ActivityDebateDetail detail = Debates.detail(main, "편을 고르는 토론");

        // Writing before choosing a team is refused with an alert, and that alert is dismissed
        // before the next click.
        AppHarness.click(detail.findViewById(R.id.relativeLayoutTabLiveDebate));
        write(detail, "아직 편이 없어요");
        assertEquals("먼저 팀 선택 후 토론 생중계에서 주장을 작성해주세요.", AppHarness.alert());
        AppHarness.alertOk();

        // Choosing side A asks for confirmation; only after OK does team A become selected and the
        // live tab take over.
        AppHarness.click(detail.findViewById(R.id.linearLayoutSelectionTeamA));
        assertTrue(AppHarness.alert().startsWith("'A팀'을 선택하겠습니까?"));
        AppHarness.alertOk();
        assertTrue(detail.findViewById(R.id.linearLayoutSelectionTeamA).isSelected());
        assertTrue(detail.findViewById(R.id.relativeLayoutTabLiveDebate).isSelected());
        write(detail, "무료여야 모두가 봅니다.");
        // Once the posted opinion shows in the live list, team A reads 1회 and, as the only
        // opinion, 100%.
        AppHarness.waitUntil(() -> "[무료여야 모두가 봅니다.]".equals(opinions(detail, R.id.recyclerViewLive).toString()));
        assertEquals("1회", text(detail.getWindow().getDecorView(), R.id.textViewTeamA));
        assertEquals("100%", text(detail.getWindow().getDecorView(), R.id.textViewPercentageA));

        // A member gets one opinion per debate, so a second send is refused with an alert.
        write(detail, "한 번 더");
        assertEquals("이미 주장을 작성했습니다.", AppHarness.alert());
        AppHarness.alertOk();

        AppHarness.click(detail.findViewById(R.id.buttonClose));
        AppHarness.waitUntil(detail::isFinishing);
        // The detail's result is handed back to the main screen, whose list then reloads. get(0)
        // relies on the debate just created heading the list, and its a_member becomes 1.
        AppHarness.returnResult(main, detail);
        AppHarness.waitUntil(() -> "1".equals(Debates.rows(main).get(0).getA_member()));
    }

    @Test
    public void liveOpinionsByTabAndTheRefreshAddsNewOnes() throws Exception {
        // Two opinions from different members and teams are seeded before the screen opens, so the
        // first load already holds both.
        String debate = Debates.newDebate("생중계 토론");
        Debates.opinion(debate, "1", "A", "A팀 의견");
        Debates.opinion(debate, "20", "B", "B팀 의견");
        ActivityDebateDetail detail = Debates.detail(Debates.open("student", "student1!"), "생중계 토론");
        AppHarness.click(detail.findViewById(R.id.relativeLayoutTabLiveDebate));
        // The live list is newest first: B's opinion, written second, comes before A's.
        assertEquals("[B팀 의견, A팀 의견]", opinions(detail, R.id.recyclerViewLive).toString());

        // The team tabs are looked up under the live list's grandparent so the ids resolve within
        // the live page's own layout.
        View live = (View) detail.findViewById(R.id.recyclerViewLive).getParent().getParent();
        AppHarness.click(live.findViewById(R.id.relativeLayoutTabTeamA));
        // Each tab reloads the list asynchronously, so its result is awaited rather than asserted
        // right after the click.
        AppHarness.waitUntil(() -> "[A팀 의견]".equals(opinions(detail, R.id.recyclerViewLive).toString()));
        AppHarness.click(live.findViewById(R.id.relativeLayoutTabTeamB));
        AppHarness.waitUntil(() -> "[B팀 의견]".equals(opinions(detail, R.id.recyclerViewLive).toString()));
        AppHarness.click(live.findViewById(R.id.relativeLayoutTabAll));
        AppHarness.waitUntil(() -> opinions(detail, R.id.recyclerViewLive).size() == 2);

        // another member writes meanwhile; the ten-second refresh puts it on top
        Debates.opinion(debate, "2", "A", "새로 올라온 의견");
        // Nothing is clicked here; the new opinion must arrive through the screen's periodic
        // refresh, so the wait has to outlast it, and the new opinion lands above the existing
        // two.
        AppHarness.waitUntil(() -> "[새로 올라온 의견, B팀 의견, A팀 의견]".equals(opinions(detail, R.id.recyclerViewLive).toString()));
    }

    @Test
    public void likeAnOpinionReplyLikeTheReplyEditAndDeleteIt() throws Exception {
        String debate = Debates.newDebate("반응하는 토론");
        Debates.opinion(debate, "1", "A", "선생님 의견");
        ActivityDebateDetail detail = Debates.detail(Debates.open("student", "student1!"), "반응하는 토론");
        AppHarness.click(detail.findViewById(R.id.relativeLayoutTabLiveDebate));
        // The row itself is looked up afresh with Debates.row each time, since a rebind after an
        // update can put a different view at that position.
        RecyclerView live = Debates.list(detail, R.id.recyclerViewLive);

        // Liking turns the row's like text into the count 1 and selects it; the server's like_cnt
        // for the only opinion is checked as well.
        AppHarness.click(Debates.row(live, "선생님 의견").findViewById(R.id.textViewLike));
        AppHarness.waitUntil(() -> "1".equals(text(Debates.row(live, "선생님 의견"), R.id.textViewLike)));
        assertTrue(Debates.row(live, "선생님 의견").findViewById(R.id.textViewLike).isSelected());
        assertEquals("1", Debates.opinions(debate).get(0).getLike_cnt());

        // Tapping reply turns the bottom writing line into a reply box, whose hint ends with the
        // reply notice and a 0/100 character counter. The next send therefore posts a reply to
        // this opinion, not a new opinion.
        AppHarness.click(Debates.row(live, "선생님 의견").findViewById(R.id.textViewWriteSubComment));
        assertTrue(((EditText) detail.findViewById(R.id.editTextWriteComment)).getHint().toString().endsWith("님께 답글 다는 중...(0/100)"));
        write(detail, "학생 답글");
        AppHarness.waitUntil(() -> AppHarness.texts(Debates.row(live, "선생님 의견")).contains("학생 답글"));
        // With the single reply, the row's textViewViewCnt tracks the reply count and reads 1.
        assertEquals("1", text(Debates.row(live, "선생님 의견"), R.id.textViewViewCnt));

        // Replies sit in a list nested inside the opinion row; child 0 is the only reply.
        RecyclerView replies = Debates.row(live, "선생님 의견").findViewById(R.id.recyclerViewOpSubComment);
        AppHarness.click(replies.getChildAt(0).findViewById(R.id.textViewLike));
        AppHarness.waitUntil(() -> replies.getChildAt(0).findViewById(R.id.textViewLike).isSelected());

        AppHarness.click(replies.getChildAt(0).findViewById(R.id.imageButtonMore));
        // 수정하기 opens an input dialog from the common module, which is why its field and confirm
        // ids come from the m30 R class.
        AppHarness.tap("수정하기");
        ((EditText) AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.editTextInput)).setText("고친 답글");
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewConfirm));
        AppHarness.waitUntil(() -> AppHarness.texts(Debates.row(live, "선생님 의견")).contains("고친 답글"));

        // The reply list is fetched again after the edit because the row rebinds, and the earlier
        // reference may no longer be the one shown.
        RecyclerView edited = Debates.row(live, "선생님 의견").findViewById(R.id.recyclerViewOpSubComment);
        AppHarness.click(edited.getChildAt(0).findViewById(R.id.imageButtonMore));
        // Delete is tapped twice: first the menu item, then the confirmation.
        AppHarness.tap("삭제하기");
        AppHarness.tap("삭제하기");
        AppHarness.waitUntil(() -> !AppHarness.texts(Debates.row(live, "선생님 의견")).contains("고친 답글"));
        // The server is queried directly with A820 and the opinion's debate_seq to show the reply
        // is gone there, not only hidden on screen.
        String seq = Debates.opinions(debate).get(0).getDebate_seq();
        assertTrue(Debates.api().a820_listComment("A820", seq, "2", "").execute().body().getList().isEmpty());
    }

    @Test
    public void editAndDeleteOwnOpinionAndReportAnother() throws Exception {
        String debate = Debates.newDebate("고치는 토론");
        // Member 2, the logged-in student, writes first, so this opinion is the student's own and
        // can be edited. Since lists are newest first, 처음 의견 sits at index 1 on the server and in
        // the adapter.
        Debates.opinion(debate, "2", "B", "처음 의견");
        Debates.opinion(debate, "1", "A", "신고할 의견");
        ActivityDebateDetail detail = Debates.detail(Debates.open("student", "student1!"), "고치는 토론");
        AppHarness.click(detail.findViewById(R.id.relativeLayoutTabLiveDebate));
        RecyclerView live = Debates.list(detail, R.id.recyclerViewLive);

        AppHarness.click(Debates.row(live, "처음 의견").findViewById(R.id.imageButtonMore));
        AppHarness.tap("수정하기");
        ((EditText) AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.editTextInput)).setText("고친 의견");
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewConfirm));
        AppHarness.waitUntil(() -> opinions(detail, R.id.recyclerViewLive).contains("고친 의견"));
        // Index 1 on the server is still the first-written opinion, now holding the edited text.
        assertEquals("고친 의견", Debates.opinions(debate).get(1).getOpinion());

        AppHarness.click(Debates.row(live, "고친 의견").findViewById(R.id.imageButtonMore));
        AppHarness.tap("삭제하기");
        AppHarness.tap("삭제하기");
        // Deleting sets del_yn to Y on the server and in the adapter item instead of removing the
        // row. The row keeps its text, so it can still be found by 고친 의견.
        AppHarness.waitUntil(() -> "Y".equals(Debates.opinions(debate).get(1).getDel_yn()));
        AppHarness.waitUntil(() -> "Y".equals(((DebateOpinionDataModel) ((NsBaseRecyclerViewAdapter<?, ?>) live.getAdapter()).getData().get(1)).getDel_yn()));
        // Reacting to a deleted opinion is refused with the 삭제된 글입니다 alert.
        AppHarness.click(Debates.row(live, "고친 의견").findViewById(R.id.textViewLike));
        assertEquals("삭제된 글입니다.", AppHarness.alert());
        AppHarness.alertOk();

        AppHarness.click(Debates.row(live, "신고할 의견").findViewById(R.id.imageButtonMore));
        AppHarness.tap("신고");
        // Reporting needs a reason picked in the dialog before confirming, and its only visible
        // outcome is a toast.
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.linearLayoutReport1));
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewConfirm));
        AppHarness.waitUntil(() -> "신고되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bestOpinionsRankedAndReplyingThere() throws Exception {
        String debate = Debates.newDebate("베스트 토론");
        Debates.opinion(debate, "1", "A", "많이 받은 의견");
        Debates.opinion(debate, "20", "B", "덜 받은 의견");
        // Member 20 likes the first-written opinion (index 1, since the list is newest first). The
        // best ranking therefore puts this older opinion ahead of the newer, unliked one.
        Debates.api().a740_Like("A740", Debates.opinions(debate).get(1).getDebate_seq(), "20", "20").execute();
        ActivityDebateDetail detail = Debates.detail(Debates.open("student", "student1!"), "베스트 토론");
        assertEquals("[많이 받은 의견, 덜 받은 의견]", opinions(detail, R.id.recyclerViewBestSuggestions).toString());

        // The more button is looked up under the best list's grandparent so it reaches the status
        // page's button, not an opinion row's button with the same id.
        View status = (View) detail.findViewById(R.id.recyclerViewBestSuggestions).getParent().getParent();
        AppHarness.click(status.findViewById(R.id.imageButtonMore));
        ActivityDebateBest best = AppHarness.next(ActivityDebateBest.class);
        // The best screen fills its list after opening, so the adapter is awaited before the title
        // and rows are read.
        AppHarness.waitUntil(() -> Debates.list(best, R.id.recyclerViewLive).getAdapter() != null);
        assertEquals("베스트 토론", text(best.getWindow().getDecorView(), R.id.textViewTitle));
        assertEquals("[많이 받은 의견, 덜 받은 의견]", opinions(best, R.id.recyclerViewLive).toString());
        RecyclerView list = Debates.list(best, R.id.recyclerViewLive);
        assertEquals(View.VISIBLE, Debates.row(list, "많이 받은 의견").findViewById(R.id.imageViewBest).getVisibility());

        AppHarness.click(best.findViewById(R.id.relativeLayoutTabTeamB));
        AppHarness.waitUntil(() -> "[덜 받은 의견]".equals(opinions(best, R.id.recyclerViewLive).toString()));
        AppHarness.click(best.findViewById(R.id.relativeLayoutTabAll));
        AppHarness.waitUntil(() -> opinions(best, R.id.recyclerViewLive).size() == 2);

        // Replies can also be written from the best screen, through the same reply flow as on the
        // detail screen.
        AppHarness.click(Debates.row(Debates.list(best, R.id.recyclerViewLive), "많이 받은 의견").findViewById(R.id.textViewWriteSubComment));
        write(best, "베스트에서 단 답글");
        AppHarness.waitUntil(() -> AppHarness.texts(Debates.row(Debates.list(best, R.id.recyclerViewLive), "많이 받은 의견")).contains("베스트에서 단 답글"));

        AppHarness.click(best.findViewById(R.id.buttonClose));
        AppHarness.waitUntil(best::isFinishing);
        // Passing the best screen's result back makes the detail's best list reload, so the reply
        // written there shows as 1 in textViewViewCnt.
        AppHarness.returnResult(detail, best);
        AppHarness.waitUntil(() -> "1".equals(text(Debates.row(Debates.list(detail, R.id.recyclerViewBestSuggestions), "많이 받은 의견"), R.id.textViewViewCnt)));
    }
}
