package com.velrator.cg.components.timer;

import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.toolchain.IToolchain;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.service.toolchain.IToolchainServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URL;
import java.util.Locale;

import org.eclipse.core.runtime.ILog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class TimerUtility {

  /**
   * This is component id of this plugin
   */
  public static final String PLUGIN_ID = "com.velrator.cg.components.timer"; //$NON-NLS-1$

  /**
   * This class contructor does nothing
   */
  private TimerUtility() {
    //Do nothing
  }

  /**
   * This method returns URL for the resource in component
   *
   * @param path is file of resource
   * @return URL of the resource
   */
  public static URL getEntry(String path) {
    // @formatter:off
		Bundle bundle = FrameworkUtil.getBundle(TimerUtility.class);
		// Returns null when the path is not in the bundle; callers must check before opening the
		// URL.
		return bundle.getEntry(path);
		// @formatter:on
  }

  /**
   * This method returns data input stream for the resource in component
   *
   * @param path is file of resource
   * @return data input stream of the resource
   */
  public static InputStream getInputStream(String path) {
    try {
      URL entry = getEntry(path);
      if (entry == null) {
        return null;
      }
      return new BufferedInputStream(entry.openStream());
    } catch (IOException e) {
      TimerUtility.logException(TimerUtility.class, "Fail to load resource", e); //$NON-NLS-1$
      // Callers receive null on a read failure and must check it.
      return null;
    }
  }

  /**
   * This method logs a message
   *
   * @param cls is class that log message
   * @param message is log message
   */
  public static void logMessage(Class<?> cls, String message) {
    // Both log helpers write at error level, even for plain messages.
    ILog log = ILog.of(cls);
    if (log != null) {
      log.error(message);
    }
  }

  /**
   * This method logs an error
   *
   * @param cls is class that log error
   * @param message is log messages
   * @param e is an exceptions that need log
   */
  public static void logException(Class<?> cls, String message, Exception e) {
    ILog log = ILog.of(cls);
    if (log != null) {
      log.error(message, e);
    }
  }

  /**
   * This method returns an image in this plug-in
   *
   * @param path is path of image resource
   * @return image descriptor
   */
  public static ImageDescriptor getPluginImageDescriptor(String path) {
    try {
      URL url = getEntry(path);
      // A missing image returns null quietly, without logging.
      if (null == url) {
        return null;
      }
      return ImageDescriptor.createFromURL(url);
    } catch (Exception e) {
      TimerUtility.logException(TimerUtility.class, "Fail to load image resource", e); //$NON-NLS-1$
      return null;
    }
  }

  /**
   * This method check if the pin function of a channel is allocated
   *
   * @param project CGProject which the channel is placed
   * @param pinFunId is the pin function id
   * @return true if the pin function exists and is allocated, otherwise false
   */
  public static boolean channelHasPins(ICGProject project, String pinFunId) {
    // service reader to get Pin Information
    ServiceReader<IPinInformationService, Boolean> getPinInfoService =
        new ServiceReader<IPinInformationService, Boolean>(IPinInformationService.class) {

          @Override
          protected Boolean operation(IPinInformationService service) {
            // Only an existing function with a non-null allocation counts; an unknown id gives
            // false.
            IPinInformationServiceEntry entry = service.getServiceEntry(project);
            if (entry.containsFun(pinFunId)) {
              IPinFunction pinFunction = entry.getFun(pinFunId);
              if (pinFunction.getAllocate() != null) {
                // Pin function is allocated
                return true;
              }
              return false;
            }
            return false;
          }

        };
    // check if timer have pin allocation
    return getPinInfoService.run();
  }

  /**
   * This method returns pin count of selected project
   *
   * @param project : ICGProject
   * @return Pin count
   */
  public static int getPinCount(ICGProject project) {
    // get current pin count
    return PlatformUtility.getPlatform(project).getPinCount();
  }

  /**
   * This method returns group of selected project
   *
   * @param project : ICGProject
   * @return Group id
   */
  public static String getGroup(ICGProject project) {
    // get group id
    return PlatformUtility.getPlatform(project).getGroup();
  }


  /**
   * Bounds are rounded before comparing: with scale 2, max 1.239 using DOWN becomes "1.23", so
   * input "1.235" is rejected.
   */
  public static boolean calculateDoubleInput(String strInputValue, double maxInputValue,
      RoundingMode roundingModelOfMax, double minInputValue, RoundingMode roundingModelOfMin,
      int scale) {

    String strMinInputValue =
        TimerUtility.doubleToString(minInputValue, roundingModelOfMin, scale);
    String strMaxInputValue =
        TimerUtility.doubleToString(maxInputValue, roundingModelOfMax, scale);

    return TimerUtility.calculateDoubleInput(strInputValue, strMaxInputValue, strMinInputValue);
  }

  /**
   * stripTrailingZeros keeps plain output short: 2.50 becomes "2.5" and 100.00 becomes "100", not
   * "1E+2".
   */
  public static String doubleToString(double inputValue, RoundingMode roundingMode, int scale) {
    BigDecimal bd = BigDecimal.valueOf(inputValue);
    return bd.setScale(scale, roundingMode).stripTrailingZeros().toPlainString();
  }

  /**
   * This method checks if an integer input (decimal or 0x hexadecimal) is within the range
   *
   * @param strInputValue is input string
   * @param maxInputValue is maximum value
   * @param minInputValue is minimum value
   * @return true if the input is within the range, otherwise false
   */
  public static boolean calculateIntInput(String strInputValue, int maxInputValue,
      int minInputValue) {
    // Empty or whitespace-only input is out of range, not an error.
    if (strInputValue == null || strInputValue.isBlank()) {
      return false;
    }

    BigInteger bigInputValue;
    try {
      bigInputValue = TimerUtility.parseBigIntegerInput(strInputValue);
    } catch (Exception e) {
      // Negative numbers, signs and hex without "0x" fail to parse and are reported as out of
      // range.
      logException(TimerUtility.class, "Fail to  convert string to integer", e); //$NON-NLS-1$
      return false;
    }

    // Both bounds are inclusive; BigInteger comparison avoids int overflow on long inputs.
    if (bigInputValue.compareTo(BigInteger.valueOf(minInputValue)) >= 0
        && bigInputValue.compareTo(BigInteger.valueOf(maxInputValue)) <= 0) {
      return true;
    }

    return false;
  }

  protected static boolean calculateDoubleInput(String strInputValue, String maxString,
      String minString) {
    BigDecimal bigInputValue = null;
    BigDecimal bigMaxInputValue = null;
    BigDecimal bigMinInputValue = null;

    // null is rejected before parsing, so it is not logged.
    if (strInputValue == null) {
      return false;
    }

    try {
      bigInputValue = TimerUtility.parseBigDecimalInput(strInputValue);
      bigMinInputValue = TimerUtility.parseBigDecimalInput(minString);
      bigMaxInputValue = TimerUtility.parseBigDecimalInput(maxString);

      if (bigInputValue.compareTo(bigMinInputValue) < 0
          || bigInputValue.compareTo(bigMaxInputValue) > 0) {
        return false;
      }

      return true;
    } catch (Exception e) {
      logException(TimerUtility.class, "Fail to  convert string to decimal", e); //$NON-NLS-1$
      return false;
    }
  }

  /**
   * Accepts "0x" hex or an unsigned decimal; signs, exponents and leading dots are rejected.
   */
  public static BigDecimal parseBigDecimalInput(String strInputValue)
      throws NumberFormatException {
    BigDecimal bigInputValue;

    if (strInputValue == null) {
      throw new NumberFormatException();
    }

    strInputValue = strInputValue.trim();

    // The hex form is integer only; fractions are accepted only in decimal form.
    if (strInputValue.matches("^0[xX][0-9a-fA-F]+$")) { //$NON-NLS-1$

      bigInputValue =
          new BigDecimal(new BigInteger(strInputValue.substring(2), 16));
    } else if (strInputValue.matches("^\\d+(.\\d+)?$")) { //$NON-NLS-1$
      bigInputValue = new BigDecimal(strInputValue);
    } else {
      // Case default
      throw new NumberFormatException();
    }
    return bigInputValue;
  }

  /**
   * The value is clamped into [min, max] after rounding the bounds inward: max 9.999 at precision
   * 2 is 9.99 and min 0.001 is 0.01.
   */
  public static String doubleToString(Double inputValue, Double maxValue, Double minValue,
      int precision) {
    BigDecimal bd = BigDecimal.valueOf(inputValue);
    BigDecimal maxbd = BigDecimal.valueOf(maxValue).setScale(precision, RoundingMode.DOWN);
    BigDecimal minbd = BigDecimal.valueOf(minValue).setScale(precision, RoundingMode.UP);

    // Set RoundingMode
    RoundingMode roundingModel;
    bd = (bd.compareTo(maxbd) > 0) ? maxbd : bd;
    bd = (bd.compareTo(minbd) < 0) ? minbd : bd;

    // Values clamped to a bound keep that bound's inward rounding so the result never leaves the
    // range; others round HALF_UP.
    if (bd.compareTo(maxbd) == 0) {
      roundingModel = RoundingMode.DOWN;
    } else if (bd.compareTo(minbd) == 0) {
      roundingModel = RoundingMode.UP;
    } else {
      roundingModel = RoundingMode.HALF_UP;
    }

    return bd.setScale(precision, roundingModel).stripTrailingZeros().toPlainString();
  }

  /**
   * The GC must be disposed, so it is released as soon as the text width is measured.
   */
  public static int getLengthUnit(Composite parent) {
    // get GC
    GC gc = new GC(parent);
    // specify Japanese
    Locale currentLocale = Locale.getDefault();
    Locale japanese = new Locale("ja"); //$NON-NLS-1$
    boolean isJA = currentLocale.getLanguage().equals(japanese.getLanguage());
    // The width of "A" is divided by 60 for a Japanese locale and 61 otherwise, then rounded up; a
    // width of 7 gives 1.
    double ratio = ((double) gc.textExtent("A").x) / (isJA ? 60 : 61); //$NON-NLS-1$
    gc.dispose();

    // calculate values of actual resolutions
    return (int) Math.ceil(ratio);
  }

  /**
   * Width is 8 units per character plus 6 units: unit 2 with 5 characters gives 92.
   */
  public static int setComboLength(int refUnit, int num) {
    return refUnit * 8 * num + refUnit * 6;
  }

  /**
   * Same as combo width with 2 units of padding: unit 2 with 5 characters gives 84.
   */
  public static int setHorizonLength(int refUnit, int num) {
    return refUnit * 8 * num + refUnit * 2;
  }

  /**
   * Accepts only "0x" hex or unsigned decimal digits after trimming; anything else throws
   * NumberFormatException.
   */
  public static BigInteger parseBigIntegerInput(String strInputValue) throws NumberFormatException {
    BigInteger bigInputValue;

    if (strInputValue == null) {
      throw new NumberFormatException();
    }

    strInputValue = strInputValue.trim();

    if (strInputValue.matches("^0[xX][0-9a-fA-F]+$")) { //$NON-NLS-1$
      // present is hexadecimal form
      bigInputValue = new BigInteger(strInputValue.substring(2), 16);

    } else if (strInputValue.matches("^\\d+$")) { //$NON-NLS-1$
      bigInputValue = new BigInteger(strInputValue);
    } else {
      // Case default
      throw new NumberFormatException();
    }

    return bigInputValue;
  }

  public static String getToolChainName(ICGProject project) {
    // service reader to get active toolchain
    ServiceReader<IToolchainService, IToolchain> getToolchain =
        new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {

          @Override
          protected IToolchain operation(IToolchainService service) {
            IToolchainServiceEntry entry = service.getServiceEntry(project);
            return entry.getActive().getToolchain();
          }
        };
    IToolchain toolchain = getToolchain.run();
    // The name is the last dot-separated part of the id; an id with no dot is returned whole.
    String toolchainId = toolchain.getId();
    String toolchainName =
        toolchainId.substring(toolchainId.lastIndexOf(".") + 1, toolchainId.length()); //$NON-NLS-1$

    return toolchainName;
  }
}
