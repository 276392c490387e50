package com.welroro.greendroid.model;

import com.ali.fixHelper;

public class Question {
	private String title, answer;

	static {
		fixHelper.fixfunc(new int[]{10630, 10631, 10632, 10633});
	}

	/**
	 * Unlike Product, this constructor stores its values through the native setters.
	 */
	public Question(String title, String answer) {
		setTitle(title);
		setAnswer(answer);
	}

	public native String getTitle();

	public native void setTitle(String title);

	public native String getAnswer();

	public native void setAnswer(String answer);
}
