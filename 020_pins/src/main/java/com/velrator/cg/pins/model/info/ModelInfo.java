/*
 * Builds an in-memory pin model for a project's device when constructed. It fetches the platform
 * and the pin-information entry through service wrappers, then parses the package XML into a
 * DeviceInfo. From the factory it creates pin and function objects, keyed both by name and by id,
 * and tags each function with its top-level peripheral. It then derives pin editability and loads
 * an id-to-key table. The document field is reused by each XML loader in turn, so the
 * constructor's call order matters: createPins reads Pin elements from the package file but
 * Function elements from the function-information file.
 */
package com.velrator.cg.pins.model.info;

import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;
import com.velrator.cg.pins.PinsUtility;
import com.velrator.cg.pins.model.PinFactory;
import com.velrator.cg.pins.model.info.pin.FunInfoBase;
import com.velrator.cg.pins.model.info.pin.PinInfoBase;
import com.velrator.cg.pins.util.PinNameComparator;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ModelInfo {
	/**
	 * Logged as the message for every parse failure in the three XML loaders, not only when a path
	 * is null.
	 */
	private final static String URL_PATH_NULL = "Url path is null";
	private final static String ID = "Id";
	private final static String PIN = "Pin";
	private final static String FUNCTION = "Function";
	private final static String EDIT_ID = "Editable";
	
	//Constants for KeytoMessageInformation
	private final static String DATA = "data";
	private final static String DATAID = "id";
	private final static String KEY = "key";

	/**
	 * Keyed by pin number, not id; a repeated number overwrites the earlier entry, while the same
	 * PinInfoBase object is also held in pinInfoIdMap.
	 */
	private Map<String, PinInfoBase> pinInfoNameMap;
	/**
	 * Keyed by function name and filled alongside funInfoIdMap with the same FunInfoBase objects;
	 * processLeafNode and initEditablePins look functions up here by name.
	 */
	private Map<String, FunInfoBase> funInfoNameMap;
	private Map<String, PinInfoBase> pinInfoIdMap;
	private Map<String, FunInfoBase> funInfoIdMap;

	private DeviceInfo deviceInfo;
	private IPinInformationServiceEntry pinInfoSvcEntry;
	private IPeripheralInformationService resourceSvcEntry;
	/**
	 * Holds whichever XML file was parsed last: first the package file, then function information,
	 * then the key-to-message table.
	 */
	private Document document;
	private IPlatform platform;
	private PinFactory factory;
	private ICGProject project;
	/**
	 * Maps each data element's id attribute to its key attribute; getKey searches it in reverse.
	 */
	private Map<String, String> keytoMessageMap;

	public ModelInfo(ICGProject project, PinFactory factory,
			IPinInformationServiceEntry sEntry,
			IPeripheralInformationService rService) throws IOException {
		this.project = project;
		pinInfoNameMap = new HashMap<String, PinInfoBase>();
		funInfoNameMap = new HashMap<String, FunInfoBase>();
		keytoMessageMap = new HashMap<String, String>();
		resourceSvcEntry = rService;
		this.pinInfoSvcEntry = sEntry;
		this.factory = factory;

		Comparator<String> idComparator = new Comparator<String>() {

			public int compare(String arg0, String arg1) {
				return PinNameComparator.compareLetterNumber(arg0, arg1);
			}
		};
		// A TreeMap decides key equality by its comparator, so containsKey and get match any id
		// the letter-number comparison rates equal, and iteration follows that ordering.
		funInfoIdMap = new TreeMap<String, FunInfoBase>(idComparator);

		Comparator<String> numComparator = new Comparator<String>() {

			public int compare(String arg0, String arg1) {
				return PinNameComparator.compareLetterAndDigitRuns(arg0, arg1);
			}
		};

		// Pin ids use the letter-and-digit-run ordering, so iteration follows the comparator
		// rather than insertion.
		pinInfoIdMap = new TreeMap<String, PinInfoBase>(numComparator);

		// operation, when run invokes it, reads the platform that the platform service holds for
		// this project.
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
		};

		platform = getPlatform.run();

		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {
			@Override
			protected void operation(IPinInformationService service) {
				// This assignment replaces the sEntry constructor argument, so pin data comes from
				// the entry the pin information service returns for the project.
				pinInfoSvcEntry = service.getServiceEntry(project);
			}
		};

		parsePin.run();

		// Order matters: createPins needs deviceInfo and the parsed document, createResource needs
		// the filled function maps, and initEditablePins needs the Editable flags that createPins
		// sets.
		createDevice(); // device information
		createPins(); // pin and functional pin information
		createResource(); // create resource information
		initEditablePins();
		createKeytoMessageInfo();
	}

	private void createDevice() throws IOException {

		DocumentBuilderFactory dbFactory = XmlProcessorFactory
				.createDocumentBuilderFactoryIgnoringDOCTYPE();
		// Packages named BGA or LGA map to value 1 and get BgaDeviceInfo; every other name,
		// including null, gets QfpDeviceInfo.
		if (PackageType.getPackageType(platform.getPackage()) == PackageType.BGA
				.value()) {
			deviceInfo = new BgaDeviceInfo();
		} else {
			deviceInfo = new QfpDeviceInfo();
		}

		String devfilepath = platform
				.getProperty("PackagePath");
	
		// For example PackagePath "pkg/" and PackageName "P64" give "pkg/P64.xml"; no separator is
		// inserted between the two properties.
		devfilepath = devfilepath + platform.getProperty("PackageName")
				+ ".xml";
		String urlPath = PinsUtility.getPath(devfilepath);
		// A parse failure is logged and then raised as an IOException, so parseDocument below
		// never receives null.
		if (!urlPath.isEmpty()) {
			try {

				File fXmlFile = new File(urlPath);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				document = dBuilder.parse(fXmlFile);
				document.getDocumentElement().normalize();

			} catch (IOException | ParserConfigurationException | SAXException e) {
				PinsUtility.logException(URL_PATH_NULL, e);
				throw new IOException("Unreadable Pin Allocator device file : " + devfilepath, e);
			}
		} else {
			// An empty resolved path stops construction with an IOException before any pins are
			// built.
			String msg = "Missing Pin Allocator device file : " + devfilepath;
			throw new IOException(msg);
		}

		// Subclasses read their own elements from the same document, as QfpDeviceInfo does with
		// PinCount.
		deviceInfo.parseDocument(document);

	}

	private void createPins() throws IOException {
		// creating Pins
		Collection<IPinInformation> pinInfos = pinInfoSvcEntry.getPins();
		// The count is the number of pins the service reports, not the number of Pin elements in
		// the XML.
		deviceInfo.setPinCount(pinInfos.size()); // pins count
		deviceInfo.setDevName(platform.getGroup()); // device group name
		deviceInfo.setDevPkgName(platform
				.getProperty("PackageName")); // device package name
		deviceInfo.setDevPartNum(platform.getId()); // device part number
		// The package type reaches the factory before any getPinInfo call below.
		factory.setPackage(deviceInfo.getPkgType());
		
		for (IPinInformation pin : pinInfos) {
			PinInfoBase pinInfo = factory.getPinInfo(pin.getID());
			pinInfoNameMap.put(pin.getNumber(), pinInfo); // pin number used as
															// name
			pinInfoIdMap.put(pin.getID(), pinInfo);

		}

		// Pin elements are read from the package document parsed in createDevice, so the XML can
		// only refine pins already created above.
		NodeList pinNodes = document.getElementsByTagName(PIN);
		for (int cnt = 0; cnt < pinNodes.getLength(); cnt++) {
			Node node = pinNodes.item(cnt);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) node;
				String pinId = element.getAttribute(ID);
				if (pinId == null) {
					continue;
				}
				// only pins known to the pin information service
				if (!pinInfoIdMap.containsKey(pinId)) {
					continue;
				}
				pinInfoIdMap.get(pinId).parseNode(element);
			}
		}

		// creating Functional Pins
		Collection<IPinFunction> pinFuns = pinInfoSvcEntry.getFuns();
		for (IPinFunction fun : pinFuns) {
			FunInfoBase funInfo = factory.getFunInfo(fun.getId());
			funInfoNameMap.put(fun.getName(), funInfo);// put entry for each
														// name in the
														// collection(pinfuns)
														// to funinfoNamemap
			funInfoIdMap.put(fun.getId(), funInfo);// put entry for each id in
													// the collection(pinfuns)
													// to funinfoidmap
		}
		
		// Replaces document, so the Function loop below reads FunctionInformation.xml; if that
		// parse fails it is only logged and the loop reads the package document instead.
		loadFunctionInformation(platform);
		
		NodeList funNodes = document.getElementsByTagName(FUNCTION);
		for (int cnt = 0; cnt < funNodes.getLength(); cnt++) {
			Node node = funNodes.item(cnt);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) node;
				String funId = element.getAttribute(ID); 
				if (funId == null) {
					continue;
				}
				// only functions known to the pin information service
				if (!funInfoIdMap.containsKey(funId)) {
					continue;
				}
				// Only the exact string "false" disables editing; a missing attribute reads as ""
				// and leaves the function editable, as does "False".
				boolean editable = !element.getAttribute(EDIT_ID).equals(
						"false");
				funInfoIdMap.get(funId).setEditable(editable);
			}
		}

	}
	
	private void loadFunctionInformation(IPlatform platform) throws IOException {
		String devfilepath ="";

		devfilepath = platform
				.getProperty("PackagePath");
		// Resolves to FunctionInformation.xml under the same PackagePath prefix as the package
		// file.
		devfilepath = devfilepath + "FunctionInformation" 
				+ ".xml";
		String urlPath = PinsUtility.getPath(devfilepath);
		DocumentBuilderFactory dbFactory = XmlProcessorFactory
				.createDocumentBuilderFactoryIgnoringDOCTYPE();

		// Unlike createDevice, a parse failure here is logged and not rethrown, so construction
		// continues.
		if (urlPath != null) {
			try {
				File fXmlFile = new File(urlPath);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				document = dBuilder.parse(fXmlFile);
				document.getDocumentElement().normalize();
			} catch (IOException | ParserConfigurationException | SAXException e) {
				PinsUtility.logException(URL_PATH_NULL, e);
			}
		} else {
			String msg = "Pin Allocator file '" + devfilepath + "' is missing!";
			PinsUtility.logMessage(msg);
			throw new IOException(msg);
		}
	}
	
	private void createKeytoMessageInfo() throws IOException{
		
		String devfilepath ="";
		// A fixed resource path, independent of the platform.
		devfilepath = "/resources/KeytoMessage.xml";

		String urlPath = PinsUtility.getPath(devfilepath);
		DocumentBuilderFactory dbFactory = XmlProcessorFactory
				.createDocumentBuilderFactoryIgnoringDOCTYPE();
		if (urlPath != null) {
			try {
				File fXmlFile = new File(urlPath);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				document = dBuilder.parse(fXmlFile);
				document.getDocumentElement().normalize();
				NodeList funNodes = document.getElementsByTagName(DATA);
				for (int cnt = 0; cnt < funNodes.getLength(); cnt++) {
					Node node = funNodes.item(cnt);
					if (node.getNodeType() == Node.ELEMENT_NODE) {
						Element element = (Element) node;
						String id = element.getAttribute(DATAID);
						String key = element.getAttribute(KEY);
						// A repeated id keeps the key of the last data element.
						keytoMessageMap.put(id, key);
					}
				}
			} catch (IOException | ParserConfigurationException | SAXException e) {
				// The failure is only logged; a parse error leaves the map empty and getKey then
				// returns null for every value.
				PinsUtility.logException(URL_PATH_NULL, e);
			}

		} else {
			String msg = "Missing KeytoMessage file : " + devfilepath;
			PinsUtility.logMessage(msg);
			throw new IOException(msg);
		}
		
	}

	private void createResource() {
		Collection<IPeripheralInformation> peripheralInfos = resourceSvcEntry
				.getServiceEntry(project).getPeripherals();
		for (IPeripheralInformation periph : peripheralInfos) { // top-level
																// peripherals
																// only
			if (periph.getParent() != null) {
				continue;
			}
			// Only root peripherals start a walk; their descendants are reached through recursion.
			processPeripheral(periph, periph);
		}
	}

	/**
	 * Depth-first walk that passes the root unchanged as firstNode, so every leaf, however deep,
	 * is credited to its top-level peripheral rather than to its direct parent.
	 */
	private void processPeripheral(IPeripheralInformation periph,
			IPeripheralInformation firstNode) {
		// deepest level leaf nodes
		if (!periph.hasChildren()) {
			processLeafNode(periph, firstNode);
			return;
		}

		for (IPeripheralInformation subPeri : periph.getChildren()) {
			processPeripheral(subPeri, firstNode);
		}

	}

	/**
	 * Each pin string of the leaf is tried both as a function id and as a function name: an id
	 * match appends the root's id to that function's channels, accumulating across leaves and
	 * roots, and a name match sets the peripheral name, with the last root visited winning.
	 */
	private void processLeafNode(IPeripheralInformation leafNode,
			IPeripheralInformation firstNode) {
		for (String pinfunction : leafNode.getPins()) {
			if (funInfoIdMap.containsKey(pinfunction)) {
				funInfoIdMap.get(pinfunction).getChannels()
						.add(firstNode.getId());
			}
			if(funInfoNameMap.containsKey(pinfunction)){
				funInfoNameMap.get(pinfunction).setPeripheral(firstNode.getName());
			}
		}
	}

	/**
	 * A pin becomes editable when at least one of its function names maps to an editable
	 * FunInfoBase; for example functions [A, B] with only B editable give true, while a pin with
	 * no functions or only unknown names gives false.
	 */
	private void initEditablePins() {
		for (PinInfoBase pinInfo : pinInfoNameMap.values()) {
			boolean isEditable = false;
			for (String pinFun : pinInfo.getPinFuns()) {
				if (funInfoNameMap.containsKey(pinFun)
						&& funInfoNameMap.get(pinFun).isEditable()) {
					isEditable = true;
					break;
				}
			}
			pinInfo.setEditable(isEditable);
		}
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	/**
	 * Read-only views backed by the live maps; the PinInfoBase and FunInfoBase values are the
	 * shared mutable objects.
	 */
	public Map<String, PinInfoBase> getPinInfoNameMap() {
		return Collections.unmodifiableMap(pinInfoNameMap);
	}

	public Map<String, FunInfoBase> getFunInfoNameMap() {
		return Collections.unmodifiableMap(funInfoNameMap);
	}

	public Map<String, PinInfoBase> getPinInfoIdMap() {
		return Collections.unmodifiableMap(pinInfoIdMap);
	}

	public Map<String, FunInfoBase> getFunInfoIdMap() {
		return Collections.unmodifiableMap(funInfoIdMap);
	}

	public IPeripheralInformationService getResourceSvcEntry() {
		return resourceSvcEntry;
	}
	
	
	
	/**
	 * Reverse lookup: returns an id whose stored key equals value, or null when none does; with
	 * several ids sharing a key, HashMap iteration order decides which id is returned. The cost is
	 * linear in the table size.
	 */
	public String getKey(String value)
	{
		  for (Map.Entry<String, String> entry : keytoMessageMap.entrySet()) {
		        if (entry.getValue().equals(value)) {
		            return entry.getKey();
		        }
		    }
		    return null; 
	}

}
