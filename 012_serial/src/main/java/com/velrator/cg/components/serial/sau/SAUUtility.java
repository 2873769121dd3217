package com.velrator.cg.components.serial.sau;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.serial.sau.ip1.MessagesIP1;
import com.velrator.cg.components.serial.sau.ip1.calculator.MarginValue;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.pior.IPIORServiceEntry;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.toolchain.IToolchain;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.service.toolchain.IToolchainServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;

/**
 * This class implements common utility functions for SAU.
 */
public class SAUUtility {
	/**
	 * Number of decimal places kept in the quotient by divide.
	 */
	private static final int DIVIDE_SCALE = 12;
	/**
	 * Get Device ID.
	 *
	 * @param allocatable {@link Allocatable}
	 * @return Device ID
	 */
	public static String getDeviceId(Allocatable allocatable) {

		IPlatform plat =PlatformUtility.getPlatform(allocatable.getProject());
		return plat.getId();
	}

	/**
	 * Get Group Name.
	 *
	 * @param allocatable {@link Allocatable}
	 * @return Group Name
	 */
	public static String getGroup(Allocatable allocatable) {
		IPlatform plat =PlatformUtility.getPlatform(allocatable.getProject());
		return plat.getGroup();
	}

	/**
	 * Get Pin count.
	 *
	 * @param allocatable {@link Allocatable}
	 * @return Pin count
	 */
	public static Integer getPincount(Allocatable allocatable) {
		IPlatform plat =PlatformUtility.getPlatform(allocatable.getProject());
		return plat.getPinCount();
	}


	/**
	 * Check blank string.
	 *
	 * @param str string to check
	 * @return true if null/blank String else false
	 */
	public static boolean isBlankStr(String str) {
		// Only null or empty counts as blank; a string of spaces does not.
		if (str != null && str.length() != 0) {
			return false;
		}
		return true;
	}



	/**
	 * Real value to String according to Rounding Control and max/min digits of fraction.
	 * -1 as min digits means skip.
	 *
	 * @param doubleValue       to change
	 * @param rc                {@link RoundingMode}
	 * @param maxfractionDigits of fraction
	 * @param minfractionDigits of fraction
	 * @return String with pattern into Value
	 */
	public static String doubleToString(double doubleValue, RoundingMode rc, int maxfractionDigits, int minfractionDigits) {
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(rc);
		format.setMaximumFractionDigits(maxfractionDigits);
		// Passing -1 keeps the formatter's default minimum of fraction digits.
		if (minfractionDigits != -1) {
			format.setMinimumFractionDigits(minfractionDigits);
		}
		// Grouping is off so large values print without commas, for example 1234567 rather than
		// 1,234,567.
		format.setGroupingUsed(false);
		return format.format(doubleValue);

	}

	/**
	 * Get Baud rate by divided clock, K.
	 *
	 * @param dividedclock double
	 * @param kvlaue int
	 * @return baud rate
	 */
	public static Double getBaudRateFromClk(double dividedclock, int kvlaue) {
		// Baud rate is clock / (K + 1) / 2, for example 8000000 with K 3 gives 1000000.
		return ((dividedclock / (kvlaue + 1)) / 2);
	}

	/**
	 * get spanding distance for unit. Unit 1
	 *
	 * @param text {@link Composite}
	 * @return integer of digit
	 */
	public static int getLengthUnit(final Composite text) {
		GC gc = new GC(text);
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Width of one character estimated from the tab label, whose length is taken as 60
		// characters in Japanese and 61 otherwise.
		double zoomFactor = (double) gc.textExtent(MessagesIP1.sau_channelTabItem).x / (isJa ? 60 : 61);
		// The GC holds a native resource and must be disposed after measuring.
		gc.dispose();
		// Eight characters wide, rounded up to whole pixels.
		return (int) Math.ceil(zoomFactor * 8);

	}

