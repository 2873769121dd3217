package com.velrator.cg.pins.ui.pinmodel;

import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.message.Messages;
import com.velrator.cg.pins.model.info.PinDir;
import com.velrator.cg.pins.model.info.pin.FunInfoBase;
import com.velrator.cg.pins.model.info.pin.PinInfoBase;
import com.velrator.cg.pins.model.setting.FunSettingBase;
import com.velrator.cg.pins.model.setting.PinSettingBase;
import com.velrator.cg.pins.util.DisplayUtility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * The PinNumberModel class implements the Pin model of the pin number page 
 */
public class PinNumberModel
{	
	/** Interface of Pin Allocator */
	private IPinAllocator allocator;

	/** Pin number	*/
	private String pinNum;

	/** Pin information */
	private PinInfoBase pinInfo;

	/** Pin settings */
	private PinSettingBase pinSet;

	/**
	 * Construct this model
	 * 
	 * @param allocator Pin allocator
	 * @param number Pin number
	 */
	public PinNumberModel(IPinAllocator allocator, String number)
	{
		this.allocator = allocator;
		this.pinNum = number;
		// Both lookups happen once here, so later changes in the allocator are not seen by methods
		// that use these cached fields.
		this.pinInfo = allocator.getPinInfoByName(number);
		this.pinSet = allocator.getPinSettingByName(number);
	}

	/**
	 * Get pin number
	 * 
	 * @return pin number
	 */
	public String getPinNumber()
	{
		return pinNum;
	}

	/**
	 * Whether this pin can be edited
	 * 
	 * @return true if the pin can be configured, otherwise return false
	 */
	public boolean canEdit()
	{
		if (pinInfo != null && pinInfo.isEditable()) return true;
		else return false;
	}

	/**
	 * Get pin name
	 * 
	 * @return pin name
	 */
	public String getPinName()
	{
		String pinName = "-";
		if(pinInfo != null)
		{
			pinName = pinInfo.getPinLbl();
		}

		return pinName;
	}

	/**
	 * Get pin function
	 * 
	 * @return pin function
	 */
	public String getPinFunction()
	{
		String names;
		if(!this.canEdit())
		{
			// canEdit is false when pinInfo is null, so this branch also runs then; getPinName
			// gives "-" in that case.
			names = getPinName();
		}
		else
		{
			if (pinSet != null)
			{
				List<String> funs = pinSet.getAllocatedFunNames();

				// Several allocated functions are shown joined, e.g. two functions A and B become
				// "A/B".
				if (!funs.isEmpty()) names = String.join("/", funs);
				else names = Messages.Pins_NotAssigned;
			}
			else names = Messages.Pins_NotAssigned;
		}
		return names;
	}

	/**
	 * Get pin direction
	 * 
	 * @return pin direction
	 */
	public String getPinDirection()
	{
		String dir = "-";
		if (pinSet != null)
		{
			/* Get all function settings */
			List<FunSettingBase> funs = pinSet.getAllocatedFuns();
			List<PinDir> dirList = new ArrayList<PinDir>();
			for (FunSettingBase funSet : funs)
			{
				PinDir io = funSet.getIO();
				/* Without a set direction, fall back to the function's default direction */
				if (PinDir.NONE.equals(io))
				{
					FunInfoBase funInfo = allocator.getFunInfoById(funSet.getFunId());
					io = (funInfo != null ? funInfo.getFunIO() : PinDir.NONE);
				}

				dirList.add(io);
			}
			// An empty function list yields NONE, which is passed on to the display text.
			dir = DisplayUtility.getDirectionText(getActualDirection(dirList));
		}

		return dir;
	}

	/**
	 * Get pin remarks
	 * 
	 * @return pin remarks
	 */
	public String getPinRemarks()
	{
		String remark = "";
		if (pinSet != null) remark = pinSet.getRemark();

		return remark;
	}

	/**
	 * Get pin comments
	 * 
	 * @return pin comments
	 */
	public String getComments()
	{
		// Looks the setting up again instead of using the cached pinSet, so comments follow the
		// allocator's current setting for this pin number.
		PinSettingBase pinset = allocator.getPinSettingByName(pinNum);
	
		return (pinset != null ? pinset.getComments() : null);
	}

	/**
	 * Set pin comments 
	 * 
	 * @param comments pin comments
	 */
	public void setComments(String comments)
	{
		PinSettingBase pinset = allocator.getPinSettingByName(pinNum);
	
		// Nothing is written when the stored comment is null or already equal, so the project is
		// only marked dirty by a real change.
		if (pinset != null && pinset.getComments() != null && !pinset.getComments().equals(comments))
		{
			/* Change the comments in pin settings */
			pinset.setComments(comments);
			
			/* Set the dirty bit of project */
			allocator.getProject().setDirty(true);
		}
	}
	
	/**
	 * Get actual pin direction based on input direction list
	 * 
	 * @param dirList direction list
	 * @return actual pin direction
	 */
	private PinDir getActualDirection(List<PinDir> dirList)
	{
		PinDir dir = PinDir.NONE;

		// Mixed inputs such as [I, O] combine to IO, as does any single IO; && binds tighter than
		// ||, so either condition alone suffices.
		if (dirList.contains(PinDir.I) && dirList.contains(PinDir.O) || dirList.contains(PinDir.IO))
		{
			dir = PinDir.IO;
		}
		else if (dirList.contains(PinDir.I))
		{
			dir = PinDir.I;
		}
		else if (dirList.contains(PinDir.O))
		{
			dir = PinDir.O;
		}

		return dir;
	}
	
	/**
	 * Get Package Pin Id
	 * 
	 * @return Id
	 */
	public String getId() 
	{
		if (pinInfo != null) {
			return pinInfo.getId();
		}
		return "";
	}
	/**
	 * Get Background color
	 * 
	 * @return Background Color
	 */
	public Color getColor()
	{
		// pins which can not be edited not selectable
		if (!this.canEdit()) {
			// Display.getCurrent() is non-null only on the UI thread, so this must be called from
			// there.
			return Display.getCurrent().getSystemColor(16);
		}
		if (allocator.hasConflict(pinNum)) {
			return Display.getCurrent().getSystemColor(3);
		} 
		// Null means no special background, leaving the default color.
		return null;
	}
}
