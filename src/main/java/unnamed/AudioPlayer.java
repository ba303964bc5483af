/*
 * Speaks text through one TextToSpeech engine, made on the first request. Until the engine reports
 * success, play only remembers the latest text and its type, and onInit speaks that text once
 * ready. Later calls speak at once and flush whatever is still being spoken.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.selrevan.talk.WordApplication;

/**
 * Speaks through the device's TextToSpeech engine, one engine for the app. A text asked for before
 * the engine is ready is spoken once it is.
 */
public class AudioPlayer implements TextToSpeech.OnInitListener {

    private static AudioPlayer instance;
    private final Context context;
    private TextToSpeech engine;
    private boolean ready;
    private String pending;
    private AudioSource.Type pendingType;

    private AudioPlayer(Context context) {
        this.context = context;
    }

    public static synchronized AudioPlayer getInstance() {
        // Rebuilt when the application context changes, so a new application gets a fresh engine.
        if (instance == null || instance.context != WordApplication.appContext) {
            instance = new AudioPlayer(WordApplication.appContext);
        }
        return instance;
    }

    public void playWord(Context context, String word) {
        play(context, word, AudioSource.Type.Word);
    }

    public void play(Context context, String text, AudioSource.Type type) {
        if (ready) {
            // The type's name serves as the utterance id.
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, type.name());
            return;
        }
        // Only the newest request survives: two calls before init keep only the second text.
        pending = text;
        pendingType = type;
        if (engine == null) {
            engine = new TextToSpeech(this.context, this);
        }
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready && pending != null) {
            play(context, pending, pendingType);
        }
        // Cleared whether or not init worked, so a held text is spoken at most once from here.
        pending = null;
    }
}
