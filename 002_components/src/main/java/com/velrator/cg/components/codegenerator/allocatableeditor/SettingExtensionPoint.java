/*
 * Builds Option, InputSocket and OutputSocket models from the Eclipse extension registry, reading
 * the "cgSetting" extension point of the "com.velrator.cg.components" namespace. Each public parse
 * call looks up one extension by setting id. If it declares a superSetting, that setting's models
 * are built first through recursion, and this extension's elements are then layered on top: new
 * keys are added, existing keys are merged or replaced, and an optional order attribute moves
 * entries. Option items and socket elements carry child elements that readCondition turns,
 * recursively, into condition trees. Small helpers convert attribute strings to numbers, and
 * class-valued attributes are instantiated through createExecutableExtension, which logs any
 * failure and yields null.
 */
package com.velrator.cg.components.codegenerator.allocatableeditor;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.iosocket.IOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.iosocket.OutputSocket;
import com.velrator.cg.components.codegenerator.iosocket.ValueType;
import com.velrator.cg.components.codegenerator.issue.DynamicItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.InputSocketIssueChecker;
import com.velrator.cg.components.codegenerator.issue.OptionIssueChecker;
import com.velrator.cg.components.codegenerator.issue.OutputSocketIssueChecker;
import com.velrator.cg.components.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.AndCondition;
import com.velrator.cg.components.codegenerator.setting.DynamicItem;
import com.velrator.cg.components.codegenerator.setting.FalseCondition;
import com.velrator.cg.components.codegenerator.setting.IComplexCondition;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItemInputListener;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.Item;
import com.velrator.cg.components.codegenerator.setting.NotCondition;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.setting.OrCondition;
import com.velrator.cg.components.codegenerator.setting.OrConditionInOption;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.codegenerator.setting.StaticItem;
import com.velrator.cg.components.codegenerator.setting.TrueCondition;
import com.velrator.cg.components.codegenerator.utility.IOrderedMap;
import com.velrator.cg.components.codegenerator.utility.OrderedMap;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

/**
 * Holds no state and has a private constructor, so it is used only through its static parse
 * methods. Every call reads the registry again, and each call builds fresh model objects.
 */
class SettingExtensionPoint {
	/**
	 * Simple id of the extension point, joined with the "com.velrator.cg.components" namespace in
	 * all three registry lookups.
	 */
	private static final String EXTENSTION_POINT_NAME = "cgSetting";

	/**
	 * Element names compared with IConfigurationElement.getName(). option, superSetting,
	 * inputSocket and outputSocket are top-level children of the extension, while staticItem and
	 * dynamicItem are read as children of an option.
	 */
	private static final String ELE_OPTION = "option";
	private static final String ELE_SUPER_SETTING = "superSetting";
	private static final String ELE_STATIC_ITEM = "staticItem";
	private static final String ELE_DYNAMIC_ITEM = "dynamicItem";
	private static final String ELE_INPUT_SOCKET = "inputSocket";
	private static final String ELE_OUTPUT_SOCKET = "outputSocket";

	private static final String ATT_ID = "id";
	private static final String ATT_FUNCTION_ID = "functionId";
	private static final String ATT_MAPPING_KEY = "mappingKey";
	
	/**
	 * Only the two values below make parseOption create the class named by mappingClass. Any other
	 * value, including an absent one (null), is passed to the single-argument setCGPDeserializer.
	 */
	private static final String ATT_MAPPING_CTRL = "mappingCtrl";
	private static final String ATT_MAPPING_CTRL_CGP3CUSTOMIZE = "CGP3Customize";
	private static final String ATT_MAPPING_CTRL_CGP4CUSTOMIZE = "CGP4Customize"; 

	private static final String ATT_MAPPING_CLASS = "mappingClass";
	private static final String ATT_NAME = "name";
	private static final String ATT_DEFAULT_SELECTION = "defaultSelection";
	private static final String ATT_VALUE = "value";
	private static final String ATT_INPUT = "input";
	private static final String ATT_DEFAULT_VALUE = "defaultValue";
	private static final String ATT_DEFAULT_INPUT = "defaultInput";
	private static final String ATT_ENABLED = "enabled";
	private static final String ATT_MASKED = "masked";

	private static final String ATT_KEY = "key";
	private static final String ATT_FUNCTION_KEY = "functionKey";
	private static final String ATT_INPUT_LISTENER = "inputListener";
	private static final String ATT_VALUE_CALCULATOR = "valueCalculator";
	private static final String ATT_VALUE_TYPE = "valueType";

	/**
	 * superSetting names the id of another cgSetting extension whose definitions load first.
	 * superReplace is read only when an option id already exists, and order is read for every
	 * option, item and socket.
	 */
	private static final String ATT_SUPER_SETTING = "superSetting";
	private static final String ATT_SUPER_REPLACE = "superReplace";
	private static final String ATT_ORDER = "order";

	/**
	 * putHead and putTail are whole-value matches. putAfter and putBefore take the form
	 * "putAfter=otherKey": the value is split on "=" and both parts are trimmed, so "putBefore =
	 * mode" places the entry before key "mode".
	 */
	private static final String ATTVALUE_ORDER_PUTHEAD = "putHead";
	private static final String ATTVALUE_ORDER_PUTTAIL = "putTail";
	private static final String ATTVALUE_ORDER_PUTAFTER = "putAfter";
	private static final String ATTVALUE_ORDER_PUTBEFORE = "putBefore";

