/*
 * Gives screens a title bar whose back view finishes the screen, whose title text can be set and
 * whose background takes the app colour. Subclasses call initTitle after setContentView, because
 * the bar's views must already exist.
 */
package com.selrevan.talk;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import unnamed.ThemeManager;

/**
 * Screens with the title bar of layout/title_bar.xml: its back view leaves the screen.
 */
public class BaseActivity extends Activity {

    protected void initTitle() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        applyTheme();
    }

    protected void setTitleText(String text) {
        ((TextView) findViewById(R.id.title)).setText(text);
    }

    protected void applyTheme() {
        findViewById(R.id.title_bg).setBackgroundColor(ThemeManager.getInstance().getColor(this, R.color.app_color));
    }
}
