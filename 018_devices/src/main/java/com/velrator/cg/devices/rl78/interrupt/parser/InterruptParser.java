/*
 * Reads RL78 interrupt data from an XML resource with JAXB and fills the given service entry with
 * it. It then parses any resource that the data names as a dependence into the same entry. The
 * unmarshalled raw parser is cached for all parser calls on this instance until releases balance
 * them.
 */
package com.velrator.cg.devices.rl78.interrupt.parser;

import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.cg.core.service.device.interruptinformation.parser.IInterruptInformationParser;
import com.velrator.cg.core.service.device.interruptinformation.parser.InterruptResource;
import com.velrator.cg.devices.rl78.internal.interrupt.InterruptInformation;
import com.velrator.cg.devices.rl78.internal.interrupt.parser.RawInterruptInformationParser;
import com.velrator.cg.devices.utility.DevicesUtility;
import com.sun.xml.bind.v2.ContextFactory;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class InterruptParser implements IInterruptInformationParser{

	// number of outstanding parser() calls; the cached raw parser is dropped when it reaches zero
	private int reference = 0;
	
	private RawInterruptInformationParser rawParser;

	@Override
	public void parser(IInterruptInformationServiceEntry entry,InterruptResource resource) {
		// The count goes up before loading, so a failed load still needs a matching release.
		reference++;

		RawInterruptInformationParser parser = getRawParser(resource);
		if(parser == null){
			return;
		}	
		InterruptInformation.readInterrupts(entry, parser);	
		// This runs after this resource's interrupts are read, so the dependence is parsed into an
		// entry that already holds them.
		this.parserDependence(entry, parser);
	}
	
	private void parserDependence(IInterruptInformationServiceEntry entry, RawInterruptInformationParser parser) {
		RawInterruptInformationParser.Dependence dependence = parser.getDependence();
		if(dependence == null){
			return;
		}
		String dependenceKey = dependence.getDependence();
		if((dependenceKey == null) || (dependenceKey.isEmpty())){
			return;
		}
		InterruptResource denpendenceResource = InterruptResource.getResource(dependenceKey);
		if(denpendenceResource == null){
			return;
		}
		denpendenceResource.parser(entry);
	}

	@Override
	public void release(IInterruptInformationServiceEntry entry) {
		reference--;		
		// With nothing cached, only the count changes and no dependence is released.
		if(rawParser == null){
			return;
		}
		this.releaseDependence(entry, rawParser);		
		// Example: two parser calls give 2. The first release leaves 1 and keeps the cache. The
		// second reaches 0 and clears it, so the next parser call loads again.
		if(reference == 0){			
			rawParser = null;
		}
	}
	
	private void releaseDependence(IInterruptInformationServiceEntry entry, RawInterruptInformationParser parser) {
		RawInterruptInformationParser.Dependence dependence = parser.getDependence();
		if(dependence == null){
			return;
		}
		String dependenceKey = dependence.getDependence();
		if((dependenceKey == null) || (dependenceKey.isEmpty())){
			return;
		}
		InterruptResource denpendenceResource = InterruptResource.getResource(dependenceKey);
		if(denpendenceResource == null){
			return;
		}
		denpendenceResource.release(entry);
	}
	
	private RawInterruptInformationParser getRawParser(InterruptResource resource){
		// While a parser is cached, the resource argument is ignored.
		if(rawParser != null){
			return rawParser;
		}		
		try{
			// The context is built from the parser package using this class's loader.
			JAXBContext jaxbContext = ContextFactory.createContext("com.velrator.cg.devices.rl78.internal.interrupt.parser", getClass().getClassLoader(), null);				
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			rawParser = (RawInterruptInformationParser) unmarshaller.unmarshal(resource.getInputStream());			
			return rawParser;
		}catch(Exception e){
			// On failure rawParser stays null, so the next parser call tries the load again.
			DevicesUtility.logException("Read interrupt infomation failed", e);
			return null;
		}
	}	
}
