/*
 * Decides whether the TAU function named by this condition's parameter is in use on any of the
 * eight channels of the bound allocatable. parseParameter stores the function key.
 * registerConditionTriggers subscribes to each existing channel option, so the condition is
 * recomputed when a channel's selection changes. calculateEffective then collects the selected
 * function ids, drops those the TAU rejects for their channel, and matches what remains against
 * the key. The allocatable must be an AbstractTAU that also adapts to IAllocatableOptionSource.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class TauFunctionUsedCondition.
 */
public class TauFunctionUsedCondition extends AbstractComplexCondition {

	/** The target function. */
	String targetFunc;

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition#parseParameter(java.lang.String)
	 */
	@Override
	protected void parseParameter(String parameter) {
		// Holds one of the TAU_*_FUN keys handled in checkTauFunctionUsed; any other value makes
		// the condition false.
		targetFunc = parameter;
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition#registerConditionTriggers()
	 */
	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		// Channels 0 to 7 are probed as options channel0 to channel7, and missing options are
		// skipped rather than failing, so a TAU exposing fewer channels still registers.
		for(int i = 0; i < 8; i++){
			IOption opt = source.getOption("channel" + Integer.toString(i));
			if(opt != null){
				registerConditionTrigger(opt);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition#calculateEffective()
	 */
	@Override
	protected boolean calculateEffective() {
		IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		List <String> validFuncList = new ArrayList<String>();

		for(int i = 0; i < 8; i++){
			IOption opt = source.getOption("channel" + Integer.toString(i));
			// A channel set to unused never counts, and the null check matches registration so
			// absent channels are ignored.
			if(opt != null && !opt.getSelection().getId().equals("unused")){
				if(checkFunctionValid(opt.getSelection().getId(), i))
					validFuncList.add(opt.getSelection().getId());
			}
		}
		// With no valid selection no key can match, so the result is false before the key is
		// consulted.
		if (validFuncList.isEmpty())
			return false;

		return checkTauFunctionUsed(validFuncList);
	}

	/**
	 * Check function valid.
	 *
	 * @param functionId the function id
	 * @param channel the channel
	 * @return true, if successful
	 */
	private boolean checkFunctionValid(String functionId, int channel){
		// Only master and slave roles carry channel constraints; any other id, such as
		// intervalTimer, falls through to default and stays valid. Example: pwmSlave on channel 2
		// is kept only if isValidPWMSlave(2) returns true.
		AbstractTAU tau = (AbstractTAU)getAllocatalbe();
		boolean isValid = true;

		switch(functionId){
		case "softOneShotMaster":
			isValid = tau.isValidSoftOneShotMaster(channel);
		break;
		case "externalOneShotMaster":
			isValid = tau.isValidExternalOneShotMaster(channel);
		break;
		case "pwmMaster":
			isValid = tau.isValidPWMMaster(channel);
		break;
		case "remotePWMMaster":
			isValid = tau.isValidRemotePWMMaster(channel);
		break;
		case "multiPWMMaster":
			isValid = tau.isValidMultiPWMMaster(channel);
		break;
		case "pwmSlave":
			isValid = tau.isValidPWMSlave(channel);
		break;
		case "multiPWMSlave":
			isValid = tau.isValidMultiPWMSlave(channel);
		break;
		case "oneShotSlave":
			isValid = tau.isValidOneShotSlave(channel);
		break;
		default:
		break;
		}

		return isValid;
	}

	/**
	 * Check tau function used.
	 *
	 * @param validFuncList the valid function list
	 * @return true, if successful
	 */
	private boolean checkTauFunctionUsed(List <String> validFuncList){
		boolean isUsed = false;

		// Several ids can satisfy one key: TAU_ONESHOT_FUN is true if any one-shot master or
		// oneShotSlave survived, so a single channel set to oneShotSlave is enough. Duplicate ids
		// are harmless since only contains is used.
		switch(targetFunc){

		case "TAU_INTERVAL_FUN":
			isUsed = validFuncList.contains("intervalTimer");
			break;

		case "TAU_DELAYCOUNT_FUN":
			isUsed = validFuncList.contains("delayCount");
			break;

		case "TAU_ONESHOT_FUN":
			isUsed = validFuncList.contains("softOneShotMaster") || 
					validFuncList.contains("externalOneShotMaster") ||
					validFuncList.contains("oneShotSlave");
			break;

		case "TAU_PWM_FUN":
			isUsed = validFuncList.contains("pwmMaster") || 
					validFuncList.contains("pwmSlave") ||
					validFuncList.contains("multiPWMMaster") || 
					validFuncList.contains("multiPWMSlave");
			break;
			
		case "TAU_SQUARE_FUN":
			isUsed = validFuncList.contains("squareWave");
			break;
			
		case "TAU_EXTCOUNT_FUN":
			isUsed = validFuncList.contains("externalEventCounter");
			break;
			
		case "TAU_REMOTECONTROL_FUN":
			isUsed = validFuncList.contains("remotePWMMaster");
			break;
			
		case "TAU_LOWHIGHMEASURE_FUN":
			isUsed = validFuncList.contains("widthMeasurement");
			break;
			
		case "TAU_INTERVALMEASURE_FUN":
			isUsed = validFuncList.contains("intervalMeasurement");
			break;
			
		case "TAU_FREDIVIDER_FUN":
			isUsed = validFuncList.contains("divider");
			break;

		default:
			break;
		}

		return isUsed;
	}

}
