/*
 * Describes one built-in statement contributed through the platform extension registry and creates
 * its action provider on demand. parseExtensionPoint wraps every configuration element of the
 * builtinstatement extension point of com.velrator.cg.core and files it in a static map by its id
 * attribute. The getters read attributes from the wrapped element on each call.
 */
package com.velrator.cg.core.parser.template;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.parser.buildinfunction.IBuiltInActionProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class BuiltInFunctionService {
	private final static String EXTENSIONPOINT_BUILDIN_STATEMENT = "builtinstatement";

	private static final String ATT_ID = "id";
	private static final String ATT_TOKEN_NAME = "tokenname";
	private static final String ATT_TOKEN_TYPE = "tokentype";
	private static final String ATT_STMT_KIND = "stmtkind";
	private static final String ATT_CLASS = "class";

	private IBuiltInActionProvider provider;

	private IConfigurationElement element;

	/**
	 * This map is shared by all callers of parseExtensionPoint and never cleared. Repeated parsing
	 * re-puts the same ids, and a later element with a duplicate id replaces an earlier one.
	 */
	private static Map<String, BuiltInFunctionService> statements = new HashMap<String, BuiltInFunctionService>();

	public BuiltInFunctionService(IConfigurationElement element) {
		this.element = element;
	}

	public static Map<String, BuiltInFunctionService> parseExtensionPoint() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();

		IExtensionPoint arsenalPoint = registry
				.getExtensionPoint("com.velrator.cg.core", EXTENSIONPOINT_BUILDIN_STATEMENT);

		for (IExtension extension : arsenalPoint.getExtensions()) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				BuiltInFunctionService service = new BuiltInFunctionService(element);
				statements.put(service.getId(), service);
			}
		}
		return statements;
	}

	public String getId() {
		return element.getAttribute(ATT_ID);
	}

	public String getTokenName() {
		return element.getAttribute(ATT_TOKEN_NAME);
	}

	public String getTokenType() {
		return element.getAttribute(ATT_TOKEN_TYPE);
	}

	public String getStmtKind() {
		return element.getAttribute(ATT_STMT_KIND);
	}

	public String getActionClass() {
		return element.getAttribute(ATT_CLASS);
	}

	/**
	 * The provider is created on the first call and cached. If creation throws, the error is
	 * logged and null is returned, and the next call tries again.
	 */
	public IBuiltInActionProvider getActionProvider() {
		if (provider == null) {
			try {
				provider = (IBuiltInActionProvider) element.createExecutableExtension(ATT_CLASS);
			} catch (Exception e) {
				CoreUtility.logException(getClass(), "Fail to creat class instance", e);
			}
		}
		return provider;
	}
}
