/*
 * Builds the software-component section of a project configuration report. getElements reads the
 * project's configurations from IComponentService through the tool and sorts a copy with
 * ComponentServiceUtility.compareConfiguration. It returns one root Section holding a summary
 * paragraph and a two-column table of every configuration with its in-use flag. After the table
 * come the report elements of each in-use configuration that adapts to IReporter, in the same
 * sorted order.
 */
package com.velrator.cg.components.internal.project;

import com.velrator.cg.components.component.ComponentServiceUtility;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.report.AbstractElement;
import com.velrator.cg.core.report.IReporter;
import com.velrator.cg.core.report.Paragraph;
import com.velrator.cg.core.report.Section;
import com.velrator.cg.core.report.Table;
import com.velrator.cg.core.report.TableBody;
import com.velrator.cg.core.report.TableData;
import com.velrator.cg.core.report.TableHead;
import com.velrator.cg.core.report.TableRow;
import com.velrator.cg.core.service.project.ICGTool;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class SWComponentConfigeReporter implements IReporter {

	/**
	 * Supplies the project whose component entry is read.
	 */
	private ICGTool cgTool;

	public SWComponentConfigeReporter(ICGTool cgTool) {
		this.cgTool = cgTool;
	}

	public List<AbstractElement> getElements() {
		List<AbstractElement> rootElements = new LinkedList<AbstractElement>();
		Section configurationsSection = new Section();
		rootElements.add(configurationsSection);
		// The section title is set first; the paragraph, the table and the per-configuration
		// elements are then added as its children in that order.
		configurationsSection.setData(Messages.Confige_SoftwareComponent);

		Paragraph paragraph = new Paragraph();
		configurationsSection.addChild(paragraph);

		ServiceReader<IComponentService, Collection<IConfiguration>> getConfigurations = new ServiceReader<IComponentService, Collection<IConfiguration>>(
				IComponentService.class) {
			protected Collection<IConfiguration> operation(IComponentService service) {
				return service.getServiceEntry(cgTool.getProject()).getConfigurations();
			}
		};
		// Copying into a new list lets it be sorted without reordering the collection the service
		// returned.
		List<IConfiguration> configurations = new LinkedList<IConfiguration>(getConfigurations.run());
		Collections.sort(configurations, new Comparator<IConfiguration>() {
			public int compare(IConfiguration configurationA, IConfiguration configurationB) {
				return ComponentServiceUtility.compareConfiguration(configurationA, configurationB);
			}
		});
		paragraph.setData(Messages.Confige_ConfigurationsSummary);
		Table configurationsTable = createConfigurationsTable(configurations);
		configurationsSection.addChild(configurationsTable);

		// Configurations that are not in use appear only in the table; in-use ones without a
		// reporter adapter are skipped.
		for (IConfiguration configuration : configurations) {
			if (configuration.getInuse()) {
				IReporter reporter = configuration.getAdapter(IReporter.class);
				if (reporter == null) {
					continue;
				}
				configurationsSection.addChildren(reporter.getElements());
			}
		}

		return rootElements;
	}

	/**
	 * The head row holds the configuration and settings labels. Each body row holds the
	 * configuration name and Confige_Yes or Confige_No, depending on getInuse. For three
	 * configurations, the table has one head row and three body rows.
	 */
	private Table createConfigurationsTable(Collection<IConfiguration> configurations) {
		Table table = new Table();
		table.setData(Messages.Confige_ComponentSettings);

		TableHead tableHead = new TableHead();
		table.addChild(tableHead);
		TableRow headRow = new TableRow();
		tableHead.addChild(headRow);
		TableData headData = new TableData();
		headData.setData(Messages.Confige_Configuration);
		headRow.addChild(headData);
		headData = new TableData();
		headData.setData(Messages.Confige_Settings);
		headRow.addChild(headData);

		TableBody tableBody = new TableBody();
		table.addChild(tableBody);
		for (IConfiguration configuration : configurations) {
			TableRow bodyRow = new TableRow();
			tableBody.addChild(bodyRow);
			TableData bodyData = new TableData();
			bodyData.setData(configuration.getName());
			bodyRow.addChild(bodyData);
			bodyData = new TableData();
			bodyData.setData((configuration.getInuse()) ? Messages.Confige_Yes : Messages.Confige_No);
			bodyRow.addChild(bodyData);
		}

		return table;
	}
}
