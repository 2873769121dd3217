/*
 * Turns a native address into a typed message wrapper. createMessage wraps the address in a
 * DispatchObject, reads its MessagePieceBaseType string through getMessageType, and picks one of
 * five wrapper classes by case-insensitive name. A null type, or any other name such as Status
 * from ComCoreMessageType, leaves the result null, so callers must handle a null message.
 */
package com.velrator.cg.interop.message;

import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

public class ComCoreMessageCreator
{
	public static ComCoreMessage createMessage(long address)
	{
		ComCoreMessage msg = null;
		DispatchObject obj = new DispatchObject(address);
		String type = getMessageType(obj);
		if(type != null)
		{
			if(type.equalsIgnoreCase("Process"))
			{
				msg = new ComCoreMessageProcess(obj);
				
			}
			else if(type.equalsIgnoreCase("SymbolProcess"))
			{
				
				msg = new ComCoreMessageSymbolProcess(obj);				
			}
			else if(type.equalsIgnoreCase("Notice"))
			{				
				msg = new ComCoreMessageNotice(obj);
			}
			else if(type.equalsIgnoreCase("Progress"))
			{			
				msg = new ComCoreMessageProgress(obj);
			}
			else if(type.equalsIgnoreCase("Question"))
			{
				
				msg = new ComCoreMessageQuestion(obj);
			}
		}
		return msg;
	}
	
	/**
	 * Returns null when invoking MessagePieceBaseType throws one of the four caught exceptions,
	 * after printing the stack trace.
	 */
	private static String getMessageType(DispatchObject dis)
	{
		String result = null;
		try {
			WrapVariant var = dis.invoke("MessagePieceBaseType");
			result = var.getString();
			var.dispose();
		} catch (IllegalArgumentException e) {
			
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			
			e.printStackTrace();
		} catch (SecurityException e) {
			
			e.printStackTrace();
		}
		return result;
	}
}
