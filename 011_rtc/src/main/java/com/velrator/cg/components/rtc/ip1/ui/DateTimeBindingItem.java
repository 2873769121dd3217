/*
 * Bundles three bindings for one DateTime widget and its dynamic item: the enabled state follows
 * the item's option, the value follows the item input, and ERROR issues show as a decoration.
 */
package com.velrator.cg.components.rtc.ip1.ui;

import com.velrator.cg.components.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.widgets.DateTime;

public class DateTimeBindingItem
{	
	private DateTimeEnableBindingToOptionEnable enableBinding;
	private DateTimeTextBindingItemText textBinding;
	private DateTimeBindingToItemIssue decorationBinding;
	
	public DateTimeBindingItem(DateTime datetime, IDynamicItem item)
	{
		this.enableBinding = new DateTimeEnableBindingToOptionEnable(datetime, item.getOption());
		this.textBinding = new DateTimeTextBindingItemText(datetime, item);
		this.decorationBinding = new DateTimeBindingToItemIssue(datetime,item);
	}
	
	/**
	 * Detaches all three bindings; each one also detaches itself when the widget is disposed.
	 */
	public void disconnect()
	{
		this.enableBinding.disconnect();
		this.textBinding.disconnect();
		this.decorationBinding.disconnect();
	}
}
