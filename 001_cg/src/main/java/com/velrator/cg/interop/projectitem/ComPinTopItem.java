/*
 * Reads and writes the pin-view colors of a project item through its dispatch object, converting
 * between packed integers and SWT RGB values. Every color getter and setter passes a property name
 * to getPinsColor or setPinsColor. The getter invokes that name, and the setter invokes "Set" plus
 * that name with one integer argument. A failing dispatch call is printed and swallowed rather
 * than thrown, so the getter returns a fallback color and the setter simply returns.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

import org.eclipse.swt.graphics.RGB;

public class ComPinTopItem extends ComProjectItem
{
	public ComPinTopItem(DispatchObject dispatchobj)
	{	
		super(dispatchobj);
	}
	
	/**
	 * Supplies the interface identifier string that the ComProjectItem hook asks for.
	 */
	@Override
	protected String getDispatchObjectIID()
	{
		return "{B68DECB8-873B-498F-A6C5-4F3DA89A9F1A}";
	}	
	
	/**
	 * The colorname is invoked as a property name, so it must match a member the dispatch object
	 * exposes. If the call throws one of the four caught exceptions, result stays -1, whose bits
	 * are all set, and ToRGB turns it into white (255, 255, 255).
	 */
	public RGB getPinsColor(String colorname)
	{	
		int result = -1;
		try {
			WrapVariant var = this.getDispatchObject().invoke(colorname);
			result = var.getInt();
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
		return ToRGB(result);
	}
	
	/**
	 * Invokes the setter form of the name, so "UsedPinsColor" becomes "SetUsedPinsColor", passing
	 * the color packed by FromRGB. The returned variant may be null and is disposed only when
	 * present.
	 */
	public void setPinsColor(RGB color,String colorname)
	{
		try {
			int colorint = FromRGB(color);
			WrapVariant arg = new WrapVariant(colorint);
			WrapVariant var = this.getDispatchObject().invoke("Set" + colorname,new WrapVariant[]{arg});
			if(var != null)
			{
				var.dispose();
			}
		} catch (IllegalArgumentException e) {
			
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			
			e.printStackTrace();
		} catch (SecurityException e) {
			
			e.printStackTrace();
		}
	}
	
	/**
	 * Each pair below binds one property name to the shared getter and setter. Adding a color
	 * means adding a name the dispatch object supports, in both its plain and Set form.
	 */
	public RGB getUnusedPinsColor()
	{
		return getPinsColor("UnusedPinsColor");
	}
	
	public void setUnusedPinsColor(RGB color)
	{
		setPinsColor(color,"UnusedPinsColor");
	}
	
	public RGB getUsedPinsColor()
	{
		return getPinsColor("UsedPinsColor");
	}
	
	public void setUsedPinsColor(RGB color)
	{
		setPinsColor(color,"UsedPinsColor");
	}
	
	public RGB getWarningPinsColor()
	{
		return getPinsColor("WarningPinsColor");
	}
	
	public void setWarningPinsColor(RGB color)
	{
		setPinsColor(color,"WarningPinsColor");
	}
	
	public RGB getConflictPinsColor()
	{
		return getPinsColor("ConflictPinsColor");
	}
	
	public void setConflictPinsColor(RGB color)
	{
		setPinsColor(color,"ConflictPinsColor");
	}
	
	public RGB getDeviceColor()
	{
		return getPinsColor("DeviceColor");
	}
	
	public void setDeviceColor(RGB color)
	{
		setPinsColor(color,"DeviceColor");
	}
	
	public RGB getMacroHighlight()
	{
		return getPinsColor("MacroHighlight");
	}
	
	public void setMacroHighlight(RGB color)
	{
		setPinsColor(color,"MacroHighlight");
	}
	
	public RGB getSelectedPinColor()
	{
		return getPinsColor("SelectedPinColor");
	}
	
	public void setSelectedPinColor(RGB color)
	{
		setPinsColor(color,"SelectedPinColor");
	}
	
	public RGB getDeviceGroupColor()
	{
		return getPinsColor("DeviceGroupColor");
	}
	
	public void setDeviceGroupColor(RGB color)
	{
		setPinsColor(color,"DeviceGroupColor");
	}
	
	public RGB getDevicePartColor()
	{
		return getPinsColor("DevicePartColor");
	}
	
	public void setDevicePartColor(RGB color)
	{
		setPinsColor(color,"DevicePartColor");
	}
	
	/**
	 * Unpacks red from the low byte, green from the middle byte and blue from bits 16-23, ignoring
	 * the top byte. For example, 0x00332211 gives (0x11, 0x22, 0x33), that is (17, 34, 51).
	 */
	private RGB ToRGB(int rgb)
	{
		int red =  (rgb & 0x0000ff);
		int green = (rgb & 0x00ff00)>>8;
		int blue = (rgb & 0xff0000)>>16;
		return new RGB(red,green,blue);
	}
	
	/**
	 * Packs red into bits 16-23 with alpha 0xFF on top, so (255, 0, 0) gives 0xFFFF0000: the ARGB
	 * form the server takes. The server hands colors back as a Windows COLORREF, red in the low
	 * byte, which ToRGB reads.
	 */
	private int FromRGB(RGB rgb)
	{
		int red = rgb.red;
		int green = rgb.green;
		int blue = rgb.blue;
		// With bit 31 set by the alpha byte the int is always negative; for example, RGB(17, 34,
		// 51) packs to 0xFF112233.
		return (red<<16)| (green<<8) | blue | 0xff000000;
	}
	
	/**
	 * Reads the Error property as a string, and returns null when the dispatch call throws one of
	 * the caught exceptions.
	 */
	public String getError()
	{
		String result = null;
		try {
			WrapVariant var = this.getDispatchObject().invoke("Error");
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
