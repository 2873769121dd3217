package com.velrator.cg.core.content;

/**
 * A global tag of a generation run: a value under a key inside a namespace.
 */
public class Global {

	private final String namespace;

	private final String key;

	private final String value;

	/**
	 * Immutable. Globals files it by namespace and then key, so those two decide which global
	 * replaces which.
	 */
	public Global(String namespace, String key, String value) {
		this.namespace = namespace;
		this.key = key;
		this.value = value;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
