/*
 * Shows one word from the word book at a time for review: a background task looks the word up by
 * position, and the main thread binds its text, three example sentences and the action buttons.
 * Each word opens in a tips mode. A tap on the tips area switches to sentence mode, which reveals
 * the sentences, the bottom bar and the meaning, may play the word aloud, and requests one native
 * ad when online. The position is saved to preferences each time a word is bound, so reopening
 * resumes there. The known and unknown buttons mark the word and advance to the next one. On
 * finish, the number of advances and the seconds spent are added to today's study record.
 */
package com.selrevan.talk;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrevan.talk.model.Sentence;
import com.selrevan.talk.model.Word;
import com.selrevan.talk.view.InputDialog;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioPlayer;
import unnamed.AudioSource;
import unnamed.BrowserUtils;
import unnamed.ListRouter;
import unnamed.NetworkUtils;
import unnamed.PrefUtils;
import unnamed.StatsUtils;
import unnamed.ThemeManager;
import unnamed.ToastUtils;
import unnamed.UserInfo;
import unnamed.WordBookManager;

public class RepeatWordActivity extends BaseActivity {

	TextView shareView;
	Button showChineseButton;
	Button knownButton;
	Button unknownButton;
	Button showPhoneticButton;

	RelativeLayout nativeAdLayout;
	LinearLayout titleLayout;
	RelativeLayout containerLayout;
	LinearLayout shareLayout;
	LinearLayout repeatTipsLayout;
	LinearLayout sentenceLayout;
	LinearLayout bottomLayout;

	Button jinshanSearchButton;
	Button bingSearchButton;
	Button phraseButton;
	Button exampleButton;

	Button favButton;
	ImageView favIconView;
	TextView remarkView;
    /**
     * Position in the word book that is passed to getWordId. It is written to preferences under
     * "repeat_word_name-" whenever a non-null word is bound.
     */
    int currentIndex;
    /**
     * Total word count, refreshed by every background load. It stays 0 until the first load
     * completes, so loadNextWord cannot advance before then.
     */
    int wordCount;
    /**
     * Set at the end of onCreate; finish turns the difference into elapsed seconds.
     */
    long startTime;
    private Word currentWord;

    /**
     * Holds the list delivered by the last ad load.
     */
    private List<NativeExpressADView> adViews;

