/*
 * Adds an N-ch pin check on top of the standard pin checks for a master or slave function. For an
 * enabled function, it walks the effective pin bindings of the parent channel. For each SDAA or
 * SCLA function whose allocated pin's port function is listed in the CheckedNch input socket, it
 * records an IICAConflictProblem.
 */
package com.velrator.cg.components.serial.iica.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.pin.IAllocatablePinSource;
import com.velrator.cg.components.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.iica.Messages;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.utility.ServiceReader;

public class IICAProblemChecker extends AbstractAllocatableProblemChecker
{

  public IICAProblemChecker(Allocatable allocatable)
  {
    super(allocatable);
  }

  @Override
  protected void checkPins()
  {
    // Base pin checks run first and still run for disabled functions, because the enable test
    // comes after them.
    super.checkPins();

    Allocatable alloc = this.getAllocatable();
    if (!alloc.getEnable()){
      return;
    }

    IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
    // The socket's value must be a String; it is read once and then matched against every binding.
    IInputSocket inputSocket = optionSource.getInputSocket("CheckedNch");
    String checkedNch = (String) inputSocket.getValue();

    //get pin information
    ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class)
    {
        @Override
        protected IPinInformationServiceEntry operation(IPinInformationService service)
        {
            return service.getServiceEntry(alloc.getConfiguration().getProject());
        }
    };

    IPinInformationServiceEntry pinInformationServiceEntry = getPinInfoService.run();

    // Bindings come from the parent channel, not from this function. Without a pin source, no N-ch
    // check is done.
    IAllocatablePinSource bindingSource = alloc.getParent().getAdapter(IAllocatablePinSource.class); ;
    if (bindingSource == null){
      return;
    }

    for (IPinBinding targetBinding : bindingSource.getBindings())
    {

      // skip bindings that are not effective
      if (!targetBinding.getEffective())
      {
        continue;
      }

      final String targetFunctionId = targetBinding.getFunctionId();
      final IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetFunctionId);

      // SDA,SCLの場合
      if ("SDAA".equals(targetFunctionId.substring(0, 4)) || "SCLA".equals(targetFunctionId.substring(0, 4)))
      {
        if ((targetFunction != null) && (targetFunction.getAllocate() != null))
        {
          IPinInformation pinInfo = targetFunction.getAllocate();
          // Matches the port function name followed by _0. For example, a port function named P1
          // is flagged when CheckedNch contains P1_0.
          if (checkedNch.contains(pinInfo.getPortFunction().getName() + "_0"))
          {
            // These five values fill the placeholders of the iica_nchcheck message in this order.
            String source[] = { targetFunctionId, Messages.iica_serial, "N-ch",
                pinInfo.getPortFunction().getName(), Messages.iica_port };
            addProblem(new IICAConflictProblem(Messages.bind(Messages.iica_nchcheck, source)));

          }
        }
      }
    }
  }
}
