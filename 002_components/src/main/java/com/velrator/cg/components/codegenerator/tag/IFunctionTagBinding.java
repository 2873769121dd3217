/*
 * Tag binding with function settings; the function calculators fall back to getValue(false) when
 * the function is not in use.
 */
package com.velrator.cg.components.codegenerator.tag;

public interface IFunctionTagBinding extends ITagBinding {

	public boolean getCreate();

	public boolean getInterruptFunction();

	public String getCreateType();

	public String getMappingKey();
	
	public String getValue(boolean useCreateValue);
	
}
