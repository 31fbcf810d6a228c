package mars.nomad.com.m36_ParallaxCommunity.Debate;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallerio.inmun.AppHarness;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateListDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;
import mars.nomad.com.m36_ParallaxCommunity.Activity.Debate.ActivityDebateDetail;
import mars.nomad.com.m36_ParallaxCommunity.R;

/** The debate tab as a member reaches it, and the server calls other members make meanwhile. */
final class Debates {

    private Debates() {
    }

    /** Logs in and opens community tab → debates, as the member taps them. */
    static ActivityMain open(String id, String password) {
        ActivityMain main = AppHarness.login(id, password);
        AppHarness.click(((ViewGroup) main.findViewById(mars.nomad.com.m32_ParallaxMain.R.id.linearLayoutBottomMenu)).getChildAt(3));
        AppHarness.click(main.findViewById(R.id.tabOpenLiteral));
        AppHarness.waitUntil(() -> rows(main).size() > 0);
        return main;
    }

    static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** The debates listed (the search bar row left out). */
    static List<DebateListDataModel> rows(ActivityMain main) {
        RecyclerView list = list(main, R.id.recyclerViewDebate);
        List<DebateListDataModel> rows = new ArrayList<>();
        if (list.getAdapter() != null) {
            List<?> data = ((NsBaseRecyclerViewAdapter<?, ?>) list.getAdapter()).getData();
            for (Object row : data.subList(1, data.size())) rows.add((DebateListDataModel) row);
        }
        return rows;
    }

    static List<String> titles(ActivityMain main) {
        List<String> titles = new ArrayList<>();
        for (DebateListDataModel row : rows(main)) titles.add(row.getTitle());
        return titles;
    }

    /** Types into the search bar and presses the keyboard's search key; waits for the found debates. */
    static void search(ActivityMain main, String word) {
        RecyclerView list = list(main, R.id.recyclerViewDebate);
        list.scrollToPosition(0);
        AppHarness.idle();
        EditText input = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editTextInput);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.waitUntil(() -> !rows(main).isEmpty() && titles(main).stream().allMatch(title -> title.contains(word)));
    }

    /** The row of a list that shows the debate title or opinion, scrolled into view. */
    static View row(RecyclerView list, String text) {
        List<?> data = ((NsBaseRecyclerViewAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            String shown = item instanceof DebateListDataModel ? ((DebateListDataModel) item).getTitle()
                    : item instanceof DebateOpinionDataModel ? ((DebateOpinionDataModel) item).getOpinion() : null;
            if (text.equals(shown)) {
                list.scrollToPosition(i);
                AppHarness.idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                assertNotNull(holder);
                return holder.itemView;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /** From the debate list, opens the debate with that title (searched for) and waits for its pages. */
    static ActivityDebateDetail detail(ActivityMain main, String title) {
        search(main, title);
        AppHarness.click(row(list(main, R.id.recyclerViewDebate), title).findViewById(R.id.frameLayoutRoot));
        ActivityDebateDetail detail = AppHarness.next(ActivityDebateDetail.class);
        AppHarness.waitUntil(() -> title.contentEquals(((TextView) detail.findViewById(R.id.textViewTitle)).getText())
                && list(detail, R.id.recyclerViewLive) != null && list(detail, R.id.recyclerViewLive).getAdapter() != null
                && list(detail, R.id.recyclerViewBestSuggestions).getAdapter() != null);
        return detail;
    }

    static PApiModel api() {
        AppHarness.backend();
        return RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);
    }

    /** The teacher ("1") opens a debate (closing in a week); its open_seq. */
    static String newDebate(String title) throws IOException {
        return api().a802_CreateDebate("A802", "1", title, "찬성", "반대", "").execute().body().getOpen_seq();
    }

    /** A member picks a side of the debate and writes an opinion. */
    static void opinion(String openSeq, String usrSeq, String team, String text) throws IOException {
        api().a811_selectTeamAndWriteOpinion("A811", openSeq, usrSeq, team, text).execute();
    }

    /** The opinions the server holds for a debate, newest first. */
    static List<DebateOpinionDataModel> opinions(String openSeq) {
        try {
            return api().a807_LiveDebateList("A807", openSeq, "ALL", "1", "1").execute().body().getList();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
