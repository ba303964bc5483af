/*
 * Drives the word repetition screen through Robolectric and checks the word book, preferences,
 * dialogs, intents and spoken text it leaves behind. Words load in the background, so every open
 * and tap is followed by settle, which waits on the serial AsyncTask executor and then runs the
 * main looper. The screen has a tips mode with the word and two answer buttons, and a sentence
 * mode with the meaning, example sentences and an ad slot. Speech is read from Robolectric's
 * TextToSpeech shadow, whose init the test fires by hand.
 */
package com.selrevan.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import unnamed.PrefUtils;
import unnamed.UserInfo;
import unnamed.WordBookManager;

@RunWith(RobolectricTestRunner.class)
public class RepeatWordActivityTest {

    /**
     * Preference key of the saved position, read back to check where the screen will resume.
     */
    private static final String POSITION = "repeat_word_name-";
    /**
     * Views that sentence mode shows and tips mode hides: the sentences, the bottom bar, the
     * Chinese meaning and the ad slot.
     */
    private static final int[] SENTENCE_MODE = {R.id.liju_lay, R.id.bottom_lay, R.id.wordChinese, R.id.native_lay};
    private final Context app = RuntimeEnvironment.getApplication();
    private final WordBookManager book = WordBookManager.getInstance();
    private RepeatWordActivity activity;

