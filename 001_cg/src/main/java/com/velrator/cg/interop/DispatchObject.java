package com.velrator.cg.interop;

import java.lang.reflect.Field;
import java.util.function.Function;

import org.eclipse.swt.SWTException;
import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.ole.win32.GUID;
import org.eclipse.swt.internal.ole.win32.IDispatch;
import org.eclipse.swt.internal.ole.win32.IUnknown;
import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.Variant;

/**
 * Late-bound handle on one COM object of the code generator server. Members are called by name
 * through SWT's OleAutomation; when the object could not be created (server not registered or not
 * running) the handle stays empty and every invoke throws IllegalArgumentException.
 */
public class DispatchObject
{
	/**
	 * Private field of OleAutomation that holds its IDispatch; SWT has no getter for it.
	 */
	private static final String AUTOMATION_DISPATCH_FIELD = "objIDispatch";

	private OleAutomation automation;

	/**
	 * Address of the object's IUnknown, the COM identity used by equals and hashCode.
	 */
	private long identity;

	/**
	 * Why the object could not be reached, kept for the exception invoke throws.
	 */
	private Throwable failure;

	/**
	 * Creates the object from a ProgID or a "{CLSID}" string.
	 */
	public DispatchObject(String progIdOrClsid)
	{
		try {
			automation = new OleAutomation(progIdOrClsid);
			// Identity is read once, right after creation; equals and hashCode rely on it never
			// changing.
			identity = queryIdentity();
		} catch (SWTException e) {
			automation = null;
			// Kept as the cause of the exception that every later invoke throws, since automation
			// stays null.
			failure = e;
		}
	}

	/**
	 * Wraps an IDispatch pointer handed over by the server, for example a callback argument.
	 */
	public DispatchObject(long ptr)
	{
		this(new IDispatch(ptr));
	}

	public DispatchObject(IDispatch dispatch)
	{
		// getAutomation adds its own reference, so the variant itself is not disposed.
		automation = new Variant(dispatch).getAutomation();
		identity = queryIdentity();
	}

	/**
	 * Asks the object behind pUnknown (an ActiveX control) for the interface iid, which must be
	 * IDispatch or derive from it.
	 */
	public DispatchObject(GUID iid, long pUnknown)
	{
		IUnknown unknown = new IUnknown(pUnknown);
		long[] ppv = new long[1];
		// A successful QueryInterface adds a reference, which must be released once the automation
		// object holds its own.
		int result = unknown.QueryInterface(iid, ppv);
		if (result == COM.S_OK && ppv[0] != 0) {
			IDispatch dispatch = new IDispatch(ppv[0]);
			automation = new Variant(dispatch).getAutomation();
			// getAutomation has already added its own reference, so releasing here keeps the count
			// balanced.
			dispatch.Release();
			identity = queryIdentity();
		} else {
			// automation stays null, so this handle counts as disposed, and its identity stays 0.
			failure = new SWTException("QueryInterface failed, result = " + result);
		}
	}

	private long queryIdentity()
	{
		IDispatch dispatch;
		try {
			dispatch = getIDispatch();
		} catch (IllegalAccessException | NoSuchFieldException e) {
			// A reflection failure gives identity 0, which makes this handle equal only to itself.
			return 0;
		}
		if (dispatch == null) {
			return 0;
		}
		long[] ppv = new long[1];
		// Identity uses the IUnknown pointer, because COM guarantees that pointer is the same for
		// every interface of one object. If the query fails, the IDispatch address is used
		// instead.
		if (dispatch.QueryInterface(COM.IIDIUnknown, ppv) != COM.S_OK || ppv[0] == 0) {
			return dispatch.getAddress();
		}
		IUnknown unknown = new IUnknown(ppv[0]);
		long address = unknown.getAddress();
		// Only the address is kept, so the reference added by QueryInterface is released at once.
		unknown.Release();
		return address;
	}

	/**
	 * The IDispatch held by the automation object, or null when there is none.
	 */
	public IDispatch getIDispatch() throws IllegalAccessException, NoSuchFieldException
	{
		if (automation == null) {
			return null;
		}
		// Reads a private SWT field by reflection. If SWT renames the field, this throws
		// NoSuchFieldException.
		Field field = OleAutomation.class.getDeclaredField(AUTOMATION_DISPATCH_FIELD);
		field.setAccessible(true);
		return (IDispatch) field.get(automation);
	}

	public WrapVariant invoke(String name) throws IllegalAccessException, NoSuchFieldException
	{
		return invoke(name, new WrapVariant[0]);
	}

	public WrapVariant invoke(String name, WrapVariant arg) throws IllegalAccessException, NoSuchFieldException
	{
		return invoke(name, new WrapVariant[] { arg });
	}

