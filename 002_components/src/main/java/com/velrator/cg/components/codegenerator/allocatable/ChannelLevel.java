package com.velrator.cg.components.codegenerator.allocatable;

/**
 * Each level carries a placeholder string of the form "[#nX]".
 */
public enum ChannelLevel
{
	LEVEL0("[#n0]"),
	LEVEL1("[#n1]"),
	LEVEL2("[#n2]"),
	LEVEL3("[#n3]"),
	LEVEL4("[#n4]"),
	LEVEL5("[#n5]");
	
	private String mock;
	ChannelLevel(String mock)
	{
		this.mock = mock;
	}
	
	public String getMock()
	{
		return mock;
	}
	
	/**
	 * Returns the placeholder without its last character, dropping the closing bracket: "[#n0]"
	 * gives "[#n0".
	 */
	public CharSequence subSequence()
    {
    	return mock.subSequence( 0, mock.length() - 1 );
    }
	
	
}