	// for conditions
	private static final String ELE_EQUALCONDITOIN = "simpleCondition";
	/**
	 * Element names dispatched by readCondition. The or, and and not elements below build trees
	 * from nested child elements, while these forms read option and value ids from their own
	 * attributes.
	 */
	private static final String ELE_AND_CONDITION = "andCondition";
	private static final String ELE_OR_CONDITION = "orCondition";
	private static final String ELE_OR_CONDITION_INOPTION = "orConditionInOption";
	private static final String ELE_COMPLEX_CONDITIOIN = "complexCondition";
	private static final String ELE_TRUE_CONDITION = "trueCondition";
	private static final String ELE_FALSE_CONDITION = "falseCondition";

	private static final String ELE_OR = "or";
	private static final String ELE_AND = "and";
	private static final String ELE_NOT = "not";

	// for complex condition
	private static final String ATT_PARAMETER = "parameter";

	// For SelectionCondition
	private static final String ATT_OPTIOIN_ID = "optionId";
	/**
	 * Read by simpleCondition. orConditionInOption also reads optionId, paired with up to five
	 * value ids.
	 */
	private static final String ATT_VALUE_ID = "valueId";

	// for and condition
	private static final String ATT_OPTIOIN_ID1 = "optionId1";
	/**
	 * Numbered pairs for andCondition and orCondition. Pairs 1 and 2 are always passed on, even
	 * when absent, and pair 3 is used only when optionId3 is present.
	 */
	private static final String ATT_VALUE_ID1 = "valueId1";
	private static final String ATT_OPTIOIN_ID2 = "optionId2";
	private static final String ATT_VALUE_ID2 = "valueId2";
	private static final String ATT_OPTIOIN_ID3 = "optionId3";
	private static final String ATT_VALUE_ID3 = "valueId3";

	// for or condition in option
	private static final String ATT_VALUE_ID4 = "valueId4";
	/**
	 * Together with valueId1 to valueId3, these allow up to five values for orConditionInOption.
	 */
	private static final String ATT_VALUE_ID5 = "valueId5";

	// for complex condition
	private static final String ATT_CLASS = "class";

	/**
	 * Read by both the andCondition and the and forms. It is applied only when present, so
	 * otherwise AndCondition keeps whatever its own default is.
	 */
	private static final String ATT_FAIL_ON_CHILD_MASKED = "failOnChildMasked";

	private SettingExtensionPoint() {
	}

	/**
	 * Iteration order of the returned values is the order built up in the ordered map by the
	 * superSetting merge and the order attributes.
	 */
	public static Collection<Option> parseOptions(String settingId) {
		return parseOptionsMap(settingId).values();
	}

	/**
	 * Works in two passes over the same extension. The first pass replaces the empty map with the
	 * fully resolved map of the super setting, recursing through any chain of supers. The second
	 * pass applies this extension's option elements in declaration order. Because the super's
	 * entries are already present, an order such as "putAfter=x" can refer to an inherited key or
	 * to one defined earlier in this extension.
	 */
	private static IOrderedMap<String, Option> parseOptionsMap(String settingId) {
		IOrderedMap<String, Option> optionsMap = new OrderedMap<>();

		// settingId must name an existing extension of cgSetting, because the result is
		// dereferenced immediately below.
		IExtension extension = Platform
				.getExtensionRegistry()
				.getExtensionPoint("com.velrator.cg.components", EXTENSTION_POINT_NAME)
				.getExtension(settingId);

		// Only the first superSetting element counts; the break ignores any later ones. Its map
		// becomes the base that this extension's options are merged into.
		for (IConfigurationElement element : extension.getConfigurationElements()) {
			if (element.getName().equals(ELE_SUPER_SETTING)) {
				optionsMap = parseOptionsMap(element.getAttribute(ATT_SUPER_SETTING));
				break;
			}
		}

		for (IConfigurationElement element : extension.getConfigurationElements()) {
			if (element.getName().equals(ELE_OPTION)) {
				String id = element.getAttribute(ATT_ID);

				// The id is present either through inheritance or because an earlier option
				// element in this same extension used it.
				if (true == optionsMap.containsKey(id)) {
					// parse super setting.
					boolean superReplace = parseBoolean(element.getAttribute(ATT_SUPER_REPLACE), false);
					// superReplace defaults to false, so merging into the existing option is the
					// default behaviour.
					if (superReplace) {
						// replace option by new option.
						Option option = new Option();
						option.setId(id);
						parseOption(option, element);
						
						String order = element.getAttribute(ATT_ORDER);
						if (null == order) {
							optionsMap.replace(id, option);
						}
						else{
							putOptionToOrderedMap(optionsMap, option, order);
						}

					} else {
						// merge to old option.
						Option option = optionsMap.get(id);
						parseOption(option, element);
						
						String order = element.getAttribute(ATT_ORDER);
						// A merged option keeps its current position unless this element also
						// gives an order.
						if (null != order) {
							putOptionToOrderedMap(optionsMap, option, order);
						}
					}

				} else {
					Option option = new Option();
					option.setId(id);
					parseOption(option, element);

					String order = element.getAttribute(ATT_ORDER);
					if (null == order) {
						// A new option with no order is stored through put.
						optionsMap.put(id, option);
					}
					else{
						putOptionToOrderedMap(optionsMap, option, order);
					}
				}
			}
		}

		return optionsMap;
	}

