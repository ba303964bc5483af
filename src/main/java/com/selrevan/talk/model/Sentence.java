/*
 * An immutable pair of an English sentence and its Chinese translation, as read from the sentence
 * table.
 */
package com.selrevan.talk.model;

public class Sentence {

    private final String english;
    private final String chinese;

    public Sentence(String english, String chinese) {
        this.english = english;
        this.chinese = chinese;
    }

    public String getEnglish() {
        return english;
    }

    public String getChinese() {
        return chinese;
    }
}