	/**
	 * get the zoom factor of the current font: the width of the tab label divided by 60
	 * (Japanese) or 61 (other languages), rounded up.
	 *
	 * @param text {@link Composite}
	 * @return integer zoom factor
	 */
	public static int getZoomFactor(final Composite text) {
		GC gc = new GC(text);

		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		double zoomFactor = (double) gc.textExtent(MessagesIP1.sau_channelTabItem).x / (isJa ? 60 : 61);
		gc.dispose();
		return (int) Math.ceil(zoomFactor);

	}

	/**
	 * transfer int to double
	 *
	 * @param transferred int value
	 * @return double
	 */
	public static double castIntToDouble(final int transferred) {
		return (double) transferred;

	}

	/**
	 * Get PIOR Value
	 *
	 * @param piorKey {@link String}
	 * @param project {@link ICGProject}
	 * @return String value
	 */
	public static String getPIOR(final String piorKey, final ICGProject project) {
		ServiceReader<IPIORService, String> getPior = new ServiceReader<IPIORService, String>(IPIORService.class) {

			@Override
			protected String operation(IPIORService service) {
				IPIORServiceEntry serviceEntry = service.getServiceEntry(project);
				return serviceEntry.getPIORValue(piorKey);

			}
		};

		return getPior.run();
	}
	
	/**
	 * Get PIOR Function list Value
	 *
	 * @param project ICGProject
	 * @return List of PIOR functions
	 */
	public static List<String> getPIORFuncs(final ICGProject project){
		ServiceReader<IPIORService, List<String>> piorFuncs = new ServiceReader<IPIORService, List<String>>(IPIORService.class) {

			@Override
			protected List<String> operation(IPIORService service) {
				IPIORServiceEntry entry = service.getServiceEntry(project);
				return entry.getPIORFunctions();
			}
		};
		return piorFuncs.run();
		
	}
	
	/**
	 * get pin allocate by pin function
	 * 
	 * @param project ICGProject
	 * @param pinFunc PIOR Function
	 * @return pin allocate
	 */
	public static String getPIORFunctionAllocate(final ICGProject project,final String pinFunc) {
		ServiceReader<IPIORService, String> piorFuncs = new ServiceReader<IPIORService, String>(IPIORService.class) {

			@Override
			protected String operation(IPIORService service) {
				IPIORServiceEntry entry = service.getServiceEntry(project);
				return entry.getPIORFunctionAllocate(pinFunc);
			}
		};
		return piorFuncs.run();
	}
 
	/**
	 * Returns the last four characters of the active toolchain id; an id shorter than four
	 * characters throws.
	 */
	public static String getToolChainName(final ICGProject project) {
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {

			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};
		IToolchain toolchain= getToolchain.run();
		  String name = toolchain.getId().substring(toolchain.getId().length()-4);
		 return name;
	}
	
	/**
	 * Accepts hex with a 0x prefix or an unsigned decimal; null, negatives and other text throw
	 * NumberFormatException.
	 */
	public static final double parseDoubleInput(final String strInput) throws NumberFormatException {

		double doubleInput = 0.0;
		if (strInput == null)
			throw new NumberFormatException();
		String input = strInput.trim();
		if (input.matches("^0[xX][0-9a-fA-F]+$"))
			doubleInput = Long.parseLong(input.substring(2), 16);
		else if (input.matches("^\\d+(.\\d+)?$"))
			doubleInput = Double.parseDouble(input);
		else
			throw new NumberFormatException();
		return doubleInput;
	}

	// Comma-separated ids of the "channelN" options that offer an item named childName
	public static String getPotentialChannels(final Allocatable sauAlloc, final String childName) {
		IAllocatableOptionSource optionSource = sauAlloc
				.getAdapter(IAllocatableOptionSource.class);
		Collection<IOption> options = optionSource.getOptions();
		List<Option> channelOpts = options.stream()
				.filter(opt -> opt.getId().startsWith("channel") && opt.getId().length() == 8).map(opt -> (Option) opt)
				.toList();
		List<String> result = new ArrayList<String>();
		for (Option channelOpt : channelOpts) {
			Optional<IItem> item = channelOpt.getItems().stream().filter(it -> it.getName().equals(childName))
					.findAny();
			if (item.isPresent()) {
				result.add(channelOpt.getId());
			}
		}
		// An empty string is returned when no channel offers the item.
		return result.stream().collect(Collectors.joining(","));
	}

