/*
 * A base class for Robolectric tests that drive the app against a local StubServer. One server
 * starts when the class loads, and its base URL is published as the system property
 * telvovio.server. Before each test the shared statics in Constant and the LocalBroadcastManager
 * singleton are reset, and after each test the background AsyncTasks are drained, so no state
 * carries over. The helpers idle the main looper while polling, and they register a user on the
 * stub over plain HTTP so a test can start at the splash, home or profile screen.
 */
package com.telvovio.telvovio_user;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telvovio.telvovio_user.utils.Constant;

import org.robolectric.Robolectric;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** What the job tests share: the stub server the app is pointed at, and following the app's screens. */
public abstract class AppTest {
    /**
     * Static, so the server starts once per JVM and all tests share it.
     */
    protected static final StubServer STUB = startStub();

    private static StubServer startStub() {
        try {
            int port;
            // Takes an OS-assigned free port and retries until port + 1 can also be bound.
            do {
                try (ServerSocket probe = new ServerSocket(0)) {
                    port = probe.getLocalPort();
                }
            } while (!free(port + 1));
            StubServer server = new StubServer(port).start();
            // Set during class initialization, before any test in a subclass runs.
            System.setProperty("telvovio.server", server.base);
            return server;
        } catch (Exception e) {
            // A startup failure becomes a class initialization error, so every test using the
            // class fails.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Records each non-final static's value the first time freshProcess sees it; later tests
     * restore these values.
     */
    private static final java.util.Map<java.lang.reflect.Field, Object> FRESH = new java.util.HashMap<>();

    /** Each test starts as a new process would: Constant's shared state as the class first set it, no broadcast receivers. */
    @org.junit.Before
    public void freshProcess() throws Exception {
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // With the singleton nulled, the next getInstance builds a new manager with no receivers.
        broadcasts.set(null, null);
        for (java.lang.reflect.Field field : Constant.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!java.lang.reflect.Modifier.isStatic(modifiers)) {
                continue;
            }
            Object value = field.get(null);
            // Collections are emptied in place, even final ones, so any code already holding the
            // same object sees them empty.
            if (value instanceof java.util.Collection) {
                ((java.util.Collection<?>) value).clear();
            } else if (!java.lang.reflect.Modifier.isFinal(modifiers)) {
                // The snapshot is taken only once, so the first test keeps the value and later
                // tests get it back.
                if (!FRESH.containsKey(field)) {
                    FRESH.put(field, value);
                }
                field.set(null, FRESH.get(field));
            }
        }
    }

    /** The test's background tasks end within it, so none of them reaches the next test. */
    @org.junit.After
    public void drainTasks() {
        settle();
    }

    /** Runs the main looper until the background tasks started so far have ended. */
    protected static void settle() {
        // AsyncTask's default pool is a ThreadPoolExecutor, so its active count and queue can be
        // inspected. Tasks on other executors are not counted.
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        // Gives up after 10 seconds without failing, unlike idleUntil.
        long end = System.currentTimeMillis() + 10000;
        // A finished task may start the next one from its result, so the tasks count as ended only
        // after several quiet rounds in a row.
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            // Running 50 ms of looper time delivers the results that finished tasks posted, and
            // these may start new tasks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            // Any busy check resets the count. If the fifth check finds a task active, five more
            // idle rounds are needed.
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * True when the port could be bound, and the probe socket closes straight away.
     */
    private static boolean free(int port) {
        try (ServerSocket probe = new ServerSocket(port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds, as the app's background tasks finish. */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        // Fails the test after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The condition is checked only after idling, so even one already true costs one 100
            // ms looper step.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the screen to start another and opens that one as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        idleUntil(type.getSimpleName(), () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            // Started intents for other screens are taken off the queue and dropped while
            // searching, so a later next() won't see them.
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(type.getName()))) {
                i = shadowOf(from).getNextStartedActivity();
            }
            started[0] = i;
            return i != null;
        });
        // Builds the target screen with that intent and runs it through create, start and resume.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Registers a user with a car on the stub, as the register screens would, and returns its token. */
    protected static String registerUser(String mobile) throws Exception {
        // Three stub calls in order: request a code, check it to get the token, then finish the
        // registration with a car.
        post("PUT", "register/code", "mobile", mobile, "firstname", "Ali", "lastname", "Test", "referral_code", "", "rule", "user");
        // STUB.lastCode returns the code the stub recorded for this mobile in the previous call.
        String reply = post("POST", "register/check/code", "mobile", mobile, "code", STUB.lastCode(mobile));
        String token = new org.json.JSONObject(reply).getString("token");
        // An empty field name marks the token, which post sends as the bearer header and also as a
        // form part.
        post("PUT", "api/register/final", "", token, "brand_car", "2", "date_building_car", "1398", "plate_1", "12",
                "plate_2", "B", "plate_3", "345", "plate_4", "67", "killometer", "85000");
        return token;
    }

    /** Saves a logged-in session as the app does after a login. */
    protected static void saveSession(String mobile, String token) {
        // Writes to the same preferences file the app reads, with an empty id.
        new com.telvovio.telvovio_user.utils.SharePref(org.robolectric.RuntimeEnvironment.getApplication())
                .setSharedPreferences(mobile, "", token);
    }

    /** A new user with a car, logged in from the splash screen: the home screen it reaches. */
    protected static com.telvovio.telvovio_user.ui.MainActivity openMain(String mobile) throws Exception {
        // The session has to be saved before the splash screen is built.
        saveSession(mobile, registerUser(mobile));
        com.telvovio.telvovio_user.ui.MainActivity main = next(Robolectric.buildActivity(com.telvovio.telvovio_user.ui.SplashActivity.class).setup().get(),
                com.telvovio.telvovio_user.ui.MainActivity.class);
        // Lets the home screen's startup tasks finish before the test continues.
        settle();
        return main;
    }

    /** A new user's profile, opened from the home screen's tab. */
    protected static com.telvovio.telvovio_user.ui.ProfileActivity openProfile(String mobile) throws Exception {
        com.telvovio.telvovio_user.ui.MainActivity main = openMain(mobile);
        // Clicking rowB is how the profile is reached from the home screen.
        main.rowB.performClick();
        return next(main, com.telvovio.telvovio_user.ui.ProfileActivity.class);
    }

    /** Lays a list out so that its rows exist, and returns the row at a position. */
    protected static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // An exact 1000×4000 measure and layout pass makes the list bind its visible rows.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        // A position with no bound row gives null here, so itemView then throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the app's broadcasts still reach the receiver. */
    protected static boolean registered(android.content.BroadcastReceiver receiver) throws Exception {
        java.lang.reflect.Field receivers = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        // mReceivers is keyed by receiver, so a receiver counts as registered only while it has an
        // entry there.
        return ((java.util.Map<?, ?>) receivers.get(androidx.localbroadcastmanager.content.LocalBroadcastManager
                .getInstance(org.robolectric.RuntimeEnvironment.getApplication()))).containsKey(receiver);
    }

    /** What the stub knows of the token's user (api/me). */
    protected static org.json.JSONObject me(String token) throws Exception {
        // The only field is the empty-named token, so the body is a form with that one part.
        return new org.json.JSONObject(post("POST", "api/me", "", token));
    }

    protected static String post(String method, String path, String... fields) throws Exception {
        okhttp3.MultipartBody.Builder body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);
        String token = "";
        // Fields alternate between name and value, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
            // The last pair with an empty name sets the token; without one the header is "Bearer "
            // with nothing after it.
            token = fields[i].isEmpty() ? fields[i + 1] : token;
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(Constant.SERVER_URL + path)
                .header("Authorization", "Bearer " + token).method(method, fields.length == 0 ? null : body.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // Returns the body whatever the status code.
            return response.body().string();
        }
    }
}