	/**
	 * Calls the member by name. A method is tried first; when that fails, a call without
	 * arguments reads the property of that name and a call with one argument writes it. Gives
	 * null after a property write; a call that fails throws IllegalArgumentException.
	 */
	public WrapVariant invoke(String name, WrapVariant[] args) throws IllegalAccessException, NoSuchFieldException
	{
		if (getIDispatch() == null) {
			throw new IllegalArgumentException("COM object is not available for call " + name, failure);
		}
		int[] ids = automation.getIDsOfNames(new String[] { name });
		// SWT gives null when the object does not know the name.
		if (ids == null) {
			throw new IllegalArgumentException("COM object has no member " + name);
		}
		Variant[] variants = new Variant[args.length];
		for (int i = 0; i < args.length; i++) {
			variants[i] = args[i].getVariant();
		}
		Variant result = (variants.length == 0) ? automation.invoke(ids[0]) : automation.invoke(ids[0], variants);
		// A call with two or more arguments gets no property fallback, so a null result there
		// always throws.
		if (result == null) {
			if (variants.length == 0) {
				result = automation.getProperty(ids[0]);
			} else if (variants.length == 1 && automation.setProperty(ids[0], variants[0])) {
				// A property write has no result.
				return null;
			}
		}
		if (result == null) {
			throw new IllegalArgumentException("COM call failed: " + name);
		}
		return new WrapVariant(result);
	}

	/**
	 * Reads a string member; null if the call fails. Failures here and in the readers below are
	 * printed, not thrown.
	 */
	public String getString(String name, WrapVariant... args)
	{
		return read(name, args, WrapVariant::getString, null);
	}

	/**
	 * Reads a boolean member; false if the call fails.
	 */
	public boolean getBoolean(String name)
	{
		return read(name, new WrapVariant[0], WrapVariant::getBoolean, false);
	}

	/**
	 * Reads an int member; 0 if the call fails.
	 */
	public int getInt(String name)
	{
		return read(name, new WrapVariant[0], WrapVariant::getInt, 0);
	}

	/**
	 * Reads an object member; null when the result is empty or the call fails.
	 */
	public DispatchObject getDispatch(String name, WrapVariant... args)
	{
		// The object is wrapped before read disposes the variant. Any other type, including empty,
		// gives null.
		return read(name, args, var -> (var.getType() == 9) ? new DispatchObject(var.getDispatch()) : null, null);
	}

	/**
	 * Calls the member and converts its result before disposing it; fallback if the call fails.
	 */
	private <T> T read(String name, WrapVariant[] args, Function<WrapVariant, T> value, T fallback)
	{
		T result = fallback;
		try {
			WrapVariant var = invoke(name, args);
			result = value.apply(var);
			var.dispose();
		} catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Calls a method; the result, if any, is dropped.
	 */
	public void call(String name, WrapVariant... args)
	{
		try {
			WrapVariant var = invoke(name, args);
			// A property write gives null, so there is nothing to dispose.
			if (var != null) {
				var.dispose();
			}
		} catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * True once the object has been disposed (or was never reached).
	 */
	public boolean disposed()
	{
		try {
			return getIDispatch() == null;
		} catch (IllegalAccessException | NoSuchFieldException e) {
			e.printStackTrace();
		}
		// A reflection failure counts as disposed.
		return true;
	}

	public void dispose()
	{
		if (automation != null) {
			automation.dispose();
			// identity is kept, so a disposed handle still equals live handles on the same object.
			automation = null;
		}
	}

	/**
	 * Whether a COM class is registered under the ProgID or CLSID.
	 */
	public static boolean existClassID(String progIdOrClsid)
	{
		GUID guid = new GUID();
		// The COM functions expect a NUL-terminated wide string.
		char[] buffer = (progIdOrClsid + "\0").toCharArray();
		// The string is tried as a ProgID first; if that fails, it is tried as a "{CLSID}" string.
		if (COM.CLSIDFromProgID(buffer, guid) == COM.S_OK) {
			return true;
		}
		return COM.CLSIDFromString(buffer, guid) == COM.S_OK;
	}

	/**
	 * Two handles are equal when they reach the same COM object.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DispatchObject)) {
			return false;
		}
		DispatchObject other = (DispatchObject) obj;
		// Identity 0 means none was found. Such handles equal only themselves, even when two of
		// them share 0.
		return identity != 0 && identity == other.identity;
	}

	@Override
	public int hashCode()
	{
		// Equal handles share identity, so they hash alike; all handles without identity hash to
		// the same value.
		return Long.hashCode(identity);
	}
}
