/*
 * Reads code-generator binding definitions from the Eclipse extension registry and turns them into
 * binding model objects. Each public parse method takes an extension id and looks that extension
 * up on this plugin's "cgBinding" extension point. It walks the extension's top-level
 * configuration elements and keeps only those with its own element name, so one extension can
 * declare every binding kind and each method picks out its own. Attributes are copied onto a new
 * binding, and for most kinds the element's first child is turned into a condition tree by
 * readCondition, which dispatches on the child's name and recurses for composite conditions. The
 * class keeps no state; every call queries the registry again.
 */
package com.velrator.cg.components.codegenerator.allocatableeditor;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.binding.AndCondition;
import com.velrator.cg.components.codegenerator.binding.CGPModeCondition;
import com.velrator.cg.components.codegenerator.binding.CGPXModeCondition;
import com.velrator.cg.components.codegenerator.binding.FalseCondition;
import com.velrator.cg.components.codegenerator.binding.IComplexCondition;
import com.velrator.cg.components.codegenerator.binding.ICondition;
import com.velrator.cg.components.codegenerator.binding.NotCondition;
import com.velrator.cg.components.codegenerator.binding.OptionRefCondition;
import com.velrator.cg.components.codegenerator.binding.OrCondition;
import com.velrator.cg.components.codegenerator.binding.SelectionCondition;
import com.velrator.cg.components.codegenerator.binding.TrueCondition;
import com.velrator.cg.components.codegenerator.binding.UserCheckedCondition;
import com.velrator.cg.components.codegenerator.conflict.IntConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.SynConflictBinding;
import com.velrator.cg.components.codegenerator.dependence.CapabilityBinding;
import com.velrator.cg.components.codegenerator.dependence.RequirementBinding;
import com.velrator.cg.components.codegenerator.interrupt.InterruptBinding;
import com.velrator.cg.components.codegenerator.interrupt.InterruptHandler;
import com.velrator.cg.components.codegenerator.interrupt.InterruptPriority;
import com.velrator.cg.components.codegenerator.peripheral.PeripheralBinding;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.pin.PinIO;
import com.velrator.cg.components.codegenerator.syn.AsynBinding;
import com.velrator.cg.components.codegenerator.syn.SynBinding;
import com.velrator.cg.components.codegenerator.tag.FunctionTagBinding;
import com.velrator.cg.components.codegenerator.tag.IFunctionTagBinding;
import com.velrator.cg.components.codegenerator.tag.ITagValueCalculator;
import com.velrator.cg.components.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

class BindingExtensionPoint {
	
	/**
	 * Together these identify the extension point that every parse method queries; its extensions
	 * are looked up by the bindingId argument.
	 */
	private static final String PLUGIN_ID = "com.velrator.cg.components";
	private static final String EXTENSION_POINT_NAME = "cgBinding";
	
	/* ************************** Define element and attribute for pin ******************************/
	private static final String ELE_PIN_BINDING = "pinBinding";
	private static final String ELE_INT_BINDING = "intBinding";
		
	/**
	 * Shared by several binding kinds; getAttribute gives null when an attribute is absent, and
	 * most setters receive that null unchanged.
	 */
	private static final String ATT_ID = "id";
	private static final String ATT_NAME = "name";

	/**
	 * Read through parseBoolean, so an absent or unrecognised value yields false rather than an
	 * error.
	 */
	private static final String ATT_SHARE = "share";
	private static final String ATT_SOCKET_KEY = "socketKey";

	/**
	 * The function id is copied onto pin and interrupt bindings; ioDirectionId becomes a PinIO
	 * only when present.
	 */
	private static final String ATT_FUNCTION_ID = "functionId";
	private static final String ATT_IODIRECTION_ID = "ioDirectionId";
	/* ****************************************** END *******************************************************/
	
	/* ************************** Define element and attribute for Interrupt ********************************/
	private static final String ATT_PRIORITY_ID = "priorityId";
	/**
	 * The isr and priorityId attributes are wrapped in InterruptHandler and InterruptPriority
	 * objects only when present.
	 */
	private static final String ATT_ISR = "isr";
	/* ****************************************** END *******************************************************/
	
