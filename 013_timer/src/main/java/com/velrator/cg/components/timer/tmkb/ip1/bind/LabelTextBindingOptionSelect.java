/*
 * Keeps an SWT label's text in step with an option's current selection: the text shown is the
 * mapKeyMap value for the selected entry's id. The text is set once in the constructor and again
 * on every selection event. Both listeners are removed and both references dropped when the label
 * is disposed or disconnect is called.
 */
package com.velrator.cg.components.timer.tmkb.ip1.bind;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelTextBindingOptionSelect {
	
	private Label label;
	private IOption option;
	private Map<String,String> mapKeyMap = new HashMap<String,String>();

	private DisposeListener disposeListener = event -> disconnect();
	private IOptionSelectionListener optionSelectionListener = event -> synRefreshText();
	
	public LabelTextBindingOptionSelect (IOption option,Label label,Map<String,String> mapKeyMap) {
		this.option = option;
		// Copies the caller's entries, so later changes to the passed map do not alter the label
		// text.
		this.mapKeyMap.putAll(mapKeyMap);
		this.label = label;
		refreshText();
		installListeners();
	}
	private void refreshText() {
	
		label.setText(mapKeyMap.get( option.getSelection().getId() ));
	}
	public void disconnect() {
		// The null check makes a second disconnect, such as one from dispose after a manual call,
		// do nothing.
		if( label != null && option != null ) {
			unstallListeners();
	
			label = null;
			option = null;
		}
	}
	
	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshText() {
		// syncExec runs the refresh on the label's display thread and waits for it to finish.
		label.getDisplay().syncExec(this::refreshText);
	}
}
