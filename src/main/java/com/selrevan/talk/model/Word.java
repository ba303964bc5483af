/*
 * Holds one row of the word table together with its example sentences. Only the shengci flag and
 * the beizhu remark can change after construction, and the setters change only this object, not
 * the table.
 */
package com.selrevan.talk.model;

import java.util.ArrayList;

public class Word {

    private final int _id;
    private final String english;
    private final String phonetic;
    private final String chinese;
    private int shengci;
    private String beizhu;
    /**
     * Stored as passed, not copied, so changes to the list show through getSentenceList.
     */
    private final ArrayList<Sentence> sentenceList;

    public Word(int _id, String english, String phonetic, String chinese, int shengci, String beizhu,
                ArrayList<Sentence> sentenceList) {
        this._id = _id;
        this.english = english;
        this.phonetic = phonetic;
        this.chinese = chinese;
        this.shengci = shengci;
        this.beizhu = beizhu;
        this.sentenceList = sentenceList;
    }

    public int get_id() {
        return _id;
    }

    public String getEnglish() {
        return english;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getChinese() {
        return chinese;
    }

    /**
     * Only the value 1 counts as set; 0 or any other number reads as false.
     */
    public boolean isShengci() {
        return shengci == 1;
    }

    public void setShengci(int shengci) {
        this.shengci = shengci;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public ArrayList<Sentence> getSentenceList() {
        return sentenceList;
    }
}
