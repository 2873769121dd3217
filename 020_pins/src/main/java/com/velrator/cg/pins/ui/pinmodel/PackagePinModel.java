/*
 * Wraps one package pin for a JavaFX view as observable properties: function, direction, fill
 * color, tooltip and highlight paint, all derived from the allocator for pinNum. The constructor
 * looks up the pin's info, creates the properties and calls updateAll. updateAll is public, so the
 * properties can be refreshed after the allocation changes, and it fills function and direction
 * before the tooltip that reads them. Subclasses override updatePinHighted to set the highlight.
 */
package com.velrator.cg.pins.ui.pinmodel;

import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.message.Messages;
import com.velrator.cg.pins.model.info.PinDir;
import com.velrator.cg.pins.model.info.pin.PinInfoBase;

import java.util.Collections;
import java.util.List;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

public class PackagePinModel {
	/**
	 * Display text only; every allocator query uses pinNum.
	 */
	private SimpleStringProperty disPinNum;
	private SimpleStringProperty pinName;
	private SimpleStringProperty pinFunc;
	private SimpleIntegerProperty pinDir;
	private SimpleStringProperty tooltip;
	private SimpleObjectProperty<Paint> pinColor;
	/**
	 * Starts as black and stays so unless a subclass override of updatePinHighted sets it.
	 */
	protected SimpleObjectProperty<Paint> pinIsHighlighted;
	protected IPinAllocator allocator;
	protected String pinNum;
	/**
	 * Null when the allocator knows no pin of that name; canEdit then reports true and
	 * getPinFunList an empty list.
	 */
	private PinInfoBase pinInfo;

	public PackagePinModel(IPinAllocator allocator, String pinNum, String disPinNum) {
		this.allocator = allocator;
		this.pinNum = pinNum;
		this.pinInfo = this.allocator.getPinInfoByName(this.pinNum);
		this.disPinNum = new SimpleStringProperty(disPinNum);
		this.pinName = new SimpleStringProperty();
		this.pinFunc = new SimpleStringProperty();
		this.pinDir = new SimpleIntegerProperty();
		this.tooltip = new SimpleStringProperty();
		this.pinColor = new SimpleObjectProperty<Paint>();
		this.pinIsHighlighted = new SimpleObjectProperty<Paint>(Color.BLACK);
		updateAll();
	}

	/**
	 * A pin is read-only only when its info exists and is marked not editable; unknown pins count
	 * as editable.
	 */
	public boolean canEdit() {
		boolean canEdit = true;
		if (pinInfo != null && !pinInfo.isEditable()) {
			canEdit = false;
		}
		return canEdit;
	}

	/**
	 * @return disPinNum.
	 */
	public SimpleStringProperty disPinNumProperty() {
		return this.disPinNum;
	}

	/**
	 * @return pinName.
	 */
	public SimpleStringProperty pinNameProperty() {
		return this.pinName;
	}

	/**
	 * @return pinFunc.
	 */
	public SimpleStringProperty pinFuncProperty() {
		return this.pinFunc;
	}

	/**
	 * @return pinDir.
	 */
	public SimpleIntegerProperty pinDirProperty() {
		return this.pinDir;
	}

	/**
	 * @return tooltip.
	 */
	public SimpleStringProperty tooltipProperty() {
		return this.tooltip;
	}

	/**
	 * @return pinColor.
	 */
	public SimpleObjectProperty<Paint> pinColorProperty() {
		return this.pinColor;
	}
	/**
	 * @return pinIsHighlighted.
	 */
	public SimpleObjectProperty<Paint> pinIsHighlightedProperty() {
		return this.pinIsHighlighted;
	}
	/**
	 * @return allocator.
	 */
	public IPinAllocator getAllocator() {
		return this.allocator;
	}

	public String getPinNum() {
		return this.pinNum;
	}

	public String getpinFunc() {
		return pinFunc.get();
	}

	public List<String> getPinFunList() {
		if (null != pinInfo) {
			return pinInfo.getPinFuns();
		} else {
			return Collections.emptyList();
		}
	}

	private void updatePinFunc() {
		this.pinFunc.set(allocator.getMutexPinFunc(pinNum));
	}

	private void updatePinDir() {
		// A null direction leaves the previous value, which starts at 0.
		PinDir pinIO = allocator.getPinIO(pinNum);
		if (null != pinIO) {
			this.pinDir.set(pinIO.getValue());
		}
	}

	/**
	 * Editable pins with a function take the first color if the allocator reports a conflict and
	 * the second otherwise. Editable pins without a function take the third, and read-only pins
	 * the fourth. getPinColor applies the same rule but returns the color instead of setting the
	 * property.
	 */
	private void updatePinColor() {
		if (this.canEdit() && !allocator.getMutexPinFunc(pinNum).isEmpty()) {
			if (this.allocator.hasConflict(pinNum)) {
				pinColor.set(Color.web("#ff0000"));
			} else {
				pinColor.set(Color.web("#90ee90"));
			}
		} else if (this.canEdit()) {
			pinColor.set(Color.web("#8ab6d0"));
		} else {
			pinColor.set(Color.web("#c1d8e6"));
		}

	}

	public Color getPinColor() {
		Color color = null;
		if (this.canEdit() && !allocator.getMutexPinFunc(pinNum).isEmpty()) {
			if (this.allocator.hasConflict(pinNum)) {
				color = Color.web("#ff0000");
			} else {
				color = Color.web("#90ee90");
			}
		} else if (this.canEdit()) {
			color = Color.web("#8ab6d0");
		} else {
			color = Color.web("#c1d8e6");
		}
		return color;
	}

	private void updateTooltip() {
		String pinDirection;
		String allocated;
		String nextLine = "\n";
		StringBuilder sbTooltip = new StringBuilder();
		// Reads the pinDir property, so updatePinDir must run first.
		int direction = pinDir.get();
		if (!this.canEdit()) {
			direction = PinDir.NONE.getValue();
		}
		// 0 shows a dash, 1 the input text, 2 the output text, and any other value the in/out
		// text.
		switch (direction) {
		case 0:
			pinDirection = "-";
			break;
		case 1:
			pinDirection = Messages.Pins_Input;
			break;
		case 2:
			pinDirection = Messages.Pins_Output;
			break;
		default:
			pinDirection = Messages.Pins_InOut;
			break;
		}
		if (!this.canEdit()) {
			// canEdit is false only when pinInfo is non-null, so there is an info object to read
			// the label from here.
			allocated = pinInfo.getPinLbl();
		} else {
			allocated = pinFunc.getValue();
			if (allocated == null || allocated.isEmpty()) {
				allocated = Messages.Pins_NotAssigned;
			}
		}
		// Example: pin A1 with function F and direction 1 gives "A1: F (" plus the input text plus
		// ")", then a newline and the allocator's label for A1.
		sbTooltip.append(pinNum + ": " + allocated + " (" + pinDirection + ")" + nextLine + allocator.getPinLabel(pinNum));
		tooltip.set(sbTooltip.toString());
	}

	public void updatePinHighted() {

	}

	public void updateAll() {
		updatePinFunc();
		updatePinDir();
		updatePinColor();
		updateTooltip();
		updatePinHighted();
	}

}
