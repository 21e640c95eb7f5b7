/*
 * Gives typed, final access to the SurfaceView of the qr_camera layout, plus static factories that
 * inflate the layout or wrap a view already inflated from it. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload hands
 * R.layout.qr_camera to the ViewDataBinding base, which builds the concrete subclass.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.remote.R;

/**
 * Holds the views of qr_camera.
 */
public abstract class QrCameraBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView surfaceView;

  /**
   * _localFieldCount counts observable fields; the implementation passes 0 with the SurfaceView
   * already found.
   */
  protected QrCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
  }

  @NonNull
  public static QrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot true also adds the new view to root, as with
    // LayoutInflater.
    return ViewDataBinding.<QrCameraBinding>inflateInternal(inflater, R.layout.qr_camera, root, attachToRoot, component);
  }

  @NonNull
  public static QrCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root has no container layout params yet.
    return ViewDataBinding.<QrCameraBinding>inflateInternal(inflater, R.layout.qr_camera, null, false, component);
  }

  public static QrCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from qr_camera.
    return (QrCameraBinding)bind(component, view, R.layout.qr_camera);
  }
}
