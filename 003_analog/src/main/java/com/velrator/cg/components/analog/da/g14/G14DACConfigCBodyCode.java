/*
 * Builds the C body of the G14 D/A converter and adds one tag, DAM, to the template's top tag
 * dictionary. After the inherited tags are made, it reads each channel's "NorOpSet" option (used
 * or not) and "ConOpMdSet" option (RealtimeMd or NorMd) and turns them into a macro expression.
 */
package com.velrator.cg.components.analog.da.g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.code.CGP3ConfigurationCBodyCode;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.content.Globals;
import com.velrator.cg.core.parser.tagstrategy.TagDictionary;
import com.velrator.cg.core.parser.template.Template;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class G14DACConfigCBodyCode extends CGP3ConfigurationCBodyCode {

	public G14DACConfigCBodyCode(Configuration configuration) {
		super(configuration);
	}
	
	@Override
	protected void generateTags(Template codeTemplate, Globals globals) {
		// Called first so the inherited tags are in place before DAM is added.
		super.generateTags(codeTemplate, globals);
		String daConopMdSetSelValue = null;
		Allocatable daCh1 = null;
		boolean bDACh1 = false;
		IOption conopmOption1 = null;
		// Channel 0 is the first allocatable and is read on every device.
		Allocatable daCh0 = this.getConfiguration().getAllocatables().get(0);
		IAllocatableOptionSource daOptionSource0 = daCh0.getAdapter(IAllocatableOptionSource.class);
		IOption norOpSetOption0 = daOptionSource0.getOption("NorOpSet");
		Boolean bDACh0 = norOpSetOption0.isActive("used");
		IOption conopmOption0 = daOptionSource0.getOption("ConOpMdSet");
		String deviceID = PlatformUtility.getDeviceId(this.getProject());
		// R5F104AF/R5F104AG devices have only DA channel 0
		if(deviceID.startsWith("R5F104AF") || deviceID.startsWith("R5F104AG")){
			daCh1 = null;	
		}else{
			// Channel 1 is the second allocatable; when it is skipped, bDACh1 stays false and
			// conopmOption1 stays null.
			daCh1 = this.getConfiguration().getAllocatables().get(1);
			IAllocatableOptionSource daOptionSource1 = daCh1.getAdapter(IAllocatableOptionSource.class);
			IOption norOpSetOption1 = daOptionSource1.getOption("NorOpSet");
			bDACh1 = norOpSetOption1.isActive("used");
			conopmOption1 = daOptionSource1.getOption("ConOpMdSet");
		}
		// conopmOption1 is read only when bDACh1 is true, so the null left on single-channel
		// devices is never touched. When both channels are used, the two modes are joined with " |
		// "; for example, ch0 RealtimeMd and ch1 NorMd give "_01_DA0_CONVERSION_MODE_RTO |
		// _00_DA1_CONVERSION_MODE_NORMAL".
		if(bDACh0 == true && bDACh1 == true){
			if(conopmOption0.getSelection().getId().equals("RealtimeMd") && conopmOption1.getSelection().getId().equals("RealtimeMd")){
				daConopMdSetSelValue = "_01_DA0_CONVERSION_MODE_RTO | _02_DA1_CONVERSION_MODE_RTO";
			}else if(conopmOption0.getSelection().getId().equals("RealtimeMd") && conopmOption1.getSelection().getId().equals("NorMd")){
				daConopMdSetSelValue = "_01_DA0_CONVERSION_MODE_RTO | _00_DA1_CONVERSION_MODE_NORMAL";
			}else if(conopmOption0.getSelection().getId().equals("NorMd") && conopmOption1.getSelection().getId().equals("NorMd")){
				daConopMdSetSelValue = "_00_DA0_CONVERSION_MODE_NORMAL | _00_DA1_CONVERSION_MODE_NORMAL";
			}else if(conopmOption0.getSelection().getId().equals("NorMd") && conopmOption1.getSelection().getId().equals("RealtimeMd")){
				daConopMdSetSelValue = "_00_DA0_CONVERSION_MODE_NORMAL | _02_DA1_CONVERSION_MODE_RTO";
			}
		}else if(bDACh0 == true){
			if(conopmOption0.getSelection().getId().equals("RealtimeMd")){
				daConopMdSetSelValue = "_01_DA0_CONVERSION_MODE_RTO";
			}else if(conopmOption0.getSelection().getId().equals("NorMd")){
				daConopMdSetSelValue = "_00_DA0_CONVERSION_MODE_NORMAL";
			}
		}else if(bDACh1 == true){
			if(conopmOption1.getSelection().getId().equals("RealtimeMd")){
				daConopMdSetSelValue = "_02_DA1_CONVERSION_MODE_RTO";
			}else if(conopmOption1.getSelection().getId().equals("NorMd")){
				daConopMdSetSelValue = "_00_DA1_CONVERSION_MODE_NORMAL";
			}
		}
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		// When neither channel is used, or a mode id matches none of the cases, null is passed as
		// the DAM value.
		topTag.addTag("DAM", daConopMdSetSelValue);
	}
}
