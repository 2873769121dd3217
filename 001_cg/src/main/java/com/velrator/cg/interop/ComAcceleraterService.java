package com.velrator.cg.interop;

/**
 * The server's accelerator service; creating it when the class loads is all initialize does, so
 * the server has it ready before a project is created.
 */
public class ComAcceleraterService
{
	/**
	 * Built once, when the class loads; if the server is missing, the handle stays empty instead
	 * of throwing.
	 */
	static DispatchObject dispatchobj = new DispatchObject("CodeGenerator.AcceleraterService.V2_24_00_00");
	
	private ComAcceleraterService()
	{
		
	}
	
	/**
	 * Empty on purpose: calling it only forces class loading, which creates the service object.
	 */
	public static void initialize()
	{
		
	}
}
