/*
 * Keeps an information label in step with an IOption. The label's starting text is stored as a
 * template, and each refresh substitutes the selected item's name for "xxx" and shows or hides the
 * label. Selection and enable events from the option start a refresh on the label's display
 * thread. Disposing the label removes all listeners.
 */
package com.velrator.cg.components.dtc.ip2.ui;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * 選択されているIOptionに従ってラベルの表示、非表示を切り替えるクラスです
 * 
 */
public class TriggerInfoLabelBindingToItem{

	protected Label label;

	protected IOption option;

	protected String labelText;

	/**
	 * コンストラクタです
	 * @param label メッセージを表示するラベル
	 * @param option メッセージ表示非表示を切り替えるIOption
	 */
	public TriggerInfoLabelBindingToItem(Label label, IOption option) {
		if (label != null && option != null) {
			this.label = label;
			this.option = option;
			// The template is captured once, so each refresh replaces "xxx" in the original text
			// and not in text that was already substituted.
			this.labelText = label.getText();
			
			// The first refresh runs before listeners are added, so the label is already correct
			// when the first event arrives.
			refreshLabel();
			installListeners();
		}
	}

	/**
	 * References are nulled after listeners are removed, so a second call, such as one from the
	 * dispose listener after a manual disconnect, does nothing.
	 */
	public void disconnect() {
		if (label != null && option != null) {
			unstallListeners();
			label = null;
			option = null;
		}
	}

		//ラベルを選択された値に応じて表示、非表示します
		protected void refreshLabel() {
			// Shown only while the option is enabled and its softwareTrigger item is not active.
			// Example: template "Set xxx" with a selection named TRG1 shows "Set TRG1".
			if(option.getEnabled() && !option.isActive("softwareTrigger")){
				String triggerSignal = option.getSelection().getName();
				label.setText(labelText.replace("xxx", triggerSignal));
				label.setVisible(true);
			}
			else{
				label.setVisible(false);
			}
		}


	//eventフックを張る
	private void installListeners() {
		option.addSelectionListener(this.optionSelectionListener);
		option.addEnableListener(this.optionEnableListener);

		label.addDisposeListener(this.disposeListener);
	}

	//eventフックを解除する
	private void unstallListeners() {
		option.removeSelectionListener(this.optionSelectionListener);
		option.removeEnableListener(this.optionEnableListener);

		label.removeDisposeListener(this.disposeListener);
	}

	//値が変わったらラベルの表示、非表示を切り替えます
	private void synRefreshVisible(){
		// syncExec runs the refresh on the label's UI thread whatever thread raised the event, and
		// the caller waits until it finishes.
		label.getDisplay().syncExec(new Runnable(){
			public void run(){
				refreshLabel();
			}
		});
	}

	/**
	 * The listener fields are created once per instance, so the objects passed to add are the same
	 * ones later passed to remove.
	 */
	private DisposeListener disposeListener = new DisposeListener() {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}

	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshVisible();
		}

	};

	private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {

		@Override
		public void enableChanged(OptionEnableEvent event) {
			synRefreshVisible();
		}

	};
}