	/**
	 * Maps an order string to one of the ordered map's insertion calls. A string that matches none
	 * of the forms, or does not split into exactly two parts on "=", leaves the map untouched. A
	 * new option given such an order therefore never enters the map.
	 */
	private static void putOptionToOrderedMap(IOrderedMap<String, Option> map, Option option, String order) {
		if (null == order) {
			map.put(option.getId(), option);
		} else if (ATTVALUE_ORDER_PUTTAIL.equals(order)) {
			map.putTail(option.getId(), option);
		} else if (ATTVALUE_ORDER_PUTHEAD.equals(order)) {
			map.putHead(option.getId(), option);
		} else {
			// Example: "putAfter=clock" gives ["putAfter", "clock"], so the option is inserted
			// after key "clock". "putAfter=a=b" gives three parts and is ignored.
			String[] segments = order.split("=");
			if (segments.length == 2) {
				if (ATTVALUE_ORDER_PUTAFTER.equals(segments[0].trim())) {
					map.putAfter(segments[1].trim(), option.getId(), option);
				} else if (ATTVALUE_ORDER_PUTBEFORE.equals(segments[0].trim())) {
					map.putBefore(segments[1].trim(), option.getId(), option);
				}
			}
		}
	}

	/**
	 * Fills an Option from one option element, either a new one or an inherited one being merged.
	 * Attributes are read first, then items and conditions are added by parseItems.
	 */
	private static void parseOption(Option option, IConfigurationElement element) {

		// functionId falls back to the option id, and so does mappingKey below. Both therefore
		// always end up non-null when the id is.
		if (null != element.getAttribute(ATT_FUNCTION_ID)) {
			option.setFunctionId(element.getAttribute(ATT_FUNCTION_ID));
		} else {
			option.setFunctionId(option.getId());
		}

		if (null != element.getAttribute(ATT_MAPPING_KEY)) {
			option.setMappingKey(element.getAttribute(ATT_MAPPING_KEY));
		} else {
			option.setMappingKey(option.getId());
		}
		
		String mappingCtrol = element.getAttribute(ATT_MAPPING_CTRL);
		if( ATT_MAPPING_CTRL_CGP3CUSTOMIZE.equals(mappingCtrol) || ATT_MAPPING_CTRL_CGP4CUSTOMIZE.equals(mappingCtrol) ){
			option.setCGPDeserializer(mappingCtrol, createObject(element, ATT_MAPPING_CLASS));
		}
		else {
			option.setCGPDeserializer(mappingCtrol);
		}
		
		option.setName(element.getAttribute(ATT_NAME));

		// masked is changed only when the attribute is present, so a merged option keeps the value
		// it inherited.
		if (null != element.getAttribute(ATT_MASKED)) {
			option.setMasked(parseBoolean(element.getAttribute(ATT_MASKED)));
		}

		// enabled is always set. An absent attribute gives false through Boolean.parseBoolean.
		option.setEnabled(parseBoolean(element.getAttribute(ATT_ENABLED)));
		// The current selection is reset to the default each time the element is parsed, including
		// during a merge.
		option.setDefaultSelection(element.getAttribute(ATT_DEFAULT_SELECTION));
		option.setSelection(element.getAttribute(ATT_DEFAULT_SELECTION));

		// Each parse installs a new OptionIssueChecker, replacing any inherited one.
		option.setIssueChecke(new OptionIssueChecker());
		parseItems(option, element);
	}

	/**
	 * Walks the option's children in document order. staticItem and dynamicItem are merged by id
	 * when the option already holds that id; otherwise they are created and added. Every other
	 * child is handed to readCondition and passed to setCondition, so the option's condition comes
	 * from the non-item children.
	 */
	private static void parseItems(Option parentOption, IConfigurationElement optionElement) {
		for (IConfigurationElement subElement : optionElement.getChildren()) {
			if (subElement.getName().equals(ELE_STATIC_ITEM)) {
				StaticItem item = null;
				String id = subElement.getAttribute(ATT_ID);
				// An existing id must belong to an item of the same kind, or this cast throws
				// ClassCastException.
				if (true == parentOption.containsItem(id)) {
					item = (StaticItem) parentOption.getItem(id);
					parseStaticItem(item, subElement);
					
					// As with options, a merged item moves only when an order is given.
					String order = subElement.getAttribute(ATT_ORDER);
					if (null != order) {
						putItemToOption(parentOption, item, order);
					}
				} else {
					item = new StaticItem();
					item.setId(id);
					parseStaticItem(item, subElement);
					
					String order = subElement.getAttribute(ATT_ORDER);
					if(null == order){
						parentOption.addValue(item);
					}
					else{
						putItemToOption(parentOption, item, order);
					}
				}
			} else if (subElement.getName().equals(ELE_DYNAMIC_ITEM)) {
				DynamicItem item = null;
				String id = subElement.getAttribute(ATT_ID);
				if (true == parentOption.containsItem(id)) {
					item = (DynamicItem) parentOption.getItem(id);
					parseDynamicItem(item, subElement);
					
					String order = subElement.getAttribute(ATT_ORDER);
					if (null != order) {
						putItemToOption(parentOption, item, order);
					}
				} else {
					item = new DynamicItem();
					item.setId(id);
					parseDynamicItem(item, subElement);
					
					String order = subElement.getAttribute(ATT_ORDER);
					if (null == order){
						parentOption.addValue(item);
					}
					else{
						putItemToOption(parentOption, item, order);
					}
				}
			}
			// add condition to Option.
			else {
				parentOption.setCondition(readCondition(subElement));
			}
		}
	}

