/*
 * Holds one idiom question as plain fields with getter and setter pairs; the idiom's characters
 * and the choices are two separate string lists.
 */
package com.garrilix.common.bean.ccy;

import java.util.List;

/** An idiom question: its level, the idiom's characters (the blank is empty), the choices, pinyin and explanation. */
public class QuestionsBean {
    private int id;
    private int question_num;
    /**
     * One string per character in order, so the index of the empty string gives the blank's place
     * in the idiom.
     */
    private List<String> words;
    /**
     * The getter returns the stored list itself, so a caller that changes it changes this bean.
     */
    private List<String> options;
    private String pinyin;
    private String explain;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