	TextView firstSentenceEnglishView;
	TextView firstSentenceChineseView;
	TextView secondSentenceEnglishView;
	TextView secondSentenceChineseView;
	TextView thirdSentenceEnglishView;
	TextView thirdSentenceChineseView;
	TextView wordEnglishView;
	TextView phoneticView;
	TextView chineseView;
	TextView backView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sentence_detail_item_for_repeat_word);
		findViews();
		// Tips mode is applied before the word arrives, so the sentences and meaning stay hidden
		// until the user taps.
		showTipsMode();
		applyTheme();
		// The load is asynchronous; the views are filled later in onPostExecute, while startTime
		// is recorded immediately.
		loadWord();
        startTime = System.currentTimeMillis();
	}

    /**
     * Hides the sentence area, bottom bar, word meaning and ad slot, and shows the tips layout.
     * loadNextWord calls this before each load, so every new word starts hidden.
     */
    private void showTipsMode()
    {
        sentenceLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        chineseView.setVisibility(View.GONE);

        repeatTipsLayout.setVisibility(View.VISIBLE);
        nativeAdLayout.setVisibility(View.GONE);
    }


    /**
     * Reverses showTipsMode when the tips layout is tapped. The ad slot is made visible before the
     * ad request because onADLoaded only attaches the ad when the slot is visible.
     */
    private void showSentenceMode() {
        sentenceLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        chineseView.setVisibility(View.VISIBLE);

        repeatTipsLayout.setVisibility(View.GONE);
        nativeAdLayout.setVisibility(View.VISIBLE);

        playAutoSpeed();

        // Without a network no ad is requested and the visible slot stays empty.
        if(NetworkUtils.isAvailable()) {
            onSentenceShown();
        }
    }

    /**
     * Plays the bound word only when the "word_auto_speed" switch is enabled. Before the first
     * word is bound, displayedWord is null and nothing plays.
     */
    private void playAutoSpeed() {
        if(!PrefUtils.isEnabled(PrefUtils.getSwitch("word_auto_speed"))) {
            return;
        }

        if(displayedWord != null) {
            AudioPlayer.getInstance().playWord(this, displayedWord.getEnglish());
        }
    }

    private void loadWord()
    {
		// A stored value of -1 falls back to position 1; for example, a saved 7 resumes at word 7.
		currentIndex = PrefUtils.getInt(getApplicationContext(), "repeat_word_name-");
        if(currentIndex == -1) {
            currentIndex = 1;
        }
        new WordLoadTask(currentIndex, true).execute();
    }

    /**
     * Last non-null word passed to bindWord; it is read by playAutoSpeed.
     */
    private Word displayedWord;
    /**
     * Runs on the main thread from the load task. A null word leaves both the screen and the saved
     * position unchanged. Otherwise the position is saved, the text is filled, and every listener
     * is set again for this word; setOnClickListener replaces the previous word's handlers rather
     * than adding to them.
     */
    private void bindWord(final Word word, boolean updateUi)
    {
        if(word == null) {
            return;
        }

        displayedWord = word;

        // Saving here, rather than in loadNextWord, means the stored position only moves once a
        // word has actually loaded.
        PrefUtils.putInt(this, currentIndex, "repeat_word_name-");

        ArrayList<Sentence> sentences = word.getSentenceList();

        wordEnglishView.setText(word.getEnglish());
        phoneticView.setText(word.getPhonetic());
        chineseView.setText(word.getChinese());


        // Views are filled only when there are at least three sentences. With fewer, the sentence
        // views are emptied and their click listeners removed.
        if (sentences != null && sentences.size() > 2) {
            final String first = sentences.get(0).getEnglish();
            final String second = sentences.get(1).getEnglish();
            final String third = sentences.get(2).getEnglish();

            firstSentenceEnglishView.setText(first);
            firstSentenceChineseView.setText(sentences.get(0).getChinese());

            secondSentenceEnglishView.setText(second);
            secondSentenceChineseView.setText(sentences.get(1).getChinese());

            thirdSentenceEnglishView.setText(third);
            thirdSentenceChineseView.setText(sentences.get(2).getChinese());

            firstSentenceEnglishView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(first) && first.length() > 2) {
                        // Playback skips the first two characters of the English text; for
                        // example, a 12-character sentence plays its last 10. The length check
                        // avoids an empty string, or substring throwing, on texts of two
                        // characters or fewer.
                        String line = first.substring(2);
                        AudioPlayer.getInstance().play(RepeatWordActivity.this, line, AudioSource.Type.Sentence);
                    }

                    // The event is logged even when nothing was played.
                    StatsUtils.onEvent(RepeatWordActivity.this, "tab_word_repeat_sentence_detail_sentence_audio");
                }
            });

            secondSentenceEnglishView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(second) && second.length() > 2) {
                        // Same two-character skip as for the first sentence.
                        String line = second.substring(2);
                        AudioPlayer.getInstance().play(RepeatWordActivity.this, line, AudioSource.Type.Sentence);
                    }

                    StatsUtils.onEvent(RepeatWordActivity.this, "tab_word_repeat_sentence_detail_sentence_audio");
                }
            });

            thirdSentenceEnglishView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(third) && third.length() > 2) {
                        String line = third.substring(2);
                        AudioPlayer.getInstance().play(RepeatWordActivity.this, line, AudioSource.Type.Sentence);
                    }

                    StatsUtils.onEvent(RepeatWordActivity.this, "tab_word_repeat_sentence_detail_sentence_audio");
                }
            });
		} else {
            firstSentenceEnglishView.setText("");
            firstSentenceChineseView.setText("");
            secondSentenceEnglishView.setText("");
            secondSentenceChineseView.setText("");
            thirdSentenceEnglishView.setText("");
            thirdSentenceChineseView.setText("");
            firstSentenceEnglishView.setOnClickListener(null);
            secondSentenceEnglishView.setOnClickListener(null);
            thirdSentenceEnglishView.setOnClickListener(null);
		}


        setupWordActions(word);

		// Each new word resets the Chinese text to shown, with the matching label, because the
		// toggle below reads its state from these views.
		showChineseButton.setText("隐藏中文");

		firstSentenceChineseView.setVisibility(View.VISIBLE);
		secondSentenceChineseView.setVisibility(View.VISIBLE);
		thirdSentenceChineseView.setVisibility(View.VISIBLE);

		backView.setBackgroundResource(ThemeManager.getInstance().getDrawableRes(R.drawable.icon_back));

		shareView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				StatsUtils.onEvent(RepeatWordActivity.this, "tab_word_sentence_detail_share");
			}
		});

		showChineseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The toggle decides from the first sentence's Chinese view alone, which works
				// because all of these views always change together. The word meaning view is also
				// switched here.
				if (firstSentenceChineseView.getVisibility() == View.INVISIBLE) {
					showChineseButton.setText("隐藏中文");

					firstSentenceChineseView.setVisibility(View.VISIBLE);
					secondSentenceChineseView.setVisibility(View.VISIBLE);
					thirdSentenceChineseView.setVisibility(View.VISIBLE);
					chineseView.setVisibility(View.VISIBLE);
				} else {
					firstSentenceChineseView.setVisibility(View.INVISIBLE);
					secondSentenceChineseView.setVisibility(View.INVISIBLE);
					thirdSentenceChineseView.setVisibility(View.INVISIBLE);
					chineseView.setVisibility(View.INVISIBLE);

					showChineseButton.setText("显示中文");
				}

				StatsUtils.onEvent(RepeatWordActivity.this, "tab_word_sentence_detail_bottom_showchinese");

			}
		});

		backView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});

		shareView.setVisibility(View.GONE);


		showPhoneticButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The handler captures the word passed to this bindWord call; the next bind
				// replaces the handler.
				AudioPlayer.getInstance().playWord(RepeatWordActivity.this, word.getEnglish());
				StatsUtils.onEvent(RepeatWordActivity.this, "tab_word_repeat_sentence_detail_bottom_audio");
			}
		});

		wordEnglishView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				AudioPlayer.getInstance().playWord(RepeatWordActivity.this, word.getEnglish());
			}
		});
		phoneticView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AudioPlayer.getInstance().playWord(RepeatWordActivity.this, word.getEnglish());
			}
		});

		unknownButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Writes flag 1 and then advances. On the last word loadNextWord does nothing, but
				// the flag is still written and the toast still shows.
				WordBookManager.getInstance().updateShengci(word.get_id(), 1);

				loadNextWord();

				ToastUtils.show(RepeatWordActivity.this, "已加入生词本");

				StatsUtils.onEvent(RepeatWordActivity.this, "tab_word_repeat_sentence_detail_bottom_burenshi");
			}
		});
		knownButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Writes flag 0 and advances, without a toast.
				WordBookManager.getInstance().updateShengci(word.get_id(), 0);

				loadNextWord();

				StatsUtils.onEvent(RepeatWordActivity.this, "tab_word_repeat_sentence_detail_bottom_renshi");
			}
		});
	}

    /**
     * Sets the favourite icon and remark from the word's stored state, then binds the search,
     * phrase, example and favourite buttons to this word.
     */
    private void setupWordActions(final Word word) {
        // 收藏生词
        if(word.isShengci()) {
            showFavorited();
        } else {
            showUnfavorited();
        }

        if(!TextUtils.isEmpty(word.getBeizhu())) {
            showRemark(word);
        } else {
            hideRemark(word);
        }

        jinshanSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a dictionary page in the browser with the word appended to the address;
                // the Bing button below works the same way.
                BrowserUtils.openUrl(RepeatWordActivity.this, "http://wap.iciba.com/cword/" + word.getEnglish());
                StatsUtils.onEvent(WordApplication.appContext, "tab_word_repeat_word_search_jinshan");
            }
        });

        bingSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserUtils.openUrl(RepeatWordActivity.this, "http://cn.bing.com/dict/search?q=" + word.getEnglish());
                StatsUtils.onEvent(WordApplication.appContext, "tab_word_repeat_word_search_bing");
            }
        });

        phraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This route and the example button's route differ only in list_type (3 here, 4
                // there).
                String route = "csjtalk://commonlist?list_type=3&list_word=" + word.getEnglish();

                ListRouter.open(RepeatWordActivity.this, route);

                StatsUtils.onEvent(WordApplication.appContext, "tab_word_repeat_word_duanyu_btn");
            }
        });

        exampleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String route = "csjtalk://commonlist?list_type=4&list_word=" + word.getEnglish();

                ListRouter.open(RepeatWordActivity.this, route);

                StatsUtils.onEvent(WordApplication.appContext, "tab_word_repeat_word_liju_btn");
            }
        });

        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the store and the in-memory word in step. Removing writes 0, hides the
                // remark and clears the remark on the in-memory word. Adding writes 1 and then
                // opens the remark dialog.
                if(word.isShengci()) {
                    WordBookManager.getInstance().updateShengci(word.get_id(), 0);
                    word.setShengci(0);
                    ToastUtils.show(RepeatWordActivity.this, "已从生词本删除");
                    showUnfavorited();
                    hideRemark(word);
                    word.setBeizhu("");
                } else {
                    WordBookManager.getInstance().updateShengci(word.get_id(), 1);
                    word.setShengci(1);
                    ToastUtils.show(RepeatWordActivity.this, "已加入生词本");
                    showFavorited();
                    showRemarkDialog(word);
                }

                StatsUtils.onEvent(WordApplication.appContext, "tab_word_repeat_word_fav_del_btn");
            }
        });
    }

    /**
     * The remark is saved to the store and shown only when the dialog reports not cancelled, ok,
     * and non-empty text. Confirming with empty text leaves the word favourited without a remark.
     */
    private void showRemarkDialog(final Word word) {

        final InputDialog.Builder builder = InputDialog.Builder.create(this, new InputDialog.OnResultListener() {
            @Override
            public void onResult(boolean cancel, boolean ok, String remark) {
                if(!cancel && ok) {
                    if(!TextUtils.isEmpty(remark)) {
                        WordBookManager.getInstance().updateBeizhu(word.get_id(), remark);
                        word.setBeizhu(remark);
                        showRemark(word);
                    }
                }
            }
        });

        builder.setTitle("为 " + word.getEnglish() + " 添加备注");
        builder.setNegativeText("取消");
        builder.setPositiveText("添加");
        builder.setMode(2);

        builder.build().show();
    }

    /**
     * This method and showUnfavorited keep the icon and the button label consistent with the
     * word's flag.
     */
    void showFavorited()
    {
        favIconView.setVisibility(View.VISIBLE);
        favButton.setText("删除");
    }

    void showUnfavorited()
    {
        favIconView.setVisibility(View.GONE);
        favButton.setText("添加");
    }

    void showRemark(Word word) {
        remarkView.setVisibility(View.VISIBLE);
        remarkView.setText("备注：" + word.getBeizhu());
    }

    void hideRemark(Word word) {
        // INVISIBLE keeps the remark's layout space, so the surrounding views do not shift.
        remarkView.setVisibility(View.INVISIBLE);
        remarkView.setText("");
    }

    /**
     * Incremented each time a next load is started, whether or not it returns a word; finish adds
     * it to today's study count.
     */
    int nextCount = 0;
    /**
     * Advances only while currentIndex < wordCount. It re-reads the stored position instead of
     * using the field, and -1 or 0 become 1 before the increment. For example, stored 5 with
     * wordCount 100 loads 6, and stored -1 loads 2. When currentIndex equals wordCount the call
     * does nothing.
     */
    public void loadNextWord() {

        if(currentIndex < wordCount) {
            showTipsMode();

            currentIndex = PrefUtils.getInt(this, "repeat_word_name-");
            if(currentIndex == -1 || currentIndex == 0) {
                currentIndex = 1;
            }

            currentIndex += 1;
            new WordLoadTask(currentIndex, true).execute();
            ++nextCount;
        }
    }

	/**
	 * Looks up one word by position off the main thread and hands it to bindWord on the main
	 * thread. It is executed with no parameters, so the varargs are always empty.
	 */
	private class WordLoadTask extends AsyncTask<String, Integer, Word> {

		private int position;
        private boolean updateUi;

		public WordLoadTask(int pos, boolean updateUi) {
			this.position = pos;
            this.updateUi = updateUi;
		}

		@Override
		protected Word doInBackground(String... params) {
			return queryWord(params);
		}

		@Override
		protected void onPostExecute(Word result) {
			showWord(result);
		}

		protected Word queryWord(String... args) {
            // This assignment runs on the background thread for every load.
            wordCount = WordBookManager.getInstance().getWordCount();
            // Maps position to id and then id to a Word. The result may be null, and bindWord
            // ignores a null word.
            int wordId = WordBookManager.getInstance().getWordId(position);
			return WordBookManager.getInstance().getWord(wordId);
		}

		protected void showWord(Word word) {
			super.onPostExecute(word);

			currentWord = word;
			bindWord(word, updateUi);

		}

	}

    @Override
    public void finish() {
        // Runs when the screen closes through finish, for example from the back view. Elapsed
        // milliseconds are cut to whole seconds, so 95,800 ms becomes 95 s. Today's stored count
        // and time, keyed by date, are increased by nextCount and those seconds and saved
        // together.
        super.finish();

        int timeInSeconds = (int)((System.currentTimeMillis() - startTime) / 1000);



        int todayCount = PrefUtils.getStudyCount(this, UserInfo.getDateKey()) + nextCount;
        int todayTime = PrefUtils.getStudyTime(this, UserInfo.getDateKey()) + timeInSeconds;

        PrefUtils.saveStudyRecord(this, UserInfo.getDateKey(), todayCount, todayTime);
    }

    @Override
    protected void applyTheme() {

		titleLayout.setBackgroundColor(ThemeManager.getInstance().getColor(this,
				R.color.app_color));

        containerLayout.setBackgroundColor(ThemeManager.getInstance().getColor(this,
                R.color.item_color));

        shareLayout.setBackgroundColor(ThemeManager.getInstance().getColor(this,
                R.color.item_color));
		wordEnglishView
				.setTextColor(ThemeManager.getInstance().getColor(this,
						R.color.title_text_color));
		phoneticView.setTextColor(ThemeManager.getInstance().getColor(this,
						R.color.title_text_color));
		chineseView.setTextColor(ThemeManager.getInstance().getColor(this,
						R.color.title_text_color));
		firstSentenceEnglishView.setTextColor(ThemeManager.getInstance().getColor(this,
				R.color.common_text_color));
		firstSentenceChineseView.setTextColor(ThemeManager.getInstance().getColor(this,
				R.color.chinese_color));
		
		secondSentenceEnglishView.setTextColor(ThemeManager.getInstance().getColor(this,
				R.color.common_text_color));
		secondSentenceChineseView.setTextColor(ThemeManager.getInstance().getColor(this,
				R.color.chinese_color));
		
		thirdSentenceEnglishView.setTextColor(ThemeManager.getInstance().getColor(this,
				R.color.common_text_color));
		thirdSentenceChineseView.setTextColor(ThemeManager.getInstance().getColor(this,
				R.color.chinese_color));
		showChineseButton.setBackgroundResource(ThemeManager.getInstance().getDrawableRes(
				R.drawable.icon_index));
		knownButton.setBackgroundResource(ThemeManager.getInstance().getDrawableRes(
				R.drawable.icon_index));
		unknownButton.setBackgroundResource(ThemeManager.getInstance().getDrawableRes(
				R.drawable.icon_index));
		showPhoneticButton.setBackgroundResource(ThemeManager.getInstance().getDrawableRes(
				R.drawable.icon_index));
		showChineseButton.setTextColor(ThemeManager.getInstance().getColor(this,
				R.color.title_text_color));
		knownButton.setTextColor(ThemeManager.getInstance().getColor(this,
				R.color.title_text_color));
		unknownButton.setTextColor(ThemeManager.getInstance().getColor(this,
				R.color.title_text_color));
		showPhoneticButton.setTextColor(ThemeManager.getInstance().getColor(this,
				R.color.title_text_color));
	}



	/**
	 * Requests one ad. Every switch to sentence mode requests again.
	 */
	private void onSentenceShown() {
		new NativeExpressAD(this, adListener).loadAD(1);
	}

    /**
     * Initialised as a field, so it exists before onCreate runs.
     */
    NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {


		@Override
		public void onADLoaded(List<NativeExpressADView> list)
		{
			adViews = list;
            // Only the first ad is used, matching the count of 1 passed to loadAD.
            NativeExpressADView adView = adViews.get(0);

            // 广点通模板广告视频开发者可自行监听视频相关的广告事件
            if (adView.getBoundData().getAdPatternType() == 2) {
                adView.setMediaListener(mediaListener);
            }

            // 广告可见才展示
            if (nativeAdLayout != null && nativeAdLayout.getVisibility() == View.VISIBLE) {
                // Removing an ad from an earlier load keeps exactly one ad in the slot after
                // addView.
                if (nativeAdLayout.getChildCount() > 0) {
                    nativeAdLayout.removeAllViews();
                }

                // An Android View can have only one parent, and addView throws if adView is still
                // attached elsewhere, so it is detached first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                nativeAdLayout.addView(adView);
                // The ad is rendered only after it has been attached to the slot.
                adView.render();
            }
		}

		@Override
		public void onRenderFail(NativeExpressADView nativeExpressADView)
		{

		}

		@Override
		public void onRenderSuccess(NativeExpressADView nativeExpressADView)
		{

		}

		@Override
		public void onADExposure(NativeExpressADView nativeExpressADView)
		{

		}

		@Override
		public void onADClicked(NativeExpressADView nativeExpressADView)
		{
		}

		@Override
		public void onADClosed(NativeExpressADView nativeExpressADView)
		{

		}

		@Override
		public void onADLeftApplication(NativeExpressADView nativeExpressADView)
		{

		}

		@Override
		public void onADOpenOverlay(NativeExpressADView nativeExpressADView)
		{

		}

		@Override
		public void onADCloseOverlay(NativeExpressADView nativeExpressADView)
		{

		}

		// No ad and the other callbacks do nothing, so a failed load leaves the visible slot
		// empty.
		@Override
		public void onNoAD(AdError adError)
		{

		}

	};
	/**
	 * Attached only to video-pattern ads in onADLoaded; every callback is empty.
	 */
	private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
		@Override
		public void onVideoInit(NativeExpressADView nativeExpressADView) {

		}

		@Override
		public void onVideoLoading(NativeExpressADView nativeExpressADView) {

		}

		@Override
		public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

		}

		@Override
		public void onVideoStart(NativeExpressADView nativeExpressADView) {

		}

		@Override
		public void onVideoPause(NativeExpressADView nativeExpressADView) {

		}

		@Override
		public void onVideoComplete(NativeExpressADView nativeExpressADView) {

		}

		@Override
		public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

		}

		@Override
		public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

		}

		@Override
		public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

		}
	};

	/**
	 * Must run before any method that touches the view fields. The tips layout's listener is
	 * installed once here, so a tap on it always switches to sentence mode.
	 */
	private void findViews() {
		titleLayout = findViewById(R.id.title_bg);
        containerLayout = findViewById(R.id.container_lay);
        shareLayout = findViewById(R.id.share_lay);

		firstSentenceEnglishView = findViewById(R.id.sentenceEnglish1);
		firstSentenceChineseView = findViewById(R.id.sentenceChinese1);
		
		secondSentenceEnglishView = findViewById(R.id.sentenceEnglish2);
		secondSentenceChineseView = findViewById(R.id.sentenceChinese2);
		
		thirdSentenceEnglishView = findViewById(R.id.sentenceEnglish3);
		thirdSentenceChineseView = findViewById(R.id.sentenceChinese3);

        jinshanSearchButton = findViewById(R.id.word_search_jinshan);
        bingSearchButton = findViewById(R.id.word_search_bing);
        phraseButton = findViewById(R.id.word_duanyu);
        exampleButton = findViewById(R.id.word_liju);
        favButton = findViewById(R.id.word_fav);
        favIconView = findViewById(R.id.word_fav_icon);
        remarkView = findViewById(R.id.beizhu);

		backView = findViewById(R.id.back);
		shareView = findViewById(R.id.share);
		wordEnglishView = findViewById(R.id.wordEnglish);
		phoneticView = findViewById(R.id.wordPhoneTic);
		chineseView = findViewById(R.id.wordChinese);


		showChineseButton = findViewById(R.id.showChinese);
		knownButton = findViewById(R.id.renshi);
		unknownButton = findViewById(R.id.burenshi);
		showPhoneticButton = findViewById(R.id.showPhoneTic);

        nativeAdLayout = findViewById(R.id.native_lay);
        repeatTipsLayout = findViewById(R.id.repeat_lay_tips);
        sentenceLayout = findViewById(R.id.liju_lay);
        bottomLayout = findViewById(R.id.bottom_lay);


        repeatTipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSentenceMode();
                StatsUtils.onEvent(WordApplication.appContext, "tab_word_repeat_word_screen_touch");
            }
        });
	}

}
