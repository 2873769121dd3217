/*
 * Lists the kinds of pin problem, each pairing a fixed identifier with a display name, remark and
 * description read from the localized strings in Messages.
 */
package com.velrator.cg.core.issue;

public enum EnumErrorType {

	PIN_PROBLEM_CONFLICT("confilctProblem", Messages.Pins_MultiFunctions_DisplayName,
			Messages.Pins_MultiFunctions_Remark, Messages.Pins_MultiFunctions_Description),
	PIN_PROBLEM_NO_PA("noPAProblem", Messages.Pins_PAMissingPin_DisplayName, Messages.Pins_PAMissingPin_Remark,
			Messages.Pins_PAMissingPin_Description),
	PIN_PROBLEM_ALTERNATE_SOFTWARE("alternateSoftwareProblem", Messages.Pins_AlternateSWPin_DisplayName,
			Messages.Pins_AlternateSWPin_Remark, Messages.Pins_AlternateSWPin_Description),
	PIN_PROBLEM_NO_SOFTWARE("noSoftwareProblem", Messages.Pins_SWMissingPin_DisplayName,
			Messages.Pins_SWMissingPin_Remark, Messages.Pins_SWMissingPin_Description),
	PIN_PROBLEM_DIFFERENT_GROUP("differentGroupProblem", Messages.Pins_MismatchGroup_DisplayName,
			Messages.Pins_MismatchGroup_Remark, Messages.Pins_MismatchGroup_Description),
	PIN_PROBLEM_BOARD_MISMATCH("boardMismatchProblem", Messages.Pins_BoardWarning_DisplayName,
			Messages.Pins_BoardWarning_Remark, Messages.Pins_BoardWarning_Description),
	;

	/**
	 * Only the id is a literal that does not change with the locale; the other three fields hold
	 * whatever Messages loaded when this enum was initialised.
	 */
	private String id;
	private String displayName;
	private String remark;
	private String description;

	/**
	 * Arguments run in the order id, display name, remark, description, while each constant names
	 * the remark before the description, matching this order.
	 */
	private EnumErrorType(String id, String displayName, String remark, String description) {
		this.id = id;
		this.displayName = displayName;
		this.remark = remark;
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDescription() {
		return description;
	}

	public String getRemark() {
		return remark;
	}
}
