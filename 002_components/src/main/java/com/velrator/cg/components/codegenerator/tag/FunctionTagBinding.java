/*
 * Tag binding with the extra settings the function calculators read: a slash-separated mapping
 * key, create and interrupt flags, and a create type.
 */
package com.velrator.cg.components.codegenerator.tag;

public class FunctionTagBinding extends TagBinding implements IFunctionTagBinding {

	private String mappingKey;
	private boolean createFunction;
	private boolean interruptFunction;
	/**
	 * Starts as "Create" until setCreateType replaces it; both flags start false.
	 */
	private String createType = "Create";

	public boolean getCreate() {
		return this.createFunction;
	}

	public void setCreate(boolean create) {
		this.createFunction = create;
	}

	public String getCreateType() {
		return this.createType;
	}

	public void setCreateType(String createType) {
		this.createType = createType;
	}

	public String getMappingKey() {
		return this.mappingKey;
	}

	public void setMappingKey(String mappingKey) {
		this.mappingKey = mappingKey;
	}

	public boolean getInterruptFunction() {
		return this.interruptFunction;
	}

	public void setInterruptFunction(boolean interruptFunction) {
		this.interruptFunction = interruptFunction;
	}

}
