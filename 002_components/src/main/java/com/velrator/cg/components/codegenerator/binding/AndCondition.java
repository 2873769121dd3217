package com.velrator.cg.components.codegenerator.binding;

/**
 * Represent the logic and operation for set of condition.
 * 
 */
public final class AndCondition extends AbstractCondition{
	
	/**
	 * Defaults to false, so masked children are skipped unless this is set.
	 */
	private boolean failOnChildMasked;
	/**
	 * Construct a AndCondition object.
	 */
	public AndCondition(){
		
	}
	/**
	 * Set the flag of fail on masked children.
	 * @param failOnChildMasked If true fail when sub condition of this masked,
	 * otherwise calculate the effective of this according to subcondition
	 * with false masked. 
	 */
	public void setFailOnChildMasked(boolean failOnChildMasked){
		this.failOnChildMasked = failOnChildMasked;
	}
	
	/**
	 * Construct a <code>AndCondition</code> object with 2 selection conditions.
	 * @param optionId1 Option id of first selection condition.
	 * @param vlaueId1 Value id of first selection condition.
	 * @param optionId2 Option id of second selection condition.
	 * @param vlaueId2 Value id of second selection condition.
	 */
	public AndCondition(String optionId1, String vlaueId1, 
			String optionId2, String vlaueId2){
		this(optionId1, vlaueId1, optionId2, vlaueId2, null, null);
	}
	/**
	 * Construct a <code>AndCondition</code> object with 3 selection conditions.
	 * The third one is skipped when <code>optionId3</code> is null.
	 * @param optionId1 Option id of first selection condition.
	 * @param vlaueId1 Value id of first selection condition.
	 * @param optionId2 Option id of second selection condition.
	 * @param vlaueId2 Value id of second selection condition.
	 * @param optionId3 Option id of third selection condition.
	 * @param vlaueId3 Value id of third selection condition.
	 */
	public AndCondition(String optionId1, String vlaueId1, 
			String optionId2, String vlaueId2, String optionId3, String vlaueId3){
		this.addChild(optionId1, vlaueId1);
		this.addChild(optionId2, vlaueId2);
		// Only optionId3 is tested; vlaueId3 is passed through as given.
		if(optionId3 != null){
			this.addChild(optionId3, vlaueId3);
		}
	}
	/**
	 * Calculate the effective of this.
	 * @return false if any of the subcondition with false value.
	 */
	@Override
	protected boolean calculateEffective(){
	
		// Same root-only in-use and enable guard as AbstractComplexCondition, repeated here
		// because this class does not extend it.
		if(getParent() == null){
			if(!getAllocatalbe().getInuse()){
				return false;
			}
			if(!getAllocatalbe().getEnable()){
				return false;
			}
		}
		if(failOnChildMasked){
			return failOnChildMasked();
		}
		return nomarlEffectiveCheck();
	}
	/**Normal effective check method.If all sub condition effectve equal true return true.
	 * Conditions with mask are IGNORED!!!
	 */
	private boolean nomarlEffectiveCheck(){
		// With every child masked, or no children at all, this returns true.
		for(ICondition subCondition : getChildren()){
			if(subCondition.getMasked()){
				continue;
			}
			if(!subCondition.getEffective()){
				return false;
			}
		}
		return true;
	}
	/**Calculate the effective of this object.
	 * Conditions with mask are not ignored.If the condition contain any sub condition of masked return false.
	 * other situations according sub condition effect.
	 */
	private boolean failOnChildMasked(){
		for(ICondition subCondition : getChildren()){
			// A single masked child makes the whole AND false, even if every other child is
			// effective.
			if(subCondition.getMasked()){
				return false;
			}
			if(!subCondition.getEffective()){
				return false;
			}
		}
		return true;
	}

}
