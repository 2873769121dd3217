/*
 * Builds an SWT settings panel for a DTC component and binds its widgets to options from the code
 * generator. The constructor measures a localized sample string to derive lengthUnit. It then
 * stacks five Groups in a one-column grid: four each hold a pair of radio buttons, and the fifth
 * holds the address, count and block-size fields. initializeOption later looks up each option
 * through the allocatable's IAllocatableOptionSource adapter and wraps the widgets in binding
 * objects. The binding methods read widget fields set during construction, and the
 * address-and-count binding also reads repeatAreaSettingBind, so the repeat-area binding has to
 * run before it.
 */
package com.velrator.cg.components.dtc.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.ComboBindingOption;
import com.velrator.cg.components.codegenerator.composite.ComboVisibleBindingOptionEnable;
import com.velrator.cg.components.codegenerator.composite.LabelBindingOption;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.dtc.Messages;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Laying out Group instances and widget instances for dtc ui composite.
 */
public class DTCDnComposite extends AbstractComposite {

    /** Layout length unit: Math.ceil(8.0*rate), where rate is the pixel width of Messages.lengthUnit divided by 61 (60 for Japanese) characters, so the layout follows the size of the strings. */
    protected int lengthUnit;

    /** Widget instance. */
    protected Group transferModeSettingGroup;

    /** Widget instance. */
    protected Button normalMode;

    /** Widget instance. */
    protected Button repeatMode;

    /** Widget instance. */
    protected Group transferDataSizeSettingGroup;

    /** Widget instance. */
    protected Button eightBit;

    /** Widget instance. */
    protected Button sixteenBit;

    /** Widget instance. */
    protected Group repeatModeInterruptSettingGroup;

    /** Widget instance. */
    protected Button disable;

    /** Widget instance. */
    protected Button enable;

    /** Widget instance. */
    protected Group repeatAreaSettingGroup;

    /** Widget instance. */
    protected Button transferDestination;

    /** Widget instance. */
    protected Button transferSource;

    /** Widget instance. */
    protected Group transferAddressAndCountSettingGroup;

    /** Widget instance. */
    protected Label sourceAddress;

    /** Widget instance. */
    protected Text sourceAddressInput;

    /** Widget instance. */
    protected Combo sourceAddressCombo;

    /** Widget instance. */
    protected Label destinationAddress;

    /** Widget instance. */
    protected Text destinationAddressInput;

    /** Widget instance. */
    protected Combo destinationAddressCombo;

    /** Widget instance. */
    protected Label count;

    /** Widget instance. */
    protected Text countInput;
    
    /** Widget instance. */
    protected Label blockSize;
    
    /** Widget instance. */
    protected Text blockSizeInput;
    
    /** Widget instance. */
    protected Label messageSource;
    
    /** Widget instance. */
    protected Label messageDestination;
    
    /** Widget instance. */
    protected Combo sourceCombo;
    
    /** Widget instance. */
    protected Combo destinationCombo;
    
    /** Widget instance. */
    protected Label destinationLabel;
    
    /** Widget instance. */
    protected Label sourceLabel;
    
    /** IOption instance. */
    protected IOption transferModeSettingBind;

    /** IOption instance. */
    protected IOption normalModeBind;

    /** IOption instance. */
    protected IOption repeatModeBind;

    /** IOption instance. */
    protected IOption transferDataSizeSettingBind;

    /** IOption instance. */
    protected IOption eightBitBind;

    /** IOption instance. */
    protected IOption sixteenBitBind;

    /** IOption instance. */
    protected IOption repeatModeInterruptSettingBind;

    /** IOption instance. */
    protected IOption disableBind;

    /** IOption instance. */
    protected IOption enableBind;

    /** IOption instance. */
    protected IOption repeatAreaSettingBind;

    /** IOption instance. */
    protected IOption transferDestinationBind;

    /** IOption instance. */
    protected IOption transferSourceBind;

