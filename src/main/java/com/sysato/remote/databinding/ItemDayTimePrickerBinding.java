/*
 * Declares the binding for the item_day_time_pricker layout. It exposes a WheelView named options1
 * and a TextView named tvColon, and it has no bindable variables. The static inflate and bind
 * methods create or attach an instance for that layout, falling back to the default component when
 * none is given.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.sysato.remote.R;

public abstract class ItemDayTimePrickerBinding extends ViewDataBinding {

	@NonNull
	public final WheelView options1;

	@NonNull
	public final TextView tvColon;

	/**
	 * Stores the two views that the subclass located. They are final, so they cannot be swapped
	 * after construction.
	 */
	protected ItemDayTimePrickerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, WheelView options1
		, TextView tvColon
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.options1 = options1;
		this.tvColon = tvColon;
	}
	@NonNull
	public static ItemDayTimePrickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemDayTimePrickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The cast assumes that item_day_time_pricker is bound to this class.
		return (ItemDayTimePrickerBinding)inflateInternal(inflater, R.layout.item_day_time_pricker, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ItemDayTimePrickerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemDayTimePrickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// The view is inflated with no parent and is not attached, so the caller has to attach it.
		return (ItemDayTimePrickerBinding)inflateInternal(inflater, R.layout.item_day_time_pricker, null, false, bindingComponent);
	}
	public static ItemDayTimePrickerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ItemDayTimePrickerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Attaches to a view that is already inflated rather than inflating a new one.
		return (ItemDayTimePrickerBinding)bind(bindingComponent, view, R.layout.item_day_time_pricker);
	}
}
