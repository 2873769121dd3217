/*
 * Ties a pin's input/output direction to a selectable option of the pin's allocatable. On attach
 * it finds the option named by ioDirectionId and sets the direction from the option's current
 * selection through the convertor. It then listens for selection changes to keep the direction in
 * step. Detaching drops the listener and the option. Every direction that is set is also passed
 * back to the convertor along with the current option.
 */
package com.velrator.cg.components.codegenerator.pin;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.core.service.pin.AbstractPinIO;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.pin.IPinIO;

public class PinIO extends AbstractPinIO {

	public interface IIOConvertor {

		public IPinIO.IODirection getIO(IOption option);
		public void setIO(IOption option, IPinIO.IODirection direction);
		
	}
	
	private String ioDirectionId;
	private IOption option;
	private IIOConvertor convertor;
	
	public PinIO(String ioDirectionId) {
		this.ioDirectionId = ioDirectionId;
		this.convertor = new DefaultIOConvertor();
	}
	
	@Override
	public void attachTo(IPinBinding binding) {
		
		super.attachTo(binding);
		
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		// Without an option source or a matching option, the IO is left unset and no listener is
		// added.
		if (options == null) return;
		
		option = options.getOption(ioDirectionId);
		if (option == null) return;
		
		setIO(convertor.getIO(option));
		option.addSelectionListener(selectionListener);
		
	}
	
	@Override
	public void detachFrom(IPinBinding binding) {
		
		super.detachFrom(binding);
		
		if (option != null) {
			option.removeSelectionListener(selectionListener);
		}
		// Cleared so that later setIO calls hand the convertor a null option.
		option = null;
		
	}
	
	@Override
	public void setIO(IPinIO.IODirection direction) {
		
		super.setIO(direction);
		convertor.setIO(option, direction);
		
	}
	
	/**
	 * Only read in attachTo, so a new id takes effect on the next attach.
	 */
	public void setDirectionId(String ioDirectionId) {
		this.ioDirectionId = ioDirectionId;
	}
	
	public void setConvertor(IIOConvertor convertor) {
		this.convertor = convertor;
	}
	
	private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {

			// Errors from the convertor or from setIO are logged here and not rethrown to the
			// option.
			try {
				
				// The convertor field is read at each event, so a convertor set through
				// setConvertor after attach is the one used here.
				PinIO.this.setIO(convertor.getIO(option));
				
			} catch(Exception e) {
				
				SWUtility.logException("Fail to set pin IO", e);
				
			}
			
		}
	};

	private class DefaultIOConvertor implements IIOConvertor {

		@Override
		public IPinIO.IODirection getIO(IOption option) {

			IItem item = option.getSelection();
			
			IPinIO.IODirection direction;
			// Matches the selected item's id exactly: "In" gives I, "Out" gives O, and any other
			// id, even "in", gives NONE.
			if ("In".equals(item.getId())) {
				direction = IPinIO.IODirection.I;
			} else if ("Out".equals(item.getId())) {
				direction = IPinIO.IODirection.O;
			} else {
				direction = IPinIO.IODirection.NONE;
			}
			
			return direction;
		}

		@Override
		public void setIO(IOption option, IPinIO.IODirection direction) {
			// not used.			
		}
		
	}
	
}
