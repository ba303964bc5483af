/*
 * Shows the word book's sentences of one type for one word as two-line rows, English above
 * Chinese, with the word as the screen title. The word and the type are read from the screen's
 * data URI, which must carry both query parameters.
 */
package com.selrevan.talk;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.selrevan.talk.model.Sentence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.WordBookManager;

/**
 * Opened by the route csjtalk://commonlist?list_type=..&list_word=..: lists the rows of that type
 * (3 phrases, 4 example sentences) for the word.
 */
public class CommonListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        initTitle();

        // Started without data, route is null; a missing or non-numeric list_type makes parseInt
        // throw, so the screen cannot open.
        Uri route = getIntent().getData();
        String word = route.getQueryParameter("list_word");
        int type = Integer.parseInt(route.getQueryParameter("list_type"));
        setTitleText(word);

        // A type with no rows for the word gives an empty list, not an error. The row keys must
        // match the from array given to SimpleAdapter below.
        List<Map<String, String>> rows = new ArrayList<>();
        for (Sentence sentence : WordBookManager.getInstance().getSentences(word, type)) {
            Map<String, String> row = new HashMap<>();
            row.put("english", sentence.getEnglish());
            row.put("chinese", sentence.getChinese());
            rows.add(row);
        }
        ((ListView) findViewById(R.id.list)).setAdapter(new SimpleAdapter(this, rows,
                android.R.layout.simple_list_item_2, new String[] {"english", "chinese"},
                new int[] {android.R.id.text1, android.R.id.text2}));
    }
}