	/**
	 * Item counterpart of putOptionToOrderedMap, using the Option's addValue family. An order that
	 * matches no form leaves the item out of the option.
	 */
	private static void putItemToOption(Option option, Item item, String order) {
		if (null == order) {
			option.addValue(item);
		} else if (ATTVALUE_ORDER_PUTTAIL.equals(order)) {
			option.addValueTail(item);
		} else if (ATTVALUE_ORDER_PUTHEAD.equals(order)) {
			option.addValueHead(item);
		} else {
			String[] segments = order.split("=");
			if (segments.length == 2) {
				if (ATTVALUE_ORDER_PUTAFTER.equals(segments[0].trim())) {
					option.addValueAfter(segments[1].trim(), item);
				} else if (ATTVALUE_ORDER_PUTBEFORE.equals(segments[0].trim())) {
					option.addValueBefore(segments[1].trim(), item);
				}
			}
		}
	}

	/**
	 * Unlike parseOption, mappingKey is set only when present and has no fallback to the id. The
	 * default input comes from "input", and the default value comes from "value", parsed by
	 * parseLong.
	 */
	private static void parseStaticItem(StaticItem item, IConfigurationElement itemElement) {

		if (null != itemElement.getAttribute(ATT_FUNCTION_ID)) {
			item.setFunctionId(itemElement.getAttribute(ATT_FUNCTION_ID));
		} else {
			item.setFunctionId(item.getId());
		}

		if (null != itemElement.getAttribute(ATT_MAPPING_KEY)) {
			item.setMappingKey(itemElement.getAttribute(ATT_MAPPING_KEY));
		}
		item.setName(itemElement.getAttribute(ATT_NAME));

		if (null != itemElement.getAttribute(ATT_MASKED)) {
			item.setMasked(parseBoolean(itemElement.getAttribute(ATT_MASKED)));
		}

		item.setEnabled(parseBoolean(itemElement.getAttribute(ATT_ENABLED)));

		item.setDefaultInput(itemElement.getAttribute(ATT_INPUT));
		// parseLong accepts hex and binary prefixes, so value="0x1F" stores 31, and an absent
		// value stores 0.
		item.setDefaultValue(parseLong(itemElement.getAttribute(ATT_VALUE)));
		item.setIssueChecker(new StaticItemIssueChecker());

		// createObject returns null when instantiation fails, and that null is passed to
		// setValueCalculator as is.
		if (null != itemElement.getAttribute(ATT_VALUE_CALCULATOR)) {
			IItemValueCalculator valueCalculator = createObject(itemElement, ATT_VALUE_CALCULATOR);
			item.setValueCalculator(valueCalculator);
		}

		// Every child of a static item is treated as a condition element.
		for (IConfigurationElement subElement : itemElement.getChildren()) {
			item.setCondition(readCondition(subElement));
		}
	}

	/**
	 * Same as parseStaticItem except that it reads the "defaultInput" and "defaultValue" attribute
	 * names and can attach an input listener.
	 */
	private static void parseDynamicItem(DynamicItem item, IConfigurationElement itemElement) {

		if (null != itemElement.getAttribute(ATT_FUNCTION_ID)) {
			item.setFunctionId(itemElement.getAttribute(ATT_FUNCTION_ID));
		} else {
			item.setFunctionId(item.getId());
		}

		if (null != itemElement.getAttribute(ATT_MAPPING_KEY)) {
			item.setMappingKey(itemElement.getAttribute(ATT_MAPPING_KEY));
		}

		item.setName(itemElement.getAttribute(ATT_NAME));

		if (null != itemElement.getAttribute(ATT_MASKED)) {
			item.setMasked(parseBoolean(itemElement.getAttribute(ATT_MASKED)));
		}

		item.setEnabled(parseBoolean(itemElement.getAttribute(ATT_ENABLED)));

		item.setDefaultInput(itemElement.getAttribute(ATT_DEFAULT_INPUT));
		item.setDefaultValue(parseLong(itemElement.getAttribute(ATT_DEFAULT_VALUE)));
		item.setIssueChecker(new DynamicItemIssueChecker());

		if (null != itemElement.getAttribute(ATT_VALUE_CALCULATOR)) {
			IItemValueCalculator valueCalculator = createObject(itemElement, ATT_VALUE_CALCULATOR);
			item.setValueCalculator(valueCalculator);
		}

		// The listener class is instantiated only when the attribute names one. A failed creation
		// passes null to addInputListener.
		if (null != itemElement.getAttribute(ATT_INPUT_LISTENER)) {
			IItemInputListener inputListener = createObject(itemElement, ATT_INPUT_LISTENER);
			item.addInputListener(inputListener);
		}

		// Every child of a dynamic item is treated as a condition element.
		for (IConfigurationElement subElement : itemElement.getChildren()) {
			item.setCondition(readCondition(subElement));
		}
	}

