/*
 * Robolectric tests launch MainActivity through its full lifecycle and check what it does with
 * banner containers, speech recognition and text-to-speech, reading the results from shadows of
 * the activity, package manager, toasts and the TextToSpeech engine. Each test starts from a fresh
 * launch. The supported-recognizer test registers a resolver before launching, because the
 * activity checks for one during startup.
 */
package com.blogspot.britera.vttvtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs create, start and resume, so startup toasts, started activities and the
     * TextToSpeech instance are already recorded when a test inspects the shadows.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Shared check for the recognition intent, used for both the launch-time start and the button
     * start; EXTRA_MAX_RESULTS must be 10, and the default 0 makes a missing extra fail.
     */
    private static void assertListening(Intent intent) {
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, intent.getAction());
        assertEquals("Talk to Me!", intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals(10, intent.getIntExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 0));
    }

    @Test
    public void launchWithoutRecognizerShowsScreenAndStartsNothing() {
        MainActivity activity = launch();
        // Each banner container must hold exactly one child, and that child must be an AdView.
        for (int id : new int[] {R.id.fbBanner1, R.id.fbBanner2}) {
            LinearLayout banner = activity.findViewById(id);
            assertEquals(1, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }
        // No activity resolves ACTION_RECOGNIZE_SPEECH in the shadow package manager here, so
        // launch must show the unsupported toast and start nothing.
        assertTrue(ShadowToast.showedToast("Your Device does not support speech Recognition"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With activity checking on, starting an unresolvable intent throws, so the click passes
        // only if the activity deals with the missing recognizer itself; the second toast is its
        // response.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btntext).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void launchWithRecognizerStartsListening() {
        // An empty ResolveInfo is enough to make the recognizer intent resolvable, which sends
        // launch down the supported path; the expected toast text, including its double space,
        // must match exactly.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), new ResolveInfo());
        MainActivity activity = launch();
        assertTrue(ShadowToast.showedToast("Your Device does  support speech Recognition"));
        assertListening(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void talkButtonStartsRecognitionForResult() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btntext).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertListening(started.intent);
        // The request code 10 is the one that onActivityResult is called with in the next test.
        assertEquals(10, started.requestCode);
    }

    @Test
    public void recognitionResultFillsFieldWithBestAlternativeOnlyWhenOk() {
        MainActivity activity = launch();
        activity.txt_value.setText("before");
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("hello world", "hello word")));
        // A cancelled result must leave the field untouched even though results are attached.
        activity.onActivityResult(10, Activity.RESULT_CANCELED, result);
        assertEquals("before", activity.txt_value.getText().toString());

        activity.findViewById(R.id.btntext).performClick();
        // receiveResult returns the OK result under the started intent's request code; the first
        // alternative, "hello world", must win over "hello word".
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, result);
        assertEquals("hello world", activity.txt_value.getText().toString());
    }

    @Test
    public void speakButtonSpeaksFieldAndToastsIt() {
        MainActivity activity = launch();
        activity.txt_value.setText("good morning");
        activity.findViewById(R.id.button1).performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("good morning", tts.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
        assertEquals("good morning", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textToSpeechSetsUsEnglishOnlyOnSuccess() {
        launch();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // ERROR must leave the language unset and show a toast; the later SUCCESS sets Locale.US,
        // so the language is applied only on success.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(tts.getCurrentLanguage());
        assertEquals("Feature not supported in your device", ShadowToast.getTextOfLatestToast());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, tts.getCurrentLanguage());
    }
}
