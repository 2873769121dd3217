/*
 * Keeps named tag entries of four kinds in one map: text, nested dictionary, built-in function and
 * string list. Lookups search this dictionary first and then each parent in turn. The typed
 * getters filter the found object by its runtime type, so they return null both when the key is
 * absent everywhere and when the nearest entry is of another kind.
 */
package com.velrator.cg.core.parser.tagstrategy;

import com.velrator.cg.core.parser.buildinfunction.BuiltInFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagDictionary {
	private String dictionaryName;
	private TagDictionary mparent;
	/**
	 * All four add methods share this one map, so adding a key of one kind replaces any entry of
	 * another kind under the same key.
	 */
	private Map<String, Object> tags = new HashMap<String, Object>();

	public TagDictionary(String name) {
		dictionaryName = name;
	}

	public TagDictionary getParent() {
		return mparent;
	}

	public void setParent(TagDictionary parent) {
		this.mparent = parent;
	}

	public void addTag(String key, String value) {
		tags.put(key, value);
	}

	public void addTagDic(String key, TagDictionary value) {
		tags.put(key, value);
	}

	public void addTagFunction(String key, BuiltInFunction value) {
		tags.put(key, value);
	}

	public void addTagList(String key, List<String> value) {
		tags.put(key, value);
	}

	/**
	 * The search stops at the first dictionary whose map has the key, even if the value is null or
	 * of the wrong kind. For example, a child holding "x" as a dictionary hides a parent's "x"
	 * text, so getTagValue("x") on the child returns null.
	 */
	private Object getTagObject(String key) {
		if (tags.containsKey(key)) {
			return tags.get(key);
		} else {
			if (mparent != null) {
				return mparent.getTagObject(key);
			} else {
				return null;
			}
		}
	}

	public String getTagValue(String key) {
		Object o = getTagObject(key);
		if (o == null)
			return null;

		if (o instanceof String) {
			return (String) o;
		} else
			return null;
	}

	public TagDictionary getTagDic(String key) {
		Object o = getTagObject(key);
		if (o == null)
			return null;

		if (o instanceof TagDictionary) {
			return (TagDictionary) o;
		} else
			return null;
	}

	public BuiltInFunction getTagFunction(String key) {
		Object o = getTagObject(key);
		if (o == null)
			return null;

		if (o instanceof BuiltInFunction) {
			return (BuiltInFunction) o;
		} else
			return null;
	}

	/**
	 * Any List passes the instanceof check below, whatever its element type.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getTagList(String key) {
		Object o = getTagObject(key);
		if (o == null)
			return null;

		if (o instanceof List) {
			return (List<String>) o;
		} else
			return null;
	}

	public boolean containsTagValue(String key) {
		if (getTagValue(key) != null) {
			return true;
		} else {
			return false;
		}
	}

	public boolean containsTagDic(String key) {
		if (getTagDic(key) != null) {
			return true;
		} else {
			return false;
		}
	}

	public String getName() {
		return dictionaryName;
	}

	public void clear() {
		// Nested dictionaries are emptied as well, which affects any other holder of the same
		// instance. The parent is left untouched.
		for (Map.Entry<String, Object> pair : tags.entrySet()) {
			if (pair.getValue() instanceof TagDictionary) {
				((TagDictionary) pair.getValue()).clear();
			}
		}

		tags.clear();
	}

}
