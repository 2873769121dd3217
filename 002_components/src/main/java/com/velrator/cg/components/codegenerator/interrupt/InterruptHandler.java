/*
 * Produces a binding's handler routine name as "r_", the configuration name, "_", and the
 * channel-resolved ISR. On attach, the ISR text is passed through the allocatable's parseChannel
 * and the name is computed. A name listener on the binding's source recomputes the name whenever
 * the configuration is renamed, until detachFrom removes the listener.
 */
package com.velrator.cg.components.codegenerator.interrupt;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.interrupt.AbstractInterruptHandler;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;
import com.velrator.cg.core.service.interrupt.IInterruptSourceNameListener;
import com.velrator.cg.core.service.interrupt.InterruptSourceNameEvent;

public class InterruptHandler extends AbstractInterruptHandler {
	
	private String isr;
	
	public InterruptHandler(String isr){
		this.isr = isr;
	}
	
	// Handler name has the form r_<configuration name>_<isr>
	private String createHandler(){
		// For a configuration displayed as uart0 and an isr of rxi, the result is r_uart0_rxi.
		String configuraionName = this.getBinding().getSource().getDisplay();		
		
		StringBuilder builder = new StringBuilder();
		builder.append("r_");
		builder.append(configuraionName);
		builder.append("_");
		builder.append(this.isr);
		
		return builder.toString();
	}
	
	public void setISR(String isr){
		this.isr = isr;
	}
	
	public void attachTo(IInterruptBinding binding){
		super.attachTo(binding);
		
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		// The parsed value replaces the field, so later renames reuse the parsed ISR rather than
		// the constructor's text.
		this.isr = allocatable.parseChannel(this.isr);
		
		this.setHandler(createHandler());
		binding.getSource().addNameListener(namelistener);
	}
	
	public void detachFrom(IInterruptBinding binding){
		super.detachFrom(binding);
		binding.getSource().removeNameListener(namelistener);
	}
	
	private IInterruptSourceNameListener namelistener = new IInterruptSourceNameListener(){
		public void nameChanged(InterruptSourceNameEvent event) {
			setHandler(createHandler());
		}
	};

}
