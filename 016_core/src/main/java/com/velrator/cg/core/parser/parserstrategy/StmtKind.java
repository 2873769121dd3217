/*
 * Defines a fixed set of statement-kind constants as shared singleton objects, each carrying its
 * name as a string. Other code tells kinds apart by comparing against these constants by
 * reference, so the shared instances are the identities that matter.
 */
package com.velrator.cg.core.parser.parserstrategy;

public class StmtKind
{
	public static final StmtKind Unknown			= new StmtKind("Unknown");
	public static final StmtKind IfK				= new StmtKind("IfK");
	public static final StmtKind GlobalK			= new StmtKind("GlobalK");
	public static final StmtKind LocalK				= new StmtKind("LocalK");
	public static final StmtKind InvokeK			= new StmtKind("InvokeK");
	public static final StmtKind ModuleK			= new StmtKind("ModuleK");
	public static final StmtKind IncludeK			= new StmtKind("IncludeK");
	public static final StmtKind ForeachK			= new StmtKind("ForeachK");
	public static final StmtKind LiteralK			= new StmtKind("LiteralK");
	public static final StmtKind TagReplacementK	= new StmtKind("TagReplacementK");
	public static final StmtKind RegorK				= new StmtKind("RegorK");
	public static final StmtKind CommonK			= new StmtKind("CommonK");
	public static final StmtKind UsercodeK			= new StmtKind("UsercodeK");
	public static final StmtKind SubcodeK			= new StmtKind("SubcodeK");
	public static final StmtKind StyleK				= new StmtKind("StyleK");
	public static final StmtKind RegsetNameK		= new StmtKind("RegsetNameK");
	public static final StmtKind RegNameK			= new StmtKind("RegNameK");
	public static final StmtKind RegValueK			= new StmtKind("RegValueK");
	public static final StmtKind RegDefineK			= new StmtKind("RegDefineK");
	public static final StmtKind RegBitsetK			= new StmtKind("RegBitsetK");
	public static final StmtKind IntPregBitsetK		= new StmtKind("IntPregBitsetK");
	public static final StmtKind ModuleFunctionK	= new StmtKind("ModuleFunctionK");

	/**
	 * Set at construction and never changed, since there is no setter.
	 */
	private String kindName;
	
	/**
	 * Public, so further kinds can be created, but such instances never match the constants under
	 * reference comparison.
	 */
	public StmtKind(String kindName)
	{
		this.kindName = kindName;
	}
	
	public String getKindName()
	{
		return kindName;
	}
	
	/**
	 * Compares the two name strings with ==, that is by reference rather than content. A null
	 * argument throws NullPointerException.
	 */
	public boolean isEquals(StmtKind other)
	{
		if (kindName == other.kindName)
			return true;
		
		return false;
	}
}
