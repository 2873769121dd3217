/*
 * Holds six channel strings, one slot per ChannelLevel, each starting as an empty string.
 * setChannel writes the slot chosen by the level and turns null into an empty string, so
 * getChannel never hands back null. toString joins all six slots in level order with underscores.
 */
package com.velrator.cg.components.codegenerator.allocatable;

public class Channel
{
	private String channel0 = "";
	private String channel1 = "";
	private String channel2 = "";
	private String channel3 = "";
	private String channel4 = "";
	private String channel5 = "";
	
	public void setChannel(ChannelLevel level, String channel)
	{
		// A null channel is stored as an empty string, which keeps every slot non-null.
		if( channel == null )
		{
			channel = "";
		}
		
		switch( level )
		{
		case LEVEL0 :
			channel0 = channel;
			break;

		case LEVEL1 :
			channel1 = channel;
			break;
		case LEVEL2 :
			channel2 = channel;
			break;
		case LEVEL3 :
			channel3 = channel;
			break;
		case LEVEL4 :
			channel4 = channel;
			break;
		case LEVEL5 :
			channel5 = channel;
			break;
		}
	}
	
	public String getChannel(ChannelLevel level)
	{
		switch( level )
		{
		case LEVEL0 :
			return channel0;
		case LEVEL1 :
			return channel1;
		case LEVEL2 :
			return channel2;
		case LEVEL3 :
			return channel3;
		case LEVEL4 :
			return channel4;
		case LEVEL5 :
			return channel5;
		}
		// Java needs a return after this switch statement even though each of the six levels
		// already returns above.
		return "";
	}
	
	public String toString()
	{
		// The result always has five underscores, even for empty slots: with only LEVEL1 set to
		// "A", the result is "_A____".
		return channel0 + "_" + channel1 + "_" + channel2 + "_" + channel3 + "_" + channel4 + "_" + channel5;
	}
}
