/*
 * Builds view state for a quad flat package from the per-side pin counts in the device info. Rows
 * are the larger of the left and right counts, and columns the larger of the top and bottom
 * counts. It creates pin models numbered from 1 to the device pin count, using each number as its
 * own display text.
 */
package com.velrator.cg.pins.ui.viewmodel;

import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.model.info.QfpDeviceInfo;
import com.velrator.cg.pins.ui.pinmodel.PackagePinModel;
import com.velrator.cg.pins.ui.pinmodel.QfpPinModel;

public class QfpPackageViewModel extends PackageViewModel {

	public static final int COLUMN_WIDTH = 26;
	public static final int ROW_HEIGHT = 26;

	private int leftPinCnt;
	private int rightPinCnt;
	private int topPinCnt;
	private int bottomPinCnt;

	private int rows = 0;
	private int columns = 0;

	public QfpPackageViewModel(IPinAllocator allocator) {
		super(allocator);
		createViewModel();
		updatePackage();
	}

	/**
	 * Public, so calling it again re-reads the counts and replaces the models stored under the
	 * same keys.
	 */
	public void createViewModel() {
		QfpDeviceInfo dvcInfo = (QfpDeviceInfo) getDeviceInfo();
		// With no device info, the counts stay zero and no pin models are created.
		if (dvcInfo == null)
			return;

		leftPinCnt = dvcInfo.getPinCntLeft();
		rightPinCnt = dvcInfo.getPinCntRight();
		topPinCnt = dvcInfo.getPinCntTop();
		bottomPinCnt = dvcInfo.getPinCntBottom();

		rows = leftPinCnt > rightPinCnt ? leftPinCnt : rightPinCnt;
		columns = topPinCnt > bottomPinCnt ? topPinCnt : bottomPinCnt;

		// A package with pins on only one pair of sides gets a square grid. For example, left 12,
		// right 12, top 0 and bottom 0 give rows 12 and columns 12. If rows is 0, columns becomes
		// 0 too.
		if (columns == 0 || rows == 0)
			columns = rows;

		// Keys are the strings "1" to "N"; a pin count of zero or less creates no models.
		for (Integer cnt = 1; cnt <= dvcInfo.getPinCount(); cnt++) {
			String pinNum = cnt.toString();
			PackagePinModel pinModel = new QfpPinModel(allocator, pinNum, pinNum);
			pkgPinModels.put(pinNum, pinModel);
		}
	}

	public int getLeftPinCnt() {
		return leftPinCnt;
	}

	public int getRightPinCnt() {
		return rightPinCnt;
	}

	public int getTopPinCnt() {
		return topPinCnt;
	}

	public int getBottomPinCnt() {
		return this.bottomPinCnt;
	}

	public int getRows() {
		return this.rows;
	}

	public int getColumns() {
		return this.columns;
	}
}
