/*
 * Wraps one configuration element that declares an allocator and answers three questions about it:
 * what its attributes say, whether it applies to the current project, and which Allocatable it
 * creates. The device, toolchain, pin-count, ROM-size and RAM-size attributes are semicolon lists,
 * parsed on first use into cached sets. isSupport and isMatch hand the decision to an
 * IAllocatorSupport. That is the class named by the "support" attribute, or IncludeSupport when
 * the attribute is absent or its class cannot be created. IncludeSupport accepts only a project
 * whose platform or active toolchain appears in every non-empty list, and ExcludeSupport rejects
 * such a project.
 */
package com.velrator.cg.components.codegenerator.component;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.service.toolchain.IToolchainServiceEntry;
import com.velrator.cg.core.utility.ServiceReader;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;

public class Allocator implements IAdaptable {

	private static final String ATT_ID = "id";
	private static final String ATT_DISPLAY = "display";
	private static final String ATT_DESCRIPTION = "description";
	private static final String ATT_CLASS = "class";
	private static final String ATT_CLASS_PROVIDER = "classProvider";

	private static final String ATT_ICON = "icon";

	private static final String ATT_TYPE = "type";
	private static final String ATT_CHANNEL_LEVEL0 = "channelLevel0";
	private static final String ATT_CHANNEL_LEVEL1 = "channelLevel1";
	private static final String ATT_CHANNEL_LEVEL2 = "channelLevel2";
	private static final String ATT_CHANNEL_LEVEL3 = "channelLevel3";
	private static final String ATT_CHANNEL_LEVEL4 = "channelLevel4";
	private static final String ATT_CHANNEL_LEVEL5 = "channelLevel5";

	private static final String ATT_DEVICE = "device";
	private static final String ATT_TOOLCHAIN = "toolchain";
	
	private static final String ATT_SUPPORT = "support";
	
	private static final String ATT_PINCOUNT = "pinCount";
	private static final String ATT_ROMSIZE = "romSize";
	private static final String ATT_RAMSIZE = "ramSize";

	private static final String ATT_VALUE_SPLITOR_SEMICOLON = ";";

	/**
	 * Owner context; supplies the component, the project and the context-level support check that
	 * both support strategies run first.
	 */
	private AbstractComponentContext context;
	/**
	 * Source of every attribute read here, including icon, support, classProvider and class;
	 * nothing is copied out of it except the cached list sets.
	 */
	private IConfigurationElement element;

	/**
	 * Parsed attribute lists, each null until its getter first runs; after that the set is reused
	 * and the element is not read again for it.
	 */
	private Set<String> attDevices;
	private Set<String> attToolchains;
	private Set<String> attPinCounts;
	private Set<String> attRomSizes;
	private Set<String> attRamSizes;

	public Allocator(AbstractComponentContext context,
			IConfigurationElement element) {
		this.context = context;
		this.element = element;
	}

	public String getId() {
		return element.getAttribute(ATT_ID);
	}

	public String getDisplay() {
		return element.getAttribute(ATT_DISPLAY);
	}

	public String getDescription() {
		return element.getAttribute(ATT_DESCRIPTION);
	}

	/**
	 * Returns an empty string rather than null when the attribute is missing, so callers can
	 * compare or concatenate without a null check; the six channel-level getters below follow the
	 * same rule.
	 */
	public String getType() {
		String type = element.getAttribute(ATT_TYPE);
		if (type == null) {
			type = ""; //$NON-NLS-1$
		}
		return type;
	}

	public String getChannelLevel0() {
		String channelLevel0 = element.getAttribute(ATT_CHANNEL_LEVEL0);
		if (channelLevel0 == null) {
			channelLevel0 = ""; //$NON-NLS-1$
		}
		return channelLevel0;
	}

	public String getChannelLevel1() {
		String channelLevel1 = element.getAttribute(ATT_CHANNEL_LEVEL1);
		if (channelLevel1 == null) {
			channelLevel1 = ""; //$NON-NLS-1$
		}
		return channelLevel1;
	}

	public String getChannelLevel2() {
		String channelLevel2 = element.getAttribute(ATT_CHANNEL_LEVEL2);
		if (channelLevel2 == null) {
			channelLevel2 = ""; //$NON-NLS-1$
		}
		return channelLevel2;
	}