	/**
	 * parse the input double with the given rounding mode and scale
	 * 
	 * @param dbVal double value
	 * @param mode  RoundingMode
	 * @param scale int
	 * @return double value after parsed
	 */
	private static double getParsedDouble(final double dbVal, final RoundingMode mode, final int scale) {
		// valueOf goes through the decimal string of the double, so 0.1 stays 0.1 rather than its
		// binary expansion.
		BigDecimal bd = BigDecimal.valueOf(dbVal);
		bd = bd.setScale(scale, mode);
		return bd.doubleValue();
	}
	
	/**
	 * get the valid double value which should not more than max value
	 * @param maxvalue
	 * @return the valid double value
	 */
	public static final double maxValueParse(final double maxvalue) {
		// Truncates toward zero at three decimals, for example 1.2349 gives 1.234.
		return getParsedDouble(maxvalue, RoundingMode.DOWN, 3);
	}
	/**
	 * get the valid double value which should not be less than min value
	 * @param minvalue
	 * @return the valid double value
	 */
	public static final double minValueParse(final double minvalue) {
		// Rounds away from zero at three decimals, for example 1.2341 gives 1.235.
		return getParsedDouble(minvalue, RoundingMode.UP, 3);
	}
	
	// True if d lies in a margin and is closer to that margin's max than to its min
	public static boolean isNearToMax(double d,List<MarginValue> margins) {
		// Only the margin test uses the adjusted value; the distance comparison uses d itself.
		double temp= getValidDouble(d);
		for(MarginValue margin:margins) {
			if(margin.checkInMargin(temp)) {
				// A value exactly midway between min and max is not counted as near the max.
				if((margin.getMaxvalue()-d)<(d-margin.getMinvalue())) {return true;}
			}
		}
		return false;
	}
	
	private static double getValidDouble(final double d) {
		   // Rounds to the nearest whole number and subtracts 0.001, for example 2.4 gives 1.999
		   // and 2.6 gives 2.999.
		   return (Math.round((d + 0.0005)) - 0.001);
	}
	
	public static final boolean isDoubleEq(double d1,double d2) {
		if(getTwoDoubleCompare(d1,d2)  == 0)
		return true;
		return false;
	}
	
	public static final boolean isDoubleGe(double d1,double d2) {
		if(getTwoDoubleCompare(d1,d2) >= 0)
		return true;
		return false;
	}
	
	public static final boolean isDoubleGt(double d1,double d2) {
		if(getTwoDoubleCompare(d1,d2) >0)
		return true;
		return false;
	}
	
	/**
	 * Comparison is by decimal value, so 2.0 and 2.00 compare equal.
	 */
	private static final int getTwoDoubleCompare(final double d1, final double d2) {
		BigDecimal bv1 =BigDecimal.valueOf(d1);
		return  bv1.compareTo(BigDecimal.valueOf(d2));
	}
	
	
	public static double divide(double a, double b) {

		BigDecimal x = BigDecimal.valueOf(a);
		BigDecimal y = BigDecimal.valueOf(b);

		// A zero divisor returns 0 instead of throwing.
		if (Double.doubleToLongBits(y.doubleValue()) == Double.doubleToLongBits(0)) {
			return 0;
		}

		// Quotient is rounded half up to 12 decimal places, for example 1 / 3 gives
		// 0.333333333333.
		return x.divide(y, DIVIDE_SCALE, RoundingMode.HALF_UP).doubleValue();
	}
	/**
	 * Logarithm of n in the given base, for example n 8 with base 2 gives 3; base 1 divides by
	 * zero.
	 */
	public static double log(double n,double basement) {
		
		return Math.log(n)/ Math.log(basement);
	
	}
}
