/*
 * Title and answer text pair with a getter and setter for each field.
 */
package com.welroro.greendroid.model;

import com.ali.fixHelper;

public class Question {
	/**
	 * Null arguments are stored as they are; the getters add no defaults.
	 */
	private String title, answer;

	static {
		fixHelper.fixfunc(new int[]{10630, 10631, 10632, 10633});
	}

	/**
	 * Unlike Product, this constructor stores its values through the setters.
	 */
	public Question(String title, String answer) {
		setTitle(title);
		setAnswer(answer);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