	public String getChannelLevel3() {
		String channelLevel3 = element.getAttribute(ATT_CHANNEL_LEVEL3);
		if (channelLevel3 == null) {
			channelLevel3 = ""; //$NON-NLS-1$
		}
		return channelLevel3;
	}

	public String getChannelLevel4() {
		String channelLevel4 = element.getAttribute(ATT_CHANNEL_LEVEL4);
		if (channelLevel4 == null) {
			channelLevel4 = ""; //$NON-NLS-1$
		}
		return channelLevel4;
	}

	public String getChannelLevel5() {
		String channelLevel5 = element.getAttribute(ATT_CHANNEL_LEVEL5);
		if (channelLevel5 == null) {
			channelLevel5 = ""; //$NON-NLS-1$
		}
		return channelLevel5;
	}

	/**
	 * Resolves the icon path against the contributing plug-in, using the contributor's name as the
	 * bundle symbolic name passed to SWUtility.getEntry.
	 */
	public URL getIcon() {
		String symbolicName = element.getContributor().getName();
		String resourcePath = element.getAttribute(ATT_ICON);
		return SWUtility.getEntry(symbolicName, resourcePath);
	}

	/**
	 * A new support instance is created on every call. If that creation throws CoreException, the
	 * error is logged and the code falls through to the IncludeSupport default, so a bad "support"
	 * class behaves as if no class were named.
	 */
	public boolean isSupport() {
		try {
			if (element.getAttribute(ATT_SUPPORT) != null) {
				IAllocatorSupport support = (IAllocatorSupport) element.createExecutableExtension(ATT_SUPPORT);
				return support.isSupport(this);
			}
		}
		catch (CoreException e) {
			SWUtility.logException("Fail to create class instance", e); //$NON-NLS-1$
		}

		// Default strategy when no "support" attribute is set, or when creating it failed.
		IAllocatorSupport support = new IncludeSupport();
		return support.isSupport(this);
	}
	
	/**
	 * Reads the "context" child of the given memento into an option map and passes it to the
	 * support strategy. With the IncludeSupport default the answer is always true, because
	 * IncludeSupport does not override the inherited isMatch.
	 */
	public boolean isMatch(Memento allocatorMemento) {
		Memento contextMemento = allocatorMemento.getChild("context"); //$NON-NLS-1$
		try {
			if (element.getAttribute(ATT_SUPPORT) != null) {
				IAllocatorSupport support = (IAllocatorSupport) element.createExecutableExtension(ATT_SUPPORT);
				return support.isMatch(this, getFilterSetting(contextMemento));
			}
		}
		catch (CoreException e) {
			SWUtility.logException("Fail to create class instance", e); //$NON-NLS-1$
		}

		IAllocatorSupport support = new IncludeSupport();
		return support.isMatch(this, getFilterSetting(contextMemento));
	}
	
	/**
	 * Builds an option id to selection map from the "option" children. A duplicate id keeps the
	 * last selection read, and a null context memento gives an empty map.
	 */
	private Map<String, String> getFilterSetting(Memento contextMemento) {
		Map<String, String> filterSetting = new HashMap<String, String>();
		if (contextMemento != null) {
			for (Memento optionMemento : contextMemento.getChildren("option")) { //$NON-NLS-1$
				filterSetting.put(optionMemento.getId(), optionMemento.getString("selection")); //$NON-NLS-1$
			}

			return filterSetting;
		}

		return filterSetting;
	}
	
	/**
	 * Lazy getter: parses the attribute once and returns a read-only view of the cached set, so
	 * callers cannot alter the cache. The next four getters work the same way.
	 */
	public Collection<String> getDevices() {
		if (attDevices == null) {
			attDevices = analysisDevices();
		}

		return Collections.unmodifiableCollection(attDevices);
	}
	
	public Collection<String> getToolchains() {
		if (attToolchains == null) {
			attToolchains = analysisToolchains();
		}

		return Collections.unmodifiableCollection(attToolchains);
	}
	
	public Collection<String> getPinCounts() {
		if (attPinCounts == null) {
			attPinCounts = analysisPinCounts();
		}

		return Collections.unmodifiableCollection(attPinCounts);
	}
	
	public Collection<String> getRomSizes() {
		if (attRomSizes == null) {
			attRomSizes = analysisRomSizes();
		}

		return Collections.unmodifiableCollection(attRomSizes);
	}
	
	public Collection<String> getRamSizes() {
		if (attRamSizes == null) {
			attRamSizes = analysisRamSizes();
		}

		return Collections.unmodifiableCollection(attRamSizes);
	}
	
