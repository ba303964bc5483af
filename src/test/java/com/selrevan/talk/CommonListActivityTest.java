/*
 * Checks that the list screen, opened by a csjtalk route, shows the word book's rows of that type
 * for the word, English and Chinese joined by " / ", with the word as its title.
 */
package com.selrevan.talk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonListActivityTest {

    private CommonListActivity activity;

    /**
     * Runs the activity through its whole startup with the route as intent data. It then asks the
     * adapter for each row's view rather than reading the ListView's children, so every row is
     * read whether laid out or not.
     */
    private List<String> open(String route) {
        activity = Robolectric.buildActivity(CommonListActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(route))).setup().get();
        ListView list = activity.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(android.R.id.text1)).getText() + " / "
                    + ((TextView) row.findViewById(android.R.id.text2)).getText());
        }
        return rows;
    }

    @Test
    public void listsTheWordsRowsOfTheRoutesTypeOnly() {
        // Type 3 for abandon gives its two phrases in id order, and the title shows the word.
        assertEquals(List.of("abandon oneself to / 沉溺于", "with abandon / 放纵地；尽情地"),
                open("csjtalk://commonlist?list_type=3&list_word=abandon"));
        assertEquals("abandon", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        assertEquals(List.of("1.Regular exercise will benefit your health. / 经常锻炼对你的健康有益。",
                "2.The new road is of great benefit to the town. / 这条新路对小镇大有好处。",
                "3.Everyone can benefit from a good night of sleep. / 每个人都能从一夜好眠中受益。"),
                open("csjtalk://commonlist?list_type=4&list_word=benefit"));

        // No abandon rows have type 2, so the list is empty rather than the screen failing.
        assertEquals(List.of(), open("csjtalk://commonlist?list_type=2&list_word=abandon"));
    }
}
