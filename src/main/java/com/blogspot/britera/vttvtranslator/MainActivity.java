/*
 * Lets the user speak into the device, puts the recognized text in an editable field, and reads
 * that field aloud with text-to-speech, beside two banner ads. onCreate wires the views, starts
 * recognition at once when some activity can handle the recognize-speech intent, and creates the
 * TextToSpeech engine, whose language is set in its init callback. Recognition results come back
 * through onActivityResult under SPEAK_REQUEST, and onDestroy shuts the engine down.
 */
package com.blogspot.britera.vttvtranslator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    private AdView adView;
    EditText editText1;
    Button btntalk;
    Button btnvoice;
    EditText txt_value;
    TextToSpeech toSpeech;
    int result;
    String text;
    /**
     * Request code that ties startActivityForResult to onActivityResult; results carrying any
     * other code are ignored.
     */
    private static final int SPEAK_REQUEST = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run after setContentView, because ads() looks up the banner containers in this
        // layout.
        ads();
        txt_value = findViewById(R.id.editText);


        btntalk = findViewById(R.id.btntext);
        btnvoice = findViewById(R.id.button1);

        btntalk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listenToTheUserVoice();
            }
        });

        // Start listening right away if a speech recognizer is available
        Intent test = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        PackageManager packageManager = getPackageManager();
        // Flag 0 applies no extra filtering; an empty list means no installed activity handles
        // speech recognition, so the startup launch is skipped.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(test, 0);

        if (activities.size() > 0) {
            Toast.makeText(this, "Your Device does  support speech Recognition", Toast.LENGTH_SHORT).show();
            listenToTheUserVoice();
        } else {
            Toast.makeText(this, "Your Device does not support speech Recognition", Toast.LENGTH_SHORT).show();
        }

        toSpeech = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            // setLanguage returns a status code, kept in result, telling whether
                            // US English is available.
                            result = toSpeech.setLanguage(Locale.US);
                        } else {
                            Toast.makeText(getApplicationContext(), "Feature not supported in your device",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });

        btnvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QUEUE_FLUSH drops any speech still queued, so each tap speaks only the field's
                // current text.
                toSpeech.speak(txt_value.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                Toast.makeText(getApplicationContext(), txt_value.getText().toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void listenToTheUserVoice() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Talk to Me!");
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Caps the recognizer at 10 alternative transcriptions.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10);
        try {
            // The recognizer answers later, through onActivityResult, with SPEAK_REQUEST as the
            // request code.
            startActivityForResult(intent, SPEAK_REQUEST);
        } catch (ActivityNotFoundException e) {
            // Reached when no activity handles the intent, for example when the talk button is
            // tapped on a device without a recognizer.
            Toast.makeText(this, "Your Device does not support speech Recognition", Toast.LENGTH_SHORT).show();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // if our request code is correct and the user used the UI (RESULT_OK)
        // print the words out
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recognition or an unrelated request code leaves the field unchanged.
        if (requestCode == SPEAK_REQUEST && resultCode == RESULT_OK) {
            final ArrayList<String> userSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            // The alternatives come best first, so the field takes the first one, with or
            // without confidence scores.
            for (String words : userSaid) {
                // The break means the body runs at most once; an empty list leaves the field as it
                // was.
                txt_value.setText(words);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the engine created in onCreate.
        toSpeech.shutdown();
        super.onDestroy();
    }


    public void ads() {
        // First banner, placed in the fbBanner1 container.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.fbBanner1);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Reassigns adView, so afterwards the field refers only to this second banner, while the
        // first stays in its container.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer2 = findViewById(R.id.fbBanner2);
        // Add the ad view to your activity layout
        adContainer2.addView(adView);

        // Request an ad
        adView.loadAd();
    }

}
