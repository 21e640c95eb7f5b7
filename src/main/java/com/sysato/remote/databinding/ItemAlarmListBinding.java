/*
 * Declares the binding for the item_alarm_list layout: five TextViews and four bindable strings
 * (content, date, title and time). A subclass implements the abstract setters that push these
 * values into the views, and the getters just return the last stored value. The static inflate and
 * bind methods build an instance for that layout through ViewDataBinding, using the default
 * component when none is given.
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

public abstract class ItemAlarmListBinding extends ViewDataBinding {

	@NonNull
	public final TextView tvAlarm;

	@NonNull
	public final TextView tvAlarmContent;

	@NonNull
	public final TextView tvAlarmDate;

	@NonNull
	public final TextView tvAlarmTime;

	@NonNull
	public final TextView tvAlarmTitle;

	/**
	 * These fields hold whatever the subclass setter last stored, including null; the getters read
	 * them without any null handling.
	 */
	@Bindable
	protected String mContent;
	@Bindable
	protected String mDate;
	@Bindable
	protected String mTitle;
	@Bindable
	protected String mTime;
	/**
	 * The views arrive already found by the subclass. _localFieldCount is the number of observable
	 * fields the binding tracks.
	 */
	protected ItemAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView tvAlarm
		, TextView tvAlarmContent
		, TextView tvAlarmDate
		, TextView tvAlarmTime
		, TextView tvAlarmTitle
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvAlarm = tvAlarm;
		this.tvAlarmContent = tvAlarmContent;
		this.tvAlarmDate = tvAlarmDate;
		this.tvAlarmTime = tvAlarmTime;
		this.tvAlarmTitle = tvAlarmTitle;
	}
	public abstract void setContent(@Nullable String Content);
	@Nullable
	public String getContent() {
		return mContent;
	}
	public abstract void setDate(@Nullable String Date);
	@Nullable
	public String getDate() {
		return mDate;
	}
	public abstract void setTitle(@Nullable String Title);
	@Nullable
	public String getTitle() {
		return mTitle;
	}
	public abstract void setTime(@Nullable String Time);
	@Nullable
	public String getTime() {
		return mTime;
	}
	@NonNull
	public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The overloads without a component fill it in from DataBindingUtil's default.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The cast relies on item_alarm_list being bound to this class; a different binding for
		// that layout would fail here.
		return (ItemAlarmListBinding)inflateInternal(inflater, R.layout.item_alarm_list, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// With no parent and attachToRoot false, the caller has to add the returned root view to a
		// parent itself.
		return (ItemAlarmListBinding)inflateInternal(inflater, R.layout.item_alarm_list, null, false, bindingComponent);
	}
	public static ItemAlarmListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ItemAlarmListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Binds a view that is already inflated instead of inflating a new one.
		return (ItemAlarmListBinding)bind(bindingComponent, view, R.layout.item_alarm_list);
	}
}
