/*
 * Extends the base pin checks with DA output pin conflicts. checkPins fetches the project's pin
 * service entry and reads the ADPC and ADS sockets. For each effective binding whose function id
 * is this channel's ANO pin, it adds one problem per clash. Clashes are tested against the ADPC
 * selection string and the ADS value. Only ANO0 and ANO1 can clash.
 */
package com.velrator.cg.components.analog.da.ip1.problem;

import com.velrator.cg.components.analog.da.ip1.IP1Constants;
import com.velrator.cg.components.analog.da.ip1.Messages;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinService;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;

public class DaConverterProblemChecker extends
		AbstractAllocatableProblemChecker {
	private static final String ANO = "ANO"; //$NON-NLS-1$
	private static final String ANO0 = "ANO0"; //$NON-NLS-1$
	private static final String ANO1 = "ANO1"; //$NON-NLS-1$

	public DaConverterProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void checkPins() {
		super.checkPins();

		ServiceReader<IPinService, IPinServiceEntry> getPinService = new ServiceReader<IPinService, IPinServiceEntry>(
				IPinService.class) {

			@Override
			protected IPinServiceEntry operation(IPinService service) {
				// The pin service entry is looked up for the allocatable's project.
				return service.getServiceEntry(getAllocatable()
						.getProject());
			}

		};

		IPinServiceEntry pinServiceEntry = getPinService.run();

		Allocatable alloc = getAllocatable();

		IAllocatableOptionSource allocatableOptionsource = alloc
				.getAdapter(IAllocatableOptionSource.class);

		IInputSocket adpcInput = allocatableOptionsource
				.getInputSocket(IP1Constants.SOCKET_ADPC);

		IInputSocket adsInput = allocatableOptionsource
				.getInputSocket(IP1Constants.SOCKET_ADS);

		// The predicates call methods on this value once a binding matches, so it must then be a
		// non-null String.
		String adUsePin = (String) adpcInput.getValue();

		// Channel 1 gives "ANO1".
		String daUsePin = ANO + getAllocatable().getChannel(ChannelLevel.LEVEL0);

		Collection<IPinBinding> anoBindings = pinServiceEntry
				.getEffectiveBindings(daUsePin);

		// One matching binding can add two problems, and each further matching binding adds its
		// own.
		anoBindings.forEach(daBinding -> {
			if (daBinding.getFunctionId().equals(daUsePin)
					&& adSelectConflict(adUsePin, daUsePin)) {
				addProblem(new ConverterPinConflictProblem(
						Messages.aniSelection, getAdPinSelect(adUsePin)));
			}
			// Because of short-circuiting, the ADS value is read and cast only for a matching
			// binding.
			if (daBinding.getFunctionId().equals(daUsePin)
					&& adChannelConflict((String) adsInput.getValue(),
							daUsePin)) {
				addProblem(new ConverterPinConflictProblem(
						Messages.adChannelSelection,
						getAdChannelSelect(daUsePin)));
			}

		});

	}

	/**
	 * ANO0 clashes with the blank, ANI0/AVREFP and ANI0-ANI1 selections, and ANO1 also clashes
	 * with the ANI0-ANI2 ones. Example: "ANI0,ANI2" matches only isAni02, so it returns true for
	 * ANO1 and false for ANO0.
	 */
	private boolean adSelectConflict(String adUsePin, String daUsePin) {
		switch (daUsePin) {
		case ANO0:
			if (isAllDigital(adUsePin) || isAni0(adUsePin)
					|| isAni01(adUsePin)) {
				return true;
			}
			break;
		case ANO1:
			if (isAllDigital(adUsePin) || isAni0(adUsePin)
					|| isAni01(adUsePin) || isAni02(adUsePin)) {
				return true;
			}
			break;
		default:
			break;
		}

		return false;
	}

	/**
	 * At the call site the first argument is the ADS value. The test is a substring match: ANI2
	 * for ANO0 and ANI3 for ANO1.
	 */
	private boolean adChannelConflict(String adUsePin, String daUsePin) {
		switch (daUsePin) {
		case ANO0:
			if (adUsePin.contains(IP1Constants.ANI2)) {
				return true;
			}
			break;
		case ANO1:
			if (adUsePin.contains(IP1Constants.ANI3)) {
				return true;
			}
			break;
		default:
			break;
		}

		return false;

	}

	private boolean isAllDigital(String adUsePin) {

		return adUsePin.equals(IP1Constants.BLANK);
	}

	private boolean isAni0(String adUsePin) {
		// Exact match only: "ANI0" or "AVREFP" alone.
		return (adUsePin.equals(IP1Constants.ANI0) || adUsePin.equals(IP1Constants.AVREFP));

	}

	private boolean isAni01(String adUsePin) {
		// True when the selection starts with AVREFP or ANI0 and ends with ",ANI1" or AVREFM, as
		// "AVREFP,ANI1" or "ANI0,AVREFM" do.
		return ((adUsePin.startsWith(IP1Constants.AVREFP) && adUsePin
				.endsWith("," + IP1Constants.ANI1))
				|| (adUsePin.startsWith(IP1Constants.ANI0) && adUsePin
						.endsWith(IP1Constants.AVREFM))
				|| (adUsePin.startsWith(IP1Constants.AVREFP) && adUsePin
						.endsWith(IP1Constants.AVREFM)) || (adUsePin
					.startsWith(IP1Constants.ANI0) && adUsePin
					.endsWith("," + IP1Constants.ANI1)));
	}

	private boolean isAni02(String adUsePin) {
		// The same start tokens, but the end must be ",ANI2".
		return ((adUsePin.startsWith(IP1Constants.ANI0) && adUsePin
				.endsWith("," + IP1Constants.ANI2))
				|| (adUsePin.startsWith(IP1Constants.AVREFP) && adUsePin
						.endsWith("," + IP1Constants.ANI2)));
	}

	/**
	 * The tests run in the same order as in adSelectConflict, and the first match wins. Example:
	 * "ANI0,ANI2" gives "ANI0 - ANI2", and a selection that matches none of the tests gives blank.
	 */
	private String getAdPinSelect(String adUsePin) {
		if (isAllDigital(adUsePin)) {
			return Messages.aniAll;
		} else if (isAni0(adUsePin)) {
			return IP1Constants.ANI0;
		} else if (isAni01(adUsePin)) {
			return IP1Constants.ANI0 + " - " + IP1Constants.ANI1;
		} else if (isAni02(adUsePin)) {
			return IP1Constants.ANI0 + " - " + IP1Constants.ANI2;
		}
		return IP1Constants.BLANK;
	}

	/**
	 * Mirrors adChannelConflict, naming the A/D channel shown in the problem; any other pin gives
	 * blank.
	 */
	private String getAdChannelSelect(String daUsePin) {
		switch (daUsePin) {
		case ANO0:
			return IP1Constants.ANI2;
		case ANO1:
			return IP1Constants.ANI3;
		default:
			break;
		}
		return IP1Constants.BLANK;
	}

}