    /** IOption instance. */
    protected IOption transferAddressAndCountSettingBind;

    /** IOption instance. */
    protected IOption sourceAddressBind;

    /** IOption instance. */
    protected IOption sourceAddressInputBind;

    /** IOption instance. */
    protected IOption sourceAddressComboBind;

    /** IOption instance. */
    protected IOption destinationAddressBind;

    /** IOption instance. */
    protected IOption destinationAddressInputBind;

    /** IOption instance. */
    protected IOption destinationAddressComboBind;

    /** IOption instance. */
    protected IOption countBind;

    /** IOption instance. */
    protected IOption countInputBind;
    
    /** IOption instance. */
    protected IOption blockSizeBind;
    
    /** IOption instance. */
    protected IOption blockSizeInputBind;
    
    /** IOption instance. */
    protected IOption messageBind;
    
    /** IOption instance. */
    protected IOption sourceAdressCombo;
    
    /** IOption instance. */
    protected IOption destinationAdressCombo;
    
	/**
	 * Create a new DTCDnComposite instance.
	 * @param parent The composite parent.
	 * @param style The style.
	 */
	public DTCDnComposite(Composite parent,int style) {
		super(parent,style);
		// The FillLayout makes the single child composite created below take up the whole area of
		// this composite.
		FillLayout layout=new FillLayout(SWT.HORIZONTAL);
		this.setLayout(layout);
		//Code for length units according to string length.
		GC gc=new GC(parent);
		// Only the language part of the default locale is compared, so any Japanese locale,
		// whatever its country, selects the divisor 60, and every other language uses 61.
		boolean isJa=Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// The cast to double keeps the fraction. Integer division would drop the remainder, so
		// 250/61 would give 4 instead of about 4.098.
		double rate=(double)gc.textExtent(Messages.lengthUnit).x/(isJa?60:61);
		// Math.ceil rounds up, so a fractional rate never shrinks the unit. For example, 250
		// pixels in an English locale gives a rate of about 4.098, 8*rate of about 32.79, and a
		// lengthUnit of 33. Every width hint and spacing below is a multiple of this value.
		lengthUnit=(int)Math.ceil(8.0*rate);
		// The GC holds a native graphics resource and is needed only for this one measurement, so
		// it is released before any widget is built.
		gc.dispose();
		// All groups go into this one-column composite, so they stack vertically in the order the
		// init methods are called below.
		Composite dtc01=new Composite(this,SWT.NONE);
		dtc01.setLayout(new GridLayout(1,false));
		dtc01.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,1,1));
		// Each Group is created with the constructor's style argument, so a style given by the
		// caller applies to every group frame.
		inittransferModeSettingGroupGUI(dtc01,style);
		inittransferDataSizeSettingGroupGUI(dtc01,style);
		initrepeatModeInterruptSettingGroupGUI(dtc01,style);
		initrepeatAreaSettingGroupGUI(dtc01,style);
		inittransferAddressAndCountSettingGroupGUI(dtc01,style);
	}
	/**
	 * Create a new ui transferModeSettingGroup instance.
	 * @param parent The composite parent.
	 * @param style The style.
	 */
	protected void inittransferModeSettingGroupGUI(Composite parent,int style) {
		transferModeSettingGroup=new Group(parent,style);
		// Two columns place the two radio buttons side by side in a single row. The next three
		// groups repeat the same pattern.
		transferModeSettingGroup.setLayout(new GridLayout(2,false));
		transferModeSettingGroup.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
		transferModeSettingGroup.setText(Messages.transferModeSetting);
		// Both buttons share this Group as their parent, and SWT radio buttons with a common
		// parent deselect each other, so at most one mode is selected.
		normalMode=new Button(transferModeSettingGroup,SWT.RADIO);
		GridData normalModeLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		// A width hint of 32 length units gives every radio button the same preferred width, so
		// the columns line up across the four radio groups; with lengthUnit 33 that is 1056
		// pixels.
		normalModeLData.widthHint=lengthUnit*32;
		normalMode.setLayoutData(normalModeLData);
		normalMode.setText(Messages.normalMode);
		repeatMode=new Button(transferModeSettingGroup,SWT.RADIO);
		GridData repeatModeLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		repeatModeLData.widthHint=lengthUnit*32;
		repeatMode.setLayoutData(repeatModeLData);
		repeatMode.setText(Messages.repeatMode);
	}
	/**
	 * Create a new ui transferDataSizeSettingGroup instance.
	 * @param parent The composite parent.
	 * @param style The style.
	 */
	protected void inittransferDataSizeSettingGroupGUI(Composite parent,int style) {
		// Uses the same two-column radio layout as the transfer mode group, here for the choice
		// between the eight-bit and sixteen-bit buttons.
		transferDataSizeSettingGroup=new Group(parent,style);
		transferDataSizeSettingGroup.setLayout(new GridLayout(2,false));
		transferDataSizeSettingGroup.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
		transferDataSizeSettingGroup.setText(Messages.transferDataSizeSetting);
		eightBit=new Button(transferDataSizeSettingGroup,SWT.RADIO);
		GridData eightBitLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		eightBitLData.widthHint=lengthUnit*32;
		eightBit.setLayoutData(eightBitLData);
		eightBit.setText(Messages.eightBit);
		sixteenBit=new Button(transferDataSizeSettingGroup,SWT.RADIO);
		GridData sixteenBitLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		sixteenBitLData.widthHint=lengthUnit*32;
		sixteenBit.setLayoutData(sixteenBitLData);
		sixteenBit.setText(Messages.sixteenBit);
	}
	/**
	 * Create a new ui repeatModeInterruptSettingGroup instance.
	 * @param parent The composite parent.
	 * @param style The style.
	 */
	protected void initrepeatModeInterruptSettingGroupGUI(Composite parent,int style) {
		// This group also uses two columns, so its two buttons share one row and one radio set.
		repeatModeInterruptSettingGroup=new Group(parent,style);
		repeatModeInterruptSettingGroup.setLayout(new GridLayout(2,false));
		repeatModeInterruptSettingGroup.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
		repeatModeInterruptSettingGroup.setText(Messages.repeatModeInterruptSetting);
		disable=new Button(repeatModeInterruptSettingGroup,SWT.RADIO);
		GridData disableLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		disableLData.widthHint=lengthUnit*32;
		disable.setLayoutData(disableLData);
		disable.setText(Messages.disable);
		enable=new Button(repeatModeInterruptSettingGroup,SWT.RADIO);
		GridData enableLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		enableLData.widthHint=lengthUnit*32;
		enable.setLayoutData(enableLData);
		enable.setText(Messages.enable);
	}
	/**
	 * Create a new ui repeatAreaSettingGroup instance.
	 * @param parent The composite parent.
	 * @param style The style.
	 */
	protected void initrepeatAreaSettingGroupGUI(Composite parent,int style) {
		// The items behind these two buttons are reused in
		// inittransferAddressAndCountSettingGroupBind, where they drive the message labels next to
		// the source and destination address rows.
		repeatAreaSettingGroup=new Group(parent,style);
		repeatAreaSettingGroup.setLayout(new GridLayout(2,false));
		repeatAreaSettingGroup.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));
		repeatAreaSettingGroup.setText(Messages.repeatAreaSetting);
		transferDestination=new Button(repeatAreaSettingGroup,SWT.RADIO);
		GridData transferDestinationLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		transferDestinationLData.widthHint=lengthUnit*32;
		transferDestination.setLayoutData(transferDestinationLData);
		transferDestination.setText(Messages.transferDestination);
		transferSource=new Button(repeatAreaSettingGroup,SWT.RADIO);
		GridData transferSourceLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		transferSourceLData.widthHint=lengthUnit*32;
		transferSource.setLayoutData(transferSourceLData);
		transferSource.setText(Messages.transferSource);
	}
	/**
	 * Create a new ui transferAddressAndCountSettingGroup instance.
	 * @param parent The composite parent.
	 * @param style The style.
	 */
	protected void inittransferAddressAndCountSettingGroupGUI(Composite parent,int style) {
		transferAddressAndCountSettingGroup=new Group(parent,style);
		// The four columns hold, for each address row, a caption label, a text field, a combo and
		// a message label. The count and block-size rows fill the same four cells with a caption
		// and a text field spanning three columns.
		GridLayout transferAddressAndCountSettingGroupLayout=new GridLayout(4,false);
		// The spacing between columns scales with lengthUnit; for example, 2*33 = 66 pixels when
		// lengthUnit is 33.
		transferAddressAndCountSettingGroupLayout.horizontalSpacing=lengthUnit*2;
		transferAddressAndCountSettingGroup.setLayout(transferAddressAndCountSettingGroupLayout);
		// Unlike the radio groups, this group does not claim extra horizontal space from the
		// surrounding grid.
		transferAddressAndCountSettingGroup.setLayoutData(new GridData(SWT.FILL,SWT.FILL,false,false,1,1));
		transferAddressAndCountSettingGroup.setText(Messages.transferAddressAndCountSetting);
		// Caption labels get 30 length units, wider than the 25-unit text fields, which keeps the
		// first column the same width down all four rows.
		sourceAddress=new Label(transferAddressAndCountSettingGroup,SWT.RADIO);
		GridData sourceAddressLableLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		sourceAddressLableLData.widthHint=lengthUnit*30;
		sourceAddress.setLayoutData(sourceAddressLableLData);
		sourceAddress.setText(Messages.sourceAddress);
		sourceAddressInput=new Text(transferAddressAndCountSettingGroup,SWT.BORDER);
		GridData sourceAddressInputTextLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		//Width of 25 length units.
		sourceAddressInputTextLData.widthHint=lengthUnit*25;
		sourceAddressInput.setLayoutData(sourceAddressInputTextLData);
		// READ_ONLY limits the combo to its list entries, so the user cannot type a free value.
		// Its width hint is 17 length units.
		sourceCombo=new Combo(transferAddressAndCountSettingGroup,SWT.READ_ONLY);
		GridData sourceCombogridData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		sourceCombogridData.widthHint=lengthUnit*17;
		sourceCombo.setLayoutData(sourceCombogridData);
		// This label fills the fourth cell of the source row and is aligned to the right edge of
		// that cell. It shows the same message text as destinationLabel.
		sourceLabel=new Label(transferAddressAndCountSettingGroup,SWT.NONE);
		sourceLabel.setLayoutData(new GridData(SWT.RIGHT,SWT.CENTER,false,true,1,1));
		sourceLabel.setText(Messages.messageAddress);
		// The color comes from Display.getCurrent(), which returns null off the UI thread, so this
		// constructor has to run on the UI thread.
		sourceLabel.setForeground(Display.getCurrent().getSystemColor(36));
		destinationAddress=new Label(transferAddressAndCountSettingGroup,SWT.RADIO);
		GridData destinationAddressLableLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		destinationAddressLableLData.widthHint=lengthUnit*30;
		destinationAddress.setLayoutData(destinationAddressLableLData);
		destinationAddress.setText(Messages.destinationAddress);
		destinationAddressInput=new Text(transferAddressAndCountSettingGroup,SWT.BORDER);
		GridData destinationAddressInputTextLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		//Width of 25 length units.
		destinationAddressInputTextLData.widthHint=lengthUnit*25;
		destinationAddressInput.setLayoutData(destinationAddressInputTextLData);
		destinationCombo=new Combo(transferAddressAndCountSettingGroup,SWT.READ_ONLY);
		GridData destinationCombogridData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		destinationCombogridData.widthHint=lengthUnit*17;
		destinationCombo.setLayoutData(destinationCombogridData);
		destinationLabel=new Label(transferAddressAndCountSettingGroup,SWT.NONE);
		destinationLabel.setLayoutData(new GridData(SWT.RIGHT,SWT.CENTER,false,true,1,1));
		destinationLabel.setText(Messages.messageAddress);
		destinationLabel.setForeground(Display.getCurrent().getSystemColor(36));
		count=new Label(transferAddressAndCountSettingGroup,SWT.RADIO);
		GridData countLableLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		countLableLData.widthHint=lengthUnit*30;
		count.setLayoutData(countLableLData);
		count.setText(Messages.count);
		countInput=new Text(transferAddressAndCountSettingGroup,SWT.BORDER);
		// Spanning three columns lets the count field cover columns two to four. This completes
		// the row without a combo or message label, so the block-size label starts the next row in
		// column one.
		GridData countInputTextLData=new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1);
		//Width of 25 length units.
		countInputTextLData.widthHint=lengthUnit*25;
		countInput.setLayoutData(countInputTextLData);
		blockSize=new Label(transferAddressAndCountSettingGroup,SWT.RADIO);
        GridData blockSizeLableData=new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        blockSizeLableData.widthHint=lengthUnit*30;
        blockSize.setLayoutData(blockSizeLableData);
        blockSize.setText(Messages.blockSize);
        blockSizeInput=new Text(transferAddressAndCountSettingGroup,SWT.BORDER);
        // This field uses the same three-column span as the count field and closes the grid's last
        // row.
        GridData blockSizeInputTextData=new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1);
        //Width of 25 length units.
        blockSizeInputTextData.widthHint=lengthUnit*25;
        blockSizeInput.setLayoutData(blockSizeInputTextData);       
	}
	/**
	 * Binds all option groups to their widgets.
	 */
	protected void initializeOption() {
		// The order matters: inittransferAddressAndCountSettingGroupBind calls getItem on
		// repeatAreaSettingBind, which is set only by initrepeatAreaSettingGroupBind. These calls
		// also read widget fields, so the widgets must already exist from the constructor.
		inittransferModeSettingGroupBind();
		inittransferDataSizeSettingGroupBind();
		initrepeatModeInterruptSettingGroupBind();
		initrepeatAreaSettingGroupBind();
		inittransferAddressAndCountSettingGroupBind();
	}
	/**
	 * Does nothing.
	 */
	protected void initializeUI() {
	}
	/**
	 * Does nothing.
	 */
	protected void deinitializeOption() {
	}
	/**
	 * Does nothing.
	 */
	protected void deinitializeUI() {
	}
	/**
	 * Binds the transfer mode setting option to its radio buttons.
	 */
	protected void inittransferModeSettingGroupBind() {
        // Each bind method fetches the option source anew through the allocatable's adapter
        // instead of keeping it in a field.
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
		// Options and items are looked up by string key, so the keys here must match the names the
		// option source defines for this component.
		transferModeSettingBind=optSource.getOption("transferModeSetting");
		new RadioButtonBindingItem(normalMode,transferModeSettingBind.getItem("normalMode"));
		new RadioButtonBindingItem(repeatMode,transferModeSettingBind.getItem("repeatMode"));
	}
	/**
	 * Binds the transfer data size setting option to its radio buttons.
	 */
	protected void inittransferDataSizeSettingGroupBind() {
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
		transferDataSizeSettingBind=optSource.getOption("transferDataSizeSetting");
		new RadioButtonBindingItem(eightBit,transferDataSizeSettingBind.getItem("eightBit"));
		new RadioButtonBindingItem(sixteenBit,transferDataSizeSettingBind.getItem("sixteenBit"));
	}
	/**
	 * Binds the repeat mode interrupt setting option to its radio buttons.
	 */
	protected void initrepeatModeInterruptSettingGroupBind() {
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
		repeatModeInterruptSettingBind=optSource.getOption("repeatModeInterruptSetting");
		new RadioButtonBindingItem(disable,repeatModeInterruptSettingBind.getItem("disable"));
		new RadioButtonBindingItem(enable,repeatModeInterruptSettingBind.getItem("enable"));
	}
	/**
	 * Binds the repeat area setting option to its radio buttons.
	 */
	protected void initrepeatAreaSettingGroupBind() {
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
		repeatAreaSettingBind=optSource.getOption("repeatAreaSetting");
		new RadioButtonBindingItem(transferDestination,repeatAreaSettingBind.getItem("transferDestination"));
		new RadioButtonBindingItem(transferSource,repeatAreaSettingBind.getItem("transferSource"));
	}
	/**
	 * Binds the transfer address and count options to their widgets.
	 */
	protected void inittransferAddressAndCountSettingGroupBind() {
        IAllocatableOptionSource optSource = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
		sourceAddressInputBind=optSource.getOption("sourceAddressInput");
		// The cast to IDynamicItem throws a ClassCastException at bind time if the item under this
		// key is not dynamic.
		new TextBindingItem(sourceAddressInput,(IDynamicItem)sourceAddressInputBind.getItem("sourceAddressInputValue"));
		// The caption label is bound to the whole option, while the text field beside it is bound
		// only to the item that holds the value.
		new LabelBindingOption(sourceAddress,sourceAddressInputBind);
		destinationAddressInputBind=optSource.getOption("destinationAddressInput");
		new TextBindingItem(destinationAddressInput,(IDynamicItem)destinationAddressInputBind.getItem("destinationAddressInputValue"));
		new LabelBindingOption(destinationAddress,destinationAddressInputBind);
		// Unlike the other lookups in this method, the two combo options are checked for null, so
		// each combo is optional and depends on whether the option source defines it.
		sourceAdressCombo=optSource.getOption("sourceAddressDtc");
		if(sourceAdressCombo!=null){
			// When the option exists, the combo gets two bindings to the same option: a
			// ComboBindingOption and a ComboVisibleBindingOptionEnable.
			new ComboBindingOption(sourceCombo,sourceAdressCombo);
			new ComboVisibleBindingOptionEnable(sourceCombo,sourceAdressCombo);
		}
		else{
			// Without the option, the combo is disposed and removed from the group. The
			// sourceCombo field then refers to a disposed widget, and SWT throws an exception if
			// it is used again.
			sourceCombo.dispose();
		}
		destinationAdressCombo=optSource.getOption("destinationAddressDtc");
		if(destinationAdressCombo!=null){
			new ComboBindingOption(destinationCombo,destinationAdressCombo);
			new ComboVisibleBindingOptionEnable(destinationCombo,destinationAdressCombo);
		}
		else{
			// The same rule applies on the destination side: destinationCombo is disposed and must
			// not be touched afterwards.
			destinationCombo.dispose();
		}
		// Each message label is linked to the repeat-area item for its own side: destinationLabel
		// to transferDestination and sourceLabel to transferSource.
		new LabelVisibleBindingToOption(destinationLabel,repeatAreaSettingBind.getItem("transferDestination"));
		new LabelVisibleBindingToOption(sourceLabel,repeatAreaSettingBind.getItem("transferSource"));
		countInputBind=optSource.getOption("countInput");
		// The count text is bound to the countInputValue item of the countInput option, with the
		// same cast rule as the address fields.
		new TextBindingItem(countInput,(IDynamicItem)countInputBind.getItem("countInputValue"));
		
		blockSizeInputBind=optSource.getOption("blockSizeInput");
		// The block-size text is bound to its value item, and the next line binds the caption
		// label to the whole blockSizeInput option.
		new TextBindingItem(blockSizeInput,(IDynamicItem)blockSizeInputBind.getItem("blockSizeInputValue"));
		new LabelBindingOption(blockSize,blockSizeInputBind);

	}
}
