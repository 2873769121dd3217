package com.velrator.cg.resource;

import org.eclipse.ui.IActionBars;

//添加工具条item请实现此接口
public interface IActionBarItemProvider {
	/**
	 * 此方法中添加工具条项目 Add some actions
	 * 
	 * @param actionBars
	 *            IActionBars
	 */
	public void fillActionBar(IActionBars actionBars);

}
