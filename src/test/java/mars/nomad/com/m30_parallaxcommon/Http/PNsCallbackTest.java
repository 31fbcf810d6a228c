package mars.nomad.com.m30_parallaxcommon.Http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import retrofit2.Call;

/**
 * Which answers reach a caller's onSuccess: PNsCallback passes only result 1 and hands a refusal's
 * msg to onFailed; NSCallback passes any body, leaving result and check_yn to its caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PNsCallbackTest {

    private BackendServer mServer;

    @Before
    public void startServer() throws Exception {
        mServer = BackendServer.start(0);
        System.setProperty("base_url", mServer.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("base_url");
        mServer.stop();
    }

    /** Enqueues the call with the callback and waits for its answer on the main thread. */
    private static <T> Object answer(Call<T> call, boolean resultChecked) throws InterruptedException {
        final AtomicReference<Object> answer = new AtomicReference<>();
        NSCallback.SingleObjectCallback<T> callback = new NSCallback.SingleObjectCallback<T>() {
            @Override
            public void onSuccess(T result) {
                answer.set(result);
            }

            @Override
            public void onFailed(String fail) {
                answer.set("failed: " + fail);
            }
        };
        call.enqueue(resultChecked ? new PNsCallback<>(callback) : new NSCallback<>(callback));
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    @Test
    public void onlyPNsCallbackJudgesTheResult() throws Exception {
        PApiModel api = RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class);

        A214_CheckGnbIdResponseModel gnb = (A214_CheckGnbIdResponseModel) answer(api.a214_CheckGnbId("A214", "gnbteen", "gnbteen1!"), true);
        assertEquals(1, gnb.getCheck_yn());
        assertEquals("failed: GnB 아이디 또는 비밀번호가 정확하지 않습니다.", answer(api.a214_CheckGnbId("A214", "gnbteen", "wrong"), true));

        // The sign-up id check reads the refusal itself (JoinViewModel shows its msg).
        A200_IdCheck taken = (A200_IdCheck) answer(api.A200_IdCheck("A200", "teacher"), false);
        assertEquals(0, taken.getResult());
        assertEquals("이미 사용 중인 아이디입니다.", taken.getMsg());
    }
}