	public static Collection<InputSocket> parseInputSockets(String settingId) {
		return parseInputSocketsMap(settingId).values();
	}

	/**
	 * Same two-pass superSetting scheme as parseOptionsMap, but keyed by the "key" attribute and
	 * without superReplace. An existing socket is always merged in place.
	 */
	private static IOrderedMap<String, InputSocket> parseInputSocketsMap(String settingId) {
		IOrderedMap<String, InputSocket> socketsMap = new OrderedMap<>();

		IExtension extension = Platform
				.getExtensionRegistry()
				.getExtensionPoint("com.velrator.cg.components", EXTENSTION_POINT_NAME)
				.getExtension(settingId);

		for (IConfigurationElement element : extension.getConfigurationElements()) {
			if (element.getName().equals(ELE_SUPER_SETTING)) {
				socketsMap = parseInputSocketsMap(element.getAttribute(ATT_SUPER_SETTING));
				break;
			}
		}

		for (IConfigurationElement element : extension.getConfigurationElements()) {
			if (element.getName().equals(ELE_INPUT_SOCKET)) {
				String key = element.getAttribute(ATT_KEY);
				if (socketsMap.containsKey(key)) {
					InputSocket inputSocket = socketsMap.get(key);
					parseInputSocket(inputSocket, element);
					String order = element.getAttribute(ATT_ORDER);
					if(null != order){
						putInputSocketToOrderedMap(socketsMap, inputSocket, order);
					}

				} else {
					InputSocket inputSocket = new InputSocket();
					inputSocket.setKey(key);
					parseInputSocket(inputSocket, element);
					
					String order = element.getAttribute(ATT_ORDER);
					if(null == order){
						socketsMap.put(key, inputSocket);
					}
					else{
						putInputSocketToOrderedMap(socketsMap, inputSocket, order);
					}
				}
			}
		}

		return socketsMap;
	}

	/**
	 * Input socket counterpart of putOptionToOrderedMap. An unrecognized order string leaves the
	 * map unchanged.
	 */
	private static void putInputSocketToOrderedMap(
			IOrderedMap<String, InputSocket> map, InputSocket inputSocket,
			String order) {
		if (null == order) {
			map.put(inputSocket.getKey(), inputSocket);
		} else if (ATTVALUE_ORDER_PUTTAIL.equals(order)) {
			map.putTail(inputSocket.getKey(), inputSocket);
		} else if (ATTVALUE_ORDER_PUTHEAD.equals(order)) {
			map.putHead(inputSocket.getKey(), inputSocket);
		} else {
			String[] segments = order.split("=");
			if (segments.length == 2) {
				if (ATTVALUE_ORDER_PUTAFTER.equals(segments[0].trim())) {
					map.putAfter( segments[1].trim(), inputSocket.getKey(), inputSocket);
				} else if (ATTVALUE_ORDER_PUTBEFORE.equals(segments[0].trim())) {
					map.putBefore( segments[1].trim(), inputSocket.getKey(), inputSocket);
				}
			}
		}
	}

	/**
	 * functionKey falls back to the socket key. The default value is converted according to
	 * valueType, so valueType has to be read first.
	 */
	private static void parseInputSocket(InputSocket inputSocket, IConfigurationElement socketElement) {

		if (null != socketElement.getAttribute(ATT_FUNCTION_KEY)) {
			inputSocket.setFunctionKey(socketElement.getAttribute(ATT_FUNCTION_KEY));
		} else {
			inputSocket.setFunctionKey(inputSocket.getKey());
		}

		inputSocket.setName(socketElement.getAttribute(ATT_NAME));

		if (null != socketElement.getAttribute(ATT_MASKED)) {
			inputSocket.setMasked(parseBoolean(socketElement.getAttribute(ATT_MASKED)));
		}

		// valueType must be present. A switch on a null String throws NullPointerException inside
		// parseValueType.
		ValueType valueType = parseValueType(socketElement.getAttribute(ATT_VALUE_TYPE));
		inputSocket.setValueType(valueType);
		// Example: valueType="Integer" with defaultValue="0b101" stores Integer 5. With
		// valueType="String", the raw text is stored unchanged.
		inputSocket.setDefaultValue(parseDefaultValue(
				socketElement.getAttribute(ATT_DEFAULT_VALUE), valueType));

		// As with options and items, each parse installs a new checker on the socket.
		inputSocket.setIssueChecker(new InputSocketIssueChecker());

		if (null != socketElement.getAttribute(ATT_VALUE_CALCULATOR)) {
			IInputSocketValueCalculator valueCalculator = createObject(socketElement, ATT_VALUE_CALCULATOR);

			inputSocket.setValueCalculator(valueCalculator);
		}

		// Every child of a socket element is treated as a condition.
		for (IConfigurationElement subElement : socketElement.getChildren()) {
			inputSocket.setCondition(readCondition(subElement));
		}
	}

	public static Collection<OutputSocket> parseOutputSockets(String settingId) {
		return parseOutputSocketsMap(settingId).values();
	}

