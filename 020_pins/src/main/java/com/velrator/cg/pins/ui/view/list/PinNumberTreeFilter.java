/*
 * Filters a tree to the PinNumberModel elements whose pin name appears in a given list, and passes
 * every element when the list is null or empty.
 */
package com.velrator.cg.pins.ui.view.list;

import com.velrator.cg.pins.ui.pinmodel.PinNumberModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class PinNumberTreeFilter extends ViewerFilter{

	private List<String> pinNumberIds;
	
	public void setFilteredList(List<String> ids) {
		if(ids == null) {
			pinNumberIds = null;
			return;
		}
		// A copy is kept, so later changes to the caller's list do not change the filtering.
		pinNumberIds = new ArrayList<>(ids);
	}
	
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if(pinNumberIds==null || pinNumberIds.isEmpty()) {
			return true;
		}
		if(!(element instanceof PinNumberModel)) {
			return false;
		}
		
		PinNumberModel pinModel = (PinNumberModel)element;
		if(pinNumberIds.contains(pinModel.getPinName())) {
			return true;
		}
		
		return false;
	}	

}
