/*
 * Opens the SQLite word book, builds it on first use by running the statements of
 * assets/wordbook.sql, and serves the app's reads and writes on it. Each query holds its cursor in
 * try-with-resources, so the cursor is closed even when reading fails. Words are found by id or by
 * position in id order; sentences are found by the word's English text, joined through word_id.
 * One helper is kept per running application.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrevan.talk.WordApplication;
import com.selrevan.talk.model.Sentence;
import com.selrevan.talk.model.Word;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The word book: tables word and sentence, created from assets/wordbook.sql. A sentence's type is
 * the list type of its route: 4 example sentence, 3 phrase.
 */
public class WordBookManager extends SQLiteOpenHelper {

    private static WordBookManager instance;
    private final Context context;

    private WordBookManager(Context context) {
        // onUpgrade runs only when this number rises above the version stored in the file, so at 1
        // it is never called.
        super(context, "wordbook.db", null, 1);
        this.context = context;
    }

    /** One word book for the application that is running. */
    public static synchronized WordBookManager getInstance() {
        // The helper is remade when appContext points at another application, so each application
        // instance opens its own database.
        if (instance == null || instance.context != WordApplication.appContext) {
            instance = new WordBookManager(WordApplication.appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first made. SQLiteOpenHelper wraps it in a
        // transaction, so a failure here leaves no half-built tables.
        try (Scanner statements = new Scanner(context.getAssets().open("wordbook.sql"), "UTF-8")) {
            // Each semicolon and the whitespace after it end one statement, so the script's
            // statements run one by one in file order.
            statements.useDelimiter(";\\s*");
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            // An unreadable asset makes database creation fail instead of leaving an empty book.
            throw new IllegalStateException("wordbook.sql could not be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int getWordCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "word");
    }

    /** The id of the word at this position (from 1) in _id order, or -1 past the end. */
    public int getWordId(int position) {
        // Positions count from 1, so position 3 uses OFFSET 2 and gives the third id. Position 0
        // gives OFFSET -1, which SQLite treats as 0, so it also gives the first id.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT _id FROM word ORDER BY _id LIMIT 1 OFFSET ?", new String[] {String.valueOf(position - 1)})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    /** The word with its example sentences, or null when there is no such word. */
    public Word getWord(int wordId) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT english, phonetic, chinese, shengci, beizhu FROM word WHERE _id = ?",
                new String[] {String.valueOf(wordId)})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The English text read here is reused to load the word's type-4 sentences, which runs
            // a second query while this cursor is still open.
            return new Word(wordId, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3),
                    cursor.getString(4), getSentences(cursor.getString(0), 4));
        }
    }

    public ArrayList<Sentence> getSentences(String english, int type) {
        ArrayList<Sentence> sentences = new ArrayList<>();
        // Matches the word by its English text, not by its id. Rows come in ascending sentence id,
        // and an unknown word or type gives an empty list.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT s.english, s.chinese FROM sentence s"
                        + " JOIN word w ON w._id = s.word_id WHERE w.english = ? AND s.type = ? ORDER BY s._id",
                new String[] {english, String.valueOf(type)})) {
            while (cursor.moveToNext()) {
                sentences.add(new Sentence(cursor.getString(0), cursor.getString(1)));
            }
        }
        return sentences;
    }

    public void updateShengci(int wordId, int shengci) {
        ContentValues values = new ContentValues();
        values.put("shengci", shengci);
        update(wordId, values);
    }

    public void updateBeizhu(int wordId, String beizhu) {
        ContentValues values = new ContentValues();
        values.put("beizhu", beizhu);
        update(wordId, values);
    }

    private void update(int wordId, ContentValues values) {
        // Changes only the row with that id; an id with no row changes nothing and raises no
        // error.
        getWritableDatabase().update("word", values, "_id = ?", new String[] {String.valueOf(wordId)});
    }
}
