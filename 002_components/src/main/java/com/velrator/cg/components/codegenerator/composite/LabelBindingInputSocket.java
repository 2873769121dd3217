/*
 * Binds a label to an input socket by pairing an enable binding with a
 * LabelTextBindingToInputSocketValue, and disconnect releases both.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;

import org.eclipse.swt.widgets.Label;

public class LabelBindingInputSocket {
	private LabelEnableBindingToInputSocketEnable enableBinding;
	private LabelTextBindingToInputSocketValue  textBinding;
	
	public LabelBindingInputSocket(Label text, IInputSocket inputSocket){
		// With a null argument neither binding is created, so disconnect finds both null and does
		// nothing.
		if(text==null|| inputSocket==null){
			return;
		}
		enableBinding=new LabelEnableBindingToInputSocketEnable(text,inputSocket);
		textBinding=new LabelTextBindingToInputSocketValue(text,inputSocket);
	}
	
	public void disconnect(){
		if(enableBinding!=null){
			enableBinding.disconnect();
		}
		if(textBinding!=null){
			textBinding.disconnect();
		}
	}
}
