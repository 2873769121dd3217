package com.velrator.cg.resource;

/**
 * Listener for double-click events on a node.
 */
public interface INodeDoubleClickListener {
	/*
	 * called when a node is double-clicked
	 */
	public void doubleClick(INode item);
}
