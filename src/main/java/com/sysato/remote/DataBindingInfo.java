/*
 * Declares an empty public class with no fields or methods.
 */
package com.sysato.remote;

public class DataBindingInfo {
}