	private static final String ELE_PERIPHERAL_BINDING = "peripheralBinding";
	private static final String ATT_PERIPHERAL_ID = "peripheralId";
	/**
	 * Applied only when present, so a PeripheralBinding keeps its own default when the attribute
	 * is omitted.
	 */
	private static final String ATT_PERIPHERAL_CONFLICTION = "treeConfliction";
	
	private static final String ELE_INPUT_BINDING = "inputBinding";
	/**
	 * Copied onto both input (requirement) and output (capability) bindings along with socketKey.
	 */
	private static final String ATT_DEPENDENCE_KEY = "dependenceKey";
	
	private static final String ELE_OUTPUT_BINDING = "outputBinding";
	
	private static final String ELE_TAG_BINDING = "tagBinding";
	private static final String ATT_KEY = "key";
	private static final String ATT_VALUE = "value";
	/**
	 * Names a class attribute that is instantiated through the registry, not a literal value.
	 */
	private static final String ATT_VALUE_CALCULATOR = "valueCalculator";
	
	private static final String ELE_SYN_BINDING = "synBinding";
	private static final String ELE_ASYN_BINDING = "asynBinding";	
	
	private static final String ELE_PIN_CONFLICT_BINDING = "pinConflictBinding";
	private static final String ELE_INT_CONFLICT_BINDING = "intConflictBinding";
	private static final String ELE_SYN_CONFLICT_BINDING = "synConflictBinding";
	
	/**
	 * Conflict attributes are passed as raw strings to the conflict binding constructors; no
	 * condition child is read for these kinds.
	 */
	private static final String ATT_CONFLICT_OPTIONS = "options";
	private static final String ATT_PIN_BINDINGS = "pinBindings";
	private static final String ATT_INT_BINDINGS = "intBindings";
	private static final String ATT_SYN_BINDINGS = "synBindings";
	private static final String ATT_ASYN_BINDINGS = "asynBindings";
	
	//childs element
	private static final String ELE_EQUALCONDITOIN  = "simpleCondition";
	/**
	 * Flat form: options and values come from the numbered attributes below, not from child
	 * elements.
	 */
	private static final String ELE_AND_CONDITION  = "andCondition";
	/**
	 * Honoured by both the flat andCondition and the nested and element, and only applied when the
	 * attribute is present.
	 */
	private static final String ATT_FAIL_ON_CHILD_MASKED  = "failOnChildMasked";
	private static final String ELE_OR_CONDITION	  = "orCondition";
	
	/**
	 * The class named by the class attribute is instantiated and handed the parameter string.
	 */
	private static final String ELE_COMPLEX_CONDITIOIN = "complexCondition";
	private static final String ATT_PARAMETER = "parameter";
	
	private static final String ELE_TRUE_CONDITION = "trueCondition";
	private static final String ELE_FALSE_CONDITION = "falseCondition";
	/**
	 * Nested forms: or, and and not build their operands from child elements recursively.
	 */
	private static final String ELE_OR = "or";
	private static final String ELE_AND = "and";
	private static final String ELE_NOT = "not";
	
	//option strings
	private static final String ELE_OPTION_REF_CONDITION = "optionRefCondition";
	/**
	 * Used by simpleCondition and optionRefCondition, and optionId also supplies the option of syn
	 * and asyn bindings.
	 */
	private static final String ATT_OPTION_ID = "optionId"; // condition section
	private static final String ATT_VALUE_ID = "valueId"; // condition section
	
	/**
	 * For the flat and/or forms the first two pairs are always added and the third only when
	 * optionId3 is present.
	 */
	private static final String ATT_OPTION_ID1 = "optionId1"; // condition section
	private static final String ATT_VALUE_ID1 = "valueId1"; // condition section
	private static final String ATT_OPTION_ID2 = "optionId2"; // condition section
	private static final String ATT_VALUE_ID2 = "valueId2"; // condition section
	private static final String ATT_OPTION_ID3 = "optionId3"; // condition section
	private static final String ATT_VALUE_ID3 = "valueId3"; // condition section
		