	/**
	 * Splits the attribute on ";", trims each piece and drops empty ones. For example "dev1; dev2
	 * ;;" gives {"dev1", "dev2"}, and a missing attribute gives an empty set, which every support
	 * check treats as "no restriction". The four parsers that follow repeat this.
	 */
	private Set<String> analysisDevices() {
		Set<String> devices = new HashSet<String>();

		String strDevices = element.getAttribute(ATT_DEVICE);
		if (strDevices != null) {
			for (String device : strDevices.split(ATT_VALUE_SPLITOR_SEMICOLON)) {
				device = device.trim();
				if (!device.isEmpty()) {
					devices.add(device);
				}
			}
			
			return devices;
		}

		return devices;
	}
	
	private Set<String> analysisToolchains() {
		Set<String> toolchains = new HashSet<String>();

		String strToolchians = element.getAttribute(ATT_TOOLCHAIN);
		if (strToolchians != null) {
			for (String toolchain : strToolchians.split(ATT_VALUE_SPLITOR_SEMICOLON)) {
				toolchain = toolchain.trim();
				if (!toolchain.isEmpty()) {
					toolchains.add(toolchain);
				}
			}
			
			return toolchains;
		}

		return toolchains;
	}
	
	/**
	 * Values stay strings. The support checks compare them with Integer.toString of the platform
	 * number, so "64" matches a 64-pin platform but "064" or "0x40" never match.
	 */
	private Set<String> analysisPinCounts() {
		Set<String> pinCounts = new HashSet<String>();
		
		String stringPinCounts = element.getAttribute(ATT_PINCOUNT);
		if (stringPinCounts != null) {
			for (String pinCount : stringPinCounts.split(ATT_VALUE_SPLITOR_SEMICOLON)) {
				pinCount = pinCount.trim();
				if(!pinCount.isEmpty())
					pinCounts.add(pinCount);
			}
			return pinCounts;
		}
		return pinCounts;
	}
	
	private Set<String> analysisRomSizes() {
		Set<String> romSizes = new HashSet<String>();
		
		String stringRomSizes = element.getAttribute(ATT_ROMSIZE);
		if (stringRomSizes != null) {
			for (String romsize : stringRomSizes.split(ATT_VALUE_SPLITOR_SEMICOLON)) {
				romsize = romsize.trim();
				if(!romsize.isEmpty())
					romSizes.add(romsize);
			}
			return romSizes;
		}
		return romSizes;
	}
	
	private Set<String> analysisRamSizes() {
		Set<String> ramSizes = new HashSet<String>();
		
		String stringRamSizes = element.getAttribute(ATT_RAMSIZE);
		if (stringRamSizes != null) {
			for (String ramsize : stringRamSizes.split(ATT_VALUE_SPLITOR_SEMICOLON)) {
				ramsize = ramsize.trim();
				if(!ramsize.isEmpty())
					ramSizes.add(ramsize);
			}
			return ramSizes;
		}

		return ramSizes;
	}

	/**
	 * A "classProvider" attribute takes precedence over "class". With a provider, it is
	 * initialized with this allocator before it is asked for the Allocatable. Whichever way the
	 * instance is obtained, it is initialized with a null first argument and this allocator. The
	 * method returns null when neither attribute is present or when creation throws CoreException.
	 */
	public Allocatable createAllocatable() {
		try {
			Allocatable allocatable = null;
			
			if (element.getAttribute(ATT_CLASS_PROVIDER) != null) {
				IAllocatableProvider allocatableProvider = (IAllocatableProvider) element
						.createExecutableExtension(ATT_CLASS_PROVIDER);
				allocatableProvider.initialize(this);
				allocatable = allocatableProvider.getAllocatable();
			}
			else if (element.getAttribute(ATT_CLASS) != null) {
				allocatable = (Allocatable) element
						.createExecutableExtension(ATT_CLASS);
			}
			
			if (allocatable != null) {
				allocatable.initialize(null, this);
			}

			return allocatable;
		}
		catch (CoreException e) {
			SWUtility.logException("Fail to create allocatable", e); //$NON-NLS-1$
			return null;
		}
	}

	public Component getComponent() {
		return context.getComponent();
	}

	public IAllocatorContext getContext() {
		return context;
	}

	public ICGProject getProject() {
		return context.getProject();
	}