	/**
	 * Public, unlike the other map builders, so callers can get the keyed, ordered map directly.
	 * The merge rules are the same as in parseInputSocketsMap.
	 */
	public static IOrderedMap<String, OutputSocket> parseOutputSocketsMap(String settingId) {
		IOrderedMap<String, OutputSocket> socketsMap = new OrderedMap<>();

		IExtension extension = Platform
				.getExtensionRegistry()
				.getExtensionPoint("com.velrator.cg.components", EXTENSTION_POINT_NAME)
				.getExtension(settingId);

		for (IConfigurationElement element : extension.getConfigurationElements()) {
			if (element.getName().equals(ELE_SUPER_SETTING)) {
				socketsMap = parseOutputSocketsMap(element.getAttribute(ATT_SUPER_SETTING));
				break;
			}
		}

		for (IConfigurationElement element : extension.getConfigurationElements()) {
			if (element.getName().equals(ELE_OUTPUT_SOCKET)) {
				String key = element.getAttribute(ATT_KEY);
				if (socketsMap.containsKey(key)) {
					OutputSocket outputSocket = socketsMap.get(key);
					parseOutputSocket(outputSocket, element);
					
					String order = element.getAttribute(ATT_ORDER);
					if(null != order){
						putOutputSocketToOrderedMap(socketsMap, outputSocket, order);
					}

				} else {
					OutputSocket outputSocket = new OutputSocket();
					outputSocket.setKey(key);
					parseOutputSocket(outputSocket, element);
					
					String order = element.getAttribute(ATT_ORDER);
					if(null == order){
						socketsMap.put(key, outputSocket);
					}
					else{
						putOutputSocketToOrderedMap(socketsMap, outputSocket, order);
					}
				}
			}
		}

		return socketsMap;
	}

	/**
	 * Output socket counterpart of putInputSocketToOrderedMap, with the same handling of order
	 * strings.
	 */
	private static void putOutputSocketToOrderedMap(
			IOrderedMap<String, OutputSocket> map, OutputSocket outputSocket,
			String order) {
		if (null == order) {
			map.put(outputSocket.getKey(), outputSocket);
		} else if (ATTVALUE_ORDER_PUTTAIL.equals(order)) {
			map.putTail(outputSocket.getKey(), outputSocket);
		} else if (ATTVALUE_ORDER_PUTHEAD.equals(order)) {
			map.putHead(outputSocket.getKey(), outputSocket);
		} else {
			String[] segments = order.split("=");
			if (segments.length == 2) {
				if (ATTVALUE_ORDER_PUTAFTER.equals(segments[0].trim())) {
					map.putAfter(segments[1].trim(), outputSocket.getKey(), outputSocket);
				} else if (ATTVALUE_ORDER_PUTBEFORE.equals(segments[0].trim())) {
					map.putBefore(segments[1].trim(), outputSocket.getKey(), outputSocket);
				}
			}
		}
	}

	/**
	 * Mirrors parseInputSocket for output sockets: functionKey defaults to the key, and the
	 * default value is typed by valueType.
	 */
	private static void parseOutputSocket(OutputSocket outputSocket, IConfigurationElement socketElement) {

		if (null != socketElement.getAttribute(ATT_FUNCTION_KEY)) {
			outputSocket.setFunctionKey(socketElement.getAttribute(ATT_FUNCTION_KEY));
		} else {
			outputSocket.setFunctionKey(outputSocket.getKey());
		}

		outputSocket.setName(socketElement.getAttribute(ATT_NAME));

		if (null != socketElement.getAttribute(ATT_MASKED)) {
			outputSocket.setMasked(parseBoolean(socketElement.getAttribute(ATT_MASKED)));
		}

		ValueType valueType = parseValueType(socketElement.getAttribute(ATT_VALUE_TYPE));
		outputSocket.setValueType(valueType);
		outputSocket.setDefaultValue(parseDefaultValue(
				socketElement.getAttribute(ATT_DEFAULT_VALUE), valueType));

		outputSocket.setIssueChecker(new OutputSocketIssueChecker());

		if (null != socketElement.getAttribute(ATT_VALUE_CALCULATOR)) {
			IOutputSocketValueCalculator valueCalculator = createObject(socketElement, ATT_VALUE_CALCULATOR);
			outputSocket.setValueCalculator(valueCalculator);
		}

		if (null != socketElement.getAttribute(ATT_MASKED)) {
			outputSocket.setMasked(parseBoolean(socketElement.getAttribute(ATT_MASKED)));
		}

		for (IConfigurationElement subElement : socketElement.getChildren()) {
			outputSocket.setCondition(readCondition(subElement));
		}
	}

	/**
	 * Dispatches on the element name. Any unknown name returns null; readOr and readAnd skip such
	 * nulls, but the other callers pass them on to setCondition.
	 */
	private static ICondition readCondition(IConfigurationElement element) {
		switch (element.getName()) {
		case ELE_EQUALCONDITOIN:
			return readEqualCondition(element);
		case ELE_AND_CONDITION:
			return readAndCondition(element);
		case ELE_OR_CONDITION:
			return readOrCondition(element);
		case ELE_OR_CONDITION_INOPTION:
			return readOrConditionInOption(element);
		case ELE_COMPLEX_CONDITIOIN:
			return readComplexCondition(element);
		case ELE_TRUE_CONDITION:
			return new TrueCondition();
		case ELE_FALSE_CONDITION:
			return new FalseCondition();
		case ELE_OR:
			return readOr(element);
		case ELE_AND:
			return readAnd(element);
		case ELE_NOT:
			return readNot(element);
		default:
			return null;
		}
	}

