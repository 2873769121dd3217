package com.velrator.cg.interop;

/**
 * Settings passed to the server's Initialize and Start calls, such as the Culture.
 */
public class ComStartSetting
{
	private DispatchObject dispatchobj;
	
	public ComStartSetting()
	{
		dispatchobj = new DispatchObject("CodeGenerator.Startup.StartSetting.V2_24_00_00");
	}
	
	public DispatchObject getDispatchObject()
	{
		return dispatchobj;
	}
	
	public void AddSetting(String name, String value)
	{
		try {
			WrapVariant var = dispatchobj.invoke("AddSetting", new WrapVariant[] { new WrapVariant(name), new WrapVariant(value) });
			if (var != null) {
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
}
