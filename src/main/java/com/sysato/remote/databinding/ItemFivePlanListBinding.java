/*
 * Declares the binding for the item_five_plan_list layout: three TextViews, two plain views
 * (viewHead and viewVertical) and two bindable strings, a start time and ml. The setters are
 * abstract and left to a subclass to store and apply. The getters return the stored value, which
 * may be null. The static inflate and bind methods create or attach an instance for that layout,
 * using the default component when none is passed.
 */
package com.sysato.remote.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.remote.R;

public abstract class ItemFivePlanListBinding extends ViewDataBinding {

	@NonNull
	public final TextView doseValueTxt;

	@NonNull
	public final TextView numTxt;

	@NonNull
	public final TextView startTimeTxt;

	@NonNull
	public final View viewHead;

	@NonNull
	public final View viewVertical;

	/**
	 * These fields keep whatever the subclass setter last stored; nothing here checks or formats
	 * them.
	 */
	@Bindable
	protected String mStartTime;
	@Bindable
	protected String mMl;
	/**
	 * The views come in already located by the subclass. _localFieldCount is the number of
	 * observed fields.
	 */
	protected ItemFivePlanListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView doseValueTxt
		, TextView numTxt
		, TextView startTimeTxt
		, View viewHead
		, View viewVertical
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.doseValueTxt = doseValueTxt;
		this.numTxt = numTxt;
		this.startTimeTxt = startTimeTxt;
		this.viewHead = viewHead;
		this.viewVertical = viewVertical;
	}
	public abstract void setStartTime(@Nullable String StartTime);
	@Nullable
	public String getStartTime() {
		return mStartTime;
	}
	public abstract void setMl(@Nullable String ml);
	@Nullable
	public String getMl() {
		return mMl;
	}
	@NonNull
	public static ItemFivePlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemFivePlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The cast depends on item_five_plan_list being bound to this class.
		return (ItemFivePlanListBinding)inflateInternal(inflater, R.layout.item_five_plan_list, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ItemFivePlanListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemFivePlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// The view is inflated with no parent and is not attached, so the caller has to add it to
		// a parent.
		return (ItemFivePlanListBinding)inflateInternal(inflater, R.layout.item_five_plan_list, null, false, bindingComponent);
	}
	public static ItemFivePlanListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ItemFivePlanListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Binds a view that already exists rather than inflating a new one.
		return (ItemFivePlanListBinding)bind(bindingComponent, view, R.layout.item_five_plan_list);
	}
}
