/*
 * Base class for paged fragments. It holds a page index that subclasses read (1 unless set) and
 * provides empty visibility and release hooks for subclasses to override.
 */
package com.pelteno.dtmos.fragment;

public abstract class AbstractPageFragment extends BaseFragment {
	private FragmentMarker listener;
	
	protected int pageIndex = 1;
	
	public void setPageIndex(int pageIndex){
		this.pageIndex = pageIndex;
	}
	
	public void onVisible(){
		
	}
	
	public void onInvisible(){
		
	}
	
	public final void setListener(FragmentMarker fragmentMarker){
		this.listener = fragmentMarker;
	}
	
	public void release(){
		
	}
}
