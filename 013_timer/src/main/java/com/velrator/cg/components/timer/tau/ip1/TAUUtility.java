/*
 * Static helpers for the channel settings. They turn a channel option key into its channel number,
 * a unit option into a per-second scale and a count of fraction digits, and a power of two into a
 * padded "fCLK" divisor comment.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.setting.IOption;

public class TAUUtility
{

	private TAUUtility()
	{
	}

	/**
	 * Since equals is called on the constant, a null id skips every branch and throws the
	 * RuntimeException instead of a NullPointerException.
	 */
	public static int getFunctionChannel( String operationId )
	{

		if ( IP1Constants.OPTION_OPERATION0.equals( operationId ) )
		{
			return 0;
		}
		else if ( IP1Constants.OPTION_OPERATION1.equals( operationId ) )
		{
			return 1;
		}
		else if ( IP1Constants.OPTION_OPERATION2.equals( operationId ) )
		{
			return 2;
		}
		else if ( IP1Constants.OPTION_OPERATION3.equals( operationId ) )
		{
			return 3;
		}
		else if ( IP1Constants.OPTION_OPERATION4.equals( operationId ) )
		{
			return 4;
		}
		else if ( IP1Constants.OPTION_OPERATION5.equals( operationId ) )
		{
			return 5;
		}
		else if ( IP1Constants.OPTION_OPERATION6.equals( operationId ) )
		{
			return 6;
		}
		else if ( IP1Constants.OPTION_OPERATION7.equals( operationId ) )
		{
			return 7;
		}
		else
		{
			throw new RuntimeException( "Operation id is not in 0 ~ 7" );
		}

	}

	/**
	 * When no unit is active, the result falls back to 1000, the same as ms. Even the ns value is
	 * below Integer.MAX_VALUE.
	 */
	public static int getScale( IOption unitOption )
	{
		int unit = 1000;
		if ( unitOption.isActive( IP1Constants.OPTION_ITEM_MS ) )
		{
			unit = 1000;
		}
		else if ( unitOption.isActive( IP1Constants.OPTION_ITEM_US ) )
		{
			unit = 1000000;
		}
		else if ( unitOption.isActive( IP1Constants.OPTION_ITEM_NS ) )
		{
			unit = 1000000000;
		}
		return unit;
	}

	/**
	 * ns, or no active unit, gives 0 digits.
	 */
	public static int getFractionDigits( IOption unitOption )
	{
		int fractionDigits = 0;
		if ( unitOption.isActive( IP1Constants.OPTION_ITEM_MS ) )
		{
			fractionDigits = 6;
		}
		else if ( unitOption.isActive( IP1Constants.OPTION_ITEM_US ) )
		{
			fractionDigits = 3;
		}
		return fractionDigits;
	}

	public static String getDivisorTag( int m )
	{
		if ( m >= 0 )
		{
			String divisorvalue = String.valueOf( (int) Math.pow( 2, m ) );
			String blank = "";
			// Padding equals 7 minus the digit count, so the comments line up when the divisor's
			// digits are at most 7.
			for ( int i = 0; i < 7 - divisorvalue.length(); i++ )
			{
				blank += " ";
			}

			String divisor = "";
			if ( m == 1 )
			{
				divisor = "/2";
			}
			else if ( m == 0 )
			{
				divisor = "";
			}
			else
			{
				divisor = "/2^" + String.valueOf( m );
			}

			return blank + "/* fCLK" + divisor + " */";
		}
		else
		{
			return "";
		}
	}

}
