/*
 * Exercises the LoginUserRepository singleton against its store. Two saves give two rows,
 * wipeAndSave leaves only the new user with an assigned id, and delete empties the store.
 * Repository answers arrive through callbacks posted to the main thread, so each read goes through
 * await, which idles the Robolectric main looper while polling. initiateDao must come before any
 * read or write.
 */
package mars.nomad.com.m0_database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUser;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUserRepository;

/** The stored login user, written and read the way login, auto-login and logout do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoryRoundTripTest {

    private final LoginUserRepository repository = LoginUserRepository.getInstance();

    /**
     * The login id and um_id get the same string. No id is set here, so the positive id checked
     * later was assigned when the row was stored.
     */
    private static LoginUser user(String id) {
        LoginUser user = new LoginUser();
        user.setLoginId(id);
        user.setUm_id(id);
        return user;
    }

    /** Waits for the repository's answer, which arrives on the main thread. */
    private static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        // Polls up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
        // a posted callback can run. It returns null if no answer came.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    private List<LoginUser> findAll() throws InterruptedException {
        final AtomicReference<List<LoginUser>> found = new AtomicReference<>();
        repository.findAll(new RDBCallback.QueryCallback<List<LoginUser>>() {
            @Override
            public void onSuccess(List<LoginUser> result) {
                found.set(result);
            }
        });
        return await(found);
    }

    @Test
    public void saveFindWipeAndSaveDelete() throws Exception {
        repository.initiateDao(RuntimeEnvironment.getApplication());

        // These saves take no callback, so the row count is read through findAll.
        repository.save(user("student"));
        repository.save(user("teacher"));
        assertEquals(2, findAll().size());

        final AtomicReference<Object> saved = new AtomicReference<>();
        repository.wipeAndSave(user("guest"), new RDBCallback.QueryCallback() {
            @Override
            public void onSuccess(Object result) {
                saved.set(result);
            }
        });
        // The result itself is unused. Waiting on it keeps the next findAll from running before
        // the wipe has answered.
        await(saved);
        List<LoginUser> left = findAll();
        assertEquals(1, left.size());
        assertEquals("guest", left.get(0).getLoginId());
        assertTrue(left.get(0).getId() > 0);

        repository.delete(left.get(0));
        assertEquals(0, findAll().size());
    }
}
