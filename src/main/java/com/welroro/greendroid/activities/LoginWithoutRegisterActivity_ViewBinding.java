/*
 * Binds the views of LoginWithoutRegisterActivity and routes clicks on six of them to its onClick.
 * The constructor looks up each id in source and stores the view in the matching target field. For
 * clickable views it also keeps the View in a private field and attaches a debouncing listener.
 * unbind later nulls every target field, detaches those six listeners and drops target, so it can
 * succeed only once.
 */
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

public class LoginWithoutRegisterActivity_ViewBinding<T extends LoginWithoutRegisterActivity> implements Unbinder {
	/**
	 * The six clickable views are kept here so unbind can remove their listeners after the target
	 * fields are nulled.
	 */
	private View helpLinkButtonView;
	private View loginLinkButtonView;
	private View noRegisterButtonView;
	private View registerLinkButtonView;
	private View userContractBtnView;
	private View userContractLinkView;
	/**
	 * Non-null from construction until unbind. unbind throws IllegalStateException if it finds it
	 * null.
	 */
	protected T target;

	static {
		fixHelper.fixfunc(new int[]{7325, 1});
	}

	/**
	 * Binding happens entirely in the constructor. Finder looks every id up inside the source
	 * argument.
	 */
	public LoginWithoutRegisterActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;
		// findRequiredViewAsType looks up the id and casts in one step. The message string names
		// the field in the error raised when the view is missing or has the wrong type.
		target.logoImage = finder.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
		target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", FrameLayout.class);
		// Clickable views are found first and cast separately. This keeps one View reference that
		// can be both stored for listener removal and wired to onClick.
		View view = finder.findRequiredView(source, R.id.register_link_button, "field 'registerLinkButton' and method 'onClick'");
		target.registerLinkButton = finder.castView(view, R.id.register_link_button, "field 'registerLinkButton'", MyTextView.class);
		this.registerLinkButtonView = view;
		// DebouncingOnClickListener ignores clicks that arrive before its re-enable posts back on
		// the main thread, so a fast double tap reaches onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			static {
				fixHelper.fixfunc(new int[]{13927, 1});
			}

			@Override
			public void doClick(View clicked) {
				// The clicked view is passed on. onClick switches on its id, so all six listeners
				// share one method.
				target.onClick(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.no_register_button, "field 'noRegisterButton' and method 'onClick'");
		target.noRegisterButton = finder.castView(view, R.id.no_register_button, "field 'noRegisterButton'", MyTextView.class);
		this.noRegisterButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			static {
				fixHelper.fixfunc(new int[]{13874, 1});
			}

			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		// Non-clickable views only need the typed lookup and keep no extra reference.
		target.buttonLayout = finder.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
		target.intro = finder.findRequiredViewAsType(source, R.id.intro, "field 'intro'", MyTextView.class);
		view = finder.findRequiredView(source, R.id.login_link_button, "field 'loginLinkButton' and method 'onClick'");
		target.loginLinkButton = finder.castView(view, R.id.login_link_button, "field 'loginLinkButton'", MyTextView.class);
		this.loginLinkButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			static {
				fixHelper.fixfunc(new int[]{13890, 1});
			}

			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.help_link_button, "field 'helpLinkButton' and method 'onClick'");
		target.helpLinkButton = finder.castView(view, R.id.help_link_button, "field 'helpLinkButton'", MyTextView.class);
		this.helpLinkButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			static {
				fixHelper.fixfunc(new int[]{13816, 1});
			}

			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.userInput = finder.findRequiredViewAsType(source, R.id.user_input, "field 'userInput'", RelativeLayout.class);
		target.buttonLayout2 = finder.findRequiredViewAsType(source, R.id.button_layout_2, "field 'buttonLayout2'", RelativeLayout.class);
		// The contract checkbox is an ImageView; onClick swaps its image on each toggle.
		view = finder.findRequiredView(source, R.id.user_contract_btn, "field 'userContractBtn' and method 'onClick'");
		target.userContractBtn = finder.castView(view, R.id.user_contract_btn, "field 'userContractBtn'", ImageView.class);
		this.userContractBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			static {
				fixHelper.fixfunc(new int[]{13863, 1});
			}

			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.userContractTv = finder.findRequiredViewAsType(source, R.id.user_contract_tv, "field 'userContractTv'", TextView.class);
		// The contract link is cast as a plain TextView, unlike the MyTextView buttons.
		view = finder.findRequiredView(source, R.id.user_contract_link, "field 'userContractLink' and method 'onClick'");
		target.userContractLink = finder.castView(view, R.id.user_contract_link, "field 'userContractLink'", TextView.class);
		this.userContractLinkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			static {
				fixHelper.fixfunc(new int[]{13739, 1});
			}

			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.buttonLayout3 = finder.findRequiredViewAsType(source, R.id.button_layout_3, "field 'buttonLayout3'", RelativeLayout.class);
	}

	/**
	 * The stored View fields are what this class keeps of the clickable views.
	 */
	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind fails here, because the last step of the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.logoImage = null;
		target.logo = null;
		target.registerLinkButton = null;
		target.noRegisterButton = null;
		target.buttonLayout = null;
		target.intro = null;
		target.loginLinkButton = null;
		target.helpLinkButton = null;
		target.userInput = null;
		target.buttonLayout2 = null;
		target.userContractBtn = null;
		target.userContractTv = null;
		target.userContractLink = null;
		target.buttonLayout3 = null;
		// Each anonymous listener captures target, so detaching them stops these views from
		// keeping the activity reachable.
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
		// Cleared last, which marks this binding as unbound for the check above.
		this.target = null;
	}

}
