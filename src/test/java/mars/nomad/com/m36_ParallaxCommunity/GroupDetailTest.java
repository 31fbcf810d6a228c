/*
 * Drives the group detail screen through the UI as the student, then checks each result twice:
 * once in the views or adapter data, and once straight from the server through the A410, A411 and
 * A413 calls wrapped by the helpers at the top. Each test first seeds a group and its messages
 * over the API. It then opens the group with open, which goes through GroupMembersTest.open and
 * waits for the message list's adapter. row searches only rows that are laid out, so a row further
 * down has to be scrolled to before it can be found. The api, group and row helpers come from
 * CommunityGroupsTest.
 */
package mars.nomad.com.m36_ParallaxCommunity;

import static mars.nomad.com.m36_ParallaxCommunity.CommunityGroupsTest.api;
import static mars.nomad.com.m36_ParallaxCommunity.CommunityGroupsTest.group;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gallerio.inmun.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailListDataModel;
import mars.nomad.com.m36_ParallaxCommunity.Activity.Group.ActivityGroupDetail;
import mars.nomad.com.m36_ParallaxCommunity.Activity.Group.ActivityWriteGroupMessage;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.Group.AdapterGroupDetailList;

/** Inside a group: its messages and their comments, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {

    /**
     * Writes a message straight to the server and returns its msg_seq, so a test can comment on it
     * or match it in server rows later. usr "1" is the account that logs in as teacher (its
     * inquiry carries usr_seq 1 in DrawerScreensTest) and "2" is the student. The last argument is
     * the notice flag, "Y" or "N".
     */
    static String post(String meet, String usr, String message, String notice) throws IOException {
        return api().a413_WriteMessage("A413", meet, usr, message, notice).execute().body().getMsg_seq();
    }

    /**
     * Reads the group's messages from the server rather than the screen, so assertions see what
     * was stored; callers read index 0 when the group holds a single message.
     */
    static List<PGroupDetailListDataModel> messages(String meet) throws IOException {
        return api().a410_GroupMsgList("A410", meet, "2", "").execute().body().getList();
    }

    /**
     * Reads a message's comments from the server; an empty list means every comment on it is gone.
     */
    static List<PGroupDetailCommentDataModel> comments(String msg) throws IOException {
        return api().a411_GroupSubCommentList("A411", msg, "2").execute().body().getList();
    }

    /** The student opens the group from the groups page. */
    static ActivityGroupDetail open(String name) {
        // Logs in as the student; the wait holds callers back until the list has an adapter, since
        // they cast it and read its data at once.
        ActivityGroupDetail detail = GroupMembersTest.open("student", "student1!", name);
        RecyclerView list = detail.findViewById(R.id.recyclerViewGroupDetail);
        AppHarness.waitUntil(() -> list.getAdapter() != null);
        return detail;
    }

    /** The shown row of the message list that shows the text. */
    static View row(Activity detail, String text) {
        // Searches only the rows that are laid out, so a row further down must be scrolled into
        // view first, as the first test does with scrollToPosition.
        return CommunityGroupsTest.row(detail.findViewById(R.id.recyclerViewGroupDetail), text);
    }

    /** Types into the input dialog in front and confirms. */
    static void input(String text) {
        // The input field and confirm button ids come from the m30_parallaxcommon module's R, not
        // this module's.
        Dialog dialog = AppHarness.dialog();
        ((EditText) dialog.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.editTextInput)).setText(text);
        AppHarness.click(dialog.findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewConfirm));
    }

    @Test
    public void messagesNewestFirstWithTheNoticePinnedAndCommentsPaged() throws IOException {
        // "B" is the value GroupMembersTest reads as the student's my_state after approval, and
        // here the student opens the group directly with no approval step.
        String meet = group("읽기 모임", "B");
        // Posted oldest to newest: the teacher's notice, the student's message, then the teacher's
        // latest. Newest first with the notice pinned on top gives 공지 글, 최신 글, 학생 글, as asserted
        // below, so the student's message sits at index 2.
        post(meet, "1", "공지 글", "Y");
        String msg = post(meet, "2", "학생 글", "N");
        post(meet, "1", "최신 글", "N");
        // Eleven comments, 댓글0 to 댓글10, all on the student's message. The expanded row is expected
        // to show 댓글10 and 댓글1 with the 댓글 더보기 link, and 댓글0, the oldest, only after that link is
        // tapped.
        for (int i = 0; i < 11; i++) api().a430_WriteComment("A430", meet, msg, "1", "댓글" + i).execute();
        ActivityGroupDetail detail = open("읽기 모임");

        List<String> rows = new ArrayList<>();
        RecyclerView list = detail.findViewById(R.id.recyclerViewGroupDetail);
        // The order is read from the adapter's data, not the views, so all three messages count
        // even when some are not laid out.
        for (PGroupDetailListDataModel m : ((AdapterGroupDetailList) list.getAdapter()).getData()) rows.add(m.getMessage());
        assertEquals(Arrays.asList("공지 글", "최신 글", "학생 글"), rows);
        // The pinned message shows the notice icon.
        assertEquals(View.VISIBLE, row(detail, "공지 글").findViewById(R.id.imageViewNotice).getVisibility());

        // The student's message is third, so it is scrolled into view before row can find it;
        // clicking its root opens its comments.
        list.scrollToPosition(2);
        AppHarness.click(row(detail, "학생 글").findViewById(R.id.linearLayoutRoot));
        AppHarness.waitUntil(() -> AppHarness.texts(row(detail, "학생 글")).containsAll(Arrays.asList("댓글10", "댓글1", "댓글 더보기")));
        AppHarness.tap("댓글 더보기");
        AppHarness.waitUntil(() -> AppHarness.texts(row(detail, "학생 글")).contains("댓글0"));
    }

    @Test
    public void commentsAreWrittenEditedAndDeleted() throws IOException {
        String meet = group("댓글 모임", "B");
        String msg = post(meet, "1", "의견을 남겨 주세요", "N");
        ActivityGroupDetail detail = open("댓글 모임");

        AppHarness.click(row(detail, "의견을 남겨 주세요").findViewById(R.id.textViewWriteSubComment));
        // The comment is typed into the input dialog that the write link opens. The wait checks
        // the row on screen, and the server read checks what was stored.
        input("좋은 글입니다");
        AppHarness.waitUntil(() -> AppHarness.texts(row(detail, "의견을 남겨 주세요")).contains("좋은 글입니다"));
        assertEquals("좋은 글입니다", comments(msg).get(0).getComments());

        // With a single comment, findViewById inside the comment list returns that comment's more
        // button.
        View comment = row(detail, "의견을 남겨 주세요").findViewById(R.id.recyclerViewSubComment);
        AppHarness.click(comment.findViewById(R.id.imageButtonMore));
        AppHarness.tap("수정하기");
        input("고친 댓글");
        AppHarness.waitUntil(() -> AppHarness.texts(row(detail, "의견을 남겨 주세요")).contains("고친 댓글"));
        assertEquals("고친 댓글", comments(msg).get(0).getComments());

        // The button is looked up again from the row rather than reusing comment, so it comes from
        // the row as shown after the edit.
        AppHarness.click(row(detail, "의견을 남겨 주세요").findViewById(R.id.recyclerViewSubComment).findViewById(R.id.imageButtonMore));
        AppHarness.tap("삭제하기");
        AppHarness.waitUntil(() -> !AppHarness.texts(row(detail, "의견을 남겨 주세요")).contains("고친 댓글"));
        // After deletion the server holds no comment for the message.
        assertTrue(comments(msg).isEmpty());
    }

    @Test
    public void othersMessagesAreReportedAndOwnMessagesDeleted() throws IOException {
        String meet = group("신고 모임", "B");
        // The student (usr 2) writes one message and the teacher (usr 1) another; the test reports
        // the teacher's message and deletes the student's own.
        String mine = post(meet, "2", "내가 쓴 글", "N");
        post(meet, "1", "선생님 글", "N");
        ActivityGroupDetail detail = open("신고 모임");

        AppHarness.click(row(detail, "선생님 글").findViewById(R.id.imageButtonMore));
        AppHarness.tap("신고");
        // Choosing 기타 without writing a reason is refused. The toast is checked right after the
        // click with no wait, so it must appear as soon as confirm is pressed.
        AppHarness.tap("기타");
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewConfirm));
        assertEquals("기타 사유를 작성해주세요.", ShadowToast.getTextOfLatestToast());
        // A listed reason needs no text, so confirming it sends the report and the success toast
        // follows.
        AppHarness.tap("광고 및 홍보");
        AppHarness.click(AppHarness.dialog().findViewById(mars.nomad.com.m30_parallaxcommon.R.id.imageViewConfirm));
        AppHarness.waitUntil(() -> "신고되었습니다.".equals(ShadowToast.getTextOfLatestToast()));

        AppHarness.click(row(detail, "내가 쓴 글").findViewById(R.id.imageButtonMore));
        AppHarness.tap("삭제하기");
        // The row's text must leave the list, and the server's message list must no longer carry
        // the deleted msg_seq.
        AppHarness.waitUntil(() -> !AppHarness.texts(detail.findViewById(R.id.recyclerViewGroupDetail)).contains("내가 쓴 글"));
        for (PGroupDetailListDataModel m : messages(meet)) assertTrue(!mine.equals(m.getMsg_seq()));
    }

    @Test
    public void messagesAreWrittenWithPictureAndNoticeThenEditedWithANewPicture() throws IOException {
        String meet = group("글쓰기 모임", "B");
        ActivityGroupDetail detail = open("글쓰기 모임");

        // Opens the write screen; pressing 등록 with no text brings up an alert instead of sending.
        AppHarness.click(detail.findViewById(R.id.imageViewWritePost));
        Activity write = AppHarness.next(ActivityWriteGroupMessage.class);
        AppHarness.tap("등록");
        assertEquals("메시지를 입력해주세요.", AppHarness.alert());
        AppHarness.alertOk();
        ((EditText) write.findViewById(R.id.editTextMessage)).setText("사진과 함께 공지합니다");
        // Taps the current notice label and then 공지 등록; the asserts below show the result as
        // notice_yn "Y" on the server.
        AppHarness.tap("공지 미등록");
        AppHarness.tap("공지 등록");
        // Attaches a photo from the camera before sending.
        AppHarness.click(write.findViewById(R.id.frameLayoutSelectPicture));
        AppHarness.tap("카메라");
        AppHarness.takePhoto();
        AppHarness.tap("등록");
        // Once the write screen finishes, the harness hands its result to the detail screen. The
        // write screen is then taken out of AppHarness.screens before a second
        // ActivityWriteGroupMessage is opened for the edit.
        AppHarness.waitUntil(write::isFinishing);
        AppHarness.returnResult(detail, write);
        AppHarness.screens.remove(write);

        // The new message's row shows both the notice icon and the picture. sent keeps the server
        // copy so its picture can be compared after the edit.
        View row = row(detail, "사진과 함께 공지합니다");
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageViewNotice).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageViewCommentPicture).getVisibility());
        PGroupDetailListDataModel sent = messages(meet).get(0);
        assertEquals("Y", sent.getNotice_yn());
        assertTrue(sent.getMsg_img().length() > 0);

        // Editing opens the same write screen filled with the current text, as checked below, and
        // a new camera photo replaces the first.
        AppHarness.click(row.findViewById(R.id.imageButtonMore));
        AppHarness.tap("수정하기");
        Activity edit = AppHarness.next(ActivityWriteGroupMessage.class);
        EditText text = edit.findViewById(R.id.editTextMessage);
        assertEquals("사진과 함께 공지합니다", text.getText().toString());
        text.setText("고친 공지");
        AppHarness.click(edit.findViewById(R.id.frameLayoutSelectPicture));
        AppHarness.tap("카메라");
        AppHarness.takePhoto();
        AppHarness.tap("등록");
        AppHarness.waitUntil(edit::isFinishing);
        AppHarness.returnResult(detail, edit);
        RecyclerView list = detail.findViewById(R.id.recyclerViewGroupDetail);
        // The list is read at index 0 because this group holds only this message.
        AppHarness.waitUntil(() -> "고친 공지".equals(((AdapterGroupDetailList) list.getAdapter()).getData().get(0).getMessage()));
        assertEquals("고친 공지", messages(meet).get(0).getMessage());
        String picture = messages(meet).get(0).getMsg_img();
        // The stored picture must be non-empty and differ from the one saved at first, so the edit
        // changed it.
        assertTrue(picture.length() > 0 && !picture.equals(sent.getMsg_img()));
    }
}
