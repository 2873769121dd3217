/*
 * Builds an SWT settings panel for an analog output with three stacked groups: a Disable/Enable
 * radio pair, a Normal/Realtime mode pair with a warning label, and a conversion value text field.
 * The constructor only creates and lays out the widgets and sets starting values. initializeOption
 * fetches three options from the allocatable's option source. initializeUI then binds each widget
 * to one item of those options, so it depends on those fields already being set. Both teardown
 * hooks do nothing.
 */
package com.velrator.cg.components.analog.da.ip1.ui;

import com.velrator.cg.components.analog.ad.utils.ADUtility;
import com.velrator.cg.components.analog.da.ip1.Messages;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.cg.components.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.cg.components.codegenerator.composite.TextBindingItem;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.utility.CGResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class DAComposite extends AbstractComposite{
	
	//definition variables
	protected Group grpOperMdSetting;//定义 Operation Mode Settings group
	protected Group grpOperationSetting;
	protected Button btnNormal;//定义 Noaml radiobutton
	protected Button btnRealtime;//定义 Realtime radiobutton
	protected Button btnDisable;
	protected Button btnEnable;
	protected Label lblELCLwarning;//定义文本
	protected Group grpConValSetting;//定义 Conversion Value Setting
	protected Label lblConVal;
	protected Text txtConVal;
	// dynamic option
	private IOption optDAConOpMd;
	private IOption optConVal;
	private IOption optNorOpSet;
	
	/**
	 * Base spacing unit: the parent's length unit times 8; lblWidth is 40 of these and sets the
	 * first-column width hint in each group.
	 */
	protected int lengthUnit;
	protected int lblWidth;
	/**
	 * @wbp.parser.constructor
	 */
	public DAComposite(Composite parent, int style) {
		super(parent, style);
		// This FillLayout is replaced by the one-column GridLayout set a few lines below, which
		// stacks the three groups vertically.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		//
		//计算点距
		lengthUnit = ADUtility.getLengthUnit(parent)*8;
		// Worked example: if getLengthUnit returns 2, lengthUnit is 16 and lblWidth is 640, so the
		// conversion text box below gets a width hint of 550.
		lblWidth = lengthUnit*40;
		//
		//网格
		setLayout(new GridLayout(1, false));
		//
		
		GridData gridData1;
		GridData gridData2;
		//
		grpOperationSetting = new Group(this, SWT.NONE);//Operation Setting
		grpOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOperationSetting.setText(Messages.operSetting);
		//
		GridLayout glgrpOperationSetting = new GridLayout(2, false);
		// Two columns place Disable and Enable side by side on one row.
		grpOperationSetting.setLayout(glgrpOperationSetting);
		btnDisable = new Button(grpOperationSetting, SWT.RADIO);
		// Disable is the initial selection, set before the bindings in initializeUI are created.
		btnDisable.setSelection(true);
		GridData gdbtnDisable = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnDisable.widthHint = lblWidth;
		btnDisable.setLayoutData(gdbtnDisable);
		btnEnable = new Button(grpOperationSetting, SWT.RADIO);
		 
		 
		//
		grpOperMdSetting = new Group(this, SWT.NONE);//定义 Operation Mode Settings group
		grpOperMdSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOperMdSetting.setText(Messages.operMdSetting);
		//
		GridLayout gdgrpOperMdSetting = new GridLayout(3, false);
		// Three columns keep Normal, Realtime and the warning label on a single row.
		grpOperMdSetting.setLayout(gdgrpOperMdSetting);
		//
		btnNormal = new Button(grpOperMdSetting, SWT.RADIO);//定义 Noaml radiobutton,这个就是选择button
		btnNormal.setSelection(true);
		GridData gdbtnNormal = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnNormal.widthHint = lblWidth;
		btnNormal.setLayoutData(gdbtnNormal);
		btnNormal.setText(Messages.normal);
		//
		btnRealtime = new Button(grpOperMdSetting, SWT.RADIO);//定义 Realtime radiobutton
		btnRealtime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnRealtime.setText(Messages.realtime);
		lblELCLwarning = new Label(grpOperMdSetting, SWT.NONE);//定义文本
		lblELCLwarning.setForeground(CGResourceManager.getColor(36));//设置颜色
		lblELCLwarning.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));//grid
		lblELCLwarning.setText(Messages.eLCLwarning);//显示内容
		// Visible at construction; afterwards it is bound to the RealtimeMd item in initializeUI.
		lblELCLwarning.setVisible(true);
		
		//
		grpConValSetting = new Group(this, SWT.NONE);//Conversion Value Setting
		grpConValSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpConValSetting.setText(Messages.conValSetting);
		//
		GridLayout gdgrpConValSetting = new GridLayout(2, false);
		grpConValSetting.setLayout(gdgrpConValSetting);
		//
		lblConVal = new Label(grpConValSetting, SWT.NONE);//显示text
		gridData1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gridData1.widthHint = lblWidth;
		lblConVal.setText(Messages.conVal);
		lblConVal.setLayoutData(gridData1);
		//
		txtConVal = new Text(grpConValSetting, SWT.BORDER);//边框,定size
		gridData2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The text box is 90 pixels narrower than the label column.
		gridData2.widthHint = lblWidth - 90;
		txtConVal.setLayoutData(gridData2);
		// Starting text, shown until TextBindingItem ties the field to the ConVal item.
		txtConVal.setText("0");
		//
		//
		forceFocus();
	}

	/**
	 * Looks up the three options by id; the ids must match those defined by the option source, and
	 * these fields must be set before initializeUI dereferences them.
	 */
	protected void initializeOption() {
		  //获得选项源
		  IAllocatableOptionSource options= getAllocatable().getAdapter(IAllocatableOptionSource.class);
		  optDAConOpMd =options.getOption("ConOpMdSet");
		  optConVal=options.getOption("ConValOpt");
		  optNorOpSet=options.getOption("NorOpSet");
	}

	 
	
	@Override
	protected void initializeUI() {
		// Each radio button maps to one item: Disable and Enable to unused and used of NorOpSet,
		// Normal and Realtime to NorMd and RealtimeMd of ConOpMdSet.
		new RadioButtonBindingItem(btnDisable, optNorOpSet.getItem("unused"));
		new RadioButtonBindingItem(btnEnable, optNorOpSet.getItem("used"));
		new RadioButtonBindingItem(btnNormal, optDAConOpMd.getItem("NorMd"));
		new RadioButtonBindingItem(btnRealtime, optDAConOpMd.getItem("RealtimeMd"));
		//
		new LabelVisibleBindingToItemSelection(lblELCLwarning, optDAConOpMd.getItem("RealtimeMd"));
		//
		new LabelEnableBindingToItemSelection(lblConVal, optNorOpSet.getItem("used"));
		// The cast requires the ConVal item to be an IDynamicItem, otherwise a ClassCastException
		// is thrown here.
		new TextBindingItem(txtConVal, (IDynamicItem)optConVal.getItem("ConVal"));
	}

	/**
	 * Both teardown hooks are empty, so nothing set up in the initialize methods is released here.
	 */
	@Override
	protected void deinitializeOption() {
		// nop
	}

	@Override
	protected void deinitializeUI() {
		// nop
		
	}

	 
}