	private static final String ATT_CLASS = "class";
	/**
	 * Function bindings take their value from the name attribute, and mappingKey, create and
	 * createType are copied as well.
	 */
	private static final String ELE_FUNCTION_BINDING = "functionBinding";
	private static final String ATT_MAPPING_KEY = "mappingKey";
	private static final String ATT_CREATE = "create";
	private static final String ATT_CREATE_TYPE = "createType";
	/**
	 * These two flags select which condition shape readFunctionCondition builds; an absent flag
	 * counts as false.
	 */
	private static final String ATT_TOOL_FUNCTION_INCGP = "toolFunctionInCGP";
	private static final String ATT_INT_FUNCTION_INCGP = "intFunctionInCGP";
	
	/**
	 * Static-only helper; it is never instantiated.
	 */
	private BindingExtensionPoint(){}

	/**
	 * Pin bindings are returned in the order the registry lists the elements. bindingId must name
	 * an extension of this point, because the lookup result is used directly.
	 */
	public static Collection<PinBinding> parsePinBindings(String bindingId) {
		Collection<PinBinding> pins = new LinkedList<>();
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_NAME);
		IExtension extension = point.getExtension(bindingId);
		for(IConfigurationElement element : extension.getConfigurationElements()){				
			if(!element.getName().equals(ELE_PIN_BINDING)) {
				continue;
			}
			
			/* ********************** parse pinBinding ************************************/
			PinBinding pinBinding = new PinBinding();
			pinBinding.setId(element.getAttribute(ATT_ID));
			pinBinding.setName(element.getAttribute(ATT_NAME));
			pinBinding.setFunctionId(element.getAttribute(ATT_FUNCTION_ID));
			
			String ioDirectionId =  element.getAttribute(ATT_IODIRECTION_ID);
			if(ioDirectionId != null) {
				// The IO direction is set only when declared, so without the attribute the binding
				// keeps whatever PinIO it starts with.
				pinBinding.setIO(new PinIO(ioDirectionId));
			}
			
			// Boolean.parseBoolean ignores case: share="TRUE" gives true, share="yes" gives false,
			// and a missing attribute (null) gives false.
			pinBinding.setShare(parseBoolean(element.getAttribute(ATT_SHARE)));

			// Only the first child is read as the condition, so each binding element needs at
			// least one child and any further children are ignored. An unrecognised child name
			// gives a null condition.
			pinBinding.setCondition(readCondition(element.getChildren()[0]));
			pins.add(pinBinding);
		}
		return pins;
	}
	
	/**
	 * Interrupt bindings follow the same pattern as pin bindings, with an optional handler and an
	 * optional priority instead of an IO direction.
	 */
	public static Collection<InterruptBinding> parseIntBindings(String bindingId) {
		Collection<InterruptBinding> ints = new LinkedList<>();
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_NAME);
		IExtension extension = point.getExtension(bindingId);
			
		for(IConfigurationElement element : extension.getConfigurationElements()){
			
			if(!element.getName().equals(ELE_INT_BINDING)) {
				continue;
			}
			
			InterruptBinding intBinding = new InterruptBinding();
			intBinding.setId(element.getAttribute(ATT_ID));
			intBinding.setName(element.getAttribute(ATT_NAME));
			intBinding.setFunctionId(element.getAttribute(ATT_FUNCTION_ID));
			
			String isr = element.getAttribute(ATT_ISR);			
			if(isr != null) {
				// The handler is built only when an isr attribute exists, so the binding is left
				// without one otherwise.
				intBinding.setInterruptHanlder(new InterruptHandler(isr));
			}
			
			String priorityId =  element.getAttribute(ATT_PRIORITY_ID);
			if(priorityId != null) {
				intBinding.setInterruptPriority(new InterruptPriority(priorityId));
			}
				
			intBinding.setShare(parseBoolean(element.getAttribute(ATT_SHARE)));
			
			intBinding.setCondition(readCondition(element.getChildren()[0]));
			ints.add(intBinding);
		}
		return ints;
	}
	
	/**
	 * Peripheral bindings carry a peripheral id, a share flag and an optional treeConfliction
	 * flag, plus the usual condition.
	 */
	public static Collection<PeripheralBinding> parsePeripheralBindings(String bindingId) {
		Collection<PeripheralBinding> peripherals = new LinkedList<PeripheralBinding>();
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_NAME);
		IExtension extension = point.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			
			if(!element.getName().equals(ELE_PERIPHERAL_BINDING)) {
				continue;
			}
			
			PeripheralBinding peripheral = new PeripheralBinding();
			peripheral.setId(element.getAttribute(ATT_ID));
			peripheral.setPeripheralId(element.getAttribute(ATT_PERIPHERAL_ID));
			peripheral.setShare(parseBoolean(element.getAttribute(ATT_SHARE)));
			
			String treeConfliction = element.getAttribute(ATT_PERIPHERAL_CONFLICTION);
			if(treeConfliction != null) {
				peripheral.setTreeConfliction(parseBoolean(treeConfliction));
			}

			peripheral.setCondition(readCondition(element.getChildren()[0]));
			peripherals.add(peripheral);
		}
		return peripherals;
	}
	
	
	/**
	 * Input elements become RequirementBindings that link a socketKey to a dependenceKey under a
	 * condition.
	 */
	public static Collection<RequirementBinding> parseRequirementBindings(String bindingId) {
		Collection<RequirementBinding> requirementBindings = new LinkedList<RequirementBinding>();
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_NAME);
		IExtension extension = point.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			
			if(!element.getName().equals(ELE_INPUT_BINDING)) {
				continue;
			}
			
			RequirementBinding requirementBinding = new RequirementBinding();
			requirementBinding.setId(element.getAttribute(ATT_ID));
			requirementBinding.setName(element.getAttribute(ATT_NAME));
			requirementBinding.setSocketKey(element.getAttribute(ATT_SOCKET_KEY));
			requirementBinding.setDependenceKey(element.getAttribute(ATT_DEPENDENCE_KEY));
			
			requirementBinding.setCondition(readCondition(element.getChildren()[0]));
			// Every requirement parsed here is marked single-input; capability bindings below set
			// no such flag.
			requirementBinding.setSingleInput(true);
			
			requirementBindings.add(requirementBinding);
		}
		return requirementBindings;
	}
	
	/**
	 * Output elements become CapabilityBindings with the same attributes as requirements, and
	 * single-input is never set on them.
	 */
	public static Collection<CapabilityBinding> parseCapabilityBindings(String bindingId) {
		Collection<CapabilityBinding> capabilityBindings = new LinkedList<CapabilityBinding>();
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_NAME);
		IExtension extension = point.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			
			if(!element.getName().equals(ELE_OUTPUT_BINDING)) {
				continue;
			}
			
			CapabilityBinding capabilityBinding = new CapabilityBinding();
			capabilityBinding.setId(element.getAttribute(ATT_ID));
			capabilityBinding.setName(element.getAttribute(ATT_NAME));
			capabilityBinding.setSocketKey(element.getAttribute(ATT_SOCKET_KEY));
			capabilityBinding.setDependenceKey(element.getAttribute(ATT_DEPENDENCE_KEY));
			
			capabilityBinding.setCondition(readCondition(element.getChildren()[0]));
			
			capabilityBindings.add(capabilityBinding);
		}
		return capabilityBindings;
	}
	
	/**
	 * Tag bindings pair a key with a literal value and, optionally, a calculator object.
	 */
	public static Collection<TagBinding> parseTagBindings(String bindingId) {
		Collection<TagBinding> tags = new LinkedList<TagBinding>();
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_NAME);
		IExtension extension = point.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			
			if(!element.getName().equals(ELE_TAG_BINDING)) {
				continue;
			}

			TagBinding tag = new TagBinding();
			tag.setId(element.getAttribute(ATT_ID));
			tag.setKey(element.getAttribute(ATT_KEY));
			tag.setValue(element.getAttribute(ATT_VALUE));	
			// The calculator is created only when the attribute is present. If creation fails,
			// createObject logs the error and returns null, and the literal value set above still
			// stands.
			if(element.getAttribute(ATT_VALUE_CALCULATOR) != null) {
				tag.setValueCalculator((ITagValueCalculator) createObject(element, ATT_VALUE_CALCULATOR));
			}
			
			tag.setCondition(readCondition(element.getChildren()[0]));
			
			tags.add(tag);
		}
		return tags;
	}
	
	/**
	 * Syn and asyn bindings differ only in element name and result type; both take key, optionId
	 * and the first-child condition.
	 */
	public static Collection<SynBinding> parseSynBindings(String bindingId) {
		Collection<SynBinding> synBindings = new LinkedList<>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_NAME);
		IExtension extension = point.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			
			if(!element.getName().equals(ELE_SYN_BINDING)) {
				continue;
			}

			SynBinding synBinding = new SynBinding();
			synBinding.setId(element.getAttribute(ATT_ID));
			synBinding.setKey(element.getAttribute(ATT_KEY));
			// The option comes from optionId, the same attribute name that simpleCondition uses.
			synBinding.setOption(element.getAttribute(ATT_OPTION_ID));
			synBinding.setCondition(readCondition(element.getChildren()[0]));
			
			synBindings.add(synBinding);
		}
		return synBindings;
	}
	
	public static Collection<AsynBinding> parseAsynBindings(String bindingId) {
		Collection<AsynBinding> asynBindings = new LinkedList<>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_NAME);
		IExtension extension = point.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			
			if(!element.getName().equals(ELE_ASYN_BINDING)) {
				continue;
			}

			AsynBinding asynBinding = new AsynBinding();
			asynBinding.setId(element.getAttribute(ATT_ID));
			asynBinding.setKey(element.getAttribute(ATT_KEY));
			asynBinding.setOption(element.getAttribute(ATT_OPTION_ID));
			asynBinding.setCondition(readCondition(element.getChildren()[0]));
			
			asynBindings.add(asynBinding);
		}
		return asynBindings;
	}
	
	/**
	 * Conflict bindings take no condition; absent attributes reach the constructor as null.
	 */
	public static Collection<PinConflictBinding> parsePinConflictBindings(String bindingId) {
		Collection<PinConflictBinding> pinConflictBindings = new LinkedList<PinConflictBinding>();
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_NAME);
		IExtension extension = point.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			
			if(!element.getName().equals(ELE_PIN_CONFLICT_BINDING)) {
				continue;
			}
		
			PinConflictBinding conflictBinding = new PinConflictBinding(element.getAttribute(ATT_ID),
					element.getAttribute(ATT_CONFLICT_OPTIONS), element.getAttribute(ATT_PIN_BINDINGS));
			
			pinConflictBindings.add(conflictBinding);
		}
		return pinConflictBindings;
	}
	
	/**
	 * Interrupt conflicts list interrupt bindings in the intBindings attribute, parallel to the
	 * pin variant.
	 */
	public static Collection<IntConflictBinding> parseIntConflictBindings(String bindingId) {
		Collection<IntConflictBinding> intConflictBindings = new LinkedList<IntConflictBinding>();
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_NAME);
		IExtension extension = point.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()){
			
			if(!element.getName().equals(ELE_INT_CONFLICT_BINDING)) {
				continue;
			}
			IntConflictBinding conflictBinding = new IntConflictBinding(element.getAttribute(ATT_ID),
					element.getAttribute(ATT_CONFLICT_OPTIONS), element.getAttribute(ATT_INT_BINDINGS));
			
			intConflictBindings.add(conflictBinding);
		}
		return intConflictBindings;
	}
	
	/**
	 * Sync conflicts take both a synBindings and an asynBindings string.
	 */
	public static Collection<SynConflictBinding> parseSynConflictBindings(String bindingId) {
		Collection<SynConflictBinding> synConflictBindings = new LinkedList<SynConflictBinding>();
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_NAME);
		IExtension extension = point.getExtension(bindingId);
		
		for(IConfigurationElement element : extension.getConfigurationElements()) {
			
			if(!element.getName().equals(ELE_SYN_CONFLICT_BINDING)) {
				continue;
			}
			SynConflictBinding conflictBinding = new SynConflictBinding(element.getAttribute(ATT_ID),
					element.getAttribute(ATT_CONFLICT_OPTIONS), element.getAttribute(ATT_SYN_BINDINGS),
					element.getAttribute(ATT_ASYN_BINDINGS));
			
			synConflictBindings.add(conflictBinding);
		}
		return synConflictBindings;
	}
	
	/**
	 * Function bindings are the only kind whose condition is wrapped with user-check and mode
	 * conditions that depend on the binding itself.
	 */
	public static Collection<FunctionTagBinding> parseFunctionTagBindings(String bindingId) {
		Collection<FunctionTagBinding> functionBindings = new LinkedList<FunctionTagBinding>();
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint(PLUGIN_ID, EXTENSION_POINT_NAME);
		IExtension extension = point.getExtension(bindingId);
		for(IConfigurationElement element : extension.getConfigurationElements()){
			
			if(!element.getName().equals(ELE_FUNCTION_BINDING)) {
				continue;
			}
			
			FunctionTagBinding function = new FunctionTagBinding();
			function.setId(element.getAttribute(ATT_ID));
			function.setKey(element.getAttribute(ATT_KEY));
			// The value is the name attribute, unlike TagBinding, which reads the value attribute.
			function.setValue(element.getAttribute(ATT_NAME));
			function.setCreate(parseBoolean(element.getAttribute(ATT_CREATE)));
			if(element.getAttribute(ATT_CREATE_TYPE) != null) {
				function.setCreateType(element.getAttribute(ATT_CREATE_TYPE));
			}
			
			function.setMappingKey(element.getAttribute(ATT_MAPPING_KEY));
			if(element.getAttribute(ATT_VALUE_CALCULATOR) != null) {
				function.setValueCalculator((ITagValueCalculator) createObject(element, ATT_VALUE_CALCULATOR));
			}
			
			// The tool flag is not stored on the binding; it only steers the condition shape
			// below.
			boolean isToolFunctionInCGP = false;
			if(element.getAttribute(ATT_TOOL_FUNCTION_INCGP) != null) {
				isToolFunctionInCGP = parseBoolean(element.getAttribute(ATT_TOOL_FUNCTION_INCGP));
			}
			
			boolean isIntFunctionInCGP = false;
			if(element.getAttribute(ATT_INT_FUNCTION_INCGP) != null) {
				isIntFunctionInCGP = parseBoolean(element.getAttribute(ATT_INT_FUNCTION_INCGP));
			}
			// The interrupt flag is stored on the binding and also passed on to select the
			// condition shape.
			function.setInterruptFunction(isIntFunctionInCGP);
			
			// The binding is passed in so the user-check and mode conditions can be initialised
			// against it.
			function.setCondition(readFunctionCondition(element.getChildren()[0], function, isToolFunctionInCGP, isIntFunctionInCGP));
			functionBindings.add(function);
		}
		return functionBindings;
	}
		
	/**
	 * There are two and/or forms: andCondition and orCondition read option pairs from attributes,
	 * while and and or recurse into child elements. readOr and readAnd drop null results, but
	 * readNot and the parse methods keep them.
	 */
	private static ICondition readCondition(IConfigurationElement element) {
		
		//dispatch on the condition element's name; unknown names yield null
		switch(element.getName()) {
		case ELE_EQUALCONDITOIN :
			return readEqualCondition(element);
		case ELE_AND_CONDITION :
			return readAndCondition(element);
		case ELE_OR_CONDITION :
			return readOrCondition(element);
		case ELE_COMPLEX_CONDITIOIN :
			return readComplexCondition(element);
		case ELE_TRUE_CONDITION :
			return new TrueCondition();
		case ELE_FALSE_CONDITION :
			return new FalseCondition();
		case ELE_OR :
			return readOr(element);
		case ELE_AND :
			return readAnd(element);
		case ELE_NOT :
			return readNot(element);
		case ELE_OPTION_REF_CONDITION :
			return readOptionRefCondition(element);
		}		
		return null;
	}
	
	/**
	 * Stores the optionId and valueId pair in an OrCondition-free leaf; it differs from
	 * simpleCondition only in the condition class built.
	 */
	private static ICondition readOptionRefCondition(IConfigurationElement element) {
		return new OptionRefCondition(element.getAttribute(ATT_OPTION_ID), element.getAttribute(ATT_VALUE_ID));
	}
	
	/**
	 * Builds one of three shapes. With the tool flag it builds (user check AND CGP mode) OR (XML
	 * AND CGPX mode). With only the interrupt flag it uses the XML condition alone. Otherwise it
	 * builds XML OR (user check AND CGP mode). With both flags true, for example
	 * toolFunctionInCGP="true" and intFunctionInCGP="true", the tool branch wins because it is
	 * tested first. Fresh condition objects are created on each call.
	 */
	private static ICondition readFunctionCondition(IConfigurationElement element, IFunctionTagBinding tagBinding, boolean isToolFunctionInCGP, boolean isIntFunctionInCGP) {
		//(user's function check) && (U2CGP) || XML condition
		//XML condition && (U2CGPX)
		if(isToolFunctionInCGP) {
			//user's function check
			UserCheckedCondition userCheckedCondition = new UserCheckedCondition();
			// Each helper condition is initialised with the binding before it is added, so it can
			// evaluate that binding's state.
			userCheckedCondition.initialize(tagBinding);
			
			//U2CGP
			CGPModeCondition cgpCondition = new CGPModeCondition();
			cgpCondition.initialize(tagBinding);
			
			//(user's function check) && U2CGP
			AndCondition andCondition1 = new AndCondition();
			andCondition1.addChild(userCheckedCondition);
			andCondition1.addChild(cgpCondition);
						
			//XML condition
			ICondition xmlDefinedcondition = readCondition(element);
			
			//U2CGPX
			CGPXModeCondition cgpxCondition = new CGPXModeCondition();
			cgpxCondition.initialize(tagBinding);
			
			//XML condition && U2CGPX
			AndCondition andCondition2 = new AndCondition();
			// The XML condition is added as returned, without the null filter readOr applies.
			andCondition2.addChild(xmlDefinedcondition);
			andCondition2.addChild(cgpxCondition);
						
			//(user's function check) && (U2CGP) || XML condition && U2CGPX
			OrCondition orCondition = new OrCondition();
			orCondition.addChild(andCondition1);
			// Child order here is user-check branch first, XML branch second; the default branch
			// below reverses it.
			orCondition.addChild(andCondition2);
			
			return orCondition;
		} else if (isIntFunctionInCGP) {
			//XML condition
			return readCondition(element);
		}
		
		//user's function check
		UserCheckedCondition userFunctionCondition = new UserCheckedCondition();
		userFunctionCondition.initialize(tagBinding);
		
		//U2CGP
		CGPModeCondition cgpCondition = new CGPModeCondition();
		cgpCondition.initialize(tagBinding);
		
		//(user's function check) && U2CGP
		AndCondition andCondition = new AndCondition();
		andCondition.addChild(userFunctionCondition);
		andCondition.addChild(cgpCondition);
				
		//XML condition
		ICondition xmlDefinedcondition = readCondition(element);
		
		//(user's function check) && (U2CGP) || XML condition 
		OrCondition orCondition = new OrCondition();
		// The XML condition is the first operand here, so in this shape it comes ahead of the
		// user-check branch.
		orCondition.addChild(xmlDefinedcondition);
		orCondition.addChild(andCondition);
		
		return orCondition;
	}
		
	/**
	 * Children are read in declaration order, and any child that maps to null is skipped, so an or
	 * whose children are all unrecognised ends with no operands.
	 */
	private static ICondition readOr(IConfigurationElement element) {
		OrCondition orCondition = new OrCondition();
		for (IConfigurationElement child : element.getChildren()) {
			ICondition condition = readCondition(child);
			if(condition != null) {
				orCondition.addChild(condition);
			}
		}
		return orCondition;
	}
	
	/**
	 * Same as readOr, except it also applies failOnChildMasked, and only when the attribute is
	 * present.
	 */
	private static ICondition readAnd(IConfigurationElement element) {		
		AndCondition andCondition = new AndCondition();

		String failOnChildMasked = element.getAttribute(ATT_FAIL_ON_CHILD_MASKED);
		if(failOnChildMasked != null) {
			andCondition.setFailOnChildMasked(parseBoolean(failOnChildMasked));
		}
		
		for (IConfigurationElement child : element.getChildren()) {
			ICondition condition = readCondition(child);
			if(condition != null) {
				andCondition.addChild(condition);
			}
		}
		return andCondition;
	}
	
	/**
	 * Only the first child is negated and further children are ignored. A null result from
	 * readCondition is passed to the NotCondition unchanged.
	 */
	private static ICondition readNot(IConfigurationElement element) {
		NotCondition notCondition = new NotCondition();
		notCondition.addChild(readCondition(element.getChildren()[0]));
		return notCondition;
	}
	
	/**
	 * For example, optionId1=a, valueId1=x, optionId2=b and valueId2=y give two operands, and
	 * adding optionId3=c gives three. The first two pairs are added even when their attributes are
	 * absent, which makes them null.
	 */
	private static ICondition readAndCondition(IConfigurationElement element) {		
		AndCondition andCondition = new AndCondition();
		String failOnChildMasked = element.getAttribute(ATT_FAIL_ON_CHILD_MASKED);
		if(failOnChildMasked != null) {
			andCondition.setFailOnChildMasked(parseBoolean(failOnChildMasked));
		}
		andCondition.addChild(element.getAttribute(ATT_OPTION_ID1), element.getAttribute(ATT_VALUE_ID1));
		andCondition.addChild(element.getAttribute(ATT_OPTION_ID2), element.getAttribute(ATT_VALUE_ID2));
		
		String optionId3 = element.getAttribute(ATT_OPTION_ID3);
		if(optionId3 != null) {
			andCondition.addChild(optionId3, element.getAttribute(ATT_VALUE_ID3));
		}
		
		return andCondition;
	}
	
	/**
	 * This mirrors readAndCondition's pair rules but has no failOnChildMasked handling.
	 */
	private static ICondition readOrCondition(IConfigurationElement element) {
		OrCondition orCondition = new OrCondition();
		orCondition.addChild(element.getAttribute(ATT_OPTION_ID1), element.getAttribute(ATT_VALUE_ID1));
		orCondition.addChild(element.getAttribute(ATT_OPTION_ID2), element.getAttribute(ATT_VALUE_ID2));
	
		String optionId3 = element.getAttribute(ATT_OPTION_ID3);
		if(optionId3 != null) {
			orCondition.addChild(optionId3, element.getAttribute(ATT_VALUE_ID3));
		}
		
		return orCondition;
	}

	private static ICondition readEqualCondition(IConfigurationElement element) {
		return new SelectionCondition(element.getAttribute(ATT_OPTION_ID), element.getAttribute(ATT_VALUE_ID));
	}
	
	/**
	 * Instantiates the class named by the class attribute and initialises it with the parameter
	 * string, which may be null. If creation fails, the null is returned, and readOr or readAnd
	 * then drop it.
	 */
	private static IComplexCondition readComplexCondition(IConfigurationElement element) {
		IComplexCondition complexCondition = (IComplexCondition) createObject(element, ATT_CLASS);
		if(complexCondition != null) {
			complexCondition.initialize(element.getAttribute(ATT_PARAMETER));
		}
		return complexCondition;
	}
	
	/**
	 * Returns true only for "true" in any letter case; null and every other string give false.
	 */
	private static boolean parseBoolean(String strValue) {
		return Boolean.parseBoolean(strValue);
	}

	/**
	 * The cast to T is unchecked and erased, so no type check happens here; a wrong type only
	 * fails at the caller's own cast.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T createObject(IConfigurationElement element, String attribute) {
		try {
			return (T)element.createExecutableExtension(attribute);
		} catch (Exception e) {
			SWUtility.logException("Fail to create class instance", e);
			return null;
		}
	}
}
