package com.velrator.cg.interop.message;

import com.velrator.cg.interop.ComCollection;
import com.velrator.cg.interop.DispatchObject;

import java.util.ArrayList;

/**
 * A console line with clickable parts (symbol texts), such as file or directory paths.
 */
public class ComCoreMessageSymbolProcess extends ComCoreMessage
{
	public ComCoreMessageSymbolProcess(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	public String getMessage()
	{
		// The symbol index ranges refer to positions in this text.
		return getString("Message");
	}
	
	/**
	 * The clickable parts in order; empty when there are none or the read fails.
	 */
	public ArrayList<ComSymbolText> getAllComSymbolTexts()
	{
		// getDispatch gives null when SymbolTexts is empty; the result is then empty.
		return ComCollection.wrapAll(getDispatch("SymbolTexts"), ComSymbolText::new);
	}
}
