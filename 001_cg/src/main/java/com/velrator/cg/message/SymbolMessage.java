/*
 * Pairs message text with its clickable spans. addISymbolText skips a span it already holds,
 * judged by equals, which for the two shown implementations means the same object.
 * getSymbolMessage hands out the live list, not a copy.
 */
package com.velrator.cg.message;

import java.util.ArrayList;

public class SymbolMessage {
	String msg = "";

	public SymbolMessage(String msg) {
		this.msg = msg;
	}

	public String getMessage() {
		return msg;
	}

	ArrayList<ISymbolText> syms = new ArrayList<ISymbolText>();

	public void addISymbolText(ISymbolText text) {
		if (!syms.contains(text)) {
			syms.add(text);
		}
	}

	public ArrayList<ISymbolText> getSymbolMessage() {
		return this.syms;
	}
}
