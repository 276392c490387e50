/*
 * Every field has a matching getter and setter, and none of them checks or converts its input, so
 * a null or empty price or title is kept as given. The constructor and the setters write the same
 * fields, so either can fill an object.
 */
package com.welroro.greendroid.model;

import com.ali.fixHelper;

/**
 * Display card data: image resource, price, title, subtitle and colour.
 */
public class Product {
	/**
	 * Both ints are stored without range checks; the getters return exactly what the constructor
	 * or last setter stored.
	 */
	private int imageRes, colorCode;
	/**
	 * Price is kept as text, so any number formatting is up to whoever builds the object.
	 */
	private String price,title, subTitle;

	static {
		fixHelper.fixfunc(new int[]{9816, 9817, 9818, 9819, 9820, 9821, 9822, 9823, 9824, 9825});
	}

	/**
	 * Assigns the fields directly rather than going through the setters.
	 */
	public Product(int imageRes, String price, String title, String subTitle, int colorCode) {
		this.imageRes = imageRes;
		this.price = price;
		this.title = title;
		this.subTitle = subTitle;
		this.colorCode = colorCode;
	}

	public int getImageRes() {
		return imageRes;
	}

	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public int getColorCode() {
		return colorCode;
	}

	public void setColorCode(int colorCode) {
		this.colorCode = colorCode;
	}
}
