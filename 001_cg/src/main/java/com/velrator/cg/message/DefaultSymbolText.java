/*
 * Marks a clickable span of message text and opens a file when clicked. The span starts at
 * startindex and runs for length characters within msg. On click, an attached String is opened as
 * the file path; otherwise the spanned text itself is opened. For example, msg "see C:/a.txt" with
 * start 4 and length 8 opens "C:/a.txt".
 */
package com.velrator.cg.message;

import com.velrator.cg.core.GUIManager;

public class DefaultSymbolText implements ISymbolText {
	String msg = "";
	int startindex;
	int length;
	Object attach;

	public DefaultSymbolText(String msg, int startindex, int length) {
		this.msg = msg;
		this.startindex = startindex;
		this.length = length;
	}

	public DefaultSymbolText(String msg, int startindex, int length,
							 Object attach) {
		this.msg = msg;
		this.startindex = startindex;
		this.length = length;
		this.attach = attach;
	}

	@Override
	public int getStartIndex() {
		return startindex;
	}

	@Override
	public int getLength() {
		return length;
	}

	/**
	 * Throws StringIndexOutOfBoundsException if the start is negative or the span runs past the
	 * end of msg.
	 */
	private String getText() {
		return msg.substring(startindex, startindex + length);
	}

	@Override
	public void SymbolClick() {
		if (attach != null && attach instanceof String) {
			GUIManager.openFileByEditor((String) attach);
		} else {
			String path = this.getText();
			if (path != null)
				GUIManager.openFileByEditor(path);
		}
	}

	@Override
	public Object getAttach() {
		return this.attach;
	}
}
