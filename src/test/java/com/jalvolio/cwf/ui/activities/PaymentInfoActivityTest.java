/*
 * Drives PaymentInfoActivity end to end under Robolectric against a CardApiStub HTTP server, using
 * a real SQLite users table and real preferences. Each test opens the screen with a card status,
 * submits a number, and waits until the button is enabled again. Timed follow-ups run only when a
 * TestScheduler, installed in place of RxJava's computation scheduler, is advanced. Events posted
 * on the default EventBus are collected in mEvents. The tests cover saving and replacing a card,
 * routing by card status, error popups, and several activity helper functions.
 */
package com.jalvolio.cwf.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.*;

import cardapi.CardApiStub;
import com.jalvolio.cwf.R;
import com.jalvolio.cwf.content.data.UsersData;
import com.jalvolio.cwf.content.impl.local.DataRepository;
import com.jalvolio.cwf.storage.Prefs;
import com.jalvolio.cwf.util.*;
import com.jalvolio.cwf.util.events.CardWasUpdated;
import com.jalvolio.cwf.util.extensions.ActivityExtensionsKt;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PaymentInfoActivityTest {

    private static final String USER = "user-7";

    /**
     * Robolectric creates the application before each test, so App.onCreate has already set this.
     */
    private final App mApp = App.getApp();
    private final TestScheduler mTimer = new TestScheduler();
    private final List<Object> mEvents = new ArrayList<>();
    private CardApiStub mStub;
    private DataRepository mUsers;

    @Before
    public void setUp() throws Exception {
        // The server listens at the port of the app's base_url, so the app's own Retrofit client
        // reaches it.
        mStub = new CardApiStub(Uri.parse(mApp.getString(R.string.base_url)).getPort());
        // Same file and key that Prefs reads, so requests go out with userId user-7; commit writes
        // synchronously before any screen opens.
        mApp.getSharedPreferences("cwf_prefs", 0).edit().putString("user_id", USER).commit();
        // A null CardApi is enough here because this instance is used only to read and write the
        // table.
        mUsers = new DataRepository(mApp, new Prefs(mApp), null);
        // Seeds row id 0 with an empty card id and mask, meaning no card yet; later inserts with
        // id 0 replace it.
        mUsers.insertOrUpdateUser(new UsersData(0, USER, "", ""));
        // Must be set before a screen opens so that delays created afterwards use mTimer.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mTimer);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Removes the handler so later tests get the real computation scheduler.
        RxJavaPlugins.reset();
        mStub.stop();
    }

    @Subscribe
    public void onEvent(Object event) {
        mEvents.add(event);
    }

    @Test
    public void savesTheCardOfAUserWithoutOne() throws Exception {
        // Status 1004 is expected to save the card, toast, and open the wash screen after a 1300
        // ms delay.
        PaymentInfoActivity screen = open(1004).get();
        submit(screen, "4111111111111111");

        UsersData user = mUsers.getUser(USER).get(0);
        // The server's card id to mask map must hold exactly the card the local row now stores.
        assertEquals(Map.of(user.getCardId(), user.getCardMask()), mStub.cards(USER));
        // The saved mask is "**** " followed by the last four digits of 4111111111111111.
        assertEquals("**** 1111", mApp.getSharedPreferences("cwf_prefs", 0).getString("card_mask", null));
        assertEquals(mApp.getString(R.string.card_saved), ShadowToast.getTextOfLatestToast());
        // At 1299 ms the delay has not expired; one more millisecond reaches 1300 and starts
        // WashActivity.
        advance(1299);
        assertNull(shadowOf(screen).getNextStartedActivity());
        advance(1);
        assertEquals(WashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void replacesTheStoredCard() throws Exception {
        submit(open(0).get(), "4111111111111111");
        submit(open(0).get(), "5500000000000004");

        UsersData user = mUsers.getUser(USER).get(0);
        // Only the second card remains, masked **** 0004 from 5500000000000004, so the first card
        // must have been deleted from the server.
        assertEquals(Map.of(user.getCardId(), "**** 0004"), mStub.cards(USER));
        assertEquals("**** 0004", user.getCardMask());
    }

    @Test
    public void routesByTheCardStatusUnlessDestroyedFirst() throws Exception {
        // Each outcome is the started activity's simple name, then each event's class name (or,
        // for CardWasUpdated, its card string), then the mask label text. Example for 1002: no
        // activity, one CardWasUpdated with **** 1111 and the label **** 1111 give "**** 1111 ****
        // 1111". Status 42 gives an empty string.
        Map<Integer, String> routes = Map.of(1000, "TutorialActivity", 1001, "WashActivity RequestPurchasePackage",
                1003, "WashActivity PurchaseSubscription", 1002, "**** 1111 **** 1111", 1005, "**** 1111 **** 1111", 42, "");
        for (int status : routes.keySet()) {
            mEvents.clear();
            PaymentInfoActivity screen = open(status).get();
            submit(screen, "4111111111111111");
            advance(1300);
            Intent started = shadowOf(screen).getNextStartedActivity();
            // Drops everything up to the last dot, keeping the simple class name.
            String outcome = started == null ? "" : started.getComponent().getClassName().replaceAll(".*\\.", "");
            for (Object event : mEvents) {
                outcome += " " + (event instanceof CardWasUpdated ? ((CardWasUpdated) event).getCardNumber() : event.getClass().getSimpleName());
            }
            outcome += " " + ((TextView) screen.findViewById(R.id.card_mask)).getText();
            assertEquals("status " + status, routes.get(status), outcome.trim());
        }

        // Destroying the screen before the 1300 ms delay ends must cancel both the navigation and
        // the events.
        ActivityController<PaymentInfoActivity> destroyed = open(1001);
        submit(destroyed.get(), "4111111111111111");
        destroyed.pause().stop().destroy();
        mEvents.clear();
        advance(1300);
        assertNull(shadowOf(destroyed.get()).getNextStartedActivity());
        assertEquals(List.of(), mEvents);
    }

    @Test
    public void showsWhatWentWrongAndFreesTheButton() throws Exception {
        // An empty number makes the server reply with an errors list, whose entry must appear in
        // the popup.
        submit(open(0).get(), "");
        assertEquals("The card number must have 12 to 19 digits", popUpMessage());

        submit(open(0).get(), "4111111111111111");
        // Points the local row at a card id the server does not hold, so the delete during the
        // next save gets a 404 with a message.
        mUsers.insertOrUpdateUser(new UsersData(0, USER, "card404", "**** 0000"));
        // After a failure the button must return to its Save card label.
        assertEquals("Save card", submit(open(0).get(), "5500000000000004").getText().toString());
        assertEquals("No card card404 is saved for this user", popUpMessage());

        // With the server stopped the request gets no HTTP response, so the generic error text is
        // expected.
        mStub.stop();
        assertEquals("Save card", submit(open(0).get(), "5500000000000004").getText().toString());
        assertEquals(mApp.getString(R.string.error_generic), popUpMessage());
    }

    @Test
    public void sharesTheLogSetsBrightnessAndDelaysAnAction() throws Exception {
        PaymentInfoActivity screen = open(0).get();
        // Writes the log that shareFile is expected to attach.
        Files.writeString(LoggerHelper.getLogFile(screen).toPath(), "wash log");
        ActivityExtensionsKt.shareFile(screen);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(mApp.getString(R.string.share_log_file), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Requires exactly these two flags; any additional flag fails the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION, send.getFlags());
        Uri log = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI whose content reads back as the written log text.
        assertEquals("content://com.fcl.mos", log.getScheme() + "://" + log.getAuthority());
        try (InputStream in = screen.getContentResolver().openInputStream(log)) {
            assertEquals("wash log", new String(in.readAllBytes()));
        }

        ActivityExtensionsKt.setBrightness(screen, 0.3f);
        assertEquals(0.3f, screen.getWindow().getAttributes().screenBrightness, 0f);

        boolean[] ranOnMainThread = {false};
        // The task is expected to run on the main looper 500 ms later: not yet at 499, done at
        // 500.
        ActivityExtensionsKt.task(screen, () -> {
            ranOnMainThread[0] = Looper.myLooper() == Looper.getMainLooper();
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(ranOnMainThread[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ranOnMainThread[0]);
    }

    private ActivityController<PaymentInfoActivity> open(int cardStatus) {
        // Using the launcher intent makes the check below also prove that PaymentInfoActivity is
        // the launch activity.
        Intent launch = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        assertEquals(PaymentInfoActivity.class.getName(), launch.getComponent().getClassName());
        // setup() moves the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(PaymentInfoActivity.class, launch.putExtra(PaymentInfoActivity.EXTRA_CARD_STATUS, cardStatus)).setup();
    }

    private Button submit(PaymentInfoActivity screen, String cardNumber) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.card_number)).setText(cardNumber);
        Button button = screen.findViewById(R.id.submit);
        button.performClick();
        // A disabled button right after the click shows the screen entered STATE_PROGRESS.
        assertFalse(button.isEnabled());
        // Polls up to 1000 times at 10 ms, about ten seconds, idling the main looper so results
        // posted there from the network thread get delivered.
        for (int i = 0; i < 1000 && !button.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(button.isEnabled());
        return button;
    }

    private void advance(long millis) {
        // Advancing fires any due delays, then idling runs what they posted to the main thread.
        mTimer.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String popUpMessage() {
        // Message of the most recently shown AlertDialog, as built by showPopUp.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
