package com.gallerio.inmun.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.gallerio.inmun.AppHarness;
import com.gallerio.inmun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import mars.nomad.com.l10_videocreator.ActivityVideoCreatorTester;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m32_ParallaxMain.ActivityMain;

/**
 * The two tester screens, opened by their registered names as the app's ActivityManager does.
 */
@RunWith(RobolectricTestRunner.class)
public class TesterScreensTest {

    @Test
    public void uploadTesterPicksAVideoAndRunsTheUploadChain() throws Exception {
        ActivityMain main = AppHarness.login("student", "student1!");
        ActivityManager.goSimpleActivity(main, "ActivityVideoUploadTester");
        ActivityVideoUploadTester tester = AppHarness.next(ActivityVideoUploadTester.class);

        AppHarness.click(tester.findViewById(R.id.buttonSelectVideo));
        // The choice shows in a dialog, and tap searches the dialog in front before the screen.
        AppHarness.tap("갤러리");
        // The device's picker answers with the video the user chose.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The video sits in the tester's own files folder, so the file Uri handed back resolves to
        // a real file; copying replaces any earlier copy.
        File video = new File(tester.getFilesDir(), "chosen.mp4");
        Files.copy(Paths.get("stubs/backend/data/files/clip.mp4"), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(tester).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // After taking the result, the screen shows the file's path, not the Uri.
        assertEquals(video.getPath(), ((TextView) tester.findViewById(R.id.textViewVideoPath)).getText().toString());

        // The backend's store outlives each test in this JVM, so the check counts one more item
        // instead of an absolute number.
        int items = AppHarness.backend().store.arts.size();
        AppHarness.click(tester.findViewById(R.id.buttonGetApiKey));
        assertEquals("SUCCESS", AppHarness.alert());
        assertEquals(items + 1, AppHarness.backend().store.arts.size());
    }

    @Test
    public void videoCreatorTesterOpens() {
        ActivityMain main = AppHarness.login("student", "student1!");
        ActivityManager.goSimpleActivity(main, "ActivityVideoCreatorTester");
        ActivityVideoCreatorTester creator = AppHarness.next(ActivityVideoCreatorTester.class);
        // List.toString wraps the texts in brackets, so this asserts that the screen shows exactly
        // that one text.
        assertEquals("[영상 만들기 테스트]", AppHarness.texts(creator.getWindow().getDecorView()).toString());
    }
}
