/*
 * Binds a label to an option by pairing LabelTextBindingToOptionName with an enable binding, and
 * disconnect releases both.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

/**
 * This class is used to bind a label to an option of CG.
 */
public class LabelBindingOption {
	private LabelTextBindingToOptionName  textBinding;
	private LabelEnableBindingToOptionEnable enableBinding;
	
	public LabelBindingOption(Label label,IOption option){
		if(label==null||option==null){
			return;
		}
		textBinding=new LabelTextBindingToOptionName(label, option);
		enableBinding=new LabelEnableBindingToOptionEnable(label, option);
	}
	public void disconnect(){
		// Both bindings are created together, so a non-null textBinding means enableBinding is set
		// as well.
		if(textBinding!=null){
			textBinding.disconnect();
			enableBinding.disconnect();
		}
	}
}
