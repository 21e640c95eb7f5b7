/*
 * Holds the app's custom permission names as string constants, so code can refer to them without
 * retyping the literals.
 */
package com.sysato.remote;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.sysato.remote.permission.C2D_MESSAGE";
    public static final String MESSAGE="com.sysato.remote.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE="com.sysato.remote.permission.MIPUSH_RECEIVE";
  }
}
