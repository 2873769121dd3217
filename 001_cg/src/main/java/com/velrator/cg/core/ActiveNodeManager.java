/*
 * Holds global, static registries of node click and double-click listeners and fans each event out
 * to them. Each add method uses contains, so a listener already registered by equals is not added
 * twice. Notification calls listeners in registration order on the caller's thread.
 */
package com.velrator.cg.core;

import com.velrator.cg.resource.INode;
import com.velrator.cg.resource.INodeClickListener;
import com.velrator.cg.resource.INodeDoubleClickListener;

import java.util.ArrayList;

public class ActiveNodeManager
{
	/**
	 * The constructor.
	 */
	ActiveNodeManager() {
	}
	
	static ArrayList<INodeClickListener> clicklisteners = new ArrayList<INodeClickListener>();
	static public void addNodeClickListener(INodeClickListener listener)
	{
		if(!clicklisteners.contains(listener))
		{
			clicklisteners.add(listener);
		}
	}
	static public void removeNodeClickListener(INodeClickListener listener)
	{
		clicklisteners.remove(listener);
	}
	static public void notifyNodeClick(INode node)
	{
		// The index-based loop reads the live list size on each pass, so it reflects changes made
		// by a listener during dispatch.
		for(int i = 0; i < clicklisteners.size(); i++)
		{
			clicklisteners.get(i).Click(node);
		}
	}
	/*
	 * Double click listeners
	 */
	static ArrayList<INodeDoubleClickListener> doubleclicklisteners = new ArrayList<INodeDoubleClickListener>();
	static public void addNodeDoubleClickListener(INodeDoubleClickListener listener)
	{
		if(!doubleclicklisteners.contains(listener))
		{
			doubleclicklisteners.add(listener);
		}
	}
	static public void removeNodeDoubleClickListener(INodeDoubleClickListener listener)
	{
		doubleclicklisteners.remove(listener);
	}
	static public void notifyNodeDoubleClick(INode node)
	{
		for(int i = 0; i < doubleclicklisteners.size(); i++)
		{
			doubleclicklisteners.get(i).doubleClick(node);
		}
	}
}
