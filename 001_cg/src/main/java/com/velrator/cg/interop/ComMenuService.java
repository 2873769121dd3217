/*
 * Fetches the code generator's menu and toolbar items for a project over COM and turns each
 * returned collection into a list of ComMenuItem. Every query passes the project's IDispatch as
 * its only argument to a method on one shared dispatch object. The helper methods then pick items
 * by position from those lists. Caught exceptions are printed and give null.
 */
package com.velrator.cg.interop;

import com.velrator.cg.interop.menuitem.ComMenuItem;
import com.velrator.cg.interop.menuitem.ComMenuItemCollectioin;

import java.util.LinkedList;
import java.util.List;

public class ComMenuService {
	static DispatchObject dispatchobj = new DispatchObject(
			"CodeGenerator.MenuService.V2_24_00_00");

	/*
	 * This function is used for getting all the ComMenuItem on the
	 * toolbar, including Generate Code and all modules.
	 */
	public static List<ComMenuItem> getMacroToolBarItems(ComProject project) {
		ComMenuItemCollectioin result = null;
		try {
			// project must not be null; a null project throws NullPointerException, which none of
			// the catches here handle.
			WrapVariant projectArg = new WrapVariant(project.getDispatchObject()
					.getIDispatch());
			WrapVariant ret = dispatchobj.invoke("GetMacroToolBarItems",
					new WrapVariant[] { projectArg });
			if (ret != null) {
				result = new ComMenuItemCollectioin(new DispatchObject(
						ret.getDispatch()));
				ret.dispose();
				// 需要将projectArg dispose掉
				return result.getAllComMenuItems();
			}
			projectArg.dispose();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		return null;
	}

	/*
	 * 获取 '生成代码' 工具按钮.
	 */
	public static ComMenuItem getGenerateCodeToolBarItem(ComProject project) {
		List<ComMenuItem> array = ComMenuService.getMacroToolBarItems(project);
		if (array != null && array.size() > 0) {
			// Index 0 is the Generate Code button, so at least one item is needed.
			return (ComMenuItem) array.get(0);
		}
		return null;
	}

	/*
	 * 获取 '生成报告' 工具按钮.
	 */
	public static ComMenuItem getGenerateReportToolBarItem(ComProject project) {
		List<ComMenuItem> array = ComMenuService.getMainMenuItems(project);
		// Takes the report button from the main menu list rather than the toolbar list, at index
		// 1, so that list needs at least two entries.
		if (array != null && array.size() > 1) {
			return (ComMenuItem) array.get(1);
		}
		return null;
	}

	/*
	 * 获取所有模块的工具按钮.
	 */
	public static List<ComMenuItem> getAllModuleToolBarItem(ComProject project) {
		List<ComMenuItem> array = ComMenuService.getMacroToolBarItems(project);
		if (array != null && array.size() > 0) {
			// 除第一个以外，其余都是各个模块
			List<ComMenuItem> resarray = new LinkedList<ComMenuItem>();
			// subList is only a view of the fetched list, so it is copied into a new LinkedList.
			// With 4 toolbar items this returns 3 modules; with exactly 1 item it returns an empty
			// list, and with none it returns null.
			resarray
					.addAll(array.subList(1, array.size()));
			return resarray;
		}
		return null;
	}

	public static List<ComMenuItem> getMainMenuItems(ComProject project) {
		ComMenuItemCollectioin result = null;
		try {
			WrapVariant projectArg = new WrapVariant(project.getDispatchObject()
					.getIDispatch());
			WrapVariant ret = dispatchobj.invoke("GetMainMenuItems",
					new WrapVariant[] { projectArg });
			if (ret != null) {
				result = new ComMenuItemCollectioin(new DispatchObject(
						ret.getDispatch()));
				ret.dispose();

				return result.getAllComMenuItems();
			}
			projectArg.dispose();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static List<ComMenuItem> getCodePanelContextMenu(ComProject project) {
		ComMenuItemCollectioin result = null;
		try {
			WrapVariant projectArg = new WrapVariant(project.getDispatchObject()
					.getIDispatch());
			WrapVariant ret = dispatchobj.invoke("GetCodePanelContextMenu",
					new WrapVariant[] { projectArg });
			if (ret != null) {
				result = new ComMenuItemCollectioin(new DispatchObject(
						ret.getDispatch()));
				ret.dispose();

				List<ComMenuItem> array = result.getAllComMenuItems();
				// Unlike the other queries, an empty context menu collection gives null instead of
				// an empty list.
				if (array != null && array.size() > 0) {
					return array;

				}

			}
			projectArg.dispose();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		return null;
	}

}
