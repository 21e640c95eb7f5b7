/*
 * Exposes the views of x2s_change_plan_fragment as public final fields, together with the binding
 * of an included title layout, and offers inflate and bind factories keyed to that layout id.
 * Callers get an instance only through those factories. The library builds the concrete subclass,
 * which passes every view to the protected constructor in a fixed order. The title binding is
 * registered as contained, so its rebinds run as part of this binding's rebinds.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Abstract, so instances come from the static factories below rather than from direct
 * construction.
 */
public abstract class X2sChangePlanFragmentBinding extends ViewDataBinding {
    /**
     * changeWaterAmountTxt and changeWaterAmountTxt1 are separate TextViews, and the same pairing
     * holds for the cycle, scale and cylinder volume fields below.
     */
    @NonNull
    public final TextView changeWaterAmountTxt;
    @NonNull
    public final TextView changeWaterAmountTxt1;
    @NonNull
    public final TextView changeWaterCycleTxt;
    @NonNull
    public final TextView changeWaterCycleTxt1;
    @NonNull
    public final TextView changeWaterScaleTxt;
    @NonNull
    public final TextView changeWaterScaleTxt1;
    /**
     * Despite its name, this field holds a ProgressBar, so ImageView calls such as
     * setImageResource are not available on it.
     */
    @NonNull
    public final ProgressBar circleImg;
    @NonNull
    public final TextView cylinderVolumeTxt;
    @NonNull
    public final TextView cylinderVolumeTxt1;
    @NonNull
    public final TextView dayUnitTxt;
    @NonNull
    public final LinearLayout desButtomLayout;
    @NonNull
    public final TextView desTxt;
    @NonNull
    public final LinearLayout lineCheck;
    /**
     * A support-library SwipeRefreshLayout, so its refresh listener and refreshing indicator are
     * controlled through this field.
     */
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final TextView runTimeTxt;
    /**
     * time00Txt to time22Txt are twelve separate TextViews whose names step by two from 00 to 22,
     * so updating all of them takes one call per field.
     */
    @NonNull
    public final TextView time00Txt;
    @NonNull
    public final TextView time02Txt;
    @NonNull
    public final TextView time04Txt;
    @NonNull
    public final TextView time06Txt;
    @NonNull
    public final TextView time08Txt;
    @NonNull
    public final TextView time10Txt;
    @NonNull
    public final TextView time12Txt;
    @NonNull
    public final TextView time14Txt;
    @NonNull
    public final TextView time16Txt;
    @NonNull
    public final TextView time18Txt;
    @NonNull
    public final TextView time20Txt;
    @NonNull
    public final TextView time22Txt;
    @NonNull
    public final CommonTitleBinding title;
    @NonNull
    public final TextView tvSensor;
    /**
     * Takes 29 views by position, 24 of them TextViews. A subclass that passes two TextViews in
     * the wrong order still compiles but binds the fields to the wrong views, so the order here
     * and in the subclass must match.
     */
    protected X2sChangePlanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView changeWaterAmountTxt, TextView changeWaterAmountTxt1, TextView changeWaterCycleTxt, TextView changeWaterCycleTxt1, TextView changeWaterScaleTxt, TextView changeWaterScaleTxt1, ProgressBar circleImg, TextView cylinderVolumeTxt, TextView cylinderVolumeTxt1, TextView dayUnitTxt, LinearLayout desButtomLayout, TextView desTxt, LinearLayout lineCheck, SwipeRefreshLayout refresh, TextView runTimeTxt, TextView time00Txt, TextView time02Txt, TextView time04Txt, TextView time06Txt, TextView time08Txt, TextView time10Txt, TextView time12Txt, TextView time14Txt, TextView time16Txt, TextView time18Txt, TextView time20Txt, TextView time22Txt, CommonTitleBinding title, TextView tvSensor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeWaterAmountTxt = changeWaterAmountTxt;
        this.changeWaterAmountTxt1 = changeWaterAmountTxt1;
        this.changeWaterCycleTxt = changeWaterCycleTxt;
        this.changeWaterCycleTxt1 = changeWaterCycleTxt1;
        this.changeWaterScaleTxt = changeWaterScaleTxt;
        this.changeWaterScaleTxt1 = changeWaterScaleTxt1;
        this.circleImg = circleImg;
        this.cylinderVolumeTxt = cylinderVolumeTxt;
        this.cylinderVolumeTxt1 = cylinderVolumeTxt1;
        this.dayUnitTxt = dayUnitTxt;
        this.desButtomLayout = desButtomLayout;
        this.desTxt = desTxt;
        this.lineCheck = lineCheck;
        this.refresh = refresh;
        this.runTimeTxt = runTimeTxt;
        this.time00Txt = time00Txt;
        this.time02Txt = time02Txt;
        this.time04Txt = time04Txt;
        this.time06Txt = time06Txt;
        this.time08Txt = time08Txt;
        this.time10Txt = time10Txt;
        this.time12Txt = time12Txt;
        this.time14Txt = time14Txt;
        this.time16Txt = time16Txt;
        this.time18Txt = time18Txt;
        this.time20Txt = time20Txt;
        this.time22Txt = time22Txt;
        this.title = title;
        // Must come after this.title is assigned, because it registers that field as contained;
        // from then on the title's rebind requests go through this binding.
        setContainedBinding(this.title);
        this.tvSensor = tvSensor;
    }

    @NonNull
    public static X2sChangePlanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static X2sChangePlanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to root; otherwise a non-null root
        // only supplies layout parameters.
        return ViewDataBinding.<X2sChangePlanFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_plan_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static X2sChangePlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static X2sChangePlanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned binding's root view to a
        // container itself.
        return ViewDataBinding.<X2sChangePlanFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_plan_fragment, null, false, component);
    }

    public static X2sChangePlanFragmentBinding bind(@NonNull View view) {
        // Supplies the default component from DataBindingUtil; the deprecated overload below takes
        // a component from the caller instead.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static X2sChangePlanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated x2s_change_plan_fragment layout. The library
        // creates the matching binding from the layout id, and the cast narrows its result.
        return (X2sChangePlanFragmentBinding)bind(component, view, R.layout.x2s_change_plan_fragment);
    }
}
