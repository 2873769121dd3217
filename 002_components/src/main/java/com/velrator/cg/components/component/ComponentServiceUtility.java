/*
 * Orders two configurations by the position of their component's category among the children of
 * the rl78 driver category, returning -1, 0 or 1 as a comparator does. The lookup runs inside a
 * ServiceReader over IComponentService, and the result of its run() is returned.
 */
package com.velrator.cg.components.component;

import com.velrator.cg.core.utility.ServiceReader;

import java.util.List;

public class ComponentServiceUtility {
	private ComponentServiceUtility() {}

	public static int compareConfiguration(IConfiguration configurationA, IConfiguration configurationB) {
		ServiceReader<IComponentService, Integer> getOrder = new ServiceReader<IComponentService, Integer>(IComponentService.class) {
			@Override
			protected Integer operation(IComponentService service) {
				// Only configurationA's project picks the service entry, so both configurations
				// are ranked against that one organization.
				IComponentServiceEntry serviceEntry = service.getServiceEntry(configurationA.getProject());
				IOrganization organization = serviceEntry.getOrganization();
				ICategory driversCatetory = organization.getCategory("com.velrator.cg.components.rl78.driver");
				int configurationAIndex = getCategoryIndex(organization, driversCatetory, configurationA);
				int configurationBIndex = getCategoryIndex(organization, driversCatetory, configurationB);
				// Example: A's category is child 2 and B's is child 0, so 2 > 0 returns 1 and A
				// sorts after B.
				if (configurationAIndex > configurationBIndex) {
					return 1;
				} else if (configurationAIndex == configurationBIndex) {
					return 0;
				} else {
					return -1;
				}
			}
			private int getCategoryIndex(IOrganization organization, ICategory driversCategory, IConfiguration configuration) {
				List<ICategory> childrenCategory = driversCategory.getChildren();
				IReference reference = organization.getReference(configuration.getComponent());
				// A component with no reference ranks 0, the same as the first child category.
				if (reference != null) {
					return childrenCategory.indexOf(reference.getCategory());
				} else {
					return 0;
				}
			}
		};
		return getOrder.run();
	}

}
