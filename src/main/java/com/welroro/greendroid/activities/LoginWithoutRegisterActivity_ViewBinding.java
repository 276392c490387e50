package com.welroro.greendroid.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ali.fixHelper;
import com.welroro.greendroid.R;

import customfonts.MyTextView;

/**
 * Sets fourteen view fields and six click listeners on the target. The listener-bearing views are
 * also held here as plain Views.
 */
public class LoginWithoutRegisterActivity_ViewBinding<T extends LoginWithoutRegisterActivity> implements Unbinder {
	private View helpLinkButtonView;
	private View loginLinkButtonView;
	private View noRegisterButtonView;
	private View registerLinkButtonView;
	private View userContractBtnView;
	private View userContractLinkView;
	protected T target;

	static {
		fixHelper.fixfunc(new int[]{7325, 1});
	}

	/**
	 * Binding happens entirely in the constructor. Finder looks every id up inside the bundle
	 * argument.
	 */
	public LoginWithoutRegisterActivity_ViewBinding(T type, Finder finder, Object bundle) {
		this.target = type;
		// Every view is required. With Butter Knife, a missing view throws at bind time, and the
		// quoted field text appears in the message.
		type.logoImage = finder.findRequiredViewAsType(bundle, R.id.logo_image, "field 'logoImage'", ImageView.class);
		type.logo = finder.findRequiredViewAsType(bundle, R.id.logo, "field 'logo'", FrameLayout.class);
		// Clickable views are first found as plain View, because the listener and the stored field
		// need the View. They are then cast for the typed field on the target.
		View findRequiredView = finder.findRequiredView(bundle, R.id.register_link_button, "field 'registerLinkButton' and method 'onClick'");
		type.registerLinkButton = finder.castView(findRequiredView, R.id.register_link_button, "field 'registerLinkButton'", MyTextView.class);
		this.registerLinkButtonView = findRequiredView;
		// DebouncingOnClickListener forwards only the first of rapid repeated clicks to doClick.
		findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
			static {
				fixHelper.fixfunc(new int[]{13927, 1});
			}

			@Override
			public void doClick(View view) {
				type.onClick(view);
			}
		});
		// The local is reused. Its previous view is already saved in registerLinkButtonView, so
		// reassigning it drops nothing.
		findRequiredView = finder.findRequiredView(bundle, R.id.no_register_button, "field 'noRegisterButton' and method 'onClick'");
		type.noRegisterButton = finder.castView(findRequiredView, R.id.no_register_button, "field 'noRegisterButton'", MyTextView.class);
		this.noRegisterButtonView = findRequiredView;
		// The listener is attached before the local is reassigned again. Moving this below the
		// next findRequiredView would attach it to the wrong view.
		findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
			static {
				fixHelper.fixfunc(new int[]{13874, 1});
			}

			@Override
			public void doClick(View view) {
				type.onClick(view);
			}
		});
		type.buttonLayout = finder.findRequiredViewAsType(bundle, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
		type.intro = finder.findRequiredViewAsType(bundle, R.id.intro, "field 'intro'", MyTextView.class);
		findRequiredView = finder.findRequiredView(bundle, R.id.login_link_button, "field 'loginLinkButton' and method 'onClick'");
		type.loginLinkButton = finder.castView(findRequiredView, R.id.login_link_button, "field 'loginLinkButton'", MyTextView.class);
		this.loginLinkButtonView = findRequiredView;
		findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
			static {
				fixHelper.fixfunc(new int[]{13890, 1});
			}

			@Override
			public void doClick(View view) {
				type.onClick(view);
			}
		});
		findRequiredView = finder.findRequiredView(bundle, R.id.help_link_button, "field 'helpLinkButton' and method 'onClick'");
		type.helpLinkButton = finder.castView(findRequiredView, R.id.help_link_button, "field 'helpLinkButton'", MyTextView.class);
		this.helpLinkButtonView = findRequiredView;
		findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
			static {
				fixHelper.fixfunc(new int[]{13816, 1});
			}

			@Override
			public void doClick(View view) {
				type.onClick(view);
			}
		});
		// The order of plain and clickable bindings does not matter except within each find, store
		// and listen group.
		type.userInput = finder.findRequiredViewAsType(bundle, R.id.user_input, "field 'userInput'", RelativeLayout.class);
		type.buttonLayout2 = finder.findRequiredViewAsType(bundle, R.id.button_layout_2, "field 'buttonLayout2'", RelativeLayout.class);
		findRequiredView = finder.findRequiredView(bundle, R.id.user_contract_btn, "field 'userContractBtn' and method 'onClick'");
		type.userContractBtn = finder.castView(findRequiredView, R.id.user_contract_btn, "field 'userContractBtn'", ImageView.class);
		this.userContractBtnView = findRequiredView;
		findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
			static {
				fixHelper.fixfunc(new int[]{13863, 1});
			}

			@Override
			public void doClick(View view) {
				type.onClick(view);
			}
		});
		type.userContractTv = finder.findRequiredViewAsType(bundle, R.id.user_contract_tv, "field 'userContractTv'", TextView.class);
		findRequiredView = finder.findRequiredView(bundle, R.id.user_contract_link, "field 'userContractLink' and method 'onClick'");
		type.userContractLink = finder.castView(findRequiredView, R.id.user_contract_link, "field 'userContractLink'", TextView.class);
		this.userContractLinkView = findRequiredView;
		findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
			static {
				fixHelper.fixfunc(new int[]{13739, 1});
			}

			@Override
			public void doClick(View view) {
				type.onClick(view);
			}
		});
		type.buttonLayout3 = finder.findRequiredViewAsType(bundle, R.id.button_layout_3, "field 'buttonLayout3'", RelativeLayout.class);
	}

	/**
	 * The stored View fields are what this class keeps of the clickable views.
	 */
	@Override
	public void unbind() {
		T type = this.target;
		if (type == null) throw new IllegalStateException("Bindings already cleared.");
		type.logoImage = null;
		type.logo = null;
		type.registerLinkButton = null;
		type.noRegisterButton = null;
		type.buttonLayout = null;
		type.intro = null;
		type.loginLinkButton = null;
		type.helpLinkButton = null;
		type.userInput = null;
		type.buttonLayout2 = null;
		type.userContractBtn = null;
		type.userContractTv = null;
		type.userContractLink = null;
		type.buttonLayout3 = null;
		registerLinkButtonView.setOnClickListener(null);
		registerLinkButtonView = null;
		noRegisterButtonView.setOnClickListener(null);
		noRegisterButtonView = null;
		loginLinkButtonView.setOnClickListener(null);
		loginLinkButtonView = null;
		helpLinkButtonView.setOnClickListener(null);
		helpLinkButtonView = null;
		userContractBtnView.setOnClickListener(null);
		userContractBtnView = null;
		userContractLinkView.setOnClickListener(null);
		userContractLinkView = null;
		this.target = null;
	}

}
