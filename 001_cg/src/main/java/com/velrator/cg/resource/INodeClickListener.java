package com.velrator.cg.resource;

/**
 * Listener for click events on a node.
 */
public interface INodeClickListener {
	
	/*
	 * called when a node is clicked
	 */

	public void Click(INode item);
}
