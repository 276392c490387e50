/*
 * One FAQ entry: a question and its answer text.
 */
package com.welroro.greendroid.model;

public class FaqModel {

    public String question;

    public String answer;
}
