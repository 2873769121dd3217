/*
 * Adapts a ComSymbolText to ISymbolText, caching its start, length and attachment at construction.
 * Length is end minus start, so start 3 and end 10 give 7. A click on a directory-path symbol is
 * passed back to the wrapped object. Any other type opens the attachment in the editor, and that
 * attachment is re-read at click time.
 */
package com.velrator.cg.message;

import com.velrator.cg.core.GUIManager;
import com.velrator.cg.interop.message.ComSymbolText;

public class WrapComSymbolText implements ISymbolText {
	int startindex;
	int length;
	Object attach;
	ComSymbolText sym;

	public WrapComSymbolText(ComSymbolText sym) {
		this.sym = sym;
		startindex = sym.getStartIndex();
		length = sym.getEndIndex() - startindex;
		attach = sym.getSymbolAttach();
	}

	@Override
	public int getStartIndex() {
		return startindex;
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public void SymbolClick() {
		String type = sym.getSymbolTextType();
		if (type.equalsIgnoreCase(ComSymbolText.SymbolType_DirectoryPath)) {
			sym.SymbolClick();
		} else {
			String filepath = sym.getSymbolAttach();
			GUIManager.openFileByEditor(filepath);
		}
	}

	@Override
	public Object getAttach() {
		return this.attach;
	}

}
