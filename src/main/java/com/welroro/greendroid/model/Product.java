package com.welroro.greendroid.model;

import com.ali.fixHelper;

/**
 * Display card data: image resource, price, title, subtitle and colour. The accessors are native
 * methods.
 */
public class Product {
	private int imageRes, colorCode;
	private String price,title, subTitle;

	static {
		fixHelper.fixfunc(new int[]{9816, 9817, 9818, 9819, 9820, 9821, 9822, 9823, 9824, 9825});
	}

	/**
	 * Assigns the fields directly rather than going through the native setters.
	 */
	public Product(int imageRes, String price, String title, String subTitle, int colorCode) {
		this.imageRes = imageRes;
		this.price = price;
		this.title = title;
		this.subTitle = subTitle;
		this.colorCode = colorCode;
	}

	public native int getImageRes();

	public native void setImageRes(int imageRes);

	public native String getPrice();

	public native void setPrice(String price);

	public native String getTitle();

	public native void setTitle(String title);

	public native String getSubTitle();

	public native void setSubTitle(String subTitle);

	public native int getColorCode();

	public native void setColorCode(int colorCode);
}