    /** Waits for the word loads started so far, then runs what they posted to the main thread. */
    public static void settle() throws Exception {
        // SERIAL_EXECUTOR runs tasks one at a time in order, so once this empty task has run,
        // every task queued before it has finished. get throws a TimeoutException after ten
        // seconds rather than hanging, and idling the main looper afterwards delivers what those
        // tasks posted.
        FutureTask<Void> sentinel = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(sentinel);
        sentinel.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() throws Exception {
        activity = Robolectric.buildActivity(RepeatWordActivity.class).setup().get();
        settle();
    }

    private void tap(int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<Integer> visibility(int... ids) {
        List<Integer> visibility = new ArrayList<>();
        for (int id : ids) {
            visibility.add(activity.findViewById(id).getVisibility());
        }
        return visibility;
    }

    /** What the engine has spoken, once it reports that it is ready. */
    private static List<String> spoken() {
        // With no engine made, nothing was asked to be spoken.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (engine == null) {
            return List.of();
        }
        // Fires init with SUCCESS, which makes AudioPlayer speak any text it held back; firing it
        // again later repeats nothing, because the held text was cleared. The returned list holds
        // everything spoken since the engine was made.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(engine).getSpokenTextList();
    }

    @Test
    public void opensAtTheSavedWordInTipsMode() throws Exception {
        open();
        // A fresh install opens at position 1 on the first word, abandon, with the add label
        // because the word is not yet in the word book.
        assertEquals("abandon [əˈbændən] 添加", text(R.id.wordEnglish) + " " + text(R.id.wordPhoneTic) + " " + text(R.id.word_fav));
        // The remark view is INVISIBLE, keeping its space, while the fav icon is GONE.
        assertEquals(List.of(View.GONE, View.INVISIBLE, View.VISIBLE), visibility(R.id.word_fav_icon, R.id.beizhu, R.id.repeat_lay_tips));
        assertEquals(List.of(View.GONE, View.GONE, View.GONE, View.GONE), visibility(SENTENCE_MODE));
        assertEquals(1, PrefUtils.getInt(app, POSITION));

        // Marks word 3 with a remark and saves position 3, so the reopened screen shows challenge
        // with the delete label and the remark.
        book.updateShengci(3, 1);
        book.updateBeizhu(3, "hard one");
        PrefUtils.putInt(app, 3, POSITION);
        open();
        assertEquals("challenge 删除 备注：hard one", text(R.id.wordEnglish) + " " + text(R.id.word_fav) + " " + text(R.id.beizhu));
        assertEquals(List.of(View.VISIBLE, View.VISIBLE), visibility(R.id.word_fav_icon, R.id.beizhu));
    }

    @Test
    public void tapOnTipsShowsSentencesSpeaksTheWordAndShowsAnAd() throws Exception {
        open();
        // Entering sentence mode fills the three example sentences, with the English numbered by
        // position, and speaks the word once; the spoken() call below releases that speech.
        tap(R.id.repeat_lay_tips);
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE), visibility(SENTENCE_MODE));
        assertEquals(List.of(View.GONE), visibility(R.id.repeat_lay_tips));
        assertEquals("v. 放弃；抛弃", text(R.id.wordChinese));
        assertEquals("1.They had to abandon the car in the snow.", text(R.id.sentenceEnglish1));
        assertEquals("永远不要放弃你的梦想。", text(R.id.sentenceChinese2));
        assertEquals("3.The game was abandoned because of rain.", text(R.id.sentenceEnglish3));
        assertEquals(List.of("abandon"), spoken());
        ViewGroup adSlot = activity.findViewById(R.id.native_lay);
        // The loaded native express ad view must be the slot's first child.
        assertTrue(adSlot.getChildAt(0) instanceof NativeExpressADView);
    }

    @Test
    public void autoSpeakOffKeepsSentenceModeSilent() throws Exception {
        // Writing 0 under word_auto_speed turns automatic speech off, so entering sentence mode
        // speaks nothing.
        PrefUtils.putInt(app, 0, "word_auto_speed");
        open();
        tap(R.id.repeat_lay_tips);
        assertEquals(List.of(), spoken());
    }

    @Test
    public void anAdThatArrivesInTipsModeIsNotShown() throws Exception {
        open();
        // This click is not settled, so the ad it asks for arrives only after renshi has taken the
        // screen back to tips mode for the next word; the ad must not be added then.
        activity.findViewById(R.id.repeat_lay_tips).performClick();
        tap(R.id.renshi);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_lay)).getChildCount());
    }

    @Test
    public void tapsOnTheWordPhoneticSpeakButtonAndSentencesSpeak() throws Exception {
        open();
        tap(R.id.repeat_lay_tips);
        // Readies the engine first so each later tap speaks at once. The first abandon in the
        // final list is the one spoken on entering sentence mode.
        spoken();
        for (int id : new int[] {R.id.wordEnglish, R.id.wordPhoneTic, R.id.showPhoneTic, R.id.sentenceEnglish2}) {
            tap(id);
        }
        // The word, its phonetic and the speak button each speak the word. The second sentence
        // speaks its sentence without the number prefix that sentences 1 and 3 show on screen.
        assertEquals(List.of("abandon", "abandon", "abandon", "abandon", "Never abandon your dreams."), spoken());
    }

    @Test
    public void chineseToggleHidesAndShowsAllChinese() throws Exception {
        int[] chinese = {R.id.wordChinese, R.id.sentenceChinese1, R.id.sentenceChinese2, R.id.sentenceChinese3};
        open();
        tap(R.id.repeat_lay_tips);
        tap(R.id.showChinese);
        assertEquals("显示中文", text(R.id.showChinese));
        // Hidden Chinese is INVISIBLE, not GONE, so the layout keeps its place, and the toggle
        // label switches between its hide and show texts.
        assertEquals(List.of(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE), visibility(chinese));
        tap(R.id.showChinese);
        assertEquals("隐藏中文", text(R.id.showChinese));
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE), visibility(chinese));
    }

    @Test
    public void knownTakesTheWordOutAndMovesOn() throws Exception {
        // Word 1 starts in the word book and word 2 loses all its sentences. This checks both that
        // known removes the word and that a word without sentences leaves the sentence views empty
        // and unclickable.
        book.updateShengci(1, 1);
        book.getWritableDatabase().delete("sentence", "word_id = ?", new String[] {"2"});
        open();
        tap(R.id.repeat_lay_tips);
        tap(R.id.renshi);
        assertFalse(book.getWord(1).isShengci());
        // The joined text equals the bare word only when both sentence views are empty.
        assertEquals("benefit", text(R.id.wordEnglish) + text(R.id.sentenceEnglish1) + text(R.id.sentenceChinese3));
        assertFalse(activity.findViewById(R.id.sentenceEnglish2).hasOnClickListeners());
        assertEquals(List.of(View.VISIBLE), visibility(R.id.repeat_lay_tips));
        // Known moves on to position 2, saves it and returns to tips mode.
        assertEquals(2, PrefUtils.getInt(app, POSITION));
    }

    @Test
    public void unknownPutsTheWordInTheWordBookAndMovesOn() throws Exception {
        open();
        // Unknown works straight from tips mode: it sets shengci, shows a toast and loads the next
        // word.
        tap(R.id.burenshi);
        assertTrue(book.getWord(1).isShengci());
        assertEquals("已加入生词本", ShadowToast.getTextOfLatestToast());
        assertEquals("benefit", text(R.id.wordEnglish));
    }

    @Test
    public void positionsStepFromTheSavedOneAndStopAtTheLastWord() throws Exception {
        // A saved 0 still opens at the first word, and after moving on, position 2 is saved.
        PrefUtils.putInt(app, 0, POSITION);
        open();
        assertEquals("abandon", text(R.id.wordEnglish));
        tap(R.id.renshi);
        assertEquals("benefit", text(R.id.wordEnglish));
        assertEquals(2, PrefUtils.getInt(app, POSITION));

        // From position 5, known reaches gather at 6; a second known stays on gather and keeps 6
        // saved, so the screen stops at the last word instead of wrapping.
        PrefUtils.putInt(app, 5, POSITION);
        open();
        tap(R.id.renshi);
        assertEquals("gather", text(R.id.wordEnglish));
        tap(R.id.renshi);
        assertEquals("gather", text(R.id.wordEnglish));
        assertEquals(6, PrefUtils.getInt(app, POSITION));
    }

    /** 添加, then the remark dialog left with this text through this button (0 cancels it). */
    private void addWithRemark(String remark, int button) throws Exception {
        // The fav tap opens the remark dialog, whose view is the EditText, so the dialog is in
        // input mode.
        tap(R.id.word_fav);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(remark);
        if (button == 0) {
            // cancel() goes through the cancel listener, as back or a touch outside would.
            dialog.cancel();
        } else {
            dialog.getButton(button).performClick();
        }
        settle();
    }

    @Test
    public void favAddsWithAConfirmedRemarkAndDeleteTakesItOut() throws Exception {
        open();
        // A confirmed remark adds the word and shows the remark after the remark label.
        addWithRemark("left behind", AlertDialog.BUTTON_POSITIVE);
        assertTrue(book.getWord(1).isShengci());
        assertEquals("删除 备注：left behind", text(R.id.word_fav) + " " + text(R.id.beizhu));
        assertEquals("left behind", book.getWord(1).getBeizhu());

        // A second fav tap removes the word: shengci clears, the label returns to add, and the
        // remark text is emptied and hidden.
        tap(R.id.word_fav);
        assertFalse(book.getWord(1).isShengci());
        assertEquals("添加 ", text(R.id.word_fav) + " " + text(R.id.beizhu));
        assertEquals(List.of(View.INVISIBLE), visibility(R.id.beizhu));
    }

    @Test
    public void remarkIsKeptOnlyWhenConfirmedAndNotEmpty() throws Exception {
        open();
        // Leaving by the negative button, by cancelling, or by confirming an empty text must each
        // leave no remark; the fav is tapped between rounds.
        addWithRemark("ignored", AlertDialog.BUTTON_NEGATIVE);
        tap(R.id.word_fav);
        addWithRemark("ignored", 0);
        tap(R.id.word_fav);
        addWithRemark("", AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of(View.INVISIBLE), visibility(R.id.beizhu));
        // Null rather than empty, so nothing was ever written to beizhu.
        assertNull(book.getWord(1).getBeizhu());
    }

    @Test
    public void lookupsOpenTheBrowserAndTheListRoutes() throws Exception {
        open();
        // The first two buttons open dictionary pages for the word in a browser. The last two open
        // the phrase (type 3) and example sentence (type 4) routes of the list screen.
        int[] buttons = {R.id.word_search_jinshan, R.id.word_search_bing, R.id.word_duanyu, R.id.word_liju};
        String[] urls = {"http://wap.iciba.com/cword/abandon", "http://cn.bing.com/dict/search?q=abandon",
                "csjtalk://commonlist?list_type=3&list_word=abandon", "csjtalk://commonlist?list_type=4&list_word=abandon"};
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW + " " + urls[i], intent.getAction() + " " + intent.getDataString());
            // The routes must resolve to CommonListActivity; this is checked through the package
            // manager rather than by starting the activity.
            if (i >= 2) {
                assertEquals(CommonListActivity.class.getName(),
                        app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            }
        }
    }

    @Test
    public void backLeavesAndAddsToTodaysStudyRecord() throws Exception {
        // Today's record starts at 3 words and 100 seconds. Two known taps and then back must add
        // 2 to the count and some seconds to the time.
        PrefUtils.saveStudyRecord(app, UserInfo.getDateKey(), 3, 100);
        open();
        tap(R.id.renshi);
        tap(R.id.renshi);
        tap(R.id.back);
        assertTrue(activity.isFinishing());
        assertEquals(5, PrefUtils.getStudyCount(app, UserInfo.getDateKey()));
        // The time is only checked not to have fallen, because the seconds spent depend on the
        // clock.
        assertTrue(PrefUtils.getStudyTime(app, UserInfo.getDateKey()) >= 100);
    }
}
