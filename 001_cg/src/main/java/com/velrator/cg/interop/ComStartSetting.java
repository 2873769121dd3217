package com.velrator.cg.interop;

/**
 * Settings passed to the server's Initialize and Start calls, such as the Culture.
 */
public class ComStartSetting
{
	private DispatchObject dispatchobj;
	
	public ComStartSetting()
	{
		// If the server is not registered, the handle stays empty, and AddSetting only prints the
		// failure.
		dispatchobj = new DispatchObject("CodeGenerator.Startup.StartSetting.V2_24_00_00");
	}
	
	public DispatchObject getDispatchObject()
	{
		return dispatchobj;
	}
	
	public void AddSetting(String name, String value)
	{
		dispatchobj.call("AddSetting", new WrapVariant(name), new WrapVariant(value));
	}
}
