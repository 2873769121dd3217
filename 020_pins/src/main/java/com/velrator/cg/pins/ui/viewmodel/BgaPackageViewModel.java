/*
 * Builds the view state for a ball-grid package. On construction it reads the grid size from the
 * device info and creates one pin model per entry of the allocator's pin-id map. It then collects
 * the distinct letter and digit parts of every display pin number as grid labels. The labels are
 * sorted by marker corner only when their counts match the column and row counts; otherwise they
 * keep the order in which they were found. Getters hand out copies, so callers cannot reorder the
 * stored labels.
 */
package com.velrator.cg.pins.ui.viewmodel;

import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.info.BgaDeviceInfo;
import com.velrator.cg.pins.model.info.MarkLocation;
import com.velrator.cg.pins.model.info.pin.BgaPinInfo;
import com.velrator.cg.pins.model.info.pin.PinInfoBase;
import com.velrator.cg.pins.ui.pinmodel.BgaPinModel;
import com.velrator.cg.pins.ui.pinmodel.PackagePinModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BgaPackageViewModel extends PackageViewModel {

	public static final int COLUMN_WIDTH = 63;
	public static final int ROW_HEIGHT = 63;

	private static Logger log = Logger.getLogger(BgaPackageViewModel.class.getName());

	private int pinColumnCount;
	private int pinRowCount;

	private List<String> dispLetters;
	private List<String> dispNumbers;
	/**
	 * Trimmed display pin numbers in pin-map iteration order, with duplicates kept; pins without a
	 * display number are absent.
	 */
	private List<String> displayPinNumber = new ArrayList<>();

	/**
	 * createViewModel relies on the allocator and the empty pin-model map that the super
	 * constructor sets up; the colours are applied afterwards.
	 */
	public BgaPackageViewModel(IPinAllocator allocator) {
		super(allocator);
		createViewModel();
		updatePackage();
	}

	private void createViewModel() {
		// The cast throws ClassCastException if the device info is not BGA. A null result returns
		// early, leaving both counts at zero and no pin models or labels built.
		BgaDeviceInfo dvcInfo = (BgaDeviceInfo) getDeviceInfo();
		if (dvcInfo == null) {
			log.log(Level.SEVERE, "BGA: The device information is missing! ");
			return;
		}

		pinColumnCount = dvcInfo.getPinCntPerRow();
		pinRowCount = dvcInfo.getPinCntPerColumn();

		for (PinInfoBase pinInfoBase : allocator.getModelInfo().getPinInfoIdMap().values()) {
			BgaPinInfo pinInfo = (BgaPinInfo) pinInfoBase;
			if (pinInfo != null) {

				String pinNum = pinInfo.getId();

				String disPinNumber = pinInfo.getDisplayPinNumber();

				// A pin with a missing display number is only logged. It still gets a pin model,
				// but it adds no grid label.
				if (disPinNumber == null || disPinNumber.isEmpty()) {
					log.log(Level.SEVERE, "The pin {0} missing display pin number", pinNum);
				} else {
					displayPinNumber.add(pinInfo.getDisplayPinNumber().trim());
				}

				PackagePinModel pinModel = new BgaPinModel(allocator, pinNum, disPinNumber);

				pkgPinModels.put(pinNum, pinModel);
			}
		}


		dispLetters = new ArrayList<>();
		dispNumbers = new ArrayList<>();

		for (int i = 0; i < displayPinNumber.size(); i++) {
			String disPinNum = displayPinNumber.get(i).trim();

			// Splits each display number into its letters and its digits, so "AB12" gives letter
			// "AB" and number "12". A label already seen is skipped, so each row or column label
			// appears once.
			String letter = disPinNum.replaceAll("[^a-zA-Z]", "");
			String number = disPinNum.replaceAll("[^0-9]", "");

			if (!letter.equals("") && !dispLetters.contains(letter))
				dispLetters.add(letter);

			if (!number.equals("") && !dispNumbers.contains(number))
				dispNumbers.add(number);
		}

		// On a count mismatch the labels stay in discovery order and no marker-based sorting
		// happens.
		if (dispLetters.size() != pinColumnCount || dispNumbers.size() != pinRowCount)
			return;
 
		//Sort dispLetters & dispNumbers to match them with pin number position
		MarkLocation markerLayout = getMarkerLayout();
		sortDispLettersAndNums(markerLayout);
	}


	public int getPinColumnCount() {
		return pinColumnCount;
	}

	public int getPinRowCount() {
		return pinRowCount;
	}

	public List<String> getDispLetters() {
		return new ArrayList<String>(dispLetters);
	}

	public List<String> getDispNumbers() {
		return new ArrayList<String>(dispNumbers);
	}
	
	public List<String> getDisplayPinNumbers() {
		return new ArrayList<String>(displayPinNumber);
	}

	/*
	 * Sort dispLetters & dispNumbers to match them with pin number position 
	 * based on Marker location
	 */
	private void sortDispLettersAndNums(MarkLocation markerLayout) {
		// The marker corner picks the label direction. TOP_LEFT sorts both ascending, BOTTOM_LEFT
		// reverses the numbers, and BOTTOM_RIGHT reverses both. TOP_RIGHT and any other value
		// reverse only the letters.
		switch (markerLayout) {
			case TOP_LEFT:
				sortDispLetters();
				sortDispNums();
				break;
			case BOTTOM_LEFT:
				sortDispLetters();
				sortDispNumsReverseOrder();
				break;
			case BOTTOM_RIGHT:
				sortDispLettersReverseOrder();
				sortDispNumsReverseOrder();
				break;

			case TOP_RIGHT:
			default:
				sortDispLettersReverseOrder();
				sortDispNums();
				break;
		}
	}


	/**
	 * Shorter labels come first, and labels of equal length sort lexically. For example, [AA, B,
	 * A] becomes [A, B, AA], which keeps "Z" ahead of "AA".
	 */
	private void sortDispLetters() {
		Collections.sort(dispLetters, new Comparator<String>() {
			public int compare(String s1, String s2) {
				if (s1.length() == s2.length())
					return s1.compareTo(s2);
				if (s1.length() > s2.length())
					return 1;
				return -1;
			}
		});
	}

	/**
	 * The exact reverse of sortDispLetters: longer labels come first, then reverse lexical order.
	 * For example, [A, B, AA] becomes [AA, B, A].
	 */
	private void sortDispLettersReverseOrder() {
		Collections.sort(dispLetters, new Comparator<String>() {
			public int compare(String s1, String s2) {
				if (s1.length() == s2.length())
					return s2.compareTo(s1);
				if (s1.length() > s2.length())
					return -1;
				return 1;
			}
		});
	}

	/**
	 * Compares as integers so "10" follows "9". A digit run too large for an int makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	private void sortDispNums() {
		Collections.sort(dispNumbers, new Comparator<String>() {
			public int compare(String s1, String s2) {
				return Integer.valueOf(s1).compareTo(Integer.valueOf(s2));
			}
		});
	}

	/**
	 * Descending numeric order, for example [1, 10, 9] becomes [10, 9, 1].
	 */
	private void sortDispNumsReverseOrder() {
		Collections.sort(dispNumbers, new Comparator<String>() {
			public int compare(String s1, String s2) {
				return Integer.valueOf(s2).compareTo(Integer.valueOf(s1));
			}
		});
	}

}