	/**
	 * Builds an OrCondition from nested child elements, recursing through readCondition.
	 * Unrecognized children are dropped, so an element with no usable children still yields an
	 * empty OrCondition.
	 */
	private static ICondition readOr(IConfigurationElement element) {
		OrCondition orCondition = new OrCondition();

		for (IConfigurationElement element1 : element.getChildren()) {
			ICondition subCondition = readCondition(element1);
			if (subCondition != null) {
				orCondition.addChild(subCondition);
			}
		}

		return orCondition;
	}

	/**
	 * Like readOr, with the optional failOnChildMasked flag applied before the children are added.
	 */
	private static ICondition readAnd(IConfigurationElement element) {
		AndCondition andCondition = new AndCondition();

		String failOnChildMasked = element.getAttribute(ATT_FAIL_ON_CHILD_MASKED);
		if (null != failOnChildMasked) {
			andCondition.setFailOnChildMasked(parseBoolean(failOnChildMasked));
		}

		for (IConfigurationElement element1 : element.getChildren()) {
			ICondition subCondition = readCondition(element1);
			if (subCondition != null) {
				andCondition.addChild(subCondition);
			}
		}

		return andCondition;
	}

	/**
	 * Only the first child becomes the negated condition, and any further children are ignored.
	 * The element needs at least one child, or the [0] index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static ICondition readNot(IConfigurationElement element) {
		NotCondition notCondition = new NotCondition();
		notCondition.addChild(readCondition(element.getChildren()[0]));
		return notCondition;
	}

	/**
	 * Attribute form of AND: pairs 1 and 2 are added unconditionally, with null for an absent
	 * attribute, and pair 3 only when optionId3 is present.
	 */
	private static ICondition readAndCondition(IConfigurationElement element) {
		AndCondition andCondition = new AndCondition();
		String failOnChildMasked = element.getAttribute(ATT_FAIL_ON_CHILD_MASKED);
		if (null != failOnChildMasked) {
			andCondition.setFailOnChildMasked(parseBoolean(failOnChildMasked));
		}

		andCondition.addChild(element.getAttribute(ATT_OPTIOIN_ID1), element.getAttribute(ATT_VALUE_ID1));
		andCondition.addChild(element.getAttribute(ATT_OPTIOIN_ID2), element.getAttribute(ATT_VALUE_ID2));
		String optionId3 = element.getAttribute(ATT_OPTIOIN_ID3);
		if (null != optionId3) {
			andCondition.addChild(optionId3, element.getAttribute(ATT_VALUE_ID3));
		}
		return andCondition;
	}

	/**
	 * Attribute form of OR, with the same two-required-plus-one-optional pair rule as
	 * readAndCondition.
	 */
	private static ICondition readOrCondition(IConfigurationElement element) {
		OrCondition orCondition = new OrCondition();

		orCondition.addChild(element.getAttribute(ATT_OPTIOIN_ID1), element.getAttribute(ATT_VALUE_ID1));
		orCondition.addChild(element.getAttribute(ATT_OPTIOIN_ID2), element.getAttribute(ATT_VALUE_ID2));
		String optionId3 = element.getAttribute(ATT_OPTIOIN_ID3);
		if (null != optionId3) {
			orCondition.addChild(optionId3, element.getAttribute(ATT_VALUE_ID3));
		}
		return orCondition;
	}

	/**
	 * Gathers valueId1 to valueId5 in order, skipping absent ones. For example, valueId1="a" and
	 * valueId3="c" give ["a", "c"] for the one optionId.
	 */
	private static ICondition readOrConditionInOption(IConfigurationElement element) {
		String optionId = element.getAttribute(ATT_OPTIOIN_ID);

		Collection<String> valueIds = new LinkedList<String>();

		String valueId = element.getAttribute(ATT_VALUE_ID1);
		if (valueId != null) {
			valueIds.add(valueId);
		}

		valueId = element.getAttribute(ATT_VALUE_ID2);
		if (valueId != null) {
			valueIds.add(valueId);
		}

		valueId = element.getAttribute(ATT_VALUE_ID3);
		if (valueId != null) {
			valueIds.add(valueId);
		}

		valueId = element.getAttribute(ATT_VALUE_ID4);
		if (valueId != null) {
			valueIds.add(valueId);
		}

		valueId = element.getAttribute(ATT_VALUE_ID5);
		if (valueId != null) {
			valueIds.add(valueId);
		}

		return new OrConditionInOption(optionId, valueIds);
	}

	/**
	 * A simpleCondition becomes a single option/value SelectionCondition.
	 */
	private static ICondition readEqualCondition(IConfigurationElement element) {
		return new SelectionCondition(element.getAttribute(ATT_OPTIOIN_ID), element.getAttribute(ATT_VALUE_ID));
	}

