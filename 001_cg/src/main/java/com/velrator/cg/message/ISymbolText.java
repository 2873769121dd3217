/*
 * Describes a clickable span inside message text: its position, its attached data and its click
 * action.
 */
package com.velrator.cg.message;

public interface ISymbolText {
	public int getStartIndex();

	public int getLength();

	public Object getAttach();

	public void SymbolClick();
}
