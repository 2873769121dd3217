package com.velrator.cg.components.analog.ad.utils;

import com.velrator.cg.components.analog.AnalogUtility;
import com.velrator.cg.components.analog.ad.Messages;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * ADUtility is the util class of AD.
 *
 */
public class ADUtility {
	/**
	 * Disable the constructor.
	 */
	private ADUtility() {
		// Throwing here stops instantiation even through reflection on the private constructor.
		throw new IllegalAccessError("Utils class can't be instantiated.");
	}

	/**
	 * The empty string.
	 */
	public static final String BLANK = "";

	/**
	 * Dispose the button held in the named field of the object or of its superclass.
	 *
	 * @param obj         is the parm of object.
	 * @param fieldName   is the parm of name.
	 */
	public static void disposeButton(final Object obj, final String fieldName) {
		Field lField = null;

		try {
			// Only the declared fields of the runtime class are searched first; inherited fields
			// are not returned by getDeclaredField.
			lField = obj.getClass().getDeclaredField(fieldName);
			disposeField(lField, obj);
		} catch (NoSuchFieldException ne) {
			try {
				@SuppressWarnings("unchecked")
				Class<? extends Object> clz = (Class<? extends Object>) obj.getClass();
				// Only one superclass level is tried; a field declared higher up ends in the
				// logged exception.
				lField = clz.getSuperclass().getDeclaredField(fieldName);
				disposeField(lField, obj);
			} catch (Exception inException) {
				AnalogUtility.logException(ADUtility.class, fieldName, inException);
			}
			// Failures in the fallback lookup are logged, not rethrown, so a missing field never
			// stops the caller.
			return;
		}

	}

	/**
	 * Dispose the field's value if the field is a button.
	 * 
	 * @param field  contains the field.
	 * @param obj    contains the object.
	 */
	private static void disposeField(final Field field, final Object obj) {
		try {
			// Only fields whose declared type is exactly Button are disposed; subclasses or wider
			// types are left alone.
			if (field.getType().equals(Button.class)) {
				Button b = (Button) field.get(obj);
				b.dispose();
			}
		} catch (Exception e) {

			AnalogUtility.logException(ADUtility.class, field.getName(), e);

		}
	}

	/**
	 * To get the channel number of the combo selection.
	 *
	 * @param select is the parm of selection of combo.
	 * @return the channel number, -1 for all channels, 0 if it can't be parsed.
	 */
	public static int getSelectAmount(final String select) {
		try {
			// The "all" entry maps to -1 before any parsing, so it never reaches Integer.valueOf.
			if (Messages.aniAll.equals(select)) {
				return -1;
			} else if (!select.contains(Messages.line)) {
				return Integer.valueOf(select.replace("ANI", BLANK));
			} else {
				// A range entry holds a dash; the part after it gives the channel, e.g. "ANI0 -
				// ANI3" gives 3.
				final String str = select.split("-")[1].replace("ANI", BLANK).trim();
				return Integer.valueOf(str);
			}
		} catch (Exception e) {
			AnalogUtility.logException(ADUtility.class, select, e);
			// Any parse failure, including null input, yields 0, which is also a valid channel
			// number.
			return 0;
		}
	}

	/**
	 * Get the value of combo.
	 * 
	 * @param select is the parm of selection of combo.
	 * @return a value of combo.
	 */
	public static String getSelectValue(final String select) {
		try {
			// Input without "ANI", such as the all entry, returns empty before any range handling.
			if (!select.contains("ANI")) {
				return "";
			}
			StringBuilder sb = new StringBuilder();
			ADBranchUtility.trueOrFalse(select.contains(Messages.line)).toDo(
					() -> {
						int num = getSelectAmount(select);
						// A range entry expands to the four channels ending at the parsed number,
						// e.g. 7 gives "ANI4,ANI5,ANI6,ANI7".
						for (int i = num - 3; i <= num; i++) {
							sb.append("ANI" + i);
							// The comma is left off after the last channel, so the list has no
							// trailing separator.
							ADBranchUtility.isTrue(i != num).toDo(() -> sb.append(","));
						}
					},
					() -> {
						sb.append(select);
					});
			return sb.toString();
		} catch (Exception e) {
			AnalogUtility.logException(ADUtility.class, select, e);
			return "";
		}
	}

	/**
	 * Divide two values, rounding half up.
	 *
	 * @param dividend is the value to divide.
	 * @param divisor is the value to divide by.
	 * @param remaining is the number of decimals of the result.
	 *
	 * @return the quotient, or 0.0 if the divisor is zero.
	 */
	public static double divide(final double dividend, final double divisor, final int remaining) {

		BigDecimal x = BigDecimal.valueOf(dividend);
		BigDecimal y = BigDecimal.valueOf(divisor);

		// Comparing bit patterns means -0.0 is not treated as zero and goes on to divide.
		if (Double.doubleToLongBits(y.doubleValue()) == Double.doubleToLongBits(0.0)) {
			return 0.0;
		} else {
			// The scale fixes the decimals, e.g. divide(10, 3, 2) gives 3.33 and divide(2, 3, 2)
			// gives 0.67.
			return x.divide(y, remaining, RoundingMode.HALF_UP).doubleValue();
		}

	}

	/**
	 * To set the length of combo.
	 * 
	 * @param composite committed to initializing of this object.
	 * @return the unit of length.
	 */
	public static int getLengthUnit(final Composite composite) {
		GC gc = new GC(composite);
		// The divisor is 60 for a Japanese default locale and 61 otherwise.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		double zoomFactor =  ((double) gc.textExtent("A").x) / (isJa ? 60 : 61);
		// The GC holds a native resource and is disposed as soon as the width is measured.
		gc.dispose();
		// Rounding up keeps the unit at least 1 for any visible text, e.g. 7/61 gives 1.
		return (int) Math.ceil(zoomFactor);
	}

	/**
	 * To get the length of combo.
	 * 
	 * @param lengthUnit contains the unit of length.
	 * @param characters contains the number of characters.
	 * @return length of combo.
	 */
	public static int setComboLength(final int lengthUnit, final int characters) {
		// 8 : a character length
		// 6 : right and left margin
		return lengthUnit * 8 * characters + lengthUnit * 6;
	}


}
