/*
 * Holds one named configuration made of a list of allocatables, and tracks whether any of them is
 * in use, telling registered listeners when the name or the in-use flag changes. initialize stores
 * the project from the service entry and then attaches each allocatable to this configuration;
 * deinitialize detaches them again. getAdapter hands out helper objects: most are created on first
 * request and cached in fields, while the file source, deserializer and reporter are built anew on
 * each call. Source, component, context and file source come from the allocator of the first
 * allocatable only. The nested reporter turns the options of in-use allocatables into a section of
 * setting/value tables.
 */
package com.velrator.cg.components.codegenerator.component;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.code.IConfigurationFileSource;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseCalculator;
import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.codegenerator.composite.ConfigurationCompositeSource;
import com.velrator.cg.components.codegenerator.conflict.ConfigurationConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IConfigurationConflictSource;
import com.velrator.cg.components.codegenerator.dependence.ConfigurationDependenceSource;
import com.velrator.cg.components.codegenerator.internal.serialize.ConfigurationAfterAttachDeserializer;
import com.velrator.cg.components.codegenerator.interrupt.ConfigurationInterruptSource;
import com.velrator.cg.components.codegenerator.issue.ConfigurationIssueChecker;
import com.velrator.cg.components.codegenerator.peripheral.ConfigurationPeripheralSource;
import com.velrator.cg.components.codegenerator.pin.ConfigurationPinSource;
import com.velrator.cg.components.codegenerator.problem.ConfigurationProblemChecker;
import com.velrator.cg.components.codegenerator.serialize.Messages;
import com.velrator.cg.components.codegenerator.setting.ConfigurationOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.syn.ConfigurationSynSource;
import com.velrator.cg.components.codegenerator.syn.IConfigurationSynSource;
import com.velrator.cg.components.codegenerator.tag.ConfigurationTagSource;
import com.velrator.cg.components.codegenerator.tag.IConfigurationTagSource;
import com.velrator.cg.components.component.ConfigurationInuseEvent;
import com.velrator.cg.components.component.ConfigurationNameEvent;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.IConfigurationInuseListener;
import com.velrator.cg.components.component.IConfigurationNameListener;
import com.velrator.cg.components.composite.IConfigurationCompositeSource;
import com.velrator.cg.components.dependence.IConfigurationDependenceSource;
import com.velrator.cg.components.interrupt.IConfigurationInterruptSource;
import com.velrator.cg.components.issue.IConfigurationIssueChecker;
import com.velrator.cg.components.peripheral.IConfigurationPeripheralSource;
import com.velrator.cg.components.pin.IConfigurationPinSource;
import com.velrator.cg.components.problem.IConfigurationProblemChecker;
import com.velrator.cg.components.serialize.IAllocatableReseter;
import com.velrator.cg.components.serialize.IConfigurationAfterAttachDeserializer;
import com.velrator.cg.core.report.AbstractElement;
import com.velrator.cg.core.report.IReporter;
import com.velrator.cg.core.report.Section;
import com.velrator.cg.core.report.Table;
import com.velrator.cg.core.report.TableBody;
import com.velrator.cg.core.report.TableData;
import com.velrator.cg.core.report.TableHead;
import com.velrator.cg.core.report.TableRow;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class Configuration implements IConfiguration
{
	private String id;
	private String name;
	private boolean inuse;
	private ICGProject project;
	/**
	 * Stored as passed to the constructor and returned as the same reference by getAllocatables.
	 * Its order matters: the first element alone decides the source, component, context, file
	 * source and the Allocatable adapter.
	 */
	private List<Allocatable> allocatables;

	/**
	 * Cached adapters, each null until getAdapter first asks for its interface; every later
	 * request returns the same instance.
	 */
	private IConfigurationInterruptSource interruptSource;
	private IConfigurationPinSource pinSource;
	private IConfigurationPeripheralSource peripheralSource;
	private IConfigurationDependenceSource dependenceSource;
	private IConfigurationTagSource tagSource;
	private IConfigurationSynSource synSource;
	private IConfigurationConflictSource conflictSource;
	private IConfigurationCompositeSource compositeSource;
	private IConfigurationProblemChecker problemChecker;
	private IConfigurationIssueChecker issueChecker;
	private IConfigurationOptionSource optionSource;

	/**
	 * Both listener sets stay null until the first add. Being HashSets, a listener added twice is
	 * notified once, and notification order is not fixed.
	 */
	private Set<IConfigurationNameListener> nameListeners;
	private Set<IConfigurationInuseListener> inuseListeners;

	public Configuration(String id, String name, boolean inuse, List<Allocatable> allocatables)
	{
		this.allocatables = allocatables;
		this.name = name;
		this.inuse = inuse;
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		// An equal name returns early, so listeners hear only real changes; the current name must
		// not be null, since equals is called on it.
		if (this.name.equals(name))
		{
			return;
		}

		String oldName = this.name;
		this.name = name;
		notifyNameChanged(oldName);
	}

	private void notifyNameChanged(String oldName)
	{
		if (nameListeners == null)
		{
			return;
		}
		for (IConfigurationNameListener listener : nameListeners)
		{
			// A new event is made per listener with the previous name; the new name is already
			// stored, so the configuration itself reports it.
			ConfigurationNameEvent event = new ConfigurationNameEvent(this, oldName);
			try
			{
				listener.nameChanged(event);
			}
			catch (Exception e)
			{
				// Each listener's exception is logged and swallowed, so the remaining listeners
				// are still notified.
				SWUtility.logException("Exception when notify configuration name changed", e);
			}
		}
	}

	public String getId()
	{
		return id;
	}

	public List<Allocatable> getAllocatables()
	{
		return allocatables;
	}

	public boolean getInuse()
	{
		return inuse;
	}

	/**
	 * The configuration counts as in use as soon as one allocatable's calculator returns true, and
	 * the loop stops there; an empty list gives false. Each allocatable must supply an
	 * IAllocatableInuseCalculator, as the result is used without a null check. Example: with three
	 * allocatables where the second returns true, the third is never asked and inuse becomes true.
	 */
	public void calculateInuse()
	{
		boolean inuse = false;
		for (Allocatable allocatable : allocatables)
		{
			IAllocatableInuseCalculator inuseCalculator = allocatable.getAdapter(IAllocatableInuseCalculator.class);
			if (inuseCalculator.calculate())
			{
				inuse = true;
				break;
			}
		}
		setInuse(inuse);
	}

	private void setInuse(boolean inuse)
	{
		// Listeners are notified only when the flag actually flips, so repeated calculateInuse
		// calls with the same outcome stay silent.
		if (this.inuse == inuse)
		{
			return;
		}
		this.inuse = inuse;
		notifyInuseChanged();
	}

	private void notifyInuseChanged()
	{
		if (inuseListeners == null)
		{
			return;
		}

		for (IConfigurationInuseListener listener : inuseListeners)
		{
			ConfigurationInuseEvent event = new ConfigurationInuseEvent(this);
			try
			{
				listener.inuseChanged(event);
			}
			catch (Exception e)
			{
				SWUtility.logException("Exception when notify inuse changed", e);
			}
		}
	}

	public ICGProject getProject()
	{
		return project;
	}

	/**
	 * The project is stored before any allocatable is attached, and getProject returns null until
	 * this has run. Allocatables are attached in list order.
	 */
	public void initialize(IComponentServiceEntry entry)
	{
		this.project = entry.getProject();
		for (Allocatable allocatable : allocatables)
		{
			allocatable.attachTo(this);
		}
	}

	/**
	 * Only detaches; the stored project is left in place.
	 */
	public void deinitialize(IComponentServiceEntry entry)
	{
		for (Allocatable allocatable : allocatables)
		{
			allocatable.dettachFrom(this);
		}
	}

	/**
	 * Adapter types are compared by Class identity, so only the exact interfaces listed match, not
	 * subtypes or supertypes; any other type yields null.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter)
	{
		if (adapter == IConfigurationInterruptSource.class)
		{
			if (interruptSource == null)
			{
				interruptSource = new ConfigurationInterruptSource(this);
			}
			return (T)interruptSource;
		}
		else if (adapter == IConfigurationPinSource.class)
		{
			if (pinSource == null)
			{
				pinSource = new ConfigurationPinSource(this);
			}
			return (T)pinSource;
		}
		else if (adapter == IConfigurationPeripheralSource.class)
		{
			if (peripheralSource == null)
			{
				peripheralSource = new ConfigurationPeripheralSource(this);
			}
			return (T)peripheralSource;
		}
		else if (adapter == IConfigurationDependenceSource.class)
		{
			if (dependenceSource == null)
			{
				dependenceSource = new ConfigurationDependenceSource(this);
			}
			return (T)dependenceSource;
		}
		else if (adapter == IConfigurationOptionSource.class)
		{
			if (optionSource == null)
			{
				optionSource = new ConfigurationOptionSource(this);
			}
			return (T)optionSource;
		}
		if (adapter == IConfigurationProblemChecker.class)
		{
			if (problemChecker == null)
			{
				problemChecker = new ConfigurationProblemChecker(this);
			}
			return (T)problemChecker;
		}
		if (adapter == IConfigurationIssueChecker.class)
		{
			if (issueChecker == null)
			{
				issueChecker = new ConfigurationIssueChecker(this);
			}
			return (T)issueChecker;
		}
		if (adapter == IConfigurationFileSource.class)
		{
			// Not cached: each request builds and initializes a new file source.
			return (T)getConfigurationCodeSource();
		}
		if (adapter == IConfigurationTagSource.class)
		{
			if (tagSource == null)
			{
				tagSource = new ConfigurationTagSource(this);
			}
			return (T)tagSource;
		}
		if (adapter == IConfigurationSynSource.class)
		{
			if (synSource == null)
			{
				synSource = new ConfigurationSynSource(this);
			}
			return (T)synSource;
		}
		if (adapter == IConfigurationConflictSource.class)
		{
			if (conflictSource == null)
			{
				conflictSource = new ConfigurationConflictSource(this);
			}
			return (T)conflictSource;
		}
		if (adapter == IConfigurationCompositeSource.class)
		{
			if (compositeSource == null)
			{
				compositeSource = new ConfigurationCompositeSource(this);
			}
			return (T)compositeSource;
		}
		else if (adapter == IConfigurationAfterAttachDeserializer.class)
		{
			// Not cached: each call returns a new deserializer bound to this configuration.
			return (T)new ConfigurationAfterAttachDeserializer(this);
		}
		else if (adapter == IReporter.class)
		{
			// Not cached: each call returns a new reporter, so report content reflects the state
			// at the time getElements runs.
			return (T)new ConfigurationReporter(this);
		}
		else if (adapter == Allocatable.class)
		{
			// The first allocatable stands for the whole configuration; an empty list yields null.
			return allocatables.isEmpty() ? null : (T)allocatables.get(0);
		}

		return null;
	}

	/**
	 * Only the first allocatable is used, since the loop body returns at once: its allocator
	 * context creates the file source, which is initialized with this configuration before it is
	 * returned. An empty list yields null.
	 */
	private IConfigurationFileSource getConfigurationCodeSource()
	{
		for (Allocatable allocatable : allocatables)
		{
			AbstractConfigurationFileSource fileSource = allocatable.getAllocator().getContext().createFileSource();
			fileSource.initialize(this);
			return fileSource;
		}
		return null;
	}

	/**
	 * Like getComponent and getContext, reads the first allocatable's allocator and returns null
	 * when the list is empty.
	 */
	public String getSource()
	{
		for (Allocatable allocatable : allocatables)
		{
			return allocatable.getAllocator().getComponent().getSource();
		}
		return null;
	}

	public String getComponent()
	{
		for (Allocatable allocatable : allocatables)
		{
			return allocatable.getAllocator().getComponent().getId();
		}
		return null;
	}

	public IAllocatorContext getContext()
	{
		for (Allocatable allocatable : allocatables)
		{
			return allocatable.getAllocator().getContext();
		}
		return null;
	}

	/**
	 * Allocatables that offer an IAllocatableReseter are reset in list order and the others
	 * skipped. One try block wraps the whole loop, so an exception is logged and the allocatables
	 * after the failing one are not reset.
	 */
	@Override
	public void reset()
	{
		try
		{
			for (Allocatable allocatable : allocatables)
			{
				IAllocatableReseter reseter = allocatable.getAdapter(IAllocatableReseter.class);
				if (reseter != null)
				{
					reseter.reset();
				}
			}
		}
		catch (Exception e)
		{
			SWUtility.logException("Fail to reset configuration", e);
		}
	}

	@Override
	public void addNameListener(IConfigurationNameListener listener)
	{
		if (nameListeners == null)
		{
			nameListeners = new HashSet<IConfigurationNameListener>();
		}
		nameListeners.add(listener);
	}

	@Override
	public void removeNameListener(IConfigurationNameListener listener)
	{
		if (nameListeners == null)
		{
			return;
		}
		nameListeners.remove(listener);
	}

	@Override
	public void addInuseListener(IConfigurationInuseListener listener)
	{
		if (inuseListeners == null)
		{
			inuseListeners = new HashSet<IConfigurationInuseListener>();
		}
		inuseListeners.add(listener);
	}

	@Override
	public void removeInuseListener(IConfigurationInuseListener listener)
	{
		if (inuseListeners == null)
		{
			return;
		}
		inuseListeners.remove(listener);
	}

	/**
	 * Reads the configuration handed to its constructor; getAdapter passes the enclosing instance,
	 * so both are the same object.
	 */
	private class ConfigurationReporter implements IReporter
	{
		private Configuration configuration;

		public ConfigurationReporter(Configuration configuration)
		{
			this.configuration = configuration;
		}

		/**
		 * Builds one root section titled with the configuration name. Allocatables whose
		 * calculator is missing or returns false get no table. A title is the settings message for
		 * an allocatable without children, or the common-settings message when it has children,
		 * followed by the allocatable name in parentheses; for example an allocatable named X with
		 * children gets the common-settings text followed by "(X)".
		 */
		public List<AbstractElement> getElements()
		{
			List<AbstractElement> rootElements = new LinkedList<AbstractElement>();

			Section settingSection = new Section();
			rootElements.add(settingSection);
			settingSection.setData(configuration.getName());
			for (Allocatable allocatable : configuration.allocatables)
			{
				IAllocatableInuseCalculator inuseCalculator = allocatable.getAdapter(IAllocatableInuseCalculator.class);
				if (inuseCalculator == null || !inuseCalculator.calculate())
				{
					continue;
				}
				String tableName = "";
				if (allocatable.getChildren().isEmpty())
				{
					tableName = Messages.ConfigurationReporter_Settings;
				}
				else
				{
					tableName = Messages.ConfigurationReporter_CommonSettings;
				}
				if (configuration.allocatables.size() > 1)
				{
					tableName = tableName + "(" + allocatable.getName() + ")";
				}
				else
				{
					tableName = tableName + "(" + allocatable.getName() + ")";
				}
				createSettingTable(settingSection, allocatable, tableName);
			}
			return rootElements;
		}

		/**
		 * A disabled allocatable is skipped together with its whole subtree, because the return
		 * comes before the recursion. Every enabled allocatable must supply an
		 * IAllocatableOptionSource. With options, one table is added holding a two-column head row
		 * and one body row per option; with none, no table is added but the children are still
		 * visited.
		 */
		private void createSettingTable(Section settingSection, Allocatable allocatable, String tableName)
		{
			if (!allocatable.getEnable())
			{
				return;
			}
			IAllocatableOptionSource optinSource = allocatable.getAdapter(IAllocatableOptionSource.class);
			Collection<IOption> options = optinSource.getOptions();
			if (!options.isEmpty())
			{
				Table table = new Table();
				settingSection.addChild(table);
				table.setData(tableName);
				TableHead tableHead = new TableHead();
				table.addChild(tableHead);
				TableRow headRow = new TableRow();
				tableHead.addChild(headRow);
				TableData headData = new TableData();
				headData.setData(Messages.ConfigurationReporter_Setting);
				headRow.addChild(headData);
				headData = new TableData();
				headData.setData(Messages.ConfigurationReporter_Value);
				headRow.addChild(headData);
				TableBody tableBody = new TableBody();
				table.addChild(tableBody);
				for (IOption option : options)
				{
					TableRow bodyRow = new TableRow();
					tableBody.addChild(bodyRow);
					TableData bodyData = new TableData();
					bodyData.setData(option.getName());
					bodyRow.addChild(bodyData);
					bodyData = new TableData();
					bodyData.setData(option.getName());
					// The value column ends up holding the text chosen by getCurrentValue.
					bodyData.setData(getCurrentValue(option));
					bodyRow.addChild(bodyData);
				}
			}

			// Child tables are added flat to the same section, depth first, each titled with the
			// settings message and the child's name in parentheses.
			for (Allocatable subAllocatable : allocatable.getChildren())
			{
				createSettingTable(settingSection, subAllocatable, Messages.ConfigurationReporter_Settings + "(" + subAllocatable.getName() + ")");//$NON-NLS-1$//$NON-NLS-2$
			}
		}

		/**
		 * Dynamic items show the text the user entered; other items, and the computed ones that take
		 * no input, show their own name. The option must have a selection.
		 */
		private String getCurrentValue(IOption option)
		{
			IItem active = option.getSelection();
			if (active instanceof IDynamicItem && active.getInput() != null)
			{
				return ((IDynamicItem)active).getInput();
			}
			return active.getName();
		}
	}
}