	/**
	 * Instantiates the class named by "class" and passes it the raw "parameter" string, which may
	 * be null. When creation fails, null is returned and initialize is skipped.
	 */
	private static ICondition readComplexCondition(IConfigurationElement element) {
		IComplexCondition complexCondition = createObject(element, ATT_CLASS);
		if (null != complexCondition) {
			complexCondition.initialize(element.getAttribute(ATT_PARAMETER));
		}
		return complexCondition;
	}

	/**
	 * Returns a boxed Integer, String, Boolean, Long, Double or Float, matching the socket's
	 * declared type.
	 */
	private static Object parseDefaultValue(String strValue, ValueType valueType) {
		switch (valueType) {
		case INTEGER:
			return parseInteger(strValue);
		case STRING:
			return parseString(strValue);
		case BOOLEAN:
			return parseBoolean(strValue);
		case LONG:
			return parseLong(strValue);
		case DOUBLE:
			return parseDouble(strValue);
		case FLOAT:
			return parseFloat(strValue);
		default:
			return null;
		}
	}

	/**
	 * Names are case-sensitive. Any other string gives null, and a null ValueType makes the enum
	 * switch in parseDefaultValue throw NullPointerException, so socket elements need one of these
	 * six names.
	 */
	private static ValueType parseValueType(String valueType) {
		switch (valueType) {
		case "Integer":
			return ValueType.INTEGER;
		case "String":
			return ValueType.STRING;
		case "Boolean":
			return ValueType.BOOLEAN;
		case "Long":
			return ValueType.LONG;
		case "Double":
			return ValueType.DOUBLE;
		case "Float":
			return ValueType.FLOAT;
		default:
			return null;
		}
	}

	/**
	 * Convert a string in hexadecimal, binary or decimal format into a long number.
	 * 
	 * @param attribute
	 *            a string in hexadecimal, binary or decimal format
	 * @return the long number parsed, or 0 if the string is null
	 */
	private static long parseLong(String attribute) {
		// Only lowercase prefixes are recognised: "0b1010" gives 10, but "0X10" reaches the
		// decimal branch and throws NumberFormatException. A leading minus must come before the
		// digits of a decimal value, since "-0x10" is not seen as hex.
		if (null == attribute) {
			return 0;
		} else if (attribute.startsWith("0x")) {
			// starts with 0x
			return Long.parseLong(attribute.substring(2), 16);
		} else if (attribute.startsWith("0b")) {
			// starts with 0b
			return Long.parseLong(attribute.substring(2), 2);
		} else {
			// neither 0x nor 0b
			return Long.parseLong(attribute);
		}
	}

	/**
	 * Identity conversion, kept so that parseDefaultValue treats every type alike. A null string
	 * stays null.
	 */
	private static String parseString(String strValue) {
		return strValue;
	}

	/**
	 * Boolean.parseBoolean returns true only for "true" in any letter case. Every other string,
	 * and null, gives false.
	 */
	private static boolean parseBoolean(String strValue) {
		return Boolean.parseBoolean(strValue);
	}

	/**
	 * Used where absence must differ from "false", as with superReplace.
	 */
	private static boolean parseBoolean(String strValue, boolean defaultValueIfNull) {
		if (null == strValue) {
			return defaultValueIfNull;
		}
		return Boolean.parseBoolean(strValue);
	}

	/**
	 * Convert a string in a hexadecimal, binary or decimal format into an integer.
	 * 
	 * @param strValue
	 *            a string in a special format
	 * @return an integer, or 0 if the string is null
	 */
	private static int parseInteger(String strValue) {
		// Same prefix rules as parseLong, but the result must fit a signed int. "0x7F" gives 127,
		// while "0x80000000" exceeds the range and throws NumberFormatException.
		if (null == strValue) {
			return 0;
		} else if (strValue.startsWith("0x")) {
			// starts with 0x
			return Integer.parseInt(strValue.substring(2), 16);
		} else if (strValue.startsWith("0b")) {
			// starts with 0b
			return Integer.parseInt(strValue.substring(2), 2);
		} else {
			// neither 0x nor 0b
			return Integer.parseInt(strValue);
		}
	}

	/**
	 * An absent attribute gives 0.0. Malformed text throws NumberFormatException from
	 * Double.parseDouble.
	 */
	private static double parseDouble(String strValue) {
		if (null == strValue) {
			return 0.0;
		}
		return Double.parseDouble(strValue);
	}

	/**
	 * An absent attribute gives 0.0f, mirroring parseDouble.
	 */
	private static float parseFloat(String strValue) {
		if (null == strValue) {
			return 0.0f;
		}
		return Float.parseFloat(strValue);
	}

	/**
	 * createExecutableExtension loads and instantiates the class named in the given attribute
	 * through the contributing bundle. The cast to T is unchecked and erased, so a class of the
	 * wrong type is not caught here; it fails with ClassCastException where the caller assigns the
	 * result.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T createObject(IConfigurationElement element, String attribute) {
		try {
			return (T) element.createExecutableExtension(attribute);
		} catch (Exception e) {
			// Any creation failure is logged and turned into null. Only readComplexCondition
			// checks for that null; the other callers hand it on to their setters.
			SWUtility.logException("Fail to create class instantce", e);
			return null;
		}
	}

}
