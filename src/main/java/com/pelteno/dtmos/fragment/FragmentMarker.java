/*
 * Empty marker interface that declares no methods and no constants.
 */
package com.pelteno.dtmos.fragment;

public interface FragmentMarker {

}
