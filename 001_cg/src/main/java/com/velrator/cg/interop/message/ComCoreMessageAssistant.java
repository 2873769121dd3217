package com.velrator.cg.interop.message;

import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

/**
 * Action attached to a console message (IMessageAssistant), run by a double click on it.
 */
public class ComCoreMessageAssistant
{
	private DispatchObject dispatchobj;
	
	public ComCoreMessageAssistant(DispatchObject dispatchobj)
	{
		this.dispatchobj = dispatchobj;
	}
	
	public void DoDefaultAction()
	{
		try {
			WrapVariant var = dispatchobj.invoke("DoDefaultAction");
			if (var != null) {
				var.dispose();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}
}
