package app.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Await.until;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.DesUtils;
import app.util2.KeyValueStore;

import backend.BackendServer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.ui.StartActivity;
import cn.obdavo.blecutter.ui.activity.ClassifyFilmActivity;
import cn.obdavo.blecutter.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import testutil.FreshApp;

/**
 * Voice on Main, with one paid voice use (test code) and the phone's recogniser: "cut iPhone 15
 * Pro" lists the candidate models; a tap opens the chosen model's films and hides the list; the
 * use is spent, so the microphone takes no more commands. Only "shut down", not a word such as
 * "down", shuts the cutter down.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechOverlayTest {

    @Test
    public void aCandidateOpensItsFilmsAndTheSpentBalanceStopsVoice() throws Exception {
        BackendServer backend = loggedInWithVoice(1);
        KeyValueStore store = KeyValueStore.getInstance();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            assertTrue(until(() -> MApp.typeThreeList != null && main.get().getBinding().rvType.getAdapter().getItemCount() == 4, 30000));
            View mic = SpeechOverlay.getInstance().micView.findViewById(R.id.icon);

            say(mic, "cut iPhone 15 Pro");
            SpeechRecognizer listening = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
            RecyclerView candidates = SpeechOverlay.getInstance().resultBinding.recyclerView;
            assertTrue(until(() -> candidates.getChildCount() == 2, 5000));
            assertEquals("1. Apple iPhone 15 iPhone 15 Pro", ((TextView) candidates.getChildAt(0)).getText().toString());
            assertTrue(until(() -> "0".equals(DesUtils.decryptHex(store.getString("VBALAQTY", ""))), 10000));

            candidates.getChildAt(0).performClick();
            assertEquals(View.GONE, SpeechOverlay.getInstance().resultBinding.getRoot().getVisibility());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ClassifyFilmActivity films = Robolectric.buildActivity(ClassifyFilmActivity.class, next).setup().get();
            assertEquals("111", films.threeId);
            assertTrue(until(() -> films.getBinding().recyclerView.getChildCount() > 0, 5000));

            mic.performClick();
            assertNull(SpeechOverlay.getInstance().dialog);
            assertSame(listening, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        } finally {
            main.pause().stop().destroy();
            backend.stop();
        }
    }

    /**
     * English on Main: "down" is only a piece of the shutdown keyword, so "scroll down" leaves the
     * cutter on and the device logged in; "shut down" shuts the cutter down and logs out.
     */
    @Test
    public void onlyShutDownShutsTheCutterDownAndLogsOut() throws Exception {
        BackendServer backend = loggedInWithVoice(2);
        KeyValueStore store = KeyValueStore.getInstance();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            assertTrue(until(() -> main.get().getBinding().rvType.getAdapter().getItemCount() == 4, 30000));
            View mic = SpeechOverlay.getInstance().micView.findViewById(R.id.icon);

            say(mic, "scroll down");
            assertFalse(store.getString("sessionId", "").isEmpty());
            assertTrue(until(() -> "1".equals(DesUtils.decryptHex(store.getString("VBALAQTY", ""))), 10000));

            say(mic, "shut down");
            assertTrue(store.getString("sessionId", "").isEmpty());
        } finally {
            main.pause().stop().destroy();
            backend.stop();
        }
    }

    private static void say(View mic, String text) {
        mic.performClick();
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(text)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
    }

    /**
     * A fresh app with the phone's recogniser and voice on, its device logged in to a new backend
     * stand-in with the given paid voice uses (test code).
     */
    private static BackendServer loggedInWithVoice(int voices) throws Exception {
        FreshApp.reset();
        SpeechOverlay.instance = null;
        KeyValueStore store = KeyValueStore.getInstance();
        BackendServer backend = new BackendServer().start(0);
        backend.setPaid("0012345678", 0, voices);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        ComponentName recogniser = new ComponentName("com.example.speech", "com.example.speech.Recogniser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(recogniser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(recogniser, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        Robolectric.buildActivity(StartActivity.class).setup();
        store.putString("URL", backend.url() + "/");
        store.putString("DEVNO", "0012345678");
        store.putBoolean("IS_speech", true);
        ApiRequests.loginDevice(null);
        assertTrue(until(() -> store.getInt("MaxWidth", 0) > 0, 10000));
        return backend;
    }
}
