/*
 * Base for the Robolectric game tests. Before each test it clears the static instance field of the
 * four singletons by reflection, then builds and resumes a fresh AppActivity, so no state leaks
 * from earlier tests. The helpers advance the main-looper clock, read log messages by tag, and cut
 * evalString lines down to the script call. They also search the view tree depth-first and answer
 * screens the activity started for a result.
 */
package adsSdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bianfeng.hugefishapp.AppActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the game as Android does, a fresh process for each test, and reads what reached the
 * script, the stand-ins and the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void start() throws Exception {
        // Each class must declare a static field named instance, or getDeclaredField throws and
        // every test fails in setup.
        for (Class<?> c : new Class<?>[] {AdsManager.class, AdsUtil.class, FB.class, GoogleGamePlay.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            // Static field, so the receiver is null.
            instance.set(null, null);
        }
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Past AdsManager's 10 ms and every network's first load. */
    static void allLoaded() {
        idle(10);
        idle(1000);
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static long count(String tag, String prefix) {
        return logs(tag).stream().filter(msg -> msg.startsWith(prefix)).count();
    }

    /** The script calls, shortened to what follows "AdsUtil.instance.". */
    static List<String> script() {
        // Keeps what follows ".instance.", which is 10 characters long. For example,
        // "AdsUtil.instance.shareCallBack(true)" becomes "shareCallBack(true)".
        return logs("evalString").stream().map(msg -> msg.substring(msg.indexOf(".instance.") + 10))
                .collect(Collectors.toList());
    }

    /**
     * Depth-first in child order, with the view itself checked first. Returns the first match, or
     * null when there is none.
     */
    static <T extends View> T find(Class<T> type, View view) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(type, ((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen the activity started last, answered as the user would. */
    ShadowActivity.IntentForResult answer(int resultCode, Intent data) {
        // Takes the oldest start-for-result not yet taken and delivers the answer to
        // onActivityResult with its request code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        return started;
    }

    /**
     * Assumes no one is signed in yet. Otherwise showLeaderboard starts the leaderboard screen and
     * that screen gets the answer instead.
     */
    void signIn() {
        AdsUtil.showLeaderboard(0);
        answer(Activity.RESULT_OK, new Intent().putExtra("account", "player@example.com"));
    }
}
