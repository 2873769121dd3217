/*
 * Gives the IIC function of a G12 serial channel its speed limits and the pin-register flags that
 * its base class asks for. calculateBaudrateParams derives one ceiling from the fCLK input socket
 * and stores it in both maxBaudRate and hardwaremaxspeed. getpomnumber and getpmcnumber return "1"
 * or null, based on the channel number, pin count, device id and PIOR values. The remaining
 * overrides return a fixed register suffix and fixed PIOR option names.
 */
package com.velrator.cg.components.serial.sau.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.sau.SAUUtility;
import com.velrator.cg.components.serial.sau.ip1.AbstractIIC;

/**
 * <p>
 * IIC
 * </p>
 *
 */
public class G12IIC extends AbstractIIC {

	/***
	 * constructor for initialization
	 */
	public G12IIC(final String channel , final String channelSelected , final String potentialChannels) {
		super(channel, channelSelected, potentialChannels);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12IICCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return G12Constants.IIC_BINDING;
	}

	@Override
	public void calculateBaudrateParams() {
		// These locals shadow the fields of the same names; the fields are written only at the
		// end, through this.
		double hardwaremaxspeed = Double.MAX_VALUE;
		double maxBaudRate_fmode = Double.MAX_VALUE;
		double maxBaudRate_fsclmax = Double.MAX_VALUE;
		double maxBaudRate = Double.MAX_VALUE;
		final IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		maxBaudRate_fsclmax = 400000.0;
		final IInputSocket inputClock  = optionSource.getInputSocket("fCLK");
		// fCLK is multiplied by 1000000 below, so it is compared in MHz: at 3.5 MHz or more the
		// mode limit is 400000, and from 1 MHz up it is 100000.
		final double tempClock = (double)inputClock.getValue();
		if (SAUUtility.isDoubleGe(tempClock*1000000, 3.5E06)) {
			maxBaudRate_fmode = 400000.0;
		} else if (SAUUtility.isDoubleGe(tempClock*1000000, 1E06)) {
			maxBaudRate_fmode = 100000.0;
		}

		/* the smaller of the operation mode limit and the SCL limit */
		maxBaudRate = maxBaudRate_fmode;
		// Example: fCLK 2 gives 100000, which is kept; under 1 MHz the mode limit stays
		// Double.MAX_VALUE and is cut to 400000 here.
		if(SAUUtility.isDoubleGt(maxBaudRate, maxBaudRate_fsclmax)) {
			maxBaudRate = maxBaudRate_fsclmax;
		}

		hardwaremaxspeed = maxBaudRate;

		this.maxBaudRate = maxBaudRate;
		this.hardwaremaxspeed = hardwaremaxspeed;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.cg.components.serial.sau.ip1.AbstractIIC#
	 * getpomnumber(java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	@Override
	public String getpomnumber(final String num, final String pincount, final String chipname,
			final String pior5Value, final String pior1Value) {
		String flagreg = null;
		if ("00".equals(num) || "20".equals(num)) {
			if ("30".equals(pincount)) {
				// The last two characters of chipname are dropped before comparing it with the
				// R5F102 prefix, so chipname needs at least two characters or substring throws.
				if ((G12Constants.R5F102.equals(chipname.substring(0, chipname.length() - 2)))) {
					if ("1".equals(pior1Value)) {
						flagreg = "1";
					}
				}
			}
		}
		// Null means at least one of the four nested conditions failed.
		return flagreg;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.cg.components.serial.sau.ip1.AbstractIIC#
	 * getpmcnumber(java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	@Override
	public String getpmcnumber(final String num, final String pincount, final String chipname,
			final String pior5Value, final String pior3Value) {
		String flagreg = null;

		// Because && binds tighter than ||, this is true for num 01 with pin count 20, or with 24
		// and pior3 at 0, and for num 00 with pin count 20 or 24; for example num 01 with 24 pins
		// and pior3 at 1 gives null.
		if (("01".equals(num)
				&& ((("24".equals(pincount)) && ("0".equals(pior3Value)))
						|| ("20".equals(pincount)))
				|| "00".equals(num) && (("20".equals(pincount))
						|| ("24".equals(pincount))))) {
			if ((G12Constants.R5F102.equals(chipname.substring(0, chipname.length() - 2)))) {
				flagreg = "1";
			}

		}

		return flagreg;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.cg.components.serial.sau.ip1.AbstractIIC#getsclsdapmc()
	 */
	@Override
	public String getsclsdapmc() {
		return "12";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.cg.components.serial.sau.ip1.AbstractIIC#
	 * getpiorname05()
	 */
	@Override
	public String getpiorname05() {
		return "pior5";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.cg.components.serial.sau.ip1.AbstractIIC#
	 * getpiorname01()
	 */
	@Override
	public String getpiorname01() {
		return "pior1";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.cg.components.serial.sau.ip1.AbstractIIC#
	 * getpiorname03()
	 */
	@Override
	public String getpiorname03() {
		return "pior3";
	}
}