	/**
	 * Records only the id under the "allocator" tag; no "context" child is written here, so
	 * isMatch's context lookup depends on whatever other code adds to the memento.
	 */
	public Memento serialize() {
		Memento allocatorMemento = new Memento(
				"allocator", getId()); //$NON-NLS-1$

		return allocatorMemento;
	}

	/**
	 * Adapts to nothing: every requested type gives null.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Base strategy that accepts every allocator and every filter setting; subclasses override
	 * only what they restrict.
	 */
	public static abstract class AbstractAllocatorSupport implements IAllocatorSupport {
		
		public boolean isSupport(Allocator allocator) {
			return true;
		}

		public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
			return true;
		}
		
	}
	
	public static class IncludeSupport extends AbstractAllocatorSupport {
		
		/**
		 * Checks run in a fixed order and stop at the first failure. The context check runs first,
		 * then platform, toolchain, pin count, ROM size and RAM size, so later checks that need a
		 * service are skipped once an earlier one rejects.
		 */
		@Override
		public boolean isSupport(Allocator allocator) {
			if (!allocator.getContext().isSupport()) {
				return false;
			}

			if (!isPlatformSupport(allocator)) {
				return false;
			}

			if (!isToolchainSupport(allocator)) {
				return false;
			}
			
			if (!isPinCountSupport(allocator)) {
				return false;
			}
			
			if (!isRomSizeSupport(allocator)) {
				return false;
			}

			if (!isRamSizeSupport(allocator)) {
				return false;
			}
			
			return true;
		}
		
		@SuppressWarnings("synthetic-access")
		private boolean isPlatformSupport(final Allocator allocator) {
			final Collection<String> devices = allocator.getDevices();
			if (devices.isEmpty()) {
				return true;
			}
			
			// Looks up the platform through the project's platform service entry; the same lookup
			// is repeated in each platform-based check rather than shared.
			ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				protected IPlatform operation(IPlatformService service) {
					return service.getServiceEntry(allocator.getProject()).getPlatform();
				}
			};
			
			IPlatform platform = getPlatform.run();
			if (devices.contains(platform.getId()) || devices.contains(platform.getGroup())) {
				return true;
			}
			
			if (devices.contains(platform.getSeries()) || devices.contains(platform.getFamily())) {
				return true;
			}
			
			return false;
		}
		
		@SuppressWarnings("synthetic-access")
		private boolean isPinCountSupport(final Allocator allocator) {
			Collection<String> pinCounts = allocator.getPinCounts();
			if (pinCounts.isEmpty()) {
				return true;
			}
			
			ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				protected IPlatform operation(IPlatformService service) {
					return service.getServiceEntry(allocator.getProject()).getPlatform();
				}
			};
			
			IPlatform platform = getPlatform.run();
			if (pinCounts.contains(Integer.toString(platform.getPinCount()))) {
				return true;
			}
			return false;
		}
		
		@SuppressWarnings("synthetic-access")
		private boolean isToolchainSupport(final Allocator allocator) {
			Collection<String> toolchains = allocator.getToolchains();
			if (toolchains.isEmpty()) {
				return true;
			}
			
			ServiceReader<IToolchainService, String> getToolchainName = new ServiceReader<IToolchainService, String>(IToolchainService.class) {
				protected String operation(IToolchainService service) {
					IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(allocator.getProject());
					return toolchianServiceEntry.getActive().getToolchain().getName();
				}
			};
			
			String toolchainName = getToolchainName.run();
			if (toolchains.contains(toolchainName)) {
				return true;
			}
			
			return false;
		}
		
		@SuppressWarnings("synthetic-access")
		private boolean isRomSizeSupport(final Allocator allocator) {
			final Collection<String> romSizes = allocator.getRomSizes();
			if (romSizes.isEmpty()) {
				return true;
			}
			
			ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				protected IPlatform operation(IPlatformService service) {
					return service.getServiceEntry(allocator.getProject()).getPlatform();
				}
			};
			
			IPlatform platform = getPlatform.run();
			if (romSizes.contains(Integer.toString(platform.getRomSize()))) {
				return true;
			}
			
			return false;
		}
		
		/**
		 * Same membership rule, using the platform RAM size.
		 */
		private boolean isRamSizeSupport(final Allocator allocator) {
			Collection<String> ramSizes = allocator.getRamSizes();
			if (ramSizes.isEmpty()) {
				return true;
			}
			
			// Uses the class AllocatorPlatformReader rather than an inline reader like its
			// siblings; it fetches the project's platform for this allocator.
			ServiceReader<IPlatformService, IPlatform> getPlatform = new AllocatorPlatformReader(this,
					IPlatformService.class, allocator);
			
			IPlatform platform = getPlatform.run();
			if (ramSizes.contains(Integer.toString(platform.getRamSize()))) {
				return true;
			}
			
			return false;
		}
		
	}
	
	/**
	 * Inverse of IncludeSupport. An empty list still passes, but a listed platform or toolchain
	 * value rejects the allocator. The context check and the order of checks are the same as in
	 * IncludeSupport.
	 */
	public static class ExcludeSupport extends AbstractAllocatorSupport {
		
		/**
		 * Every list must avoid the current platform or toolchain; a hit in any one list rejects
		 * the allocator, whatever the other lists hold.
		 */
		@Override
		public boolean isSupport(Allocator allocator) {
			if (!allocator.getContext().isSupport()) {
				return false;
			}

			if (!isPlatformSupport(allocator)) {
				return false;
			}

			if (!isToolchainSupport(allocator)) {
				return false;
			}
			
			if (!isPinCountSupport(allocator)) {
				return false;
			}
			
			if (!isRomSizeSupport(allocator)) {
				return false;
			}

			if (!isRamSizeSupport(allocator)) {
				return false;
			}

			return true;
		}
		
		@SuppressWarnings("synthetic-access")
		private boolean isPlatformSupport(final Allocator allocator) {
			final Collection<String> devices = allocator.getDevices();
			if (devices.isEmpty()) {
				return true;
			}
			
			ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				protected IPlatform operation(IPlatformService service) {
					return service.getServiceEntry(allocator.getProject()).getPlatform();
				}
			};
			
			IPlatform platform = getPlatform.run();
			if (devices.contains(platform.getId()) || devices.contains(platform.getGroup())) {
				return false;
			}
			
			if (devices.contains(platform.getSeries()) || devices.contains(platform.getFamily())) {
				return false;
			}
			
			return true;
		}
		
		@SuppressWarnings("synthetic-access")
		private boolean isPinCountSupport(final Allocator allocator) {
			Collection<String> pinCounts = allocator.getPinCounts();
			if (pinCounts.isEmpty()) {
				return true;
			}
			
			ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				protected IPlatform operation(IPlatformService service) {
					return service.getServiceEntry(allocator.getProject()).getPlatform();
				}
			};
			
			IPlatform platform = getPlatform.run();
			if (pinCounts.contains(Integer.toString(platform.getPinCount()))) {
				return false;
			}
			return true;
		}
		
		@SuppressWarnings("synthetic-access")
		private boolean isToolchainSupport(final Allocator allocator) {
			Collection<String> toolchains = allocator.getToolchains();
			if (toolchains.isEmpty()) {
				return true;
			}
			
			ServiceReader<IToolchainService, String> getToolchainName = new ServiceReader<IToolchainService, String>(IToolchainService.class) {
				protected String operation(IToolchainService service) {
					IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(allocator.getProject());
					return toolchianServiceEntry.getActive().getToolchain().getName();
				}
			};
			
			String toolchainName = getToolchainName.run();
			if (toolchains.contains(toolchainName)) {
				return false;
			}
			
			return true;
		}
		
		@SuppressWarnings("synthetic-access")
		private boolean isRomSizeSupport(final Allocator allocator) {
			final Collection<String> romSizes = allocator.getRomSizes();
			if (romSizes.isEmpty()) {
				return true;
			}
			
			ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				protected IPlatform operation(IPlatformService service) {
					return service.getServiceEntry(allocator.getProject()).getPlatform();
				}
			};
			
			IPlatform platform = getPlatform.run();
			if (romSizes.contains(Integer.toString(platform.getRomSize()))) {
				return false;
			}
			
			return true;
		}
		
		@SuppressWarnings("synthetic-access")
		private boolean isRamSizeSupport(final Allocator allocator) {
			Collection<String> ramSizes = allocator.getRamSizes();
			if (ramSizes.isEmpty()) {
				return true;
			}
			
			ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				protected IPlatform operation(IPlatformService service) {
					return service.getServiceEntry(allocator.getProject()).getPlatform();
				}
			};
			
			IPlatform platform = getPlatform.run();
			if (ramSizes.contains(Integer.toString(platform.getRamSize()))) {
				return false;
			}
			
			return true;
		}
		
	}
	
}
