/*
 * Package-type enum that splits names into two classes, 0 and 1; getPackageType maps a package
 * name string onto them.
 */
package com.velrator.cg.pins.model.info;

public enum PackageType {
	DEFAULT	(0),
	QFN		(0),
	QFP		(0),
	LQFP	(0),
	LFQFP	(0),
	HWQFN	(0),
	SOP		(0),
	LGA		(1),
	BGA		(1);
	
	private int value;
	private PackageType(int value){
		this.value = value;
	}
	
	public int value(){return value;}
	
	/**
	 * Matches exact enum names only: "BGA" or "LGA" give 1, while "bga", "QFP" or null give 0.
	 */
	public static int getPackageType(String type){
		int typeValue = DEFAULT.value;
		if(BGA.toString().equals(type) ||
				LGA.toString().equals(type)){
			typeValue = BGA.value;
		}
		
		return typeValue;
	}
}
