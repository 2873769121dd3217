package com.velrator.cg.interop;

import org.eclipse.swt.internal.ole.win32.IDispatch;
import org.eclipse.swt.ole.win32.Variant;

/**
 * Argument or result of a DispatchObject call; wraps an SWT OLE Variant.
 */
public class WrapVariant
{
	private Variant variant;

	public WrapVariant(String value)
	{
		variant = new Variant(value);
	}

	public WrapVariant(int value)
	{
		variant = new Variant(value);
	}

	/**
	 * A 64-bit value, used for handler (callback) addresses.
	 */
	public WrapVariant(long value)
	{
		variant = new Variant(value);
	}

	/**
	 * Passes a COM object; the variant holds its own reference, given back by dispose.
	 */
	public WrapVariant(IDispatch dispatch)
	{
		// The added reference is the one that dispose gives back through the variant, so the
		// caller's own reference is untouched.
		dispatch.AddRef();
		variant = new Variant(dispatch);
	}

	WrapVariant(Variant variant)
	{
		// Takes over the variant as it is, and dispose frees it; used for call results.
		this.variant = variant;
	}

	Variant getVariant()
	{
		return variant;
	}

	public void dispose()
	{
		variant.dispose();
	}

	public boolean getBoolean()
	{
		return variant.getBoolean();
	}

	/**
	 * The IDispatch of a VT_DISPATCH result; it belongs to this variant, so wrap it in a
	 * DispatchObject before disposing.
	 */
	public IDispatch getDispatch()
	{
		return variant.getDispatch();
	}

	public int getInt()
	{
		return variant.getInt();
	}

	public String getString()
	{
		return variant.getString();
	}

	/**
	 * The COM VARTYPE, for example 0 for VT_EMPTY and 9 for VT_DISPATCH.
	 */
	public int getType()
	{
		return variant.getType();
	}
}
